/*
 * Data holder whose accessor names follow the underscore field names, as in getArea_id and
 * setArea_name. Values are stored without validation.
 */
package com.telraria.happyfun.bean;

/**
 * Plain holder pairing an area id with its display name; both stay null when the no-argument
 * constructor is used.
 */
public class Area {

	private String area_id;
	private String area_name;

	public Area(){

	}

	/**
	 * Both arguments are stored as given, null included.
	 */
	public Area(String area_id,String area_name){
		this.area_id = area_id;
		this.area_name = area_name;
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

}
