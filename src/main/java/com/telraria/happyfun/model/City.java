/*
 * Single-field holder; the code is both the label the grid shows and the value saved.
 */
package com.telraria.happyfun.model;

/**
 * One city of the city grid; the grid shows city_code and a tap saves it as the chosen city.
 */
public class City {

	private String city_code;

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public String getCity_code() {
		return city_code;
	}
}
