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
 * Reads lead rows from the local SQLite database into LeadModel objects. Every column named below
 * must exist in the lead table: getColumnIndex returns -1 for an unknown name, and reading index
 * -1 throws instead of yielding null.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns the leads of one user whose lead_stage equals disposition and also contains partial,
     * oldest lead_created_date first. Because both conditions test the same column, partial
     * narrows nothing beyond disposition. It can only empty the result: with disposition "Hot",
     * partial "ot" keeps the rows and partial "x" drops them all. A null partial becomes the
     * pattern "%null%" through string concatenation. A null userid or disposition in the bind
     * array makes rawQuery throw IllegalArgumentException.
     */
    public List<LeadModel> getLeadListSearchbyDisposition(String userid, String partial, String disposition) {
        SQLiteDatabase readableDatabase = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> list = new ArrayList<>();
        // When the lead table does not exist, an empty list is returned instead of running the
        // query, so callers never get null.
        if (isTableExists(readableDatabase, "lead")) {
            Cursor cursor = null;
            try {
                // The values are passed as bind arguments rather than spliced into the SQL, so
                // quotes or % typed into partial cannot change the statement. The % added around
                // partial still works as a LIKE wildcard, and % or _ inside partial also act as
                // wildcards.
                cursor = readableDatabase.rawQuery("select * from lead where userid=? and lead_stage=? and (lead_stage like ? ) order by lead_created_date ASC ", new String[]{userid, disposition, "%" + partial + "%"});
                // moveToFirst is false on an empty result, so the do/while body never runs and the
                // empty list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadDetailDTO = new LeadModel();

                        // Integer columns read as NULL come back as 0 from getInt, so a missing
                        // numeric value is indistinguishable from a stored 0 in the model.
                        leadDetailDTO.setId(cursor.getInt(cursor.getColumnIndex("_id")));

                        leadDetailDTO.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadDetailDTO.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadDetailDTO.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadDetailDTO.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadDetailDTO.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadDetailDTO.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadDetailDTO.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadDetailDTO.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadDetailDTO.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadDetailDTO.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadDetailDTO.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadDetailDTO.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadDetailDTO.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadDetailDTO.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // boolean columns may hold "1" or "true"
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadDetailDTO.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIsjointvisit(true);
                            } else {
                                // Any other non-null text, such as "0", "" or "yes", yields false.
                                // The comparison with "true" ignores case, so "TRUE" is also true.
                                leadDetailDTO.setIsjointvisit(false);
                            }
                        }
                        leadDetailDTO.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadDetailDTO.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadDetailDTO.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadDetailDTO.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadDetailDTO.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadDetailDTO.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadDetailDTO.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadDetailDTO.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadDetailDTO.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadDetailDTO.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadDetailDTO.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadDetailDTO.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadDetailDTO.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadDetailDTO.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadDetailDTO.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadDetailDTO.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadDetailDTO.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadDetailDTO.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadDetailDTO.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadDetailDTO.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadDetailDTO.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        leadDetailDTO.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadDetailDTO.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadDetailDTO.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadDetailDTO.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadDetailDTO.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadDetailDTO.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadDetailDTO.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadDetailDTO.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadDetailDTO.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadDetailDTO.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadDetailDTO.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        // Every flag below follows the same rule as isjointvisit. When the column
                        // is NULL the setter is not called, so the model keeps the value it had
                        // after construction rather than being set to false.
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadDetailDTO.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setWhatsappno(true);
                            } else {
                                leadDetailDTO.setWhatsappno(false);
                            }
                        }
                        leadDetailDTO.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadDetailDTO.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadDetailDTO.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadDetailDTO.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several model fields are filled from columns with different names, for
                        // example alternative_contactno, emailid, source_of_lead, other and
                        // branch_code. Renaming either side means changing the string here as
                        // well.
                        leadDetailDTO.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadDetailDTO.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadDetailDTO.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadDetailDTO.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIsexistingcustomer(true);
                            } else {
                                leadDetailDTO.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadDetailDTO.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIspremiumpaid(true);
                            } else {
                                leadDetailDTO.setIspremiumpaid(false);
                            }
                        }

                        leadDetailDTO.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadDetailDTO.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadDetailDTO.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadDetailDTO.setCity(cursor.getString(cursor.getColumnIndex("city")));


                        leadDetailDTO.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadDetailDTO.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadDetailDTO.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadDetailDTO.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadDetailDTO.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadDetailDTO.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadDetailDTO.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // The column name is spelled "requried". It must match the table as it
                        // stands, and correcting only this string would make getColumnIndex return
                        // -1.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadDetailDTO.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setZccsupportrequired(true);
                            } else {
                                leadDetailDTO.setZccsupportrequired(false);
                            }
                        }
                        leadDetailDTO.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // NULL and empty text skip the parse and leave the field unset. Any other
                        // text must be a plain decimal integer within int range: "42" gives 42,
                        // while "12:30" or "3000000000" throw NumberFormatException, which aborts
                        // the whole read.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadDetailDTO.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        leadDetailDTO.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadDetailDTO.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadDetailDTO.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadDetailDTO.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A stored 0 and a NULL both read as 0 here, and in both cases the field
                        // is left at its constructed value instead of being set to 0.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0) {
                            leadDetailDTO.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        leadDetailDTO.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadDetailDTO.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadDetailDTO.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadDetailDTO.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is also the sort key, so this value ascends from one
                        // element of the list to the next.
                        leadDetailDTO.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadDetailDTO.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadDetailDTO.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadDetailDTO.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadDetailDTO.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadDetailDTO.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIsmarried(true);
                            } else {
                                leadDetailDTO.setIsmarried(false);
                            }
                        }
                        leadDetailDTO.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type feeds setType, while the separate leadtype column read earlier
                        // feeds setLeadtype. The two are distinct columns.
                        leadDetailDTO.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadDetailDTO.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadDetailDTO.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIscustomercallconnected(true);
                            } else {
                                leadDetailDTO.setIscustomercallconnected(false);
                            }
                        }
                        leadDetailDTO.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadDetailDTO.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadDetailDTO.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadDetailDTO.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadDetailDTO.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));

                        leadDetailDTO.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadDetailDTO.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadDetailDTO.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadDetailDTO.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadDetailDTO.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadDetailDTO.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadDetailDTO.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));

                        // network_status, warning_message and status_code are read like every
                        // other column, so they must exist in the lead table just the same.
                        leadDetailDTO.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadDetailDTO.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadDetailDTO.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));


                        list.add(leadDetailDTO);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The finally block closes the cursor even when a read or parse above throws. The
                // exception still propagates to the caller, and the rows gathered so far are
                // discarded.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The list holds one new LeadModel per matching row, in query order, and is returned
            // to the caller after the cursor is closed.
            return list;
        } else {
            return list;
        }
    }

}
