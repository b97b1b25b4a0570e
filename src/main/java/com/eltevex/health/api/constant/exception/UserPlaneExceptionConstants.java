/*
 * Holds two int codes with messages for plan failures: 8 when adding a plan fails, and 9 when the
 * plan set is judged unreasonable.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

/**
 * 用户计划异常类
 */
public class UserPlaneExceptionConstants extends ServiceExceptionConstants {

    public static final int NORMAL_TARGET =8;
    public static final String NORMAL_TARGET_NAME = "添加计划异常！";


    public static final int NORMAL_TARGET_REASONABLE =9;
    public static final String NORMAL_TARGET_REASONABLE_NAME = "你设定的计划不合理！";

}
