/*
 * Mutable holder for one server answer; each field has a setter and is stored unchecked.
 */
package com.telraria.happyfun.model;

/**
 * The server's answer envelope: status, message and the data part as it was parsed (a JSONObject,
 * a JSONArray or a plain value), so callers turn data back into text with toString.
 */
public class MsMessage {

	private boolean status;
	private String message;
	/**
	 * Typed Object, so a caller that expects a JSONArray checks the type before casting; toString
	 * works whatever was stored.
	 */
	private Object data;

	public void setStatus(boolean status) {
		this.status = status;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
	public void setData(Object data) {
		this.data = data;
	}
	public Object getData() {
		return data;
	}
}
