/*
 * Fills and clears the local SQLite tables through ActiveAndroid. The food and sport tables are
 * loaded only while they are empty, either from SQL statements stored line by line in bundled
 * asset files or from a passed list. deleteAllTable clears the collection, plan and monitor tables
 * in one transaction. Each import reports success as a boolean.
 */
package com.eltevex.db.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.eltevex.db.entity.TableCollectionEntity;
import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.entity.TableMonitorEntity;
import com.eltevex.db.entity.TableSportEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;

public class SqliteDataBaseUtil {

    /**
     * 清空所有数据
     */
    public static void deleteAllTable(Context context) {
        // All three deletes share one transaction; the food and sport tables are left as they are.
        // There is no catch, so an exception reaches the caller.
        ActiveAndroid.beginTransaction();
        new Delete().from(TableCollectionEntity.class).execute();
        new Delete().from(TableDoPlanEntity.class).execute();
        new Delete().from(TableMonitorEntity.class).execute();

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    public static void initMonitor(List<ApiMonitorEntity> list,Context context) {
    }

    /**
     * Returns true without touching the table when it already has rows; otherwise returns the
     * result of loading t_food.sql.
     */
    public static boolean importFoodData(Context context) {
        boolean isSuccess = true;
        int count = FoodDataBaseUtil.searchCount();
        if(count == 0) {
            isSuccess = initFoodSportData(context,"t_food.sql",TableFoodEntity.class);
        }
        return isSuccess;
    }

    /**
     * Same rule as importFoodData, applied to the sport table and the t_sport.sql asset.
     */
    public static boolean importSportData(Context context) {
        boolean isSuccess = true;
        int count = SportDataBaseUtil.searchCount();
        if(count == 0) {
            isSuccess = initFoodSportData(context,"t_sport.sql",TableSportEntity.class);
        }
        return isSuccess;
    }

    /**
     * A failing statement sets the result to false and rolls back the statements already run.
     */
    public static boolean initFoodSportBySql(List<String> sqlList){
        boolean isSuccess = true;
        {
            try {
                ActiveAndroid.beginTransaction();
                // A null or empty list commits an empty transaction and returns true.
                if(sqlList != null && sqlList.size() > 0) {
                    for (int i = 0; i < sqlList.size(); i++) {
                        ActiveAndroid.execSQL(sqlList.get(i));
                    }
                }
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                isSuccess = false;
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
        return isSuccess;
    }

    /**
     * Returns true and does nothing when className already has rows, so the count check in the
     * import methods is repeated here.
     */
    public static boolean initFoodSportData(Context context, String fileName, Class className) {
        AssetManager assetManager = context.getAssets();
        boolean isSuccess = true;
        int count = new Select().from(className).count();
        boolean isValue = false;
        if(count == 0) {
            isValue = true;
        }
        if (isValue) {
            {
                ActiveAndroid.beginTransaction();
                try {
                    InputStream is = assetManager.open(fileName);
                    // Asset text is decoded as UTF-8 before its lines run as SQL.
                    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                    BufferedReader br = new BufferedReader(isr);
                    String lineTxt = null;
                    // The delete is inside the same transaction as the inserts, so it is undone
                    // together with them when a line fails.
                    new Delete().from(className).execute();
                    // Each line of the asset file is one SQL statement
                    while ((lineTxt = br.readLine()) != null) {
                        ActiveAndroid.execSQL(lineTxt);
                    }
                    br.close();
                    isr.close();
                    ActiveAndroid.setTransactionSuccessful();
                } catch (Exception e) {
                    // A missing asset file or an open failure also ends here and returns false.
                    isSuccess = false;
                } finally {
                    // Unless every line ran, the rows inserted so far are rolled back.
                    ActiveAndroid.endTransaction();
                }
            }
        }
        return isSuccess;
    }
}
