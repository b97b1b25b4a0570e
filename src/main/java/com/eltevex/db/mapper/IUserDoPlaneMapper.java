/*
 * Declares the operations on plan records, keyed mostly by user id, a date string and a type. They
 * include saving single entities or server lists, queries by user and date or by id, deletes by a
 * long imId or by date and user, an update, a count, and copying collection data into plan
 * records.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;

import java.util.List;

public interface IUserDoPlaneMapper
{
    // 保存计划
    int saveFood(TableDoPlanEntity doPlanEntity);

    // 保存服务器数据
    void saveServerDataToDB(List<ApiImplementationPlaneEntity> planeEntityList);

    // 查询历史所有计划
    List<TableDoPlanEntity> searchDoPlanByUserIdAndDate(String userId, String date);

    // 查询计划
    List<TableDoPlanEntity> searchDoPlanByUserIdAndDateType(String userId, String date, String type);

    // 根据用户Id和计划查询此前是否有同一种类型的数据
    List<TableDoPlanEntity> searchIsExistsFood(String userId, String date, String type, String foodId);

    // 根据ID查询计划
    TableDoPlanEntity searchDoPlanById(String doPlanId);

    // 根据ID删除数据
    void deleteImById(long imId);

    // 更新数据
    void modifyUserDoPlaneByUserIdAndTypeDate(long imId, String userId, String doType, String date, String doPlanId);

    // 根据日期和用户ID删除
    void deleteImByDateAndUserId(String date, String userId);

    // 根据日期、用户ID和类型删除
    void deleteImByDateAndUserIdType(String date, String userId, String type);

    // 根据用户和时间查询数量
    int searchCountByUserIdAndDate(String userId, String date);

    // 保存收藏数据
    void saveCollectionToImplement(String doPlanId, String userId, String type, String date);
}
