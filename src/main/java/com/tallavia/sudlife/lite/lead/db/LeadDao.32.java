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
 * Reads lead rows from the local SQLite database into LeadModel objects.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns the leads for userid whose exact first and last name match the split input, or whose
     * branch name, bank, conversion propensity or lead stage contains the whole input.
     */
    public List<LeadModel> getLeadListforfilter(String userid, String input) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<>();
        // If the lead table is absent, no query runs and an empty list is returned.
        if (isTableExists(database, "lead")) {
            // Splitting on a single space keeps only the first two tokens. For example, "Ravi
            // Kumar Rao" gives firstname "Ravi" and lastname "Kumar", and "Ravi  Kumar" (two
            // spaces) gives lastname "". Input with no space leaves lastname as "", and a null
            // input throws before any query runs.
            String names[] = input.split(" ");
            String firstname = names[0];
            String lastname = names.length > 1 ? names[1] : "";
            String select = "SELECT * FROM lead WHERE userid = ?";
            // AND binds tighter than OR, so the parenthesised group reads as (firstname AND
            // lastname) OR branch OR bank OR propensity OR stage. The outer userid condition
            // applies to every alternative because of the enclosing parentheses.
            select = select + " AND (firstname = ?";
            select = select + " AND lastname = ?";
            select = select + " OR branch_name LIKE ?";
            select = select + " OR bank LIKE ?";
            select = select + " OR conversion_propensity LIKE ?";
            select = select + " OR lead_stage LIKE ?)";
            // Results are ordered oldest first by lead_created_date.
            select = select + " ORDER BY lead_created_date ASC ";
            // The LIKE pattern uses the whole input, not the split tokens. For example, "Ravi
            // Kumar" becomes "%Ravi Kumar%". Any % or _ typed by the user acts as a SQLite
            // wildcard, and SQLite LIKE ignores ASCII case by default.
            String pattern = "%" + input + "%";
            // The argument order must follow the placeholders: userid, firstname, lastname, then
            // the same pattern four times. Adding or reordering a condition means changing this
            // array to match. String.valueOf on a null userid yields the text "null", not SQL
            // NULL.
            String[] selectionArgs = {String.valueOf(userid), firstname, lastname, pattern, pattern, pattern, pattern};
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(select, selectionArgs);
                // moveToFirst is false for an empty result, so no model is built and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // getColumnIndex returns -1 for an unknown column, and reading index -1
                        // throws. Every name read here must exist in the lead table, or the whole
                        // method fails.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // A flag column is true when it holds "1" or "true" in any letter case,
                        // and false for any other non-null text. A NULL value skips the setter and
                        // leaves whatever default LeadModel holds. The same rule is repeated for
                        // every boolean column below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // isnri is copied as raw text, unlike the flag columns that are turned
                        // into booleans.
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        // Several column names differ from their setters, for example
                        // alternative_contactno, emailid, source_of_lead, other and branch_code.
                        // Renaming either side means updating the string here.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is read as text and parsed to an int. A null or empty
                        // value leaves the field unset. Non-numeric text throws
                        // NumberFormatException, which ends the whole read; the finally block
                        // still closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A value of 0 is treated as no appointment, so the setter runs only for a
                        // non-zero date.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                            leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, which is read earlier into
                        // setLeadtype.
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        leads.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when reading a row throws. The database handle from
                // DBHelper.getInstance is not closed here.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // The return value is never null; when nothing matches, the caller gets an empty list.
        return leads;
    }

}
