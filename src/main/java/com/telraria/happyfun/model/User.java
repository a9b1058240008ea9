/*
 * Plain holder of five strings, all filled by AppUtils.getUser from one UserInfo row. id copies
 * user_id, and mobile and tel hold the same value.
 */
package com.telraria.happyfun.model;

/**
 * The logged-in user as the wallet, score, balance and opinion screens read it. It is built from
 * the stored UserInfo (AppUtils.getUser); tel is the login mobile.
 */
public class User {

	private String id;
	private String mobile;
	private String tel;
	/**
	 * Balance and score_total stay text. Setting fields here is not written back to the stored
	 * UserInfo, because getUser builds a new copy on every call.
	 */
	private String balance;
	private String score_total;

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
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getTel() {
		return tel;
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
}
