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
 * Reads rows of the local lead table into LeadModel objects.
 */
public class LeadDao {

    /**
     * Passed to DBHelper.getInstance to reach the shared database.
     */
    private Context applicationContext;

    /**
     * Returns the user's leads in the given stage whose lead source contains the search text,
     * ordered by lead creation date.
     */
    public List<LeadModel> getLeadListSearchbyCampaignwise(String userId, String userInput, String stage) {
        // Read access is enough, since the method only runs a select.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<LeadModel>();
        // If the lead table does not exist, the query is skipped and an empty list is returned.
        if (isTableExists(database, "lead")) {
            Cursor cursor = null;
            // Ascending order puts the oldest lead_created_date first.
            String ORDER_BY = " ASC ";
            // Values are bound through the ? placeholders instead of being joined into the SQL
            // text. The search text is wrapped in % so it can match anywhere in source_of_lead:
            // input "camp" becomes "%camp%" and matches "Summer Camp drive". SQLite LIKE ignores
            // ASCII case by default, and any % or _ the user types also acts as a wildcard. Empty
            // input gives "%%", which matches every row with a non-NULL source_of_lead. Rows whose
            // source_of_lead is NULL never match. A null userInput becomes the literal pattern
            // "%null%" through string concatenation.
            String LEAD_TABLE_SELECT_STATEMENT_USING_CAMPAIGN = "select * "
                    + "from lead"
                    + " where userid=?"
                    + " and lead_stage=? and source_of_lead like ?  order by lead_created_date" + ORDER_BY;
            try {
                cursor = database.rawQuery(
                        LEAD_TABLE_SELECT_STATEMENT_USING_CAMPAIGN,
                        new String[]{userId, stage, "%" + userInput + "%"});
                // moveToFirst returns false for an empty result, so no model is built and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every name passed to getColumnIndex must exist in the lead table exactly
                        // as spelled. An unknown name gives -1, and the getter that follows then
                        // throws, so the method returns no list.
                        leadModel.setId(cursor.getInt(cursor
                                .getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor
                                .getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor
                                .getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor
                                .getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor
                                .getColumnIndex("campaigndate")));

                        leadModel.setFirstname(cursor.getString(cursor
                                .getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor
                                .getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor
                                .getColumnIndex("dob")));

                        leadModel.setProductname1(cursor.getString(cursor
                                .getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor
                                .getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor
                                .getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor
                                .getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor
                                .getColumnIndex("zone")));

                        leadModel.setGender(cursor.getString(cursor
                                .getColumnIndex("gender")));

                        leadModel.setReferencemobileno(cursor.getString(cursor
                                .getColumnIndex("referencemobileno")));

                        // Flag columns are read as text. "1" or any casing of "true" gives true.
                        // Any other non-NULL text, such as "0" or "false", gives false. NULL skips
                        // the setter, so the flag stays as the new model holds it. The same rule
                        // repeats for whatsappno, existing_sublife_customer, ispremium_paid,
                        // zcc_support_requried, ismarried and customer_call_connected.
                        if (cursor.getString(cursor
                                .getColumnIndex("isjointvisit")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("isjointvisit"))
                                    .equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("isjointvisit"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setEmpcode(cursor.getString(cursor
                                .getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor
                                .getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor
                                .getColumnIndex("emptype")));

                        leadModel.setLaname(cursor.getString(cursor
                                .getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor
                                .getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor
                                .getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor
                                .getColumnIndex("lasalutation")));

                        leadModel.setLandlineno(cursor.getString(cursor
                                .getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor
                                .getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor
                                .getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor
                                .getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor
                                .getColumnIndex("alternateemail")));


                        leadModel.setPolicyno(cursor.getString(cursor
                                .getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor
                                .getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor
                                .getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor
                                .getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor
                                .getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor
                                .getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor
                                .getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor
                                .getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor
                                .getColumnIndex("crmleadid")));

                        // getInt maps a NULL column to 0, so in these fields a missing amount
                        // cannot be told apart from a real zero.
                        leadModel.setSumassured(cursor.getInt(cursor
                                .getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor
                                .getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor
                                .getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor
                                .getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor
                                .getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor
                                .getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor
                                .getColumnIndex("maturityvalue")));

                        leadModel.setReferencetype(cursor.getString(cursor
                                .getColumnIndex("referencetype")));

                        leadModel.setReferenceleadcode(cursor.getString(cursor
                                .getColumnIndex("referenceleadcode")));

                        // leadtype here and lead_type further down are separate columns. The first
                        // goes to leadtype, the second to type.
                        leadModel.setLeadtype(cursor.getString(cursor
                                .getColumnIndex("leadtype")));

                        leadModel.setAnnualincome(cursor.getString(cursor
                                .getColumnIndex("annualincome")));

                        if (cursor.getString(cursor
                                .getColumnIndex("whatsappno")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("whatsappno"))
                                    .equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("whatsappno"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }

                        leadModel.setIsnri(cursor.getString(cursor
                                .getColumnIndex("isnri")));

                        leadModel.setCountryname(cursor.getString(cursor
                                .getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor
                                .getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor
                                .getColumnIndex("contactno")));
                        // Several column names differ from the setter names, for example
                        // alternative_contactno, emailid, other and branch_code. The mapping
                        // depends on these exact strings.
                        leadModel.setAlternatecontactno(cursor.getString(cursor
                                .getColumnIndex("alternative_contactno")));

                        leadModel.setEmail(cursor.getString(cursor
                                .getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor
                                .getColumnIndex("age")));

                        if (cursor.getString(cursor
                                .getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("existing_sublife_customer"))
                                    .equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("existing_sublife_customer"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor
                                .getColumnIndex("ispremium_paid")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("ispremium_paid"))
                                    .equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("ispremium_paid"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }

                        leadModel.setProductname(cursor.getString(cursor
                                .getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor
                                .getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor
                                .getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor
                                .getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor
                                .getColumnIndex("occupation")));

                        // This is the column matched by the LIKE filter.
                        leadModel.setLeadsource(cursor.getString(cursor
                                .getColumnIndex("source_of_lead")));

                        leadModel.setOtherleadsource(cursor.getString(cursor
                                .getColumnIndex("other")));

                        leadModel.setBank(cursor.getString(cursor
                                .getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor
                                .getColumnIndex("branch_code")));

                        leadModel.setFamilymemberscount(cursor.getInt(cursor
                                .getColumnIndex("no_of_family_members")));


                        leadModel.setBankbranchname(cursor.getString(cursor
                                .getColumnIndex("branch_name")));

                        if (cursor.getString(cursor
                                .getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("zcc_support_requried"))
                                    .equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("zcc_support_requried"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }

                        leadModel.setPreferredlanguage(cursor.getString(cursor
                                .getColumnIndex("preferred_language")));

                        // preferred_date is read as text but kept in the model as an int. Text
                        // that is not a plain integer, such as "10:30", makes parseInt throw
                        // NumberFormatException. That ends the whole read with no list returned,
                        // though the finally block still closes the cursor. Values rejected by the
                        // Utils check leave the field unset.
                        String preferredDate = cursor.getString(cursor
                                .getColumnIndex("preferred_date"));
                        if (Utils.isNotNullAndNotEmpty(preferredDate)) {
                            leadModel.setPreferreddatetime(Integer
                                    .parseInt(preferredDate));
                        }

                        leadModel.setStatus(cursor.getString(cursor
                                .getColumnIndex("status")));

                        leadModel.setSubstatus(cursor.getString(cursor
                                .getColumnIndex("sub_status")));

                        leadModel.setExpectedpremium(cursor.getString(cursor
                                .getColumnIndex("premium_expected")));

                        leadModel.setPremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("premium_paid")));

                        // getInt returns 0 for a NULL column, so 0 is treated as "no first
                        // appointment" and the setter is skipped. next_followup_date,
                        // visiting_date and the other int columns below copy 0 straight through.
                        if (cursor.getInt(cursor
                                .getColumnIndex("first_appointment_date")) != 0) {
                            leadModel.setFirstappointmentdate(cursor.getInt(cursor
                                    .getColumnIndex("first_appointment_date")));
                        }

                        leadModel.setNextfollowupdate(cursor.getInt(cursor
                                .getColumnIndex("next_followup_date")));

                        leadModel.setConversionpropensity(cursor.getString(cursor
                                .getColumnIndex("conversion_propensity")));

                        leadModel.setVisitingdatetime(cursor.getInt(cursor
                                .getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor
                                .getColumnIndex("proposal_number")));

                        // This is also the sort key of the query; it is read as an int here.
                        leadModel.setLeadcreatedon(cursor.getInt(cursor
                                .getColumnIndex("lead_created_date")));

                        leadModel.setCreatedby(cursor.getString(cursor
                                .getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor
                                .getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor
                                .getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor
                                .getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor
                                .getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(
                                            cursor.getColumnIndex("ismarried"))
                                    .equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(
                                            cursor.getColumnIndex("ismarried"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }


                        leadModel.setIncomeband(cursor.getString(cursor
                                .getColumnIndex("income_band")));
                        leadModel.setType(cursor.getString(cursor
                                .getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor
                                .getColumnIndex("remarks")));

                        if (cursor.getString(cursor
                                .getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(
                                            cursor.getColumnIndex("customer_call_connected"))
                                    .equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(
                                            cursor.getColumnIndex("customer_call_connected"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }

                        leadModel.setEducation(cursor.getString(cursor
                                .getColumnIndex("education")));

                        leadModel.setFinancialplanningfor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_done_for")));

                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor
                                .getColumnIndex("tentative_investment_years")));

                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor
                                .getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor
                                .getColumnIndex("leadcode")));
                        // Always equals the stage argument, since the query filters on it.
                        leadModel.setLeadstage(cursor.getString(cursor
                                .getColumnIndex("lead_stage")));

                        leadModel.setProduct1(cursor.getString(cursor
                                .getColumnIndex("product_one")));

                        leadModel.setProduct2(cursor.getString(cursor
                                .getColumnIndex("product_two")));

                        leadModel.setActualpremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor
                                .getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor
                                .getColumnIndex("leadmobilecounter")));
                        // sync status
                        leadModel.setNetwork_status(cursor.getString(cursor
                                .getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor
                                .getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        // One model is added per row, in query order, so the list keeps the
                        // ascending creation order.
                        leads.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // cursor stays null if rawQuery itself throws. Otherwise it is closed here even
                // when a column read or parseInt throws midway.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Never null. An empty list means the table is absent or nothing matched.
        return leads;
    }

}
