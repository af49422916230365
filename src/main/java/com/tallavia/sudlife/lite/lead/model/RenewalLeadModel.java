/*
 * Holds one renewal record as independent wrapper-typed fields. Getters return the stored value,
 * and setters store their argument unchanged, null included. No method checks or derives anything,
 * and nothing links this class to LeadModel; fields with similar names often differ in type there,
 * so copying between the two needs explicit conversion. Every field, isdeleted included, starts as
 * null.
 */
package com.tallavia.sudlife.lite.lead.model;

/**
 * A renewal lead (a policy whose premium is due) as the renewalleads table and the server hold it.
 */
public class RenewalLeadModel {

    /**
     * lid is the only identifier field here. It is an Integer, so it is null until set; compare
     * ids with equals, because == on Integer values above 127 can be false for equal numbers.
     */
    private Integer lid;
    private String empcode;
    private String empname;
    private String emptype;
    /**
     * policyNumber and the other camel-case names differ in form from LeadModel's all-lowercase
     * ones (policyno there), so any mapping by field name sees different keys for the two classes.
     */
    private String policyNumber;
    private String laName;
    private String gender;
    /**
     * age is text here but Integer in LeadModel. Integer.parseInt converts it, and throws
     * NumberFormatException for text such as "34 yrs".
     */
    private String age;
    private String dob;
    private String sudLocation;
    private String zone;
    private String contractStatus;
    private String premiumStatus;
    private String frequency;
    private String ecsMandateStatus;
    private String bankBranchName;
    private String bankName;
    /**
     * sumAssured, installmentPremium, outstandingPremium and chequeAmount are text, so sums need
     * parsing. Decimal text such as "1500.50" fails Integer.parseInt and needs a decimal parser.
     */
    private String sumAssured;
    /**
     * Dates here are text with no enforced format. Sorting them as text follows date order only
     * for year-first layouts, so comparisons need parsing first.
     */
    private String policyIssueDate;
    private String lastPremiumCollectionDate;
    private String premiumCollectedTillDate;
    private String premiumDueDate;
    private String installmentPremium;
    private String outstandingPremium;
    private String productName;
    private String productCode;
    /**
     * contact1 to contact3 are three separate slots, and any of them can be null. Nothing here
     * fills them in order, so a caller picking a number must check each one.
     */
    private String contact1;
    private String contact2;
    private String contact3;
    private String disposition;
    /**
     * The follow-up is split into date text and time text, whereas LeadModel keeps
     * nextfollowupdate as one Integer, so moving between them needs combining and conversion.
     */
    private String followupDate;
    private String followupTime;
    /**
     * The cheque fields are independent text. None is required by this class, so a record can hold
     * a cheque amount with no number or date.
     */
    private String chequeNumber;
    private String chequeDate;
    private String chequeAccountNumber;
    private String chequeAmount;
    private String chequeBankName;
    /**
     * createdby is text, but modifiedby further down is Integer, whereas LeadModel keeps both as
     * text; values copied between the classes need conversion.
     */
    private String createdby;
    private String network_status;
    /**
     * policyTerm and premiumTerm are Integer, unlike the text amounts above, so they need no
     * parsing but can be null.
     */
    private Integer policyTerm;
    private Integer premiumTerm;
    /**
     * createdon is a 32-bit Integer, so it holds at most 2147483647.
     */
    private Integer createdon;
    private Integer modifiedby;
    /**
     * Unlike LeadModel's isdeleted, this starts as null, so a new record is neither marked deleted
     * nor not deleted until set. Boolean.TRUE.equals(getIsdeleted()) treats it as not deleted.
     */
    private Boolean isdeleted;

    public Integer getLid() {
        return lid;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getEmptype() {
        return emptype;
    }

    public void setEmptype(String emptype) {
        this.emptype = emptype;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getLaName() {
        return laName;
    }

    public void setLaName(String laName) {
        this.laName = laName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSudLocation() {
        return sudLocation;
    }

    public void setSudLocation(String sudLocation) {
        this.sudLocation = sudLocation;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(String premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getEcsMandateStatus() {
        return ecsMandateStatus;
    }

    public void setEcsMandateStatus(String ecsMandateStatus) {
        this.ecsMandateStatus = ecsMandateStatus;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getPolicyIssueDate() {
        return policyIssueDate;
    }

    public void setPolicyIssueDate(String policyIssueDate) {
        this.policyIssueDate = policyIssueDate;
    }

    public String getLastPremiumCollectionDate() {
        return lastPremiumCollectionDate;
    }

    public void setLastPremiumCollectionDate(String lastPremiumCollectionDate) {
        this.lastPremiumCollectionDate = lastPremiumCollectionDate;
    }

    public String getPremiumCollectedTillDate() {
        return premiumCollectedTillDate;
    }

    public void setPremiumCollectedTillDate(String premiumCollectedTillDate) {
        this.premiumCollectedTillDate = premiumCollectedTillDate;
    }

    public String getPremiumDueDate() {
        return premiumDueDate;
    }

    public void setPremiumDueDate(String premiumDueDate) {
        this.premiumDueDate = premiumDueDate;
    }

    public String getInstallmentPremium() {
        return installmentPremium;
    }

    public void setInstallmentPremium(String installmentPremium) {
        this.installmentPremium = installmentPremium;
    }

    public String getOutstandingPremium() {
        return outstandingPremium;
    }

    public void setOutstandingPremium(String outstandingPremium) {
        this.outstandingPremium = outstandingPremium;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getContact1() {
        return contact1;
    }

    public void setContact1(String contact1) {
        this.contact1 = contact1;
    }

    public String getContact2() {
        return contact2;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }

    public String getContact3() {
        return contact3;
    }

    public void setContact3(String contact3) {
        this.contact3 = contact3;
    }

    public String getDisposition() {
        return disposition;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    public String getFollowupDate() {
        return followupDate;
    }

    public void setFollowupDate(String followupDate) {
        this.followupDate = followupDate;
    }

    public String getFollowupTime() {
        return followupTime;
    }

    public void setFollowupTime(String followupTime) {
        this.followupTime = followupTime;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getChequeAccountNumber() {
        return chequeAccountNumber;
    }

    public void setChequeAccountNumber(String chequeAccountNumber) {
        this.chequeAccountNumber = chequeAccountNumber;
    }

    /**
     * Returns text, so parse it before comparing amounts: as text, "900" sorts after "1000".
     */
    public String getChequeAmount() {
        return chequeAmount;
    }

    public void setChequeAmount(String chequeAmount) {
        this.chequeAmount = chequeAmount;
    }

    public String getChequeBankName() {
        return chequeBankName;
    }

    public void setChequeBankName(String chequeBankName) {
        this.chequeBankName = chequeBankName;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }

    public Integer getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(Integer policyTerm) {
        this.policyTerm = policyTerm;
    }

    public Integer getPremiumTerm() {
        return premiumTerm;
    }

    public void setPremiumTerm(Integer premiumTerm) {
        this.premiumTerm = premiumTerm;
    }

    public Integer getCreatedon() {
        return createdon;
    }

    public void setCreatedon(Integer createdon) {
        this.createdon = createdon;
    }

    /**
     * Returns an Integer; unboxing null to an int throws NullPointerException.
     */
    public Integer getModifiedby() {
        return modifiedby;
    }

    public void setModifiedby(Integer modifiedby) {
        this.modifiedby = modifiedby;
    }

    /**
     * Returns null for a record whose flag was never set, so if (getIsdeleted()) throws
     * NullPointerException for such a record.
     */
    public Boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(Boolean isdeleted) {
        this.isdeleted = isdeleted;
    }
}
