/*
 * Holds one goods entry from a list result as plain String properties, each with a setter that
 * stores the value and a getter that returns it. Only two getters do more: getComment and
 * getStore_address trim surrounding whitespace and write the trimmed text back into the field, so
 * later reads and toString see the trimmed value. Every value, prices and times included, stays a
 * string, so any parsing or arithmetic is left to the caller.
 */
package com.telraria.happyfun.model.goods.response;

import java.io.Serializable;

/**
 * 
 * ClassName: GoodsListResponse <br/> 
 * Function: 商品列表的JSON数据映射对象. <br/> 
 */
public class GoodsListResponse implements Serializable{

	/**
	 * A fixed version id keeps Java serialization compatible when fields are added; a field absent
	 * from an older stream is left null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept as the text received; no unit or number format is checked or computed here.
	 */
	private String distance;//商品距自己的距离
	
	private String goods_name;//店铺名称
	
	private String head_thumb;//store头像
	
	private String store_address;//店铺地址
	
	private String id;//商品id
	
	private  String name;//商品名称
	
	private  String comment;//简介
	
	private  String detail;//详细信息
	
	private  String image_src;//商品图片小
	
	/**
	 * The price fields are strings, so comparing them directly is textual: "9".compareTo("10") is
	 * positive, which puts 9 after 10; parse them before comparing or doing arithmetic.
	 */
	private  String cost_price;//原价
	
	private  String price;//现价
	
	private  String type;//大类
	
	private  String store_id;//店铺id
	
	private  String special_price;//特价
	
	/**
	 * Held as the raw code string; nothing in this class checks it against the three modes listed,
	 * or against any other field.
	 */
	private  String charge_type;//收费方式：1、免费---折扣价格给0，buy_number给0，batch给0
										//2、按次收费-----折扣价格不给0，buy_number给0，batch给0
										//3、按批量------折扣价格不给0，batch不给0，buy_number不给0

	private  String del_state;//删除状态：1--未删除、2--为删除
	
	/**
	 * Times are kept as text with no parsing, so their format is whatever the setter or
	 * deserializer supplied.
	 */
	private  String add_time;//新建时间
	
	private  String last_time;//最后更新时间
	
	private  String add_user_id;//新建用户id
	
	private  String last_user_id;//最后更新用户id
	
	private  String activity_time_start;//开始活动时间
	
	private  String activity_time_end;//结束活动时间
	
	private  String activity_user_num;//购买次数
	
	private  String age_group;//年龄段
	
	/**
	 * Setters store the argument as given, null included, with no trimming or validation.
	 */
	public void setId(String id){
		this.id = id;
	}
	
	public String getId(){
		return id;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public String getName(){
		return this.name;
	}
	
	public void setComment(String comment){
		this.comment = comment;
	}
	
	/**
	 * Trimming happens on read, not on set, so the field holds the raw text until this getter
	 * first runs. For example, after setComment("  hi ") the field is "  hi " until this getter
	 * returns "hi" and stores it. Null passes through unchanged.
	 */
	public String getComment(){
		
		if (comment!=null) {
			comment = comment.trim();
		}
		
		return this.comment;
	}
	
	public void setDetail(String detail){
		this.detail = detail;
	}
	
	public String getDetail(){
		return this.detail;
	}
	
	public void setImage_src(String image_src){
		this.image_src = image_src;
	}
	
	public String getImage_src(){
		return this.image_src;
	}
	
	public void setCost_price(String cost_price){
		this.cost_price = cost_price;
	}
	
	public String getCost_price(){
		return this.cost_price;
	}
	
	public void setPrice(String price){
		this.price = price;
	}
	
	public String getPrice(){
		return this.price;
	}
	
	public void setType(String type){
		this.type = type;
	}
	
	public String getType(){
		return this.type;
	}
	
	public void setStore_id(String store_id){
		this.store_id = store_id;
	}
	
	public String getStore_id(){
		return this.store_id;
	}
	
	public void setSpecial_price(String special_price){
		this.special_price = special_price;
	}
	
	public String getSpecial_price(){
		return this.special_price;
	}
	
	public void setCharge_type(String charge_type){
		this.charge_type = charge_type;
	}
	
	public String getCharge_type(){
		return this.charge_type;
	}
	
	public void setDel_state(String del_state){
		this.del_state = del_state;
	}
	
	public String getDel_state(){
		return this.del_state;
	}
	
	public void setAdd_time(String add_time){
		this.add_time = add_time;
	}
	
	public String getAdd_time(){
		return this.add_time;
	}
	
	public void setLast_time(String last_time){
		this.last_time = last_time;
	}
	
	public String getLast_time(){
		return this.last_time;
	}
	
	public void setAdd_user_id(String add_user_id){
		this.add_user_id = add_user_id;
	}
	
	public String getAdd_user_id(){
		return this.add_user_id;
	}
	
	public void setLast_user_id(String last_user_id){
		this.last_user_id = last_user_id;
	}
	
	public String getLast_user_id(){
		return this.last_user_id;
	}
	
	public void setActivity_time_start(String activity_time_start){
		this.activity_time_start = activity_time_start;
	}
	
	public String getActivity_time_start(){
		return this.activity_time_start;
	}
	
	public void setActivity_time_end(String activity_time_end){
		this.activity_time_end = activity_time_end;
	}
	
	public String getActivity_time_end(){
		return this.activity_time_end;
	}
	
	public void setActivity_user_num(String activity_user_num){
		this.activity_user_num = activity_user_num;
	}
	
	public String getActivity_user_num(){
		return this.activity_user_num;
	}
	
	public void setAge_group(String age_group){
		this.age_group = age_group;
	}
	
	public String getAge_group(){
		return this.age_group;
	}

	
	/**
	 * Like the other setters, the value is stored untouched, so whitespace survives until a getter
	 * that trims is called.
	 */
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	
	public String getGoods_name() {
		return goods_name;
	}
	
	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}
	
	public String getHead_thumb() {
		return head_thumb;
	}
	
	public void setStore_address(String store_address) {
		this.store_address = store_address;
	}
	
	/**
	 * Uses the same trim-on-read as getComment: null stays null, and the trimmed text replaces the
	 * stored value, so repeated calls return the same result.
	 */
	public String getStore_address() {
		
		if (store_address!=null) {
			store_address = store_address.trim();
		}
		
		return store_address;
	}
	
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	/**
	 * Returned as stored; the class does not compute a distance from any coordinates.
	 */
	public String getDistance() {
		return distance;
	}

	/**
	 * Reads the fields directly rather than through the getters, so comment and store_address
	 * print trimmed only if their getters ran first. Null fields print as "null".
	 */
	@Override
	public String toString() {
		return "GoodsListResponse [id=" + id + ", name=" + name + ", comment="
				+ comment + ", detail=" + detail + ", image_src=" + image_src
				+ ", cost_price=" + cost_price + ", price=" + price + ", type="
				+ type + ", store_id=" + store_id + ", special_price="
				+ special_price + ", charge_type=" + charge_type
				+ ", del_state=" + del_state + ", add_time=" + add_time
				+ ", last_time=" + last_time + ", add_user_id=" + add_user_id
				+ ", last_user_id=" + last_user_id + ", activity_time_start="
				+ activity_time_start + ", activity_time_end="
				+ activity_time_end + ", activity_user_num="
				+ activity_user_num + ", age_group=" + age_group
				+ ", goods_name=" + goods_name + ", head_thumb=" + head_thumb
				+ ", store_address=" + store_address + ", distance=" + distance
				+ "]";
	}
	
}
