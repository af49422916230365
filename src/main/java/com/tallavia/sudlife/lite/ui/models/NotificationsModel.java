/*
 * Holds one notification record as a mutable bean: each field has a getter and a setter and
 * nothing else, so no value is checked, converted or defaulted here. Whatever fills or reads the
 * record must handle any field being null.
 */
package com.tallavia.sudlife.lite.ui.models;

/**
 * A notification for a user, as the aimnotifications table and the server hold it.
 */
public class NotificationsModel {

    /**
     * A boxed Integer, so a record without an id reads back as null rather than 0.
     */
    private Integer id;
    private String userid;
    private String groupid;
    private String objectid;
    /**
     * The ids are kept as text; nothing here requires them to be numeric.
     */
    private String notifyid;
    private String notifytext;
    private String modulename;
    private String type;
    /**
     * Both dates stay as the raw text received; they are not parsed, so their format is whatever
     * the source sent.
     */
    private String eventdate;
    private String createddate;
    private String username;
    private String relationuserid;
    /**
     * Boxed Booleans keep three states: null when the value was absent, which callers must tell
     * apart from false.
     */
    private Boolean isread;
    private Boolean isdeleted;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getNotifyid() {
        return notifyid;
    }

    public void setNotifyid(String notifyid) {
        this.notifyid = notifyid;
    }

    public String getNotifytext() {
        return notifytext;
    }

    public void setNotifytext(String notifytext) {
        this.notifytext = notifytext;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEventdate() {
        return eventdate;
    }

    public void setEventdate(String eventdate) {
        this.eventdate = eventdate;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRelationuserid() {
        return relationuserid;
    }

    public void setRelationuserid(String relationuserid) {
        this.relationuserid = relationuserid;
    }

    public Boolean getIsread() {
        return isread;
    }

    public void setIsread(Boolean isread) {
        this.isread = isread;
    }

    public Boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(Boolean isdeleted) {
        this.isdeleted = isdeleted;
    }
}
