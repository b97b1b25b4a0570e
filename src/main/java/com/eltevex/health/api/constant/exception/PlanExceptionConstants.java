/*
 * Declares codes 1 to 3 for failing to add food or sport entries and for a name that already
 * exists. Each code is registered with its message so that getDefaultMessage can return it.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

import java.util.HashMap;
import java.util.Map;

public class PlanExceptionConstants extends ServiceExceptionConstants {

    /**新增饮食或运动异常*/
    public static final int NORMAL_PLAN_PLANICON = 1;
    public static final String NORMAL_PLAN_PLANICON_NAME = "新增食品或菜谱失败！";

    public static final int NORMAL_PLAN = 2;
    public static final String NORMAL_PLAN_NAME = "新增运动失败！";

    /**新增名称已存在异常 (客户端 3开头)*/
    public static final int NORMAL_FOOD_EXISTS = 3;
    public static final String NORMAL_FOOD_EXISTS_NAME = "新增的名称已经存在，请重新输入！";




    public static String getDefaultMessage(int code) {
        return defaultMessages.get(code);
    }

    /**
     * Must stay above the static block: static initializers run in textual order, so the map has
     * to exist before the puts below run.
     */
    private static Map<Integer, String> defaultMessages = new HashMap<>();

    static {

        defaultMessages.put(NORMAL_PLAN_PLANICON, NORMAL_PLAN_PLANICON_NAME);
        defaultMessages.put(NORMAL_PLAN, NORMAL_PLAN_NAME);
        defaultMessages.put(NORMAL_FOOD_EXISTS, NORMAL_FOOD_EXISTS_NAME);
    }
}
