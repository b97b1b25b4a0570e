/*
 * Pairs each settings failure (avatar update, alarm delete, save and update, general update,
 * feedback) with an int code and a user-facing message. Codes here run from 8 to 13. Code 9 also
 * appears in UserExceptionConstants with a different message, so a code identifies a failure only
 * together with its class.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

/**
 *系统设置异常类
 */
public class SetExceptionConstants extends ServiceExceptionConstants {
    public static final int NORMAL_SET_USERICON = 8;
    public static final String NORMAL_SET_USERICON_NAME = "更新用户头像失败！";

    public static final int NORMAL_DELETE_DATA = 9;
    public static final String NORMAL_DELETE_DATA_NAME = "删除闹钟数据失败！";


    public static final int NORMAL_SAVE_DATA = 10;
    public static final String NORMAL_SAVE_DATA_NAME = "保存闹钟数据失败！";


    public static final int NORMAL_MODIFY_DATA = 11;
    public static final String NORMAL_MODIFY_DATA_NAME = "更新闹钟数据失败！";


    public static final int NORMAL_MODIFY = 12;
    public static final String NORMAL_MODIFY_NAME = "对不起，更新失败！";

    // 反馈提交失败！
    public static final int NORMAL_SAVE_FEEDBACK = 13;
    public static final String NORMALSAVE_FEEDBACK_NAME = "对不起，反馈提交失败！";


}
