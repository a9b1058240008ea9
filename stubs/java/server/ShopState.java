/*
 * Stand-in for the shop's server, which cannot be had: the shop's data, loaded from
 * server/seed.json on the class path, and the state the server keeps in memory (registered users
 * with passwords and tokens, orders, comments, feedback), with the answer for each path the app
 * calls. A refusal (wrong password, bad token, unknown id) is answered with status 0.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ShopState {

	/** A refusal: the server answers status 0 with this message. */
	static final class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;

		Refusal(String message) {
			super(message);
		}
	}

	/** The message and the data part of a status 1 answer. */
	static final class Answer {
		final String message;
		final JsonElement data;

		Answer(String message, JsonElement data) {
			this.message = message;
			this.data = data;
		}
	}

	/** Order states listed as unconsumed ("wwc") and as consumed ("ywc"). */
	private static final List<String> UNCONSUMED = Arrays.asList("0", "1", "2");
	private static final List<String> CONSUMED = Arrays.asList("3", "4", "-1");

	private final JsonObject shop;
	private final JsonObject about;
	private final List<JsonObject> workers, goods, areas, cities, banners, users, capitalRecords, integralRecords,
			coupons, orders, comments;
	private final List<JsonObject> feedback = new ArrayList<JsonObject>();
	private final SecureRandom random = new SecureRandom();

	ShopState() {
		JsonObject seed;
		try (Reader in = new InputStreamReader(ShopState.class.getResourceAsStream("/server/seed.json"),
				StandardCharsets.UTF_8)) {
			seed = JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		shop = seed.getAsJsonObject("shop");
		about = seed.getAsJsonObject("about");
		workers = rows(seed, "workers");
		goods = rows(seed, "goods");
		areas = rows(seed, "areas");
		cities = rows(seed, "cities");
		banners = rows(seed, "banners");
		users = rows(seed, "users");
		capitalRecords = rows(seed, "capital_records");
		integralRecords = rows(seed, "integral_records");
		coupons = rows(seed, "coupons");
		orders = rows(seed, "orders");
		comments = rows(seed, "comments");
	}

	String siteHtml() {
		return str(shop, "site_html");
	}

	/** The answer for a path, or null for a path this server does not know. */
	synchronized Answer answer(String path, Map<String, String> p, String base) {
		switch (path) {
		case "/happy_fun/index.php/user/getShopInfo":
			return ok(shopInfo(base));
		case "/happy_fun/index.php/user/regist":
			return regist(p);
		case "/happy_fun/index.php/goods/goodsList":
			return ok(goodsList(p, base));
		case "/happy_fun/index.php/order/userOrderList":
			return ok(userOrderList(p, base));
		case "/api/index.php/user/getAreaList":
			return ok(areaList());
		case "/api/index.php/user/getBuildingList":
			return ok(find(areas, "area_id", p.get("area_id"), "区域不存在").getAsJsonArray("buildings").deepCopy());
		case "/api/index.php/order/create":
			return new Answer("预定成功", createOrder(p, base));
		case "/api/index.php/comment/commentList":
			return ok(commentList(p));
		case "/api/index.php/comment/create":
			return new Answer("评论成功", createComment(p));
		case "/store/city.php":
			return ok(array(cities));
		case "/user/userCapitalRecord.php":
			return ok(records(capitalRecords, p));
		case "/user/userIntegralRecord.php":
			return ok(records(integralRecords, p));
		case "/user/coupons.php":
			return ok(coupons(p));
		case "/index/addMessage.php":
			return new Answer("提交成功,感谢您的反馈", addMessage(p));
		case "/content/about.php":
			return ok(aboutContent(p));
		case "/index/bannar.php":
			return ok(bannerList(p, base));
		default:
			return null;
		}
	}

	private JsonObject shopInfo(String base) {
		JsonObject info = shop.deepCopy();
		info.remove("site_html");
		// The app opens "http://" + shop_site, so the site is named without its scheme.
		info.addProperty("shop_site", base.substring(base.indexOf("://") + 3) + "/site");
		return info;
	}

	/** Registers a new mobile, or logs a known one in when its password matches. */
	private Answer regist(Map<String, String> p) {
		String mobile = required(p, "mobile", "请输入手机号");
		String password = required(p, "password", "请输入密码");
		for (JsonObject user : users) {
			if (mobile.equals(str(user, "mobile"))) {
				if (!password.equals(str(user, "password"))) {
					throw new Refusal("密码错误");
				}
				return new Answer("登录成功", userView(user));
			}
		}
		JsonObject user = new JsonObject();
		user.addProperty("user_id", nextId(users, "user_id", 1));
		user.addProperty("mobile", mobile);
		user.addProperty("password", password);
		byte[] token = new byte[16];
		random.nextBytes(token);
		StringBuilder hex = new StringBuilder();
		for (byte b : token) {
			hex.append(String.format("%02x", b));
		}
		user.addProperty("token", hex.toString());
		user.addProperty("balance", "0.00");
		user.addProperty("score_total", "0");
		users.add(user);
		return new Answer("注册成功", userView(user));
	}

	private static JsonObject userView(JsonObject user) {
		JsonObject view = user.deepCopy();
		view.remove("password");
		return view;
	}

	private JsonArray goodsList(Map<String, String> p, String base) {
		String shopId = required(p, "shop_id", "店铺不存在");
		if (!shopId.equals(str(shop, "shop_id"))) {
			throw new Refusal("店铺不存在");
		}
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject g : goods) {
			if (shopId.equals(str(g, "shop_id"))) {
				list.add(goodsView(g, base));
			}
		}
		return page(list, number(p, "page", 0), number(p, "page_count", 10));
	}

	/** A goods item with the shop's fields and its images as URLs of this server. */
	private JsonObject goodsView(JsonObject g, String base) {
		JsonObject view = g.deepCopy();
		StringBuilder images = new StringBuilder();
		for (JsonElement image : g.getAsJsonArray("images")) {
			images.append(images.length() == 0 ? "" : ",").append(imageUrl(base, image.getAsString()));
		}
		view.addProperty("images", images.toString());
		view.addProperty("head_thumb", imageUrl(base, str(g, "head_thumb")));
		for (String key : new String[] {"shop_name", "shop_address", "shop_mobile", "shop_phone", "shop_qq",
				"shop_weixin", "shop_weixin_group", "business_time"}) {
			if (!view.has(key)) {
				view.add(key, shop.get(key));
			}
		}
		return view;
	}

	private JsonArray userOrderList(Map<String, String> p, String base) {
		JsonObject user = authorized(p);
		String state = p.get("state");
		List<String> states = "wwc".equals(state) ? UNCONSUMED : "ywc".equals(state) ? CONSUMED : null;
		if (states == null) {
			throw new Refusal("订单状态错误");
		}
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject order : orders) {
			if (str(order, "user_id").equals(str(user, "user_id")) && states.contains(str(order, "order_state"))) {
				list.add(orderView(order, user, base));
			}
		}
		list.sort(newestFirst("order_addTime"));
		return page(list, number(p, "page", 0), number(p, "page_count", 10));
	}

	/** An order with its goods, shop and worker, as the order list shows it. */
	private JsonObject orderView(JsonObject order, JsonObject user, String base) {
		JsonObject view = order.deepCopy();
		JsonObject g = find(goods, "goods_id", str(order, "goods_id"), "商品不存在");
		view.addProperty("goods_name", str(g, "name"));
		view.addProperty("goods_price", str(g, "price"));
		view.addProperty("goods_specialPrice", str(g, "special_price"));
		view.addProperty("goods_state", str(g, "state"));
		view.addProperty("head_thumb", imageUrl(base, str(g, "head_thumb")));
		view.addProperty("user_mobile", str(user, "mobile"));
		view.addProperty("shop_name", str(shop, "shop_name"));
		view.addProperty("shop_mobile", str(shop, "shop_mobile"));
		for (JsonObject worker : workers) {
			if (str(worker, "worker_id").equals(str(order, "worker_id"))) {
				view.addProperty("worker_name", str(worker, "worker_name"));
				view.addProperty("worker_mobile", str(worker, "worker_mobile"));
			}
		}
		return view;
	}

	private JsonArray areaList() {
		JsonArray list = new JsonArray();
		for (JsonObject area : areas) {
			JsonObject item = new JsonObject();
			item.addProperty("area_id", str(area, "area_id"));
			item.addProperty("area_name", str(area, "area_name"));
			list.add(item);
		}
		return list;
	}

	/** Stores an order for the user and saves its address on the user, then answers the order. */
	private JsonObject createOrder(Map<String, String> p, String base) {
		JsonObject user = authorized(p);
		JsonObject g = find(goods, "goods_id", p.get("goods_id"), "商品不存在");
		JsonObject area = find(areas, "area_id", p.get("area_id"), "请选择区域");
		JsonObject building = find(rows(area, "buildings"), "building_id", p.get("building_id"), "请选择楼栋");
		String room = required(p, "room", "请输入寝室编号");
		String address = p.containsKey("address") && !p.get("address").isEmpty() ? p.get("address")
				: str(area, "area_name") + " - " + str(building, "building_name") + " - " + room;
		boolean first = true;
		for (JsonObject order : orders) {
			first &= !str(order, "user_id").equals(str(user, "user_id"));
		}
		JsonObject order = new JsonObject();
		order.addProperty("order_id", nextId(orders, "order_id", 1001));
		order.addProperty("user_id", str(user, "user_id"));
		order.addProperty("goods_id", str(g, "goods_id"));
		order.addProperty("goods_count", "1");
		order.addProperty("order_state", "0");
		order.addProperty("is_pepper", "0".equals(p.get("is_pepper")) ? "0" : "1");
		order.addProperty("is_pre_order", "0".equals(p.get("is_pre_order")) ? "0" : "1");
		order.addProperty("order_addTime", String.valueOf(System.currentTimeMillis() / 1000));
		order.addProperty("user_address", address);
		order.addProperty("worker_id", str(workers.get(orders.size() % workers.size()), "worker_id"));
		order.addProperty("is_first_order", first ? "1" : "0");
		orders.add(order);
		g.addProperty("order_count", String.valueOf(number(g, "order_count") + 1));
		user.addProperty("area_id", str(area, "area_id"));
		user.addProperty("area_name", str(area, "area_name"));
		user.addProperty("building_id", str(building, "building_id"));
		user.addProperty("building_name", str(building, "building_name"));
		user.addProperty("room", room);
		user.addProperty("address", address);
		return orderView(order, user, base);
	}

	private JsonArray commentList(Map<String, String> p) {
		String goodsId = str(find(goods, "goods_id", p.get("goods_id"), "商品不存在"), "goods_id");
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject comment : comments) {
			if (goodsId.equals(str(comment, "goods_id"))) {
				list.add(comment);
			}
		}
		list.sort(newestFirst("add_time"));
		return page(list, Math.max(number(p, "page", 1), 1) - 1, number(p, "page_count", 10));
	}

	/** Stores a comment of the user on the goods of one of the user's orders. */
	private JsonObject createComment(Map<String, String> p) {
		JsonObject user = authorized(p);
		String content = required(p, "content", "评论内容不能为空");
		JsonObject order = find(orders, "order_id", p.get("order_id"), "订单不存在");
		if (!str(order, "user_id").equals(str(user, "user_id"))) {
			throw new Refusal("订单不存在");
		}
		if (p.containsKey("goods_id") && !p.get("goods_id").equals(str(order, "goods_id"))) {
			throw new Refusal("商品与订单不符");
		}
		JsonObject comment = new JsonObject();
		comment.addProperty("comment_id", nextId(comments, "comment_id", 1));
		comment.addProperty("goods_id", str(order, "goods_id"));
		comment.addProperty("order_id", str(order, "order_id"));
		comment.addProperty("user_id", str(user, "user_id"));
		comment.addProperty("user_mobile", str(user, "mobile"));
		comment.addProperty("content", content);
		comment.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
		comments.add(comment);
		return comment.deepCopy();
	}

	/** A page (from 1) of the user's capital or score records, newest first: {"rows": [...]}. */
	private JsonObject records(List<JsonObject> table, Map<String, String> p) {
		JsonObject user = userOf(p);
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject record : table) {
			if (str(record, "user_id").equals(str(user, "user_id"))) {
				list.add(record);
			}
		}
		list.sort(newestFirst("add_time"));
		JsonObject data = new JsonObject();
		data.add("rows", page(list, Math.max(number(p, "page", 1), 1) - 1, number(p, "rows", 10)));
		return data;
	}

	/** The user's coupons (type "yx": the unused, unexpired ones) with their counts by draw_type. */
	private JsonObject coupons(Map<String, String> p) {
		JsonObject user = userOf(p);
		boolean validOnly = "yx".equals(p.get("type"));
		long now = System.currentTimeMillis() / 1000;
		JsonArray rows = new JsonArray();
		int play = 0;
		int red = 0;
		for (JsonObject coupon : coupons) {
			if (!str(coupon, "user_id").equals(str(user, "user_id"))
					|| validOnly && (!"0".equals(str(coupon, "use_state")) || number(coupon, "expire_time") <= now)) {
				continue;
			}
			rows.add(coupon.deepCopy());
			play += "1".equals(str(coupon, "draw_type")) ? 1 : 0;
			red += "2".equals(str(coupon, "draw_type")) ? 1 : 0;
		}
		JsonObject data = new JsonObject();
		data.addProperty("total", String.valueOf(rows.size()));
		data.addProperty("total_jun", String.valueOf(play));
		data.addProperty("total_red", String.valueOf(red));
		data.add("rows", rows);
		return data;
	}

	private JsonObject addMessage(Map<String, String> p) {
		String contents = required(p, "contents", "意见内容不能为空");
		JsonObject user = find(users, "user_id", p.get("user_id"), "用户不存在");
		JsonObject message = new JsonObject();
		message.addProperty("id", nextId(feedback, "id", 1));
		message.addProperty("user_id", str(user, "user_id"));
		for (String key : new String[] {"type", "titles", "oper_type", "account"}) {
			message.addProperty(key, p.containsKey(key) ? p.get(key) : "");
		}
		message.addProperty("contents", contents);
		message.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
		feedback.add(message);
		return message.deepCopy();
	}

	private JsonObject aboutContent(Map<String, String> p) {
		String type = p.get("type");
		if (type == null || !about.has(type)) {
			throw new Refusal("内容不存在");
		}
		JsonObject data = new JsonObject();
		data.addProperty("content", str(about, type));
		return data;
	}

	private JsonArray bannerList(Map<String, String> p, String base) {
		String type = required(p, "type", "广告类型错误");
		int number = number(p, "number", Integer.MAX_VALUE);
		JsonArray list = new JsonArray();
		for (JsonObject banner : banners) {
			if (type.equals(str(banner, "type")) && list.size() < number) {
				JsonObject item = banner.deepCopy();
				item.addProperty("path", imageUrl(base, str(banner, "path")));
				list.add(item);
			}
		}
		return list;
	}

	/** The user named by user_id whose token matches, or a refusal. */
	private JsonObject authorized(Map<String, String> p) {
		JsonObject user = userOf(p);
		if (!str(user, "token").equals(p.get("token"))) {
			throw new Refusal("登录已失效,请重新登录");
		}
		return user;
	}

	/** The user named by user_id (and by mobile, when it is sent), or a refusal. */
	private JsonObject userOf(Map<String, String> p) {
		JsonObject user = find(users, "user_id", p.get("user_id"), "用户不存在");
		if (p.containsKey("mobile") && !p.get("mobile").equals(str(user, "mobile"))) {
			throw new Refusal("用户不存在");
		}
		return user;
	}

	private static Answer ok(JsonElement data) {
		return new Answer("成功", data);
	}

	private static String imageUrl(String base, String name) {
		return base + "/images/" + name;
	}

	/** Items [page * count, page * count + count) of the list: short at the end, empty past it. */
	private static JsonArray page(List<JsonObject> list, int page, int count) {
		JsonArray result = new JsonArray();
		long from = (long) Math.max(page, 0) * count;
		for (long i = from; i < list.size() && i < from + count; i++) {
			result.add(list.get((int) i).deepCopy());
		}
		return result;
	}

	private static JsonArray array(List<JsonObject> list) {
		return page(list, 0, list.size());
	}

	private static Comparator<JsonObject> newestFirst(String timeKey) {
		return (a, b) -> Long.compare(number(b, timeKey), number(a, timeKey));
	}

	private static JsonObject find(List<JsonObject> table, String key, String value, String refusal) {
		for (JsonObject row : table) {
			if (value != null && value.equals(str(row, key))) {
				return row;
			}
		}
		throw new Refusal(refusal);
	}

	private static String nextId(List<JsonObject> table, String key, long first) {
		long next = first;
		for (JsonObject row : table) {
			next = Math.max(next, number(row, key) + 1);
		}
		return String.valueOf(next);
	}

	private static String required(Map<String, String> p, String key, String refusal) {
		String value = p.get(key);
		if (value == null || value.trim().isEmpty()) {
			throw new Refusal(refusal);
		}
		return value.trim();
	}

	private static int number(Map<String, String> p, String key, int fallback) {
		String value = p.get(key);
		if (value == null || value.isEmpty()) {
			return fallback;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			throw new Refusal("参数错误: " + key);
		}
	}

	private static long number(JsonObject row, String key) {
		try {
			return Long.parseLong(str(row, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String str(JsonObject row, String key) {
		JsonElement value = row.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static List<JsonObject> rows(JsonObject parent, String key) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement row : parent.getAsJsonArray(key)) {
			list.add(row.getAsJsonObject());
		}
		return list;
	}
}
