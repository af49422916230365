/*
 * Holds one set of monthly targets and results as strings, each stored through its setter and
 * returned unchanged by its getter. BranchesAdapter reads the name, ftm, the planned and expected
 * counts, and the gap for its cards. It also parses ftm and expectedbusiness as integers to work
 * out a gap. A record whose customername is "Summary" is drawn as the summary card.
 */
package com.tallavia.sudlife.lite.targets.models;

/** A branch's (or member's) targets and achievements for a month: a row of table monthlysummeryforbranches and the JSON of the targets replies. Numbers are integer texts. */
public class MSBModel {
    /**
     * BranchesAdapter.gap parses this with Integer.parseInt when no gap is set; a value that is
     * not an integer text makes that card's gap line empty.
     */
    private String ftm;
    /**
     * userid and memberid are separate fields, and this class only stores and returns each of
     * them.
     */
    private String userid;
    private String activitiesplanned;
    /**
     * Month, date and year are kept as text, and nothing here checks their form.
     */
    private String month;
    private String date;
    private String year;
    /**
     * Shown as the card title. The exact text "Summary" switches the card to the summary
     * background, so a branch with that name would be drawn as the summary.
     */
    private String customername;
    private String objectid;
    private String targetid;
    private String visitsplanned;
    private String expectedconncetions;
    private String expectedleads;
    /**
     * Subtracted from ftm for the computed gap: ftm "100" and expectedbusiness "35" show "65".
     */
    private String expectedbusiness;
    /**
     * BranchesAdapter's cards do not show the completed and achieved counts below.
     */
    private String activitiescompleted;
    private String vistiscompleted;
    private String achievedconnection;
    private String achievedleads;
    private String achievedbusiness;
    /**
     * When this is non-null, BranchesAdapter shows it as it is and skips the ftm minus
     * expectedbusiness sum.
     */
    private String gaptotarget;
    private String memberid;

    public String getFtm() {
        return ftm;
    }

    /**
     * Setters store the value without checks and accept null; Java string concatenation then shows
     * a null field as the word null inside the card's label.
     */
    public void setFtm(String ftm) {
        this.ftm = ftm;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getActivitiesplanned() {
        return activitiesplanned;
    }

    public void setActivitiesplanned(String activitiesplanned) {
        this.activitiesplanned = activitiesplanned;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getVisitsplanned() {
        return visitsplanned;
    }

    public void setVisitsplanned(String visitsplanned) {
        this.visitsplanned = visitsplanned;
    }

    public String getExpectedconncetions() {
        return expectedconncetions;
    }

    public void setExpectedconncetions(String expectedconncetions) {
        this.expectedconncetions = expectedconncetions;
    }

    public String getExpectedleads() {
        return expectedleads;
    }

    public void setExpectedleads(String expectedleads) {
        this.expectedleads = expectedleads;
    }

    public String getExpectedbusiness() {
        return expectedbusiness;
    }

    public void setExpectedbusiness(String expectedbusiness) {
        this.expectedbusiness = expectedbusiness;
    }

    public String getActivitiescompleted() {
        return activitiescompleted;
    }

    public void setActivitiescompleted(String activitiescompleted) {
        this.activitiescompleted = activitiescompleted;
    }

    public String getVistiscompleted() {
        return vistiscompleted;
    }

    public void setVistiscompleted(String vistiscompleted) {
        this.vistiscompleted = vistiscompleted;
    }

    public String getAchievedconnection() {
        return achievedconnection;
    }

    public void setAchievedconnection(String achievedconnection) {
        this.achievedconnection = achievedconnection;
    }

    public String getAchievedleads() {
        return achievedleads;
    }

    public void setAchievedleads(String achievedleads) {
        this.achievedleads = achievedleads;
    }

    public String getAchievedbusiness() {
        return achievedbusiness;
    }

    public void setAchievedbusiness(String achievedbusiness) {
        this.achievedbusiness = achievedbusiness;
    }

    public String getGaptotarget() {
        return gaptotarget;
    }

    public void setGaptotarget(String gaptotarget) {
        this.gaptotarget = gaptotarget;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }
}
