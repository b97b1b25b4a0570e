/*
 * Groups the application's fixed values into nested final classes inside one interface: date
 * patterns, string codes for options and content kinds, time-of-day windows, nutrient and
 * meal-share bounds, period selectors, query sizes and decimal scales. Classes declared in an
 * interface are implicitly public and static, so a value is read directly as
 * CommonConstant.SexConstant.SEXMAN, with no instance or setup. Every field is a compile-time
 * constant, so it is inlined into each class that reads it, and changing a value means recompiling
 * those readers too. Most numeric values are kept as strings and must be parsed before any
 * arithmetic.
 */
package com.eltevex.health.api.constant.common;

/**
 * 通用常量接口类
 */
public interface CommonConstant {
    /**
     * 日期格式化
     */
    final class DateFormat{
        /**
         * Patterns use the SimpleDateFormat and DateTimeFormatter letters: HH is the 24-hour hour,
         * MM the month and mm the minute, so changing the case of M changes the field.
         */
        public static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss";//年月日时分秒
        /**
         * This pattern stops at minutes and has no seconds field.
         */
        public static final String DATEFORMATSECOND = "yyyy-MM-dd HH:mm";//年月日时分
        /**
         * Time of day only, with seconds and no date part.
         */
        public static final String DATEFORMATMINUTE = "HH:mm:ss";//时分秒
        /**
         * Produces 14 digits with no separators: 4 for the year, then 2 each for month, day, hour,
         * minute and second. Two such strings therefore sort as text in the same order as in time.
         */
        public static final String DATEFORMATESECOND = "yyyyMMddHHmmss";//yyyyMMddHHmmss
        public static final String DATEFORMATYEAR = "yyyy-MM-dd";//年月日

    }

    /**
     * 性别
     */
    final class SexConstant{
        /**
         * Codes are plain strings. Compare them with equals, because == checks identity, and a
         * code read from a request or from storage can be a different String object.
         */
        public static final String SEXMAN = "D01001";
        public static final String SEXWOMAN = "D01002";
    }

    /**
     * 登录
     */
    final class LoginConstant{
        public static final String AUTOLOGIN = "D00901";
        public static final String NOAUTOLOGIN = "D00902";
    }

    /**
     * 记住密码
     */
    final class RememberConstant{
        public static final String REMEMBERPWD = "D01201";
        public static final String NOREMEMBERPWD = "D01202";
    }

    /**
     * 饮食
     */
    final class FoodConstant{
        public static final String SYSTEMFOOD = "D01602";
        public static final String NOSYSTEMFOOD = "D01601";
        public static final String SYSTEMMENU = "D01604";
        public static final String NOSYSTEMMENU = "D01603";
    }

    /**
     * Each pair gives the start and end of a time-of-day window in 24-hour text. The windows run
     * in order without overlap (5:00 to 10:00, 11:00 to 15:00, 16:00 to 20:00, 21:00 to 22:00) and
     * leave gaps, such as 10:00 to 11:00, that fall in no window.
     */
    final class TimerData{
        /**
         * The hour here has one digit while the later values have two. Compare these values as
         * parsed times, because as plain text "5:00" sorts after "10:00".
         */
        public static final String BREAKFASTSTATTIMER = "5:00";
        public static final String BREAKFASTENDTIMER = "10:00";
        public static final String LUNCHSTATTIMER = "11:00";
        public static final String LUNCHENDTIMER = "15:00";
        public static final String SLEEPSTARTTIMER = "16:00";
        public static final String SLEEPENDTIMER = "20:00";
        public static final String SPORTSTARTTIMER = "21:00";
        public static final String SPORTENDTIMER = "22:00";
    }


    /**
     * 运动
     */
    final class SportConstant{
        public static final String SYSTEMSPORT = "D01702";
        public static final String NOSYSTEMSPORT = "D01701";
    }

    /**
     * 公开
     */
    final class OpenConstant{
        public static final String OPENEFIN = "D01101";
        public static final String NOOPENEFIN = "D01102";
    }

    /**
     * 删除
     */
    final class DeleteConstant{
        public static final String DELETE = "D01301";
        public static final String NODELETE = "D01302";
    }

    final class PlanFoodOrSportTypeConstant{
        public static final String SPORTPLAN = "D02001";
        public static final String FOODPLAN = "D02002";
    }

    final class SurveyPlanAddTypeConstant{
        public static final String BREAKFASTTYPE = "D01801";
        public static final String LUNCHTYPE = "D01802";
        public static final String SLEEPTYPE = "D01803";
        public static final String SPORTTYPE = "D01804";
        public static final String NIGHTTYPE = "D01805";
        public static final String EVERYDAYTYPE = "D01806";
        public static final String SOCKTYPE = "D01807";
    }

    /**
     * 建议内容
     */
    final class ConclusionTypeConstant{
        public static final String HEALTHCONCLUSION = "D00601";
        public static final String TARGETCHAGNECONCLUSION = "D00607";
        public static final String EVEYDAYDOPLANECONCLUSTION = "D00604";
    }

    /**
     * 体检公布内容
     */
    final class ConclusionHealthContentConstant{
        /**
         * The Conclusion*Content classes draw their codes from one D007xx range. Apart from
         * D00705, no value repeats across them.
         */
        public static final String CONCLUSIONCONTENTOVERLOAD = "D00701";
        public static final String CONCLUSIONCONTENTFAT = "D00702";
        public static final String CONCLUSIONCONTENTMINUSNORMALMINUTE = "D00703";
        public static final String CONCLUSIONCONTENTMINUSNORMALFAT = "D00704";

        public static final String CONCLUSIONSTATICKCAL = "D00723";

        public static final String CONCLUSIONUSERBMI = "D00753";
        public static final String CONCLUSIONUSERHEALTHMAX = "D00754";
        public static final String CONCLUSIONUSERHEALTHMIN = "D00755";

        public static final String CONCLUSIONUSERSTANDER = "D00779";
        public static final String CONCLUSIONUSERWEIGHT = "D00780";
    }

    /**
     * 每日公布内容
     */
    final class ConclusionEveryDayContentConstant{
        /**
         * Same value as ConclusionUesrPlaneContentConstant.CONCLUSIONCONTENTMINUSFAT, so a code of
         * D00705 matches both constants and equals cannot tell which class it was meant for.
         */
        public static final String CONCLUSIONCONTENTMINUSFAT = "D00705";
        public static final String CONCLUSIONCONTENTBREAKFAST = "D00706";
        public static final String CONCLUSIONCONTENTLUNCH = "D00707";
        public static final String CONCLUSIONCONTENTSLEEP = "D00708";

        public static final String CONCLUSIONCONCUMEKCAL = "D00724";
        public static final String CONCLUSIONALLKCAL = "D00725";
        public static final String CONCLUSIONUSERMORE = "D00726";

        public static final String CONCLUSIONCARBOHYDRATESTANDER = "D00715";
        public static final String CONCLUSIONTOTALFATSTANDER = "D00716";
        public static final String CONCLUSIONPROTEIDESTANDER = "D00717";
        public static final String CONCLUSIONCONTENTFOODADVICE = "D00721";

        public static final String CONCLUSIONALLGETRATE = "D00762";
        public static final String CONCLUSIONCOMPARESTANDER = "D00764";
        public static final String CONCLUSIONCOMPARETARGET = "D00765";
        public static final String CONCLUSIONSTANDER = "D00763";

        public static final String CONCLUSIONCONTENTBRAKFASTLUNCHSLEEPADVICE = "D00760";
        public static final String CONCLUSIONEVERYDAYALLKCAL = "D00761";

        public static final String CONCLUSIONSHOWIMPORT = "D00756";

        public static final String CONCLUSIONBREAKFASTSTANDER = "D00769";
        public static final String CONCLUSIONLUNCHSTANDER = "D00770";
        public static final String CONCLUSIONSLEEPTANDER = "D00771";

        public static final String CONCLUSIONUSERBREAKFASTKCAL = "D00772";
        public static final String CONCLUSIONUSERLUNCHKCAL = "D00773";
        public static final String CONCLUSIONUSERSLEEPKCAL = "D00774";
        public static final String CONCLUSIONSPORTALLKCAL = "D00759";

        public static final String CONCLUSIONUSERSTEPKCAL = "D00775";
        public static final String CONCLUSIONUSERSTEP = "D00776";
        public static final String CONCLUSIONUSERSTEPDISTANCE = "D00777";

        public static final String CONCLUSIONUSERNIGHTKCAL = "D00782";
        public static final String CONCLUSIONUSERSOCKKCAL = "D00781";

    }

    /**
     * 指定公布内容
     */
    final class ConclusionUesrPlaneContentConstant{
        // 超标时间
        public static final String CONCLUSIONTARGETSURPLUSTIMER = "D00766";
        // 超标常量
        public static final String CONCLUSIONTARGETSURPLUSCONSUMEKCAL = "D00767";
        // 瘦身内容
        public static final String CONCLUSIONCONTENTMINUSFAT = "D00705";
        // 目标体重
        public static final String CONCLUSIONTARGETWEIGHT = "D00783";
    }


    /**
     * 营养元素状态
     */
    final class NutrientElementStatus{
        public static final String CONCLUSIONCARBOHYDRATEMORE = "D02201";
        public static final String CONCLUSIONTOTALFATMORE = "D02202";
        public static final String CONCLUSIONPROTEIDEMORE = "D02203";
    }

    /**
     * 饮食年龄段
     */
    final class NurStander{
        /**
         * Each pair bounds one nutrient with whole-number strings: FAT 65 to 80, PRO 50 to 55, CAR
         * 300 to 375. Parse these before comparing them, since as text "80" sorts after "375".
         */
        public static final String MAXFATSTANDER = "80";
        public static final String MINFATSTANDER = "65";
        public static final String MINPROSTANDER = "50";
        public static final String MAXPROSTANDER = "55";
        public static final String MINCARSTANDER = "300";
        public static final String MAXCARSTANDER = "375";
    }

    final class Step{
        public static final String STEPLENGTH = "70";
        public static final String SENSITIVITY = "7";
    }


    /**
     * 饮食的热量标准比例
     */
    final class BreakfastRateStander{
        /**
         * The three base shares add up to 1.00 (0.30 + 0.40 + 0.30), so together they split a
         * whole day's total among BREKFAST, LUNCH and SLEEP.
         */
        public static final String BREKFASTRATE = "0.30";
        public static final String LUNCHRATE = "0.40";
        public static final String SLEEPRATE = "0.30";

        /**
         * Each bound sits 10% of its base share on either side. Breakfast 0.30 ± 0.03 gives 0.27
         * to 0.33, lunch 0.40 ± 0.04 gives 0.36 to 0.44, and sleep matches breakfast.
         */
        public static final String MAXBREAKRATE = "0.33";
        /**
         * Each VALUE constant is its bound times 100 as a whole-number string, so 0.33 becomes
         * "33". Changing one form needs the matching change to the other.
         */
        public static final String MAXBREAKRATEVALUE = "33";
        public static final String MINBREAKRATE = "0.27";
        public static final String MINBREAKRATEVALUE = "27";

        public static final String MAXLUNCHRATE = "0.44";
        public static final String MAXLUNCHRATEVALUE = "44";
        public static final String MINLUNCHRATE = "0.36";
        public static final String MINLUNCHRATEVALUE = "36";

        public static final String MAXSLEEPRATE = "0.33";
        public static final String MAXSLEEPRATEVALUE = "33";
        public static final String MINSLEEPRATE = "0.27";
        public static final String MINSLEEPRATEVALUE = "27";


    }

    /**
     *图例时间
     */
    final class SearchHealthLocusData{
        /**
         * These period selectors are the strings "1", "2" and "3", not numbers, so an incoming
         * value has to be compared as text.
         */
        public static final String WEEK = "1";
        public static final String MONTH = "2";
        public static final String YEAR = "3";
    }
    /**
     * 数字小数位数
     */
    final class DecimalValue{
        /**
         * These are counts of digits after the decimal point: 0 gives whole numbers, 2 gives
         * values like 12.35, and 4 gives values like 0.3333.
         */
        public static final int DECIMALINT = 0;
        public static final int DECIMAL = 2;
        public static final int DECIMALFOUR = 4;

    }

    /**
     * 查询数量
     */
    final class PageSize{
        /**
         * These result limits are plain ints, unlike most values in this interface.
         */
        public static final int TEN = 10;
        public static final int TWO = 2;
    }

    /**
     * 国家地区
     */
    final class CountryData{
        /**
         * Seven consecutive codes, D02301 to D02307, one for each continent.
         */
        public static final String ASIA = "D02301";
        public static final String EUROPE = "D02302";
        public static final String NORTHAMERICA = "D02303";
        public static final String SOUTHAMERICA = "D02304";
        public static final String AFRICA = "D02305";
        public static final String OCEANIA = "D02306";
        public static final String ANTARCTICA = "D02307";
    }

    final class ReadReplayStatus{
        public static final String READREPLAY = "D03101";
        public static final String NOTEREADREPLAY = "D03102";

    }
    /**
     * 导入时删除或展示的数据
     */
    final class ImportShowConstant{
        /**
         * Three consecutive codes, D02401 to D02403, one for each kind of imported item.
         */
        public static final String IMPORTBREAKFAST = "D02401";
        public static final String IMPORTKCAL = "D02402";
        public static final String IMPORTNURTWEIGHT = "D02403";
    }
}
