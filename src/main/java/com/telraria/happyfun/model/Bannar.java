/*
 * Mutable holder with one string field and its setter and getter.
 */
package com.telraria.happyfun.model;

/**
 * One banner of the home slideshow; path is the image URL shown for it.
 */
public class Bannar {

	private String path;

	public void setPath(String path) {
		this.path = path;
	}
	public String getPath() {
		return path;
	}
}
