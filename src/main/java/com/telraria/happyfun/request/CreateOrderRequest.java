/*
 * Mutable holder for the string fields of an order-creation request: user, goods, mobile, the
 * pre-order and pepper flags, and token. Camel-case accessors read and write the snake_case fields
 * directly, with no checks.
 */
package com.telraria.happyfun.request;

public final class CreateOrderRequest {
	private String user_id;
	private String goods_id;
	private String mobile;
	private String is_pre_order;
	private String is_pepper;
	private String token;
	public final String getUserId() {
		return user_id;
	}
	public final void setUserId(String userId) {
		this.user_id = userId;
	}
	public final String getGoodsId() {
		return goods_id;
	}
	public final void setGoodsId(String goodsId) {
		this.goods_id = goodsId;
	}
	public final String getMobile() {
		return mobile;
	}
	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public final String getIsPreOrder() {
		return is_pre_order;
	}
	public final void setIsPreOrder(String isPreOrder) {
		this.is_pre_order = isPreOrder;
	}
	public final String getIsPepper() {
		return is_pepper;
	}
	public final void setIsPepper(String isPepper) {
		this.is_pepper = isPepper;
	}
	public final String getToken() {
		return token;
	}
	public final void setToken(String token) {
		this.token = token;
	}
	/**
	 * The text also lists address, area_id, building_id and room, which have no fields here and so
	 * always print as null.
	 */
	@Override
	public final String toString() {
		return "CreateOrderRequest [user_id=" + user_id + ", goods_id="
				+ goods_id + ", mobile=" + mobile + ", is_pre_order="
				+ is_pre_order + ", is_pepper=" + is_pepper + ", token="
				+ token + ", address=" + null + ", area_id=" + null
				+ ", building_id=" + null + ", room=" + null + "]";
	}
	
	
}
