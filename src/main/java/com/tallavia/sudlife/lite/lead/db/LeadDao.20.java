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
 * Maps rows of the local "lead" table into LeadModel objects. Column names are the table's own
 * spelling and must match it exactly.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Reads the leads of a user that have the given network status from the local database
     * and maps each row to a LeadModel.
     */
    public List<LeadModel> getOfflineLeadsList(String userId,String network_status)
    {
        // Only the cursor is closed in this method. The database handle obtained here is left
        // open.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadsList=new ArrayList<>();
        Cursor cursor = null;
        try {
            // On a fresh install the table may not exist yet, so an empty list is returned instead
            // of letting the query fail.
            if (!isTableExists(database, "lead"))
                return leadsList;
            // Both filters are bound as string arguments. A null userId or network_status makes
            // the binding throw, and the catch below then returns an empty list.
            cursor = database.rawQuery("SELECT * FROM lead WHERE userid = ? AND network_status = ?" , new String[]{userId, network_status});
            // If no rows match, moveToFirst is false and the empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    LeadModel leadModel = new LeadModel();
                    leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                    leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                    leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                    // Flags are kept as text. "1", or "true" in any case, maps to true, and any
                    // other non-null text maps to false. For example "TRUE" gives true, while "0"
                    // and "yes" give false. A null column leaves the model's default untouched.
                    if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null)
                    {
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
                    // getInt returns 0 for a NULL column, so an unset amount and a real zero read
                    // the same.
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
                    if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                            leadModel.setWhatsappno(true);
                        else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
                            leadModel.setWhatsappno(true);
                        else
                            leadModel.setWhatsappno(false);
                    }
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
                    leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                    leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                    leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                    leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                    // Several column names differ from the setter names, such as
                    // alternative_contactno, emailid, source_of_lead and other. A rename must
                    // change the column string, not the setter.
                    leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                    leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                    leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                    leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                    if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                            leadModel.setIsexistingcustomer(true);
                        else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
                            leadModel.setIsexistingcustomer(true);
                        else
                            leadModel.setIsexistingcustomer(false);
                    }
                    if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                            leadModel.setIspremiumpaid(true);
                        else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
                            leadModel.setIspremiumpaid(true);
                        else
                            leadModel.setIspremiumpaid(false);
                    }
                    // product_name is its own column, distinct from productname1/productname2 and
                    // product_one/product_two.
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
                    // The column name is matched exactly as spelled here, so it must stay as it is
                    // to find the existing column.
                    if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                            leadModel.setZccsupportrequired(true);
                        else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
                            leadModel.setZccsupportrequired(true);
                        else
                            leadModel.setZccsupportrequired(false);
                    }
                    leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                    // preferred_date is stored as text and parsed as a base-10 int. Null or empty
                    // text leaves the field unset. Text such as "12:30" throws
                    // NumberFormatException, which ends the whole read at the outer catch, so only
                    // the rows before this one are returned.
                    if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                        leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                    leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                    leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                    leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                    // Date fields are stored as integers and read with getInt. Values outside the
                    // int range would not survive this read.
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
                    if (cursor.getString(cursor.getColumnIndex("ismarried")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                            leadModel.setIsmarried(true);
                        else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
                            leadModel.setIsmarried(true);
                        else
                            leadModel.setIsmarried(false);
                    }
                    leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                    // lead_type is a separate column from leadtype above, and the two fill
                    // different model fields.
                    leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                    leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null)
                    {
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
                    leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                    leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                    leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                    leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                    // A row is added only after every field is set, so a row that fails partway is
                    // never in the result.
                    leadsList.add(leadModel);
                } while (cursor.moveToNext());
            }
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
        } catch ( Throwable t) {
            t.printStackTrace();
        } finally {
            // The cursor is closed in every path, and a failure while closing is swallowed so the
            // method still returns the list.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (IllegalStateException ie) {
                ie.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return leadsList;
    }

}
