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
 * Reads rows of the local "lead" table into LeadModel objects, one object per row.
 */
public class LeadDao {
    private Context applicationContext;

    /**
     * Returns the leads of userId at the given stage whose leadcode contains userInput, in
     * ascending lead_created_date order. The list is never null; it is empty when the table is
     * absent or no row matches.
     */
    public List<LeadModel> getLeadListSearchbySUDCode(String userId, String userInput, String stage) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> list = new ArrayList<>();

        // When the table check fails, no query runs and the empty list is returned, so callers
        // cannot tell a missing table from zero matches.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;

            try {
                // Leads of the user in the given stage whose lead code contains the input, oldest first
                String query = "select * from lead where userid=? " +
                        "and lead_stage=? " +
                        "and leadcode like ?  " +
                        "order by lead_created_date ASC ";

                // userInput is wrapped in % for a substring match: "AB12" becomes "%AB12%" and
                // matches "XAB123". A % or _ inside userInput still acts as a wildcard. An empty
                // input gives "%%", which matches every row whose leadcode is not NULL. Java turns
                // a null input into the text "null", giving "%null%". SQLite's LIKE ignores case
                // for ASCII letters by default.
                cursor = db.rawQuery(query,
                        new String[]{userId, stage, "%" + userInput + "%"});
                // moveToFirst already positions the cursor on the first row, so the loop checks
                // moveToNext only after each row is read. An empty result skips the loop entirely.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadinstance = new LeadModel();

                        // getColumnIndex returns -1 for a column the table lacks, and reading
                        // index -1 throws. Every column named below must therefore exist in
                        // "lead", or the whole search fails.
                        leadinstance.setId(cursor.getInt(cursor.getColumnIndex("_id")));

                        leadinstance.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadinstance.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadinstance.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadinstance.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadinstance.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadinstance.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadinstance.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadinstance.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadinstance.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadinstance.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadinstance.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadinstance.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadinstance.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadinstance.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));

                        // Flag columns count as true for "1" or for "true" in any letter case, and
                        // as false for any other non-NULL text. A NULL leaves the model's default
                        // untouched. whatsappno, existing_sublife_customer, ispremium_paid,
                        // zcc_support_requried, ismarried and customer_call_connected follow the
                        // same rule.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadinstance.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadinstance.setIsjointvisit(true);
                            } else {
                                leadinstance.setIsjointvisit(false);
                            }
                        }

                        leadinstance.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadinstance.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadinstance.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadinstance.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadinstance.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadinstance.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadinstance.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadinstance.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadinstance.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadinstance.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadinstance.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadinstance.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadinstance.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadinstance.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadinstance.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadinstance.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadinstance.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadinstance.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadinstance.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadinstance.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadinstance.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // A NULL in a numeric column reads as 0, so an unset amount looks the same
                        // as an amount of zero.
                        leadinstance.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadinstance.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadinstance.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadinstance.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadinstance.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadinstance.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadinstance.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));

                        leadinstance.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadinstance.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadinstance.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadinstance.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));

                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadinstance.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadinstance.setWhatsappno(true);
                            } else {
                                leadinstance.setWhatsappno(false);
                            }
                        }

                        leadinstance.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadinstance.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadinstance.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadinstance.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several column names differ from their setters: alternative_contactno,
                        // emailid, source_of_lead, other, branch_code and branch_name. Renaming
                        // either side needs the matching change here.
                        leadinstance.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadinstance.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadinstance.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadinstance.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadinstance.setIsexistingcustomer(true);
                            } else {
                                leadinstance.setIsexistingcustomer(false);
                            }
                        }


                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadinstance.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadinstance.setIspremiumpaid(true);
                            } else {
                                leadinstance.setIspremiumpaid(false);
                            }
                        }


                        leadinstance.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadinstance.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadinstance.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadinstance.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadinstance.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadinstance.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadinstance.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadinstance.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadinstance.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadinstance.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadinstance.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));

                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadinstance.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadinstance.setZccsupportrequired(true);
                            } else {
                                leadinstance.setZccsupportrequired(false);
                            }
                        }

                        leadinstance.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed as an int. NULL or empty
                        // text is skipped and leaves the default. Text that is not a whole number,
                        // or that falls outside the int range, throws NumberFormatException out of
                        // the search. The cursor is still closed in that case.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadinstance.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }

                        leadinstance.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadinstance.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadinstance.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadinstance.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Unlike next_followup_date and visiting_date, a 0 here, including one
                        // read from NULL, is not copied. The model then keeps its own default.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0) {
                            leadinstance.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        leadinstance.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadinstance.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));

                        leadinstance.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadinstance.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));

                        leadinstance.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadinstance.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadinstance.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadinstance.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadinstance.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadinstance.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadinstance.setIsmarried(true);
                            } else {
                                leadinstance.setIsmarried(false);
                            }
                        }

                        leadinstance.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are two separate columns. leadtype feeds
                        // setLeadtype, and lead_type feeds setType.
                        leadinstance.setType(cursor.getString(cursor.getColumnIndex("lead_type")));

                        leadinstance.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadinstance.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadinstance.setIscustomercallconnected(true);
                            } else {
                                leadinstance.setIscustomercallconnected(false);
                            }
                        }

                        leadinstance.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadinstance.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadinstance.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadinstance.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadinstance.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        // The leadcode column read here is the one the LIKE filter matched
                        // against.
                        leadinstance.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadinstance.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));

                        leadinstance.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadinstance.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));

                        leadinstance.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadinstance.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadinstance.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadinstance.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadinstance.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadinstance.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        list.add(leadinstance);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed whether the loop finishes or a row throws. The database
                // from the shared DBHelper instance is not closed here.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return list;
    }

}
