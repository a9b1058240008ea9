/*
 * Holds one points entry: an id, the amount, the owning user, the key and name of the rule that
 * produced it, a direction, a time and a remark. It is a plain mutable holder with one setter and
 * getter per field and no validation or derived values, so every field reads null until set.
 */
package com.telraria.happyfun.model;

public class Integral{
	/**
	 * 积分对象
	 */
	private String id;
    /**
     * The amount is kept as text, so any arithmetic on it needs parsing by the caller first.
     */
    private String integral;
    private String user_id;
    private String rule_key;
    private String rule_name;
    private String direction;
    private String add_time;
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setRule_key(String rule_key) {
        this.rule_key = rule_key;
    }

    public String getRule_key() {
        return rule_key;
    }

    public void setRule_name(String rule_name) {
        this.rule_name = rule_name;
    }

    public String getRule_name() {
        return rule_name;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
