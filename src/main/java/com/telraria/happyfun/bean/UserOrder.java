/*
 * Serializable record of one order in a user's order list: the order's id, state and time, the
 * goods bought, the buyer's address and contact, the shop, and the assigned worker. OrderFragment
 * fills a list of these from the order list response, and OrderOptionHandler reads order_state and
 * worker_mobile from the chosen entry and passes the whole object to CommentTextActivity as an
 * Intent extra. Every field is a String with no checks in the setters.
 */
package com.telraria.happyfun.bean;

import java.io.Serializable;

/**
 * Serializable is what lets OrderOptionHandler put the object straight into an Intent extra; every
 * field must stay serializable, which Strings are.
 */
public class UserOrder implements Serializable{

	/**
	 * Fixed at 1; changing it makes orders serialized earlier fail to read back.
	 */
	private static final long serialVersionUID = 1L;
	private String order_id;
	/**
	 * Compared as exact text: only "3" and "4" send the first action button to the comment screen,
	 * so a value such as " 4" or "04" goes to the call dialog instead.
	 */
	private String order_state;
	private String goods_id;
	/**
	 * Counts and prices are text; arithmetic on them needs a parse that throws
	 * NumberFormatException on empty or non-numeric values.
	 */
	private String goods_count;
	private String goods_name;
	private String goods_price;
	private String goods_specialPrice;
	private String goods_state;
	private String head_thumb;
	private String order_addTime;
	private String user_address;
	private String user_mobile;
	private String user_id;
	/**
	 * Flags are stored as text; this class assigns no meaning to their values.
	 */
	private String is_pepper;
	private String is_pre_order;
	private String shop_name;
	private String shop_mobile;
	/**
	 * This is the number OrderOptionHandler hands to the call dialog for orders not in state 3 or
	 * 4. A null here reaches the dialog unchanged.
	 */
	private String worker_mobile;
	private String worker_name;
	private String worker_id;
	private String is_first_order;
	
	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}
	public String getOrder_state() {
		return order_state;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setGoods_count(String goods_count) {
		this.goods_count = goods_count;
	}
	public String getGoods_count() {
		return goods_count;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}
	public String getHead_thumb() {
		return head_thumb;
	}
	public void setOrder_addTime(String order_addTime) {
		this.order_addTime = order_addTime;
	}
	public String getOrder_addTime() {
		return order_addTime;
	}
	public void setUser_address(String user_address) {
		this.user_address = user_address;
	}
	public String getUser_address() {
		return user_address;
	}
	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
	public String getUser_mobile() {
		return user_mobile;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setIs_pepper(String is_pepper) {
		this.is_pepper = is_pepper;
	}
	public String getIs_pepper() {
		return is_pepper;
	}
	public void setIs_pre_order(String is_pre_order) {
		this.is_pre_order = is_pre_order;
	}
	public String getIs_pre_order() {
		return is_pre_order;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_mobile(String shop_mobile) {
		this.shop_mobile = shop_mobile;
	}
	public String getShop_mobile() {
		return shop_mobile;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}
	public String getGoods_price() {
		return goods_price;
	}
	public void setGoods_specialPrice(String goods_specialPrice) {
		this.goods_specialPrice = goods_specialPrice;
	}
	public String getGoods_specialPrice() {
		return goods_specialPrice;
	}
	public void setGoods_state(String goods_state) {
		this.goods_state = goods_state;
	}
	public String getGoods_state() {
		return goods_state;
	}
	public void setWorker_id(String worker_id) {
		this.worker_id = worker_id;
	}
	public String getWorker_id() {
		return worker_id;
	}
	public void setWorker_name(String worker_name) {
		this.worker_name = worker_name;
	}
	public String getWorker_name() {
		return worker_name;
	}
	public void setWorker_mobile(String worker_mobile) {
		this.worker_mobile = worker_mobile;
	}
	public String getWorker_mobile() {
		return worker_mobile;
	}
	public void setIs_first_order(String is_first_order) {
		this.is_first_order = is_first_order;
	}
	public String getIs_first_order() {
		return is_first_order;
	}
	
}
