/*
 * Holds a store's detail record as plain String properties with pass-through getters and setters;
 * no method converts, validates or derives a value. Only clazz carries Gson's
 * SerializedName("class"), so that a JSON key which is a Java keyword still fills a field. Every
 * other field has no annotation, so under Gson's default naming its JSON key is the field name
 * itself, and renaming a field changes which key fills it. Coordinates, prices, limits and counts
 * are all kept as text, leaving parsing to callers.
 */
package com.telraria.happyfun.model.store.detail.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName: StoreDetailResponse <br>
 * Function: 商店详情的JSON数据映射对象 <br>
 */
public class StoreDetailResponse implements Serializable {

	/**
	 * A fixed version id keeps Java serialization working across added fields; fields missing from
	 * the stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The credential fields are ordinary properties. Because the class has no toString override,
	 * printing an instance shows only the class name and hash code, not these values.
	 */
	private String username;// 账号name

	private String password;// 密码

	private String hash;// hash值

	private String close_price;// 活动折扣价

	private String close_number;// 参与活动人数

	/**
	 * Codes arrive as strings, so test them with "1".equals(value); == compares references and can
	 * fail for equal text.
	 */
	private String buy_number;// 立即=0，预订=2，参与=1

	private String buy_price;// 0--为全场

	private String buy_batch;// 为半场

	private String is_discount;// 是否可用优惠券

	/**
	 * Independent of cityid; setting one never updates the other.
	 */
	private String city_code;

	private String age;// 年龄段适合范围

	private String id;// 商户编号

	private String mobile;// 联系电话

	private String name;// 用户名

	private String head_thumb;// 头像

	private String phone;// 座机

	private String address;// 商家地址

	/**
	 * Latitude and longitude are text, so they need Double.parseDouble before any distance math,
	 * and an empty or null value makes that call throw.
	 */
	private String lat;// 纬度

	private String lng;// 经度

	private String business_time;// 经营时间

	private String business_desc;// 经营品类

	private String business_detail;// 附加信息

	private String business_type;// 经营类型

	private String type;// 类型

	/**
	 * The area code is a string, so compare it to "1", "2" or "3" as text.
	 */
	private String area;// 所属: 1--婴幼儿2--亲子3--早教

	/**
	 * Score and the count below are strings, so summing or sorting them needs parsing first.
	 */
	private String score;// 商家积分

	private String order_sum;// 评论总数

	// 预算类型
	private String quota_type;// 客户预算配置表id_number

	// 最低限额
	private String quota_min;// int

	// 最高限额
	private String quota_max;// int

	// 状态 1正常，2已删除,0未激活
	private String del_state;// 状态

	// 创建时间
	private String add_time;

	/**
	 * Like add_time, this is text with no format enforced.
	 */
	private String last_time;

	private String add_user_id;

	private String last_user_id;// 最后修改用户

	/**
	 * Stored apart from quota_min and quota_max; nothing checks that it lies between them. As
	 * strings they also compare textually, so "500".compareTo("1000") is positive and puts 500
	 * after 1000.
	 */
	private String quota;// 预定限额

	/**
	 * The audit code is a string, so compare it as text, e.g. "2".equals(value).
	 */
	private String audit_state;// 审核状态： 1、待审核2、审核通过3、审核不通过

	private String audit_comment;// 审核描述

	// JSON 字段名为保留字 "class"
	@SerializedName("class")
	private String clazz;

	private String store_temp_id;// 服务端返回一个store_temp_id当做店员的身份

	/**
	 * Independent of the goods list's cost_price; this class only holds what it is given.
	 */
	private String sell_price;// 原价

	/**
	 * The city and area ids are separate from city_code and area_name, and nothing here keeps them
	 * consistent.
	 */
	private String cityid;

	private String areaid;

	private String district;// 区域

	private String location_mark;

	private String count_way;

	/**
	 * Holds every extra image in one String; this class defines no separator and does not split
	 * it.
	 */
	private String more_img;// 更多图片

	private String area_name;

	private String out_name;

	/**
	 * Not derived from head_thumb; each is set on its own.
	 */
	private String head_thumb_url;// 头像

	private String more_img_url;// 更多图片路径

	/**
	 * Setters store the argument as given, null included, and no getter in this class trims or
	 * substitutes a default.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLat() {
		return lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLng() {
		return lng;
	}

	public void setBusiness_time(String business_time) {
		this.business_time = business_time;
	}

	public String getBusiness_time() {
		return business_time;
	}

	public void setBusiness_desc(String business_desc) {
		this.business_desc = business_desc;
	}

	public String getBusiness_desc() {
		return business_desc;
	}

	public void setBusiness_detail(String business_detail) {
		this.business_detail = business_detail;
	}

	public String getBusiness_detail() {
		return business_detail;
	}

	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}

	public String getBusiness_type() {
		return business_type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getScore() {
		return score;
	}

	public void setOrder_sum(String order_sum) {
		this.order_sum = order_sum;
	}

	public String getOrder_sum() {
		return order_sum;
	}

	public void setQuota_type(String quota_type) {
		this.quota_type = quota_type;
	}

	public String getQuota_type() {
		return quota_type;
	}

	public void setQuota_min(String quota_min) {
		this.quota_min = quota_min;
	}

	public String getQuota_min() {
		return quota_min;
	}

	public void setQuota_max(String quota_max) {
		this.quota_max = quota_max;
	}

	public String getQuota_max() {
		return quota_max;
	}

	public void setDel_state(String del_state) {
		this.del_state = del_state;
	}

	public String getDel_state() {
		return del_state;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public String getLast_time() {
		return last_time;
	}

	public void setAdd_user_id(String add_user_id) {
		this.add_user_id = add_user_id;
	}

	public String getAdd_user_id() {
		return add_user_id;
	}

	public void setLast_user_id(String last_user_id) {
		this.last_user_id = last_user_id;
	}

	public String getLast_user_id() {
		return last_user_id;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getQuota() {
		return quota;
	}

	public void setAudit_state(String audit_state) {
		this.audit_state = audit_state;
	}

	public String getAudit_state() {
		return audit_state;
	}

	public void setAudit_comment(String audit_comment) {
		this.audit_comment = audit_comment;
	}

	public String getAudit_comment() {
		return audit_comment;
	}

	/**
	 * Stored and returned unchanged, like every other property here.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getHash() {
		return hash;
	}

	public void setClose_price(String close_price) {
		this.close_price = close_price;
	}

	public String getClose_price() {
		return close_price;
	}

	public void setClose_number(String close_number) {
		this.close_number = close_number;
	}

	public String getClose_number() {
		return close_number;
	}

	public void setBuy_number(String buy_number) {
		this.buy_number = buy_number;
	}

	public String getBuy_number() {
		return buy_number;
	}

	public void setBuy_price(String buy_price) {
		this.buy_price = buy_price;
	}

	public String getBuy_price() {
		return buy_price;
	}

	public void setBuy_batch(String buy_batch) {
		this.buy_batch = buy_batch;
	}

	public String getBuy_batch() {
		return buy_batch;
	}

	public void setIs_discount(String is_discount) {
		this.is_discount = is_discount;
	}

	public String getIs_discount() {
		return is_discount;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAge() {
		return age;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getArea() {
		return area;
	}

	public void setStore_temp_id(String store_temp_id) {
		this.store_temp_id = store_temp_id;
	}

	public String getStore_temp_id() {
		return store_temp_id;
	}

	/**
	 * Named getClazz because Object.getClass() is final and cannot be redeclared; code reading the
	 * JSON "class" value must call this accessor.
	 */
	public String getClazz() {
		return clazz;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}

	public void setSell_price(String sell_price) {
		this.sell_price = sell_price;
	}

	public String getSell_price() {
		return sell_price;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getCityid() {
		return cityid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrict() {
		return district;
	}

	public void setLocation_mark(String location_mark) {
		this.location_mark = location_mark;
	}

	public String getLocation_mark() {
		return location_mark;
	}

	public void setCount_way(String count_way) {
		this.count_way = count_way;
	}

	public String getCount_way() {
		return count_way;
	}

	public void setMore_img(String more_img) {
		this.more_img = more_img;
	}

	public String getMore_img() {
		return more_img;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setOut_name(String out_name) {
		this.out_name = out_name;
	}

	public String getOut_name() {
		return out_name;
	}

	public void setHead_thumb_url(String head_thumb_url) {
		this.head_thumb_url = head_thumb_url;
	}

	public String getHead_thumb_url() {
		return head_thumb_url;
	}

	/**
	 * Updating the image URL leaves more_img unchanged, so a caller that changes one must set the
	 * other itself.
	 */
	public void setMore_img_url(String more_img_url) {
		this.more_img_url = more_img_url;
	}

	public String getMore_img_url() {
		return more_img_url;
	}

}
