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
 * Reads rows of the lead table into LeadModel objects through the shared DBHelper instance.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns the leads whose userid equals mobile, whose lead_stage equals leadstage and whose
     * bank contains name. The oldest lead_created_date comes first. The result is never null and
     * is empty when the table check fails or no row matches.
     */
    public List<LeadModel> getLeadListSearchbyBankname(String mobile, String name, String leadstage) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        // The select takes every column, because the loop below reads almost all of them into the
        // model by name.
        String SELECT_QUERY = "select * from lead where userid=? and lead_stage=? and bank like ?  order by lead_created_date ASC ";
        List<LeadModel> dataObjects = new ArrayList<>();
        // The query runs only when this check passes. Otherwise the empty list is returned.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // The bank filter is a substring match, so "%" and "_" inside name act as
                // wildcards. SQLite's LIKE ignores case only for ASCII letters. Rows whose bank is
                // NULL never match. A null name becomes the literal text "null" through string
                // concatenation.
                cursor = db.rawQuery(SELECT_QUERY, new String[]{mobile, leadstage, "%" + name + "%"});
                // moveToFirst is false for an empty result, so the do-while body never runs on
                // zero rows.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel data = new LeadModel();
                        // Every column name read below must exist in the lead table.
                        // getColumnIndex returns -1 for an unknown name, and reading index -1
                        // fails.
                        data.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        data.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        data.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        data.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        data.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        data.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        data.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        data.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        data.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        data.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        data.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        data.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        data.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        data.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        data.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are read as text. "1" or "true" in any case gives true, and
                        // any other non-null text gives false. A NULL column leaves the model's
                        // flag unset. The same rule applies to whatsappno,
                        // existing_sublife_customer, ispremium_paid, zcc_support_requried,
                        // ismarried and customer_call_connected.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                data.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                data.setIsjointvisit(true);
                            } else {
                                data.setIsjointvisit(false);
                            }
                        }

                        data.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        data.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        data.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        data.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        data.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        data.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        data.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        data.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        data.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        data.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        data.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        data.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        data.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        data.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        data.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        data.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        data.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        data.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        data.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        data.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        data.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // Numeric columns are read with getInt, which yields 0 for NULL. A stored
                        // 0 and a missing value therefore end up the same in the model.
                        data.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        data.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        data.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        data.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        data.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        data.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        data.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        data.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        data.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        data.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        data.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                data.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                data.setWhatsappno(true);
                            } else {
                                data.setWhatsappno(false);
                            }
                        }
                        data.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        data.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        data.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        data.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several column names differ from their setters. alternative_contactno
                        // feeds setAlternatecontactno, emailid feeds setEmail, source_of_lead
                        // feeds setLeadsource and other feeds setOtherleadsource.
                        data.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        data.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        data.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                data.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                data.setIsexistingcustomer(true);
                            } else {
                                data.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                data.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                data.setIspremiumpaid(true);
                            } else {
                                data.setIspremiumpaid(false);
                            }
                        }
                        data.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        data.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        data.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        data.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        data.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        data.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        data.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        data.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        data.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        data.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        data.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                data.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                data.setZccsupportrequired(true);
                            } else {
                                data.setZccsupportrequired(false);
                            }
                        }
                        data.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed to an int. A null or empty
                        // value leaves the model's default in place. Non-numeric text throws
                        // NumberFormatException, which leaves this method after the finally block
                        // has closed the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            data.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        data.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        data.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        data.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        data.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A NULL column reads as 0 through getInt, so both NULL and 0 leave the
                        // first appointment date at the model's default.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0) {
                            data.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        data.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        data.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        data.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        data.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is the same column the query orders by.
                        data.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        data.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        data.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        data.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        data.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                data.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                data.setIsmarried(true);
                            } else {
                                data.setIsmarried(false);
                            }
                        }
                        data.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are separate columns feeding separate setters
                        // (setType and setLeadtype), so keep them apart when editing.
                        data.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        data.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                data.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                data.setIscustomercallconnected(true);
                            } else {
                                data.setIscustomercallconnected(false);
                            }
                        }
                        data.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        data.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        data.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        data.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        data.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        data.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        data.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        data.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        data.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        data.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        data.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        data.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        data.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        data.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        data.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        dataObjects.add(data);
                    }


                    while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed on every exit, including exceptions thrown while building a
                // model.
                if (cursor != null) {
                    cursor.close();
                }
            }


        }

        // This is a fresh list on each call, so callers may modify it.
        return dataObjects;
    }
}
