/*
 * Holds a single order_info string together with the order's id, number, price, goods name and
 * state, as a plain mutable holder with no checks. It shares those five order fields with
 * WxOrderInsert but has no common type with it, so code handling both must treat each class
 * separately.
 */
package com.telraria.happyfun.model;

public class ZfbOrderInsert {
	
	private String order_info;
	private String orders_no;
	private int id;
	private String state;
	private String price;
	private String goods_name;
	public void setOrder_info(String order_info) {
		this.order_info = order_info;
	}
	public String getOrder_info() {
		return order_info;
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
