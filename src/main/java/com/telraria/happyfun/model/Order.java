/*
 * Carries one order together with the goods, store, activity and location details shown with it,
 * as a mutable holder with one getter and setter per field. It is Serializable, so a whole Order
 * can be written out and read back with Java serialization, and toString renders every field for
 * logging. Most values are Strings and are stored exactly as given. The only getter that alters
 * state is getAddress, which trims the stored address.
 */
package com.telraria.happyfun.model;

import java.io.Serializable;

public class Order implements Serializable{
	/**
	 * The version stays fixed at 1, so a serialized form written before fields were added or
	 * removed still reads back, with missing fields left at their defaults. Changing a field's
	 * type instead makes reading fail.
	 */
	private static final long serialVersionUID = 1L;
	//订单ID
    private String id;
    //订单号
    private String orders_no;
    //下单用户ID
    private String user_id;
    //订单类型
    private String goods_type;
    //下单时间
    private String add_time;
    //商品价格
    private String price;
    //消费时间
    private String consume_time;
    //状态（0：未处理  1：已处理 2：已取消 3：退单成功 4：退定失败）
    private String status;
    //使用价格
    private String special_price;
    //商品名称
    private String goods_name;
    //商品ID
    private String goods_id;
    //商家价格
    private String goods_price;
    //商品原价
    private String goods_cost_price;
    //商家IＤ
    private String store_id;
    //商品缩略图
    private String head_thumb;
    //已完成人数
    private String activity_user_num;
    //订单评论
    private String comment;
    //活动详情
    private String detail;
    //开始时间
    private String activity_time_start;
    //结束时间
    private String activity_time_end;
    //商品名称
    private String name;
    //商品地址
    private String address;
    //商品纬度
    private String lat;
    //商品经度
    private String lng;
    //是否评论过  0 没  1 有
    private int pl;
    /**
     * vccode is only stored and returned, and toString prints it last.
     */
    private String vccode;
    
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOrders_no(String orders_no) {
        this.orders_no = orders_no;
    }

    public String getOrders_no() {
        return orders_no;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * price, special_price, goods_price and goods_cost_price are four independent strings, and
     * nothing here keeps them consistent or derives one from another.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setConsume_time(String consume_time) {
        this.consume_time = consume_time;
    }

    public String getConsume_time() {
        return consume_time;
    }

    /**
     * Status codes are kept as text, so callers must compare with "1" rather than the number 1,
     * and nothing here rejects values outside 0 to 4.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

    public String getSpecial_price() {
        return special_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_cost_price(String goods_cost_price) {
        this.goods_cost_price = goods_cost_price;
    }

    public String getGoods_cost_price() {
        return goods_cost_price;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setActivity_user_num(String activity_user_num) {
        this.activity_user_num = activity_user_num;
    }

    public String getActivity_user_num() {
        return activity_user_num;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * The start and end times are separate strings, and no ordering between them is checked.
     */
    public void setActivity_time_start(String activity_time_start) {
        this.activity_time_start = activity_time_start;
    }

    public String getActivity_time_start() {
        return activity_time_start;
    }

    public void setActivity_time_end(String activity_time_end) {
        this.activity_time_end = activity_time_end;
    }

    public String getActivity_time_end() {
        return activity_time_end;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Trims the address and writes the result back into the field, so the first call changes
     * state: an address of "  abc " becomes "abc" and stays so. A null address is returned as null
     * without trimming.
     */
    public String getAddress() {
    	if(address!=null)
    		address = address.trim();
        return address;
    }

    /**
     * Latitude and longitude stay text, so callers parse them before using them as coordinates,
     * and null or malformed values reach those callers unchanged.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

	/**
	 * pl is an int, so a freshly built Order reads 0, which the field comment treats as not yet
	 * commented.
	 */
	public void setPl(int pl) {
		this.pl = pl;
	}

	public int getPl() {
		return pl;
	}

	public String getVccode() {
		return vccode;
	}

	public void setVccode(String vccode) {
		this.vccode = vccode;
	}

	@Override
	public String toString() {
		// Reads the address field directly rather than through getAddress, so the output shows the
		// address untrimmed unless getAddress has already been called. Null fields print as
		// "null".
		return "Order [id=" + id + ", orders_no=" + orders_no + ", user_id="
				+ user_id + ", goods_type=" + goods_type + ", add_time="
				+ add_time + ", price=" + price + ", consume_time="
				+ consume_time + ", status=" + status + ", special_price="
				+ special_price + ", goods_name=" + goods_name + ", goods_id="
				+ goods_id + ", goods_price=" + goods_price
				+ ", goods_cost_price=" + goods_cost_price + ", store_id="
				+ store_id + ", head_thumb=" + head_thumb
				+ ", activity_user_num=" + activity_user_num + ", comment="
				+ comment + ", detail=" + detail + ", activity_time_start="
				+ activity_time_start + ", activity_time_end="
				+ activity_time_end + ", name=" + name + ", address="
				+ address + ", lat=" + lat + ", lng=" + lng + ", pl=" + pl
				+ ", vccode=" + vccode + "]";
	}
}
