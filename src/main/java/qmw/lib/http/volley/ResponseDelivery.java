package qmw.lib.http.volley;

/**
 * 用于将请求的结果调度到主线程，实现排队工作的执行程序由传递者提供的处理程序为结果
 */
public interface ResponseDelivery {
    /**
     * 解析从工作线程发布的响应。
     */
    public void postResponse(Request<?> request, Response<?> response);

    /**
     * 解析从工作线程发布的响应。
     */
    public void postResponse(Request<?> request, Response<?> response, Runnable runnable);

    /**
     * 从工作线程发布错误。
     */
    public void postError(Request<?> request, VolleyError error);
}
