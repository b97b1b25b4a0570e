package com.eltevex.health.server;

import com.eltevex.health.api.entity.ApiAboutUsEntity;
import com.eltevex.health.api.entity.ApiAccessEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiFoodTypeEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiKnowledgeEntity;
import com.eltevex.health.api.entity.ApiMessageEntity;
import com.eltevex.health.api.entity.ApiMonetaryunitEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiNoteEntity;
import com.eltevex.health.api.entity.ApiSetEntity;
import com.eltevex.health.api.entity.ApiSportEntity;
import com.eltevex.health.api.entity.ApiSportTypeEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server (http://&lt;host&gt;:8082/server/... and the files under /hm/),
 * which can't be had: a small HTTP server on the JDK's com.sun.net.httpserver that answers the
 * app's URLs with the project's health.api entities as JSON (Gson), keeps users, records, plans,
 * feedback and uploaded files in memory, computes values with standard formulas (Formulas) and
 * reads the content only a server holds from seed.json.
 * 启动：java ... com.eltevex.health.server.HealthServer 端口 [安装包文件]
 */
public class HealthServer {

	/** 一个地址的处理，返回的对象以 JSON 写回 */
	interface Route {
		Object handle(Req r) throws Exception;
	}

	/** 一次请求：路径参数按地址模板的名字取，POST 请求体按 JSON 读（不看 Content-Type） */
	static class Req {
		final Map<String, String> params = new HashMap<String, String>();
		String body;
		String host;

		String get(String name) {
			return params.get(name);
		}

		<T> T body(Class<T> type) throws Exception {
			T t = body == null || body.trim().length() == 0 ? null : GSON.fromJson(body, type);
			return t != null ? t : type.getDeclaredConstructor().newInstance();
		}

		/** 新版的请求：GET 以 /phone 结尾，POST 请求体带 "sign":"phone" */
		boolean phone() {
			if (params.containsKey("sign")) {
				return "phone".equals(params.get("sign"));
			}
			try {
				JsonElement e = JsonParser.parseString(body == null ? "" : body);
				return e.isJsonObject() && e.getAsJsonObject().has("sign")
						&& "phone".equals(e.getAsJsonObject().get("sign").getAsString());
			} catch (RuntimeException ex) {
				return false;
			}
		}
	}

	/** seed.json：只有服务端才有的内容 */
	static class Seed {
		ApiAboutUsEntity aboutUs;
		ApiSetEntity version;
		String apkName;
		String feedbackReply;
		String welcomeMessage;
		List<ApiKnowledgeEntity> knowledge;
		List<ApiMonetaryunitEntity> units;
		List<ApiFoodEntity> foods;
		List<ApiSportEntity> sports;
		List<ApiFoodTypeEntity> foodTypes;
		List<ApiFoodTypeEntity> menuTypes;
		List<ApiSportTypeEntity> sportTypes;
		List<ApiNoteEntity> notes;
		List<ApiUserCollectionEntity> collections;
	}

	static final Gson GSON = new Gson();

	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Map<String, String[]> templates = new HashMap<String, String[]>();
	final Seed seed;
	/** /hm/ 下的文件：上传的头像、生成的图片、分享页、安装包 */
	final Map<String, byte[]> files = new HashMap<String, byte[]>();

	// 内存中的状态，键为 userId（按日期的记录键为 yyyy-MM-dd）
	final Map<String, ApiUserEntity> users = new LinkedHashMap<String, ApiUserEntity>();
	final Map<String, List<ApiUserHealthEntity>> health = new HashMap<String, List<ApiUserHealthEntity>>();
	final Map<String, ApiUserPlaneEntity> targets = new HashMap<String, ApiUserPlaneEntity>();
	final Map<String, List<ApiMonitorEntity>> monitors = new HashMap<String, List<ApiMonitorEntity>>();
	final Map<String, TreeMap<String, List<ApiImplementationPlaneEntity>>> plans = new HashMap<String, TreeMap<String, List<ApiImplementationPlaneEntity>>>();
	final Map<String, TreeMap<String, Map<String, String>>> conclusions = new HashMap<String, TreeMap<String, Map<String, String>>>();
	/** 最后一次健康调查的结论（旧版登录按 D00602 行取回） */
	final Map<String, ApiConclusionEntity> surveyConclusions = new HashMap<String, ApiConclusionEntity>();
	final Map<String, List<ApiUserCollectionEntity>> collections = new HashMap<String, List<ApiUserCollectionEntity>>();
	final Map<String, List<ApiFeedBackEntity>> feedback = new HashMap<String, List<ApiFeedBackEntity>>();
	final Map<String, Integer> unreadReplies = new HashMap<String, Integer>();
	final Map<String, List<ApiMessageEntity>> messages = new HashMap<String, List<ApiMessageEntity>>();
	final List<ApiAccessEntity> accessLog = new ArrayList<ApiAccessEntity>();
	/** 编号序列；种子数据的编号都小于它 */
	private int nextId = 1000;

	HealthServer() throws IOException {
		seed = GSON.fromJson(new InputStreamReader(HealthServer.class.getResourceAsStream("seed.json"),
				StandardCharsets.UTF_8), Seed.class);
		List<String> images = new ArrayList<String>();
		for (ApiFoodEntity f : seed.foods) {
			images.add("foodOrSportImg/" + f.getFoodIcon());
		}
		for (ApiSportEntity s : seed.sports) {
			images.add("foodOrSportImg/" + s.getSportIcon());
		}
		for (ApiMonetaryunitEntity u : seed.units) {
			images.add("foodOrSportImg/" + u.getMonetaryUnitIcon());
		}
		for (ApiKnowledgeEntity k : seed.knowledge) {
			for (String name : k.getPictureUrl().split(",")) {
				images.add("knowledge/" + name);
			}
		}
		images.add("images/logo.png");
		for (String path : images) {
			files.put(path, image(path));
		}
		files.put("index.html", sharePage().getBytes(StandardCharsets.UTF_8));
		// 新版模型调用的地址，旧版的地址（同名而答法不同的在后面改登记）
		MainRoutes.register(this);
		OlderRoutes.register(this);
	}

	/** 新的编号（用户、记录、食物等共用一个序列） */
	String id() {
		return String.valueOf(nextId++);
	}

	/** 登记一个地址模板，如 "login/{userName}/{pwd}/{sign}"；同名不同段数的模板各自登记 */
	void route(String template, Route route) {
		String[] parts = template.split("/");
		routes.put(parts[0] + "/" + (parts.length - 1), route);
		templates.put(parts[0] + "/" + (parts.length - 1), parts);
	}

	/** 在本机回环地址的给定端口启动（0 为任一空闲端口），返回实际端口 */
	public static int start(int port) throws IOException {
		return start(port, null);
	}

	static int start(int port, byte[] apk) throws IOException {
		final HealthServer server = new HealthServer();
		if (apk != null) {
			server.files.put("apk/" + server.seed.apkName, apk);
		}
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				server.serve(exchange);
			}
		});
		http.start();
		return http.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		byte[] apk = args.length > 1 ? Files.readAllBytes(Paths.get(args[1])) : null;
		int port = start(Integer.parseInt(args[0]), apk);
		System.out.println("HealthServer http://127.0.0.1:" + port + "/server/");
	}

	private void serve(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] out;
		String type = "application/json; charset=UTF-8";
		try {
			String path = exchange.getRequestURI().getRawPath();
			if (path.startsWith("/foodOrSportImg/")) {
				path = "/hm" + path; // 旧版运动详情的图标地址不带 /hm/
			}
			if (path.startsWith("/hm/")) {
				out = files.get(decode(path.substring(4)));
				type = path.endsWith(".html") ? "text/html; charset=UTF-8"
						: path.endsWith(".apk") ? "application/vnd.android.package-archive"
						: path.endsWith(".jpg") ? "image/jpeg" : "image/png";
				if (out == null) {
					status = 404;
					out = new byte[0];
				}
			} else {
				out = GSON.toJson(dispatch(exchange, path)).getBytes(StandardCharsets.UTF_8);
			}
		} catch (IllegalArgumentException e) {
			status = 400;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = e instanceof UnsupportedOperationException ? 404 : 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private Object dispatch(HttpExchange exchange, String path) throws Exception {
		if (!path.startsWith("/server/")) {
			throw new UnsupportedOperationException(path);
		}
		String[] segs = path.substring("/server/".length()).split("/", -1);
		String key = segs[0] + "/" + (segs.length - 1);
		Route route = routes.get(key);
		if (route == null) {
			throw new UnsupportedOperationException(path);
		}
		Req r = new Req();
		String[] names = templates.get(key);
		for (int i = 1; i < segs.length; i++) {
			r.params.put(names[i].replaceAll("[{}]", ""), decode(segs[i]));
		}
		r.host = exchange.getRequestHeaders().getFirst("Host");
		if ("POST".equals(exchange.getRequestMethod())) {
			r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}
		return route.handle(r);
	}

	/** 百分号编码按 UTF-8 解码；“+” 保持原样（路径里可能是密码的一部分） */
	static String decode(String s) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
					&& Character.digit(s.charAt(i + 2), 16) >= 0) {
				bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
				bytes.write(b, 0, b.length);
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** 图片：以名字定颜色的 48x48 纯色 PNG */
	private static byte[] image(String name) throws IOException {
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
		for (int x = 0; x < 48; x++) {
			for (int y = 0; y < 48; y++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** 分享页：版本说明、联系方式和安装包下载 */
	private String sharePage() {
		ApiAboutUsEntity a = seed.aboutUs;
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>健康减肥</title></head><body>"
				+ "<h1>健康减肥 " + seed.version.getVersionCode() + "</h1><p>" + seed.version.getContent()
				+ "</p><p><a href=\"apk/" + seed.apkName + "\">下载安装包</a></p><p>" + String.join(" ",
						Arrays.asList(a.getTelephone(), a.getEmail(), a.getWeixin(), a.getWeiboNumber()))
				+ "</p></body></html>";
	}
}
