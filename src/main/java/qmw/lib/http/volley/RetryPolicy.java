package qmw.lib.http.volley;

/**
 * 重试策略以用于请求
 */
public interface RetryPolicy {
    /**
     * 返回要为此请求使用的当前超时（单位：ms）
     */
    public int getCurrentTimeout();

    /**
     * 返回要用于此请求的当前重试次数
     */
    public int getCurrentRetryCount();

    /**
     * 请求失败的点。
     * @param error 请求从中接收的 VolleyError。 
     */
    public void retry(VolleyError error) throws VolleyError;
}
