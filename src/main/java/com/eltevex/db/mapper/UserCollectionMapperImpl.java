/*
 * Stores and queries collection rows for a user. saveCollectionFromServer copies API entities into
 * table entities inside a single transaction. Deletes and counts match a row on code, user and
 * type together. searchMaxCodeByUserIdAndType and searchListByMaxCodeUserIdAndType both rank a
 * user's collections of one type by spareTwo.
 */
package com.eltevex.db.mapper;

import com.eltevex.db.entity.TableCollectionEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;

import java.util.List;

import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;

public class UserCollectionMapperImpl implements IUserCollectionMapper
{
    @Override
    public void saveCollectionFromServer(List<ApiUserCollectionEntity> collectionEntityList, String userId)
    {
        // A null or empty list returns before a transaction is begun, so no begin is left without
        // its end.
        if (collectionEntityList == null || collectionEntityList.size() <= 0)
            return;

        // All rows are saved in one transaction. An exception from one save skips the rest of the
        // loop, and the finally block still ends the transaction.
        ActiveAndroid.beginTransaction();

        try
        {
            for (int i = 0; i < collectionEntityList.size(); i++)
            {
                ApiUserCollectionEntity apiUseCollectionEntity = collectionEntityList.get(i);
                String userCollectionId = apiUseCollectionEntity.getUserCollectionId();
                String collectionFoodOrSportId = apiUseCollectionEntity.getCollectionFoodOrSportId();
                String collectionFoodNameOrSportName = apiUseCollectionEntity.getCollectionFoodNameOrSportName();
                String collectionFoodNameOrSportIcon = apiUseCollectionEntity.getCollectionFoodNameOrSportIcon();
                String collectionCode = apiUseCollectionEntity.getCollectionCode();
                String foodOrSportWegiht = apiUseCollectionEntity.getFoodOrSportWegiht();
                String collectionType = apiUseCollectionEntity.getCollectionType();

                String spare = apiUseCollectionEntity.getSpare();
                String spareTwo = apiUseCollectionEntity.getSpareTwo();
                String spareThree = apiUseCollectionEntity.getSpareThree();
                TableCollectionEntity tableCollectionEntity = new TableCollectionEntity();
                tableCollectionEntity.userCollectionId = userCollectionId;
                tableCollectionEntity.collectionFoodOrSportId = collectionFoodOrSportId;
                // The owner comes from the userId argument, not from the API entity.
                tableCollectionEntity.collectionUserId = userId;
                tableCollectionEntity.collectionFoodNameOrSportName = collectionFoodNameOrSportName;
                tableCollectionEntity.collectionFoodNameOrSportIcon = collectionFoodNameOrSportIcon;
                tableCollectionEntity.collectionCode = collectionCode;
                tableCollectionEntity.foodOrSportWegiht = foodOrSportWegiht;
                tableCollectionEntity.collectionType = collectionType;
                tableCollectionEntity.spareTwo = spareTwo;

                tableCollectionEntity.spare = spare;
                tableCollectionEntity.spareThree = spareThree;

                // Each iteration saves a new entity object, and rows already stored are not looked
                // up first.
                tableCollectionEntity.save();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public void deleteByUserAndTypeAndCode(String code, String userId, String type)
    {
        ActiveAndroid.beginTransaction();

        try
        {
            // Code, user and type are matched, so only this user's matching rows are removed.
            new Delete().from(TableCollectionEntity.class)
                    .where(" collectionCode = ? and collectionUserId = ? and collectionType = ?", code, userId, type)
                    .execute();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public int searchCountCollectionByUserAndTypeAndCode(String code, String userId, String type)
    {
        // Bound in the order code, userId, type to match the where clause, so a result above zero
        // means that user already has this code and type.
        int count = new Select().from(TableCollectionEntity.class)
                .where(" collectionCode = ? and collectionUserId = ? and collectionType = ?", code, userId, type)
                .count();

        return count;
    }

    @Override
    public int searchCountCollectionByUserId(String userId)
    {
        int count = new Select().from(TableCollectionEntity.class)
                .where(" collectionUserId = ?", userId)
                .count();

        return count;
    }

    @Override
    public List<TableCollectionEntity> searchCollectionByUserIdAndCode(String userId, String code, String type)
    {
        // This method takes userId before code, unlike the delete and count methods, which take
        // code first.
        List<TableCollectionEntity> tableCollectionEntityList = new Select().from(TableCollectionEntity.class)
                .where(" collectionUserId = ? and collectionCode = ? and  collectionType = ?", userId, code, type)
                .execute();

        return tableCollectionEntityList;
    }

    @Override
    public List<TableCollectionEntity> searchListByMaxCodeUserIdAndType(String userId, String type)
    {
        // Grouping by collectionCode gives one row per code for this user and type.
        List<TableCollectionEntity> tableCollectionEntityListGroupBy = new Select().from(TableCollectionEntity.class)
                .where(" collectionUserId = ? and collectionType = ? ", userId, type)
                .orderBy(" spareTwo desc")
                .groupBy(" collectionCode")
                .execute();

        return tableCollectionEntityListGroupBy;
    }

    @Override
    public String searchMaxCodeByUserIdAndType(String userId, String type)
    {
        // Takes the row with the highest spareTwo for the user and type.
        TableCollectionEntity maxCollectionEntity = new Select().from(TableCollectionEntity.class)
                .where(" collectionUserId = ? and collectionType = ?", userId, type)
                .orderBy(" spareTwo desc")
                .limit(1)
                .executeSingle();

        // The empty string is the result when no row matches.
        String maxCode = "";

        if (maxCollectionEntity != null) {
            maxCode = maxCollectionEntity.collectionCode;
        }

        return maxCode;
    }
}
