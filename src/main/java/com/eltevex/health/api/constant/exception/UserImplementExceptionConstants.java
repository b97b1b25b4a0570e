/*
 * Holds int codes 8 to 11 and messages for failures when adding a food or a sport, reusing an
 * existing name, or saving.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

/**
 * 实施执行选择异常类
 */
public class UserImplementExceptionConstants extends ServiceExceptionConstants {

    /**
     * Code 8 carries the food-add message, and code 9 below carries the sport-add message.
     */
    public static final int NORMAL_PLAN_PLANICON = 8;
    public static final String NORMAL_PLAN_PLANICON_NAME = "新增食品失败！";


    public static final int NORMAL_PLAN = 9;
    public static final String NORMAL_PLAN_NAME = "新增运动失败！";


    //食品和菜单名称已经存在
    public static final int NORMAL_FOOD_EXISTS = 10;
    public static final String NORMAL_FOOD_EXISTS_NAME = "新增的名称已经存在，请重新输入！";


    public static final int NORMAL_SAVE_ERROR = 11;
    public static final String NORMAL_SAVE_ERRORMESSAGE = "实施保存失败";


}
