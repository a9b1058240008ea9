/*
 * Holds the WeChat payment parameters next to the order's own id, number, goods name, price and
 * state, as a plain mutable holder whose fields are set and read without checks. The camel-case
 * fields carry the names used by the WeChat app payment request, while the rest follow this
 * package's underscore style.
 */
package com.telraria.happyfun.model;

public class WxOrderInsert {
	/**
	 * 上传订单到微信服务器后返回的支付对象
	 */
	private String appId;
	private String partnerId;
	private String  prepayId;
	private String packageValue;
	private String nonceStr;
	private String timeStamp;
	/**
	 * sign is a signature computed over the other payment fields, so those fields must be passed
	 * on exactly as received or the signature will not match.
	 */
	private String sign;
	private String price;
	/**
	 * The id here is an int, unlike the String id of Order, so it reads 0 until set.
	 */
	private int id;
	private String orders_no;
	private String goods_name;
	private String state;
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppId() {
		return appId;
	}
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	public String getPartnerId() {
		return partnerId;
	}
	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	public String getPrepayId() {
		return prepayId;
	}
	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}
	public String getPackageValue() {
		return packageValue;
	}
	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}
	public String getNonceStr() {
		return nonceStr;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getSign() {
		return sign;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice() {
		return price;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public void setOrders_no(String orders_no) {
		this.orders_no = orders_no;
	}
	public String getOrders_no() {
		return orders_no;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getState() {
		return state;
	}
	
}
