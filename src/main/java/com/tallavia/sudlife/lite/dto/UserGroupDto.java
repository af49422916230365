/*
 * Holds one group the signed-in user belongs to, with its id, name and code. UserObjectDto.parse
 * builds one per entry of the "usergroups" array, with "" for missing or null values.
 */
package com.tallavia.sudlife.lite.dto;

public class UserGroupDto {

    private String groupid;
    private String groupname;
    private String groupcode;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }
}
