/*
 * Maps one app update entry to the updateinfo table through xUtils database annotations: its
 * version, download URL, version name, comment, audit times and users, deletion state and type.
 * Each field is bound to a column of the same name, so the database layer fills and saves
 * instances field by field, and the accessors are plain reads and writes. toString lists all
 * fields under the label Update.
 */
package com.telraria.happyfun.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The table name and column names make up the stored schema, so renaming one leaves values stored
 * under the old name unread. id is the primary key and, under NoAutoIncrement, must be set before
 * saving, because the database will not generate it.
 */
@Table(name="updateinfo")
public class UpdateInfo {
	/**
	 * 更新信息数据表
	 */
	@Id(column="id")
	@NoAutoIncrement
	private String id;
	/**
	 * Version is stored as text, so equals or compareTo works character by character, and "10"
	 * sorts before "9".
	 */
	@Column(column="version")
    private String version;
	@Column(column="downloadurl")
    private String downloadurl;
	@Column(column="version_name")
    private String version_name;
	@Column(column="comment")
    private String comment;
	@Column(column="add_time")
    private String add_time;
	@Column(column="add_user_id")
    private String add_user_id;
	@Column(column="last_time")
    private String last_time;
	@Column(column="last_user_id")
    private String last_user_id;
	/**
	 * Nothing in this class acts on del_state; it is stored and returned like any other column.
	 */
	@Column(column="del_state")
    private String del_state;
	@Column(column="type")
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_user_id(String last_user_id) {
        this.last_user_id = last_user_id;
    }

    public String getLast_user_id() {
        return last_user_id;
    }

    public void setDel_state(String del_state) {
        this.del_state = del_state;
    }

    public String getDel_state() {
        return del_state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

	@Override
	public String toString() {
		return "Update [id=" + id + ", version=" + version + ", downloadurl="
				+ downloadurl + ", version_name=" + version_name + ", comment="
				+ comment + ", add_time=" + add_time + ", add_user_id="
				+ add_user_id + ", last_time=" + last_time
				+ ", last_user_id=" + last_user_id + ", del_state=" + del_state
				+ ", type=" + type + "]";
	}

}
