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
 * Reads lead rows from the local SQLite table and maps each row onto a LeadModel.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns leads owned by userId whose name, branch, bank, contact number, propensity or lead
     * code contains searchInput, oldest first. Returns an empty list, never null, when the table
     * is absent or nothing matches.
     */
    public List<LeadModel> getLeadListforSearch(String userId, String searchInput) {
        // The database is not closed here because it comes from the shared DBHelper instance. Only
        // the cursor is released below.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        String query;

        Cursor cursor = null;
        List<LeadModel> leadList = new ArrayList<LeadModel>();

        // If the "lead" table does not exist yet, the query is skipped and the empty list is
        // returned rather than failing on a missing table.
        if (isTableExists(db, "lead")) {
            try {
                // The query has eight placeholders: userId first, then one for each LIKE clause in
                // this order. The argument array below must keep the same count and order.
                query = "select * from lead where userid=? and (firstname like ? or lastname like ? or branch_name like ? or bank like ? or contactno like ? or conversion_propensity like ? or leadcode like ?) order by lead_created_date ASC ";
                // Each search argument is wrapped as a substring pattern, so "ram" becomes "%ram%"
                // and matches "Sriram". "%" and "_" typed by the user keep their LIKE meaning.
                // SQLite LIKE ignores case only for ASCII letters.
                cursor = db.rawQuery(query, new String[]{userId, "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%"});
                // moveToFirst is false on an empty result, so the do/while body never runs on a
                // missing first row.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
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
                        // Flag columns may hold "1" or "true" in any case, and both map to true.
                        // Any other non-null text maps to false. A null value skips the setter and
                        // leaves the model's default.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            } }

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
                            } }
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name ("alternative_contactno"),
                        // so renaming one side needs the other checked.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        // The email is stored in the "emailid" column.
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            } }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            } }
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

                        // This column name must match the table exactly as written, including its
                        // spelling.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            } }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));

                        // preferred_date is stored as text but holds a number. It is parsed only
                        // when non-empty. Non-numeric text makes Integer.parseInt throw
                        // NumberFormatException, which ends the whole search after the finally
                        // block closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));

                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A stored 0 is treated as "no appointment" and leaves the model field
                        // untouched. SQLite's getInt also yields 0 for NULL, so NULL is skipped
                        // too.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                            leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));

                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // This is the same column the query sorts on, so the returned list is
                        // ascending by this value.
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
                        // "lead_type" feeds setType, while "leadtype" (above) feeds setLeadtype.
                        // These are two separate columns.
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

                        // leadmobileid and leadmobilecounter are carried back unchanged so a row
                        // can be matched with its record after sync.
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));

                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        leadList.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when mapping a row throws, so a bad value cannot leave
                // it open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return leadList;
    }

}
