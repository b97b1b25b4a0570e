/*
 * Network error type for a connection that could not be made, with an optional underlying cause.
 */
package qmw.lib.http.volley;

/**
 * 表示无法建立连接的错误
 * 例如 Wi-Fi 或手机网络关闭
 */
public class NoConnectionError extends NetworkError {
    public NoConnectionError() {
        super();
    }

    public NoConnectionError(Throwable reason) {
        super(reason);
    }
}
