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
 * Reads rows of the local lead table into LeadModel objects, one object per row.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns the joint-visit leads of one user, newest lead_created_date first. The result is
     * never null: it is empty when the lead table is absent or no row matches.
     */
    public List<LeadModel> getLeadListforJointVisit(String userid) {
        // The database comes from the shared DBHelper instance and stays open; only the cursor is
        // closed here.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<LeadModel>();

        //Check if the table exists
        if (isTableExists(db, "lead")) {
            // Declared outside the try so the finally block can close it whenever it was opened,
            // including when mapping a row throws.
            Cursor cursor = null;
            try {

                //Select All Query
                String selectQuery = "SELECT * FROM lead"
                        + " WHERE userid = ?"
                        + " AND isjointvisit = ? "
                        + " ORDER BY lead_created_date DESC";

                // Both values are bound as strings in placeholder order, and userid must not be
                // null because binding a null string argument throws. Only rows whose isjointvisit
                // compares equal to "1" are returned; the mapping below also accepts "true", but
                // such rows are filtered out by this query first.
                String[] args = {userid, "1"};

                // Placeholders keep userid out of the SQL text, so quotes in it cannot change the
                // query.
                cursor = db.rawQuery(selectQuery, args);

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {

                        LeadModel leadModel = new LeadModel();

                        // Columns are looked up by name, so the mapping does not depend on the
                        // column order that SELECT * returns.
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
                        // Flag columns count as true for "1" or for "true" in any letter case. Any
                        // other non-null text gives false, and a null column leaves the model's
                        // value unset.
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
                        // getInt on a null column gives 0, so an empty numeric field and a stored
                        // zero look the same in the model.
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
                        // whatsappno is read as a yes/no flag using the same "1"/"true" rule, not
                        // as a phone number.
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
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        // isnri is copied as raw text, unlike the flag columns that are turned
                        // into booleans.
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Column names and model names differ here and below, for example
                        // alternative_contactno, emailid, source_of_lead and other. A renamed
                        // column must be changed in its lookup string, not in the setter.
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
                        // The lookup needs this exact spelling of the column name.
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
                        // preferred_date is stored as text and parsed only when present and
                        // non-empty; otherwise the model keeps its default. Text that is not a
                        // whole number makes Integer.parseInt throw, which ends the read after the
                        // cursor is closed.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Appointment, follow-up, visit and creation times are all read as int
                        // values.
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // This is the same column the query sorts on, so the list order follows
                        // this value.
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
                        // lead_type and leadtype are separate columns that feed setType and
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

                        // The mobile id, counter, network status, warning message and status code
                        // are read like the other columns; a null status_code reads as 0.
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        //Adding detail to list

                        leads.add(leadModel);

                    } while (cursor.moveToNext());
                }
            } finally {

                // The cursor is null only if rawQuery threw before returning.
                if (cursor != null) {
                    //Close the cursor
                    cursor.close();
                }
            }
        }
        // Returns a new list built on each call, so changing it does not touch the database.
        return leads;
    }

}
