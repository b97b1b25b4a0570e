package qmw.lib.http.volley;

/**
 *请求超时。
 */
public class TimeoutError extends VolleyError {
}
