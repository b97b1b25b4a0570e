/*
 * Gives static access to UserDoPlaneMapperImpl for plan records. Each method first calls init,
 * which assigns a new mapper to the static field, and then forwards its arguments. Only
 * modifyUserDoPlaneByUserIdAndTypeDate adds behavior of its own, turning the outcome of the update
 * into 1 or 0.
 */
package com.eltevex.db.util;

import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.db.mapper.IUserDoPlaneMapper;
import com.eltevex.db.mapper.UserDoPlaneMapperImpl;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;

import java.util.List;

public class UserDoPlaneDataBaseUtil {
    /**
     * Null until the first call, then replaced by init each time.
     */
    private static IUserDoPlaneMapper mapper = null;

    private static void init() {
        mapper = new UserDoPlaneMapperImpl();
    }

    /**
     * Passes on the mapper's 1 for a completed save and 0 for a save that threw.
     */
    public static int saveFood(TableDoPlanEntity foodEntity) {
        init();
        int result = mapper.saveFood(foodEntity);
        return result;
    }

    /**
     * The mapper ignores a null or empty date.
     */
    public static void deleteImByDateAndUserId(String date, String userId) {
        init();
        mapper.deleteImByDateAndUserId(date,userId);
    }

    public static void deleteImByDateAndUserIdType(String date, String userId, String type) {
        init();
        mapper.deleteImByDateAndUserIdType(date, userId,type);
    }

    public static void deleteImById(long id) {
        init();
        mapper.deleteImById(id);
    }

    /**
     * Returns 1 whenever the update returns without throwing, even when no row has this id,
     * because the update reports no row count. Returns 0 when it throws.
     */
    public static int modifyUserDoPlaneByUserIdAndTypeDate(long id, String count, String kcal,String monId,String monName) {
        init();
        int result = 0;
        try{
        mapper.modifyUserDoPlaneByUserIdAndTypeDate(id, count, kcal,monId,monName);
            result = 1;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Arguments go date first and userId second, unlike the list searches that follow.
     */
    public static int searchCountByUserIdAndDate(String date, String userId) {
        init();
        int count = mapper.searchCountByUserIdAndDate(date,userId);
        return count;
    }

    public static TableDoPlanEntity searchDoPlanById(String id) {
        init();
        TableDoPlanEntity entity = mapper.searchDoPlanById(id);
        return entity;
    }
    public static List<TableDoPlanEntity> searchDoPlanByUserIdAndDate(String userId, String currentDate) {
        init();
        List<TableDoPlanEntity> list = mapper.searchDoPlanByUserIdAndDate(userId,currentDate);
        return list;
    }

    public static List<TableDoPlanEntity> searchDoPlanByUserIdAndDateType(String userId, String currentDate,String type) {
        init();
        List<TableDoPlanEntity> tableDoPlanyEntityList = mapper.searchDoPlanByUserIdAndDateType(userId, currentDate,type);
        return tableDoPlanyEntityList;
    }


    public static List<TableDoPlanEntity> searchIsExistsFood(String userId, String postTime,String foodId,String type) {
        init();
        List<TableDoPlanEntity> tableDoPlanyEntityList = mapper.searchIsExistsFood(userId,postTime,foodId,type);
        return tableDoPlanyEntityList;
    }

    /**
     * A null or empty code makes the mapper use the user's highest collection code for type.
     */
    public static void saveCollectionToImplement(String code,String userId,String type,String postTime) {
        init();
         mapper.saveCollectionToImplement(code, userId,type,postTime);
    }

    /**
     * The mapper ignores a null or empty list.
     */
    public static void saveServerDataToDB(List<ApiImplementationPlaneEntity> planeEntityList) {
        init();
        mapper.saveServerDataToDB(planeEntityList);
    }
}
