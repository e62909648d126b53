/*
 * Runs an HTTP server on loopback that answers the app's account, bank-list, download, payment,
 * feedback and exam-report requests. It reads a catalogue and each bank's database from the
 * classpath and keeps everything else in memory. handle routes each request by method and path and
 * takes accessToken from the query or the JSON body. It answers with ok or refuse maps written by
 * Gson, or 404 or 500 as plain text. SMS codes, tokens, orders, feedback and reports sit in
 * concurrent collections that tests seed and read through the getters. ranking keeps each number's
 * best report by higher score, then shorter duration, then earlier time.
 */
package com.ixlalor.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's exam server (ServiceAddress and the commands in com.ixlalor.http), which
 * can't be had here. Test-side code, not part of the app.
 *
 * Serves every path the app calls under {@code http://127.0.0.1:<port>/workman/app}, answering in
 * the form BaseHttpResult reads: {@code code} "000000" and {@code result} on success, another code
 * with a Chinese {@code memo} on a refusal. The token arrives as {@code accessToken} in the query
 * string or the JSON body. The catalogue (examserver/catalogue.json) and each bank's question
 * database (examserver/banks/*.db) are read from the classpath; everything else lives in memory.
 *
 * Tests: {@code new ExamServer().start()}, point the app at {@link #getBaseUrl()}, read
 * {@link #getLastSmsCode(String)} and the stored feedback, reports and orders.
 * Alone: {@code java -cp <classes>:<resources>:<gson> com.ixlalor.stub.server.ExamServer [port]}.
 */
public class ExamServer {

	public static final String BASE_PATH = "/workman/app";
	private static final int DEFAULT_PORT = 8800;

	private static final String CODE_OK = "000000";
	private static final String CODE_NOT_SIGNED_IN = "100001";
	private static final String CODE_BAD_PARAM = "100002";
	private static final String CODE_BAD_SMS = "100003";
	private static final String CODE_NOT_FOUND = "100004";
	private static final String CODE_REFUSED = "100005";

	private static final String PAY_SUCCESS = "9000";
	private static final DateTimeFormatter DATE_FORMAT =
			DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter ORDER_FORMAT =
			DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Random random = new SecureRandom();
	private final HttpServer server;

	private final List<Bank> banks = new ArrayList<Bank>();
	private final Map<String, byte[]> databases = new HashMap<String, byte[]>();

	private final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	/** accessToken -> mobile number */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private final List<Order> orders = new CopyOnWriteArrayList<Order>();
	private final List<Feedback> feedbacks = new CopyOnWriteArrayList<Feedback>();
	private final List<Report> reports = new CopyOnWriteArrayList<Report>();
	private final AtomicInteger orderSeq = new AtomicInteger();

	/** On a free loopback port. */
	public ExamServer() throws IOException {
		this(0);
	}

	public ExamServer(int port) throws IOException {
		loadCatalogue();
		server = HttpServer.create(
				new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext(BASE_PATH + "/", this::handle);
	}

	public ExamServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** What the app's server-address setting ("exam.server") is given. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort() + BASE_PATH;
	}

	/** The last code "sent" to that number, or null. */
	public String getLastSmsCode(String mobileNum) {
		return smsCodes.get(mobileNum);
	}

	public List<Feedback> getFeedbacks() {
		return feedbacks;
	}

	/** The live list of finished exams: a test may add its own (e.g. older) entries. */
	public List<Report> getReports() {
		return reports;
	}

	public List<Order> getOrders() {
		return orders;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		ExamServer s = new ExamServer(port).start();
		System.out.println("Exam server stand-in at " + s.getBaseUrl()
				+ "  (app: -Dexam.server=" + s.getBaseUrl() + ")");
	}

	// ---------------------------------------------------------------- data

	private void loadCatalogue() throws IOException {
		try (InputStream in = resource("examserver/catalogue.json")) {
			Bank[] list = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
					Bank[].class);
			for (Bank b : list) {
				banks.add(b);
				try (InputStream db = resource(b.database)) {
					databases.put(b.id, db.readAllBytes());
				}
			}
		}
	}

	private static InputStream resource(String name) throws IOException {
		InputStream in = ExamServer.class.getResourceAsStream("/" + name);
		if (in == null) {
			throw new IOException("missing resource " + name);
		}
		return in;
	}

	private Bank bank(String id) {
		for (Bank b : banks) {
			if (b.id.equals(id)) {
				return b;
			}
		}
		return null;
	}

	private boolean bought(String mobileNum, String libraryId) {
		for (Order o : orders) {
			if (o.paid && o.mobileNum.equals(mobileNum) && o.libraryId.equals(libraryId)) {
				return true;
			}
		}
		return false;
	}

	private String downloadUrl(Bank b) {
		return getBaseUrl() + "/download/" + b.id;
	}

	// ---------------------------------------------------------------- dispatch

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(BASE_PATH.length());
			String method = ex.getRequestMethod();
			Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
			JsonObject body = "POST".equals(method) ? readBody(ex) : new JsonObject();

			if ("GET".equals(method) && path.startsWith("/download/")) {
				download(ex, path.substring("/download/".length()));
				return;
			}
			Map<String, Object> reply;
			switch (method + " " + path) {
				case "POST /account/getSMSCode": reply = getSmsCode(body); break;
				case "POST /account/veriSMSCode": reply = veriSmsCode(body); break;
				case "POST /account/auth": reply = auth(body); break;
				case "GET /libraries/list/all": reply = allLibraries(query); break;
				case "GET /libraries/list": reply = myLibraries(query, body); break;
				case "POST /pay/order/build": reply = buildOrder(query, body); break;
				case "POST /pay/order/update": reply = updateOrder(query, body); break;
				case "POST /feedback/add": reply = addFeedback(query, body); break;
				case "POST /report/add": reply = addReport(query, body); break;
				case "GET /report/list": reply = myReports(query, body); break;
				case "GET /report/list/today":
				case "GET /report/list/week":
				case "GET /report/list/month":
				case "GET /report/list/all":
					reply = ranking(query, body, path.substring("/report/list/".length()));
					break;
				default:
					send(ex, 404, "text/plain;charset=UTF-8",
							"not found".getBytes(StandardCharsets.UTF_8));
					return;
			}
			send(ex, 200, "application/json;charset=UTF-8",
					gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	// ---------------------------------------------------------------- account

	private Map<String, Object> getSmsCode(JsonObject body) {
		String mobileNum = str(body, "mobileNum");
		if (!isMobileNum(mobileNum)) {
			return refuse(CODE_BAD_PARAM, "手机号码格式不正确");
		}
		String code = String.format("%04d", random.nextInt(10000));
		smsCodes.put(mobileNum, code);
		System.out.println("【短信】" + mobileNum + "：您的验证码是 " + code);
		return ok(null);
	}

	private Map<String, Object> veriSmsCode(JsonObject body) {
		String mobileNum = str(body, "mobileNum");
		String veriCode = str(body, "veriCode");
		if (!isMobileNum(mobileNum)) {
			return refuse(CODE_BAD_PARAM, "手机号码格式不正确");
		}
		String sent = smsCodes.get(mobileNum);
		if (sent == null) {
			return refuse(CODE_BAD_SMS, "请先获取验证码");
		}
		if (!sent.equals(veriCode)) {
			return refuse(CODE_BAD_SMS, "验证码错误");
		}
		return ok(null);
	}

	private Map<String, Object> auth(JsonObject body) {
		String mobileNum = str(body, "mobileNum");
		if (!isMobileNum(mobileNum)) {
			return refuse(CODE_BAD_PARAM, "手机号码格式不正确");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, mobileNum);
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("accessToken", token);
		result.put("mobileNum", mobileNum);
		result.put("name", "用户" + mobileNum.substring(mobileNum.length() - 4));
		return ok(result);
	}

	private static boolean isMobileNum(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	/** The signed-in number for the request's accessToken, or null. */
	private String user(Map<String, String> query, JsonObject body) {
		String token = query.get("accessToken");
		if (token == null) {
			token = str(body, "accessToken");
		}
		return token == null ? null : tokens.get(token);
	}

	// ---------------------------------------------------------------- libraries

	private Map<String, Object> allLibraries(Map<String, String> query) {
		List<Bank> page = page(banks, query);
		if (page == null) {
			return refuse(CODE_BAD_PARAM, "分页参数有误");
		}
		List<Map<String, Object>> libraries = new ArrayList<Map<String, Object>>();
		for (Bank b : page) {
			libraries.add(libraryInfo(b, b.isFree(), false));
		}
		return ok(libraries(libraries));
	}

	private Map<String, Object> myLibraries(Map<String, String> query, JsonObject body) {
		String mobileNum = user(query, body);
		if (mobileNum == null) {
			return notSignedIn();
		}
		List<Bank> mine = new ArrayList<Bank>();
		for (Bank b : banks) {
			if (b.isFree() || bought(mobileNum, b.id)) {
				mine.add(b);
			}
		}
		List<Bank> page = page(mine, query);
		if (page == null) {
			return refuse(CODE_BAD_PARAM, "分页参数有误");
		}
		List<Map<String, Object>> libraries = new ArrayList<Map<String, Object>>();
		for (Bank b : page) {
			libraries.add(libraryInfo(b, true, true));
		}
		return ok(libraries(libraries));
	}

	/** pageNum from 1; without paging parameters the whole list; null when they are not numbers. */
	private static List<Bank> page(List<Bank> list, Map<String, String> query) {
		try {
			int pageNum = query.containsKey("pageNum") ? Integer.parseInt(query.get("pageNum")) : 1;
			int pageSize = query.containsKey("pageSize")
					? Integer.parseInt(query.get("pageSize")) : list.size();
			if (pageNum < 1 || pageSize < 0) {
				return null;
			}
			long from = (long) (pageNum - 1) * pageSize;
			if (from >= list.size()) {
				return new ArrayList<Bank>();
			}
			return list.subList((int) from, (int) Math.min(list.size(), from + pageSize));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private Map<String, Object> libraryInfo(Bank b, boolean withDownload, boolean withExamRules) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("id", b.id);
		m.put("name", b.name);
		m.put("iconUrl", b.iconUrl);
		m.put("price", b.price);
		if (withDownload) {
			m.put("downloadUrl", downloadUrl(b));
		}
		m.put("totalScore", String.valueOf(b.totalScore));
		m.put("countAnlz", String.valueOf(b.countAnlz));
		m.put("countMC", String.valueOf(b.countMC));
		m.put("countSC", String.valueOf(b.countSC));
		m.put("countTF", String.valueOf(b.countTF));
		m.put("examTime", String.valueOf(b.examTime));
		if (withExamRules) {
			m.put("passLine", String.valueOf(b.passLine));
			m.put("version", String.valueOf(b.version));
		}
		return m;
	}

	private static Map<String, Object> libraries(List<Map<String, Object>> list) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("libraries", list);
		return result;
	}

	private void download(HttpExchange ex, String bankId) throws IOException {
		byte[] db = databases.get(bankId);
		if (db == null) {
			send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 200, "application/octet-stream", db);
		}
	}

	// ---------------------------------------------------------------- pay

	private Map<String, Object> buildOrder(Map<String, String> query, JsonObject body) {
		String mobileNum = user(query, body);
		if (mobileNum == null) {
			return notSignedIn();
		}
		Bank b = bank(str(body, "libraryId"));
		if (b == null) {
			return refuse(CODE_NOT_FOUND, "题库不存在");
		}
		if (b.isFree()) {
			return refuse(CODE_REFUSED, "该题库免费，无需购买");
		}
		if (bought(mobileNum, b.id)) {
			return refuse(CODE_REFUSED, "您已购买过该题库");
		}
		if (!samePrice(b.price, str(body, "price"))) {
			return refuse(CODE_BAD_PARAM, "订单金额与题库价格不符");
		}
		String orderId = LocalDateTime.now().format(ORDER_FORMAT)
				+ String.format("%04d", orderSeq.incrementAndGet());
		String orderInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + b.name
				+ "\"&body=\"" + b.name + "题库\"&total_fee=\"" + b.price
				+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
		orders.add(new Order(orderId, mobileNum, b.id, b.price));

		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("orderId", orderId);
		result.put("rsaOrderInfo", orderInfo);
		return ok(result);
	}

	private static boolean samePrice(String price, String given) {
		try {
			return given != null && new BigDecimal(price).compareTo(new BigDecimal(given.trim())) == 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private Map<String, Object> updateOrder(Map<String, String> query, JsonObject body) {
		String mobileNum = user(query, body);
		if (mobileNum == null) {
			return notSignedIn();
		}
		String orderId = str(body, "orderId");
		Order order = null;
		for (Order o : orders) {
			if (o.orderId.equals(orderId) && o.mobileNum.equals(mobileNum)) {
				order = o;
			}
		}
		if (order == null) {
			return refuse(CODE_NOT_FOUND, "订单不存在");
		}
		if (!order.libraryId.equals(str(body, "libraryId"))) {
			return refuse(CODE_BAD_PARAM, "订单与题库不符");
		}
		String alipayCode = str(body, "alipayCode");
		if (alipayCode == null) {
			return refuse(CODE_BAD_PARAM, "缺少支付结果");
		}
		order.alipayCode = alipayCode;
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if (PAY_SUCCESS.equals(alipayCode)) {
			order.paid = true;
			result.put("downloadUr", downloadUrl(bank(order.libraryId)));
		}
		return ok(result);
	}

	// ---------------------------------------------------------------- feedback, reports

	private Map<String, Object> addFeedback(Map<String, String> query, JsonObject body) {
		String mobileNum = user(query, body);
		if (mobileNum == null) {
			return notSignedIn();
		}
		String text = str(body, "feedback");
		if (text == null || text.trim().isEmpty()) {
			return refuse(CODE_BAD_PARAM, "反馈内容不能为空");
		}
		feedbacks.add(new Feedback(mobileNum, text, LocalDateTime.now()));
		return ok(null);
	}

	private Map<String, Object> addReport(Map<String, String> query, JsonObject body) {
		String mobileNum = user(query, body);
		if (mobileNum == null) {
			return notSignedIn();
		}
		String libraryId = str(body, "libraryId");
		if (libraryId == null || libraryId.isEmpty()) {
			return refuse(CODE_BAD_PARAM, "缺少题库编号");
		}
		int score;
		int duration;
		try {
			score = Integer.parseInt(str(body, "score").trim());
		} catch (RuntimeException e) {
			return refuse(CODE_BAD_PARAM, "成绩格式有误");
		}
		try {
			duration = Integer.parseInt(str(body, "duration").trim());
		} catch (RuntimeException e) {
			return refuse(CODE_BAD_PARAM, "考试用时格式有误");
		}
		reports.add(new Report(mobileNum, libraryId, score, duration, LocalDateTime.now()));
		return ok(null);
	}

	/** This user's exams on the bank, oldest first. */
	private Map<String, Object> myReports(Map<String, String> query, JsonObject body) {
		String mobileNum = user(query, body);
		if (mobileNum == null) {
			return notSignedIn();
		}
		String libraryId = query.get("libraryId");
		List<Report> mine = new ArrayList<Report>();
		for (Report r : reports) {
			if (r.mobileNum.equals(mobileNum) && r.libraryId.equals(libraryId)) {
				mine.add(r);
			}
		}
		mine.sort(Comparator.comparing(r -> r.time));
		return ok(reportList(mine));
	}

	/** Each user's best exam on the bank since the start of today / this week / this month / ever. */
	private Map<String, Object> ranking(Map<String, String> query, JsonObject body, String range) {
		if (user(query, body) == null) {
			return notSignedIn();
		}
		String libraryId = query.get("libraryId");
		LocalDate today = LocalDate.now();
		LocalDateTime since;
		switch (range) {
			case "today": since = today.atStartOfDay(); break;
			case "week": since = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(); break;
			case "month": since = today.withDayOfMonth(1).atStartOfDay(); break;
			default: since = null;
		}
		Comparator<Report> better = Comparator.comparingInt((Report r) -> -r.score)
				.thenComparingInt(r -> r.duration)
				.thenComparing(r -> r.time);
		Map<String, Report> best = new LinkedHashMap<String, Report>();
		for (Report r : reports) {
			if (r.libraryId.equals(libraryId) && (since == null || !r.time.isBefore(since))) {
				Report old = best.get(r.mobileNum);
				if (old == null || better.compare(r, old) < 0) {
					best.put(r.mobileNum, r);
				}
			}
		}
		List<Report> list = new ArrayList<Report>(best.values());
		list.sort(better);
		return ok(reportList(list));
	}

	private static Map<String, Object> reportList(List<Report> list) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Report r : list) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("mobileNum", r.mobileNum);
			m.put("score", String.valueOf(r.score));
			m.put("duration", String.valueOf(r.duration));
			m.put("date", r.getDate());
			rows.add(m);
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("reportList", rows);
		return result;
	}

	// ---------------------------------------------------------------- helpers

	private static Map<String, Object> ok(Object result) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", CODE_OK);
		m.put("memo", "成功");
		m.put("result", result);
		return m;
	}

	private static Map<String, Object> refuse(String code, String memo) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", code);
		m.put("memo", memo);
		return m;
	}

	private static Map<String, Object> notSignedIn() {
		return refuse(CODE_NOT_SIGNED_IN, "登录已失效，请重新登录");
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static JsonObject readBody(HttpExchange ex) throws IOException {
		String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		try {
			JsonElement e = JsonParser.parseString(text);
			if (e.isJsonObject()) {
				return e.getAsJsonObject();
			}
		} catch (RuntimeException ignored) {
			// 非 JSON 请求体按空参数处理
		}
		return new JsonObject();
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> m = new HashMap<String, String>();
		if (raw == null) {
			return m;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			m.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
					URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return m;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes)
			throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	// ---------------------------------------------------------------- records

	/** A catalogue entry (examserver/catalogue.json). */
	private static class Bank {
		String id;
		String name;
		String price;
		String iconUrl;
		int countTF;
		int countSC;
		int countMC;
		int countAnlz;
		int examTime;
		int totalScore;
		int passLine;
		int version;
		String database;

		boolean isFree() {
			return new BigDecimal(price).signum() == 0;
		}
	}

	/** A payment order; paid once the app reports alipayCode 9000 for it. */
	public static class Order {
		private final String orderId;
		private final String mobileNum;
		private final String libraryId;
		private final String price;
		private volatile String alipayCode;
		private volatile boolean paid;

		Order(String orderId, String mobileNum, String libraryId, String price) {
			this.orderId = orderId;
			this.mobileNum = mobileNum;
			this.libraryId = libraryId;
			this.price = price;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getMobileNum() {
			return mobileNum;
		}

		public String getLibraryId() {
			return libraryId;
		}

		public String getPrice() {
			return price;
		}

		/** The last payment result the app reported, or null. */
		public String getAlipayCode() {
			return alipayCode;
		}

		public boolean isPaid() {
			return paid;
		}
	}

	public static class Feedback {
		private final String mobileNum;
		private final String text;
		private final LocalDateTime time;

		Feedback(String mobileNum, String text, LocalDateTime time) {
			this.mobileNum = mobileNum;
			this.text = text;
			this.time = time;
		}

		public String getMobileNum() {
			return mobileNum;
		}

		public String getText() {
			return text;
		}

		public String getDate() {
			return time.format(DATE_FORMAT);
		}
	}

	/** A finished exam: score, duration in seconds and the time it arrived. */
	public static class Report {
		private final String mobileNum;
		private final String libraryId;
		private final int score;
		private final int duration;
		private final LocalDateTime time;

		public Report(String mobileNum, String libraryId, int score, int duration,
				LocalDateTime time) {
			this.mobileNum = mobileNum;
			this.libraryId = libraryId;
			this.score = score;
			this.duration = duration;
			this.time = time;
		}

		public String getMobileNum() {
			return mobileNum;
		}

		public String getLibraryId() {
			return libraryId;
		}

		public int getScore() {
			return score;
		}

		public int getDuration() {
			return duration;
		}

		public String getDate() {
			return time.format(DATE_FORMAT);
		}
	}
}
