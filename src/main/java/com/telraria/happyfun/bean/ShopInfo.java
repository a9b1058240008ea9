/*
 * Maps one shop to rows of the xUtils database table named ShopInfo, with shop_id as the key. The
 * shop's name, contact numbers, address, note, owner, state, hours and site are held as strings
 * behind plain getters and setters with no validation.
 */
package com.telraria.happyfun.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The table name is fixed here, so renaming the class does not rename the stored table.
 */
@Table(name="ShopInfo")
public class ShopInfo {

	/**
	 * With NoAutoIncrement the database never generates this key, so shop_id must be set before
	 * saving; two objects with the same id share one primary key and cannot be stored as separate
	 * rows.
	 */
	@Id
	@NoAutoIncrement
	private String shop_id;
	
	/**
	 * Each Column field maps to a column named after the field, since the annotation gives no
	 * name.
	 */
	@Column
	private String shop_name;
	
	@Column
	private String shop_mobile;
	
	@Column
	private String shop_phone;
	
	@Column
	private String shop_address;
	
	@Column
	private String shop_note;
	
	@Column
	private String shop_owner;
	
	@Column
	private String shop_qq;
	
	private String shop_weixin;
	
	@Column
	private String shop_weixin_group;
	
	@Column
	private String state;
	
	@Column
	private String business_time;
	
	@Column
	private String shop_site;
	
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

	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}

	public String getShop_address() {
		return shop_address;
	}

	public void setShop_note(String shop_note) {
		this.shop_note = shop_note;
	}

	public String getShop_note() {
		return shop_note;
	}

	public void setShop_owner(String shop_owner) {
		this.shop_owner = shop_owner;
	}

	public String getShop_owner() {
		return shop_owner;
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

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	public void setBusiness_time(String business_time) {
		this.business_time = business_time;
	}

	public String getBusiness_time() {
		return business_time;
	}

	public void setShop_site(String shop_site) {
		this.shop_site = shop_site;
	}

	public String getShop_site() {
		return shop_site;
	}
	
}
