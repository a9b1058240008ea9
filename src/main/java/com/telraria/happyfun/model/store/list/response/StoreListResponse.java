/*
 * Serializable data holder for one store entry in a list: identity, name, thumbnail, address,
 * coordinates, score, order count, district, location mark, two goods prices and distance. Every
 * value is a String with a getter and setter and no conversion or checks, so coordinates, prices
 * and distance reach callers as unparsed text. The toString output lists all thirteen fields.
 */
package com.telraria.happyfun.model.store.list.response;

import java.io.Serializable;

public class StoreListResponse implements Serializable{
	/**
	 * A fixed id keeps the serialized form's identity the same when the class body changes, so
	 * data written before a change can still be read if the fields still fit.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String head_thumb;
	private String address;
	/**
	 * Latitude and longitude are kept as text; any distance math has to parse them first and deal
	 * with null or malformed values.
	 */
	private String lat;
	private String lng;
	private String score;
	private String order_sum;
	private String district;
	private String location_mark;
	private String goods_special_price;
	private String goods_price;
	private String distance;
	
	/**
	 * Setters store values unchanged, so null or empty strings pass straight through to the
	 * getters.
	 */
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return this.name;
	}
	public void setHead_thumb(String head_thumb){
		this.head_thumb = head_thumb;
	}
	public String getHead_thumb(){
		return this.head_thumb;
	}
	public void setAddress(String address){
		this.address = address;
	}
	public String getAddress(){
		return this.address;
	}
	public void setLat(String lat){
		this.lat = lat;
	}
	public String getLat(){
		return this.lat;
	}
	public void setLng(String lng){
		this.lng = lng;
	}
	public String getLng(){
		return this.lng;
	}
	public void setScore(String score){
		this.score = score;
	}
	public String getScore(){
		return this.score;
	}
	public void setOrder_sum(String order_sum){
		this.order_sum = order_sum;
	}
	public String getOrder_sum(){
		return this.order_sum;
	}
	public void setGoods_special_price(String goods_special_price){
		this.goods_special_price = goods_special_price;
	}
	public String getGoods_special_price(){
		return this.goods_special_price;
	}
	public void setGoods_price(String goods_price){
		this.goods_price = goods_price;
	}
	public String getGoods_price(){
		return this.goods_price;
	}
	public void setDistance(String distance){
		this.distance = distance;
	}
	public String getDistance(){
		return this.distance;
	}
	/**
	 * These accessors come after the others in the file, but toString still prints district and
	 * location_mark in field order.
	 */
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getLocation_mark() {
		return location_mark;
	}
	public void setLocation_mark(String location_mark) {
		this.location_mark = location_mark;
	}
	/**
	 * Prints all thirteen fields in declaration order; null fields print as the text null.
	 */
	@Override
	public String toString() {
		return "StoreListResponse [id=" + id + ", name=" + name + ", head_thumb=" + head_thumb + ", address="
				+ address + ", lat=" + lat + ", lng=" + lng + ", score=" + score + ", order_sum=" + order_sum
				+ ", district=" + district + ", location_mark=" + location_mark + ", goods_special_price="
				+ goods_special_price + ", goods_price=" + goods_price + ", distance=" + distance + "]";
	}
	
	
	
}
