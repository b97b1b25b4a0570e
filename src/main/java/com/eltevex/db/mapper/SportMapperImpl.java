/*
 * Reads and writes sport rows in the same way as the food mapper. Save and modifySportCount end
 * their transaction in a finally block. modifySportCount increments spareTwo, which
 * searchSystemSport sorts by. Name searches and recommendations are limited to sports whose
 * startWeight to endWeight range contains the given weight.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableSportEntity;

import java.util.ArrayList;
import java.util.List;

import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;

public class SportMapperImpl implements ISportMapper {
    @Override
    public String searchMaxTime() {
        String maxPhoneSportTime;

        Select.Column column = new Select.Column("max(modifyTime)", "modifyTime");
        Select.Column columnKey = new Select.Column("Id", "Id");
        TableSportEntity tableSportEntity = new Select(column, columnKey).from(TableSportEntity.class)
                .executeSingle();

        maxPhoneSportTime = "";

        if (tableSportEntity != null) {
            maxPhoneSportTime = tableSportEntity.modifyTime;
        }

        return maxPhoneSportTime;
    }

    @Override
    public void modifySportCount(String sportId) {
        try {
            ActiveAndroid.beginTransaction();

            // Returning inside try still runs the finally block, so the transaction is always
            // ended.
            if (sportId == null || "".equals(sportId))
                return;

            // Each comma-separated id gets its own bound parameter, e.g. "'s1',s2" gives "in
            // (?,?)" with {"s1", "s2"}.
            String[] ids = splitIds(sportId);
            String sql = "update t_sport set spareTwo = spareTwo + 1 where sportId in (" + placeholders(ids.length) + ")";
            ActiveAndroid.execSQL(sql, ids);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Trims each comma-separated piece and removes one pair of surrounding single quotes when the
     * piece is at least two characters long.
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
     * Yields count placeholders, e.g. 2 gives "?,?".
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    @Override
    public void saveSport(TableSportEntity sportEntity) {
        try {
            ActiveAndroid.beginTransaction();

            if (sportEntity != null)
                sportEntity.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public List<TableSportEntity> searchListByName(String name, String orderBy, String weight) {
        List<TableSportEntity> tableSportEntityList = new ArrayList<TableSportEntity>();

        // With a name, the rows must match sportName as a substring and also contain weight in
        // their range, with weight bound twice. Without a name, weight is ignored and every row is
        // returned. orderBy is raw SQL text with desc appended.
        if (name != null && !"".equals(name)) {
            tableSportEntityList = new Select().from(TableSportEntity.class)
                    .where(" sportName like ?  and startWeight <= ? and endWeight >= ?", "%" + name + "%", weight, weight)
                    .orderBy(" " + orderBy + " desc")
                    .execute();
        } else {
            tableSportEntityList = new Select().from(TableSportEntity.class)
                    .orderBy(" " + orderBy + " desc")
                    .execute();
        }

        return tableSportEntityList;
    }

    @Override
    public int searchCount() {
        int count = new Select().from(TableSportEntity.class)
                .count();

        return count;
    }

    @Override
    public List<TableSportEntity> searchSystemSport(String weight) {
        // Same weight-range filter, with the highest spareTwo usage counts first and the rows
        // capped by limit("0", "10").
        List<TableSportEntity> tableSportList = new Select().from(TableSportEntity.class)
                .where("   startWeight <= ? and endWeight >= ?", weight, weight)
                .orderBy(" spareTwo desc")
                .limit("0", "10")
                .execute();

        return tableSportList;
    }

    @Override
    public TableSportEntity searchById(String sportId) {
        TableSportEntity entity = new Select().from(TableSportEntity.class)
                .where(" sportId = ?", sportId)
                .executeSingle();

        return entity;
    }
}
