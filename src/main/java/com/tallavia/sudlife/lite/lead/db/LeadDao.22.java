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
 * Reads rows of the local SQLite lead table into LeadModel objects, converting text flags to
 * booleans and numeric columns to int.
 */
public class LeadDao {

    private Context applicationContext;

    // Open leads of the user with the given contact number; boolean columns may hold "1" or "true"
    public List<LeadModel> getLeadwithContactNo(String userid,String contactno){
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadmodellist = new ArrayList<>();
        // If the lead table does not exist, no query runs and an empty list is returned.
        if (isTableExists(database, "lead")) {
            Cursor cursor = null;
            try {
                // Only these three stages are selected, and matching is exact, so a stage stored
                // with different case or spacing is left out. The user id and contact number are
                // bound as arguments, so quotes in them need no escaping.
                cursor=database.rawQuery("select * from lead where userid=? and contactno=? and (lead_stage=? or lead_stage=? or lead_stage=?) " , new String[]{userid,contactno,"Proposition presented","Open","Contacted & meeting fixed"});
                // An empty result skips the loop and yields an empty list.
                if  (cursor.moveToFirst()) {
                    do {
                        LeadModel leadmodel = new LeadModel();

                        // getColumnIndex returns -1 for a name the lead table lacks, and the get
                        // call then fails. Every column named in this loop must exist in the
                        // schema exactly as spelled here, including zcc_support_requried and
                        // existing_sublife_customer.
                        leadmodel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadmodel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadmodel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadmodel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadmodel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadmodel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadmodel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadmodel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadmodel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadmodel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadmodel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadmodel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadmodel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadmodel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // A NULL value skips the setter and keeps the model's default. "1", or
                        // "true" in any letter case, gives true. Anything else, such as "0",
                        // "false" or "", gives false. Every flag column below follows the same
                        // rule.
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
                        // getInt reads NULL and non-numeric text as 0, and values outside the int
                        // range are not kept intact. The same holds for every getInt column in
                        // this loop.
                        leadmodel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadmodel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadmodel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadmodel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadmodel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadmodel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadmodel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadmodel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadmodel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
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

                        leadmodel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Column and setter names differ here: alternative_contactno fills the
                        // alternate contact number and emailid fills the email.
                        leadmodel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadmodel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadmodel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        leadmodel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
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
                        leadmodel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadmodel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadmodel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadmodel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadmodel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadmodel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        // The column named other fills setOtherleadsource, next to source_of_lead
                        // for setLeadsource.
                        leadmodel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadmodel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadmodel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadmodel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadmodel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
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
                        // preferred_date is stored as text and parsed here. A non-numeric or
                        // out-of-range value throws NumberFormatException out of this method, and
                        // the finally block still closes the cursor. A null or empty value skips
                        // the setter and leaves the model's default.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadmodel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));

                        leadmodel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadmodel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadmodel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        // premium_paid is a number read into setPremiumpaid, kept apart from the
                        // ispremium_paid flag read above.
                        leadmodel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Zero counts as no first appointment, and a NULL column also reads as 0.
                        // In that case the setter is skipped and the model keeps its default.
                        // next_followup_date below is copied even when it is 0.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date"))!=0)
                            leadmodel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));

                        leadmodel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadmodel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadmodel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadmodel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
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
                        // lead_type and leadtype are separate columns. This one fills setType, and
                        // the earlier leadtype column fills setLeadtype.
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

                        // leadcode and leadid are separate columns; this one fills setLeadcode.
                        leadmodel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadmodel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadmodel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadmodel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadmodel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));

                        // leadmobileid, leadmobilecounter, network_status, warning_message and
                        // status_code are read along with the lead fields, so the model carries
                        // them too.
                        leadmodel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadmodel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadmodel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadmodel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadmodel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        // One model is added per row, in the order SQLite returns the rows. The
                        // query has no ORDER BY, so that order is not fixed.
                        leadmodellist.add(leadmodel);

                    } while (cursor.moveToNext());

                }
            } finally {
                // cursor stays null if rawQuery throws. Only the cursor is closed here; the
                // database handle obtained from DBHelper is left open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Never null. The list is empty when the table is missing or no lead in the three stages
        // matches.
        return leadmodellist;
    }


}
