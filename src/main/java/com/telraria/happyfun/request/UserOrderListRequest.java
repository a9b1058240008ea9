/*
 * Mutable holder for an order-list query: mobile, token, user id, state, and paging by page number
 * and page count. The int paging fields stay 0 until set, and the setters store any value
 * unchecked.
 */
package com.telraria.happyfun.request;

public final class UserOrderListRequest {
	private String mobile;
	private String token;
	private String user_id;
	private String state;
	private int page;
	private int page_count;
	public final String getMobile() {
		return mobile;
	}
	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public final String getToken() {
		return token;
	}
	public final void setToken(String token) {
		this.token = token;
	}
	public final String getUserId() {
		return user_id;
	}
	public final void setUserId(String userId) {
		this.user_id = userId;
	}
	public final String getState() {
		return state;
	}
	public final void setState(String state) {
		this.state = state;
	}
	public final int getPage() {
		return page;
	}
	public final void setPage(int page) {
		this.page = page;
	}
	public final int getPageCount() {
		return page_count;
	}
	public final void setPageCount(int pageCount) {
		this.page_count = pageCount;
	}
	/**
	 * Lists every field in declaration order under its snake_case name.
	 */
	@Override
	public final String toString() {
		return "UserOrderListRequest [mobile=" + mobile + ", token=" + token
				+ ", user_id=" + user_id + ", state=" + state + ", page="
				+ page + ", page_count=" + page_count + "]";
	}
	
}
