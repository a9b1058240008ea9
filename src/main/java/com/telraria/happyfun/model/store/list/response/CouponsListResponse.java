/*
 * Plain serializable data holder for one coupon record, with every value, including times, price
 * and ids, kept as a String with a getter and setter. Values go in and out unchanged, with no
 * parsing or checks, so empty or null strings are stored as given. CouponsResponse carries a list
 * of these records in its rows field. The toString output lists every field, which helps when
 * logging a record.
 */
package com.telraria.happyfun.model.store.list.response;

import java.io.Serializable;

public class CouponsListResponse implements Serializable{
	/**
	 * Field names keep their underscores; if a record is filled through JsonUtil.parseList, its
	 * default Gson matches JSON keys to field names exactly, so renaming a field stops that key
	 * from filling it.
	 */
	private String id;
	/**
	 * Times and price stay as text, so any date or number parsing and its failures happen in the
	 * caller, not here.
	 */
	private String effect_time;
	private String expire_time;
	private String price;
	private String user_mobile;
	private String from_user_mobile;
	private String use_state;
	private String del_state;
	private String add_time;
	private String last_time;
	private String add_user_id;
	private String last_user_id;
	private String user_id;
	private String draw_type;
	private String winning_id;
	private String du_id;
	private String send_type;
	private String sell_id;
	private String coupons_name;
	
	/**
	 * Each getter returns its field as stored and each setter overwrites it, so a field that is
	 * never set reads as null.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEffect_time() {
		return effect_time;
	}
	public void setEffect_time(String effect_time) {
		this.effect_time = effect_time;
	}
	public String getExpire_time() {
		return expire_time;
	}
	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getUser_mobile() {
		return user_mobile;
	}
	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
	public String getFrom_user_mobile() {
		return from_user_mobile;
	}
	public void setFrom_user_mobile(String from_user_mobile) {
		this.from_user_mobile = from_user_mobile;
	}
	public String getUse_state() {
		return use_state;
	}
	public void setUse_state(String use_state) {
		this.use_state = use_state;
	}
	public String getDel_state() {
		return del_state;
	}
	public void setDel_state(String del_state) {
		this.del_state = del_state;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getLast_time() {
		return last_time;
	}
	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}
	public String getAdd_user_id() {
		return add_user_id;
	}
	public void setAdd_user_id(String add_user_id) {
		this.add_user_id = add_user_id;
	}
	public String getLast_user_id() {
		return last_user_id;
	}
	public void setLast_user_id(String last_user_id) {
		this.last_user_id = last_user_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getDraw_type() {
		return draw_type;
	}
	public void setDraw_type(String draw_type) {
		this.draw_type = draw_type;
	}
	public String getWinning_id() {
		return winning_id;
	}
	public void setWinning_id(String winning_id) {
		this.winning_id = winning_id;
	}
	public String getDu_id() {
		return du_id;
	}
	public void setDu_id(String du_id) {
		this.du_id = du_id;
	}
	public String getSend_type() {
		return send_type;
	}
	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}
	public String getSell_id() {
		return sell_id;
	}
	public void setSell_id(String sell_id) {
		this.sell_id = sell_id;
	}
	public String getCoupons_name() {
		return coupons_name;
	}
	public void setCoupons_name(String coupons_name) {
		this.coupons_name = coupons_name;
	}
	/**
	 * Prints all nineteen fields in declaration order; a null field prints as the text null,
	 * because string concatenation turns null into "null".
	 */
	@Override
	public String toString() {
		return "CouponsListResponse [id=" + id + ", effect_time=" + effect_time
				+ ", expire_time=" + expire_time + ", price=" + price
				+ ", user_mobile=" + user_mobile + ", from_user_mobile="
				+ from_user_mobile + ", use_state=" + use_state
				+ ", del_state=" + del_state + ", add_time=" + add_time
				+ ", last_time=" + last_time + ", add_user_id=" + add_user_id
				+ ", last_user_id=" + last_user_id + ", user_id=" + user_id
				+ ", draw_type=" + draw_type + ", winning_id=" + winning_id
				+ ", du_id=" + du_id + ", send_type=" + send_type
				+ ", sell_id=" + sell_id + ", coupons_name=" + coupons_name
				+ "]";
	}
	
}
