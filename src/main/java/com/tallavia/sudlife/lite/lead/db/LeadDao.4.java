package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;
import java.util.List;

/**
 * Data access for the "lead" and "renewalleads" tables, opened through the shared DBHelper
 * instance.
 */
public class LeadDao {

  private Context applicationContext;

  /**
   * This method is used to update Lead table databases
   */
  public void updateLead(LeadModel dto,String network_status) {

    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

    ContentValues cv = new ContentValues();

    // Conditional puts like this one make a partial model act as a patch rather than a full
    // replace.
    if (Utils.isNotNullAndNotEmpty(dto.getUserid())) {
      cv.put("userid", dto.getUserid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getGroupid())) {
      cv.put("groupid", dto.getGroupid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLeadid())) {
      cv.put("leadid", dto.getLeadid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getCampaigndate())) {
      cv.put("campaigndate", dto.getCampaigndate());
    }

    // These nine columns are overwritten every time, including with null, so callers must pass the
    // full current values.
    cv.put("firstname", dto.getFirstname());
    cv.put("lastname", dto.getLastname());
    cv.put("dob", dto.getDob());
    cv.put("countryname", dto.getCountryname());
    cv.put("countrycode", dto.getCountrycode());
    cv.put("contactno", dto.getContactno());
    cv.put("address", dto.getAddress());
    cv.put("city", dto.getCity());
    cv.put("pincode", dto.getPincode());

    if (Utils.isNotNullAndNotEmpty(dto.getLeadtype())) {
      cv.put("leadtype", dto.getLeadtype());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getProductname1())) {
      cv.put("productname1", dto.getProductname1());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPremium1())) {
      cv.put("premium1", dto.getPremium1());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getProductname2())) {
      cv.put("productname2", dto.getProductname2());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPremium2())) {
      cv.put("premium2", dto.getPremium2());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getZone())) {
      cv.put("zone", dto.getZone());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getAnnualincome())) {
      cv.put("annualincome", dto.getAnnualincome());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getGender())) {
      cv.put("gender", dto.getGender());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getReferencemobileno())) {
      cv.put("referencemobileno", dto.getReferencemobileno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getReferencetype())) {
      cv.put("referencetype", dto.getReferencetype());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getReferenceleadcode())) {
      cv.put("referenceleadcode", dto.getReferenceleadcode());
    }

    // A null Boolean leaves the stored flag unchanged. True or false is written explicitly, and
    // SQLite stores it as 1 or 0.
    if (dto.getIsjointvisit() != null) {
      if (dto.getIsjointvisit().booleanValue()) {
        cv.put("isjointvisit", true);
      } else {
        cv.put("isjointvisit", false);
      }
    }

    if (Utils.isNotNullAndNotEmpty(dto.getEmpcode())) {
      cv.put("empcode", dto.getEmpcode());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getEmpname())) {
      cv.put("empname", dto.getEmpname());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getEmptype())) {
      cv.put("emptype", dto.getEmptype());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLaname())) {
      cv.put("laname", dto.getLaname());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLadob())) {
      cv.put("ladob", dto.getLadob());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLaid())) {
      cv.put("laid", dto.getLaid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLasalutation())) {
      cv.put("lasalutation", dto.getLasalutation());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLandlineno())) {
      cv.put("landlineno", dto.getLandlineno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getNomineename())) {
      cv.put("nomineename", dto.getNomineename());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getNomineedob())) {
      cv.put("nomineedob", dto.getNomineedob());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getNomineecontactno())) {
      cv.put("nomineecontactno", dto.getNomineecontactno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getAlternateemail())) {
      cv.put("alternateemail", dto.getAlternateemail());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPolicyno())) {
      cv.put("policyno", dto.getPolicyno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPolicystatus())) {
      cv.put("policystatus", dto.getPolicystatus());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getRiskcommdate())) {
      cv.put("riskcommdate", dto.getRiskcommdate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getFrequency())) {
      cv.put("frequency", dto.getFrequency());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPaidtodate())) {
      cv.put("paidtodate", dto.getPaidtodate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPptlastdate())) {
      cv.put("pptlastdate", dto.getPptlastdate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getMaturitydate())) {
      cv.put("maturitydate", dto.getMaturitydate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLapseddate())) {
      cv.put("lapseddate", dto.getLapseddate());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getCrmleadid())) {
      cv.put("crmleadid", dto.getCrmleadid());
    }
    // Numeric and date fields are checked only for null, so a zero value is still written.
    if (dto.getSumassured() != null) {
      cv.put("sumassured", dto.getSumassured());
    }
    if (dto.getInstalmentpremium() != null) {
      cv.put("instalmentpremium", dto.getInstalmentpremium());
    }
    if (dto.getTotalreceivedpremium() != null) {
      cv.put("totalreceivedpremium", dto.getTotalreceivedpremium());
    }
    if (dto.getFundvalue() != null) {
      cv.put("fundvalue", dto.getFundvalue());
    }
    if (dto.getPpt() != null) {
      cv.put("ppt", dto.getPpt());
    }
    if (dto.getPt() != null) {
      cv.put("pt", dto.getPt());
    }
    if (dto.getMaturityvalue() != null) {
      cv.put("maturityvalue", dto.getMaturityvalue());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadsource())) {
      // Several model fields map to columns with different names here, such as leadsource to
      // source_of_lead and email to emailid. Keep both sides in step when renaming.
      cv.put("source_of_lead", dto.getLeadsource());
    }
    if (dto.getWhatsappno() != null) {
      if (dto.getWhatsappno()) {
        cv.put("whatsappno", dto.getWhatsappno());
      } else {
        cv.put("whatsappno", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getOccupation())) {
      cv.put("occupation", dto.getOccupation());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getEducation())) {
      cv.put("education", dto.getEducation());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getIsnri())) {
      cv.put("isnri", dto.getIsnri());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getEmail())) {
      cv.put("emailid", dto.getEmail());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getAlternatecontactno())) {
      cv.put("alternative_contactno", dto.getAlternatecontactno());
    }
    if (dto.getAge() != null) {
      cv.put("age", dto.getAge());
    }
    if (dto.getIsexistingcustomer() != null) {
      if (dto.getIsexistingcustomer()) {
        cv.put("existing_sublife_customer", true);
      } else {
        cv.put("existing_sublife_customer", false);
      }
    }
    if (dto.getIspremiumpaid() != null) {
      if (dto.getIspremiumpaid()) {
        cv.put("ispremium_paid", dto.getIspremiumpaid());
      } else {
        cv.put("ispremium_paid", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getProductname())) {
      cv.put("product_name", dto.getProductname());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getOtherleadsource())) {
      cv.put("other", dto.getOtherleadsource());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getBank())) {
      cv.put("bank", dto.getBank());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getBankbranchcode())) {
      cv.put("branch_code", dto.getBankbranchcode());
    }
    if (dto.getFamilymemberscount() != null) {
      cv.put("no_of_family_members", dto.getFamilymemberscount());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getBankbranchname())) {
      cv.put("branch_name", dto.getBankbranchname());
    }
    if (dto.getZccsupportrequired() != null) {
      if (dto.getZccsupportrequired()) {
        cv.put("zcc_support_requried", dto.getZccsupportrequired());
      } else {
        cv.put("zcc_support_requried", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getPreferredlanguage())) {
      cv.put("preferred_language", dto.getPreferredlanguage());
    }
    if (dto.getPreferreddatetime() != null) {
      cv.put("preferred_date", dto.getPreferreddatetime());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getStatus())) {
      cv.put("status", dto.getStatus());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getSubstatus())) {
      cv.put("sub_status", dto.getSubstatus());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
      cv.put("expected_actual_premium", dto.getExpectedpremium());
    }
    if (dto.getPremiumpaid() != null) {
      cv.put("premium_paid", dto.getPremiumpaid());
    }
    if (dto.getNextfollowupdate() != null) {
      cv.put("next_followup_date", dto.getNextfollowupdate());
    }
    if (dto.getFirstappointmentdate() != null) {
      cv.put("first_appointment_date", dto.getFirstappointmentdate());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getConversionpropensity())) {
      cv.put("conversion_propensity", dto.getConversionpropensity());
    }
    if (dto.getVisitingdatetime() != null) {
      cv.put("visiting_time", dto.getVisitingdatetime());
    }
    if (dto.getProposalnumber() != null) {
      cv.put("proposal_number", dto.getProposalnumber());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
      cv.put("createdby", dto.getCreatedby());
    }
    if (dto.getModifiedon() != null) {
      cv.put("modifiedon", dto.getModifiedon());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getModifiedby())) {
      cv.put("modifiedby", dto.getModifiedby());
    }
    if (dto.getIsmarried() != null) {
      if (dto.getIsmarried()) {
        cv.put("ismarried", dto.getIsmarried());
      } else {
        cv.put("ismarried", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getIncomeband())) {
      cv.put("income_band", dto.getIncomeband());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getType())) {
      cv.put("lead_type", dto.getType());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getRemarks())) {
      cv.put("remarks", dto.getRemarks());
    }
    if (dto.getIscustomercallconnected() != null) {
      if (dto.getIscustomercallconnected()) {
        cv.put("customer_call_connected", dto.getIscustomercallconnected());
      } else {
        cv.put("customer_call_connected", false);
      }
    }
    // expected_actual_premium (above) and premium_expected both get the same expected premium
    // value.
    if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
      cv.put("premium_expected", dto.getExpectedpremium());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfor())) {
      cv.put("financial_planning_done_for", dto.getFinancialplanningfor());
    }
    if (dto.getTentaiveinvestmentyears() != null) {
      cv.put("tentative_investment_years", dto.getTentaiveinvestmentyears());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfuturefor())) {
      cv.put("financial_planning_in_future_for", dto.getFinancialplanningfuturefor());
    }
    if (dto.getLeadcreatedon() != null) {
      cv.put("lead_created_date", dto.getLeadcreatedon());
    }
    if (dto.getTentativeamount() != null) {
      cv.put("tentative_amount", dto.getTentativeamount());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadcode())) {
      cv.put("leadcode", dto.getLeadcode());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadstage())) {
      cv.put("lead_stage", dto.getLeadstage());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getProduct1())) {
      cv.put("product_one", dto.getProduct1());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getProduct2())) {
      cv.put("product_two", dto.getProduct2());
    }
    if (dto.getActualpremiumpaid() != null) {
      cv.put("actual_premium", dto.getActualpremiumpaid());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadmobileid())){
      cv.put("leadmobileid", dto.getLeadmobileid());
    }
    if (dto.getLeadmobilecounter() != null){
      cv.put("leadmobilecounter", dto.getLeadmobilecounter());
    }
    // network_status comes from the caller, not the model, so every update records the sync state
    // passed in.
    cv.put("network_status", network_status);
    cv.put("warning_message", dto.getWarning_message());
    // The match requires the row's userid to equal the model's userid, so a lead stored under
    // another user is not touched.
    boolean isSuccess =
        db.update("lead", cv, "_id = ' "+dto.getId() +" ' AND userid = ?",new String[]{dto.getUserid()}) > 0;
    // The outcome is only logged. The method returns nothing, so callers cannot tell whether any
    // row matched.
    Log.i("LeadDebug", "lead updated successfully = = = =" + isSuccess);
  }

  /**
   * This method is used to insert Leads into Leads table
   */
  public void insertLeadsList(List<LeadModel> mLeadsList, String userid) {
    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
    for (int i = 0; i < mLeadsList.size(); i++) {
      LeadModel model = mLeadsList.get(i);
      boolean isExist = isLeadRecordExist(db, model.getLeadid());
      // A new lead that is already marked deleted is skipped, so it never appears locally.
      if (isExist == false) {
        if (!model.getIsdeleted()) {
          insertLead(db, model);
        }
      } else {
        // an existing lead is replaced by deleting the old record and inserting the new one
        if (Utils.isNotNullAndNotEmpty(model.getLeadid())) {
          deleteLeadRecordID(model.getLeadid());
          if (!model.getIsdeleted()) {
            insertLead(db, model);
          }
        }
      }
    }
  }

  /**
   * This method is used to insert Renewal Leads into Renewal Leads table
   */
  public void insertRenewalLeadsList(List<RenewalLeadModel> mRenewalLeadsList, String userid) {
    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
    // Clearing must come before the inserts, or old renewal leads would remain next to the new
    // ones.
    deleteAllRenewalLeads();
    for (int i = 0; i < mRenewalLeadsList.size(); i++) {
      RenewalLeadModel model = mRenewalLeadsList.get(i);
      insertRenewalLead(db, model);
    }
  }
  /**
   * Removes every renewal lead row but keeps the table itself.
   */
  public void deleteAllRenewalLeads(){
    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
    // The existence check prevents the "no such table" SQLiteException that the delete would raise
    // when the table has not been created.
    if (isTableExists(db, "renewalleads")){
      db.execSQL("delete from renewalleads");
    }
  }
}
