package com.tallavia.sudlife.lite.lead.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the local SQLite "lead" table into LeadModel objects, one object per row.
 */
public class LeadDao  {

    private Context applicationContext;

    /**
     * Returns the user's leads whose lead stage contains the given text, oldest first.
     */
    public List<LeadModel> getLeadListSearchbyDisposition(String userid , String disposition) {
        // The database comes from the shared DBHelper instance and is not closed here. Only the
        // cursor is closed.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> itemList = new ArrayList<>();

        // When isTableExists reports no lead table, no query runs and the method returns an empty
        // list.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // The stage text is wrapped in % on both sides, so it matches anywhere inside
                // lead_stage, for example "Follow" matches "Follow Up". An empty string gives
                // "%%", which matches every row with a non-null lead_stage; rows whose lead_stage
                // is NULL never match. Any % or _ in the text act as LIKE wildcards, and SQLite
                // LIKE ignores case for ASCII letters. Rows with the same lead_created_date come
                // back in no fixed order.
                cursor = db.rawQuery("select * from lead where userid=? and (lead_stage like ? ) order by lead_created_date ASC ", new String[]{userid, "%" + disposition + "%"});
                // An empty result makes moveToFirst return false, so the list stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel item = new LeadModel();
                        // Every column name read here must exist in the lead table. A missing name
                        // makes getColumnIndex return -1, and the get call on that index throws.
                        item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        item.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        item.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        item.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        item.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        item.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        item.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        item.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        item.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        item.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        item.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        item.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        item.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        item.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        item.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are stored as text. "1" or "true" in any case gives true,
                        // for example "TRUE". Any other non-null value gives false, for example
                        // "0" or "yes". NULL skips the setter, so the model keeps its own default.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
                                item.setIsjointvisit(true);
                            }else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                item.setIsjointvisit(true);
                            }else {
                                item.setIsjointvisit(false);
                            }
                        }
                        item.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        item.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        item.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        item.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        item.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        item.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        item.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        item.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        item.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        item.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        item.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        item.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        item.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        item.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        item.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        item.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        item.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        item.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        item.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        item.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        item.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // Numeric columns are read with getInt, so a NULL value arrives on the
                        // model as 0.
                        item.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        item.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        item.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        item.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        item.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        item.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        item.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        item.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        item.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        item.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        item.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
                                item.setWhatsappno(true);
                            }else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                item.setWhatsappno(true);
                            }else {
                                item.setWhatsappno(false);
                            }
                        }
                        item.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        item.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        item.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        item.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name here and in several places
                        // below, such as emailid, source_of_lead and other. The string must match
                        // the stored column name exactly, not the model field.
                        item.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        item.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        item.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")){
                                item.setIsexistingcustomer(true);
                            }else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")){
                                item.setIsexistingcustomer(true);
                            }else {
                                item.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")){
                                item.setIspremiumpaid(true);
                            }else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")){
                                item.setIspremiumpaid(true);
                            }else {
                                item.setIspremiumpaid(false);
                            }
                        }
                        item.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        item.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        item.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        item.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        item.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        item.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        item.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        item.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        item.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        item.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        item.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // The column name is used exactly as it is stored in the table, including
                        // its spelling.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")){
                                item.setZccsupportrequired(true);
                            }else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")){
                                item.setZccsupportrequired(true);
                            }else {
                                item.setZccsupportrequired(false);
                            }
                        }
                        item.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is parsed only when it is neither null nor empty. Text
                        // that is not a plain int throws NumberFormatException out of this method,
                        // for example "12:30" or "2147483648". The finally block still closes the
                        // cursor when that happens.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            item.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        item.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        item.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        item.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // getInt returns 0 for a NULL column, so both NULL and a stored 0 leave
                        // the first appointment date unset on the model.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date"))!=0)
                            item.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        item.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        item.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        item.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        item.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        item.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        item.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        item.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        item.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        item.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")){
                                item.setIsmarried(true);
                            }else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")){
                                item.setIsmarried(true);
                            }else {
                                item.setIsmarried(false);
                            }
                        }
                        item.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, which is read into
                        // setLeadtype above.
                        item.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        item.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")){
                                item.setIscustomercallconnected(true);
                            }else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")){
                                item.setIscustomercallconnected(true);
                            }else {
                                item.setIscustomercallconnected(false);
                            }
                        }
                        item.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        item.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        item.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        item.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        item.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        item.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        // This is the column that the LIKE filter in the query matched on.
                        item.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        item.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        item.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        item.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        item.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        item.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        item.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        item.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        item.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        itemList.add(item);
                    } while (cursor.moveToNext());
                }
            }
            finally {
                // The cursor is still null if rawQuery itself threw, hence the check before
                // closing.
                if (cursor!=null)
                    cursor.close();
            }
        }
        // The result is never null. It is empty when the table is missing or no rows match.
        return itemList;
    }


}
