/*
 * Defines codes for a failed target addition and for an unreasonable target, together with their
 * messages, stored in a static map that getDefaultMessage reads.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

import java.util.HashMap;
import java.util.Map;

public class TargetExceptionConstants extends ServiceExceptionConstants {

    /**添加目标异常 (客户端 1开头)*/
    public static final int NORMAL_TARGET = 1;
    public static final String NORMAL_TARGET_NAME = "添加目标异常！";

    /**目标不合理异常(客户端 2开头)*/
    public static final int NORMAL_TARGET_REASONABLE = 2;
    public static final String NORMAL_TARGET_REASONABLE_NAME = "你设定的目标不合理！";


    public static String getDefaultMessage(int code) {
        return defaultMessages.get(code);
    }

    private static Map<Integer, String> defaultMessages = new HashMap<>();

    static {

        // Keys are autoboxed ints, so getDefaultMessage(2) finds the unreasonable-target message
        // through Integer equality.
        defaultMessages.put(NORMAL_TARGET, NORMAL_TARGET_NAME);
        defaultMessages.put(NORMAL_TARGET_REASONABLE, NORMAL_TARGET_REASONABLE_NAME);
    }
}
