/*
 * Lists fixed path segments for the load service's lookups of food, sport, unit and general info
 * data. None of them has a brace placeholder.
 */
package com.eltevex.health.api.constant.load;

public interface LoadServiceHTTPConstants {
    public static final String REQUESTMAPPING_LOADINFO = "loadInfo";

    public static final String REQUESTMAPPING_MONETARYUNIT_TYPE = "monetaryunit";

    public static final String REQUESTMAPPING_FOOD_TYPE = "food";

    public static final String REQUESTMAPPING_FOODNEW_TYPE = "foodNew";

    public static final String REQUESTMAPPING_SPORT_TYPE = "sport";

    /**
     * 显示饮食信息
     **/
    public static final String REQUESTMAPPING_FOODBYID = "foodById";

    public static final String REQUESTMAPPING_SEARCHFOODANDSPORTDATA = "searchFoodAndSportData";

}
