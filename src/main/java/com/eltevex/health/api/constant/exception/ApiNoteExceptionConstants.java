/*
 * Gives numbered error codes for note submission and note loading along with their messages, plus
 * a static lookup from code to message that is filled once when the class loads.
 */
package com.eltevex.health.api.constant.exception;

import com.eltevex.health.api.exception.ServiceExceptionConstants;

import java.util.HashMap;
import java.util.Map;

public class ApiNoteExceptionConstants extends ServiceExceptionConstants {

    /**提交帖子异常 (客户端 1开头)*/
    public static final int NORMAL_ADD_NOTE_ERROR = 1;
    public static final String NORMAL_ADD_NOTE_ERROR_NAME = "提交帖子失败！";

    public static final int NORMAL_SEARCH_NOTE_ERROR = 2;

    public static final String NORMAL_SEARCH_NOTE_ERROR_NAME = "帖子加载失败！";


    /**
     * Reads the map filled by the static block below; a code that was never put there returns
     * null.
     */
    public static String getDefaultMessage(int code) {
        return defaultMessages.get(code);
    }

    private static Map<Integer, String> defaultMessages = new HashMap<>();

    static {

        defaultMessages.put(NORMAL_ADD_NOTE_ERROR, NORMAL_ADD_NOTE_ERROR_NAME);
    }
}
