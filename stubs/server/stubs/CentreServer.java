/*
 * Replacement for the emergency centre's servlets (port 8787, /120/...), which can't be had here.
 * Every form value arrives encrypted with the app's own remote.Crypto and every reply goes back
 * encrypted with it; accounts are kept in memory, keyed by mobile, and a field the patient never
 * set is answered as null. It also answers the newest version code and serves MobilePatient.apk,
 * both given at start.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import remote.Crypto;

public class CentreServer {

	private static final String[] TEXT_KEYS = {"mobile", "name", "sex", "age", "identityNo", "homeTel",
			"homeAddress", "familyHistory", "relationName1", "relationName2", "relationName3",
			"relationTypeName1", "relationTypeName2", "relationTypeName3", "relationTel1", "relationTel2",
			"relationTel3", "createTime", "updateTime", "post", "cardNumber", "organizationName",
			"assignedHospital", "bloodTypeName", "allergicHistory", "physicalCondition"};

	public final Map<String, Map<String, String>> accounts = new ConcurrentHashMap<>();
	private final HttpServer server;
	private final int newestVersionCode;
	private final File apk;

	public CentreServer(int newestVersionCode, File apk) throws IOException {
		this.newestVersionCode = newestVersionCode;
		this.apk = apk;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8787), 0);
		server.createContext("/120/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String servlet = exchange.getRequestURI().getPath().substring("/120/".length());
		byte[] body;
		try {
			if (servlet.equals("MobilePatient.apk")) {
				body = Files.readAllBytes(apk.toPath());
			} else {
				body = Crypto.encrypt(answer(servlet, readForm(exchange))).getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(200, body.length);
		} catch (Exception e) {
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(500, body.length);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws Exception {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], "UTF-8"), Crypto.decrypt(URLDecoder.decode(keyValue[1], "UTF-8")));
			}
		}
		return form;
	}

	private String answer(String servlet, Map<String, String> form) throws Exception {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		switch (servlet) {
			case "PatientRegisterServlet": {
				Map<String, String> account = new ConcurrentHashMap<>();
				account.put("mobile", form.get("mobile"));
				account.put("psw", form.get("psw"));
				account.put("post", form.get("post"));
				account.put("createTime", now);
				account.put("updateTime", now);
				return accounts.putIfAbsent(form.get("mobile"), account) == null ? "注册成功" : "该手机号已注册";
			}
			case "PaLoginServlet": {
				Map<String, String> account = accounts.get(form.get("mobile"));
				if (account == null || !account.get("psw").equals(form.get("psw"))) {
					return "手机号或密码错误";
				}
				return account.containsKey("name") ? patientJson(account) : "登录成功";
			}
			case "PatientServlet":
			case "PaLinkPersonServlet":
			case "GpsServlet": {
				JSONObject fields = new JSONObject(form.get("param1"));
				Map<String, String> account = accounts.get(fields.getString("mobile"));
				if (account == null) {
					return "该手机号未注册";
				}
				for (Iterator<String> keys = fields.keys(); keys.hasNext();) {
					String key = keys.next();
					account.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), fields.getString(key));
				}
				account.put("updateTime", now);
				return servlet.equals("GpsServlet") ? "位置已上传" : "提交成功";
			}
			case "VersionServlet":
				return String.valueOf(newestVersionCode);
			default:
				return "未知请求";
		}
	}

	private static String patientJson(Map<String, String> account) throws Exception {
		JSONObject json = new JSONObject();
		for (String key : TEXT_KEYS) {
			json.put(key, account.containsKey(key) ? account.get(key) : JSONObject.NULL);
		}
		json.put("longitude", Double.parseDouble(account.getOrDefault("longitude", "0")));
		json.put("latitude", Double.parseDouble(account.getOrDefault("latitude", "0")));
		return json.toString();
	}
}
