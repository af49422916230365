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
 * Data access for the local "lead" table. Every read goes through the DBHelper instance built from
 * applicationContext, and every query is limited to one userid.
 */
public class LeadDao {
    private Context applicationContext;


    // get offline lead list for sync
    public List<LeadModel> getOfflineLeadsListForSync(String userid, String status) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> modelList = new ArrayList<>();

        try {
            // If the table does not exist yet, no query runs and the result is an empty list.
            if (isTableExists(db, "lead")) {
                Cursor cursor = null;

                try {
                    // Values are bound as arguments, not joined into the SQL. A null userid or
                    // status makes the bind throw, which the outer catch turns into an empty list.
                    // If status is "pending" itself, the OR matches the same rows twice over, with
                    // no duplicates.
                    cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND (network_status = ? OR network_status = ?)", new String[]{userid, status, "pending"});
                    // An empty result skips the loop, so the list stays empty.
                    if (cursor.moveToFirst()) {
                        do {
                            LeadModel model = new LeadModel();
                            // getColumnIndex gives -1 for a column the table lacks. Reading index
                            // -1 throws IllegalStateException, which ends the whole loop through
                            // the catch below.
                            model.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                            model.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                            model.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                            model.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                            model.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                            model.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                            model.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                            model.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                            model.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                            model.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                            model.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                            model.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                            model.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                            model.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                            // Flags may be stored as "1" or as "true" in any case. Any other text,
                            // such as "0" or "false", maps to false. A NULL column leaves the
                            // model's flag unset. The same rule applies to every flag column
                            // below.
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                    model.setIsjointvisit(true);
                                } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                    model.setIsjointvisit(true);
                                } else {
                                    model.setIsjointvisit(false);
                                }
                            }
                            model.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                            model.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                            model.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                            model.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                            model.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                            model.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                            model.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                            model.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                            model.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                            model.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                            model.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                            model.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                            model.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                            model.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                            model.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                            model.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                            model.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                            model.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                            model.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                            model.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                            model.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                            // Numeric columns read through getInt become 0 when the column is
                            // NULL, so 0 cannot be told apart from missing.
                            model.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                            model.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                            model.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                            model.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                            model.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                            model.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                            model.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                            model.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                            model.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                            // "leadtype" feeds setLeadtype, while the separate "lead_type" column
                            // feeds setType further down. Keep the two apart.
                            model.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                            model.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                    model.setWhatsappno(true);
                                } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                    model.setWhatsappno(true);
                                } else {
                                    model.setWhatsappno(false);
                                }


                            }
                            model.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                            model.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                            model.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                            model.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                            // Several column names differ from the setter names:
                            // alternative_contactno, emailid, source_of_lead, other, branch_code,
                            // product_one. A rename must change both sides.
                            model.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                            model.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                            model.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                            model.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                            // The column is spelled existing_sublife_customer here. The string
                            // must match the table exactly.
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                    model.setIsexistingcustomer(true);
                                } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                    model.setIsexistingcustomer(true);
                                } else {
                                    model.setIsexistingcustomer(false);
                                }


                            }
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                    model.setIspremiumpaid(true);
                                } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                    model.setIspremiumpaid(true);
                                } else {
                                    model.setIspremiumpaid(false);
                                }
                            }
                            model.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                            model.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                            model.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                            model.setCity(cursor.getString(cursor.getColumnIndex("city")));
                            model.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                            model.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                            model.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                            model.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                            model.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                            model.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                            model.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                            // The column is spelled zcc_support_requried in the table, so the
                            // string must keep that spelling.
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                    model.setZccsupportrequired(true);
                                } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                    model.setZccsupportrequired(true);
                                } else {
                                    model.setZccsupportrequired(false);
                                }
                            }
                            model.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));

                            // preferred_date is stored as text and parsed to int only when
                            // present. For example, "1700000000" becomes 1700000000. Text that is
                            // not an integer, or that is larger than Integer.MAX_VALUE, throws
                            // NumberFormatException. The catch then returns only the leads added
                            // before this row.
                            if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                                model.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                            }


                            model.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                            model.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                            model.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                            model.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                            // Dates in these columns are read as int, so stored values above
                            // Integer.MAX_VALUE do not come back intact.
                            model.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                            model.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                            model.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                            model.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                            model.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                            model.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                            model.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                            model.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                            model.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                            model.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                            if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                    model.setIsmarried(true);
                                } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                    model.setIsmarried(true);
                                } else {
                                    model.setIsmarried(false);
                                }
                            }
                            model.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                            model.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                            model.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                    model.setIscustomercallconnected(true);
                                } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                    model.setIscustomercallconnected(true);
                                } else {
                                    model.setIscustomercallconnected(false);
                                }
                            }
                            model.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                            model.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                            model.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                            model.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                            model.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                            model.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                            model.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                            model.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                            model.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                            model.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                            model.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                            model.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                            model.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                            model.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                            model.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                            // The model is added only after every column is read, so a row that
                            // fails part way is never in the list.
                            modelList.add(model);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // The cursor is closed even when reading throws. The database handle from
                    // DBHelper is left open.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return modelList;
    }


    // is proposal no exist
    public boolean isProposalNoExist(String proposalNo, String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND proposal_number = ?", new String[]{userid, proposalNo});

        // The cursor is closed on both branches before returning.
        if ((cursor.getCount() > 0)) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }


    /**
     * True when at least one lead of this user has exactly this contact number. The match is plain
     * text equality, so "+91 98..." and "98..." count as different numbers. Like
     * isProposalNoExist, a null argument or a missing table throws to the caller.
     */
    public boolean isContactNoExist(String contactNo, String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND contactno = ?", new String[]{userid, contactNo});
        if ((cursor.getCount() > 0)) {
            cursor.close();
            return true;
        } else {
            cursor.close();

            return false;
        }
    }


}
