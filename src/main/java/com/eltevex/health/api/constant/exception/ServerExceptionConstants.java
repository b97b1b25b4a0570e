/*
 * Offers the same static code-to-message lookup as the sibling exception classes but adds no
 * entries, so getDefaultMessage returns null for every code.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

import java.util.HashMap;
import java.util.Map;

public class ServerExceptionConstants extends ServiceExceptionConstants {

    public static String getDefaultMessage(int code) {
        return defaultMessages.get(code);
    }

    private static Map<Integer, String> defaultMessages = new HashMap<>();
}
