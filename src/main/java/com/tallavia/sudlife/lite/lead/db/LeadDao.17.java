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
 * Reads lead rows from the local SQLite database through DBHelper and maps each one onto a
 * LeadModel.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns every lead of userid whose source_of_lead is exactly "Reference/Self", newest
     * lead_created_date first, with one LeadModel per row.
     */
    public List<LeadModel> getLeadListforSearchbySelfLeadType(String userid) {

        SQLiteDatabase mDatabase = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadModels = new ArrayList<>();
        String selectQuery = "";
        Cursor mcursor = null;
        // When isTableExists reports no lead table, no query runs and the empty list is returned.
        if (isTableExists(mDatabase, "lead")) {
            selectQuery = "SELECT * FROM lead WHERE userid = ? AND source_of_lead = ?  ORDER BY lead_created_date DESC";
            try {
                // Both values are bound as parameters rather than joined into the SQL text, so
                // quotes in userid cannot change the query. Android rejects a null bind value with
                // IllegalArgumentException, so userid must not be null.
                mcursor = mDatabase.rawQuery(selectQuery, new String[]{userid, "Reference/Self"});

                // An empty result makes moveToFirst return false, which leaves the list empty.
                if (mcursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Columns are found by name, so their order under SELECT * does not
                        // matter. getColumnIndex returns -1 for a name the table lacks, and the
                        // getter then throws, so every name read here must exist in the lead
                        // table.
                        leadModel.setId(mcursor.getInt(mcursor.getColumnIndex("_id")));
                        leadModel.setUserid(mcursor.getString(mcursor.getColumnIndex("userid")));
                        leadModel.setGroupid(mcursor.getString(mcursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(mcursor.getString(mcursor.getColumnIndex("leadid")));
                        leadModel.setFirstname(mcursor.getString(mcursor.getColumnIndex("firstname")));
                        leadModel.setLastname(mcursor.getString(mcursor.getColumnIndex("lastname")));
                        leadModel.setDob(mcursor.getString(mcursor.getColumnIndex("dob")));
                        leadModel.setProductname1(mcursor.getString(mcursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(mcursor.getString(mcursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(mcursor.getString(mcursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(mcursor.getString(mcursor.getColumnIndex("premium2")));
                        leadModel.setZone(mcursor.getString(mcursor.getColumnIndex("zone")));
                        leadModel.setGender(mcursor.getString(mcursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(mcursor.getString(mcursor.getColumnIndex("referencemobileno")));
                        // Boolean columns are stored either as "1" or as "true" in any letter
                        // case. Both mean true, and any other text means false. A null column
                        // skips the setter, so the model keeps its own default rather than false.
                        // The same rule repeats for every flag below.
                        if (mcursor.getString(mcursor.getColumnIndex("isjointvisit")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(mcursor.getString(mcursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(mcursor.getString(mcursor.getColumnIndex("empname")));
                        leadModel.setEmptype(mcursor.getString(mcursor.getColumnIndex("emptype")));
                        leadModel.setLaname(mcursor.getString(mcursor.getColumnIndex("laname")));
                        leadModel.setLadob(mcursor.getString(mcursor.getColumnIndex("ladob")));
                        leadModel.setLaid(mcursor.getString(mcursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(mcursor.getString(mcursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(mcursor.getString(mcursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(mcursor.getString(mcursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(mcursor.getString(mcursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(mcursor.getString(mcursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(mcursor.getString(mcursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(mcursor.getString(mcursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(mcursor.getString(mcursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(mcursor.getString(mcursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(mcursor.getString(mcursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(mcursor.getString(mcursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(mcursor.getString(mcursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(mcursor.getString(mcursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(mcursor.getString(mcursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(mcursor.getString(mcursor.getColumnIndex("crmleadid")));
                        // getInt returns 0 for a NULL column, so an unset amount reads back as 0
                        // rather than as absent. Stored integers wider than 32 bits are narrowed
                        // to int.
                        leadModel.setSumassured(mcursor.getInt(mcursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(mcursor.getInt(mcursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(mcursor.getInt(mcursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(mcursor.getInt(mcursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(mcursor.getInt(mcursor.getColumnIndex("ppt")));
                        leadModel.setPt(mcursor.getInt(mcursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(mcursor.getInt(mcursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(mcursor.getString(mcursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(mcursor.getString(mcursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(mcursor.getString(mcursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(mcursor.getString(mcursor.getColumnIndex("annualincome")));
                        if (mcursor.getString(mcursor.getColumnIndex("whatsappno")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setCampaigndate(mcursor.getString(mcursor.getColumnIndex("campaigndate")));
                        leadModel.setIsnri(mcursor.getString(mcursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(mcursor.getString(mcursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(mcursor.getString(mcursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(mcursor.getString(mcursor.getColumnIndex("contactno")));
                        // Column names do not always follow setter names: alternative_contactno
                        // feeds setAlternatecontactno and emailid feeds setEmail. Go by the column
                        // name, not the setter, when renaming either side.
                        leadModel.setAlternatecontactno(mcursor.getString(mcursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(mcursor.getString(mcursor.getColumnIndex("emailid")));
                        leadModel.setAge(mcursor.getInt(mcursor.getColumnIndex("age")));
                        if (mcursor.getString(mcursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (mcursor.getString(mcursor.getColumnIndex("ispremium_paid")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(mcursor.getString(mcursor.getColumnIndex("product_name")));
                        leadModel.setAddress(mcursor.getString(mcursor.getColumnIndex("address")));
                        leadModel.setPincode(mcursor.getString(mcursor.getColumnIndex("pincode")));
                        leadModel.setCity(mcursor.getString(mcursor.getColumnIndex("city")));
                        leadModel.setOccupation(mcursor.getString(mcursor.getColumnIndex("occupation")));
                        // The WHERE clause makes this always "Reference/Self" in this method.
                        leadModel.setLeadsource(mcursor.getString(mcursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(mcursor.getString(mcursor.getColumnIndex("other")));
                        leadModel.setBank(mcursor.getString(mcursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(mcursor.getString(mcursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(mcursor.getInt(mcursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(mcursor.getString(mcursor.getColumnIndex("branch_name")));
                        if (mcursor.getString(mcursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(mcursor.getString(mcursor.getColumnIndex("preferred_language")));
                        // preferred_date is text but the model holds an int, so it is parsed only
                        // when Utils.isNotNullAndNotEmpty accepts it. Text that is not a whole
                        // number within int range, such as "12a" or "3000000000", throws
                        // NumberFormatException out of this method. The finally block still closes
                        // the cursor.
                        if(Utils.isNotNullAndNotEmpty(mcursor.getString(mcursor.getColumnIndex("preferred_date"))))
                        leadModel.setPreferreddatetime(Integer.parseInt(mcursor.getString(mcursor.getColumnIndex("preferred_date"))));
                        leadModel.setStatus(mcursor.getString(mcursor.getColumnIndex("status")));
                        leadModel.setSubstatus(mcursor.getString(mcursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(mcursor.getString(mcursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(mcursor.getInt(mcursor.getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(mcursor.getInt(mcursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(mcursor.getInt(mcursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(mcursor.getString(mcursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(mcursor.getInt(mcursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(mcursor.getString(mcursor.getColumnIndex("proposal_number")));
                        // lead_created_date is also the sort key of the query. It is read as int
                        // like the other date columns.
                        leadModel.setLeadcreatedon(mcursor.getInt(mcursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(mcursor.getString(mcursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(mcursor.getString(mcursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(mcursor.getInt(mcursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(mcursor.getInt(mcursor.getColumnIndex("modifiedon")));
                        if (mcursor.getString(mcursor.getColumnIndex("ismarried")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(mcursor.getString(mcursor.getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, read above. They feed
                        // setType and setLeadtype respectively.
                        leadModel.setType(mcursor.getString(mcursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(mcursor.getString(mcursor.getColumnIndex("remarks")));
                        if (mcursor.getString(mcursor.getColumnIndex("customer_call_connected")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(mcursor.getString(mcursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(mcursor.getString(mcursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(mcursor.getInt(mcursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(mcursor.getString(mcursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(mcursor.getInt(mcursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(mcursor.getString(mcursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(mcursor.getString(mcursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(mcursor.getString(mcursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(mcursor.getString(mcursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(mcursor.getInt(mcursor.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(mcursor.getString(mcursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(mcursor.getInt(mcursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(mcursor.getString(mcursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(mcursor.getString(mcursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(mcursor.getInt(mcursor.getColumnIndex("status_code")));

                        leadModels.add(leadModel);
                    } while (mcursor.moveToNext());
                }
            } finally {
                // mcursor is still null if rawQuery threw, hence the check. The database obtained
                // from DBHelper.getInstance is not closed here.
                if (mcursor != null) {
                    mcursor.close();
                }
            }
        }

        // Never null: an empty list covers both a missing table and no matching rows.
        return leadModels;
    }
}
