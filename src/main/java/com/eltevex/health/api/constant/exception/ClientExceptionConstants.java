/*
 * Defines the client-side request error code and its message, registered in a static map for
 * lookup by code. The value 1 is also used by the other exception constant classes, so a code has
 * meaning only together with its class.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

import java.util.HashMap;
import java.util.Map;

public class ClientExceptionConstants extends ServiceExceptionConstants {
    /** 请求服务端异常 (客户端 1开头)*/
    public static final int HTTP_ERROR = 1;
    public static final String HTTP_ERROR_NAME = "亲，请求服务端异常了，要不再点击试试！";


    public static String getDefaultMessage(int code) {
        return defaultMessages.get(code);
    }

    private static Map<Integer, String> defaultMessages = new HashMap<>();

    static {

        defaultMessages.put(HTTP_ERROR, HTTP_ERROR_NAME);
    }
}
