package com.tallavia.sudlife.lite.opportunity.models;

/**
 * One opportunity stage as stored in the opportunitystages table and read from the server.
 * Fields are named after the DB columns and the JSON keys; where a name differs, the column is noted.
 */
public class StagesModel {

    private int id;  // column _id
    private String userId;  // column userid
    private String stageid;
    private String name;
    private String description;
    private int order;  // column defaultorder
    private boolean isdefault;
    private String colorcode;
    private String modifiedon;

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStageid() {
        return stageid;
    }

    public void setStageid(String stageid) {
        this.stageid = stageid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }
}
