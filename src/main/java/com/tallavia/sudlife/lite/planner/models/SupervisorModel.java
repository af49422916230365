package com.tallavia.sudlife.lite.planner.models;

/**
 * A supervisor the user can make a joint visit with, as the server lists them (stored in table
 * superior: userid -> supervisorid, username -> supervisorname).
 */
public class SupervisorModel {

    private String userid;
    private String username;
    private String employeecode;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
    }
}
