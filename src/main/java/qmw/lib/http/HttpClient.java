package qmw.lib.http;

/**
 * 访问服务器的客户端。
 */
public class HttpClient {

	/** 旧版代码使用相对路径时的服务器根地址 */
	static final String BASE_URL = "http://203.0.113.10:8082/server/";

	/**
	 * 补全相对路径；系统属性 health.server（如 http://127.0.0.1:8082）设置时，
	 * 代码写明的主机一律换成该地址，路径保持不变。
	 */
	public static String serverUrl(String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = BASE_URL + url;
		}
		String server = System.getProperty("health.server");
		if (server == null || server.length() == 0) {
			return url;
		}
		int path = url.indexOf('/', url.indexOf("//") + 2);
		return server + (path < 0 ? "/" : url.substring(path));
	}
}
