package qmw.lib.http.toolbox;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

import qmw.lib.http.volley.AuthFailureError;
import qmw.lib.http.volley.Request;

/**
 * 用于将请求传输到提供的{ @link请求}的实际 HTTP 栈
 */
public interface HttpStack {
    /**
     * 使用传递的参数执行 HTTP 请求
     */
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
