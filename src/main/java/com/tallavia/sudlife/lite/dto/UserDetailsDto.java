/*
 * A plain holder for a user name, password and group code, with a getter and setter for each;
 * nothing here checks, trims or transforms the values.
 */
package com.tallavia.sudlife.lite.dto;

public class UserDetailsDto {

    private String userName;
    private String password;
    private String groupCode;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
