/*
 * Gives static access to IFoodMapper for the food table. Each method calls init, which assigns a
 * new FoodMapperImpl to the static field, then forwards its arguments to that mapper.
 */
package com.eltevex.db.util;

import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.mapper.FoodMapperImpl;
import com.eltevex.db.mapper.IFoodMapper;

import java.util.List;

public class FoodDataBaseUtil {
    /**
     * Null until the first call, then reassigned by init on every call.
     */
    private static IFoodMapper mapper = null;

    private static void init() {
        mapper = new FoodMapperImpl();
    }

    public static String searchMaxTime() {
        init();
        return mapper.searchMaxTime();
    }

    public static void modifyFoodCount(String foodId) {
        init();
        mapper.modifyFoodCount(foodId);
    }

    public static List<TableFoodEntity> searchSystemFood() {
        init();
        List<TableFoodEntity> foodList = mapper.searchSystemFood();
        return foodList;
    }

    /**
     * The orderBy text is passed through unchanged; this class checks nothing about it.
     */
    public static List<TableFoodEntity> searchHightFoodByOrderBy(String orderBy) {
        init();
        List<TableFoodEntity> foodList = mapper.searchHightFoodByOrderBy(orderBy);
        return foodList;
    }

    public static List<TableFoodEntity> searchHightFoodByDoPlanOrderBy(String orderBy) {
        init();
        List<TableFoodEntity> foodList = mapper.searchHightFoodByDoPlanOrderBy(orderBy);
        return foodList;
    }

    /**
     * SqliteDataBaseUtil.importFoodData uses this count, and a result of zero makes it load the
     * food table from the t_food.sql asset.
     */
    public static int searchCount() {
        init();
        int count = mapper.searchCount();
        return count;
    }

    public static List<TableFoodEntity> searchListByName(String name,String orderBy) {
        init();
        List<TableFoodEntity> foodEntityList = mapper.searchListByName(name,orderBy);
        return foodEntityList;
    }

    public static TableFoodEntity searchById(String foodId) {
        init();
        TableFoodEntity result = mapper.searchById(foodId);
        return result;
    }
}
