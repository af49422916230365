package com.tallavia.sudlife.lite.lead.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the local SQLite "lead" table into LeadModel objects. Column names used below must
 * match the table's schema exactly.
 */
public class LeadDao {
    /**
     * Context handed to DBHelper.getInstance to reach the shared database.
     */
    private Context applicationContext;

    // Reads the user's leads of one lead source, narrowed to one stage when a stage is given.
    public List<LeadModel> getLeadsListonMoreFilter(String userid, String leadstage, String leadsource) {
        // Only the cursor is closed in this method. The database handle from the helper is left
        // open.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> list = new ArrayList<LeadModel>();
        // When the "lead" table does not exist yet, no query runs and an empty list is returned,
        // never null.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                Log.i("dev_user", "stage  - - - -" + leadstage);
                // A null or empty stage drops the stage condition entirely, so every stage for
                // that user and source is returned. Passing an empty string does not match rows
                // whose lead_stage is empty.
                if(Utils.isNotNullAndNotEmpty(leadstage)) {
                     // Values are bound through ? placeholders in array order: userid, leadstage,
                     // leadsource. Android's rawQuery rejects a null bind value with
                     // IllegalArgumentException, so userid and leadsource must be non-null. Rows
                     // come newest first by lead_created_date.
                     cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND source_of_lead = ?  ORDER BY lead_created_date DESC", new String[]{userid, leadstage, leadsource});
                 }
                else {
                    // Two bind values here, in the order userid then leadsource, to match the two
                    // placeholders.
                    cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND source_of_lead = ?  ORDER BY lead_created_date DESC", new String[]{userid, leadsource});
                 }
                // moveToFirst is false on an empty result, which leaves the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadmodel = new LeadModel();
                        // Every name passed to getColumnIndex must exist in the lead table.
                        // Renaming a column in the schema means renaming it here too.
                        leadmodel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadmodel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadmodel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadmodel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadmodel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadmodel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadmodel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadmodel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadmodel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadmodel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadmodel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadmodel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadmodel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are stored as text. "1" or "true" (any case) gives true,
                        // and any other non-null text gives false. A NULL column skips the setter,
                        // so the model keeps its own default. The same mapping is repeated for
                        // whatsappno, existing_sublife_customer, ispremium_paid,
                        // zcc_support_requried, ismarried and customer_call_connected.
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
                                leadmodel.setIsjointvisit(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                leadmodel.setIsjointvisit(true);
                            }else{
                                leadmodel.setIsjointvisit(false);
                            }
                        }
                        leadmodel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadmodel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadmodel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadmodel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadmodel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadmodel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadmodel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadmodel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadmodel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadmodel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadmodel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadmodel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadmodel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadmodel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadmodel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadmodel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadmodel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadmodel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadmodel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadmodel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadmodel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // getInt on a NULL column yields 0 with Android's SQLite cursor, so a
                        // missing amount and a real zero look the same to callers. The same holds
                        // for the other getInt reads below.
                        leadmodel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadmodel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadmodel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadmodel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadmodel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadmodel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadmodel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadmodel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadmodel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        // The leadtype column feeds setLeadtype, while the separate lead_type
                        // column feeds setType further down. They are two different columns.
                        leadmodel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadmodel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
                                leadmodel.setWhatsappno(true);
                            }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                leadmodel.setWhatsappno(true);
                            }else{
                                leadmodel.setWhatsappno(false);
                            }
                        }
                        leadmodel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadmodel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadmodel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadmodel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadmodel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadmodel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadmodel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadmodel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadmodel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadmodel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
                                leadmodel.setIsjointvisit(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                leadmodel.setIsjointvisit(true);
                            }else{
                                leadmodel.setIsjointvisit(false);
                            }
                        }
                        leadmodel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
                                leadmodel.setWhatsappno(true);
                            }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                leadmodel.setWhatsappno(true);
                            }else{
                                leadmodel.setWhatsappno(false);
                            }
                        }
                        leadmodel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadmodel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadmodel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadmodel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Column and setter names differ here: alternative_contactno feeds
                        // setAlternatecontactno, and emailid feeds setEmail.
                        leadmodel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadmodel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadmodel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // Column name existing_sublife_customer is kept exactly as the table
                        // spells it.
                        if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")){
                                leadmodel.setIsexistingcustomer(true);
                            }else if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")){
                                leadmodel.setIsexistingcustomer(true);
                            }else{
                                leadmodel.setIsexistingcustomer(false);
                            }
                        }
                        if(cursor.getString(cursor.getColumnIndex("ispremium_paid"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")){
                                leadmodel.setIspremiumpaid(true);
                            }else if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")){
                                leadmodel.setIspremiumpaid(true);
                            }else{
                                leadmodel.setIspremiumpaid(false);
                            }
                        }
                        // product_name feeds setProductname, distinct from
                        // productname1/productname2 and from product_one/product_two.
                        leadmodel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadmodel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadmodel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadmodel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadmodel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadmodel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        // The column named "other" holds the free-text lead source read by
                        // setOtherleadsource.
                        leadmodel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadmodel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadmodel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadmodel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadmodel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // Column name zcc_support_requried is spelled as in the table and must be
                        // queried with that exact spelling.
                        if(cursor.getString(cursor.getColumnIndex("zcc_support_requried"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")){
                                leadmodel.setZccsupportrequired(true);
                            }else if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")){
                                leadmodel.setZccsupportrequired(true);
                            }else{
                                leadmodel.setZccsupportrequired(false);
                            }
                        }
                        leadmodel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed to an int only when present.
                        // For example, "1700000000" becomes 1700000000. Text that is not a valid
                        // int throws NumberFormatException out of this method, and the finally
                        // block still closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadmodel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }

                        // status and sub_status are separate from policystatus read above.
                        leadmodel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadmodel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadmodel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadmodel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Appointment, follow-up, visiting and creation dates are read as ints, so
                        // a NULL column becomes 0.
                        leadmodel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadmodel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadmodel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadmodel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadmodel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // This is the same column the query orders by, so list order follows these
                        // values, descending.
                        leadmodel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadmodel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadmodel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadmodel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadmodel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if(cursor.getString(cursor.getColumnIndex("ismarried"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")){
                                leadmodel.setIsmarried(true);
                            }else if(cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")){
                                leadmodel.setIsmarried(true);
                            }else{
                                leadmodel.setIsmarried(false);
                            }
                        }
                        leadmodel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type is a different column from leadtype (read by setLeadtype
                        // above).
                        leadmodel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadmodel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if(cursor.getString(cursor.getColumnIndex("customer_call_connected"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")){
                                leadmodel.setIscustomercallconnected(true);
                            }else if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")){
                                leadmodel.setIscustomercallconnected(true);
                            }else{
                                leadmodel.setIscustomercallconnected(false);
                            }
                        }
                        leadmodel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadmodel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadmodel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadmodel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadmodel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));

                        leadmodel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        // lead_stage is the column the optional stage filter compares against.
                        leadmodel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadmodel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadmodel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadmodel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));

                        leadmodel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadmodel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));


                        leadmodel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadmodel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadmodel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        list.add(leadmodel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The finally block closes the cursor on both normal exit and exceptions. cursor
                // stays null if rawQuery itself threw, hence the check.
                if (cursor != null)
                    cursor.close();
            }
        }
        // The result is an empty list when the table is missing or no rows match, never null.
        return list;
    }
}
