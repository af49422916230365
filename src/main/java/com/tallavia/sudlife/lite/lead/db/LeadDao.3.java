package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

public class LeadDao {
    private Context applicationContext;

    /**
     * Writes a lead that failed to sync back to the local lead table, together
     * with its network status, warning message, status code and retry count.
     */
    public void updateFailedLead(LeadModel dto, String network_status) {

        // Opens the shared helper's writable database. The method neither closes it nor wraps the
        // update in a transaction.
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Every field below is put only when it is present. A null or empty value never overwrites
        // what is stored, so this method cannot clear a column, except for the four sync columns
        // at the end.
        ContentValues values = new ContentValues();

        // userid is also the bind argument of the update's where clause, so the filter uses the
        // DTO's userid even when it is not written here.
        if (Utils.isNotNullAndNotEmpty(dto.getUserid())) {
            values.put("userid", dto.getUserid());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getGroupid())) {
            values.put("groupid", dto.getGroupid());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadid())) {
            values.put("leadid", dto.getLeadid());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCampaigndate())) {
            values.put("campaigndate", dto.getCampaigndate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFirstname())) {
            values.put("firstname", dto.getFirstname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLastname())) {
            values.put("lastname", dto.getLastname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadtype())) {
            values.put("leadtype", dto.getLeadtype());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getDob())) {
            values.put("dob", dto.getDob());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductname1())) {
            values.put("productname1", dto.getProductname1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremium1())) {
            values.put("premium1", dto.getPremium1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductname2())) {
            values.put("productname2", dto.getProductname2());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremium2())) {
            values.put("premium2", dto.getPremium2());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAnnualincome())) {
            values.put("annualincome", dto.getAnnualincome());
        }
        // A null Boolean leaves the column untouched, while an explicit false is still written.
        // Both branches store the flag's own value.
        if (dto.getWhatsappno() != null) {
            if (dto.getWhatsappno()) {
                values.put("whatsappno", dto.getWhatsappno());
            } else {
                values.put("whatsappno", false);
            }

        }
        if (Utils.isNotNullAndNotEmpty(dto.getOccupation())) {
            values.put("occupation", dto.getOccupation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEducation())) {
            values.put("education", dto.getEducation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getIsnri())) {
            values.put("isnri", dto.getIsnri());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCountryname())) {
            values.put("countryname", dto.getCountryname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCountrycode())) {
            values.put("countrycode", dto.getCountrycode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContactno())) {
            values.put("contactno", dto.getContactno());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEmail())) {
            // Column names do not always follow the getter names, for example email goes to
            // emailid and leadsource to source_of_lead. Keep this mapping in step with the table
            // schema.
            values.put("emailid", dto.getEmail());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAlternatecontactno())) {
            values.put("alternative_contactno", dto.getAlternatecontactno());
        }
        // Only null is skipped, so an age of 0 is still written.
        if (dto.getAge() != null) {
            values.put("age", dto.getAge());
        }
        // Same three-way handling as the other flags: null leaves the column alone, and true or
        // false is written as is.
        if (dto.getIsexistingcustomer() != null) {
            if (dto.getIsexistingcustomer()) {
                values.put("existing_sublife_customer", true);
            } else {
                values.put("existing_sublife_customer", false);
            }
        }

        if (dto.getIspremiumpaid() != null) {
            if (dto.getIspremiumpaid()) {
                values.put("ispremium_paid", dto.getIspremiumpaid());
            } else {
                values.put("ispremium_paid", false);
            }

        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductname())) {
            values.put("product_name", dto.getProductname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAddress())) {
            values.put("address", dto.getAddress());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCity())) {
            values.put("city", dto.getCity());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPincode())) {
            values.put("pincode", dto.getPincode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadsource())) {
            values.put("source_of_lead", dto.getLeadsource());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getOtherleadsource())) {
            values.put("other", dto.getOtherleadsource());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBank())) {
            values.put("bank", dto.getBank());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankbranchcode())) {
            values.put("branch_code", dto.getBankbranchcode());
        }

        // Only null is skipped, so a family member count of 0 is still written.
        if (dto.getFamilymemberscount() != null) {
            values.put("no_of_family_members", dto.getFamilymemberscount());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankbranchname())) {
            values.put("branch_name", dto.getBankbranchname());
        }
        if (dto.getZccsupportrequired() != null) {
            if (dto.getZccsupportrequired()) {
                values.put("zcc_support_requried", dto.getZccsupportrequired());
            } else {
                values.put("zcc_support_requried", false);
            }

        }

        if (Utils.isNotNullAndNotEmpty(dto.getPreferredlanguage())) {
            values.put("preferred_language", dto.getPreferredlanguage());
        }
        if (dto.getPreferreddatetime() != null) {
            values.put("preferred_date", dto.getPreferreddatetime());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getStatus())) {
            values.put("status", dto.getStatus());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getSubstatus())) {
            values.put("sub_status", dto.getSubstatus());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
            values.put("expected_actual_premium", dto.getExpectedpremium());
        }

        if (dto.getPremiumpaid() != null) {
            values.put("premium_paid", dto.getPremiumpaid());
        }
        if (dto.getNextfollowupdate() != null) {
            values.put("next_followup_date", dto.getNextfollowupdate());
        }
        if (dto.getFirstappointmentdate() != null) {
            values.put("first_appointment_date", dto.getFirstappointmentdate());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getConversionpropensity())) {
            values.put("conversion_propensity", dto.getConversionpropensity());
        }

        if (dto.getVisitingdatetime() != null) {
            values.put("visiting_time", dto.getVisitingdatetime());
        }

        if (dto.getProposalnumber() != null) {
            values.put("proposal_number", dto.getProposalnumber());
        }


        if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
            values.put("createdby", dto.getCreatedby());
        }

        if (dto.getModifiedon() != null) {
            values.put("modifiedon", dto.getModifiedon());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getModifiedby())) {
            values.put("modifiedby", dto.getModifiedby());
        }

        if (dto.getIsmarried() != null) {
            if (dto.getIsmarried()) {
                values.put("ismarried", dto.getIsmarried());
            } else {
                values.put("ismarried", false);
            }

        }

        if (Utils.isNotNullAndNotEmpty(dto.getIncomeband())) {
            values.put("income_band", dto.getIncomeband());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getType())) {
            values.put("lead_type", dto.getType());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getRemarks())) {
            values.put("remarks", dto.getRemarks());
        }
        if (dto.getIscustomercallconnected() != null) {
            if (dto.getIscustomercallconnected()) {
                values.put("customer_call_connected", dto.getIscustomercallconnected());
            } else {
                values.put("customer_call_connected", false);
            }

        }

        // The same expected premium is also written to expected_actual_premium above, so both
        // columns carry one value whenever it is non-empty.
        if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
            values.put("premium_expected", dto.getExpectedpremium());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfor())) {
            values.put("financial_planning_done_for", dto.getFinancialplanningfor());
        }
        if (dto.getTentaiveinvestmentyears() != null) {
            values.put("tentative_investment_years", dto.getTentaiveinvestmentyears());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfuturefor())) {
            values.put("financial_planning_in_future_for", dto.getFinancialplanningfuturefor());
        }
        if (dto.getLeadcreatedon() != null) {
            values.put("lead_created_date", dto.getLeadcreatedon());
        }
        if (dto.getTentativeamount() != null) {
            values.put("tentative_amount", dto.getTentativeamount());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadcode())) {
            values.put("leadcode", dto.getLeadcode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadstage())) {
            values.put("lead_stage", dto.getLeadstage());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProduct1())) {
            values.put("product_one", dto.getProduct1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProduct2())) {
            values.put("product_two", dto.getProduct2());
        }
        if (dto.getActualpremiumpaid() != null) {
            values.put("actual_premium", dto.getActualpremiumpaid());
        }


        if (Utils.isNotNullAndNotEmpty(dto.getLeadmobileid())) {
            values.put("leadmobileid", dto.getLeadmobileid());
        }
        // The mobile counter is written whenever it is non-null, including 0.
        if (dto.getLeadmobilecounter() != null) {
            values.put("leadmobilecounter", dto.getLeadmobilecounter());
        }


        // These four are always put, even when null, so each failed attempt replaces the previous
        // status, warning and retry count rather than keeping stale ones.
        values.put("network_status", network_status);
        values.put("warning_message", dto.getWarning_message());
        values.put("status_code", dto.getStatus_code());
        values.put("retry_count", dto.getRetry_count());

        // Logs the warning that is about to be stored, so a failed sync can be traced in logcat.
        Log.i("devlog", "lead warning_message = = = =" + dto.getWarning_message());

        // Matches on both _id and userid, so a row is changed only when it still belongs to the
        // same user. The row count is used only for the log, so callers cannot tell whether any
        // row matched, and no row is inserted when none does.
        boolean flag = database.update("lead", values, "_id = ' " + dto.getId() + " ' AND userid = ?", new String[]{dto.getUserid()}) > 0;
        Log.i("devlog", "lead updated successfully = = = =" + flag);
    }
}
