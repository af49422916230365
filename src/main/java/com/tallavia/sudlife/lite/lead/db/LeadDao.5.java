package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the lead and renewalleads tables. The lead-table methods open their own
 * database through DBHelper.getInstance using applicationContext. insertRenewalLead works on a
 * database handed in by the caller.
 */
public class LeadDao {

    private Context applicationContext;


    /**
     * Copies a RenewalLeadModel into one new row of renewalleads on the caller's open database.
     * Most string fields are written only when non-null and non-empty, so "" and null both leave
     * the column to its table default. Returns the new row id, or -1 when SQLite rejects the
     * insert.
     */
    public long insertRenewalLead(SQLiteDatabase db, RenewalLeadModel dto) {
        ContentValues values = new ContentValues();
        if (Utils.isNotNullAndNotEmpty(dto.getEmpcode())) {
            values.put("empcode", dto.getEmpcode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEmpname())) {
            values.put("empname", dto.getEmpname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEmptype())) {
            values.put("emptype", dto.getEmptype());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPolicyNumber())) {
            values.put("policynumber", dto.getPolicyNumber());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLaName())) {
            values.put("laname", dto.getLaName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getGender())) {
            values.put("gender", dto.getGender());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAge())) {
            values.put("age", dto.getAge());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getDob())) {
            values.put("dob", dto.getDob());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSudLocation())) {
            values.put("sudlocation", dto.getSudLocation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getZone())) {
            values.put("zone", dto.getZone());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContractStatus())) {
            values.put("contractstatus", dto.getContractStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumStatus())) {
            values.put("premiumstatus", dto.getPremiumStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFrequency())) {
            values.put("frequency", dto.getFrequency());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEcsMandateStatus())) {
            values.put("ecsmandatestatus", dto.getEcsMandateStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankBranchName())) {
            values.put("bankbranchname", dto.getBankBranchName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankName())) {
            values.put("bankname", dto.getBankName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSumAssured())) {
            values.put("sumassured", dto.getSumAssured());
        }
        // Unlike the text fields, these two are checked only for null, so a term of 0 is still
        // written.
        if (dto.getPolicyTerm() != null) {
            values.put("policyterm", dto.getPolicyTerm());
        }
        if (dto.getPremiumTerm() != null) {
            values.put("premiumterm", dto.getPremiumTerm());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPolicyIssueDate())) {
            values.put("policyissuedate", dto.getPolicyIssueDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLastPremiumCollectionDate())) {
            values.put("lastpremiumcollectiondate", dto.getLastPremiumCollectionDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumCollectedTillDate())) {
            values.put("premiumcollectedtilldate", dto.getPremiumCollectedTillDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumDueDate())) {
            values.put("premiumduedate", dto.getPremiumDueDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getInstallmentPremium())) {
            values.put("installmentpremium", dto.getInstallmentPremium());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getOutstandingPremium())) {
            values.put("outstandingpremium", dto.getOutstandingPremium());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductName())) {
            values.put("productname", dto.getProductName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductCode())) {
            values.put("productcode", dto.getProductCode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContact1())) {
            values.put("contact1", dto.getContact1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContact2())) {
            values.put("contact2", dto.getContact2());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContact3())) {
            values.put("contact3", dto.getContact3());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getDisposition())) {
            values.put("disposition", dto.getDisposition());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFollowupDate())) {
            values.put("followupdate", dto.getFollowupDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFollowupTime())) {
            values.put("followuptime", dto.getFollowupTime());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeNumber())) {
            values.put("chequenumber", dto.getChequeNumber());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeDate())) {
            values.put("chequedate", dto.getChequeDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeAccountNumber())) {
            values.put("chequeaccountnumber", dto.getChequeAccountNumber());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeAmount())) {
            values.put("chequeamount", dto.getChequeAmount());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeBankName())) {
            values.put("chequebankname", dto.getChequeBankName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
            values.put("createdby", dto.getCreatedby());
        }
        // These are checked only for null, so an empty modifiedby string is written as "" rather
        // than skipped.
        if (dto.getCreatedon() != null) {
            values.put("createdon", dto.getCreatedon());
        }
        if (dto.getModifiedby() != null) {
            values.put("modifiedby", dto.getModifiedby());
        }
        // A Boolean in ContentValues is stored by SQLite as 1 or 0, not as text. So true is read
        // back as the string "1", which is why the boolean readers in getLeadsList accept "1" as
        // well as "true". When getIsdeleted() is null the column is left out and gets the table
        // default.
        if (dto.getIsdeleted() != null) {
            if (dto.getIsdeleted()) {
                values.put("isdeleted", dto.getIsdeleted());
            } else {
                values.put("isdeleted", false);
            }
        }
        // Call the Database's insert() function to actually insert the records into
        // the database.
        return db.insert("renewalleads", null, values);
    }

    /**
     * Replaces the stored leads with leadModelList, writing one row per element in list order
     * through insertLead on the same writable database.
     */
    public void insertFLSLeadsList(List<LeadModel> leadModelList, String userId) {

        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Every existing lead row is removed before the new list is written, so the list replaces
        // the table rather than merging with it. An empty list leaves the table empty. The delete
        // and the inserts are separate statements with no enclosing transaction, so a failure
        // partway through leaves only the rows inserted before it.
        deleteAllLeads();
        for (int i = 0; i < leadModelList.size(); i++) {
            insertLead(db, leadModelList.get(i));
        }
    }

    /**
     * Clears every row of the lead table, for all users, not only the one whose list is being
     * loaded. When isTableExists reports no lead table, nothing is executed.
     */
    public void deleteAllLeads() {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if(isTableExists(db, "lead")){
            String query = "delete from lead";
            db.execSQL(query);
        }
    }

    /**
     * Returns all leads stored for userid as LeadModel objects. When the lead table is not found
     * or no row matches, the result is an empty list, never null.
     */
    public List<LeadModel> getLeadsList(String userid) {
        List<LeadModel> leadModelList = new ArrayList<LeadModel>();
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if(isTableExists(db, "lead")){
            Cursor leadsCursor = null;
            try {
                // userid is passed as a bind argument, not concatenated into the SQL. Android
                // rejects a null bind value with IllegalArgumentException, so callers must pass a
                // non-null id. Rows come back newest first by lead_created_date.
                leadsCursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? " + " ORDER BY " + "lead_created_date" + " DESC", new String[]{userid});
                // moveToFirst is false for an empty result, so the do-while runs only when at
                // least one row exists.
                if (leadsCursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        leadModel.setId(leadsCursor.getInt(leadsCursor.getColumnIndex("_id")));
                        leadModel.setUserid(leadsCursor.getString(leadsCursor.getColumnIndex("userid")));
                        leadModel.setGroupid(leadsCursor.getString(leadsCursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(leadsCursor.getString(leadsCursor.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(leadsCursor.getString(leadsCursor.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(leadsCursor.getString(leadsCursor.getColumnIndex("firstname")));
                        leadModel.setLastname(leadsCursor.getString(leadsCursor.getColumnIndex("lastname")));
                        leadModel.setDob(leadsCursor.getString(leadsCursor.getColumnIndex("dob")));
                        leadModel.setProductname1(leadsCursor.getString(leadsCursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(leadsCursor.getString(leadsCursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(leadsCursor.getString(leadsCursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(leadsCursor.getString(leadsCursor.getColumnIndex("premium2")));
                        leadModel.setZone(leadsCursor.getString(leadsCursor.getColumnIndex("zone")));
                        leadModel.setGender(leadsCursor.getString(leadsCursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(leadsCursor.getString(leadsCursor.getColumnIndex("referencemobileno")));

                        // Stored flags come back as text. "1" or "true" in any case gives true,
                        // and any other non-null value such as "0" or "false" gives false. A null
                        // column does not call the setter, so the field keeps its default. The
                        // same rule applies to whatsappno, existing_sublife_customer,
                        // ispremium_paid, zcc_support_requried, ismarried and
                        // customer_call_connected below.
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("isjointvisit")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setEmpcode(leadsCursor.getString(leadsCursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(leadsCursor.getString(leadsCursor.getColumnIndex("empname")));
                        leadModel.setEmptype(leadsCursor.getString(leadsCursor.getColumnIndex("emptype")));
                        leadModel.setLaname(leadsCursor.getString(leadsCursor.getColumnIndex("laname")));
                        leadModel.setLadob(leadsCursor.getString(leadsCursor.getColumnIndex("ladob")));
                        leadModel.setLaid(leadsCursor.getString(leadsCursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(leadsCursor.getString(leadsCursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(leadsCursor.getString(leadsCursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(leadsCursor.getString(leadsCursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(leadsCursor.getString(leadsCursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(leadsCursor.getString(leadsCursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(leadsCursor.getString(leadsCursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(leadsCursor.getString(leadsCursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(leadsCursor.getString(leadsCursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(leadsCursor.getString(leadsCursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(leadsCursor.getString(leadsCursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(leadsCursor.getString(leadsCursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(leadsCursor.getString(leadsCursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(leadsCursor.getString(leadsCursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(leadsCursor.getString(leadsCursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(leadsCursor.getString(leadsCursor.getColumnIndex("crmleadid")));
                        // getInt returns 0 for a NULL numeric column. A missing sumassured
                        // therefore reads as 0, not as absent, and the same holds for every getInt
                        // column below.
                        leadModel.setSumassured(leadsCursor.getInt(leadsCursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(leadsCursor.getInt(leadsCursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(leadsCursor.getInt(leadsCursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(leadsCursor.getInt(leadsCursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(leadsCursor.getInt(leadsCursor.getColumnIndex("ppt")));
                        leadModel.setPt(leadsCursor.getInt(leadsCursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(leadsCursor.getInt(leadsCursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(leadsCursor.getString(leadsCursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(leadsCursor.getString(leadsCursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(leadsCursor.getString(leadsCursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(leadsCursor.getString(leadsCursor.getColumnIndex("annualincome")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("whatsappno")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }

                        leadModel.setIsnri(leadsCursor.getString(leadsCursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(leadsCursor.getString(leadsCursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(leadsCursor.getString(leadsCursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(leadsCursor.getString(leadsCursor.getColumnIndex("contactno")));
                        // The column names below do not always match the setters.
                        // alternative_contactno feeds setAlternatecontactno, emailid feeds
                        // setEmail, other feeds setOtherleadsource and lead_type feeds setType,
                        // while leadtype above feeds setLeadtype. Renaming a column needs both
                        // sides changed.
                        leadModel.setAlternatecontactno(leadsCursor.getString(leadsCursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(leadsCursor.getString(leadsCursor.getColumnIndex("emailid")));
                        leadModel.setAge(leadsCursor.getInt(leadsCursor.getColumnIndex("age")));

                        if (leadsCursor.getString(leadsCursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }

                        if (leadsCursor.getString(leadsCursor.getColumnIndex("ispremium_paid")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }

                        leadModel.setProductname(leadsCursor.getString(leadsCursor.getColumnIndex("product_name")));
                        leadModel.setAddress(leadsCursor.getString(leadsCursor.getColumnIndex("address")));
                        leadModel.setPincode(leadsCursor.getString(leadsCursor.getColumnIndex("pincode")));
                        leadModel.setCity(leadsCursor.getString(leadsCursor.getColumnIndex("city")));
                        leadModel.setOccupation(leadsCursor.getString(leadsCursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(leadsCursor.getString(leadsCursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(leadsCursor.getString(leadsCursor.getColumnIndex("other")));
                        leadModel.setBank(leadsCursor.getString(leadsCursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(leadsCursor.getString(leadsCursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(leadsCursor.getInt(leadsCursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(leadsCursor.getString(leadsCursor.getColumnIndex("branch_name")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }

                        leadModel.setPreferredlanguage(leadsCursor.getString(leadsCursor.getColumnIndex("preferred_language")));

                        // Only non-empty text is parsed, so null and "" leave preferreddatetime at
                        // the model default. Text that is not a plain integer, or a number above
                        // 2147483647, makes parseInt throw NumberFormatException. Nothing here
                        // catches it, so it ends the whole read; the finally block still closes
                        // the cursor.
                        if(Utils.isNotNullAndNotEmpty(leadsCursor.getString(leadsCursor.getColumnIndex("preferred_date")))){
                            leadModel.setPreferreddatetime(Integer.parseInt(leadsCursor.getString(leadsCursor.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(leadsCursor.getString(leadsCursor.getColumnIndex("status")));
                        leadModel.setSubstatus(leadsCursor.getString(leadsCursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(leadsCursor.getString(leadsCursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(leadsCursor.getInt(leadsCursor.getColumnIndex("premium_paid")));
                        
                        // This is the only column read with getColumnIndexOrThrow. If
                        // first_appointment_date is absent, IllegalArgumentException is caught and
                        // printed here, and the lead is still added without that value. Every
                        // other column is looked up with getColumnIndex, which gives -1 for a
                        // missing name.
                        try {
                            leadModel.setFirstappointmentdate(leadsCursor.getInt(leadsCursor.getColumnIndexOrThrow("first_appointment_date")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                        leadModel.setNextfollowupdate(leadsCursor.getInt(leadsCursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(leadsCursor.getString(leadsCursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(leadsCursor.getInt(leadsCursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(leadsCursor.getString(leadsCursor.getColumnIndex("proposal_number")));
                        // Dates in this table, such as created, follow-up and visiting dates, are
                        // read as int values.
                        leadModel.setLeadcreatedon(leadsCursor.getInt(leadsCursor.getColumnIndex("lead_created_date")));

                        leadModel.setCreatedby(leadsCursor.getString(leadsCursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(leadsCursor.getString(leadsCursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(leadsCursor.getInt(leadsCursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(leadsCursor.getInt(leadsCursor.getColumnIndex("modifiedon")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("ismarried")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }

                        leadModel.setIncomeband(leadsCursor.getString(leadsCursor.getColumnIndex("income_band")));
                        leadModel.setType(leadsCursor.getString(leadsCursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(leadsCursor.getString(leadsCursor.getColumnIndex("remarks")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("customer_call_connected")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(leadsCursor.getString(leadsCursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(leadsCursor.getString(leadsCursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(leadsCursor.getInt(leadsCursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(leadsCursor.getString(leadsCursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(leadsCursor.getInt(leadsCursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(leadsCursor.getString(leadsCursor.getColumnIndex("leadcode")));

                        leadModel.setLeadstage(leadsCursor.getString(leadsCursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(leadsCursor.getString(leadsCursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(leadsCursor.getString(leadsCursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(leadsCursor.getInt(leadsCursor.getColumnIndex("actual_premium")));

                        leadModel.setLeadmobileid(leadsCursor.getString(leadsCursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(leadsCursor.getInt(leadsCursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(leadsCursor.getString(leadsCursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(leadsCursor.getString(leadsCursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(leadsCursor.getInt(leadsCursor.getColumnIndex("status_code")));

                        leadModelList.add(leadModel);
                    } while (leadsCursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when a parse or column lookup above throws.
                if (leadsCursor != null) {
                    leadsCursor.close();
                }
            }
        }
        return leadModelList;
    }
}
