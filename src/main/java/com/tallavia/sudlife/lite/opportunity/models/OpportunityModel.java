/*
 * Carries one opportunity between the local opportunity table, the server's JSON and the screens,
 * as plain fields with getters and setters and no logic of its own. The local id and the server's
 * opportunityid are separate identifiers. network_status carries the row's sync state and can be
 * read through two getters.
 */
package com.tallavia.sudlife.lite.opportunity.models;

import java.util.List;

/**
 * One opportunity as stored in the opportunity table and sent to or read from the server.
 * Fields are named after the DB columns and the JSON keys; where a name differs, the column is noted.
 */
public class OpportunityModel {

    /**
     * A plain int, so a model that was never read from the table has id 0.
     */
    private int id;  // column _id
    /**
     * The server's identifier, separate from id; it is null on a new model until set.
     */
    private String opportunityid;
    private String userid;
    private String groupid;
    private String firstname;
    private String lastname;
    private String gender;
    private String closingdate;
    private String stage;
    /**
     * Boxed Integer, as are income and familymembers, so an unknown value stays null rather than
     * 0; callers that unbox it must check for null first.
     */
    private Integer age;
    private String value;
    private String ordervalue;  // column value, copied on read
    private String occupation;
    private Integer income;
    private Integer familymembers;
    private String remarks;  // column notes
    /**
     * null until set, since no list is created here.
     */
    private List<OpportunityItems> items;
    /**
     * A primitive boolean, so it reads false until something sets it.
     */
    private boolean isdeleted;
    private String network_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpportunityid() {
        return opportunityid;
    }

    public void setOpportunityid(String opportunityid) {
        this.opportunityid = opportunityid;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getClosingdate() {
        return closingdate;
    }

    public void setClosingdate(String closingdate) {
        this.closingdate = closingdate;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOrdervalue(String ordervalue) {
        this.ordervalue = ordervalue;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public Integer getIncome() {
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public Integer getFamilymembers() {
        return familymembers;
    }

    public void setFamilymembers(Integer familymembers) {
        this.familymembers = familymembers;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this model.
     */
    public List<OpportunityItems> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show in this model.
     */
    public void setItems(List<OpportunityItems> items) {
        this.items = items;
    }

    public boolean getIsdeleted() {
        return isdeleted;
    }

    /** The sync state kept in network_status ("offline" until the server has the row). */
    public String getStatus() {
        return network_status;
    }

    public String getNetwork_status() {
        return network_status;
    }

    /**
     * Stores whatever string is given, null included, and both getStatus and getNetwork_status
     * then return it.
     */
    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }
}
