/*
 * Offers a smaller set of static food-table calls than FoodDataBaseUtil. Each one first assigns a
 * new FoodMapperImpl to the static field in init and then forwards to it.
 */
package com.eltevex.db.util;

import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.mapper.FoodMapperImpl;
import com.eltevex.db.mapper.IFoodMapper;

import java.util.List;

public class FoodTypeDataBaseUtil {
    /**
     * Replaced on every call by init.
     */
    private static IFoodMapper mapper = null;

    private static void init() {
        mapper = new FoodMapperImpl();
    }

    public static void modifyFoodCount(String foodId) {
        init();
        mapper.modifyFoodCount(foodId);
    }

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
