/*
 * Holds one contact person of a branch, scoped by groupid and userid and tied to a branch through
 * customerid. Besides the name in first, last and display form, it holds designation, phone,
 * email, classification, speciality, practice, salutation and gender as strings, plus a modified
 * date and a network status. It has only getters and setters, so every field but id may be null.
 * internaltype can be set but has no getter.
 */
package com.tallavia.sudlife.lite.branches.models;

public class ContactModel {

    /**
     * A primitive int, so it is 0 until set.
     */
    private int id;
    private String groupid;
    private String userid;
    private String contactid;
    /**
     * ViewCustomerActivity selects contacts by passing a branch's customerid to
     * ContactMgr.getContactByCustomerID.
     */
    private String customerid;
    private String customername;
    private String cfirstname;
    private String clname;
    private String cdisplayname;
    private String designation;
    private String phoneno;
    private String email;
    private String modifieddate;
    /**
     * A String here, while BranchesModel.classification is an Integer. Convert one of them before
     * comparing the two.
     */
    private String classification;
    private String speciality;
    private String practicing;
    private String salutation;
    private String gender;
    private String internaltype;
    private String network_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getCfirstname() {
        return cfirstname;
    }

    public void setCfirstname(String cfirstname) {
        this.cfirstname = cfirstname;
    }

    public String getClname() {
        return clname;
    }

    public void setClname(String clname) {
        this.clname = clname;
    }

    public String getCdisplayname() {
        return cdisplayname;
    }

    public void setCdisplayname(String cdisplayname) {
        this.cdisplayname = cdisplayname;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getPracticing() {
        return practicing;
    }

    public void setPracticing(String practicing) {
        this.practicing = practicing;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Write-only: there is no getter for internaltype.
     */
    public void setInternaltype(String internaltype) {
        this.internaltype = internaltype;
    }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }
}
