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
 * Reads leads from the app's local SQLite database and turns each row into a LeadModel.
 */
public class LeadDao {
    private Context applicationContext;

    /**
     * Loads every lead row for one user at one lead stage and maps each row onto a LeadModel. The
     * result is never null: a missing table and a query with no matching row both give an empty
     * list.
     */
    public List<LeadModel> getLeadListforDisposition(String userid, String leadstage) {
        SQLiteDatabase readableDatabase = DBHelper.getInstance(this.applicationContext).getReadableDatabase();
        List<LeadModel> leadList = new ArrayList<>();
        // If the table does not exist, the method returns an empty list instead of running the
        // query.
        if (isTableExists(readableDatabase, "lead")) {
            Cursor cursor = null;
            try {
                // Both filters are bound as parameters, and text equality uses SQLite's default
                // binary collation. A stage that differs from the stored one only in letter case
                // matches no rows.
                cursor = readableDatabase.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ?  ORDER BY lead_stage = ?", new String[]{userid, leadstage, "COLLATE NOCASE"});
                // An empty result makes moveToFirst return false, so the loop never runs and the
                // list stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every column looked up in this loop must exist in the lead table.
                        // getColumnIndex returns -1 for an unknown name, and the getter then
                        // throws.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Boolean columns are stored either as "1" or as "true".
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
                        // getInt on a NULL column yields 0, so for these numeric fields an absent
                        // value and a stored zero look the same.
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
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        // These columns are read a second time below. The assignment that runs
                        // last is the value the model keeps, so any change to how one of them is
                        // mapped has to be made in both places.
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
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
                        // From here on the values come straight from their own columns, with the
                        // same NULL handling as above: strings stay null and numbers read as 0.
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several columns map to setters with different names, for example
                        // alternative_contactno to the alternate contact number and emailid to the
                        // email.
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
                        // Column names are matched exactly as spelled here, so the lookup must
                        // follow the table's spelling rather than the setter's name.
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
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            // The stored text is parsed as a decimal int. Null or empty text
                            // leaves the field unset. Any non-numeric text, or a value past
                            // 2147483647 such as "3000000000", throws NumberFormatException, and
                            // that ends the whole read with no list returned.
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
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
                        // One model is added per row, in the order the cursor returns the rows.
                        leadList.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // This runs even when a getter or the parse above throws, so the cursor is closed
                // on every path out of the loop.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return leadList;
    }
}
