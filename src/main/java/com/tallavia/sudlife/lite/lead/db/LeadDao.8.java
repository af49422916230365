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
 * Reads lead rows from the local SQLite database and turns each row into a LeadModel.
 */
public class LeadDao {

    /**
     * Used only to obtain the DBHelper instance that supplies the database.
     */
    private Context applicationContext;

    /*
     * Reads the leads of the given user and lead stage, leaving out self references,
     * and maps each row onto a LeadModel.
     */
    public List<LeadModel> getLeadsListonLeadType(String userid, String type) {
        LeadModel item = null;
        List<LeadModel> list = new ArrayList<LeadModel>();
        // Reading never needs a writable handle, because this method issues only a SELECT.
        SQLiteDatabase db = DBHelper.getInstance(this.applicationContext).getReadableDatabase();

        // If the lead table does not exist, callers get an empty list instead of an
        // SQLiteException from rawQuery.
        if (!isTableExists(db, "lead")) {
            return list;
        }
        Cursor cursor = null;
        try {
            // The != test also drops rows whose source_of_lead is NULL, because in SQL a
            // comparison with NULL is never true. Rows are ordered newest first by
            // lead_created_date. All three values are bound as parameters, so quotes in userid or
            // type cannot change the statement.
            String query = "SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND source_of_lead != ?  ORDER BY lead_created_date DESC";
            cursor = db.rawQuery(query, new String[]{userid, type, "Reference/Self"});
            // moveToFirst returns false for an empty result, so no model is built and the empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    // Each row gets a fresh LeadModel, so entries in the list never share state.
                    item = new LeadModel();
                    // Columns are found by name, so the mapping does not depend on column order
                    // under SELECT *. A name the table lacks makes getColumnIndex return -1, and
                    // reading index -1 from the cursor throws. Every name in this method must
                    // therefore match the table exactly.
                    int c1 = cursor.getColumnIndex("_id");
                    item.setId(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("userid");
                    item.setUserid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("groupid");
                    item.setGroupid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("leadid");
                    item.setLeadid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("firstname");
                    item.setFirstname(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("dob");
                    item.setDob(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("productname1");
                    item.setProductname1(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("productname2");
                    item.setProductname2(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium1");
                    item.setPremium1(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium2");
                    item.setPremium2(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("zone");
                    item.setZone(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("gender");
                    item.setGender(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("referencemobileno");
                    item.setReferencemobileno(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("isjointvisit");

                    // Flags are stored as text or integers. Only "1" or "true" in any letter case
                    // give true, and any other non-null value gives false. A NULL column skips the
                    // setter, so the field keeps whatever LeadModel starts with. The same rule
                    // applies to every flag below.
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsjointvisit(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsjointvisit(true);
                            } else {
                                item.setIsjointvisit(false);
                            }

                        }
                    }
                    c1 = cursor.getColumnIndex("empcode");
                    item.setEmpcode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("empname");
                    item.setEmpname(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("emptype");
                    item.setEmptype(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("laname");
                    item.setLaname(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("ladob");
                    item.setLadob(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("laid");
                    item.setLaid(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("lasalutation");
                    item.setLasalutation(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("landlineno");
                    item.setLandlineno(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("nomineename");
                    item.setNomineename(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("nomineedob");
                    item.setNomineedob(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("nomineecontactno");
                    item.setNomineecontactno(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("alternateemail");
                    item.setAlternateemail(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("policyno");
                    item.setPolicyno(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("policystatus");
                    item.setPolicystatus(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("riskcommdate");
                    item.setRiskcommdate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("frequency");
                    item.setFrequency(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("paidtodate");
                    item.setPaidtodate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("pptlastdate");
                    item.setPptlastdate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("maturitydate");
                    item.setMaturitydate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("lapseddate");
                    item.setLapseddate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("crmleadid");
                    item.setCrmleadid(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("sumassured");
                    item.setSumassured(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("instalmentpremium");
                    item.setInstalmentpremium(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("totalreceivedpremium");
                    item.setTotalreceivedpremium(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("fundvalue");
                    item.setFundvalue(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("ppt");
                    item.setPpt(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("pt");
                    item.setPt(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("maturityvalue");
                    item.setMaturityvalue(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("referencetype");
                    item.setReferencetype(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("referenceleadcode");
                    item.setReferenceleadcode(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("leadtype");
                    item.setLeadtype(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("annualincome");
                    item.setAnnualincome(cursor.getString(c1));


                    c1 = cursor.getColumnIndex("whatsappno");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setWhatsappno(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setWhatsappno(true);
                            } else {
                                item.setWhatsappno(false);
                            }

                        }
                    }
                    c1 = cursor.getColumnIndex("campaigndate");
                    item.setCampaigndate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("lastname");
                    item.setLastname(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("dob");
                    item.setDob(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("productname1");
                    item.setProductname1(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("productname2");
                    item.setProductname2(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("premium1");
                    item.setPremium1(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("premium2");
                    item.setPremium2(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("zone");
                    item.setZone(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("gender");
                    item.setGender(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("referencemobileno");
                    item.setReferencemobileno(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("isjointvisit");

                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsjointvisit(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsjointvisit(true);
                            } else {
                                item.setIsjointvisit(false);
                            }

                        }
                    }

                    c1 = cursor.getColumnIndex("annualincome");
                    item.setAnnualincome(cursor.getString(c1));


                    c1 = cursor.getColumnIndex("whatsappno");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setWhatsappno(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setWhatsappno(true);
                            } else {
                                item.setWhatsappno(false);
                            }

                        }
                    }

                    c1 = cursor.getColumnIndex("isnri");
                    item.setIsnri(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("countryname");
                    item.setCountryname(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("countrycode");
                    item.setCountrycode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("contactno");
                    item.setContactno(cursor.getString(c1));
                    // The column is alternative_contactno, but the setter is
                    // setAlternatecontactno. Keep both names when renaming either one.
                    c1 = cursor.getColumnIndex("alternative_contactno");
                    item.setAlternatecontactno(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("emailid");
                    item.setEmail(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("age");
                    item.setAge(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("existing_sublife_customer");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsexistingcustomer(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsexistingcustomer(true);
                            } else {
                                item.setIsexistingcustomer(false);
                            }
                        }
                    }


                    c1 = cursor.getColumnIndex("ispremium_paid");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIspremiumpaid(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIspremiumpaid(true);
                            } else {
                                item.setIspremiumpaid(false);
                            }

                        }
                    }

                    c1 = cursor.getColumnIndex("product_name");
                    item.setProductname(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("address");
                    item.setAddress(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("pincode");
                    item.setPincode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("city");
                    item.setCity(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("occupation");
                    item.setOccupation(cursor.getString(c1));
                    // Because of the WHERE clause, every row reaching this point has a non-null
                    // source_of_lead other than "Reference/Self".
                    c1 = cursor.getColumnIndex("source_of_lead");

                    item.setLeadsource(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("other");
                    item.setOtherleadsource(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("bank");
                    item.setBank(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("branch_code");
                    item.setBankbranchcode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("no_of_family_members");
                    item.setFamilymemberscount(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("branch_name");
                    item.setBankbranchname(cursor.getString(c1));
                    // The column is looked up with this exact spelling. Renaming it here or in the
                    // table alone would make the lookup return -1.
                    c1 = cursor.getColumnIndex("zcc_support_requried");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setZccsupportrequired(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setZccsupportrequired(true);
                            } else {
                                item.setZccsupportrequired(false);

                            }
                        }
                    }
                    c1 = cursor.getColumnIndex("preferred_language");
                    item.setPreferredlanguage(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("preferred_date");
                    // preferred_date is read as text and parsed only when it is non-empty. Text
                    // that is not a whole number within int range throws NumberFormatException.
                    // That exception leaves the method, but the finally block still closes the
                    // cursor.
                    if (Utils.isNotNullAndNotEmpty(cursor.getString(c1))) {
                        item.setPreferreddatetime(Integer.parseInt(cursor.getString(c1)));
                    }
                    c1 = cursor.getColumnIndex("status");
                    item.setStatus(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("sub_status");
                    item.setSubstatus(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium_expected");
                    item.setExpectedpremium(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium_paid");
                    item.setPremiumpaid(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("first_appointment_date");
                    item.setFirstappointmentdate(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("next_followup_date");
                    item.setNextfollowupdate(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("conversion_propensity");
                    item.setConversionpropensity(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("visiting_date");
                    item.setVisitingdatetime(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("proposal_number");
                    item.setProposalnumber(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("lead_created_date");
                    item.setLeadcreatedon(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("createdby");
                    item.setCreatedby(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("modifiedby");
                    item.setModifiedby(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("createdon");
                    item.setCreatedon(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("modifiedon");
                    item.setModifiedon(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("ismarried");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsmarried(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsmarried(true);
                            } else {
                                item.setIsmarried(false);
                            }
                        }
                    }
                    c1 = cursor.getColumnIndex("income_band");
                    item.setIncomeband(cursor.getString(c1));
                    // lead_type is a different column from leadtype above. It feeds setType, while
                    // leadtype feeds setLeadtype, so the two cannot be swapped.
                    c1 = cursor.getColumnIndex("lead_type");
                    item.setType(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("remarks");
                    item.setRemarks(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("customer_call_connected");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIscustomercallconnected(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIscustomercallconnected(true);
                            } else {
                                item.setIscustomercallconnected(false);
                            }
                        }
                    }
                    c1 = cursor.getColumnIndex("education");
                    item.setEducation(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("financial_planning_done_for");
                    item.setFinancialplanningfor(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("tentative_investment_years");
                    item.setTentaiveinvestmentyears(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("financial_planning_in_future_for");
                    item.setFinancialplanningfuturefor(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("tentative_amount");
                    item.setTentativeamount(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("leadcode");
                    item.setLeadcode(cursor.getString(c1));
                    // This column always equals the type argument, because the query filters on
                    // it.
                    c1 = cursor.getColumnIndex("lead_stage");
                    item.setLeadstage(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("product_one");
                    item.setProduct1(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("product_two");
                    item.setProduct2(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("actual_premium");
                    item.setActualpremiumpaid(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("leadmobileid");
                    item.setLeadmobileid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("leadmobilecounter");
                    item.setLeadmobilecounter(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("network_status");
                    item.setNetwork_status(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("warning_message");
                    item.setWarning_message(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("status_code");
                    item.setStatus_code(cursor.getInt(c1));
                    // The model is added only after every column has been mapped. A row that fails
                    // partway through is never added.
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed on every path, including when a mapping step throws. The
            // database handle from DBHelper is not closed here.
            if (cursor != null)
                cursor.close();
        }
        // The result is never null. It is empty when the table is absent or no row matches.
        return list;
    }

}
