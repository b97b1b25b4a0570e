/*
 * Reads and writes food rows with the ORM's Select builder and raw SQL run through ActiveAndroid.
 * Each write method opens a transaction and closes it in a finally block, so begin and end stay
 * paired even on an early return or an exception. modifyFoodCount increments spareTwo, and
 * searchSystemFood sorts by that column, so the foods counted most often come first.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableFoodEntity;

import java.util.ArrayList;
import java.util.List;

import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;

public class FoodMapperImpl implements IFoodMapper {
    @Override
    public String searchMaxTime() {
        String maxPhoneFoodTime;

        // The max is aliased as modifyTime so executeSingle maps it onto the entity's modifyTime
        // field, which is read back below.
        Select.Column column = new Select.Column("max(modifyTime)", "modifyTime");
        Select.Column columnKey = new Select.Column("Id", "Id");
        TableFoodEntity tableFoodEntity = new Select(column, columnKey).from(TableFoodEntity.class)
                .executeSingle();

        // This empty string is returned when executeSingle yields no entity.
        maxPhoneFoodTime = "";

        if (tableFoodEntity != null) {
            maxPhoneFoodTime = tableFoodEntity.modifyTime;
        }

        return maxPhoneFoodTime;
    }

    @Override
    public void modifyFoodCount(String foodId) {
        try {
            ActiveAndroid.beginTransaction();

            // The return sits inside try, so the finally block still ends the transaction begun
            // above.
            if (foodId == null || "".equals(foodId))
                return;

            // Ids arrive as one comma-separated string and each becomes its own bound parameter,
            // e.g. "'a', b" gives {"a", "b"} and the clause "in (?,?)".
            String[] ids = splitIds(foodId);
            String sql = "update t_food set spareTwo = spareTwo + 1 where foodId in (" + placeholders(ids.length) + ")";
            ActiveAndroid.execSQL(sql, ids);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Splits on commas, trims each piece and strips one pair of surrounding single quotes, e.g. "
     * 'f1' ,f2" gives {"f1", "f2"}. A lone quote of length 1 is kept as it is, and String.split
     * drops trailing empty pieces, so "a,b," yields two ids.
     */
    private static String[] splitIds(String ids) {
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'"))
                part = part.substring(1, part.length() - 1);
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Joins count question marks with commas, e.g. 3 gives "?,?,?" and 0 gives an empty string.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    @Override
    public void saveFood(TableFoodEntity foodEntity) {
        try {
            ActiveAndroid.beginTransaction();

            // A null entity is skipped, but the transaction is still opened and ended.
            if (foodEntity != null)
                foodEntity.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public List<TableFoodEntity> searchListByName(String name, String orderBy) {
        List<TableFoodEntity> tableFoodEntityList = new ArrayList<>();

        // A non-empty name matches foodName or spare as a substring, with both LIKE patterns bound
        // as parameters. A null or empty name returns every row. In both branches orderBy is
        // spliced in as raw text and sorted descending, e.g. "spareTwo" gives " spareTwo desc".
        if (name != null && !"".equals(name)) {
            tableFoodEntityList = new Select().from(TableFoodEntity.class)
                    .where(" foodName like ?  or  spare like ?", "%" + name + "%", "%" + name + "%")
                    .orderBy(" " + orderBy + " desc")
                    .execute();
        } else {
            tableFoodEntityList = new Select().from(TableFoodEntity.class)
                    .orderBy(" " + orderBy + " desc")
                    .execute();
        }

        return tableFoodEntityList;
    }

    @Override
    public int searchCount() {
        int count = new Select().from(TableFoodEntity.class)
                .count();

        return count;
    }

    @Override
    public List<TableFoodEntity> searchSystemFood() {
        // The rows are capped with limit("0", "5").
        List<TableFoodEntity> tableFoodEntityList = new Select().from(TableFoodEntity.class)
                .orderBy(" spareTwo desc")
                .limit("0", "5")
                .execute();

        return tableFoodEntityList;
    }

    @Override
    public List<TableFoodEntity> searchHightFoodByOrderBy(String orderBy) {
        // No direction is appended here, so orderBy must carry desc itself if it is wanted.
        List<TableFoodEntity> tableFoodEntityList = new Select().from(TableFoodEntity.class)
                .orderBy(" " + orderBy)
                .limit("0", "3")
                .execute();

        return tableFoodEntityList;
    }

    @Override
    public List<TableFoodEntity> searchHightFoodByDoPlanOrderBy(String orderBy) {
        // The subquery keeps only foods whose foodId appears in a health_plan row with this
        // planeType value.
        String where = " foodId in (select foodId from health_plan where  planeType = 'D02002')";
        List<TableFoodEntity> tableFoodEntityList = new Select().from(TableFoodEntity.class)
                .where(where)
                .orderBy(" " + orderBy)
                .limit("0", "3")
                .execute();

        return tableFoodEntityList;
    }

    @Override
    public TableFoodEntity searchById(String foodId) {
        TableFoodEntity entity = new Select().from(TableFoodEntity.class)
                .where(" foodId = ?", foodId)
                .executeSingle();

        return entity;
    }
}
