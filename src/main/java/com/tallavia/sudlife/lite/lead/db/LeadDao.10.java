package com.tallavia.sudlife.lite.lead.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class LeadDao {

    private Context applicationContext;

    /**
     * Returns this user's leads at the given stage whose source_of_lead is exactly
     * "Reference/Self", newest lead_created_date first. The result is never null: a missing table
     * or no matching rows both give an empty list.
     */
    public List<LeadModel> getLeadListforSearchbySelfLeadType(String userid, String leadstage) {
        // A readable database is enough, because this method only queries.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadModelList = new ArrayList<LeadModel>();
        // Guards against the lead table not existing yet, so a fresh database yields an empty list
        // instead of a query error.
        if (isTableExists(db, "lead")) {

            Cursor c = null;
            try {
                // All three values are bound as string arguments. Android's bind rejects a null
                // argument with IllegalArgumentException, so userid and leadstage must be
                // non-null. The source literal is compared with plain "=", which is case-sensitive
                // under SQLite's default collation, so "reference/self" would not match.
                c = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND source_of_lead = ? " +
                        " ORDER BY lead_created_date DESC", new String[]{userid, leadstage, "Reference/Self"});

                if (c.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every name passed to getColumnIndex must exist in the lead table. An
                        // unknown name gives -1, and the read that follows then fails, so a
                        // renamed or dropped column breaks every row.
                        leadModel.setId(c.getInt(c.getColumnIndex(BaseColumns._ID)));
                        leadModel.setUserid(c.getString(c.getColumnIndex("userid")));
                        leadModel.setGroupid(c.getString(c.getColumnIndex("groupid")));
                        leadModel.setLeadid(c.getString(c.getColumnIndex("leadid")));
                        leadModel.setFirstname(c.getString(c.getColumnIndex("firstname")));
                        leadModel.setDob(c.getString(c.getColumnIndex("dob")));
                        leadModel.setProductname1(c.getString(c.getColumnIndex("productname1")));
                        leadModel.setProductname2(c.getString(c.getColumnIndex("productname2")));
                        leadModel.setPremium1(c.getString(c.getColumnIndex("premium1")));
                        leadModel.setPremium2(c.getString(c.getColumnIndex("premium2")));
                        leadModel.setZone(c.getString(c.getColumnIndex("zone")));
                        leadModel.setGender(c.getString(c.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                        // Boolean columns are decoded the same way throughout: "1", or "true" in
                        // any case, gives true. Any other non-null text gives false, so "0", "yes"
                        // and "" all read as false. A null column skips the setter and leaves the
                        // model's own default.
                        if (c.getString(c.getColumnIndex("isjointvisit")) != null) {
                            if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            }else{
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setEmpcode(c.getString(c.getColumnIndex("empcode")));
                        leadModel.setEmpname(c.getString(c.getColumnIndex("empname")));
                        leadModel.setEmptype(c.getString(c.getColumnIndex("emptype")));
                        leadModel.setLaname(c.getString(c.getColumnIndex("laname")));
                        leadModel.setLadob(c.getString(c.getColumnIndex("ladob")));
                        leadModel.setLaid(c.getString(c.getColumnIndex("laid")));
                        leadModel.setLasalutation(c.getString(c.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(c.getString(c.getColumnIndex("landlineno")));
                        leadModel.setNomineename(c.getString(c.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(c.getString(c.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(c.getString(c.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(c.getString(c.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(c.getString(c.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(c.getString(c.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(c.getString(c.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(c.getString(c.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(c.getString(c.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(c.getString(c.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(c.getString(c.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(c.getString(c.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(c.getString(c.getColumnIndex("crmleadid")));
                        // Numeric columns are read with getInt: a SQL NULL comes back as 0, and
                        // the value is taken as a 32-bit int.
                        leadModel.setSumassured(c.getInt(c.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(c.getInt(c.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(c.getInt(c.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(c.getInt(c.getColumnIndex("fundvalue")));
                        leadModel.setPpt(c.getInt(c.getColumnIndex("ppt")));
                        leadModel.setPt(c.getInt(c.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(c.getInt(c.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(c.getString(c.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(c.getString(c.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(c.getString(c.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                        if (c.getString(c.getColumnIndex("whatsappno")) != null) {
                            if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            }else{
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setCampaigndate(c.getString(c.getColumnIndex("campaigndate")));


                        leadModel.setLastname(c.getString(c.getColumnIndex("lastname")));
                        leadModel.setDob(c.getString(c.getColumnIndex("dob")));
                        leadModel.setProductname1(c.getString(c.getColumnIndex("productname1")));
                        leadModel.setProductname2(c.getString(c.getColumnIndex("productname2")));
                        leadModel.setPremium1(c.getString(c.getColumnIndex("premium1")));
                        leadModel.setPremium2(c.getString(c.getColumnIndex("premium2")));
                        leadModel.setZone(c.getString(c.getColumnIndex("zone")));
                        leadModel.setGender(c.getString(c.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                        if (c.getString(c.getColumnIndex("isjointvisit")) != null) {
                            if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            }else{
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                        if (c.getString(c.getColumnIndex("whatsappno")) != null) {
                            if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            }else{
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setIsnri(c.getString(c.getColumnIndex("isnri")));
                        leadModel.setCountryname(c.getString(c.getColumnIndex("countryname")));
                        leadModel.setCountrycode(c.getString(c.getColumnIndex("countrycode")));
                        leadModel.setContactno(c.getString(c.getColumnIndex("contactno")));
                        // Column names and model properties differ in several places.
                        // alternative_contactno feeds alternatecontactno, emailid feeds email,
                        // source_of_lead feeds leadsource, and other feeds otherleadsource. Keep
                        // the column keys in step with the table schema, not with the setter
                        // names.
                        leadModel.setAlternatecontactno(c.getString(c.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(c.getString(c.getColumnIndex("emailid")));
                        leadModel.setAge(c.getInt(c.getColumnIndex("age")));
                        if (c.getString(c.getColumnIndex("existing_sublife_customer")) != null) {
                            if (c.getString(c.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (c.getString(c.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            }else{
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (c.getString(c.getColumnIndex("ispremium_paid")) != null) {
                            if (c.getString(c.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (c.getString(c.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            }else{
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(c.getString(c.getColumnIndex("product_name")));
                        leadModel.setAddress(c.getString(c.getColumnIndex("address")));
                        leadModel.setPincode(c.getString(c.getColumnIndex("pincode")));
                        leadModel.setCity(c.getString(c.getColumnIndex("city")));
                        leadModel.setOccupation(c.getString(c.getColumnIndex("occupation")));
                        // source_of_lead is always "Reference/Self" for rows returned by this
                        // query.
                        leadModel.setLeadsource(c.getString(c.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(c.getString(c.getColumnIndex("other")));
                        leadModel.setBank(c.getString(c.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(c.getString(c.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(c.getInt(c.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(c.getString(c.getColumnIndex("branch_name")));
                        // The key must match the column name exactly as spelt in the table,
                        // including "requried". Otherwise getColumnIndex returns -1.
                        if (c.getString(c.getColumnIndex("zcc_support_requried")) != null) {
                            if (c.getString(c.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (c.getString(c.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            }else{
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(c.getString(c.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text but parsed to an int, and only when
                        // Utils.isNotNullAndNotEmpty accepts it. A value such as "1700000000"
                        // parses. Text such as "10:30", or a number beyond the int range, throws
                        // NumberFormatException, which aborts the whole list; the finally block
                        // still closes the cursor.
                        if(Utils.isNotNullAndNotEmpty(c.getString(c.getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(c.getString(c.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(c.getString(c.getColumnIndex("status")));
                        leadModel.setSubstatus(c.getString(c.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(c.getString(c.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(c.getInt(c.getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(c.getInt(c.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(c.getInt(c.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(c.getString(c.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(c.getInt(c.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(c.getString(c.getColumnIndex("proposal_number")));
                        // Date-like columns here are read as ints, and the ORDER BY sorts on the
                        // stored lead_created_date value, so the newest row is added to the list
                        // first.
                        leadModel.setLeadcreatedon(c.getInt(c.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(c.getString(c.getColumnIndex("createdby")));
                        leadModel.setModifiedby(c.getString(c.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(c.getInt(c.getColumnIndex("createdon")));
                        leadModel.setModifiedon(c.getInt(c.getColumnIndex("modifiedon")));
                        if (c.getString(c.getColumnIndex("ismarried")) != null) {
                            if (c.getString(c.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (c.getString(c.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            }else{
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(c.getString(c.getColumnIndex("income_band")));
                        // lead_type and leadtype are two separate columns. This one feeds setType,
                        // while leadtype feeds setLeadtype.
                        leadModel.setType(c.getString(c.getColumnIndex("lead_type")));
                        leadModel.setRemarks(c.getString(c.getColumnIndex("remarks")));
                        if (c.getString(c.getColumnIndex("customer_call_connected")) != null) {
                            if (c.getString(c.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (c.getString(c.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            }else{
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(c.getString(c.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(c.getString(c.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(c.getInt(c.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(c.getString(c.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(c.getInt(c.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(c.getString(c.getColumnIndex("leadcode")));

                        // lead_stage always equals the leadstage argument here, because the WHERE
                        // clause filters on it.
                        leadModel.setLeadstage(c.getString(c.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(c.getString(c.getColumnIndex("product_one")));
                        leadModel.setProduct2(c.getString(c.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(c.getInt(c.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(c.getString(c.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(c.getInt(c.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(c.getString(c.getColumnIndex("network_status")));
                        leadModel.setWarning_message(c.getString(c.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(c.getInt(c.getColumnIndex("status_code")));

                        // One new model is added per cursor row, so the list keeps the query's
                        // ordering and holds one entry per matching row.
                        leadModelList.add(leadModel);
                    } while (c.moveToNext());
                }
            } finally {
                // Closes the cursor on every path, including when a parse or column lookup throws
                // mid-loop. The database from DBHelper is left open.
                if (c != null) {
                    c.close();
                }
            }
        }
        return leadModelList;
    }

}
