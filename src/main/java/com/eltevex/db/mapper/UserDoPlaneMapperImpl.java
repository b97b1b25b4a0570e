/*
 * Stores and reads a user's plan records (TableDoPlanEntity) through the ORM's Select, Delete and
 * Update builders. Most writes open a transaction with beginTransaction and close it in a finally
 * block that calls setTransactionSuccessful and then endTransaction. Day-based queries compare
 * strftime('%Y-%m-%d', startTime) with the same format of the passed date, so a date that also
 * carries a time still matches every record of that calendar day. Records get into the table three
 * ways: saved one at a time, copied from a user's collection entries, or copied from entities
 * received from the server.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableCollectionEntity;
import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.util.DateUtil;

import java.util.List;

import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;
import qmw.lib.orm.query.Update;

public class UserDoPlaneMapperImpl implements IUserDoPlaneMapper{
    /**
     * Returns 1 when save() returns without throwing and 0 when it throws; the exception is
     * printed, not rethrown.
     */
    @Override
    public int saveFood(TableDoPlanEntity foodEntity) {
        int result = 0;
        try {
            ActiveAndroid.beginTransaction();
            foodEntity.save();
            result = 1;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
        return result;
    }

    /**
     * Does nothing for a null or empty date, or when the user has no records at all.
     */
    @Override
    public void deleteImByDateAndUserId(String date, String userId) {
        if (date != null && !"".equals(date)) {
            // Orders by the stored startTime text, descending, and keeps one row, the user's
            // greatest startTime.
            TableDoPlanEntity entity1 = new Select().from(TableDoPlanEntity.class).where(" userId = ?", userId).orderBy(" startTime desc").limit(1).executeSingle();
            if (entity1 != null) {
                String content = entity1.startTime;
                // When the latest record is not from the given date, remove the previous day's records
                if (!content.startsWith(date)) {
                    // Only the day part of the returned value matters, because the delete below
                    // passes it through strftime('%Y-%m-%d', ?).
                    String yeastDay = DateUtil.getEndTimeByDay(date, -1, "yyyy-MM-dd");
                    ActiveAndroid.beginTransaction();
                    new Delete().from(TableDoPlanEntity.class).where(" userId = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId, yeastDay).execute();
                    ActiveAndroid.setTransactionSuccessful();
                    ActiveAndroid.endTransaction();
                }
            }
        }
    }

    /**
     * Removes the user's records on the given day whose question column equals type.
     */
    @Override
    public void deleteImByDateAndUserIdType(String date, String userId, String type) {
        try {
            ActiveAndroid.beginTransaction();
            new Delete().from(TableDoPlanEntity.class).where(" userId = ?   and question = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId, type, date).execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Deletes by the ID column; an id that matches no row deletes nothing.
     */
    @Override
    public void deleteImById(long id) {
        try {
            ActiveAndroid.beginTransaction();
            new Delete().from(TableDoPlanEntity.class).where(" ID = ?", id).execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Runs without a transaction or a catch, so an exception reaches the caller. count is written
     * to weight and kcal to allKcal; a non-empty monId also writes monId to spaerSix and monName
     * to spaerSeven.
     */
    @Override
    public void modifyUserDoPlaneByUserIdAndTypeDate(long id, String count, String kcal,String monId,String monName) {
        if (monId != null && !"".equals(monId)) {
            new Update(TableDoPlanEntity.class).set("weight = ?, allKcal = ? , spaerSix = ?, spaerSeven = ?", count, kcal,monId,monName).where(" id = " + id).execute();
        } else {
            new Update(TableDoPlanEntity.class).set("weight = ?, allKcal = ?", count, kcal).where(" id = " + id).execute();
        }
    }

    /**
     * Takes date first and userId second, the reverse of the list queries below.
     */
    @Override
    public int searchCountByUserIdAndDate(String date, String userId) {
        int count = new Select().from(TableDoPlanEntity.class).where(" userId = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId, date).count();
        return count;
    }

    /**
     * The id is bound as a string parameter against the ID column.
     */
    @Override
    public TableDoPlanEntity searchDoPlanById(String id) {
        TableDoPlanEntity entity = (TableDoPlanEntity) new Select().from(TableDoPlanEntity.class).where(" ID = ?", id).executeSingle();
        return entity;
    }

    @Override
    public List<TableDoPlanEntity> searchDoPlanByUserIdAndDate(String userId, String currentDate) {
        List<TableDoPlanEntity> tableDoPlanyEntityList = new Select().from(TableDoPlanEntity.class).where(" userId = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId, currentDate).execute();
        return tableDoPlanyEntityList;
    }

    /**
     * An empty list means the user has no record on that day with this foodId and question.
     */
    @Override
    public List<TableDoPlanEntity> searchIsExistsFood(String userId, String postTime, String foodId, String type) {
        List<TableDoPlanEntity> tableDoPlanyEntityList = new Select().from(TableDoPlanEntity.class).where(" userId = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?)) and foodId = ? and question = ?", userId, postTime,foodId,type).execute();
        return tableDoPlanyEntityList;
    }

    @Override
    public List<TableDoPlanEntity> searchDoPlanByUserIdAndDateType(String userId, String currentDate, String type) {
        List<TableDoPlanEntity> tableDoPlanyEntityList = new Select().from(TableDoPlanEntity.class).where(" userId = ? and question = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId, type,currentDate).execute();
        return tableDoPlanyEntityList;
    }

    /**
     * Copies the entries of one collection into plan records dated postTime. A non-empty code
     * picks that collection; otherwise the collection mapper looks up the user's highest code for
     * type. When no code is found or the collection has no entries, nothing is written.
     */
    @Override
    public void saveCollectionToImplement(String code,String userId,String type,String postTime) {
        IUserCollectionMapper mapper = new UserCollectionMapperImpl();
        String maxCode = "";
        if(code != null && !"".equals(code)) {
            maxCode = code;
        } else {
            maxCode = mapper.searchMaxCodeByUserIdAndType(userId,type);
        }
        if (maxCode != null && !"".equals(maxCode)) {
            List<TableCollectionEntity> tableCollectionEntityList = mapper.searchCollectionByUserIdAndCode(userId, maxCode,type);
            if (tableCollectionEntityList != null && tableCollectionEntityList.size() > 0) {
                try{
                    ActiveAndroid.beginTransaction();
                    for (int i = 0; i < tableCollectionEntityList.size(); i++) {
                        TableCollectionEntity tableCollectionEntity = tableCollectionEntityList.get(i);
                        TableDoPlanEntity tableDoPlanyEntity = new TableDoPlanEntity();
                        // The collection's spare value becomes allKcal, and postTime serves as
                        // both startTime and endTime.
                        tableDoPlanyEntity.allKcal = tableCollectionEntity.spare;
                        tableDoPlanyEntity.startTime = postTime;
                        tableDoPlanyEntity.endTime = postTime;
                        // Collection type D01804 becomes plane type D02001, and any other type
                        // becomes D02002.
                        if("D01804".equals(tableCollectionEntity.collectionType)) {
                            tableDoPlanyEntity.planeType = "D02001";
                        } else {
                            tableDoPlanyEntity.planeType = "D02002";
                        }
                        // The collection type is also kept in question, the column that the
                        // type-filtered queries and deletes above match on.
                        tableDoPlanyEntity.question = tableCollectionEntity.collectionType;
                        tableDoPlanyEntity.content = tableCollectionEntity.collectionFoodNameOrSportName;
                        tableDoPlanyEntity.weight = tableCollectionEntity.foodOrSportWegiht;
                        tableDoPlanyEntity.icon = tableCollectionEntity.collectionFoodNameOrSportIcon;
                        tableDoPlanyEntity.foodId = tableCollectionEntity.collectionFoodOrSportId;
                        tableDoPlanyEntity.userId = tableCollectionEntity.collectionUserId;
                        // The collection code goes into spareThree, and the collection's own
                        // spareThree goes into spareEight.
                        tableDoPlanyEntity.spareThree = tableCollectionEntity.collectionCode;
                        tableDoPlanyEntity.spareEight = tableCollectionEntity.spareThree;
                        // If a save throws, the loop stops there, and the rows already saved are
                        // still committed by the finally block.
                        tableDoPlanyEntity.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ActiveAndroid.setTransactionSuccessful();
                    ActiveAndroid.endTransaction();
                }
            }
        }
    }

    /**
     * Copies server entities into new rows field by field; a null or empty list writes nothing.
     */
    @Override
    public void saveServerDataToDB(List<ApiImplementationPlaneEntity> planeEntityList) {
        if (planeEntityList != null && planeEntityList.size() > 0) {
            ActiveAndroid.beginTransaction();
            try {
                for (int i = 0; i < planeEntityList.size(); i++) {
                    ApiImplementationPlaneEntity planeEntity = planeEntityList.get(i);
                    String allKcal = planeEntity.getFoodKcal();
                    String startTime = planeEntity.getStartTime();
                    String endTime = planeEntity.getEndTime();
                    String planeType = planeEntity.getPlaneType();
                    String question = planeEntity.getQuestion();
                    String content = planeEntity.getContent();
                    String weight = planeEntity.getWeight();
                    // spareTwo fills icon and description fills foodId, so those server fields
                    // carry the values under other names.
                    String icon = planeEntity.getSpareTwo();
                    String foodId = planeEntity.getDescription();
                    String userId = planeEntity.getUserId();
                    String collectionCode = planeEntity.getSpareThree();
                    String spareFive = planeEntity.getSpareFive();
                    // getSpaerSeven is written to the spaerSix column and getSpaerSix to
                    // spaerSeven, so these two values trade places between the server entity and
                    // the table.
                    String measureId = planeEntity.getSpaerSeven();
                    String units = planeEntity.getSpaerSix();
                    String spareEight = planeEntity.getSpareEight();

                    TableDoPlanEntity tableDoPlanyEntity = new TableDoPlanEntity();
                    tableDoPlanyEntity.allKcal = allKcal;
                    tableDoPlanyEntity.startTime = startTime;
                    tableDoPlanyEntity.endTime = endTime;
                    tableDoPlanyEntity.foodId = foodId;
                    tableDoPlanyEntity.planeType = planeType;
                    tableDoPlanyEntity.question = question;
                    tableDoPlanyEntity.content = content;
                    tableDoPlanyEntity.weight = weight;
                    tableDoPlanyEntity.icon = icon;
                    tableDoPlanyEntity.userId = userId;
                    tableDoPlanyEntity.spareThree = collectionCode;
                    tableDoPlanyEntity.spareFive = spareFive;
                    tableDoPlanyEntity.spaerSix = measureId;
                    tableDoPlanyEntity.spaerSeven = units;
                    tableDoPlanyEntity.spareEight = spareEight;

                    tableDoPlanyEntity.save();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
    }
}
