package com.tallavia.sudlife.lite.lead.db;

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
 * Reads lead and renewal-lead rows from the local SQLite database into model objects. Both readers
 * return an empty list, never null, when the table is absent or no row matches. Every column named
 * below must exist in the table, because getColumnIndex returns -1 for an unknown name and reading
 * at that index throws.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns every lead row whose leadid and userid both match. Nothing removes duplicates, so
     * two rows sharing that pair give two models. Both arguments must be non-null, since binding a
     * null String argument throws IllegalArgumentException.
     */
    public List<LeadModel> getAIMLeadsBasedOnLeadId(String userid,String leadid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<LeadModel> records = new ArrayList<>();

        // Without this check, a query on a table that is not there would throw. An empty list is
        // returned instead.
        if (isTableExists(db, "lead") == false) {
            return records;
        }
        // The cursor stays null if rawQuery throws, which is why the finally block checks it
        // before closing.
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + "lead" + " WHERE leadid = ? AND userid = ?";
            // Arguments bind by position, so this array must follow the order of the placeholders:
            // leadid first, then userid. Swapping them would silently match no rows.
            cursor = db.rawQuery(query, new String[]{leadid,userid});
            // moveToFirst returning false means no rows, and the list stays empty. When it returns
            // true the cursor already sits on row one, so the do/while reads that row before
            // advancing.
            if (cursor.moveToFirst()) {
                do {
                    LeadModel lead = new LeadModel();
                    lead.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    lead.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                    lead.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                    lead.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                    lead.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                    lead.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                    lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                    lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                    lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                    lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                    lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                    lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                    lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                    lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                    // Flag columns are read as text so that both stored forms count as true. An
                    // integer 1 comes back as "1", and text "true" matches in any case, such as
                    // "TRUE". Any other non-null value is false, for example "0", "false" or " 1".
                    // A null value leaves the model's own default in place, because the setter is
                    // not called.
                    if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                            lead.setIsjointvisit(true);
                        } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                            lead.setIsjointvisit(true);
                        } else {
                            lead.setIsjointvisit(false);
                        }
                    }
                    lead.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                    lead.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                    lead.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                    lead.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                    lead.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                    lead.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                    lead.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                    lead.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                    lead.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                    lead.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                    lead.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                    lead.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                    lead.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                    lead.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                    lead.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                    lead.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                    lead.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                    lead.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                    lead.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                    lead.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                    lead.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                    lead.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                    lead.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                    lead.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                    lead.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                    lead.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                    lead.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                    lead.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                    lead.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                    lead.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                    // "leadtype" here and "lead_type" (read into setType further down) are two
                    // separate columns. Merging or renaming them would change which field each
                    // value lands in.
                    lead.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                    lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                    if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                            lead.setWhatsappno(true);
                        } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                            lead.setWhatsappno(true);
                        } else {
                            lead.setWhatsappno(false);
                        }
                    }
                    lead.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                    lead.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                    lead.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                    lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                    lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                    // Column names and setter names do not always match. For example,
                    // alternative_contactno feeds setAlternatecontactno, and source_of_lead, other
                    // and branch_code feed the lead-source and bank-branch setters. Renaming
                    // either side must keep these pairs.
                    lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                    lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                    lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                    if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                            lead.setIsexistingcustomer(true);
                        } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                            lead.setIsexistingcustomer(true);
                        } else {
                            lead.setIsexistingcustomer(false);
                        }
                    }
                    if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                            lead.setIspremiumpaid(true);
                        } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                            lead.setIspremiumpaid(true);
                        } else {
                            lead.setIspremiumpaid(false);
                        }
                    }
                    lead.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                    lead.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    lead.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                    lead.setCity(cursor.getString(cursor.getColumnIndex("city")));
                    lead.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                    lead.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                    lead.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                    lead.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                    lead.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                    lead.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                    lead.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                    if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                            lead.setZccsupportrequired(true);
                        } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                            lead.setZccsupportrequired(true);
                        } else {
                            lead.setZccsupportrequired(false);
                        }
                    }
                    lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                    // preferred_date is only parsed when it is non-null and non-empty, so an empty
                    // value leaves the model's preferred date/time unset. The text must be a whole
                    // decimal number within int range. "1700000000" parses, but "1700000000000" or
                    // "12:30" throws NumberFormatException out of this method. The finally block
                    // still closes the cursor in that case.
                    if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                        lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                    }
                    lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                    lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                    lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                    lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                    lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                    lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                    lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                    lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                    lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                    lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                    lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                    lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                    lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                    if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                            lead.setIsmarried(true);
                        } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                            lead.setIsmarried(true);
                        } else {
                            lead.setIsmarried(false);
                        }
                    }
                    lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                    lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                    lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                            lead.setIscustomercallconnected(true);
                        } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                            lead.setIscustomercallconnected(true);
                        } else {
                            lead.setIscustomercallconnected(false);
                        }
                    }
                    lead.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                    lead.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                    lead.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                    lead.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                    lead.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                    lead.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                    lead.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                    lead.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                    lead.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                    lead.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                    lead.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                    lead.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                    lead.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                    lead.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                    lead.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                    // One model is added per row, in the order SQLite returns them. This query has
                    // no ORDER BY, so that order is not guaranteed.
                    records.add(lead);
                }
                while (cursor.moveToNext());
            }

        } finally {
            // Closing in finally releases the cursor even when a column read or parse throws
            // partway through a row. In that case no list is returned to the caller.
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }


    /**
     * Returns the renewal leads whose empcode matches, newest createdon first. Rows with equal
     * createdon come back in no guaranteed relative order. A null empcode throws when bound, as
     * above.
     */
    public List<RenewalLeadModel> getRenewalLeadsList(String empcode) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<RenewalLeadModel> records = new ArrayList<>();

        // Same guard as for the lead table: a missing table yields an empty list rather than a
        // query failure.
        if (isTableExists(db, "renewalleads") == false) {
            return records;
        }

        Cursor cursor = null;
        try {
            // sort direction cannot be bound as a parameter, so it is part of the query text
            String query = "SELECT * FROM " + "renewalleads" + " WHERE empcode = ? " + " ORDER BY " + "createdon" + " DESC";
            // There is a single placeholder, so the array holds exactly one value. Adding a
            // condition to the WHERE clause means adding its argument here in matching order.
            cursor = db.rawQuery(query, new String[] {empcode});
            if (cursor.moveToFirst()) {
                do {
                    RenewalLeadModel data = new RenewalLeadModel();
                    // _id is stored through setLid on this model, not setId as on LeadModel.
                    data.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                    data.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                    data.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                    data.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                    data.setLaName(cursor.getString(cursor.getColumnIndex("laname")));
                    data.setPolicyNumber(cursor.getString(cursor.getColumnIndex("policynumber")));
                    data.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                    data.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                    // Here age is read as text, while the lead reader reads its age column with
                    // getInt. A change to either model's age type must follow its own reader.
                    data.setAge(cursor.getString(cursor.getColumnIndex("age")));
                    data.setSudLocation(cursor.getString(cursor.getColumnIndex("sudlocation")));
                    data.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                    data.setContractStatus(cursor.getString(cursor.getColumnIndex("contractstatus")));
                    data.setPremiumStatus(cursor.getString(cursor.getColumnIndex("premiumstatus")));
                    data.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                    data.setEcsMandateStatus(cursor.getString(cursor.getColumnIndex("ecsmandatestatus")));
                    data.setBankBranchName(cursor.getString(cursor.getColumnIndex("bankbranchname")));
                    data.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                    data.setSumAssured(cursor.getString(cursor.getColumnIndex("sumassured")));
                    data.setPolicyTerm(cursor.getInt(cursor.getColumnIndex("policyterm")));
                    data.setPremiumTerm(cursor.getInt(cursor.getColumnIndex("premiumterm")));
                    data.setPolicyIssueDate(cursor.getString(cursor.getColumnIndex("policyissuedate")));
                    data.setLastPremiumCollectionDate(cursor.getString(cursor.getColumnIndex("lastpremiumcollectiondate")));
                    data.setPremiumCollectedTillDate(cursor.getString(cursor.getColumnIndex("premiumcollectedtilldate")));
                    data.setPremiumDueDate(cursor.getString(cursor.getColumnIndex("premiumduedate")));
                    data.setInstallmentPremium(cursor.getString(cursor.getColumnIndex("installmentpremium")));
                    data.setOutstandingPremium(cursor.getString(cursor.getColumnIndex("outstandingpremium")));
                    data.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                    data.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                    data.setContact1(cursor.getString(cursor.getColumnIndex("contact1")));
                    data.setContact2(cursor.getString(cursor.getColumnIndex("contact2")));
                    data.setContact3(cursor.getString(cursor.getColumnIndex("contact3")));
                    data.setDisposition(cursor.getString(cursor.getColumnIndex("disposition")));
                    data.setFollowupDate(cursor.getString(cursor.getColumnIndex("followupdate")));
                    data.setFollowupTime(cursor.getString(cursor.getColumnIndex("followuptime")));
                    data.setChequeNumber(cursor.getString(cursor.getColumnIndex("chequenumber")));
                    data.setChequeDate(cursor.getString(cursor.getColumnIndex("chequedate")));
                    data.setChequeAccountNumber(cursor.getString(cursor.getColumnIndex("chequeaccountnumber")));
                    data.setChequeAmount(cursor.getString(cursor.getColumnIndex("chequeamount")));
                    data.setChequeBankName(cursor.getString(cursor.getColumnIndex("chequebankname")));
                    data.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                    // createdon is read with getInt, and this is the same column the query sorts
                    // by.
                    data.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                    data.setModifiedby(cursor.getInt(cursor.getColumnIndex("modifiedby")));
                    // Same flag rule as for leads: "1" or any-case "true" is true, any other
                    // non-null text is false, and null leaves the model default.
                    if (cursor.getString(cursor.getColumnIndex("isdeleted")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")) {
                            data.setIsdeleted(true);
                        } else if (cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
                            data.setIsdeleted(true);
                        } else {
                            data.setIsdeleted(false);
                        }
                    }
                    data.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                    records.add(data);
                } while (cursor.moveToNext());
            }

        } finally {
            // The cursor is closed here on every path out of the try block, including exceptions
            // thrown while reading columns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }
}
