package com.tallavia.sudlife.lite.lead.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

/**
 * Reads lead rows from the local SQLite database through the DBHelper singleton. Each getter maps
 * column names in the lead table onto LeadModel setters.
 */
public class LeadDao {

    private Context applicationContext;



    /**
     * Loads the lead row with the given local id that belongs to the given user.
     * Returns an empty model when the table or the row does not exist.
     */
    public LeadModel getLeadbylocalId(int id, String userid) {

        // The LIMIT 1 caps the result at one row, so the do/while below runs at most once. The
        // userid filter means an _id that belongs to another user yields the empty model.
        String sql = "SELECT * FROM lead WHERE _id = ? AND userid = ? LIMIT 1";
        // Only the cursor is closed in this method; the database handle comes from the shared
        // helper and stays open.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        LeadModel leadModel = new LeadModel();
        // When isTableExists reports no lead table, no query runs and the untouched model is
        // returned.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // Both arguments are bound as text, so id is turned into a string first. A null
                // userid cannot be bound and rawQuery throws.
                cursor = db.rawQuery(sql, new String[]{String.valueOf(id), userid});
                if (cursor.moveToFirst()) {
                    do {
                        // Every name passed to getColumnIndex must match a column in the lead
                        // table. getColumnIndex gives -1 for a name it does not find.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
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
                        // Flag columns accept "1" or "true" in any letter case as true, and any
                        // other non-null text as false. A NULL column skips the setter, so the
                        // model keeps its default for that flag.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
                                leadModel.setIsjointvisit(true);
                            else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
                                leadModel.setIsjointvisit(true);
                            else
                                leadModel.setIsjointvisit(false);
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
                        // getInt on a NULL column returns 0, so an unset numeric column cannot be
                        // told apart from a stored zero here.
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
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                                leadModel.setWhatsappno(true);
                            else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
                                leadModel.setWhatsappno(true);
                            else
                                leadModel.setWhatsappno(false);
                        }
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name (alternative_contactno
                        // feeds alternatecontactno); keep this pairing when renaming either side.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        // The email is stored in the emailid column.
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // The column is spelled existing_sublife_customer; queries and schema
                        // changes must use this exact name.
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                                leadModel.setIsexistingcustomer(true);
                            else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
                                leadModel.setIsexistingcustomer(true);
                            else
                                leadModel.setIsexistingcustomer(false);
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                                leadModel.setIspremiumpaid(true);
                            else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
                                leadModel.setIspremiumpaid(true);
                            else
                                leadModel.setIspremiumpaid(false);
                        }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        // The free-text lead source lives in a column named just "other".
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // "requried" is the column's actual spelling and must match the schema.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                                leadModel.setZccsupportrequired(true);
                            else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
                                leadModel.setZccsupportrequired(true);
                            else
                                leadModel.setZccsupportrequired(false);
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // The preferred date is stored as text and parsed to an int, e.g. "1234"
                        // becomes 1234. Null or empty text skips the setter. Text that is not a
                        // whole number throws NumberFormatException out of this method, after the
                        // finally block has closed the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // These date columns are read as 32-bit ints, so stored values must fit
                        // the int range to come back unchanged.
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is separate from createdon below; both are read as
                        // ints.
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                                leadModel.setIsmarried(true);
                            else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
                                leadModel.setIsmarried(true);
                            else
                                leadModel.setIsmarried(false);
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // Two similar columns exist: leadtype feeds setLeadtype above, while
                        // lead_type feeds setType here.
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
                                leadModel.setIscustomercallconnected(true);
                            else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true"))
                                leadModel.setIscustomercallconnected(true);
                            else
                                leadModel.setIscustomercallconnected(false);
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
                        // leadmobileid and leadmobilecounter are read as they are stored, with no
                        // check on the pair.
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is null here only if rawQuery threw before assigning it.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // The model is never null. A missing table, a missing row, or a row owned by another user
        // all return a model on which no setters were called.
        return leadModel;
    }

}
