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
 * Maps rows of the local lead table onto LeadModel objects.
 */
public class LeadDao {
    private Context applicationContext;

    // Reads the user's leads whose source is not "Reference/Self", newest first,
    // and maps each row onto a LeadModel.
    public List<LeadModel> getLeadsListonLeadType(String userid) {

        // The method only reads, so the readable database handle is enough.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<LeadModel> listLead = new ArrayList<>();

        // When the lead table does not exist, the method returns an empty list rather than null or
        // an error.
        if (isTableExists(database, "lead")) {
            // Declared outside the try so the finally block can reach it. It stays null if
            // rawQuery throws.
            Cursor c = null;
            try {
                // A row whose source_of_lead is NULL is left out as well, because in SQL the test
                // NULL != 'Reference/Self' is never true. The excluded value is bound as an
                // argument rather than written into the query text.
                c = database.rawQuery("SELECT * FROM lead WHERE userid = ? AND source_of_lead != ?  ORDER BY lead_created_date DESC",
                        new String[]{userid, "Reference/Self"});

            // moveToFirst returns false for an empty result, which also yields an empty list.
            if (c.moveToFirst()) {
                do {

                    LeadModel objLead = new LeadModel();

                    // Every column named in this loop must exist in the lead table. getColumnIndex
                    // returns -1 for an unknown name, and reading at -1 throws, which fails the
                    // whole list rather than just one field.
                    objLead.setId(c.getInt(c.getColumnIndex("_id")));
                    objLead.setUserid(c.getString(c.getColumnIndex("userid")));
                    objLead.setGroupid(c.getString(c.getColumnIndex("groupid")));
                    objLead.setLeadid(c.getString(c.getColumnIndex("leadid")));
                    objLead.setFirstname(c.getString(c.getColumnIndex("firstname")));
                    objLead.setDob(c.getString(c.getColumnIndex("dob")));
                    objLead.setProductname1(c.getString(c.getColumnIndex("productname1")));
                    objLead.setProductname2(c.getString(c.getColumnIndex("productname2")));
                    objLead.setPremium1(c.getString(c.getColumnIndex("premium1")));
                    objLead.setPremium2(c.getString(c.getColumnIndex("premium2")));
                    objLead.setZone(c.getString(c.getColumnIndex("zone")));
                    objLead.setGender(c.getString(c.getColumnIndex("gender")));
                    objLead.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                    // Flag columns hold text. "1", or "true" in any letter case, gives true. Any
                    // other text, such as "0" or "yes", gives false. NULL skips the setter, so the
                    // model keeps its own default. Every boolean column below follows this same
                    // rule.
                    if (c.getString(c.getColumnIndex("isjointvisit")) != null) {

                        if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {

                            objLead.setIsjointvisit(true);
                        } else {


                            if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {

                                objLead.setIsjointvisit(true);
                            } else {

                                objLead.setIsjointvisit(false);


                            }

                        }
                    }
                    objLead.setEmpcode(c.getString(c.getColumnIndex("empcode")));
                    objLead.setEmpname(c.getString(c.getColumnIndex("empname")));
                    objLead.setEmptype(c.getString(c.getColumnIndex("emptype")));
                    objLead.setLaname(c.getString(c.getColumnIndex("laname")));
                    objLead.setLadob(c.getString(c.getColumnIndex("ladob")));
                    objLead.setLaid(c.getString(c.getColumnIndex("laid")));
                    objLead.setLasalutation(c.getString(c.getColumnIndex("lasalutation")));
                    objLead.setLandlineno(c.getString(c.getColumnIndex("landlineno")));
                    objLead.setNomineename(c.getString(c.getColumnIndex("nomineename")));
                    objLead.setNomineedob(c.getString(c.getColumnIndex("nomineedob")));
                    objLead.setNomineecontactno(c.getString(c.getColumnIndex("nomineecontactno")));
                    objLead.setAlternateemail(c.getString(c.getColumnIndex("alternateemail")));
                    objLead.setPolicyno(c.getString(c.getColumnIndex("policyno")));
                    objLead.setPolicystatus(c.getString(c.getColumnIndex("policystatus")));
                    objLead.setRiskcommdate(c.getString(c.getColumnIndex("riskcommdate")));
                    objLead.setFrequency(c.getString(c.getColumnIndex("frequency")));
                    objLead.setPaidtodate(c.getString(c.getColumnIndex("paidtodate")));
                    objLead.setPptlastdate(c.getString(c.getColumnIndex("pptlastdate")));
                    objLead.setMaturitydate(c.getString(c.getColumnIndex("maturitydate")));
                    objLead.setLapseddate(c.getString(c.getColumnIndex("lapseddate")));
                    objLead.setCrmleadid(c.getString(c.getColumnIndex("crmleadid")));
                    // A NULL column reads as 0 through getInt, so callers cannot tell a missing
                    // amount or date from a real zero.
                    objLead.setSumassured(c.getInt(c.getColumnIndex("sumassured")));
                    objLead.setInstalmentpremium(c.getInt(c.getColumnIndex("instalmentpremium")));
                    objLead.setTotalreceivedpremium(c.getInt(c.getColumnIndex("totalreceivedpremium")));
                    objLead.setFundvalue(c.getInt(c.getColumnIndex("fundvalue")));
                    objLead.setPpt(c.getInt(c.getColumnIndex("ppt")));
                    objLead.setPt(c.getInt(c.getColumnIndex("pt")));
                    objLead.setMaturityvalue(c.getInt(c.getColumnIndex("maturityvalue")));
                    objLead.setReferencetype(c.getString(c.getColumnIndex("referencetype")));
                    objLead.setReferenceleadcode(c.getString(c.getColumnIndex("referenceleadcode")));
                    objLead.setLeadtype(c.getString(c.getColumnIndex("leadtype")));
                    objLead.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));



                    if (c.getString(c.getColumnIndex("whatsappno")) != null) {

                        if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {

                            objLead.setWhatsappno(true);
                        } else {
                            if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {

                                objLead.setWhatsappno(true);
                            } else {

                                objLead.setWhatsappno(false);


                            }


                        }
                    }

                   objLead.setCampaigndate(c.getString(c.getColumnIndex("campaigndate")));
                    objLead.setLastname(c.getString(c.getColumnIndex("lastname")));
                   objLead.setDob(c.getString(c.getColumnIndex("dob")));
                    objLead.setProductname1(c.getString(c.getColumnIndex("productname1")));
                    objLead.setProductname2(c.getString(c.getColumnIndex("productname2")));
                    objLead.setPremium1(c.getString(c.getColumnIndex("premium1")));
                    objLead.setPremium2(c.getString(c.getColumnIndex("premium2")));
                    objLead.setZone(c.getString(c.getColumnIndex("zone")));
                    objLead.setGender(c.getString(c.getColumnIndex("gender")));
                    objLead.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                    if (c.getString(c.getColumnIndex("isjointvisit")) != null) {

                        if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {

                            objLead.setIsjointvisit(true);
                        } else {


                            if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {

                                objLead.setIsjointvisit(true);
                            } else {

                                objLead.setIsjointvisit(false);


                            }

                        }
                    }
                    objLead.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                    if (c.getString(c.getColumnIndex("whatsappno")) != null) {

                        if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {

                            objLead.setWhatsappno(true);
                        } else {
                            if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {

                                objLead.setWhatsappno(true);
                            } else {

                                objLead.setWhatsappno(false);


                            }


                        }
                    }
                    objLead.setIsnri(c.getString(c.getColumnIndex("isnri")));
                    objLead.setCountryname(c.getString(c.getColumnIndex("countryname")));
                    objLead.setCountrycode(c.getString(c.getColumnIndex("countrycode")));
                    objLead.setContactno(c.getString(c.getColumnIndex("contactno")));
                    // Column names differ from the setters here: alternative_contactno feeds the
                    // alternate number and emailid feeds the email.
                    objLead.setAlternatecontactno(c.getString(c.getColumnIndex("alternative_contactno")));
                    objLead.setEmail(c.getString(c.getColumnIndex("emailid")));
                    objLead.setAge(c.getInt(c.getColumnIndex("age")));
                    if (c.getString(c.getColumnIndex("existing_sublife_customer")) != null) {

                        if (c.getString(c.getColumnIndex("existing_sublife_customer")).equals("1")) {

                            objLead.setIsexistingcustomer(true);
                        } else {

                            if (c.getString(c.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {

                                objLead.setIsexistingcustomer(true);
                            } else {

                                objLead.setIsexistingcustomer(false);

                            }
                        }
                    }

                    if (c.getString(c.getColumnIndex("ispremium_paid")) != null) {

                        if (c.getString(c.getColumnIndex("ispremium_paid")).equals("1")) {

                            objLead.setIspremiumpaid(true);
                        } else {

                            if (c.getString(c.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {

                                objLead.setIspremiumpaid(true);
                            } else {

                                objLead.setIspremiumpaid(false);

                            }
                        }
                    }
                    objLead.setProductname(c.getString(c.getColumnIndex("product_name")));
                    objLead.setAddress(c.getString(c.getColumnIndex("address")));
                    objLead.setPincode(c.getString(c.getColumnIndex("pincode")));
                    objLead.setCity(c.getString(c.getColumnIndex("city")));
                    objLead.setOccupation(c.getString(c.getColumnIndex("occupation")));
                    // source_of_lead is the column the query filters on, so no model in this list
                    // carries "Reference/Self" as its lead source.
                    objLead.setLeadsource(c.getString(c.getColumnIndex("source_of_lead")));
                    objLead.setOtherleadsource(c.getString(c.getColumnIndex("other")));
                    objLead.setBank(c.getString(c.getColumnIndex("bank")));
                    objLead.setBankbranchcode(c.getString(c.getColumnIndex("branch_code")));
                    objLead.setFamilymemberscount(c.getInt(c.getColumnIndex("no_of_family_members")));
                    objLead.setBankbranchname(c.getString(c.getColumnIndex("branch_name")));

                    // The lookup uses the spelling zcc_support_requried. A column spelled any
                    // other way would not be found here.
                    if (c.getString(c.getColumnIndex("zcc_support_requried")) != null) {

                        if (c.getString(c.getColumnIndex("zcc_support_requried")).equals("1")) {

                            objLead.setZccsupportrequired(true);
                        } else {

                            if (c.getString(c.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {

                                objLead.setZccsupportrequired(true);
                            } else {

                                objLead.setZccsupportrequired(false);
                            }
                        }
                    }

                    objLead.setPreferredlanguage(c.getString(c.getColumnIndex("preferred_language")));
                    // preferred_date is stored as text and parsed as an int. An empty or NULL
                    // value leaves the field unset. Non-numeric text, or a number outside int
                    // range, throws NumberFormatException out of this method; the finally block
                    // still closes the cursor first.
                    if (Utils.isNotNullAndNotEmpty(c.getString(c.getColumnIndex("preferred_date")))) {
                        objLead.setPreferreddatetime(Integer.parseInt(c.getString(c.getColumnIndex("preferred_date"))));
                    }
                    objLead.setStatus(c.getString(c.getColumnIndex("status")));
                    objLead.setSubstatus(c.getString(c.getColumnIndex("sub_status")));
                    objLead.setExpectedpremium(c.getString(c.getColumnIndex("premium_expected")));
                    objLead.setPremiumpaid(c.getInt(c.getColumnIndex("premium_paid")));
                    objLead.setFirstappointmentdate(c.getInt(c.getColumnIndex("first_appointment_date")));
                    objLead.setNextfollowupdate(c.getInt(c.getColumnIndex("next_followup_date")));
                    objLead.setConversionpropensity(c.getString(c.getColumnIndex("conversion_propensity")));
                    objLead.setVisitingdatetime(c.getInt(c.getColumnIndex("visiting_date")));
                    objLead.setProposalnumber(c.getString(c.getColumnIndex("proposal_number")));
                    objLead.setLeadcreatedon(c.getInt(c.getColumnIndex("lead_created_date")));
                    objLead.setCreatedby(c.getString(c.getColumnIndex("createdby")));
                    objLead.setModifiedby(c.getString(c.getColumnIndex("modifiedby")));
                    objLead.setCreatedon(c.getInt(c.getColumnIndex("createdon")));
                    objLead.setModifiedon(c.getInt(c.getColumnIndex("modifiedon")));

                    if (c.getString(c.getColumnIndex("ismarried")) != null) {

                        if (c.getString(c.getColumnIndex("ismarried")).equals("1")) {

                            objLead.setIsmarried(true);
                        } else {

                            if (c.getString(c.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {

                                objLead.setIsmarried(true);
                            } else {

                                objLead.setIsmarried(false);

                            }
                        }
                    }

                    objLead.setIncomeband(c.getString(c.getColumnIndex("income_band")));
                    // lead_type is a different column from leadtype read earlier. It feeds
                    // setType, not setLeadtype.
                    objLead.setType(c.getString(c.getColumnIndex("lead_type")));
                    objLead.setRemarks(c.getString(c.getColumnIndex("remarks")));

                    if (c.getString(c.getColumnIndex("customer_call_connected")) != null) {

                        if (c.getString(c.getColumnIndex("customer_call_connected")).equals("1")) {

                            objLead.setIscustomercallconnected(true);
                        } else {

                            if (c.getString(c.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {

                                objLead.setIscustomercallconnected(true);
                            } else {

                                objLead.setIscustomercallconnected(false);

                            }
                        }
                    }

                    objLead.setEducation(c.getString(c.getColumnIndex("education")));
                    objLead.setFinancialplanningfor(c.getString(c.getColumnIndex("financial_planning_done_for")));
                    objLead.setTentaiveinvestmentyears(c.getInt(c.getColumnIndex("tentative_investment_years")));
                    objLead.setFinancialplanningfuturefor(c.getString(c.getColumnIndex("financial_planning_in_future_for")));
                    objLead.setTentativeamount(c.getInt(c.getColumnIndex("tentative_amount")));
                    objLead.setLeadcode(c.getString(c.getColumnIndex("leadcode")));
                    objLead.setLeadstage(c.getString(c.getColumnIndex("lead_stage")));
                    objLead.setProduct1(c.getString(c.getColumnIndex("product_one")));
                    objLead.setProduct2(c.getString(c.getColumnIndex("product_two")));
                    objLead.setActualpremiumpaid(c.getInt(c.getColumnIndex("actual_premium")));


                    objLead.setLeadmobileid(c.getString(c.getColumnIndex("leadmobileid")));
                    objLead.setLeadmobilecounter(c.getInt(c.getColumnIndex("leadmobilecounter")));
                    objLead.setNetwork_status(c.getString(c.getColumnIndex("network_status")));
                    objLead.setWarning_message(c.getString(c.getColumnIndex("warning_message")));
                    objLead.setStatus_code(c.getInt(c.getColumnIndex("status_code")));

                    // Models are appended in cursor order, so the list keeps the newest
                    // lead_created_date first.
                    listLead.add(objLead);
                } while (c.moveToNext());
            }}

            finally {
                // This runs on normal exit and on any exception from the mapping above, so the
                // cursor never stays open past this method.
                if (c != null) {
                    c.close();
                }
            }
        }
        // The list is never null; an absent table and zero matching rows both give an empty list.
        return listLead;
    }

}
