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
 * Reads rows of the local "lead" table for one user, either as full LeadModel objects or as
 * display names. Each public method returns an empty list rather than null when the table is
 * absent or nothing matches.
 */
public class LeadDao {

    private android.content.Context applicationContext;

    /**
     * Returns every lead of the given user whose contactno equals contactNo and whose lead_stage
     * is the literal "Converted". Several rows can match, and all are returned in the order SQLite
     * yields them.
     */
    public List<LeadModel> getConvertedLeadwithContactNo(String userId,String contactNo)
    {
        // Only the cursor is closed in this method; the database handle comes from the shared
        // DBHelper instance and stays open.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<>();
        // Without the table there is nothing to query, so the empty list is returned as is.
        if(isTableExists(database,"lead")){
            Cursor cursor = null;
            try
            {
                // Values are bound as arguments, not concatenated, so quotes in userId or
                // contactNo cannot change the statement. A null argument here is rejected by the
                // binding instead of matching NULL columns.
                cursor = database.rawQuery(
                        "SELECT * FROM lead WHERE userid = ? AND contactno = ? AND lead_stage = ?",
                        new String[]{userId,contactNo,"Converted"});
                // moveToFirst is false on an empty result, which skips the loop and leaves the
                // list empty.
                if (cursor.moveToFirst()) {
                    do {

                        LeadModel lead = new LeadModel();
                        // Every column named below must exist in the lead table under exactly this
                        // spelling. getColumnIndex gives -1 for an unknown name, and reading index
                        // -1 throws.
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
                        // Flag columns may hold "1" or "true" in any letter case; both map to
                        // true. Any other non-null text maps to false. For a NULL column the
                        // setter is not called, so the model keeps its own default. The same rule
                        // applies to every flag below.
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
                            {
                                lead.setIsjointvisit(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
                            {
                                lead.setIsjointvisit(true);
                            }
                            else
                            {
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
                        // These numeric columns are read with getInt, so each value must fit in a
                        // 32-bit int.
                        lead.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        lead.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        lead.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        lead.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        lead.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        lead.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        lead.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        lead.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        lead.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        lead.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if(cursor.getString(cursor.getColumnIndex("whatsappno")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                            {
                                lead.setWhatsappno(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
                            {
                                lead.setWhatsappno(true);
                            }
                            else
                            {
                                lead.setWhatsappno(false);
                            }
                        }
                        lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name. The column name must match
                        // the table, not the model.
                        lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                            {
                                lead.setIsexistingcustomer(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
                            {
                                lead.setIsexistingcustomer(true);
                            }
                            else
                            {
                                lead.setIsexistingcustomer(false);
                            }
                        }
                        if(cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                            {
                                lead.setIspremiumpaid(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
                            {
                                lead.setIspremiumpaid(true);
                            }
                            else
                            {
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
                        if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                            {
                                lead.setZccsupportrequired(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
                            {
                                lead.setZccsupportrequired(true);
                            }
                            else
                            {
                                lead.setZccsupportrequired(false);
                            }
                        }
                        lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text but parsed into an int. Null or empty
                        // text leaves the model's value untouched. Non-numeric text, or a number
                        // outside the int range, throws NumberFormatException out of the method;
                        // the finally block still closes the cursor.
                        if(Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                        {
                            lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A stored 0 is treated as "no appointment date", so the setter is skipped
                        // and the model default stays. Unlike next_followup_date below, a zero is
                        // never copied.
                        if(cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                        {
                            lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if(cursor.getString(cursor.getColumnIndex("ismarried")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                            {
                                lead.setIsmarried(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
                            {
                                lead.setIsmarried(true);
                            }
                            else
                            {
                                lead.setIsmarried(false);
                            }
                        }
                        lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if(cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
                            {
                                lead.setIscustomercallconnected(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true"))
                            {
                                lead.setIscustomercallconnected(true);
                            }
                            else
                            {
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
                        leads.add(lead);
                    } while (cursor.moveToNext());
                }
            }
            finally
            {
                // The cursor is null if rawQuery itself threw, hence the check before closing.
                if(cursor != null)
                {
                    cursor.close();
                }
            }
        }
        return leads;
    }

    /**
     * Returns one display name per lead of the user, with no sorting or de-duplication. Two leads
     * with the same names yield the same string twice. An empty table result, or no table at all,
     * gives an empty list.
     */
    public List<String> getLeadsNamesList(String userId)
    {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<String> leads = new ArrayList<>();
        if(isTableExists(database,"lead")){
            Cursor cursor = null;
            try
            {
                cursor = database.rawQuery(
                        "SELECT * FROM lead WHERE userid = ?",
                        new String[]{userId});
                if (cursor.moveToFirst()) {
                    do {

                        // The name is built as first name, then a single space, then last name.
                        // The space is added only when both parts are present. Examples: first
                        // "F", last "L" gives "F L"; only last "L" gives "L"; only first "F" gives
                        // "F"; both null or empty gives "".
                        StringBuilder sb = new StringBuilder();

                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("firstname")))) {
                            sb.append(cursor.getString(cursor.getColumnIndex("firstname")));
                        }

                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("lastname")))) {
                            // The space is decided by what was already appended, not by re-reading
                            // firstname. This covers the case of a null or empty firstname.
                            if(Utils.isNotNullAndNotEmpty(sb.toString())){
                                sb.append(" "+cursor.getString(cursor.getColumnIndex("lastname")));
                            }else{
                                sb.append(cursor.getString(cursor.getColumnIndex("lastname")));
                            }
                        }
                        String fullName = sb.toString();
                        // An empty string is still added, so the list index always lines up with
                        // the row order of the query.
                        leads.add(fullName);
                    } while (cursor.moveToNext());
                }
            }
            finally
            {
                // The cursor is null if rawQuery threw before assignment. Closing happens whether
                // the loop ends normally or by an exception.
                if(cursor != null)
                {
                    cursor.close();
                }
            }
        }
        return leads;
    }
}
