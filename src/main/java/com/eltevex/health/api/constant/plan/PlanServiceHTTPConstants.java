/*
 * Holds the plan service's path segments for saving food, sport and plan entries, saving a
 * completed implementation, and searching implementations. Field names differ from their values;
 * for example, ADDFOOD maps to saveFood.
 */
package com.eltevex.health.api.constant.plan;

public interface PlanServiceHTTPConstants {
    /**
     * 新增饮食方案
     */
    public static final String REQUESTMAPPING_ADDFOOD = "saveFood";

    /**
     * 新增运动方案
     */
    public static final String REQUESTMAPPING_ADDSPORT = "saveSport";

    /**
     * 解决实施计划问题
     */
    public static final String REQUESTMAPPING_SEARCHIMPLEMENT = "searchImplement";

    /**
     * 完成计划
     */
    public static final String REQUESTMAPPING_ADDIMPLEMENTPLANE = "saveImplementPlane";

    /**
     * 新增方案
     */
    public static final String REQUESTMAPPING_ADDPLAN = "savePlan";
}
