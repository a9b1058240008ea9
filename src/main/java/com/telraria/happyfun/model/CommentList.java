/*
 * Holds one comment record as plain mutable state: a score, the comment text, the ids of the user
 * and store it belongs to, a thumbnail path, a time and two phone-number fields. Each field is set
 * and read through its own accessor with no checks. Every value, numbers included, is a String, so
 * callers parse or compare them as text.
 */
package com.telraria.happyfun.model;

public class CommentList{
    /**
     * head_thumb : Upload/2015-08-09/55c7469a9f650.jpg
     * score : 8
     * store_id : 276
     * user_id : 42
     * add_time : 1440068957
     * comment : dsafafsdf
     */
	
    private String head_thumb;
    /**
     * Neither user_mobile nor mobile appears in the sample record above, and both stay null until
     * set.
     */
    private String user_mobile;
    private String score;
    private String store_id;
    private String user_id;
    private String add_time;
    private String comment;
    private String mobile;

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    /**
     * The score stays text, so equals treats "8" and "08" as different values.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
