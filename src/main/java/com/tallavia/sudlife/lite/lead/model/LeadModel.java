/*
 * Holds one lead as a bean of wrapper-typed fields. Each getter returns the stored value, and each
 * setter stores its argument as given, null included, with no checks, conversion or link between
 * fields. Every field starts as null except isdeleted, which starts as false. Callers such as
 * FamilyMemberAdapter read the name, relation, age and occupation accessors and must handle null
 * themselves. Similar-looking fields differ in type: some dates and amounts are text while others
 * are Integer, and one yes/no field is text.
 */
package com.tallavia.sudlife.lite.lead.model;

/**
 * A lead as the lead table stores it and as the server sends and receives it (Gson maps the field names).
 */
public class LeadModel {

    /**
     * Integer rather than int, so it is null until set. Compare two ids with equals, since == on
     * Integer compares objects and is only reliable inside the cached range -128 to 127; two boxed
     * 128 values can differ under ==.
     */
    private Integer id;
    private String userid;
    private String groupid;
    /**
     * leadid, crmleadid, referenceleadcode, leadcode and leadmobileid are separate String fields.
     * No accessor copies one into another, so each must be set on its own.
     */
    private String leadid;
    private String campaigndate;
    /**
     * FamilyMemberAdapter shows firstname, with lastname appended after a space, as a member's
     * name; a null firstname shows as empty text there.
     */
    private String firstname;
    private String lastname;
    private String leadtype;
    /**
     * dob is text, while date-like fields further down such as createdon, nextfollowupdate and
     * firstappointmentdate are Integer, so moving a value between the two kinds needs an explicit
     * conversion.
     */
    private String dob;
    private String productname1;
    private String productname2;
    /**
     * premium1, premium2, annualincome and expectedpremium are text, unlike the Integer amounts
     * further down. Arithmetic needs parsing first, and Integer.parseInt throws
     * NumberFormatException on text such as "1,000" or "12.5".
     */
    private String premium1;
    private String premium2;
    private String zone;
    private String annualincome;
    private String gender;
    private String referencemobileno;
    /**
     * FamilyMemberAdapter shows this as a member's relation; a value that fails
     * Utils.isNotNullAndNotEmpty shows as empty text there.
     */
    private String referencetype;
    private String referenceleadcode;
    private String empcode;
    private String empname;
    private String emptype;
    private String laname;
    private String ladob;
    private String laid;
    private String lasalutation;
    private String landlineno;
    private String nomineename;
    private String nomineedob;
    private String nomineecontactno;
    private String alternateemail;
    /**
     * policyno and the dates riskcommdate, paidtodate, pptlastdate, maturitydate and lapseddate
     * are text with no format enforced here. Text order matches date order only for year-first
     * layouts, so ordering them needs parsing.
     */
    private String policyno;
    private String policystatus;
    private String riskcommdate;
    private String frequency;
    private String paidtodate;
    private String pptlastdate;
    private String maturitydate;
    private String lapseddate;
    private String crmleadid;
    private String leadsource;
    /**
     * isnri is a String, unlike the Boolean flags below, so it cannot be unboxed into a condition.
     * Any check has to compare text, and null must be handled as a case of its own.
     */
    private String isnri;
    private String countryname;
    /**
     * countrycode and contactno are stored apart, and this class never joins them, so the caller
     * must build a full number.
     */
    private String countrycode;
    private String contactno;
    private String email;
    private String alternatecontactno;
    private String productname;
    private String address;
    private String city;
    private String pincode;
    /**
     * FamilyMemberAdapter appends occupation after the age, with two spaces between them when an
     * age is present.
     */
    private String occupation;
    private String otherleadsource;
    private String bank;
    private String bankbranchcode;
    private String bankbranchname;
    private String preferredlanguage;
    /**
     * status and substatus are independent text fields; nothing here keeps a substatus consistent
     * with its status.
     */
    private String status;
    private String substatus;
    private String expectedpremium;
    private String conversionpropensity;
    private String proposalnumber;
    private String createdby;
    /**
     * modifiedby is text here but Integer in RenewalLeadModel, so a value copied between the two
     * classes needs conversion.
     */
    private String modifiedby;
    private String incomeband;
    private String type;
    private String remarks;
    private String education;
    private String financialplanningfor;
    private String financialplanningfuturefor;
    private String leadcode;
    private String leadstage;
    /**
     * product1, product2, productname1, productname2 and productname are five separate text
     * fields; no accessor derives one from another.
     */
    private String product1;
    private String product2;
    private String leadmobileid;
    /**
     * network_status, warning_message and lead_warning_message keep their underscores in both
     * field and accessor names (getNetwork_status), unlike the rest. A rename has to change the
     * field, getter and setter together.
     */
    private String network_status;
    private String warning_message;
    private String lead_warning_message;
    /**
     * The Integer fields from here to retry_count hold values from -2147483648 to 2147483647. A
     * larger number such as 2147483648 does not fit, and int arithmetic on them overflows without
     * error: 2147483647 + 1 gives -2147483648.
     */
    private Integer sumassured;
    private Integer instalmentpremium;
    private Integer totalreceivedpremium;
    private Integer fundvalue;
    private Integer ppt;
    private Integer pt;
    private Integer maturityvalue;
    /**
     * age is nullable. FamilyMemberAdapter appends "Age: " only when it is not null, so a null age
     * leaves no age text rather than "Age: null".
     */
    private Integer age;
    private Integer familymemberscount;
    private Integer preferreddatetime;
    private Integer premiumpaid;
    /**
     * firstappointmentdate, nextfollowupdate, visitingdatetime, createdon, modifiedon and
     * leadcreatedon are Integer and so share the 32-bit range above. This class does not fix the
     * unit they count in.
     */
    private Integer firstappointmentdate;
    private Integer nextfollowupdate;
    private Integer visitingdatetime;
    private Integer createdon;
    private Integer modifiedon;
    private Integer tentaiveinvestmentyears;
    private Integer leadcreatedon;
    private Integer tentativeamount;
    private Integer actualpremiumpaid;
    private Integer leadmobilecounter;
    /**
     * retry_count is null, not 0, until set, so incrementing it needs a null check first; unboxing
     * null throws NullPointerException.
     */
    private Integer status_code;
    private Integer retry_count;
    /**
     * The Boolean flags are three-state: true, false or null. Writing if (lead.getIsmarried())
     * unboxes the value and throws NullPointerException when it is null, whereas
     * Boolean.TRUE.equals(lead.getIsmarried()) treats null as false.
     */
    private Boolean isjointvisit;
    private Boolean whatsappno;
    private Boolean isexistingcustomer;
    private Boolean ispremiumpaid;
    private Boolean zccsupportrequired;
    private Boolean ismarried;
    private Boolean iscustomercallconnected;
    /**
     * This is the only field with a starting value. A new lead reads as not deleted while every
     * other flag reads null, and setIsdeleted(null) still replaces it with null.
     */
    private Boolean isdeleted = false;

    /**
     * Returns null for a lead whose id was never set; unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Stores the value as given, without checking range or uniqueness, so two leads can hold the
     * same id.
     */
    public void setId(Integer id) {
        this.id = id;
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

    public String getLeadid() {
        return leadid;
    }

    public void setLeadid(String leadid) {
        this.leadid = leadid;
    }

    public String getCampaigndate() {
        return campaigndate;
    }

    public void setCampaigndate(String campaigndate) {
        this.campaigndate = campaigndate;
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

    public String getLeadtype() {
        return leadtype;
    }

    public void setLeadtype(String leadtype) {
        this.leadtype = leadtype;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getProductname1() {
        return productname1;
    }

    public void setProductname1(String productname1) {
        this.productname1 = productname1;
    }

    public String getProductname2() {
        return productname2;
    }

    public void setProductname2(String productname2) {
        this.productname2 = productname2;
    }

    public String getPremium1() {
        return premium1;
    }

    public void setPremium1(String premium1) {
        this.premium1 = premium1;
    }

    public String getPremium2() {
        return premium2;
    }

    public void setPremium2(String premium2) {
        this.premium2 = premium2;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getAnnualincome() {
        return annualincome;
    }

    public void setAnnualincome(String annualincome) {
        this.annualincome = annualincome;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReferencemobileno() {
        return referencemobileno;
    }

    public void setReferencemobileno(String referencemobileno) {
        this.referencemobileno = referencemobileno;
    }

    public String getReferencetype() {
        return referencetype;
    }

    public void setReferencetype(String referencetype) {
        this.referencetype = referencetype;
    }

    public String getReferenceleadcode() {
        return referenceleadcode;
    }

    public void setReferenceleadcode(String referenceleadcode) {
        this.referenceleadcode = referenceleadcode;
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

    public String getLaname() {
        return laname;
    }

    public void setLaname(String laname) {
        this.laname = laname;
    }

    public String getLadob() {
        return ladob;
    }

    public void setLadob(String ladob) {
        this.ladob = ladob;
    }

    public String getLaid() {
        return laid;
    }

    public void setLaid(String laid) {
        this.laid = laid;
    }

    public String getLasalutation() {
        return lasalutation;
    }

    public void setLasalutation(String lasalutation) {
        this.lasalutation = lasalutation;
    }

    public String getLandlineno() {
        return landlineno;
    }

    public void setLandlineno(String landlineno) {
        this.landlineno = landlineno;
    }

    public String getNomineename() {
        return nomineename;
    }

    public void setNomineename(String nomineename) {
        this.nomineename = nomineename;
    }

    public String getNomineedob() {
        return nomineedob;
    }

    public void setNomineedob(String nomineedob) {
        this.nomineedob = nomineedob;
    }

    public String getNomineecontactno() {
        return nomineecontactno;
    }

    public void setNomineecontactno(String nomineecontactno) {
        this.nomineecontactno = nomineecontactno;
    }

    public String getAlternateemail() {
        return alternateemail;
    }

    public void setAlternateemail(String alternateemail) {
        this.alternateemail = alternateemail;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public String getPolicystatus() {
        return policystatus;
    }

    public void setPolicystatus(String policystatus) {
        this.policystatus = policystatus;
    }

    public String getRiskcommdate() {
        return riskcommdate;
    }

    public void setRiskcommdate(String riskcommdate) {
        this.riskcommdate = riskcommdate;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getPaidtodate() {
        return paidtodate;
    }

    public void setPaidtodate(String paidtodate) {
        this.paidtodate = paidtodate;
    }

    public String getPptlastdate() {
        return pptlastdate;
    }

    public void setPptlastdate(String pptlastdate) {
        this.pptlastdate = pptlastdate;
    }

    public String getMaturitydate() {
        return maturitydate;
    }

    public void setMaturitydate(String maturitydate) {
        this.maturitydate = maturitydate;
    }

    public String getLapseddate() {
        return lapseddate;
    }

    public void setLapseddate(String lapseddate) {
        this.lapseddate = lapseddate;
    }

    public String getCrmleadid() {
        return crmleadid;
    }

    public void setCrmleadid(String crmleadid) {
        this.crmleadid = crmleadid;
    }

    public String getLeadsource() {
        return leadsource;
    }

    public void setLeadsource(String leadsource) {
        this.leadsource = leadsource;
    }

    /**
     * Returns text or null. Compare with a constant's equals, because calling equals on the
     * returned value throws NullPointerException when it is null.
     */
    public String getIsnri() {
        return isnri;
    }

    public void setIsnri(String isnri) {
        this.isnri = isnri;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAlternatecontactno() {
        return alternatecontactno;
    }

    public void setAlternatecontactno(String alternatecontactno) {
        this.alternatecontactno = alternatecontactno;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOtherleadsource() {
        return otherleadsource;
    }

    public void setOtherleadsource(String otherleadsource) {
        this.otherleadsource = otherleadsource;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankbranchcode() {
        return bankbranchcode;
    }

    public void setBankbranchcode(String bankbranchcode) {
        this.bankbranchcode = bankbranchcode;
    }

    public String getBankbranchname() {
        return bankbranchname;
    }

    public void setBankbranchname(String bankbranchname) {
        this.bankbranchname = bankbranchname;
    }

    public String getPreferredlanguage() {
        return preferredlanguage;
    }

    public void setPreferredlanguage(String preferredlanguage) {
        this.preferredlanguage = preferredlanguage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public String getExpectedpremium() {
        return expectedpremium;
    }

    public void setExpectedpremium(String expectedpremium) {
        this.expectedpremium = expectedpremium;
    }

    public String getConversionpropensity() {
        return conversionpropensity;
    }

    public void setConversionpropensity(String conversionpropensity) {
        this.conversionpropensity = conversionpropensity;
    }

    public String getProposalnumber() {
        return proposalnumber;
    }

    public void setProposalnumber(String proposalnumber) {
        this.proposalnumber = proposalnumber;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getModifiedby() {
        return modifiedby;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public String getIncomeband() {
        return incomeband;
    }

    public void setIncomeband(String incomeband) {
        this.incomeband = incomeband;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFinancialplanningfor() {
        return financialplanningfor;
    }

    public void setFinancialplanningfor(String financialplanningfor) {
        this.financialplanningfor = financialplanningfor;
    }

    public String getFinancialplanningfuturefor() {
        return financialplanningfuturefor;
    }

    public void setFinancialplanningfuturefor(String financialplanningfuturefor) {
        this.financialplanningfuturefor = financialplanningfuturefor;
    }

    public String getLeadcode() {
        return leadcode;
    }

    public void setLeadcode(String leadcode) {
        this.leadcode = leadcode;
    }

    public String getLeadstage() {
        return leadstage;
    }

    public void setLeadstage(String leadstage) {
        this.leadstage = leadstage;
    }

    public String getProduct1() {
        return product1;
    }

    public void setProduct1(String product1) {
        this.product1 = product1;
    }

    public String getProduct2() {
        return product2;
    }

    public void setProduct2(String product2) {
        this.product2 = product2;
    }

    public String getLeadmobileid() {
        return leadmobileid;
    }

    public void setLeadmobileid(String leadmobileid) {
        this.leadmobileid = leadmobileid;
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

    public String getLead_warning_message() {
        return lead_warning_message;
    }

    public void setLead_warning_message(String lead_warning_message) {
        this.lead_warning_message = lead_warning_message;
    }

    /**
     * Returns an Integer amount, while RenewalLeadModel keeps its sum assured as text. Copying
     * between the two needs Integer.valueOf or String.valueOf, and Integer.valueOf throws
     * NumberFormatException on text that is not a whole number.
     */
    public Integer getSumassured() {
        return sumassured;
    }

    public void setSumassured(Integer sumassured) {
        this.sumassured = sumassured;
    }

    public Integer getInstalmentpremium() {
        return instalmentpremium;
    }

    public void setInstalmentpremium(Integer instalmentpremium) {
        this.instalmentpremium = instalmentpremium;
    }

    public Integer getTotalreceivedpremium() {
        return totalreceivedpremium;
    }

    public void setTotalreceivedpremium(Integer totalreceivedpremium) {
        this.totalreceivedpremium = totalreceivedpremium;
    }

    public Integer getFundvalue() {
        return fundvalue;
    }

    public void setFundvalue(Integer fundvalue) {
        this.fundvalue = fundvalue;
    }

    public Integer getPpt() {
        return ppt;
    }

    public void setPpt(Integer ppt) {
        this.ppt = ppt;
    }

    public Integer getPt() {
        return pt;
    }

    public void setPt(Integer pt) {
        this.pt = pt;
    }

    public Integer getMaturityvalue() {
        return maturityvalue;
    }

    public void setMaturityvalue(Integer maturityvalue) {
        this.maturityvalue = maturityvalue;
    }

    /**
     * Returns the boxed value. Assigning it to an int when it is null throws NullPointerException,
     * so check it first, as FamilyMemberAdapter does.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * This count is set independently of any list of family members. Nothing here recounts it, so
     * it can disagree with the rows FamilyMemberAdapter shows.
     */
    public Integer getFamilymemberscount() {
        return familymemberscount;
    }

    public void setFamilymemberscount(Integer familymemberscount) {
        this.familymemberscount = familymemberscount;
    }

    public Integer getPreferreddatetime() {
        return preferreddatetime;
    }

    public void setPreferreddatetime(Integer preferreddatetime) {
        this.preferreddatetime = preferreddatetime;
    }

    public Integer getPremiumpaid() {
        return premiumpaid;
    }

    public void setPremiumpaid(Integer premiumpaid) {
        this.premiumpaid = premiumpaid;
    }

    public Integer getFirstappointmentdate() {
        return firstappointmentdate;
    }

    public void setFirstappointmentdate(Integer firstappointmentdate) {
        this.firstappointmentdate = firstappointmentdate;
    }

    public Integer getNextfollowupdate() {
        return nextfollowupdate;
    }

    public void setNextfollowupdate(Integer nextfollowupdate) {
        this.nextfollowupdate = nextfollowupdate;
    }

    public Integer getVisitingdatetime() {
        return visitingdatetime;
    }

    public void setVisitingdatetime(Integer visitingdatetime) {
        this.visitingdatetime = visitingdatetime;
    }

    public Integer getCreatedon() {
        return createdon;
    }

    public void setCreatedon(Integer createdon) {
        this.createdon = createdon;
    }

    public Integer getModifiedon() {
        return modifiedon;
    }

    public void setModifiedon(Integer modifiedon) {
        this.modifiedon = modifiedon;
    }

    public Integer getTentaiveinvestmentyears() {
        return tentaiveinvestmentyears;
    }

    public void setTentaiveinvestmentyears(Integer tentaiveinvestmentyears) {
        this.tentaiveinvestmentyears = tentaiveinvestmentyears;
    }

    public Integer getLeadcreatedon() {
        return leadcreatedon;
    }

    public void setLeadcreatedon(Integer leadcreatedon) {
        this.leadcreatedon = leadcreatedon;
    }

    public Integer getTentativeamount() {
        return tentativeamount;
    }

    public void setTentativeamount(Integer tentativeamount) {
        this.tentativeamount = tentativeamount;
    }

    public Integer getActualpremiumpaid() {
        return actualpremiumpaid;
    }

    public void setActualpremiumpaid(Integer actualpremiumpaid) {
        this.actualpremiumpaid = actualpremiumpaid;
    }

    public Integer getLeadmobilecounter() {
        return leadmobilecounter;
    }

    public void setLeadmobilecounter(Integer leadmobilecounter) {
        this.leadmobilecounter = leadmobilecounter;
    }

    public Integer getStatus_code() {
        return status_code;
    }

    public void setStatus_code(Integer status_code) {
        this.status_code = status_code;
    }

    public Integer getRetry_count() {
        return retry_count;
    }

    /**
     * Takes a boxed value; passing null clears the count rather than setting it to 0.
     */
    public void setRetry_count(Integer retry_count) {
        this.retry_count = retry_count;
    }

    public Boolean getIsjointvisit() {
        return isjointvisit;
    }

    public void setIsjointvisit(Boolean isjointvisit) {
        this.isjointvisit = isjointvisit;
    }

    /**
     * Returns a Boolean, not text, though the contact number fields are text; it can be true,
     * false or null.
     */
    public Boolean getWhatsappno() {
        return whatsappno;
    }

    public void setWhatsappno(Boolean whatsappno) {
        this.whatsappno = whatsappno;
    }

    public Boolean getIsexistingcustomer() {
        return isexistingcustomer;
    }

    public void setIsexistingcustomer(Boolean isexistingcustomer) {
        this.isexistingcustomer = isexistingcustomer;
    }

    /**
     * premiumpaid, actualpremiumpaid and ispremiumpaid are three separate fields, each set on its
     * own; nothing here keeps them in agreement.
     */
    public Boolean getIspremiumpaid() {
        return ispremiumpaid;
    }

    public void setIspremiumpaid(Boolean ispremiumpaid) {
        this.ispremiumpaid = ispremiumpaid;
    }

    public Boolean getZccsupportrequired() {
        return zccsupportrequired;
    }

    public void setZccsupportrequired(Boolean zccsupportrequired) {
        this.zccsupportrequired = zccsupportrequired;
    }

    public Boolean getIsmarried() {
        return ismarried;
    }

    public void setIsmarried(Boolean ismarried) {
        this.ismarried = ismarried;
    }

    public Boolean getIscustomercallconnected() {
        return iscustomercallconnected;
    }

    public void setIscustomercallconnected(Boolean iscustomercallconnected) {
        this.iscustomercallconnected = iscustomercallconnected;
    }

    /**
     * Returns false for a new lead unless changed, and returns null only after setIsdeleted(null).
     */
    public Boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(Boolean isdeleted) {
        this.isdeleted = isdeleted;
    }
}
