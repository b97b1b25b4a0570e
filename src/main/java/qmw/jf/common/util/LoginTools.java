/*
 * Copies the user data returned after login (ApiUserEntity) into local ActiveAndroid tables and
 * SPUtil preferences. initData is the guarded entry point: it runs only when the monitor table is
 * empty and state is true, and then loads monitor rows, the target, conclusions and collections.
 * The plan and survey loaders are public and separate. They first read SPUtil strings of ids that
 * record local edits, then delete a meal's or type's rows when no edit is recorded. Each server
 * record then passes through getSql or getSurveySql, which decides whether to save it. Most
 * loaders wrap their loop in one ActiveAndroid transaction.
 */
package qmw.jf.common.util;

import android.content.Context;

import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiNourishingEntity;
import com.eltevex.health.api.entity.ApiSportResultEntity;
import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;

import java.util.List;

import qmw.jf.entity.TableCollectionEntity;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableMonitorEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.MonitorEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;

/**
 * 登录后存储基本数据到本地
 *
 */

public class LoginTools {

    /**
     * Entry point after login. A null userEntity returns at once. Otherwise the monitor table's
     * row count decides whether anything is loaded. A later call becomes a no-op only once
     * initMonitorData has written at least one monitor row. If the server's monitor list is empty,
     * the table stays empty, and the next call loads the target, conclusions and collections
     * again.
     */
    public static void initData(ApiUserEntity userEntity,Context base,boolean state){
        if (userEntity==null){
            return;
        }

        // count() runs over the whole table with no user filter, so any existing monitor row
        // blocks the load.
        int count = new Select().from(TableMonitorEntity.class).count();
        boolean isInsert = count == 0;
        // Both conditions are required: with state false nothing is written, even when the table
        // is empty.
        if (isInsert &&state) {
            //本地监测表为空时才存入，以防重复添加数据
            initMonitorData(userEntity, base);//监测表数据
            initTargetByUserId(userEntity,base);//初始目标
            initConclusionData(userEntity,base);//初始化结论数据
            initUserCollectionByUserId(userEntity);
        }}


    /**
     * 初始化方案执行数据
     * @param userEntity
     */
    public static void initPlaneByUserId(ApiUserEntity userEntity,Context base,String isPlane) {
        // Rebuilds plan-execution rows. Only when isPlane is "D00802" does it read the local-edit
        // strings, delete unedited types and call getSql. getSql is the only place a row is saved
        // here, so any other isPlane value builds the entities but saves none. A null isPlane or
        // null userEntity throws a NullPointerException before any transaction starts.
        List<ApiImplementationPlaneEntity> apiImplementationPlaneEntityList = userEntity.getPlanEntityList();
        // A null or empty plan list means nothing is read, deleted or saved.
        if (apiImplementationPlaneEntityList!=null&&apiImplementationPlaneEntityList.size()>0){
            SPUtil sputil = new SPUtil(base);
            // These start empty and stay empty unless isPlane is "D00802". In that case getValue
            // may return null, the default passed, and later steps treat null and empty the same.
            String surveyOneDayBreakfastFoodIdArray = "";
            String surveyOneDayLunchFoodIdArray = "";
            String surveyOneDaySleepFoodIdArray = "";
            String surveyOneDaySportIdArray = "";
            String surveyOneDayEveryDayIdArray = "";
            if (isPlane.equals("D00802")){
                // Each key holds a string of ids that getSql tests with contains. A null or empty
                // value means no local change is recorded for that meal or type.
                surveyOneDayBreakfastFoodIdArray = sputil.getValue("doplaneBreakfastChangeFoodId", null);
                surveyOneDayLunchFoodIdArray = sputil.getValue("doplaneLunchChangeFoodId", null);
                surveyOneDaySleepFoodIdArray = sputil.getValue("doplaneSleepChangeFoodId", null);
                surveyOneDaySportIdArray = sputil.getValue("doplaneChangeSportId", null);
                surveyOneDayEveryDayIdArray = sputil.getValue("doplaneChangeEveryDayId", null);
            }
            // One transaction spans both the deletes and the saves. setTransactionSuccessful is
            // reached only after the loop finishes, so an exception anywhere rolls all of them
            // back.
            ActiveAndroid.beginTransaction();
            try {
                if (isPlane.equals("D00802")){
                    //删除本地数据表中每餐数据
                    deleteBySqlAndType(surveyOneDayBreakfastFoodIdArray,"D01801",isPlane);
                    deleteBySqlAndType(surveyOneDayLunchFoodIdArray,"D01802",isPlane);
                    deleteBySqlAndType(surveyOneDaySleepFoodIdArray,"D01803",isPlane);
                    deleteBySqlAndType(surveyOneDaySportIdArray,"D01804",isPlane);
                    deleteBySqlAndType(surveyOneDayEveryDayIdArray,"D01806",isPlane);
                }
                for (int i =0;i<apiImplementationPlaneEntityList.size();i++){
                    ApiImplementationPlaneEntity apiImplementationPlaneEntiy = apiImplementationPlaneEntityList.get(i);
                    String allKcal = apiImplementationPlaneEntiy.getFoodKcal();//实施方案的总热量
                    String startTime = apiImplementationPlaneEntiy.getStartTime();//开始时间
                    String endTime = apiImplementationPlaneEntiy.getEndTime();//结束时间
                    String lastTime = apiImplementationPlaneEntiy.getLastTime();//持续时间(minutes)，后台返回
                    String planeType = apiImplementationPlaneEntiy.getPlaneType();//方案类型 饮食运动
                    String question = apiImplementationPlaneEntiy.getQuestion();//记录问题种类
                    String content = apiImplementationPlaneEntiy.getContent();//食物，运动名称
                    String weight = apiImplementationPlaneEntiy.getWeight();//食物重量
                    String icon = apiImplementationPlaneEntiy.getSpareTwo();//食物图片
                    String foodId = apiImplementationPlaneEntiy.getDescription();//食物 运动ID
                    String active = apiImplementationPlaneEntiy.getActive();//运动ID（每日方案）
                    String planId = apiImplementationPlaneEntiy.getUserPlaneId();//方案ID
                    String userPlanId = apiImplementationPlaneEntiy.getSpare();
                    String userId = apiImplementationPlaneEntiy.getUserId();
                    String carbohydrateStatus = apiImplementationPlaneEntiy.getCarbohydrateStatus();//碳水预警
                    String fatStatus = apiImplementationPlaneEntiy.getFatStatus();//脂肪预警
                    String proteideStatus = apiImplementationPlaneEntiy.getProteideStatus();//蛋白质预警
                    String dietaryfiberStatus = apiImplementationPlaneEntiy.getDietaryfiberStatus();//膳食纤维预警
                    String cholesterolStatus = apiImplementationPlaneEntiy.getCholesterolStatus();//胆固预警
                    String collectionCode = apiImplementationPlaneEntiy.getSpareThree();//运动code
                    String spareFive = apiImplementationPlaneEntiy.getSpareFive();//运动 运动icon（每日方案）
                    String measureId = apiImplementationPlaneEntiy.getSpaerSeven();//重量ID
                    String units = apiImplementationPlaneEntiy.getSpaerSix();//运动时间（服务端添加字段（不带单位值：如70.0））
                    String spareEight = apiImplementationPlaneEntiy.getSpareEight();//重量
                    TableDoPlanyEntity tableDoPlanyEntity = new TableDoPlanyEntity();
                    tableDoPlanyEntity.allKcal = allKcal;
                    tableDoPlanyEntity.startTime = startTime;
                    tableDoPlanyEntity.endTime = endTime;
                    tableDoPlanyEntity.lastTime = lastTime;
                    tableDoPlanyEntity.planeType = planeType;
                    tableDoPlanyEntity.question = question;
                    tableDoPlanyEntity.content = content;
                    tableDoPlanyEntity.weight = weight;
                    tableDoPlanyEntity.icon = icon;
                    tableDoPlanyEntity.userId = userId;
                    // The userPlanId column takes getUserPlaneId, while getSpare goes into the
                    // spare column. Note that deleteBySqlAndType and getSql match the spare column
                    // against isPlane, not against this value.
                    tableDoPlanyEntity.userPlanId = planId;

                    tableDoPlanyEntity.carbohydrateStatus = carbohydrateStatus;
                    tableDoPlanyEntity.fatStatus = fatStatus;
                    tableDoPlanyEntity.proteideStatus = proteideStatus;
                    tableDoPlanyEntity.dietaryfiberStatus = dietaryfiberStatus;
                    tableDoPlanyEntity.cholesterolStatus = cholesterolStatus;

                    tableDoPlanyEntity.spareThree = collectionCode;
                    tableDoPlanyEntity.spareFive = spareFive;
                    // The getter names cross here: spaerSix receives getSpaerSeven and spaerSeven
                    // receives getSpaerSix. initBeforePlaneByUserId uses the same crossing, so
                    // both loaders fill the same columns.
                    tableDoPlanyEntity.spaerSix = measureId;
                    tableDoPlanyEntity.spaerSeven = units;
                    tableDoPlanyEntity.spare = userPlanId;
                    tableDoPlanyEntity.spareEight = spareEight;
                    // "D02001" rows take their id from getActive and all others from
                    // getDescription. The same value is later passed to getSql as the id to look
                    // up, so the stored foodId and the looked-up id always agree.
                    if ("D02001".equals(planeType)){
                        tableDoPlanyEntity.foodId = active;
                    }else {
                        tableDoPlanyEntity.foodId = foodId;
                    }
                    // For "D02001" rows, question "D01804" is checked against the sport-id string
                    // and any other question against the every-day string. For other plane types,
                    // "D01801" uses the breakfast string, "D01802" the lunch string, and
                    // everything else the sleep string.
                    if ("D02001".equals(planeType)){
                        //有运动或者每天项目，直接保存至数据库，方案执行中查询一遍运动操作
                        if (isPlane.equals("D00802")) {
                            if ("D01804".equals(question)) {
                                getSql(question,surveyOneDaySportIdArray,active,isPlane,tableDoPlanyEntity);
                            }else {
                                getSql(question,surveyOneDayEveryDayIdArray,active,isPlane,tableDoPlanyEntity);
                            }
                        }
                    }else{
                        //饮食操作查询一遍是否在实施方案中更改了饮食数据
                        if (isPlane.equals("D00802")){
                            if ("D01801".equals(question)){
                                getSql(question,surveyOneDayBreakfastFoodIdArray,foodId,isPlane,tableDoPlanyEntity);
                            }else if ("D01802".equals(question)){
                                getSql(question,surveyOneDayLunchFoodIdArray,foodId,isPlane,tableDoPlanyEntity);

                            }else {
                                getSql(question,surveyOneDaySleepFoodIdArray,foodId,isPlane,tableDoPlanyEntity);
                            }
                        }
                    }
                }
                // Reached only when the loop ended without an exception. The catch only prints the
                // stack trace, so callers get no error signal, just missing rows.
                ActiveAndroid.setTransactionSuccessful();
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
    }

    /**
     * 初始化方案执行数据
     * @param userEntity
     */
    public static void initBeforePlaneByUserId(ApiUserEntity userEntity) {
        // Uses the same entity mapping as initPlaneByUserId, but saves unconditionally. There is
        // no SPUtil lookup, no deletion and no getSql check, and nothing here removes rows stored
        // by an earlier call. A null userEntity throws before the transaction begins.
        List<ApiImplementationPlaneEntity> apiImplementationPlaneEntityList = userEntity.getPlanEntityList();
        if (apiImplementationPlaneEntityList!=null&&apiImplementationPlaneEntityList.size()>0){
            // All saves share one transaction. Because setTransactionSuccessful sits inside try,
            // one failing record discards every row from this call.
            ActiveAndroid.beginTransaction();
            try {
                for (int i =0;i<apiImplementationPlaneEntityList.size();i++){
                    ApiImplementationPlaneEntity apiImplementationPlaneEntiy = apiImplementationPlaneEntityList.get(i);
                    String allKcal = apiImplementationPlaneEntiy.getFoodKcal();//实施方案的总热量
                    String startTime = apiImplementationPlaneEntiy.getStartTime();//开始时间
                    String endTime = apiImplementationPlaneEntiy.getEndTime();//结束时间
                    String lastTime = apiImplementationPlaneEntiy.getLastTime();//持续时间(minutes)，后台返回
                    String planeType = apiImplementationPlaneEntiy.getPlaneType();//方案类型 饮食运动
                    String question = apiImplementationPlaneEntiy.getQuestion();//记录问题种类
                    String content = apiImplementationPlaneEntiy.getContent();//食物，运动名称
                    String weight = apiImplementationPlaneEntiy.getWeight();//食物重量
                    String icon = apiImplementationPlaneEntiy.getSpareTwo();//食物图片
                    String foodId = apiImplementationPlaneEntiy.getDescription();//食物 运动ID
                    String active = apiImplementationPlaneEntiy.getActive();//运动ID（每日方案）
                    String planId = apiImplementationPlaneEntiy.getUserPlaneId();//方案ID
                    String userPlanId = apiImplementationPlaneEntiy.getSpare();
                    String userId = apiImplementationPlaneEntiy.getUserId();
                    String carbohydrateStatus = apiImplementationPlaneEntiy.getCarbohydrateStatus();//碳水预警
                    String fatStatus = apiImplementationPlaneEntiy.getFatStatus();//脂肪预警
                    String proteideStatus = apiImplementationPlaneEntiy.getProteideStatus();//蛋白质预警
                    String dietaryfiberStatus = apiImplementationPlaneEntiy.getDietaryfiberStatus();//膳食纤维预警
                    String cholesterolStatus = apiImplementationPlaneEntiy.getCholesterolStatus();//胆固预警
                    String collectionCode = apiImplementationPlaneEntiy.getSpareThree();//运动code
                    String spareFive = apiImplementationPlaneEntiy.getSpareFive();//运动 运动icon（每日方案）
                    String measureId = apiImplementationPlaneEntiy.getSpaerSeven();//重量ID
                    String units = apiImplementationPlaneEntiy.getSpaerSix();//运动时间（服务端添加字段（不带单位值：如70.0））
                    String spareEight = apiImplementationPlaneEntiy.getSpareEight();//重量
                    TableDoPlanyEntity tableDoPlanyEntity = new TableDoPlanyEntity();
                    tableDoPlanyEntity.allKcal = allKcal;
                    tableDoPlanyEntity.startTime = startTime;
                    tableDoPlanyEntity.endTime = endTime;
                    tableDoPlanyEntity.lastTime = lastTime;
                    tableDoPlanyEntity.planeType = planeType;
                    tableDoPlanyEntity.question = question;
                    tableDoPlanyEntity.content = content;
                    tableDoPlanyEntity.weight = weight;
                    tableDoPlanyEntity.icon = icon;
                    tableDoPlanyEntity.userId = userId;
                    tableDoPlanyEntity.userPlanId = planId;

                    tableDoPlanyEntity.carbohydrateStatus = carbohydrateStatus;
                    tableDoPlanyEntity.fatStatus = fatStatus;
                    tableDoPlanyEntity.proteideStatus = proteideStatus;
                    tableDoPlanyEntity.dietaryfiberStatus = dietaryfiberStatus;
                    tableDoPlanyEntity.cholesterolStatus = cholesterolStatus;

                    tableDoPlanyEntity.spareThree = collectionCode;
                    tableDoPlanyEntity.spareFive = spareFive;
                    tableDoPlanyEntity.spaerSix = measureId;
                    tableDoPlanyEntity.spaerSeven = units;
                    tableDoPlanyEntity.spare = userPlanId;
                    tableDoPlanyEntity.spareEight = spareEight;
                    if ("D02001".equals(planeType)){
                        tableDoPlanyEntity.foodId = active;
                    }else {
                        tableDoPlanyEntity.foodId = foodId;
                    }
                    // Every record is saved, whatever its planeType or question.
                    tableDoPlanyEntity.save();

                }
                ActiveAndroid.setTransactionSuccessful();
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
    }

    //删除本地数据表中每餐数据
    private static void deleteBySqlAndType(String surveyDayDataArray,String Question,String isPlane) {
        // Deletes only when the id string is null or empty, meaning no local change is recorded. A
        // non-empty string leaves the rows in place for getSql to handle per record. It opens no
        // transaction of its own and relies on the one its caller opened.
        if (surveyDayDataArray==null||"".equals(surveyDayDataArray)){
            try {
                // The spare column is compared with isPlane. Errors are printed and swallowed, so
                // the caller's loop continues and its transaction can still commit.
                new Delete().from(TableDoPlanyEntity.class).where(" spare = ? and question = ?",isPlane,Question).execute();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //方案执行饮食查询
    private static void getSql(String question,String doPlanDataArray,String activeOrFoodId,String isPlane,TableDoPlanyEntity tableDoPlanyEntity){
        // Decides the fate of one server row. A null or empty string means save it. If the string
        // does not contain the id, rows with the same foodId, spare equal to isPlane and the same
        // question are deleted first, then the row is saved. If the string does contain the id,
        // nothing happens and the local row is kept. Example: with "12,55", id "55" saves nothing,
        // while id "70" deletes the old row for 70 and saves the new one.
        if (doPlanDataArray==null||"".equals(doPlanDataArray)){
            //没有数据，直接添加
            tableDoPlanyEntity.save();
        }else {
            //有数据，则判断本地数据库里面的每餐数据跟当前的操作的比较，如果有此数据则为编辑操作，否则为新添加
            if (!doPlanDataArray.contains(activeOrFoodId)){
                //如果为编辑操作，删除之前的那条数据，然后添加
                new Delete().from(TableDoPlanyEntity.class).where(" foodId = ? and spare = ? and question = ?",activeOrFoodId,isPlane,question).execute();
                // Saving after the delete leaves one row for this id in place of the old one. A
                // null activeOrFoodId makes contains throw, which the caller's catch turns into a
                // rollback.
                tableDoPlanyEntity.save();
            }
        }
    }

    /**
     * 存入调查问卷一二天饮食数据
     * @param userEntity
     */
    public static void initSurveyFoodData(ApiUserEntity userEntity,Context base) {
        // Reads six keys, three meals for each of day 1 and day 2. It clears the survey rows of
        // any meal with no recorded ids, then hands all six strings to initNouringData. Each
        // delete commits in its own transaction before initNouringData opens another, so the
        // deletes stay even if loading later fails.
        SPUtil sputil = new SPUtil(base);

        String surveyOneDayBreakfastFoodIdArray = sputil.getValue("surveyOneDayBreakfastChangeFoodId", null);
        // The third argument is the surveyDay column value. initNouringData sends records whose
        // day is "1" to the day-one strings and any other day to day two, so these deletes and
        // those lookups use the same split.
        deleteSurvyByDayAndType(surveyOneDayBreakfastFoodIdArray,"D01801","1");///1,代表第一天

        String surveyOneDayLunchFoodIdArray = sputil.getValue("surveyOneDayLunchChangeFoodId", null);
        deleteSurvyByDayAndType(surveyOneDayLunchFoodIdArray,"D01802","1");

        String surveyOneDaySleepFoodIdArray = sputil.getValue("surveyOneDaySleepChangeFoodId", null);
        deleteSurvyByDayAndType(surveyOneDaySleepFoodIdArray,"D01803","1");

        String surveyTwoDayBreakfastFoodIdArray = sputil.getValue("surveyTwoDayBreakfastChangeFoodId", null);
        deleteSurvyByDayAndType(surveyTwoDayBreakfastFoodIdArray,"D01801","2");///2,代表第二天

        String surveyTwoDayLunchFoodIdArray = sputil.getValue("surveyTwoDayLunchChangeFoodId", null);
        deleteSurvyByDayAndType(surveyTwoDayLunchFoodIdArray,"D01802","2");

        String surveyTwoDaySleepFoodIdArray = sputil.getValue("surveyTwoDaySleepChangeFoodId", null);
        deleteSurvyByDayAndType(surveyTwoDaySleepFoodIdArray,"D01803","2");

        // The same strings used to decide the deletes are passed on, so a meal that was just
        // cleared (its string is empty) has every server record saved back.
        initNouringData(userEntity,
                surveyOneDayBreakfastFoodIdArray,
                surveyOneDayLunchFoodIdArray,
                surveyOneDaySleepFoodIdArray,
                surveyTwoDayBreakfastFoodIdArray,
                surveyTwoDayLunchFoodIdArray,
                surveyTwoDaySleepFoodIdArray);

    }

    /**
     * 存入调查问卷一二天运动数据
     * @param userEntity
     */
    public static void initSurveySportData(ApiUserEntity userEntity,Context base) {
        // The sport counterpart covers types "D01804" and "D01806" for days 1 and 2. The key names
        // end in ChangeFoodId even though they hold sport and every-day ids, and they must match
        // whatever code writes these preferences.
        SPUtil sputil = new SPUtil(base);
        String surveyOneDaySportIdArray = sputil.getValue("surveyOneDaySportChangeFoodId", null);
        deleteSurvyByDayAndType(surveyOneDaySportIdArray,"D01804","1");
        String surveyOneDayEveryDayIdArray = sputil.getValue("surveyOneDayEveryChangeFoodId", null);
        deleteSurvyByDayAndType(surveyOneDayEveryDayIdArray,"D01806","1");

        String surveyTwoDaySportIdArray = sputil.getValue("surveyTwoDaySportChangeFoodId", null);
        deleteSurvyByDayAndType(surveyTwoDaySportIdArray,"D01804","2");
        String surveyTwoDayEveryDayIdArray = sputil.getValue("surveyTwoDayEveryChangeFoodId", null);
        deleteSurvyByDayAndType(surveyTwoDayEveryDayIdArray,"D01806","2");

        // The four strings go to initSportData in the order day-one sport, day-one every-day,
        // day-two sport, day-two every-day, matching its parameter list.
        initSportData(userEntity,
                surveyOneDaySportIdArray,
                surveyOneDayEveryDayIdArray,
                surveyTwoDaySportIdArray,
                surveyTwoDayEveryDayIdArray);

    }

    //删除本地数据表中每天数据
    private static void deleteSurvyByDayAndType(String surveyDayDataArray,String surveyType,String surveyDay) {
        // Removes every TableSurveyEntity of that type and day, but only when the id string is
        // null or empty. The transaction begins inside try and is marked successful in finally, so
        // it commits whether or not the delete threw.
        if (surveyDayDataArray==null||"".equals(surveyDayDataArray)){
            try {
                ActiveAndroid.beginTransaction();
                new Delete().from(TableSurveyEntity.class).where(" surveyType = ? and surveyDay = ?",surveyType,surveyDay).execute();
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
    }

    /**
     * Saves the diet-survey records from getSurveyNouringEntityList, routing each through
     * getSurveySql with the string for its day and meal. A record whose question is not "D01801",
     * "D01802" or "D01803" builds an entity that is never saved. There is no catch block. An
     * exception propagates to the caller, but finally still marks the transaction successful, so
     * rows saved before the failure are committed.
     */
    private static void initNouringData(ApiUserEntity userEntity,
                                        String surveyOneDayBreakfastFoodIdArray,
                                        String surveyOneDayLunchFoodIdArray,
                                        String surveyOneDaySleepFoodIdArray,
                                        String surveyTwoDayBreakfastFoodIdArray,
                                        String surveyTwoDayLunchFoodIdArray,
                                        String surveyTwoDaySleepFoodIdArray
    ) {

        List<ApiNourishingEntity> apiNourishingEntityList = userEntity.getSurveyNouringEntityList();
        if (apiNourishingEntityList!=null&&apiNourishingEntityList.size()>0){
            ActiveAndroid.beginTransaction();
            try {
                for (int i =0;i<apiNourishingEntityList.size();i++){
                    ApiNourishingEntity apiNourishingEntiy = apiNourishingEntityList.get(i);
                    // getTimer is split on the first space into a date part and a time part. Only
                    // the hour and minute of the time part are kept: a time part of 07:45:30 gives
                    // surveyTimer "07:45". A timer with no space, or no colon after it, throws
                    // ArrayIndexOutOfBoundsException.
                    String surveyDate = apiNourishingEntiy.getTimer().split(" ")[0];//时间
                    String surveyTimer = apiNourishingEntiy.getTimer().split(" ")[1].split(":")[0]+":"+apiNourishingEntiy.getTimer().split(" ")[1].split(":")[1];//时间
                    String surveyMeasure = apiNourishingEntiy.getWeight();//重量
                    String surveyFoodSportName = apiNourishingEntiy.getSpareTwo();//食物 运动名称
                    String surveyFoodSportId = apiNourishingEntiy.getDescription();//食物 运动ID
                    String surveyKcal = apiNourishingEntiy.getFoodKcal();//总热量
                    String surveyType = apiNourishingEntiy.getQuestion();//记录问题种类
                    // getSpare carries the survey day, "1" or otherwise, which chooses between the
                    // day-one and day-two strings below.
                    String surveyDay = apiNourishingEntiy.getSpare();//哪一天的调查问卷
                    String surveyUserId = apiNourishingEntiy.getUserInfoId();//用户ID
                    String surveryFoodSportIcon = apiNourishingEntiy.getSpareThree();//食物 运动icon

                    String carbohydrateStatusFood = apiNourishingEntiy.getCarbohydrateStatus();//碳水预警
                    String fatStatusFood = apiNourishingEntiy.getFatStatus();//脂肪预警
                    String proteideStatusFood = apiNourishingEntiy.getProteideStatus();//蛋白质预警
                    String dietaryfiberStatusFood = apiNourishingEntiy.getDietaryfiberStatus();//膳食纤维预警
                    String cholesterolStatusFood = apiNourishingEntiy.getCholesterolStatus();//胆固预警
                    String spareFour = apiNourishingEntiy.getSpareFour();//食物运动名称
                    String spareFive= apiNourishingEntiy.getSpareFive();//组合是的食物 运动icon
                    // getSpareSex holds the item's calories and is stored in foodOrSportKcal. The
                    // sport loader does not set that column.
                    String spareSex= apiNourishingEntiy.getSpareSex();//热量

                    TableSurveyEntity tableSurveyEntity = new TableSurveyEntity();
                    tableSurveyEntity.surveyDate = surveyDate;
                    tableSurveyEntity.surveyTimer = surveyTimer;
                    tableSurveyEntity.surveyMeasure = surveyMeasure;
                    // trim() throws on a null name, which ends the loop through the finally
                    // described above.
                    tableSurveyEntity.surveyFoodSportName = surveyFoodSportName.trim();
                    tableSurveyEntity.surveyFoodSportId = surveyFoodSportId;
                    tableSurveyEntity.surveyKcal = surveyKcal;
                    tableSurveyEntity.surveyType = surveyType;
                    tableSurveyEntity.surveyDay = surveyDay;
                    tableSurveyEntity.surveyUserId = surveyUserId;
                    tableSurveyEntity.surveryFoodSportIcon = surveryFoodSportIcon;

                    tableSurveyEntity.carbohydrateStatus = carbohydrateStatusFood;
                    tableSurveyEntity.fatStatus = fatStatusFood;
                    tableSurveyEntity.proteideStatus = proteideStatusFood;
                    tableSurveyEntity.dietaryfiberStatus = dietaryfiberStatusFood;
                    tableSurveyEntity.cholesterolStatus = cholesterolStatusFood;
                    tableSurveyEntity.spareFour = spareFour;
                    tableSurveyEntity.spareFive = spareFive;
                    tableSurveyEntity.foodOrSportKcal = spareSex;
                    // Any day value other than "1", including null, takes the day-two branch.
                    if ("1".equals(surveyDay)){
                        if ("D01801".equals(surveyType)){
                            //早餐
                            getSurveySql(surveyType,surveyDay,surveyOneDayBreakfastFoodIdArray,surveyFoodSportId,tableSurveyEntity);
                        }else if ("D01802".equals(surveyType)){
                            //午餐
                            getSurveySql(surveyType,surveyDay,surveyOneDayLunchFoodIdArray,surveyFoodSportId,tableSurveyEntity);

                        }else if ("D01803".equals(surveyType)){
                            //晚餐
                            getSurveySql(surveyType,surveyDay,surveyOneDaySleepFoodIdArray,surveyFoodSportId,tableSurveyEntity);
                        }
                    }else {
                        if ("D01801".equals(surveyType)){
                            //早餐
                            getSurveySql(surveyType,surveyDay,surveyTwoDayBreakfastFoodIdArray,surveyFoodSportId,tableSurveyEntity);
                        }else if ("D01802".equals(surveyType)){
                            //午餐
                            getSurveySql(surveyType,surveyDay,surveyTwoDayLunchFoodIdArray,surveyFoodSportId,tableSurveyEntity);

                        }else if ("D01803".equals(surveyType)){
                            //晚餐
                            getSurveySql(surveyType,surveyDay,surveyTwoDaySleepFoodIdArray,surveyFoodSportId,tableSurveyEntity);
                        }
                    }

                }
            } finally {
                // Runs even after an exception, so the records saved so far are kept rather than
                // rolled back.
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
    }

    //调查问卷饮食查询
    private static void getSurveySql(String question,String day,String doSurveyDataArray,String activeOrFoodId,TableSurveyEntity tableDoSurveyEntity){
        // Applies the same rule as getSql, but scoped by surveyType and surveyDay instead of
        // spare. A null or empty string means save. A string without the id means delete the
        // matching rows, then save. A string that contains the id means keep the local row.
        // Example: with "8,21", id "21" saves nothing, while id "30" deletes rows with
        // surveyFoodSportId 30 for that type and day, then saves.
        if (doSurveyDataArray==null||"".equals(doSurveyDataArray)){
            //没有数据，直接添加
            tableDoSurveyEntity.save();
        }else {
            //有数据，则判断本地数据库里面的每餐数据跟当前的操作的比较，如果有此数据则为编辑操作，否则为新添加
            if (!doSurveyDataArray.contains(activeOrFoodId)){
                //如果为编辑操作，删除之前的那条数据，然后添加
                new Delete().from(TableSurveyEntity.class).where(" surveyFoodSportId = ? and surveyType = ? and surveyDay = ?",activeOrFoodId,question,day).execute();
                // Only this branch and the empty-string branch write. When the id is already in
                // the string, the record is dropped.
                tableDoSurveyEntity.save();
            }
        }
    }

    /**
     * The sport version of initNouringData reads getSurveySportEntityList. Its timestamp comes
     * from getSportStartTime, its type from getSpareSex, its id from getActive and its measure
     * from getMinutes. Only types "D01804" and "D01806" are saved. Unlike the diet loader it
     * catches and prints exceptions, yet finally still marks the transaction successful. A failing
     * record therefore stops the loop, keeps earlier rows and skips later ones, with no error
     * reaching the caller.
     */
    private static void initSportData(ApiUserEntity userEntity,
                                      String surveyOneDaySportIdArray,
                                      String surveyOneDayEveryDayIdArray,
                                      String surveyTwoDaySportIdArray,
                                      String surveyTwoDayEveryDayIdArray
    ) {
        List<ApiSportResultEntity> apiSportResultEntityList = userEntity.getSurveySportEntityList();
        if (apiSportResultEntityList!=null&&apiSportResultEntityList.size()>0){
            ActiveAndroid.beginTransaction();
            try {
                for (int i =0;i<apiSportResultEntityList.size();i++){
                    ApiSportResultEntity apiSportResultEntity = apiSportResultEntityList.get(i);
                    // The start time is parsed the same way as the diet timer: date before the
                    // space, then hour and minute only. A time part of 18:05:00 gives "18:05".
                    String surveyDate = apiSportResultEntity.getSportStartTime().split(" ")[0];//时间
                    String surveyTimer = apiSportResultEntity.getSportStartTime().split(" ")[1].split(":")[0]+":"+apiSportResultEntity.getSportStartTime().split(" ")[1].split(":")[1];//时间
                    // Minutes go into surveyMeasure, the column the diet loader fills with weight.
                    String surveyMeasure = apiSportResultEntity.getMinutes();//时间
                    String surveyFoodSportName = apiSportResultEntity.getSpareTwo();//食物 运动名称
                    String surveyKcal = apiSportResultEntity.getSportKcal();//总热量
                    // The type code comes from getSpareSex here, not from a question getter, and
                    // it decides which id string is consulted.
                    String surveyType = apiSportResultEntity.getSpareSex();//记录问题种类
                    String surveyDay = apiSportResultEntity.getSpare();//哪一天的调查问卷
                    String surveyUserId = apiSportResultEntity.getUserInfoId();//用户ID
                    String surveyFoodSportId = apiSportResultEntity.getActive();//运动ID
                    String surveryFoodSportIcon = apiSportResultEntity.getSpareThree();//食物 运动icon
                    String spareFour = apiSportResultEntity.getSpareFour();//运动名称
                    String spareFive= apiSportResultEntity.getSpareFive();//运动 运动icon

                    TableSurveyEntity tableSurveyEntity = new TableSurveyEntity();
                    tableSurveyEntity.surveyDate = surveyDate;
                    tableSurveyEntity.surveyTimer = surveyTimer;
                    tableSurveyEntity.surveyFoodSportName = surveyFoodSportName.trim();
                    tableSurveyEntity.surveyFoodSportId = surveyFoodSportId;
                    tableSurveyEntity.surveyKcal = surveyKcal;
                    tableSurveyEntity.surveyType = surveyType;
                    tableSurveyEntity.surveyDay = surveyDay;
                    tableSurveyEntity.surveyUserId = surveyUserId;
                    tableSurveyEntity.surveryFoodSportIcon = surveryFoodSportIcon;

                    tableSurveyEntity.spareFour = spareFour;
                    tableSurveyEntity.spareFive = spareFive;

                    tableSurveyEntity.surveyMeasure = surveyMeasure;
                    // Day "1" uses the day-one strings and anything else the day-two strings,
                    // matching the deletes in initSurveySportData.
                    if ("1".equals(surveyDay)){

                        if ("D01804".equals(surveyType)){
                            //运动
                            getSurveySql(surveyType,surveyDay,surveyOneDaySportIdArray,surveyFoodSportId,tableSurveyEntity);
                        }else if ("D01806".equals(surveyType)){
                            //每天
                            getSurveySql(surveyType,surveyDay,surveyOneDayEveryDayIdArray,surveyFoodSportId,tableSurveyEntity);
                        }
                    }else {
                        if ("D01804".equals(surveyType)){
                            //运动
                            getSurveySql(surveyType,surveyDay,surveyTwoDaySportIdArray,surveyFoodSportId,tableSurveyEntity);
                        }else if ("D01806".equals(surveyType)){
                            //每天
                            getSurveySql(surveyType,surveyDay,surveyTwoDayEveryDayIdArray,surveyFoodSportId,tableSurveyEntity);
                        }
                    }

                }
            }catch (Exception e) {
                // Only printed, so the caller cannot tell a partial load from a full one.
                e.printStackTrace();
            } finally {
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
    }

    /**
     * 初始化结论数据
     * @param userEntity
     * @param context
     */
    private static void initConclusionData(ApiUserEntity userEntity,Context context) {
        // Copies each conclusion record field for field into TableConclusionEntity, with no lookup
        // or deletion of existing rows. Within this class it is called only from initData, so it
        // runs only when the monitor table was empty.
        List<ApiConclusionEntity> apiConclusionEntityList = userEntity.getConlcusionEntityList();
        if (apiConclusionEntityList!=null&&apiConclusionEntityList.size()>0){
            ActiveAndroid.beginTransaction();
            try {
                for (int i =0;i<apiConclusionEntityList.size();i++){
                    ApiConclusionEntity apiConclusionEntiy = apiConclusionEntityList.get(i);
                    String conclusitonDate = apiConclusionEntiy.getConclusitonDate();//结论日期 yyy-mm-dd
                    String conclusitionType = apiConclusionEntiy.getConclusitionType();//结论类型,结论类型（总结、方案、测量、设备、心得、结论、建议）（D01201：测量，D01202：设备，D01203：结论，D01204：总结，D01205：心得，D01206：方案，D01207：建议
                    String conclusitionUserId = apiConclusionEntiy.getConclusitionUserId();//结论用户ID
                    String conclusitionKey = apiConclusionEntiy.getConclusitionKey();//１个里面的２个key
                    String conclusitionValue = apiConclusionEntiy.getConclusitionValue();//1个里面的２个key的数值
                    TableConclusionEntity tableConclusionEntity = new TableConclusionEntity();
                    tableConclusionEntity.conclusitonDate = conclusitonDate;
                    tableConclusionEntity.conclusitionType = conclusitionType;
                    tableConclusionEntity.conclusitionUserId = conclusitionUserId;
                    tableConclusionEntity.conclusitionKey = conclusitionKey;
                    tableConclusionEntity.conclusitionValue = conclusitionValue;
                    // Each record becomes a new row, and two identical records give two rows.
                    tableConclusionEntity.save();
                }
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Marked successful in finally, so rows saved before an exception are committed.
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
    }

    /**
     * 初始化健康监测数据
     * @param userEntity
     */
    public static void initMonitorData(ApiUserEntity userEntity,Context base) {

        // Monitor rows go both to TableMonitorEntity and to the MonitorModel stored under the
        // SPUtil key "monitor". That model is read first, so entries already there are kept and
        // new ones added. A missing stored object starts a fresh model.
        SPUtil sputil = new SPUtil(base);
        MonitorModel monitorModel = sputil.getObject("monitor", MonitorModel.class);
        if (monitorModel == null){
            monitorModel = new MonitorModel();
        }
        List<ApiMonitorEntity> apiMonitorEntityList = userEntity.getMonitorEntityList();
        // With a null or empty list the stored model is not rewritten, even if it was freshly
        // created above.
        if (apiMonitorEntityList!=null&&apiMonitorEntityList.size()>0){
            ActiveAndroid.beginTransaction();
            try {
                for (int i =0;i<apiMonitorEntityList.size();i++){
                    ApiMonitorEntity apiMonitorEntiy = apiMonitorEntityList.get(i);
                    String monitorId = apiMonitorEntiy.getMonitorId();//监测ID
                    // Keeps only the hour and minute, so 08:30:00 becomes "08:30". A value with no
                    // colon throws, the catch ends the loop, and the rows saved so far are still
                    // committed.
                    String monitorTime = apiMonitorEntiy.getMonitorTime().split(":")[0]+":"+apiMonitorEntiy.getMonitorTime().split(":")[1];//监测时间 HH:mm
                    String monitorContent = apiMonitorEntiy.getMonitorContent();//监测内容
                    String monitorUserId = apiMonitorEntiy.getMonitorUserId();//联系人ID
                    String status = apiMonitorEntiy.getStatus();//状态（已完成D01001、执行中D01002、终止D01003、已删除D99999）
                    String spare = apiMonitorEntiy.getSpare();
                    TableMonitorEntity tableMonitorEntity = new TableMonitorEntity();
                    tableMonitorEntity.monitorId = monitorId;
                    tableMonitorEntity.monitorTime = monitorTime;
                    tableMonitorEntity.monitorContent = monitorContent;
                    tableMonitorEntity.monitorUserId = monitorUserId;
                    tableMonitorEntity.monitorStatus = status;
                    tableMonitorEntity.spare = spare;
                    tableMonitorEntity.save();
                    // The model entry is keyed by the HH:mm time and built from the same trimmed
                    // time, content and spare as the row. The third MonitorEntity argument is
                    // passed null.
                    monitorModel.allMonitors.put(tableMonitorEntity.monitorTime, new MonitorEntity(monitorTime,monitorContent,null,spare));

                }
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
                // Written in finally after the commit, so the preference copy matches the rows
                // that were actually saved, even when the loop stopped early.
                sputil.setObjct("monitor",monitorModel);
            }
        }
    }

    /**
     * 存入初始目标数据
     * @param userEntity
     */
    public static void initTargetByUserId(ApiUserEntity userEntity,Context base) {
        // Does no database work: up to seven target fields go straight to SPUtil keys, replacing
        // earlier values. A null target entity leaves all the keys untouched. Each value is passed
        // as received, with no parsing or defaults.
        SPUtil sputil = new SPUtil(base);
        ApiTargetEntity apiTargetEntiy = userEntity.getTargetEntity();
        if (apiTargetEntiy!=null){
            String targetId= apiTargetEntiy.getUserPlaneId();
            sputil.setValue("targetIdKey",targetId);

            // getPeriodTime is the value stored as the target start time.
            String startDate = apiTargetEntiy.getPeriodTime();
            sputil.setValue("targetStartTime",startDate);

            String endDate = apiTargetEntiy.getEndTime();
            sputil.setValue("targetEndTime",endDate);

            String targetNum = apiTargetEntiy.getTarget();
            sputil.setValue("targetValue",targetNum);

            String targetType = apiTargetEntiy.getIsDatePlane();
            sputil.setValue("targetType",targetType);//0:自由，1：跟随时间

            String spare = apiTargetEntiy.getSpare();
            sputil.setValue("targetEveryKey",spare);//0:默认目标，1：非默认


            // getSpareThree is stored as the user's plan weight, a field only the target entity
            // supplies in this class.
            String planWeight = apiTargetEntiy.getSpareThree();
            sputil.setValue("userPlanWeight",planWeight);


        }

    }

    /**
     * 初始化收藏食物运动到数据库
     * @param userEntity
     */
    public static void initUserCollectionByUserId(ApiUserEntity userEntity) {
        // Copies each collected food or sport record into TableCollectionEntity field for field.
        // Like the conclusion loader it does not check for existing rows and, within this class,
        // is reached only through initData.
        List<ApiUserCollectionEntity> apiUserCollectionEntityList  = userEntity.getUserCollectionEntityList();
        if (apiUserCollectionEntityList!=null&&apiUserCollectionEntityList.size()>0){
            ActiveAndroid.beginTransaction();
            try {
                for (int i =0;i<apiUserCollectionEntityList.size();i++){
                    ApiUserCollectionEntity apiUseCollectionEntiy = apiUserCollectionEntityList.get(i);
                    String userCollectionId = apiUseCollectionEntiy.getUserCollectionId();//收藏食物运动ID
                    String collectionFoodOrSportId = apiUseCollectionEntiy.getCollectionFoodOrSportId();//食物ID
                    String collectionUserId = apiUseCollectionEntiy.getCollectionUserId();//用户ID
                    String collectionFoodNameOrSportName = apiUseCollectionEntiy.getCollectionFoodNameOrSportName();//食物名称
                    String collectionFoodNameOrSportIcon = apiUseCollectionEntiy.getCollectionFoodNameOrSportIcon();//食物 运动icon
                    String collectionCode = apiUseCollectionEntiy.getCollectionCode();//code
                    String foodOrSportWegiht = apiUseCollectionEntiy.getFoodOrSportWegiht();//完整的重量
                    String collectionType = apiUseCollectionEntiy.getCollectionType();//类别，食物，运动
                    String spare = apiUseCollectionEntiy.getSpare();//　1, 2 ,3
                    String carbohydrateStatus  = apiUseCollectionEntiy.getCarbohydrateStatus();//碳水预警
                    String fatStatus  = apiUseCollectionEntiy.getFatStatus();//脂肪预警
                    String proteideStatus  = apiUseCollectionEntiy.getProteideStatus();//蛋白质预警
                    String dietaryfiberStatus  = apiUseCollectionEntiy.getDietaryfiberStatus();//膳食纤维预警
                    String cholesterolStatus  = apiUseCollectionEntiy.getCholesterolStatus();//胆固预警
                    String spareTwo  = apiUseCollectionEntiy.getSpareTwo();//运动 运动icon
                    String spareThree  = apiUseCollectionEntiy.getSpareThree();//食物 运动icon
                    TableCollectionEntity tableCollectionEntity = new TableCollectionEntity();
                    tableCollectionEntity.userCollectionId = userCollectionId;
                    tableCollectionEntity.collectionFoodOrSportId = collectionFoodOrSportId;
                    tableCollectionEntity.collectionUserId = collectionUserId;
                    tableCollectionEntity.collectionFoodNameOrSportName = collectionFoodNameOrSportName;
                    tableCollectionEntity.collectionFoodNameOrSportIcon = collectionFoodNameOrSportIcon;
                    tableCollectionEntity.collectionCode = collectionCode;
                    tableCollectionEntity.foodOrSportWegiht = foodOrSportWegiht;
                    tableCollectionEntity.collectionType = collectionType;
                    tableCollectionEntity.spare = spare;

                    tableCollectionEntity.carbohydrateStatus = carbohydrateStatus;
                    tableCollectionEntity.fatStatus = fatStatus;
                    tableCollectionEntity.proteideStatus = proteideStatus;
                    tableCollectionEntity.dietaryfiberStatus = dietaryfiberStatus;
                    tableCollectionEntity.cholesterolStatus = cholesterolStatus;

                    tableCollectionEntity.spareTwo=spareTwo;
                    tableCollectionEntity.spareThree=spareThree;

                    // One row is written per server record, with no dedup by userCollectionId.
                    tableCollectionEntity.save();

                }
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                // setTransactionSuccessful sits in finally, so a failing record leaves the rows
                // before it committed and skips the ones after it.
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }
    }
}
