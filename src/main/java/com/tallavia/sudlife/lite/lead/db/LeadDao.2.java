package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

/**
 * Persists LeadModel rows into the "lead" table and reads or writes each row's retry_count through
 * the shared DBHelper instance.
 */
public class LeadDao {

    /**
     * Passed to DBHelper.getInstance by the retry-count methods; insertLead uses the database
     * handed in by its caller instead.
     */
    private Context applicationContext;

    /**
     * The caller owns db and its open/close and transaction scope. Only fields that are non-null,
     * and for strings also non-empty, are put, so an empty string is treated like null and the
     * column keeps its table default. Returns the new row id, or -1 when the insert fails.
     */
    public long insertLead(SQLiteDatabase db, LeadModel dto) {
        ContentValues contentValues = new ContentValues();

            if(Utils.isNotNullAndNotEmpty(dto.getUserid())){ contentValues.put("userid", dto.getUserid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getGroupid())){ contentValues.put("groupid", dto.getGroupid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadid())){ contentValues.put("leadid", dto.getLeadid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFirstname())){ contentValues.put("firstname", dto.getFirstname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCampaigndate())){ contentValues.put("campaigndate", dto.getCampaigndate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLastname())){ contentValues.put("lastname", dto.getLastname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadtype())){ contentValues.put("leadtype", dto.getLeadtype()); }
            if(Utils.isNotNullAndNotEmpty(dto.getDob())){ contentValues.put("dob", dto.getDob()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProductname1())){ contentValues.put("productname1", dto.getProductname1()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProductname2())){ contentValues.put("productname2", dto.getProductname2()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPremium1())){ contentValues.put("premium1", dto.getPremium1()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPremium2())){ contentValues.put("premium2", dto.getPremium2()); }
            if(Utils.isNotNullAndNotEmpty(dto.getAnnualincome())){ contentValues.put("annualincome", dto.getAnnualincome()); }
            if(Utils.isNotNullAndNotEmpty(dto.getZone())){ contentValues.put("zone", dto.getZone()); }
            if(Utils.isNotNullAndNotEmpty(dto.getGender())){ contentValues.put("gender", dto.getGender()); }
            if(Utils.isNotNullAndNotEmpty(dto.getReferencemobileno())){ contentValues.put("referencemobileno", dto.getReferencemobileno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getReferencetype())){ contentValues.put("referencetype", dto.getReferencetype()); }
            if(Utils.isNotNullAndNotEmpty(dto.getReferenceleadcode())){ contentValues.put("referenceleadcode", dto.getReferenceleadcode()); }
            // Boolean fields are written only when non-null, so a null keeps the column default
            // instead of being stored as false; true and false are bound as 1 and 0.
            if (dto.getIsjointvisit() != null) {
                if(dto.getIsjointvisit()){ contentValues.put("isjointvisit", true); } else { contentValues.put("isjointvisit", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getEmpcode())){ contentValues.put("empcode", dto.getEmpcode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getEmpname())){ contentValues.put("empname", dto.getEmpname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getEmptype())){ contentValues.put("emptype", dto.getEmptype()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLaname())){ contentValues.put("laname", dto.getLaname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLadob())){ contentValues.put("ladob", dto.getLadob()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLaid())){ contentValues.put("laid", dto.getLaid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLasalutation())){ contentValues.put("lasalutation", dto.getLasalutation()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLandlineno())){ contentValues.put("landlineno", dto.getLandlineno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getNomineename())){ contentValues.put("nomineename", dto.getNomineename()); }
            if(Utils.isNotNullAndNotEmpty(dto.getNomineedob())){ contentValues.put("nomineedob", dto.getNomineedob()); }
            if(Utils.isNotNullAndNotEmpty(dto.getNomineecontactno())){ contentValues.put("nomineecontactno", dto.getNomineecontactno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getAlternateemail())){ contentValues.put("alternateemail", dto.getAlternateemail()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPolicyno())){ contentValues.put("policyno", dto.getPolicyno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPolicystatus())){ contentValues.put("policystatus", dto.getPolicystatus()); }
            if(Utils.isNotNullAndNotEmpty(dto.getRiskcommdate())){ contentValues.put("riskcommdate", dto.getRiskcommdate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFrequency())){ contentValues.put("frequency", dto.getFrequency()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPaidtodate())){ contentValues.put("paidtodate", dto.getPaidtodate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPptlastdate())){ contentValues.put("pptlastdate", dto.getPptlastdate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getMaturitydate())){ contentValues.put("maturitydate", dto.getMaturitydate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLapseddate())){ contentValues.put("lapseddate", dto.getLapseddate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCrmleadid())){ contentValues.put("crmleadid", dto.getCrmleadid()); }
            // Numeric and date-like fields are checked only for null, so zero and other falsy
            // values are still stored.
            if (dto.getSumassured() != null) { contentValues.put("sumassured", dto.getSumassured()); }
            if (dto.getInstalmentpremium() != null) { contentValues.put("instalmentpremium", dto.getInstalmentpremium()); }
            if (dto.getTotalreceivedpremium() != null) { contentValues.put("totalreceivedpremium", dto.getTotalreceivedpremium()); }
            if (dto.getFundvalue() != null) { contentValues.put("fundvalue", dto.getFundvalue()); }
            if (dto.getPpt() != null) { contentValues.put("ppt", dto.getPpt()); }
            if (dto.getPt() != null) { contentValues.put("pt", dto.getPt()); }
            if (dto.getMaturityvalue() != null) { contentValues.put("maturityvalue", dto.getMaturityvalue()); }
            // Getter names and column names differ here: the lead source goes to source_of_lead.
            if(Utils.isNotNullAndNotEmpty(dto.getLeadsource())){ contentValues.put("source_of_lead", dto.getLeadsource()); }
            if (dto.getWhatsappno() != null) {
                if(dto.getWhatsappno()){ contentValues.put("whatsappno", dto.getWhatsappno()); } else { contentValues.put("whatsappno", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getIsnri())){ contentValues.put("isnri", dto.getIsnri()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCountryname())){ contentValues.put("countryname", dto.getCountryname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCountrycode())){ contentValues.put("countrycode", dto.getCountrycode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getContactno())){ contentValues.put("contactno", dto.getContactno()); }
            // The email is stored under emailid, not email.
            if(Utils.isNotNullAndNotEmpty(dto.getEmail())){ contentValues.put("emailid", dto.getEmail()); }
                if(Utils.isNotNullAndNotEmpty(dto.getAlternatecontactno())){ contentValues.put("alternative_contactno", dto.getAlternatecontactno()); }
            if (dto.getAge() != null) { contentValues.put("age", dto.getAge()); }
            if (dto.getIsexistingcustomer() != null) {
                if(dto.getIsexistingcustomer()){ contentValues.put("existing_sublife_customer", true); } else { contentValues.put("existing_sublife_customer", false); }
            }
            if (dto.getIspremiumpaid() != null) {
                if(dto.getIspremiumpaid()){ contentValues.put("ispremium_paid", dto.getIspremiumpaid()); } else { contentValues.put("ispremium_paid", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getProductname())){ contentValues.put("product_name", dto.getProductname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getAddress())){ contentValues.put("address", dto.getAddress()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCity())){ contentValues.put("city", dto.getCity()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPincode())){ contentValues.put("pincode", dto.getPincode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getOccupation())){ contentValues.put("occupation", dto.getOccupation()); }
            if(Utils.isNotNullAndNotEmpty(dto.getOtherleadsource())){ contentValues.put("other", dto.getOtherleadsource()); }
            if(Utils.isNotNullAndNotEmpty(dto.getBank())){ contentValues.put("bank", dto.getBank()); }
            if(Utils.isNotNullAndNotEmpty(dto.getBankbranchcode())){ contentValues.put("branch_code", dto.getBankbranchcode()); }
            if (dto.getFamilymemberscount() != null) { contentValues.put("no_of_family_members", dto.getFamilymemberscount()); }
            if(Utils.isNotNullAndNotEmpty(dto.getBankbranchname())){ contentValues.put("branch_name", dto.getBankbranchname()); }
            if (dto.getZccsupportrequired() != null) {
                // The column name is used exactly as spelled and must match the table schema
                // character for character.
                if(dto.getZccsupportrequired()){ contentValues.put("zcc_support_requried", dto.getZccsupportrequired()); } else { contentValues.put("zcc_support_requried", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getPreferredlanguage())){ contentValues.put("preferred_language", dto.getPreferredlanguage()); }
            if (dto.getPreferreddatetime() != null) { contentValues.put("preferred_date", dto.getPreferreddatetime()); }
            if(Utils.isNotNullAndNotEmpty(dto.getStatus())){ contentValues.put("status", dto.getStatus()); }
            if(Utils.isNotNullAndNotEmpty(dto.getSubstatus())){ contentValues.put("sub_status", dto.getSubstatus()); }
            // The expected premium is written to expected_actual_premium here and again to
            // premium_expected below; both columns get the same value on insert.
            if(Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())){ contentValues.put("expected_actual_premium", dto.getExpectedpremium()); }
            if (dto.getPremiumpaid() != null) { contentValues.put("premium_paid", dto.getPremiumpaid()); }
            if (dto.getFirstappointmentdate() != null) { contentValues.put("first_appointment_date", dto.getFirstappointmentdate()); }
            if (dto.getNextfollowupdate() != null) { contentValues.put("next_followup_date", dto.getNextfollowupdate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getConversionpropensity())){ contentValues.put("conversion_propensity", dto.getConversionpropensity()); }
            if (dto.getVisitingdatetime() != null) { contentValues.put("visiting_time", dto.getVisitingdatetime()); }
            if (dto.getProposalnumber() != null) { contentValues.put("proposal_number", dto.getProposalnumber()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCreatedby())){ contentValues.put("createdby", dto.getCreatedby()); }
            if (dto.getCreatedon() != null) { contentValues.put("createdon", dto.getCreatedon()); }
            if (dto.getModifiedon() != null) { contentValues.put("modifiedon", dto.getModifiedon()); }
            if(Utils.isNotNullAndNotEmpty(dto.getModifiedby())){ contentValues.put("modifiedby", dto.getModifiedby()); }
            if (dto.getIsmarried() != null) {
                if(dto.getIsmarried()){ contentValues.put("ismarried", dto.getIsmarried()); } else { contentValues.put("ismarried", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getIncomeband())){ contentValues.put("income_band", dto.getIncomeband()); }
            // getType fills lead_type, which is a separate column from leadtype filled by
            // getLeadtype above.
            if(Utils.isNotNullAndNotEmpty(dto.getType())){ contentValues.put("lead_type", dto.getType()); }
            if(Utils.isNotNullAndNotEmpty(dto.getRemarks())){ contentValues.put("remarks", dto.getRemarks()); }
            if (dto.getIscustomercallconnected() != null) {
                if(dto.getIscustomercallconnected()){ contentValues.put("customer_call_connected", dto.getIscustomercallconnected()); } else { contentValues.put("customer_call_connected", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getEducation())){ contentValues.put("education", dto.getEducation()); }
            if(Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())){ contentValues.put("premium_expected", dto.getExpectedpremium()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfor())){ contentValues.put("financial_planning_done_for", dto.getFinancialplanningfor()); }
            if (dto.getTentaiveinvestmentyears() != null) { contentValues.put("tentative_investment_years", dto.getTentaiveinvestmentyears()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfuturefor())){ contentValues.put("financial_planning_in_future_for", dto.getFinancialplanningfuturefor()); }
            if (dto.getLeadcreatedon() != null) { contentValues.put("lead_created_date", dto.getLeadcreatedon()); }
            if (dto.getTentativeamount() != null) { contentValues.put("tentative_amount", dto.getTentativeamount()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadcode())){ contentValues.put("leadcode", dto.getLeadcode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadstage())){ contentValues.put("lead_stage", dto.getLeadstage()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProduct1())){ contentValues.put("product_one", dto.getProduct1()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProduct2())){ contentValues.put("product_two", dto.getProduct2()); }
            if (dto.getActualpremiumpaid() != null) { contentValues.put("actual_premium", dto.getActualpremiumpaid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadmobileid())){ contentValues.put("leadmobileid", dto.getLeadmobileid()); }
            if (dto.getLeadmobilecounter() != null) { contentValues.put("leadmobilecounter", dto.getLeadmobilecounter()); }

        // With no nullColumnHack, a dto whose fields are all null or empty leaves contentValues
        // empty; the resulting SQL is invalid and insert returns -1 rather than adding a blank
        // row.
        return db.insert("lead", null, contentValues);
    }

    /**
     * Matches the row on both the local _id and leadid taken from leadInfo. leadInfo.getLeadid()
     * must be non-null, because Android rejects null selection arguments with
     * IllegalArgumentException.
     */
    public void updateRetryCount(LeadModel leadInfo, String leadid, int retrycount){
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("retry_count", retrycount);
        // Requiring both keys means a row whose local _id matches but whose leadid differs is left
        // untouched.
        int rowsUpdated = db.update("lead", values,
                "_id = ? AND leadid = ?",
                new String[] { String.valueOf(leadInfo.getId()), leadInfo.getLeadid() });
        // The outcome is only logged; a missing row changes nothing and the caller gets no signal.
        boolean success = rowsUpdated > 0;
        Log.i("shravan", "Retrycount update = = = ="+ success);
    }

    /**
     * Returns 0 when the table does not exist or no row matches _id and leadid; the same non-null
     * leadid rule as updateRetryCount applies.
     */
    public Integer getRetryCount(LeadModel leadInfo) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int retryCount = 0;

        // Guards against querying before the lead table has been created, which would otherwise
        // throw.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                String query = "SELECT * FROM lead WHERE _id = ? AND leadid = ?";
                cursor = db.rawQuery(query, new String[]{String.valueOf(leadInfo.getId()), leadInfo.getLeadid()});
                // Only the first matching row is read, so duplicates sharing _id and leadid are
                // ignored.
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 if retry_count is not in the result, and
                    // getInt(-1) then throws, so the column must exist in the lead table.
                    retryCount = cursor.getInt(cursor.getColumnIndex("retry_count"));
                    // The finally block closes the cursor again; closing an already closed cursor
                    // is harmless.
                    cursor.close();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return retryCount;
    }


        }
