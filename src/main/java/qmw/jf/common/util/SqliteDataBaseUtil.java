/*
 * Keeps the app's local plan data in two stores: ActiveAndroid tables and SPUtil preference keys.
 * saveCollectionToImplement turns collection entries into TableDoPlanyEntity rows dated today and
 * marked with spare "D00802". doGetUserCollection and doSubmitReadDoPlan read those rows back for
 * one user, plan and day: the first groups them by type code into a MainBringEntity, the second
 * builds an ApiAddPlanEntity. Separate preference keys hold comma-joined id lists per type, which
 * are appended to and cleared by type code, and the update methods increment a counter column in
 * t_food or t_sport for each id in such a list. The remaining methods empty tables, load an empty
 * table from an asset file of SQL lines, and clear the target keys.
 */
package qmw.jf.common.util;

import android.content.Context;

import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import qmw.jf.entity.TableCollectionEntity;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableMonitorEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.MainBringEntity;
import qmw.jf.model.WarningDto;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * Only static methods and no fields; each method opens its own SPUtil or its own ActiveAndroid
 * transaction, so calls do not share state except through the database and the preferences.
 */
public class SqliteDataBaseUtil {

    /**
     * 删除所有表
     **/
    public static void deleteAllTable(Context context) {
        // The five deletes sit in one transaction, so they are committed together once
        // setTransactionSuccessful has marked it.
        ActiveAndroid.beginTransaction();
        new Delete().from(TableMonitorEntity.class).execute();
        new Delete().from(TableSurveyEntity.class).execute();
        new Delete().from(TableCollectionEntity.class).execute();
        new Delete().from(TableDoPlanyEntity.class).execute();
        new Delete().from(TableConclusionEntity.class).execute();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * 清除存储数据
     */
    public static void deleteTableStart(Context context) {
        // Setting a key to null clears the stored target settings before the survey and do-plan
        // tables are emptied; the monitor, collection and conclusion tables are kept.
        SPUtil spUtil = new SPUtil(context);
        spUtil.setValue("targetStartTime", null);
        spUtil.setValue("targetEndTime", null);
        spUtil.setValue("targetType", null);
        spUtil.setValue("targetValue", null);
        spUtil.setValue("targetIdKey", null);
        spUtil.setValue("targetEveryKey", null);
        spUtil.setValue("changeTargetDate", null);
        spUtil.setValue("userPlanWeight", null);
        ActiveAndroid.beginTransaction();
        new Delete().from(TableSurveyEntity.class).execute();
        new Delete().from(TableDoPlanyEntity.class).execute();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    // Fills an empty table by running the SQL statements of an asset file, one per line
    public static boolean initFoodSportData(Context context, String fileName, Class cls) {
        // Loading only happens while the table has no rows; a failed load is rolled back, so the
        // table stays empty and the next call loads it again.
        boolean flag = false;
        // cls is the ORM model whose table is counted and cleared; the asset's statements run as
        // written, whatever tables they name.
        int count = new Select().from(cls).count();
        if (count == 0) {
            flag = true;
        }
        if (flag) {
            ActiveAndroid.beginTransaction();
            try {
                InputStream inputStream;
                inputStream = context.getAssets().open(fileName);
                // The asset is read as UTF-8 text.
                InputStreamReader inputReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputReader);
                // This runs only after a count of zero, so it removes nothing unless rows appeared
                // after the count was taken.
                new Delete().from(cls).execute();
                String lineTxt;
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    // Each line goes to execSQL on its own, so the asset must hold one complete
                    // statement per line.
                    ActiveAndroid.execSQL(lineTxt);
                }
                bufferedReader.close();
                inputReader.close();
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                // Returning here still runs the finally block, so the transaction ends without
                // being marked successful.
                return false;
            } finally {
                // Without setTransactionSuccessful (a missing asset or a failing line) the rows
                // inserted so far are rolled back.
                ActiveAndroid.endTransaction();
            }
        }
        // True covers both a finished load and a table that already had rows; only a failed load
        // gives false.
        return true;
    }


    /**
     * Each entry becomes a new do-plan row for today, and its id is appended to the preference
     * list of its type. Existing do-plan rows are not removed, so each call adds rows beside any
     * earlier ones for the same day.
     */
    public static void saveCollectionToImplement(List<TableCollectionEntity> apiMoreCollectionEntityList, String userPlanId, Context context, String flag) {
        // flag chooses which do-plan id lists are cleared before new ids are appended: null or
        // empty clears all five, a known type code clears only that list.
        deletDoPlanShare(context, flag);
        // Stored as yyyy-MM-dd in both startTime and endTime; the readers compare startTime
        // through strftime('%Y-%m-%d', ...), so rows written here match the day they were saved.
        String today = DateUtil.getCurretDay("yyyy-MM-dd");
        if (apiMoreCollectionEntityList != null && apiMoreCollectionEntityList.size() > 0) {
            try {
                ActiveAndroid.beginTransaction();
                for (int i = 0; i < apiMoreCollectionEntityList.size(); i++) {
                    TableCollectionEntity apiCollectionEntity = apiMoreCollectionEntityList.get(i);
                    TableDoPlanyEntity local = new TableDoPlanyEntity();
                    // allKcal comes from the collection's spare field, and both lastTime and
                    // weight take foodOrSportWegiht.
                    local.allKcal = apiCollectionEntity.spare;
                    local.startTime = today;
                    local.endTime = today;
                    local.lastTime = apiCollectionEntity.foodOrSportWegiht;
                    // Collection type D01804 gets plane type D02001 and every other type gets
                    // D02002; doSubmitReadDoPlan copies planeType into the payload unchanged.
                    if ("D01804".equals(apiCollectionEntity.collectionType)) {
                        local.planeType = "D02001";
                    } else {
                        local.planeType = "D02002";
                    }
                    // The collection type is kept in question, which both readers use to sort rows
                    // by type.
                    local.question = apiCollectionEntity.collectionType;
                    local.content = apiCollectionEntity.collectionFoodNameOrSportName;
                    local.weight = apiCollectionEntity.foodOrSportWegiht;
                    local.icon = apiCollectionEntity.collectionFoodNameOrSportIcon;
                    local.foodId = apiCollectionEntity.collectionFoodOrSportId;
                    local.userId = apiCollectionEntity.collectionUserId;
                    local.userPlanId = userPlanId;
                    // "D00802" is the spare value both readers filter on; a row without it is
                    // never read back by them.
                    local.spare = "D00802";
                    local.carbohydrateStatus = apiCollectionEntity.carbohydrateStatus;
                    local.fatStatus = apiCollectionEntity.fatStatus;
                    local.proteideStatus = apiCollectionEntity.proteideStatus;
                    local.dietaryfiberStatus = apiCollectionEntity.dietaryfiberStatus;
                    local.cholesterolStatus = apiCollectionEntity.cholesterolStatus;
                    // collectionCode goes to spareThree while the collection's own spareThree goes
                    // to spareEight, which doGetUserCollection returns as the entity's spareThree,
                    // so that value makes the round trip.
                    local.spareThree = apiCollectionEntity.collectionCode;
                    local.spareFive = "0";
                    local.spaerSix = "0";
                    local.spaerSeven = "克";
                    local.spareEight = apiCollectionEntity.spareThree;
                    local.save();
                    // The id goes to the preference list of the entry's own type, so when flag
                    // names one type, ids of other types are added to lists that were not cleared
                    // first.
                    SqliteDataBaseUtil.doChangDoPlaneFoodOrSportId(context, apiCollectionEntity.collectionFoodOrSportId, apiCollectionEntity.collectionType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
    }

    /**
     * Builds one ApiUserCollectionEntity per stored row of the given user, plan and date. It hands
     * the entity to ConclusionUtil.createCollectionMap together with a list and a map keyed by
     * type; the second loop reads only that list and that map, so an entity that is not put into
     * the list never reaches the result.
     */
    public static MainBringEntity doGetUserCollection(String userId, String userPlanId, String day, Map<String, WarningDto> foodSingMap, boolean isShowWarning, Context context) {
        MainBringEntity mainBringEntity = new MainBringEntity();
        List<ApiUserCollectionEntity> apiUserMoreCollectionEntityList = new ArrayList<ApiUserCollectionEntity>();
        Map<String, TreeMap<String, String>> collectionCodeIdsMap = new HashMap<String, TreeMap<String, String>>();
        // Both sides go through strftime('%Y-%m-%d', ...), so only the date part is compared and a
        // day passed with a time still matches the rows of that date.
        List<TableDoPlanyEntity> local = new Select().from(TableDoPlanyEntity.class).where(" userId = ? and userPlanId = ? and spare = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId, userPlanId, "D00802", day).execute();
        if (local != null && local.size() > 0) {
            for (int i = 0; i < local.size(); i++) {
                TableDoPlanyEntity doPlanyEntity = local.get(i);
                ApiUserCollectionEntity apiMoreCollectionEntity = new ApiUserCollectionEntity();
                apiMoreCollectionEntity.setCollectionUserId(userId);
                apiMoreCollectionEntity.setSpareTwo("0");
                String foodAllKcal = doPlanyEntity.allKcal;
                apiMoreCollectionEntity.setSpare(foodAllKcal);

                String foodOrSportType = doPlanyEntity.question;
                apiMoreCollectionEntity.setCollectionType(foodOrSportType);

                String foodOrSportName = doPlanyEntity.content;
                apiMoreCollectionEntity.setCollectionFoodNameOrSportName(foodOrSportName);

                String foodOrSportWeight = doPlanyEntity.weight;
                apiMoreCollectionEntity.setFoodOrSportWegiht(foodOrSportWeight);

                String foodOrSportIcon = doPlanyEntity.icon;
                apiMoreCollectionEntity.setCollectionFoodNameOrSportIcon(foodOrSportIcon);

                String foodOrSportId = doPlanyEntity.foodId;
                apiMoreCollectionEntity.setCollectionFoodOrSportId(foodOrSportId);

                String foodOrSportWeightKcal = doPlanyEntity.spareEight;
                apiMoreCollectionEntity.setSpareThree(foodOrSportWeightKcal);

                // D01806 rows are dropped after the entity is built, so they are neither added to
                // the totals nor returned.
                if ("D01806".equals(foodOrSportType)) {
                    continue;
                }
                // With isShowWarning false, getAllKcal is skipped and the kcal totals and name
                // strings keep whatever values MainBringEntity starts with.
                if (isShowWarning) {
                    getAllKcal(foodAllKcal, foodOrSportType, foodOrSportName, foodOrSportId, foodSingMap, mainBringEntity, context);
                }


                ConclusionUtil.createCollectionMap(foodOrSportType, collectionCodeIdsMap, foodOrSportId, apiUserMoreCollectionEntityList, apiMoreCollectionEntity);
            }

            if (apiUserMoreCollectionEntityList != null && apiUserMoreCollectionEntityList.size() > 0) {
                for (int i = 0; i < apiUserMoreCollectionEntityList.size(); i++) {
                    ApiUserCollectionEntity collectionEntity = apiUserMoreCollectionEntityList.get(i);
                    String keyType = collectionEntity.getCollectionType();
                    TreeMap<String, String> collectionIdsMap = collectionCodeIdsMap.get(keyType);
                    if (collectionIdsMap != null) {
                        // TreeMap keys come out sorted and keySet().toString() gives "[a, b]", so
                        // stripping the brackets leaves "a, b"; for example, keys "12" and "7"
                        // sort as strings and give "12, 7".
                        String collectionCode = collectionIdsMap.keySet().toString().replaceAll("\\[", "").replaceAll("\\]", "");
                        collectionEntity.setCollectionCode(collectionCode);
                        // D01801, D01802, D01803 and D01804 each map to one code field and one
                        // list. An entity of any other type still gets its code set but is added
                        // to no list.
                        if ("D01801".equals(keyType)) {
                            mainBringEntity.breakfastCode = collectionCode;
                            mainBringEntity.apiBreakfastPostList.add(collectionEntity);
                        } else if ("D01802".equals(keyType)) {
                            mainBringEntity.lunchCode = collectionCode;
                            mainBringEntity.apiLunchPostList.add(collectionEntity);
                        } else if ("D01803".equals(keyType)) {
                            mainBringEntity.sleepCode = collectionCode;
                            mainBringEntity.apiSleepPostList.add(collectionEntity);
                        } else if ("D01804".equals(keyType)) {
                            mainBringEntity.sportCode = collectionCode;
                            mainBringEntity.apiSportPostList.add(collectionEntity);
                        }
                    }
                }
            }
        }
        return mainBringEntity;
    }

    /**
     * Adds one row to the running totals of its type in mainBringEntity. The kcal is summed
     * through CalCommonUtil.doAdd, and the name is appended after a "+", so an initial value X
     * followed by names A and B gives "X+A+B".
     */
    private static void getAllKcal(String foodAllKcal, String foodOrSportType, String foodOrSportName, String foodOrSportId, Map<String, WarningDto> foodSingMap, MainBringEntity mainBringEntity, Context context) {
        // Only non-D01804 entries whose id has a WarningDto in foodSingMap get the red font tag
        // and the icon string after the name; a D01804 entry keeps its plain name even when its id
        // is in the map.
        if (!"D01804".equals(foodOrSportType)) {
            if (foodSingMap != null && foodSingMap.get(foodOrSportId) != null) {
                foodOrSportName = "<font color='#fa0662'>" + foodOrSportName + "</font>";
                String icon = foodSingMap.get(foodOrSportId).getIcon();
                foodOrSportName = foodOrSportName + icon;
            }
        }
        if ("D01801".equals(foodOrSportType)) {
            mainBringEntity.breakfastKcal = CalCommonUtil.doAdd(foodAllKcal, mainBringEntity.breakfastKcal, 2);
            mainBringEntity.breakfastName = mainBringEntity.breakfastName + "+" + foodOrSportName;
        } else if ("D01802".equals(foodOrSportType)) {
            mainBringEntity.lanchKcal = CalCommonUtil.doAdd(foodAllKcal, mainBringEntity.lanchKcal, 2);
            mainBringEntity.lunchName = mainBringEntity.lunchName + "+" + foodOrSportName;
        } else if ("D01803".equals(foodOrSportType)) {
            mainBringEntity.sleepKcal = CalCommonUtil.doAdd(foodAllKcal, mainBringEntity.sleepKcal, 2);
            mainBringEntity.sleepName = mainBringEntity.sleepName + "+" + foodOrSportName;
        } else if ("D01804".equals(foodOrSportType)) {
            mainBringEntity.sportKcal = CalCommonUtil.doAdd(foodAllKcal, mainBringEntity.sportKcal, 2);
            mainBringEntity.sportName = mainBringEntity.sportName + "+" + foodOrSportName;
        }
    }

    /**
     * Builds the upload payload from the same rows that doGetUserCollection reads. D01804 rows go
     * to the sport list, other rows except D01806 go to the food list, and the four collection
     * lists are taken from mainBringEntity as they stand.
     */
    public static ApiAddPlanEntity doSubmitReadDoPlan(String userId, String userPlanId, String day, MainBringEntity mainBringEntity) {
        ApiAddPlanEntity api = new ApiAddPlanEntity();
        List<ApiImplementationPlaneEntity> implementaionEntities = new ArrayList<ApiImplementationPlaneEntity>();
        List<ApiImplementationPlaneEntity> sportImpListEntitys = new ArrayList<ApiImplementationPlaneEntity>();
        // The same filter as in doGetUserCollection: spare "D00802" and the date part of
        // startTime.
        List<TableDoPlanyEntity> local = new Select().from(TableDoPlanyEntity.class).where(" userId = ? and userPlanId = ? and spare = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId, userPlanId, "D00802", day).execute();
        if (local != null && local.size() > 0) {
            for (int i = 0; i < local.size(); i++) {
                TableDoPlanyEntity doPlanyEntity = local.get(i);
                ApiImplementationPlaneEntity entity = new ApiImplementationPlaneEntity();
                String foodAllKcal = doPlanyEntity.allKcal;
                entity.setFoodKcal(foodAllKcal);

                String startTime = doPlanyEntity.startTime;
                entity.setStartTime(startTime);

                String endTime = doPlanyEntity.endTime;
                entity.setEndTime(endTime);

                String lastTime = doPlanyEntity.lastTime;
                entity.setLastTime(lastTime);

                String planeType = doPlanyEntity.planeType;
                entity.setPlaneType(planeType);

                String foodOrSportType = doPlanyEntity.question;
                entity.setQuestion(foodOrSportType);

                String foodOrSportName = doPlanyEntity.content;
                entity.setContent(foodOrSportName);

                String foodOrSportWeight = doPlanyEntity.weight;
                entity.setWeight(foodOrSportWeight);

                String foodOrSportIcon = doPlanyEntity.icon;
                // The icon travels in spareTwo and the food or sport id in active; food rows also
                // carry the id in description.
                entity.setSpareTwo(foodOrSportIcon);

                String foodOrSportId = doPlanyEntity.foodId;
                entity.setActive(foodOrSportId);

                String spareThree = doPlanyEntity.spareThree;
                entity.setSpareThree(spareThree);
                String spareFive = doPlanyEntity.spareFive;
                entity.setSpareFive(spareFive);
                String spareSix = doPlanyEntity.spaerSix;
                entity.setSpaerSeven(spareSix);
                String spreSeven = doPlanyEntity.spaerSeven;
                entity.setSpaerSix(spreSeven);

                String spreEight = doPlanyEntity.spareEight;
                entity.setSpareEight(spreEight);
                entity.setUserId(userId);
                entity.setUserPlaneId(userPlanId);
                entity.setSpare("D00802");

                // D01806 rows are left out of both lists, as they are in doGetUserCollection.
                if ("D01806".equals(foodOrSportType)) {
                    continue;
                } else if ("D01804".equals(foodOrSportType)) {
                    entity.setActive(foodOrSportId);
                    sportImpListEntitys.add(entity);
                } else {
                    entity.setDescription(foodOrSportId);
                    implementaionEntities.add(entity);
                }
            }
        }
        ApiAddPlanEntity addPlanEntity = new ApiAddPlanEntity();
        addPlanEntity.setFoodPlanEntities(implementaionEntities);
        addPlanEntity.setSportPlanEntities(sportImpListEntitys);
        addPlanEntity.setUserId(userId);
        addPlanEntity.setUserplaneId(userPlanId);
        // The payload's day is the literal "1"; the day argument only filters the query.
        addPlanEntity.setDay("1");

        addPlanEntity.setBreakfastCollectionEntityList(mainBringEntity.apiBreakfastPostList);
        addPlanEntity.setLunchCollectionEntityList(mainBringEntity.apiLunchPostList);
        addPlanEntity.setSleepCollectionEntityList(mainBringEntity.apiSleepPostList);
        addPlanEntity.setSportCollectionEntityList(mainBringEntity.apiSportPostList);
        // The post time is the phone's current time, not the time the rows were saved.
        addPlanEntity.setPhonePostTime(DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss"));
        return addPlanEntity;
    }

    /**
     * Clears survey id lists. A null or empty day clears all ten keys for both days, day "1" works
     * on the OneDay keys, and any other day value works on the TwoDay keys.
     */
    public static void deletSurveyShare(Context context, String day, String type) {
        SPUtil spUtil = new SPUtil(context);
        if (day == null || "".equals(day)) {
            spUtil.setValue("surveyOneDayBreakfastChangeFoodId", null);
            spUtil.setValue("surveyTwoDayBreakfastChangeFoodId", null);
            spUtil.setValue("surveyOneDayLunchChangeFoodId", null);
            spUtil.setValue("surveyTwoDayLunchChangeFoodId", null);
            spUtil.setValue("surveyOneDaySleepChangeFoodId", null);
            spUtil.setValue("surveyTwoDaySleepChangeFoodId", null);
            spUtil.setValue("surveyOneDayEveryChangeFoodId", null);
            spUtil.setValue("surveyTwoDayEveryChangeFoodId", null);
            spUtil.setValue("surveyOneDaySportChangeFoodId", null);
            spUtil.setValue("surveyTwoDaySportChangeFoodId", null);

        } else if ("1".equals(day)) {
            // Within the chosen day, a null or empty type clears all five keys, a known type code
            // clears one key, and an unknown code clears none.
            if (type == null || "".equals(type)) {
                spUtil.setValue("surveyOneDayBreakfastChangeFoodId", null);
                spUtil.setValue("surveyOneDayLunchChangeFoodId", null);
                spUtil.setValue("surveyOneDaySleepChangeFoodId", null);
                spUtil.setValue("surveyOneDaySportChangeFoodId", null);
                spUtil.setValue("surveyOneDayEveryChangeFoodId", null);
            } else {
                if ("D01801".equals(type)) {
                    spUtil.setValue("surveyOneDayBreakfastChangeFoodId", null);
                } else if ("D01802".equals(type)) {
                    spUtil.setValue("surveyOneDayLunchChangeFoodId", null);
                } else if ("D01803".equals(type)) {
                    spUtil.setValue("surveyOneDaySleepChangeFoodId", null);
                } else if ("D01804".equals(type)) {
                    spUtil.setValue("surveyOneDaySportChangeFoodId", null);
                } else if ("D01806".equals(type)) {
                    spUtil.setValue("surveyOneDayEveryChangeFoodId", null);
                }
            }
        } else {
            if (type == null || "".equals(type)) {
                spUtil.setValue("surveyTwoDayBreakfastChangeFoodId", null);
                spUtil.setValue("surveyTwoDayLunchChangeFoodId", null);
                spUtil.setValue("surveyTwoDaySleepChangeFoodId", null);
                spUtil.setValue("surveyTwoDaySportChangeFoodId", null);
                spUtil.setValue("surveyTwoDayEveryChangeFoodId", null);
            } else {
                if ("D01801".equals(type)) {
                    spUtil.setValue("surveyTwoDayBreakfastChangeFoodId", null);
                } else if ("D01802".equals(type)) {
                    spUtil.setValue("surveyTwoDayLunchChangeFoodId", null);
                } else if ("D01803".equals(type)) {
                    spUtil.setValue("surveyTwoDaySleepChangeFoodId", null);
                } else if ("D01804".equals(type)) {
                    spUtil.setValue("surveyTwoDaySportChangeFoodId", null);
                } else if ("D01806".equals(type)) {
                    spUtil.setValue("surveyTwoDayEveryChangeFoodId", null);
                }
            }
        }
    }

    /**
     * Appends an id to the survey list chosen by type and day: day "1" picks a OneDay key and any
     * other value a TwoDay key.
     */
    public static void doChangSurveyId(Context context, String type, String day, String foodOrSportId) {
        SPUtil spUtil = new SPUtil(context);
        String key = "";
        if ("1".equals(day)) {
            if ("D01804".equals(type)) {
                key = "surveyOneDaySportChangeFoodId";
            } else if ("D01806".equals(type)) {
                key = "surveyOneDayEveryChangeFoodId";
            } else if ("D01801".equals(type)) {
                key = "surveyOneDayBreakfastChangeFoodId";
            } else if ("D01802".equals(type)) {
                key = "surveyOneDayLunchChangeFoodId";
            } else if ("D01803".equals(type)) {
                key = "surveyOneDaySleepChangeFoodId";
            }
        } else {
            if ("D01804".equals(type)) {
                key = "surveyTwoDaySportChangeFoodId";
            } else if ("D01806".equals(type)) {
                key = "surveyTwoDayEveryChangeFoodId";
            } else if ("D01801".equals(type)) {
                key = "surveyTwoDayBreakfastChangeFoodId";
            } else if ("D01802".equals(type)) {
                key = "surveyTwoDayLunchChangeFoodId";
            } else if ("D01803".equals(type)) {
                key = "surveyTwoDaySleepChangeFoodId";
            }
        }
        // A stored non-empty list is extended with a comma: stored "5" plus id "9" gives "5,9".
        // Duplicates are not checked, so adding "9" again gives "5,9,9".
        String foodOrSportIds = spUtil.getValue(key, null);
        if (foodOrSportIds != null && !"".equals(foodOrSportIds)) {
            foodOrSportId = foodOrSportIds + "," + foodOrSportId;
        }
        spUtil.setValue(key, foodOrSportId);
    }

    /**
     * Follows the same rules as the per-day branches of deletSurveyShare, for the do-plan keys: a
     * null or empty type clears all five, a known code clears one, and an unknown code clears
     * none.
     */
    public static void deletDoPlanShare(Context context, String type) {
        SPUtil spUtil = new SPUtil(context);

        if (type == null || "".equals(type)) {
            spUtil.setValue("doplaneBreakfastChangeFoodId", null);
            spUtil.setValue("doplaneLunchChangeFoodId", null);
            spUtil.setValue("doplaneSleepChangeFoodId", null);
            spUtil.setValue("doplaneChangeEveryDayId", null);
            spUtil.setValue("doplaneChangeSportId", null);
        } else {
            if ("D01801".equals(type)) {
                spUtil.setValue("doplaneBreakfastChangeFoodId", null);
            } else if ("D01802".equals(type)) {
                spUtil.setValue("doplaneLunchChangeFoodId", null);
            } else if ("D01803".equals(type)) {
                spUtil.setValue("doplaneSleepChangeFoodId", null);
            } else if ("D01804".equals(type)) {
                spUtil.setValue("doplaneChangeSportId", null);
            } else if ("D01806".equals(type)) {
                spUtil.setValue("doplaneChangeEveryDayId", null);
            }
        }
    }


    /**
     * Appends an id to the do-plan list of the given type, joined by commas as in doChangSurveyId;
     * saveCollectionToImplement calls it once per saved row.
     */
    public static void doChangDoPlaneFoodOrSportId(Context context, String foodOrSportId, String type) {
        SPUtil spUtil = new SPUtil(context);
        String key = "";

        if ("D01804".equals(type)) {
            key = "doplaneChangeSportId";
        } else if ("D01806".equals(type)) {
            key = "doplaneChangeEveryDayId";
        } else if ("D01801".equals(type)) {
            key = "doplaneBreakfastChangeFoodId";
        } else if ("D01802".equals(type)) {
            key = "doplaneLunchChangeFoodId";
        } else if ("D01803".equals(type)) {
            key = "doplaneSleepChangeFoodId";
        }
        // With nothing stored, the list becomes the id alone; with "3" stored and id "8", it
        // becomes "3,8".
        String planeId = spUtil.getValue(key, null);
        if (planeId != null && !"".equals(planeId)) {
            planeId = planeId + "," + foodOrSportId;
        } else {
            planeId = foodOrSportId;
        }
        spUtil.setValue(key, planeId);
    }

    /**
     * Increments spareTwo in t_food once per comma-separated id. A repeated id counts each time,
     * so "4,4" adds 2, and a row whose spareTwo is NULL stays NULL because NULL + 1 is NULL in
     * SQLite.
     */
    public static void updateFoodCount(String foodId) {
        if (foodId == null || "".equals(foodId)) {
            return;
        }
        // split drops trailing empty parts, so "4," gives the single id "4".
        String[] idsArray = foodId.split(",");
        try {
            ActiveAndroid.beginTransaction();
            for (int i = 0; i < idsArray.length; i++) {
                String id = idsArray[i];
                String sql = "update t_food set spareTwo = spareTwo + 1 where foodId = ?";
                ActiveAndroid.execSQL(sql, new Object[]{id});
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return, so the transaction is always ended.
            return;
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Works like updateFoodCount, but on t_sport rows matched by sportId.
     */
    public static void updateSportCount(String sportId) {
        if (sportId == null || "".equals(sportId)) {
            return;
        }
        // A repeated id is counted each time, so "6,6" raises that row's spareTwo by 2.
        String[] idsArray = sportId.split(",");
        try {
            ActiveAndroid.beginTransaction();
            for (int i = 0; i < idsArray.length; i++) {
                String id = idsArray[i];
                String sql = "update t_sport set spareTwo = spareTwo + 1 where sportId = ?";
                ActiveAndroid.execSQL(sql, new Object[]{id});
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();
        }
    }
}
