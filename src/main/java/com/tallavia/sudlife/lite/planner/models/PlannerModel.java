/*
 * Plain data holder for one plan, with a getter and setter for each field and no logic of its own.
 * Gson, as the plan screen uses it, maps each JSON key to the field of the same name, so renaming
 * a field changes its key. The same mapping is used both to pass the plan between screens and to
 * copy it. Numbers and flags are boxed Integer or Boolean so an absent value stays null. Readers
 * must check for null before unboxing, as the plan screen does for completestatus.
 */
package com.tallavia.sudlife.lite.planner.models;

/**
 * One plan (a visit or an activity) as stored in the planner table and sent to or read from the server.
 * Fields are named after the DB columns (where a name differs, the column is noted) and the JSON keys.
 */
public class PlannerModel {

    /**
     * Local row id; reschedule sets it to null on the copy it inserts, so the new plan does not
     * carry the old row's id.
     */
    private Integer lid;  // column _id
    private String id;
    private String groupid;
    private String userid;
    private String contactid;
    private String createdby;
    /**
     * Unix time as text; reschedule fills it from TimeUtils.getCurrentUnixTimeStamp for the new
     * plan.
     */
    private String createddate;
    private String modifiedby;
    private String modifieddate;
    private String customerid;
    /**
     * Used by the plan screen only when customerobject has no name; null shows as empty.
     */
    private String customername;
    private String customertype;
    /**
     * The preferred source of the customer's name and type on the plan screen, shown as "name
     * (type)".
     */
    private Customerobject customerobject;
    private String branchcode;
    private String firstname;
    private String lastname;
    /**
     * Server id of the opportunity. When it is null or empty, the opportunity screen shows "not
     * yet synced" and looks the opportunity up by localopportunityid instead.
     */
    private String opportunityid;
    /**
     * Used only when opportunityid is empty; null is looked up as 0.
     */
    private Integer localopportunityid;
    private String leadid;
    private Integer localleadid;
    /**
     * Cleared on the copy made by reschedule, so the new plan starts without the old plan's
     * activity id.
     */
    private String activityid;
    /**
     * Shown as the screen title. When it equals "activity" in any case and subtype is set, the
     * plan view and team rows show subtype as the title instead.
     */
    private String activitytype;
    private String type;
    private String subtype;
    private String title;
    /**
     * Shown under the label "Purpose" when not empty.
     */
    private String purpose;
    private String otheractions;
    private String otherfollowupactions;
    /**
     * Replaced at check-out by the typed notes unless those are empty; shown under the label
     * "Notes".
     */
    private String notes;
    private String followupaction;
    private Integer followupdate;
    private String outcome;
    private String productspromoted;
    private Integer planstatus;
    /**
     * 0 planned, 1 checked in, 2 checked out, 3 rescheduled, as the plan screen sets them. Null is
     * read as 0 there, and values outside 0 to 3 show no status label.
     */
    private Integer completestatus;
    private String plancreatedby;
    private String supervisorid;
    /**
     * Shown as "Joint visit with" only when jointvisit is TRUE.
     */
    private String supervisorname;
    /**
     * Boxed, so it can be null; the plan screen treats null the same as false.
     */
    private Boolean jointvisit;
    /**
     * Day, month (1 to 12) and year of the plan; reschedule sets all three from the new time so
     * they match scheduletime. The team list compares scheduleday, as text, with its list of days
     * without plans.
     */
    private Integer scheduleday;
    private Integer schedulemonth;
    private Integer scheduleyear;
    /**
     * Unix seconds of the planned time; reschedule computes it as milliseconds / 1000. Null means
     * no time: the plan screen shows no date and hides check-in, and the team list treats a listed
     * day with a null time as a day without plans.
     */
    private Integer scheduletime;
    /**
     * Unix seconds from the device clock, set at check-in.
     */
    private Integer checkintime;
    private String checkinlat;
    private String checkinlong;  // column checkinlon
    private String checkinlocation;
    /**
     * Unix seconds from the device clock, set at check-out.
     */
    private Integer checkouttime;
    private String checkoutlat;
    private String checkoutlong;  // column checkoutlon
    private String checkoutlocation;
    /**
     * Unix seconds of the new time on the rescheduled plan; null on the new plan made from it.
     */
    private Integer reschduledate;
    /**
     * Must be non-empty for reschedule to go ahead; shown as "Reschedule reason" and cleared on
     * the new plan.
     */
    private String reshdreason;  // column resReason
    /**
     * Unix seconds of the device clock, set by every step on the plan screen and on the new plan a
     * reschedule makes.
     */
    private Integer devicetimestamp;
    private Integer loancases;
    private Integer loanamount;
    private Integer deposits;
    private Integer totalaccountholders;
    private String pendingServiceRequest;  // column anypendinginsuranceservicerequests
    /**
     * A fresh random UUID string for each plan made by reschedule, which also sets
     * planmobilecounter to 1.
     */
    private String planmobileid;
    private Integer planmobilecounter;
    /**
     * Set to "offline" by every step on the plan screen and on the rescheduled copy.
     */
    private String network_status;  // column networkstatus
    /**
     * Shown under the label "Sync" when not empty; cleared on the rescheduled copy.
     */
    private String warning_message;  // column planwarningmessage
    private String notificationstatus;
    /**
     * A primitive, so it is false whenever nothing sets it, including when the JSON has no such
     * key.
     */
    private boolean isdeleted;  // column none: server flag, rows it marks are not stored

    public Integer getLid() {
        return lid;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getModifiedby() {
        return modifiedby;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public Customerobject getCustomerobject() {
        return customerobject;
    }

    public void setCustomerobject(Customerobject customerobject) {
        this.customerobject = customerobject;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getOpportunityid() {
        return opportunityid;
    }

    public void setOpportunityid(String opportunityid) {
        this.opportunityid = opportunityid;
    }

    public Integer getLocalopportunityid() {
        return localopportunityid;
    }

    public void setLocalopportunityid(Integer localopportunityid) {
        this.localopportunityid = localopportunityid;
    }

    public String getLeadid() {
        return leadid;
    }

    public void setLeadid(String leadid) {
        this.leadid = leadid;
    }

    public Integer getLocalleadid() {
        return localleadid;
    }

    public void setLocalleadid(Integer localleadid) {
        this.localleadid = localleadid;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(String activitytype) {
        this.activitytype = activitytype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getOtheractions() {
        return otheractions;
    }

    public void setOtheractions(String otheractions) {
        this.otheractions = otheractions;
    }

    public String getOtherfollowupactions() {
        return otherfollowupactions;
    }

    public void setOtherfollowupactions(String otherfollowupactions) {
        this.otherfollowupactions = otherfollowupactions;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getFollowupaction() {
        return followupaction;
    }

    public void setFollowupaction(String followupaction) {
        this.followupaction = followupaction;
    }

    public Integer getFollowupdate() {
        return followupdate;
    }

    public void setFollowupdate(Integer followupdate) {
        this.followupdate = followupdate;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getProductspromoted() {
        return productspromoted;
    }

    public void setProductspromoted(String productspromoted) {
        this.productspromoted = productspromoted;
    }

    public Integer getPlanstatus() {
        return planstatus;
    }

    public void setPlanstatus(Integer planstatus) {
        this.planstatus = planstatus;
    }

    public Integer getCompletestatus() {
        return completestatus;
    }

    public void setCompletestatus(Integer completestatus) {
        this.completestatus = completestatus;
    }

    public String getPlancreatedby() {
        return plancreatedby;
    }

    public void setPlancreatedby(String plancreatedby) {
        this.plancreatedby = plancreatedby;
    }

    public String getSupervisorid() {
        return supervisorid;
    }

    public void setSupervisorid(String supervisorid) {
        this.supervisorid = supervisorid;
    }

    public String getSupervisorname() {
        return supervisorname;
    }

    public void setSupervisorname(String supervisorname) {
        this.supervisorname = supervisorname;
    }

    public Boolean getJointvisit() {
        return jointvisit;
    }

    public void setJointvisit(Boolean jointvisit) {
        this.jointvisit = jointvisit;
    }

    public Integer getScheduleday() {
        return scheduleday;
    }

    public void setScheduleday(Integer scheduleday) {
        this.scheduleday = scheduleday;
    }

    public Integer getSchedulemonth() {
        return schedulemonth;
    }

    public void setSchedulemonth(Integer schedulemonth) {
        this.schedulemonth = schedulemonth;
    }

    public Integer getScheduleyear() {
        return scheduleyear;
    }

    public void setScheduleyear(Integer scheduleyear) {
        this.scheduleyear = scheduleyear;
    }

    public Integer getScheduletime() {
        return scheduletime;
    }

    public void setScheduletime(Integer scheduletime) {
        this.scheduletime = scheduletime;
    }

    public Integer getCheckintime() {
        return checkintime;
    }

    public void setCheckintime(Integer checkintime) {
        this.checkintime = checkintime;
    }

    public String getCheckinlat() {
        return checkinlat;
    }

    public void setCheckinlat(String checkinlat) {
        this.checkinlat = checkinlat;
    }

    public String getCheckinlong() {
        return checkinlong;
    }

    public void setCheckinlong(String checkinlong) {
        this.checkinlong = checkinlong;
    }

    public String getCheckinlocation() {
        return checkinlocation;
    }

    public void setCheckinlocation(String checkinlocation) {
        this.checkinlocation = checkinlocation;
    }

    public Integer getCheckouttime() {
        return checkouttime;
    }

    public void setCheckouttime(Integer checkouttime) {
        this.checkouttime = checkouttime;
    }

    public String getCheckoutlat() {
        return checkoutlat;
    }

    public void setCheckoutlat(String checkoutlat) {
        this.checkoutlat = checkoutlat;
    }

    public String getCheckoutlong() {
        return checkoutlong;
    }

    public void setCheckoutlong(String checkoutlong) {
        this.checkoutlong = checkoutlong;
    }

    public String getCheckoutlocation() {
        return checkoutlocation;
    }

    public void setCheckoutlocation(String checkoutlocation) {
        this.checkoutlocation = checkoutlocation;
    }

    public Integer getReschduledate() {
        return reschduledate;
    }

    public void setReschduledate(Integer reschduledate) {
        this.reschduledate = reschduledate;
    }

    public String getReshdreason() {
        return reshdreason;
    }

    public void setReshdreason(String reshdreason) {
        this.reshdreason = reshdreason;
    }

    public Integer getDevicetimestamp() {
        return devicetimestamp;
    }

    public void setDevicetimestamp(Integer devicetimestamp) {
        this.devicetimestamp = devicetimestamp;
    }

    public Integer getLoancases() {
        return loancases;
    }

    public void setLoancases(Integer loancases) {
        this.loancases = loancases;
    }

    public Integer getLoanamount() {
        return loanamount;
    }

    public void setLoanamount(Integer loanamount) {
        this.loanamount = loanamount;
    }

    public Integer getDeposits() {
        return deposits;
    }

    public void setDeposits(Integer deposits) {
        this.deposits = deposits;
    }

    public Integer getTotalaccountholders() {
        return totalaccountholders;
    }

    public void setTotalaccountholders(Integer totalaccountholders) {
        this.totalaccountholders = totalaccountholders;
    }

    public String getPendingServiceRequest() {
        return pendingServiceRequest;
    }

    public void setPendingServiceRequest(String pendingServiceRequest) {
        this.pendingServiceRequest = pendingServiceRequest;
    }

    public String getPlanmobileid() {
        return planmobileid;
    }

    public void setPlanmobileid(String planmobileid) {
        this.planmobileid = planmobileid;
    }

    public Integer getPlanmobilecounter() {
        return planmobilecounter;
    }

    public void setPlanmobilecounter(Integer planmobilecounter) {
        this.planmobilecounter = planmobilecounter;
    }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }

    public String getWarning_message() {
        return warning_message;
    }

    public void setWarning_message(String warning_message) {
        this.warning_message = warning_message;
    }

    public String getNotificationstatus() {
        return notificationstatus;
    }

    public void setNotificationstatus(String notificationstatus) {
        this.notificationstatus = notificationstatus;
    }

    public boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }
}
