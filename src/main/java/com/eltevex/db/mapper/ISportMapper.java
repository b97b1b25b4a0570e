/*
 * Declares the sport data operations that SportMapperImpl carries out. Searches by name and the
 * recommended list are filtered by a weight value passed in as a string.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableSportEntity;

import java.util.List;

public interface ISportMapper {
    // 最新时间
    public String searchMaxTime();
    // 修改运动使用量
    void modifySportCount(String sportId);
    // 保存运动
    void saveSport(TableSportEntity sportEntity);
    // 根据名称搜索运动列表
    List<TableSportEntity> searchListByName(String name, String orderBy, String weight);
    // 根据运动数量
    int searchCount();
    // 搜索推荐系统运动
    List<TableSportEntity> searchSystemSport(String weight);
    // 根据ID查询运动
    TableSportEntity searchById(String sportId);
}
