/*
 * Holds one account transaction record: an amount, a used and a balance amount, the user, a
 * payment type, a related id, a direction, a time, a remark and a trade name. It is a plain
 * mutable holder with no checks, and every field, codes included, is a String.
 */
package com.telraria.happyfun.model;

public class RecodeInfo {
	/**
	 * { 'id': '4'
	 *  'price': '3.00' '金额',
	 *  ‘use_price’： ‘使用金额(以后扩展)’
	 *  ‘balance_price’：‘余额（以后扩展）’
	 *     'user_id': '2'
	 *     'type': ‘2’ ‘ 1:为微信支付，2：为余额支付’），
	 *     'rid'： '12' ‘IDʼ ,
	 *     'direction': 1（1:为支出，2：为收入）,
	 *     'add_time': '123' '生成时间',
	 *    'remark': '' '备注',
	 *    'trade_name': '交易名称'
	 *    }
	 */
	private String id;
	private String price;
	private String use_price;
	private String balance_price;
	private String user_id;
	/**
	 * The payment type code is text, so "1" and "2" are matched as strings, and any other value is
	 * stored as given.
	 */
	private String type;
	private String rid;
	/**
	 * Direction is likewise text, and nothing here ties it to the sign of price. Price is held as
	 * text such as "3.00", so no rounding occurs.
	 */
	private String direction;
	private String add_time;
	private String remark;
	private String trade_name;
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice() {
		return price;
	}
	public void setUse_price(String use_price) {
		this.use_price = use_price;
	}
	public String getUse_price() {
		return use_price;
	}
	public void setBalance_price(String balance_price) {
		this.balance_price = balance_price;
	}
	public String getBalance_price() {
		return balance_price;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public void setRid(String rid) {
		this.rid = rid;
	}
	public String getRid() {
		return rid;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public String getDirection() {
		return direction;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return remark;
	}
	public void setTrade_name(String trade_name) {
		this.trade_name = trade_name;
	}
	public String getTrade_name() {
		return trade_name;
	}
	
}
