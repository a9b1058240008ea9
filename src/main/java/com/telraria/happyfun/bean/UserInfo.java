/*
 * AppUtils.getUserInfo reads this row back with findFirst, and a missing row means nobody is
 * logged in. Every field is a String, balance and score_total included, so callers parse them
 * before doing any arithmetic.
 */
package com.telraria.happyfun.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * The logged-in user, as the login answer gives it, mapped through xUtils DB annotations to the
 * local table UserInfo (one row while logged in). Serializable so it can travel in an Intent
 * extra. CreateOrderActivity updates the address columns after an order.
 */
@Table(name="UserInfo")
public class UserInfo implements Serializable{

	/**
	 * Declared explicitly, so serialized copies stay compatible across builds; changing it makes
	 * earlier serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * user_id is the primary key given by the server; the database never generates it.
	 */
	@Id
	@NoAutoIncrement
	private String user_id;

	/**
	 * With no name given, the column takes the field's name, so renaming a field changes the
	 * column it reads and writes.
	 */
	@Column
	private String mobile;

	@Column
	private String token;

	/**
	 * Kept as the text the server sent; this class does no number handling.
	 */
	@Column
	private String balance;

	@Column
	private String score_total;

	/**
	 * The free-text address sits beside the area, building and room parts; nothing here keeps them
	 * consistent.
	 */
	@Column
	private String address;

	@Column
	private String area_id;

	@Column
	private String area_name;

	@Column
	private String building_id;

	@Column
	private String building_name;

	@Column
	private String room;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * AppUtils.getUser copies this into User.id.
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * AppUtils.getUser copies this into both mobile and tel of User.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBalance() {
		return balance;
	}

	public void setScore_total(String score_total) {
		this.score_total = score_total;
	}

	public String getScore_total() {
		return score_total;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setBuilding_id(String building_id) {
		this.building_id = building_id;
	}

	public String getBuilding_id() {
		return building_id;
	}

	public void setBuilding_name(String building_name) {
		this.building_name = building_name;
	}

	public String getBuilding_name() {
		return building_name;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getRoom() {
		return room;
	}

}
