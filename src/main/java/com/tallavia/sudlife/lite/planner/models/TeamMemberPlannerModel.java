package com.tallavia.sudlife.lite.planner.models;

/**
 * One plan of a team member as the server sends it for a month; a day with no plan is shown by an
 * entry holding only scheduleday and the "No plans for this date" text.
 */
public class TeamMemberPlannerModel {

    private Integer scheduleday;
    private Integer schedulemonth;
    private Integer scheduleyear;
    private Integer scheduletime;
    private String activitytype;
    private String subtype;
    private String customername;
    private Integer completestatus;

    public Integer getScheduleday() {
        return scheduleday;
    }

    public void setScheduleday(Integer scheduleday) {
        this.scheduleday = scheduleday;
    }

    public Integer getSchedulemonth() {
        return schedulemonth;
    }

    public Integer getScheduleyear() {
        return scheduleyear;
    }

    public Integer getScheduletime() {
        return scheduletime;
    }

    public String getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(String activitytype) {
        this.activitytype = activitytype;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getCustomername() {
        return customername;
    }

    public Integer getCompletestatus() {
        return completestatus;
    }
}
