/*
 * Declares the food data operations that FoodMapperImpl carries out: reading the latest modify
 * time, counting and incrementing usage, saving rows, and searching by name, by id or with a
 * caller-chosen sort.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableFoodEntity;

import java.util.List;

public interface IFoodMapper {
    // 最新数据更新时间
    public String searchMaxTime();
    // 修改食物使用量
    void modifyFoodCount(String foodId);
    // 创建食物
    void saveFood(TableFoodEntity foodEntity);
    // 根据名称搜索食物列表
    List<TableFoodEntity> searchListByName(String name, String orderBy);
    // 食物数量
    int searchCount();
    // 根据条件搜索系统食物
    List<TableFoodEntity> searchSystemFood();
    // 根据条件搜索食物
    List<TableFoodEntity> searchHightFoodByOrderBy(String orderBy);
    // 根据条件搜索食物
    List<TableFoodEntity> searchHightFoodByDoPlanOrderBy(String orderBy);
    // 根据食物ID查询食物
    TableFoodEntity searchById(String foodId);
}
