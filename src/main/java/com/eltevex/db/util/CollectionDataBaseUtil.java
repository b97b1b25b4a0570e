/*
 * Gives static access to IUserCollectionMapper for the user's collection records. Every public
 * method first calls init, which puts a new UserCollectionMapperImpl into the shared static field,
 * then passes its arguments through unchanged and returns the mapper's result.
 */
package com.eltevex.db.util;

import com.eltevex.db.entity.TableCollectionEntity;
import com.eltevex.db.mapper.IUserCollectionMapper;
import com.eltevex.db.mapper.UserCollectionMapperImpl;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;

import java.util.List;

public class CollectionDataBaseUtil {
    /**
     * Null until the first call, then replaced by init on every call.
     */
    private static IUserCollectionMapper mapper = null;

    private static void init(){
        mapper = new UserCollectionMapperImpl();
    }

    public static int searchCountCollectionByUserId(String userId) {
        init();
        int count = mapper.searchCountCollectionByUserId(userId);
        return count;
    }

    public static int searchCountCollectionByUserAndTypeAndCode(String code,String userId,String type) {
        init();
        int count = mapper.searchCountCollectionByUserAndTypeAndCode(code,userId,type);
        return count;
    }

    public static void deleteByUserAndTypeAndCode(String code,String userId,String type) {
        init();
        mapper.deleteByUserAndTypeAndCode(code,userId,type);
    }

    /**
     * The list and userId are handed to the mapper as a pair.
     */
    public static void saveCollectionFromServer(List<ApiUserCollectionEntity> collectionEntityList,String userId) {
        init();
        mapper.saveCollectionFromServer(collectionEntityList,userId);
    }

    public static List<TableCollectionEntity> searchListByMaxCodeUserIdAndType(String userId,String type) {
        init();
        List<TableCollectionEntity> result = mapper.searchListByMaxCodeUserIdAndType(userId,type);
        return result;
    }

    public static List<TableCollectionEntity> searchCollectionByUserIdAndCode(String userId, String code,String type) {
        init();
        List<TableCollectionEntity> tableCollectionEntityList = mapper.searchCollectionByUserIdAndCode(userId,code,type);
        return tableCollectionEntityList;
    }

    /**
     * UserDoPlaneMapperImpl.saveCollectionToImplement treats a null or empty result here as no
     * collection and writes nothing.
     */
    public static String searchMaxCodeByUserIdAndType(String userId,String type) {
        init();
        String maxCode = mapper.searchMaxCodeByUserIdAndType(userId,type);
        return maxCode;
    }
}
