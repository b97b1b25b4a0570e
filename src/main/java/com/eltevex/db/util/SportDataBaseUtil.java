/*
 * Gives static access to ISportMapper for the sport table. Each method first calls init, which
 * puts a new SportMapperImpl into the static field, then forwards its arguments and returns the
 * result.
 */
package com.eltevex.db.util;

import com.eltevex.db.entity.TableSportEntity;
import com.eltevex.db.mapper.ISportMapper;
import com.eltevex.db.mapper.SportMapperImpl;

import java.util.List;

public class SportDataBaseUtil {
    private static ISportMapper mapper = null;

    private static void init() {
        mapper = new SportMapperImpl();
    }

    public static String searchMaxTime() {
        init();
        return mapper.searchMaxTime();
    }

    public static void modifySportCount(String sportId) {
        init();
        mapper.modifySportCount(sportId);
    }

    /**
     * SqliteDataBaseUtil.importSportData loads the t_sport.sql asset only when this count is zero.
     */
    public static int searchCount() {
        init();
        int count = mapper.searchCount();
        return count;
    }

    /**
     * userWeight is passed through unchanged for the mapper to use.
     */
    public static List<TableSportEntity> searchSystemSport(String userWeight) {
        init();
        List<TableSportEntity> foodList = mapper.searchSystemSport(userWeight);
        return foodList;
    }

    public static List<TableSportEntity> searchListByName(String name,String orderBy,String weight) {
        init();
        List<TableSportEntity> foodEntityList = mapper.searchListByName(name,orderBy,weight);
        return foodEntityList;
    }

    public static TableSportEntity searchById(String sportId) {
        init();
        TableSportEntity result = mapper.searchById(sportId);
        return result;
    }
}
