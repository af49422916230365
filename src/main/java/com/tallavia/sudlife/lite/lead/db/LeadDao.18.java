package com.tallavia.sudlife.lite.lead.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

/**
 * Reads one lead row from the local SQLite "lead" table into a LeadModel.
 */
public class LeadDao {

	private Context applicationContext;

	// Loads the lead row for the given lead and user; an empty model is returned when none is found.
	public LeadModel getLeadbyId(String leadId, String user_id) {
		SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
		LeadModel leadmodel = new LeadModel();
		// When the table has not been created yet, the query is skipped entirely instead of
		// failing with a missing-table error, and the empty model is returned.
		if (isTableExists(db, "lead")) {
			Cursor cr = null;
			try {

				// Both ids are bound as query arguments. LIMIT 1 means the do/while below runs at
				// most once, so at most one row fills the model even if several match.
				cr = db.rawQuery("SELECT * FROM lead WHERE leadid = ? AND userid = ? LIMIT 1", new String[]{leadId,user_id});

				// No matching row leaves every field of the model at its default.
				if (cr.moveToFirst()) {
					do {
						// Every column named here must exist in the table. getColumnIndex gives -1
						// for an unknown name, and reading index -1 throws.
						leadmodel.setId(cr.getInt(cr.getColumnIndex("_id")));
						leadmodel.setUserid(cr.getString(cr.getColumnIndex("userid")));
						leadmodel.setGroupid(cr.getString(cr.getColumnIndex("groupid")));
						leadmodel.setLeadid(cr.getString(cr.getColumnIndex("leadid")));
						leadmodel.setFirstname(cr.getString(cr.getColumnIndex("firstname")));
						leadmodel.setLastname(cr.getString(cr.getColumnIndex("lastname")));
						leadmodel.setDob(cr.getString(cr.getColumnIndex("dob")));
						leadmodel.setProductname1(cr.getString(cr.getColumnIndex("productname1")));
						leadmodel.setProductname2(cr.getString(cr.getColumnIndex("productname2")));
						leadmodel.setPremium1(cr.getString(cr.getColumnIndex("premium1")));
						leadmodel.setPremium2(cr.getString(cr.getColumnIndex("premium2")));
						leadmodel.setZone(cr.getString(cr.getColumnIndex("zone")));
						leadmodel.setGender(cr.getString(cr.getColumnIndex("gender")));
						leadmodel.setReferencemobileno(cr.getString(cr.getColumnIndex("referencemobileno")));
						// Flag columns may hold either "1" or "true" (any case) for true. Any
						// other non-null text gives false. A NULL column leaves the model's flag
						// at its default rather than setting false.
						if(cr.getString(cr.getColumnIndex("isjointvisit")) != null){
							if (cr.getString(cr.getColumnIndex("isjointvisit")).equals("1")) {
								leadmodel.setIsjointvisit(true);
							} else if (cr.getString(cr.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
								leadmodel.setIsjointvisit(true);
							} else {
								leadmodel.setIsjointvisit(false);
							}
						}
						leadmodel.setEmpcode(cr.getString(cr.getColumnIndex("empcode")));
						leadmodel.setEmpname(cr.getString(cr.getColumnIndex("empname")));
						leadmodel.setEmptype(cr.getString(cr.getColumnIndex("emptype")));
						leadmodel.setLaname(cr.getString(cr.getColumnIndex("laname")));
						leadmodel.setLadob(cr.getString(cr.getColumnIndex("ladob")));
						leadmodel.setLaid(cr.getString(cr.getColumnIndex("laid")));
						leadmodel.setLasalutation(cr.getString(cr.getColumnIndex("lasalutation")));
						leadmodel.setLandlineno(cr.getString(cr.getColumnIndex("landlineno")));
						leadmodel.setNomineename(cr.getString(cr.getColumnIndex("nomineename")));
						leadmodel.setNomineedob(cr.getString(cr.getColumnIndex("nomineedob")));
						leadmodel.setNomineecontactno(cr.getString(cr.getColumnIndex("nomineecontactno")));
						leadmodel.setAlternateemail(cr.getString(cr.getColumnIndex("alternateemail")));
						leadmodel.setPolicyno(cr.getString(cr.getColumnIndex("policyno")));
						leadmodel.setPolicystatus(cr.getString(cr.getColumnIndex("policystatus")));
						leadmodel.setRiskcommdate(cr.getString(cr.getColumnIndex("riskcommdate")));
						leadmodel.setFrequency(cr.getString(cr.getColumnIndex("frequency")));
						leadmodel.setPaidtodate(cr.getString(cr.getColumnIndex("paidtodate")));
						leadmodel.setPptlastdate(cr.getString(cr.getColumnIndex("pptlastdate")));
						leadmodel.setMaturitydate(cr.getString(cr.getColumnIndex("maturitydate")));
						leadmodel.setLapseddate(cr.getString(cr.getColumnIndex("lapseddate")));
						leadmodel.setCrmleadid(cr.getString(cr.getColumnIndex("crmleadid")));
						// These numeric columns are read with getInt, so they are taken as 32-bit
						// ints.
						leadmodel.setSumassured(cr.getInt(cr.getColumnIndex("sumassured")));
						leadmodel.setInstalmentpremium(cr.getInt(cr.getColumnIndex("instalmentpremium")));
						leadmodel.setTotalreceivedpremium(cr.getInt(cr.getColumnIndex("totalreceivedpremium")));
						leadmodel.setFundvalue(cr.getInt(cr.getColumnIndex("fundvalue")));
						leadmodel.setPpt(cr.getInt(cr.getColumnIndex("ppt")));
						leadmodel.setPt(cr.getInt(cr.getColumnIndex("pt")));
						leadmodel.setMaturityvalue(cr.getInt(cr.getColumnIndex("maturityvalue")));
						leadmodel.setReferencetype(cr.getString(cr.getColumnIndex("referencetype")));
						leadmodel.setReferenceleadcode(cr.getString(cr.getColumnIndex("referenceleadcode")));
						// "leadtype" and "lead_type" are two separate columns. The first feeds
						// setLeadtype and the second feeds setType below.
						leadmodel.setLeadtype(cr.getString(cr.getColumnIndex("leadtype")));
						leadmodel.setAnnualincome(cr.getString(cr.getColumnIndex("annualincome")));
						if(cr.getString(cr.getColumnIndex("whatsappno")) != null){
							if (cr.getString(cr.getColumnIndex("whatsappno")).equals("1")) {
								leadmodel.setWhatsappno(true);
							} else if (cr.getString(cr.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
								leadmodel.setWhatsappno(true);
							} else {
								leadmodel.setWhatsappno(false);
							}
						}
						leadmodel.setIsnri(cr.getString(cr.getColumnIndex("isnri")));
						leadmodel.setCountryname(cr.getString(cr.getColumnIndex("countryname")));
						leadmodel.setCountrycode(cr.getString(cr.getColumnIndex("countrycode")));
						leadmodel.setContactno(cr.getString(cr.getColumnIndex("contactno")));
						leadmodel.setCampaigndate(cr.getString(cr.getColumnIndex("campaigndate")));
						// Column names do not always match the setter names. Examples are
						// "alternative_contactno", "emailid", "source_of_lead", "other" and
						// "zcc_support_requried". Keep them spelled exactly as in the table
						// schema.
						leadmodel.setAlternatecontactno(cr.getString(cr.getColumnIndex("alternative_contactno")));
						leadmodel.setEmail(cr.getString(cr.getColumnIndex("emailid")));
						leadmodel.setAge(cr.getInt(cr.getColumnIndex("age")));
						// Same rule as the other flags: "1" or "true" maps to true, other text
						// maps to false, and NULL keeps the default.
						if(cr.getString(cr.getColumnIndex("existing_sublife_customer")) != null){
							if (cr.getString(cr.getColumnIndex("existing_sublife_customer")).equals("1")) {
								leadmodel.setIsexistingcustomer(true);
							} else if (cr.getString(cr.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
								leadmodel.setIsexistingcustomer(true);
							} else {
								leadmodel.setIsexistingcustomer(false);
							}}

						if(cr.getString(cr.getColumnIndex("ispremium_paid")) != null){
							if (cr.getString(cr.getColumnIndex("ispremium_paid")).equals("1")) {
								leadmodel.setIspremiumpaid(true);
							} else if (cr.getString(cr.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
								leadmodel.setIspremiumpaid(true);
							} else {
								leadmodel.setIspremiumpaid(false);
							}}
						leadmodel.setProductname(cr.getString(cr.getColumnIndex("product_name")));
						leadmodel.setAddress(cr.getString(cr.getColumnIndex("address")));
						leadmodel.setPincode(cr.getString(cr.getColumnIndex("pincode")));
						leadmodel.setCity(cr.getString(cr.getColumnIndex("city")));
						leadmodel.setOccupation(cr.getString(cr.getColumnIndex("occupation")));
						leadmodel.setLeadsource(cr.getString(cr.getColumnIndex("source_of_lead")));
						leadmodel.setOtherleadsource(cr.getString(cr.getColumnIndex("other")));
						leadmodel.setBank(cr.getString(cr.getColumnIndex("bank")));
						leadmodel.setBankbranchcode(cr.getString(cr.getColumnIndex("branch_code")));
						leadmodel.setFamilymemberscount(cr.getInt(cr.getColumnIndex("no_of_family_members")));
						leadmodel.setBankbranchname(cr.getString(cr.getColumnIndex("branch_name")));
						if(cr.getString(cr.getColumnIndex("zcc_support_requried")) != null){
							if (cr.getString(cr.getColumnIndex("zcc_support_requried")).equals("1")) {
								leadmodel.setZccsupportrequired(true);
							} else if (cr.getString(cr.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
								leadmodel.setZccsupportrequired(true);
							} else {
								leadmodel.setZccsupportrequired(false);
							}}
						leadmodel.setPreferredlanguage(cr.getString(cr.getColumnIndex("preferred_language")));
						// preferred_date is stored as text and parsed only when non-empty.
						// Non-numeric text throws NumberFormatException out of this method; the
						// cursor is still closed in the finally block.
						if(Utils.isNotNullAndNotEmpty(cr.getString(cr.getColumnIndex("preferred_date"))))
							leadmodel.setPreferreddatetime(Integer.parseInt(cr.getString(cr.getColumnIndex("preferred_date"))));
						leadmodel.setStatus(cr.getString(cr.getColumnIndex("status")));
						leadmodel.setSubstatus(cr.getString(cr.getColumnIndex("sub_status")));
						leadmodel.setExpectedpremium(cr.getString(cr.getColumnIndex("premium_expected")));
						leadmodel.setPremiumpaid(cr.getInt(cr.getColumnIndex("premium_paid")));
						leadmodel.setFirstappointmentdate(cr.getInt(cr.getColumnIndex("first_appointment_date")));
						leadmodel.setNextfollowupdate(cr.getInt(cr.getColumnIndex("next_followup_date")));
						leadmodel.setConversionpropensity(cr.getString(cr.getColumnIndex("conversion_propensity")));
						leadmodel.setVisitingdatetime((cr.getInt(cr.getColumnIndex("visiting_date"))));
						leadmodel.setProposalnumber(cr.getString(cr.getColumnIndex("proposal_number")));
						leadmodel.setLeadcreatedon(cr.getInt(cr.getColumnIndex("lead_created_date")));
						leadmodel.setCreatedby(cr.getString(cr.getColumnIndex("createdby")));
						leadmodel.setModifiedby(cr.getString(cr.getColumnIndex("modifiedby")));
						leadmodel.setCreatedon(cr.getInt(cr.getColumnIndex("createdon")));
						leadmodel.setModifiedon(cr.getInt(cr.getColumnIndex("modifiedon")));
						if(cr.getString(cr.getColumnIndex("ismarried")) != null){
							if (cr.getString(cr.getColumnIndex("ismarried")).equals("1")) {
								leadmodel.setIsmarried(true);
							} else if (cr.getString(cr.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
								leadmodel.setIsmarried(true);
							} else {
								leadmodel.setIsmarried(false);
							}}
						leadmodel.setIncomeband(cr.getString(cr.getColumnIndex("income_band")));
						leadmodel.setType(cr.getString(cr.getColumnIndex("lead_type")));
						leadmodel.setRemarks(cr.getString(cr.getColumnIndex("remarks")));
						if(cr.getString(cr.getColumnIndex("customer_call_connected")) != null){
							if (cr.getString(cr.getColumnIndex("customer_call_connected")).equals("1")) {
								leadmodel.setIscustomercallconnected(true);
							} else if (cr.getString(cr.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
								leadmodel.setIscustomercallconnected(true);
							} else {
								leadmodel.setIscustomercallconnected(false);
							}}
						leadmodel.setEducation(cr.getString(cr.getColumnIndex("education")));
						leadmodel.setFinancialplanningfor(cr.getString(cr.getColumnIndex("financial_planning_done_for")));
						leadmodel.setTentaiveinvestmentyears(cr.getInt(cr.getColumnIndex("tentative_investment_years")));
						leadmodel.setFinancialplanningfuturefor(cr.getString(cr.getColumnIndex("financial_planning_in_future_for")));
						leadmodel.setTentativeamount(cr.getInt(cr.getColumnIndex("tentative_amount")));
						leadmodel.setLeadcode(cr.getString(cr.getColumnIndex("leadcode")));
						leadmodel.setLeadstage(cr.getString(cr.getColumnIndex("lead_stage")));
						leadmodel.setProduct1(cr.getString(cr.getColumnIndex("product_one")));
						leadmodel.setProduct2(cr.getString(cr.getColumnIndex("product_two")));
						leadmodel.setActualpremiumpaid(cr.getInt(cr.getColumnIndex("actual_premium")));
						leadmodel.setLeadmobileid(cr.getString(cr.getColumnIndex("leadmobileid")));
						leadmodel.setLeadmobilecounter(cr.getInt(cr.getColumnIndex("leadmobilecounter")));
						leadmodel.setNetwork_status(cr.getString(cr.getColumnIndex("network_status")));
						leadmodel.setWarning_message(cr.getString(cr.getColumnIndex("warning_message")));
						leadmodel.setStatus_code(cr.getInt(cr.getColumnIndex("status_code")));
					} while (cr.moveToNext());
				}
			} finally {
				// cr stays null if rawQuery itself threw, so the null check avoids masking that
				// exception.
				if(cr != null) {
					cr.close();
				}
			}
		}

		// Never null. Callers get an empty model both when the table is missing and when no row
		// matches, so they must check a field such as the lead id to tell them apart.
		return leadmodel;
	}

}
