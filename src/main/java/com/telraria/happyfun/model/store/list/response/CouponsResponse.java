/*
 * Serializable wrapper for a coupon list reply: three count values kept as strings and a rows list
 * of CouponsListResponse records, each with a plain getter and setter.
 */
package com.telraria.happyfun.model.store.list.response;

import java.io.Serializable;
import java.util.List;

public class CouponsResponse implements Serializable{
	private String total;
	private String total_jun;
	private String total_red;
	/**
	 * setRows stores the given list itself, so later changes made through the caller's reference
	 * show up here too.
	 */
	private List<CouponsListResponse> rows;
	
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getTotal_jun() {
		return total_jun;
	}
	public void setTotal_jun(String total_jun) {
		this.total_jun = total_jun;
	}
	public String getTotal_red() {
		return total_red;
	}
	public void setTotal_red(String total_red) {
		this.total_red = total_red;
	}
	public List<CouponsListResponse> getRows() {
		return rows;
	}
	public void setRows(List<CouponsListResponse> rows) {
		this.rows = rows;
	}
	
	/**
	 * rows is appended through its own toString, which for the standard list types prints each
	 * record's toString; a null list prints as null.
	 */
	@Override
	public String toString() {
		return "CouponsResponse [total=" + total + ", total_jun=" + total_jun
				+ ", total_red=" + total_red + ", rows=" + rows + "]";
	}
	
	
	
}
