/*
 * Serializable record of one goods item together with a copy of its shop's contact and hours
 * fields, so a single object carries both item and shop details. Every field is a String with a
 * plain getter and setter and no checks, so null or unparsed text is stored as given. toString
 * prints all fields in declaration order.
 */
package com.telraria.happyfun.bean;

import java.io.Serializable;

public class Goods implements Serializable{
	/**
	 * Fixed at 1; changing it makes streams written with the current value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String goods_id;
	private String name;
	/**
	 * Price and count fields are held as text, not numbers, so any arithmetic on them needs an
	 * explicit parse, which throws NumberFormatException on empty or non-numeric values.
	 */
	private String price;
	private String special_price;
	private String pre_count;
	private String order_count;
	private String score;
	private String note;
	/**
	 * Kept as opaque text; nothing in this class restricts which values it may hold.
	 */
	private String state;
	private String images;
	private String head_thumb;
	private String add_time;
	/**
	 * These shop fields overlap by name with ShopInfo, though ShopInfo also has note, owner and
	 * site fields that this class lacks; nothing here keeps the two in step.
	 */
	private String shop_id;
	private String shop_name;
	private String shop_address;
	private String shop_mobile;
	private String shop_phone;
	private String shop_qq;
	private String shop_weixin;
	private String shop_weixin_group;
	private String business_time;
	private String is_realtime;
	
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice() {
		return price;
	}
	public void setSpecial_price(String special_price) {
		this.special_price = special_price;
	}
	public String getSpecial_price() {
		return special_price;
	}
	public void setPre_count(String pre_count) {
		this.pre_count = pre_count;
	}
	public String getPre_count() {
		return pre_count;
	}
	public void setOrder_count(String order_count) {
		this.order_count = order_count;
	}
	public String getOrder_count() {
		return order_count;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getScore() {
		return score;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getNote() {
		return note;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getState() {
		return state;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public String getImages() {
		return images;
	}
	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}
	public String getHead_thumb() {
		return head_thumb;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
	public String getShop_id() {
		return shop_id;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}
	public String getShop_address() {
		return shop_address;
	}
	public void setShop_mobile(String shop_mobile) {
		this.shop_mobile = shop_mobile;
	}
	public String getShop_mobile() {
		return shop_mobile;
	}
	public void setShop_phone(String shop_phone) {
		this.shop_phone = shop_phone;
	}
	public String getShop_phone() {
		return shop_phone;
	}
	public void setShop_qq(String shop_qq) {
		this.shop_qq = shop_qq;
	}
	public String getShop_qq() {
		return shop_qq;
	}
	public void setShop_weixin(String shop_weixin) {
		this.shop_weixin = shop_weixin;
	}
	public String getShop_weixin() {
		return shop_weixin;
	}
	public void setShop_weixin_group(String shop_weixin_group) {
		this.shop_weixin_group = shop_weixin_group;
	}
	public String getShop_weixin_group() {
		return shop_weixin_group;
	}
	public String getBusiness_time() {
		return business_time;
	}
	public void setBusiness_time(String business_time) {
		this.business_time = business_time;
	}
	public String getIs_realtime() {
		return is_realtime;
	}
	public void setIs_realtime(String is_realtime) {
		this.is_realtime = is_realtime;
	}
	/**
	 * Builds one line from all 22 fields; a field never set prints as null, e.g. goods_id "7" with
	 * no name gives "Goods [goods_id=7, name=null, price=..." and so on to is_realtime.
	 */
	@Override
	public String toString() {
		return "Goods [goods_id=" + goods_id + ", name=" + name + ", price="
				+ price + ", special_price=" + special_price + ", pre_count="
				+ pre_count + ", order_count=" + order_count + ", score="
				+ score + ", note=" + note + ", state=" + state + ", images="
				+ images + ", head_thumb=" + head_thumb + ", add_time="
				+ add_time + ", shop_id=" + shop_id + ", shop_name="
				+ shop_name + ", shop_address=" + shop_address
				+ ", shop_mobile=" + shop_mobile + ", shop_phone=" + shop_phone
				+ ", shop_qq=" + shop_qq + ", shop_weixin=" + shop_weixin
				+ ", shop_weixin_group=" + shop_weixin_group
				+ ", business_time=" + business_time + ", is_realtime="
				+ is_realtime + "]";
	}
	
	
}
