package qmw.lib.http.volley;

import java.util.Collections;
import java.util.Map;

/**
 * 响应的内存和内存存储的抽象接口请求。
 */
public interface Cache {
    /**
     * 检索一个缓存条目。
     * @param key 为缓存条目存的缓存 key
     * @return {@link Entry} 匹配 cache key 如果没其它的就空。
     */
    public Entry get(String key);

    /**
     * 添加或替换项目缓存。
     * @param key 为缓存条目存的缓存 key
     * @param entry 数据这是需要缓存
     */
    public void put(String key, Entry entry);

    /**
     * 执行缓存中的任何潜在昂贵的初始化工作。
     * 保证这是调用的第一个调用
     *任何其他方法调用并且在调用之前不应该阻塞
     */
    public void initialize();

    /**
     * 使缓存中还没有缓存项
     * @param key 用于标识要失效项的键
     * @param fullExpire True 则该条目将实际从缓存中删除；
     * false 意味着条目仍然可以与缓存头一起用于验证
     */
    public void invalidate(String key, boolean fullExpire);

    /**
     * 从缓存中删除一个特定的条目。
     * @param key 应从缓存中删除的条目的Key
     */
    public void remove(String key);

    /**
     * 清空缓存。
     */
    public void clear();

    /**
     * 响应有效负载的数据和头。
     */
    public static class Entry {
        /** *缓存条目的实际数据 */
        public byte[] data;

        /** *条目的{ @link HTTP ETag }。 */
        public String etag;

        /** *服务器的提交时间戳。 */
        public long serverDate;

        /**此条目不再新鲜后的TTL */
        public long ttl;

        /**软TTL，超过后条目看起来已过期，需要刷新 */
        public long softTtl;

        /** *服务器响应中的头文件 */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /** * @return 如果此条目已经过期 */
        public boolean isExpired() {
            // ttl is an absolute wall-clock time in milliseconds, not a duration; ttl = now +
            // 60000 stays unexpired for one minute.
            return this.ttl < System.currentTimeMillis();
        }

        /** * @return 如果此条目需要刷新 */
        public boolean refreshNeeded() {
            // softTtl is also absolute and is checked separately from ttl, so an entry can need a
            // refresh before it expires.
            return this.softTtl < System.currentTimeMillis();
        }
    }

}
