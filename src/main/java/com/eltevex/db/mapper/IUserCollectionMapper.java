/*
 * Declares the operations on a user's collection rows, which are keyed by user id, type and code.
 * UserCollectionMapperImpl stores server data, deletes and counts matches, and finds the code with
 * the highest spareTwo. The parameter order differs between methods: some take code first, others
 * userId first.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableCollectionEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;

import java.util.List;

public interface IUserCollectionMapper
{
    // 保存收藏
    void saveCollectionFromServer(List<ApiUserCollectionEntity> collectionEntityList, String userId);
    // 根据用户、类型和Code删除收藏
    void deleteByUserAndTypeAndCode(String code, String userId, String type);
    // 根据用户、类型和Code查询数量
    int searchCountCollectionByUserAndTypeAndCode(String code, String userId, String type);
    // 根据用户查询收藏总数量
    int searchCountCollectionByUserId(String userId);
    // 根据用户查询收藏
    List<TableCollectionEntity> searchCollectionByUserIdAndCode(String userId, String code, String type);
    // 根据用户和类型查询收藏(增加了分组)
    List<TableCollectionEntity> searchListByMaxCodeUserIdAndType(String userId, String type);
    // 根据用户和类型查询收藏中使用量最多的收藏code
    String searchMaxCodeByUserIdAndType(String userId, String type);
}
