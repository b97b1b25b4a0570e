package qmw.lib.http.volley;

/**
 * 执行 HTTP 请求的网络层的接口。
 */
public interface Network {
    /**
     * 执行提交请求并返回结果。
     * @param request 构造的请求进行调度和运行
     * @返回提供的 {@link请求}的处理结果。
     */
    public NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
