/*
 * Data holder with three strings and a getter and setter for each; values are stored exactly as
 * set and never parsed here.
 */
package com.telraria.happyfun.bean;

/**
 * One comment on a goods. add_time is in seconds, kept as the String received.
 */
public class Comment {

	private String user_mobile;
	/**
	 * Being seconds as text, the value must be parsed and multiplied by 1000 before use with
	 * millisecond APIs such as AppUtils.formatDate.
	 */
	private String add_time;
	private String content;

	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
	public String getUser_mobile() {
		return user_mobile;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
}
