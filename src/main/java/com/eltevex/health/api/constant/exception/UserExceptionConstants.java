/*
 * Holds int codes and messages for registration, login, password, missing-user and profile
 * failures, with codes 8 to 14 each used once.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

/**
 * 登录
 */
public class UserExceptionConstants extends ServiceExceptionConstants {
    public static final int NORMAL_USER = 9;
    public static final String NORMAL_USER_NAME = "对不起，输入的用户名已存在，请重新输入！";

    public static final int NORMAL_SAVE =8;
    public static final String NORMAL_SAVE_NAME = "对不起，注册失败了！";

    public static final int NORMAL_MODIFY =10;
    public static final String NORMAL_MODIFY_NAME = "对不起，更新失败！";

    public static final int NORMAL_PWDERROR =11;
    public static final String NORMAL_PWDERROR_NAME = "对不起，你输入的密码有误！";


    public static final int NORMAL_USERERROR =12;
    public static final String NORMAL_USERERROR_NAME = "对不起，输入的用户不存在！";


    // 登录失败！
    public static final int NORMAL_USERLOGINERROR =13;
    public static final String NORMAL_USERLOGINERROR_NAME = "登录失败！";

    // 更新用户头像失败！
    public static final int NORMAL_SET_USERICON =14;
    /**
     * This pair has the same name and message as the avatar failure in SetExceptionConstants, but
     * its code is 14 here against 8 there. Static fields are not overridden, so the class named in
     * the reference decides which code is read.
     */
    public static final String NORMAL_SET_USERICON_NAME = "更新用户头像失败！";


}
