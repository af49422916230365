/*
 * Holds one branch (customer) record as the branch screens and the local store use it. It covers
 * identity (id, group, user, customer id), phone and email, four coordinate strings, the sales
 * officer name, region and zone, dates, a network status, a flat address and a GeoAddress. It has
 * only getters and setters, so every field may be null except id. customercode has a setter but no
 * getter, so it can be written but not read through this class.
 */
package com.tallavia.sudlife.lite.branches.models;

import com.tallavia.sudlife.lite.restinterfaces.POJO.GeoAddress;

public class BranchesModel {

    /**
     * A primitive int, so it is 0 unless set, while the boxed and String fields below start as
     * null.
     */
    private int id;
    private String groupid;
    private String userid;
    /**
     * ViewCustomerActivity passes this value to ContactMgr.getContactByCustomerID to list the
     * branch's contacts.
     */
    private String customerid;
    private String customername;
    private String customercode;
    private String branchcode;
    private String phoneno;
    private String email;
    /**
     * These four values are kept as Strings, so any numeric use needs parsing first.
     */
    private String sudlat;
    private String sudlong;
    private String banklat;
    private String banklong;
    private String soname;
    private String region;
    private String zone;
    private String customertype;
    /**
     * A boxed Integer, so an absent classification stays null. Check it before unboxing to int.
     */
    private Integer classification;
    private String createddate;
    /**
     * Dates are kept as the strings given, so any ordering of them depends on the string format.
     */
    private String modifieddate;
    private String network_status;
    private String branchfoundationday;
    private String addressline1;
    private String locality;
    /**
     * Held alongside the flat addressline1 and locality strings. ViewCustomerActivity shows only
     * the flat ones.
     */
    private GeoAddress address;
    /**
     * A boxed Boolean where null means not stated. Compare with Boolean.TRUE.equals rather than
     * unboxing.
     */
    private Boolean isdeleted;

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

    /**
     * Write-only: there is no getter for customercode.
     */
    public void setCustomercode(String customercode) {
        this.customercode = customercode;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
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

    public String getSudlat() {
        return sudlat;
    }

    public void setSudlat(String sudlat) {
        this.sudlat = sudlat;
    }

    public String getSudlong() {
        return sudlong;
    }

    public void setSudlong(String sudlong) {
        this.sudlong = sudlong;
    }

    public String getBanklat() {
        return banklat;
    }

    public void setBanklat(String banklat) {
        this.banklat = banklat;
    }

    public String getBanklong() {
        return banklong;
    }

    public void setBanklong(String banklong) {
        this.banklong = banklong;
    }

    public String getSoname() {
        return soname;
    }

    public void setSoname(String soname) {
        this.soname = soname;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public Integer getClassification() {
        return classification;
    }

    public void setClassification(Integer classification) {
        this.classification = classification;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }

    public String getBranchfoundationday() {
        return branchfoundationday;
    }

    public void setBranchfoundationday(String branchfoundationday) {
        this.branchfoundationday = branchfoundationday;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public GeoAddress getAddress() {
        return address;
    }

    public void setAddress(GeoAddress address) {
        this.address = address;
    }

    public Boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(Boolean isdeleted) {
        this.isdeleted = isdeleted;
    }
}
