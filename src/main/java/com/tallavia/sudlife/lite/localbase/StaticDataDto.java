package com.tallavia.sudlife.lite.localbase;

/**
 * One entry of a master (static) list, e.g. a campaign of list type "campaigntype", as read from
 * the server and stored in the staticlist table. Fields are named after the columns and JSON keys.
 */
public class StaticDataDto {

    private String listid;
    private String listtype;
    private String listcode;
    private String name;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getListtype() {
        return listtype;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    public String getListcode() {
        return listcode;
    }

    public void setListcode(String listcode) {
        this.listcode = listcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The text shown for the entry: its name (the table has no separate value column). */
    public String getValue() {
        return name;
    }
}
