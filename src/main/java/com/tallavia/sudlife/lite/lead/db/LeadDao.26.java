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
 * Maps rows of the local lead table onto LeadModel objects. Column names are written out in each
 * getter call, so a schema rename has to be mirrored here.
 */
public class LeadDao {

    /**
     * Used only to obtain the DBHelper instance that supplies the database.
     */
    private Context applicationContext;

    /**
     * Returns the user's leads in the given stage whose branch name contains the keyword,
     * mapping each row onto a LeadModel.
     */
    public List<LeadModel> getLeadListSearchbyBranchname(String userId, String keyWord, String leadStage) {
        // The database comes from the shared DBHelper instance and is not closed here. Only the
        // cursor is closed.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> LeadModels = new ArrayList<LeadModel>();
        // When the lead table does not exist yet, the method skips the query and returns an empty
        // list instead of failing.
        if (isTableExists(database, "lead")) {
            Cursor cursor = null;
            try {
                // The keyword is wrapped in % on both sides for a substring match, so any % or _
                // inside it also acts as a wildcard. SQLite LIKE ignores ASCII case by default. An
                // empty keyword matches every row with a non-null branch_name, and rows whose
                // branch_name is null never match. Results come oldest first by lead_created_date.
                cursor = database.rawQuery(
                        "select * from lead where userid=? and lead_stage=? and branch_name like ? "
                                + " order by lead_created_date ASC ",
                        new String[]{userId, leadStage, "%" + keyWord + "%"});
                // moveToFirst returns false on an empty result, so no rows are added and the empty
                // list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel LeadModel = new LeadModel();
                        // Every name passed to getColumnIndex must match a column of the lead
                        // table exactly as spelled, including "zcc_support_requried" and
                        // "existing_sublife_customer". A missing column gives index -1, and the
                        // getter then throws.
                        LeadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        // userid always equals the userId argument, because the query filters on
                        // it.
                        LeadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        LeadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        LeadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        LeadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        LeadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        LeadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        LeadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        LeadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        LeadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        LeadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        LeadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        LeadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        LeadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        LeadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are stored as text. "1" or "true" in any case gives true,
                        // and any other non-null value gives false. A null value skips the setter
                        // and leaves the model's default in place. The same rule is repeated for
                        // each flag column below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
                                LeadModel.setIsjointvisit(true);
                            else if (cursor.getString(cursor.getColumnIndex("isjointvisit"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIsjointvisit(true);
                            } else
                                LeadModel.setIsjointvisit(false);
                        }
                        LeadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        LeadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        LeadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        LeadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        LeadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        LeadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        LeadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        LeadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        LeadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        LeadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        LeadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        LeadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        LeadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        LeadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        LeadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        LeadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        LeadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        LeadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        LeadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        LeadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        LeadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // Numeric columns go through getInt, so a null value becomes 0 and larger
                        // values are cut to int. For example, 3000000000 does not fit and will not
                        // come back unchanged.
                        LeadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        LeadModel.setInstalmentpremium(cursor.getInt(cursor
                                .getColumnIndex("instalmentpremium")));
                        LeadModel.setTotalreceivedpremium(cursor.getInt(cursor
                                .getColumnIndex("totalreceivedpremium")));
                        LeadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        LeadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        LeadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        LeadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        LeadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        LeadModel.setReferenceleadcode(cursor
                                .getString(cursor.getColumnIndex("referenceleadcode")));
                        // leadtype is a different column from lead_type, which is read into
                        // setType further down. Both are copied separately.
                        LeadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        LeadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                                LeadModel.setWhatsappno(true);
                            else if (cursor.getString(cursor.getColumnIndex("whatsappno"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setWhatsappno(true);
                            } else
                                LeadModel.setWhatsappno(false);
                        }
                        LeadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        LeadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        LeadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        LeadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column is named alternative_contactno even though the setter says
                        // alternate.
                        LeadModel.setAlternatecontactno(cursor
                                .getString(cursor.getColumnIndex("alternative_contactno")));
                        // The email comes from the emailid column, and alternateemail above is a
                        // separate column.
                        LeadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        LeadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                                LeadModel.setIsexistingcustomer((true));
                            else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIsexistingcustomer((true));
                            } else
                                LeadModel.setIsexistingcustomer((false));
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                                LeadModel.setIspremiumpaid(true);
                            else if (cursor.getString(cursor.getColumnIndex("ispremium_paid"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIspremiumpaid(true);
                            } else
                                LeadModel.setIspremiumpaid(false);
                        }
                        LeadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        LeadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        LeadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        LeadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        LeadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        // source_of_lead and the column named other are stored separately. other
                        // goes into the other-lead-source field.
                        LeadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        LeadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        LeadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        LeadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        LeadModel.setFamilymemberscount(cursor.getInt(cursor
                                .getColumnIndex("no_of_family_members")));
                        // This is the same branch_name column that the LIKE filter matched, so it
                        // always contains the keyword.
                        LeadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                                LeadModel.setZccsupportrequired(true);
                            else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setZccsupportrequired(true);
                            } else
                                LeadModel.setZccsupportrequired(false);
                        }

                        LeadModel.setPreferredlanguage(cursor.getString(cursor
                                .getColumnIndex("preferred_language")));
                        // preferred_date must hold decimal integer text when it is non-empty.
                        // Other text makes Integer.parseInt throw, which ends the whole call. The
                        // finally block still closes the cursor. Null or empty values leave the
                        // model's default.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor
                                .getColumnIndex("preferred_date"))))
                            LeadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("preferred_date"))));
                        LeadModel.setStatus(cursor.getString(cursor
                                .getColumnIndex("status")));
                        LeadModel.setSubstatus(cursor.getString(cursor
                                .getColumnIndex("sub_status")));
                        LeadModel.setExpectedpremium(cursor.getString(cursor
                                .getColumnIndex("premium_expected")));
                        LeadModel.setPremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("premium_paid")));

                        // first_appointment_date is copied only when nonzero, so 0 and null both
                        // leave the model's default. next_followup_date below is always copied, so
                        // a null there becomes 0.
                        if(cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                            LeadModel.setFirstappointmentdate(cursor.getInt(cursor
                                    .getColumnIndex("first_appointment_date")));
                        LeadModel.setNextfollowupdate(cursor.getInt(cursor
                                .getColumnIndex("next_followup_date")));
                        LeadModel.setConversionpropensity(cursor.getString(cursor
                                .getColumnIndex("conversion_propensity")));
                        LeadModel.setVisitingdatetime(cursor
                                .getInt(cursor.getColumnIndex("visiting_date")));

                        LeadModel.setProposalnumber(cursor.getString(cursor
                                .getColumnIndex("proposal_number")));

                        // This is the same column the query sorts by. It is read as an int here.
                        LeadModel.setLeadcreatedon(cursor
                                .getInt(cursor.getColumnIndex("lead_created_date")));

                        LeadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        LeadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        LeadModel.setCreatedon((cursor.getInt(cursor.getColumnIndex("createdon"))));
                        LeadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                                LeadModel.setIsmarried(true);
                            else if (cursor.getString(cursor.getColumnIndex("ismarried"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIsmarried(true);
                            } else
                                LeadModel.setIsmarried(false);
                        }
                        LeadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        LeadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        LeadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
                                LeadModel.setIscustomercallconnected(true);
                            else if (cursor.getString(cursor.getColumnIndex("customer_call_connected"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIscustomercallconnected(true);
                            } else
                                LeadModel.setIscustomercallconnected(false);
                        }
                        LeadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        LeadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        LeadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        LeadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        LeadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        LeadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        // lead_stage always equals the leadStage argument, because the query
                        // filters on it.
                        LeadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        LeadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        LeadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        LeadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        LeadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        LeadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        LeadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        LeadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        LeadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        // Each row produces one new model, so duplicate rows in the table give
                        // duplicate entries in the list.
                        LeadModels.add(LeadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed on every path, including exceptions from the mapping above.
                // The null check covers a rawQuery that threw before assigning it.
                if (cursor != null)
                    cursor.close();
            }

        }
        // Never null. The caller gets either the mapped rows in query order or an empty list.
        return LeadModels;
    }

}
