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
 * Maps rows of the lead table onto LeadModel objects, column by column.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Reads the joint-visit leads of the given user in the given stage, newest first,
     * and maps each row onto a LeadModel.
     */
    public List<LeadModel> getLeadListforJointVisit(String userid, String selectedstage) {
        // A readable handle is enough, since this method only runs a SELECT.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getReadableDatabase();
        List<LeadModel> leadModelList = new ArrayList<LeadModel>();
        // Skipping the query when the lead table is absent avoids a "no such table"
        // SQLiteException. The caller gets an empty list instead.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // The query matches isjointvisit against the bound text "1" only. The mapping
                // below also accepts "true", but it only sees rows the WHERE clause let through.
                // Rows with equal lead_created_date come back in no fixed order.
                String query = "SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND isjointvisit = ?  ORDER BY lead_created_date DESC";
                // Values are bound as placeholders, never spliced into the SQL. A null userid or
                // selectedstage makes the Android bind step throw IllegalArgumentException rather
                // than match NULL rows.
                cursor = db.rawQuery(query, new String[]{userid, selectedstage,
                        "1"});
                // moveToFirst is false for an empty result, so no model is built and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel lead = new LeadModel();
                        // Every column named below must exist in the lead table as spelled. A
                        // missing column gives getColumnIndex -1, and the read throws.
                        lead.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        lead.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        lead.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        lead.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        lead.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns hold text. "1" or "true" in any case maps to true, any
                        // other text maps to false, and NULL leaves the model's default value
                        // untouched. The same rule applies to every flag below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                lead.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                lead.setIsjointvisit(true);
                            } else {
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
                        // getInt returns 0 for a NULL column, so an absent amount and a real 0
                        // look the same on the model. Values outside the int range are narrowed
                        // from the stored long, and this applies to the date columns read with
                        // getInt too.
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

                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                lead.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                lead.setWhatsappno(true);
                            } else {
                                lead.setWhatsappno(false);
                            }
                        }
                        lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));

                        lead.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                lead.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                lead.setIsjointvisit(true);
                            } else {
                                lead.setIsjointvisit(false);
                            }
                        }
                        lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                lead.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                lead.setWhatsappno(true);
                            } else {
                                lead.setWhatsappno(false);
                            }
                        }
                        lead.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        lead.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        lead.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several column names differ from the setter names:
                        // alternative_contactno, emailid, source_of_lead, other, branch_code.
                        // Schema changes must update these strings, because nothing checks them at
                        // compile time.
                        lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // existing_sublife_customer is kept exactly as the table names it. The
                        // flag rule is the same as above.
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                lead.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                lead.setIsexistingcustomer(true);
                            } else {
                                lead.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                lead.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                lead.setIspremiumpaid(true);
                            } else {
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

                        // The column is read under its stored spelling. Correcting it here without
                        // a schema migration makes getColumnIndex return -1.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                lead.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                lead.setZccsupportrequired(true);
                            } else {
                                lead.setZccsupportrequired(false);
                            }
                        }

                        lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text but parsed to int only when non-empty,
                        // so NULL or "" leaves the model's default. Text like "1700000000" parses,
                        // while "abc" or anything above 2147483647 throws NumberFormatException.
                        // That exception leaves the method after the finally block closes the
                        // cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            // The parsed number goes straight into preferreddatetime, with no
                            // range or format check beyond Integer.parseInt.
                            lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is also the sort key of the query. Its stored values
                        // must compare numerically for newest-first to hold.
                        lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));

                        lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                lead.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                lead.setIsmarried(true);
                            } else {
                                lead.setIsmarried(false);
                            }
                        }

                        lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are separate columns feeding separate setters,
                        // setType and setLeadtype. Renaming either one must keep the pair apart.
                        lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                lead.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                lead.setIscustomercallconnected(true);
                            } else {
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
                        // leadmobilecounter, status_code and the other int fields follow the same
                        // NULL-to-0 rule as the amounts above.
                        lead.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        lead.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        lead.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        lead.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        // Models are appended in cursor order, so the list keeps the query's
                        // newest-first order.
                        leadModelList.add(lead);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when a read or a parse throws. Only the cursor is
                // closed here; the database handle from DBHelper stays open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Never null: an empty list means either no lead table or no matching rows. The two cases
        // are not told apart.
        return leadModelList;
    }

}
