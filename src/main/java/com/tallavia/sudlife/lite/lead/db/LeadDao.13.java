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
 * Reads lead rows from the local SQLite "lead" table and maps each row onto a LeadModel.
 */
public class LeadDao {

	private Context applicationContext;

	/**
	 * Returns every lead row for the given user, one LeadModel per row, ordered by lead_stage
	 * ignoring case. Returns an empty list when the table is absent or nothing matches.
	 */
	public List<LeadModel> getLeadListforDisposition(String userid) {

		SQLiteDatabase db = DBHelper.getInstance(applicationContext)
				.getReadableDatabase();

		List<LeadModel> activityModels = new ArrayList<LeadModel>();

		String leadtable = "lead";
		// Without a lead table the query would throw, so an empty list is returned instead.
		// Callers always get a list, never null.
		if (!isTableExists(db, leadtable)) {
			return activityModels;
		}

		Cursor cursor = null;
		try {
			// The user id is bound as an argument rather than concatenated into the SQL. Only rows
			// whose userid equals it exactly are returned, and a null userid makes the bind throw
			// instead of matching NULL rows.
			cursor = db.rawQuery("SELECT * FROM lead"
					+ " WHERE userid = ? " + " ORDER BY lead_stage COLLATE NOCASE",
					new String[] { userid });
			// moveToFirst is false for an empty result, in which case the loop is skipped and the
			// empty list is returned.
			if (cursor.moveToFirst()) {
				do {
					// A fresh model per row keeps values from the previous row from leaking into
					// fields whose setters are skipped, such as flags on NULL columns.
					LeadModel activityModel = new LeadModel();

					// Every column named in this loop must exist in the lead table. A missing name
					// makes getColumnIndex return -1, and the read on that index throws.
					activityModel.setId(cursor.getInt(cursor
							.getColumnIndex("_id")));
					activityModel.setUserid(cursor.getString(cursor
							.getColumnIndex("userid")));
					activityModel.setGroupid(cursor.getString(cursor
							.getColumnIndex("groupid")));
					activityModel.setLeadid(cursor.getString(cursor
							.getColumnIndex("leadid")));
					activityModel.setFirstname(cursor.getString(cursor
							.getColumnIndex("firstname")));
					activityModel.setDob(cursor.getString(cursor
							.getColumnIndex("dob")));
					activityModel
							.setProductname1(cursor.getString(cursor
									.getColumnIndex("productname1")));
					activityModel
							.setProductname2(cursor.getString(cursor
									.getColumnIndex("productname2")));
					activityModel
							.setPremium1(cursor.getString(cursor
									.getColumnIndex("premium1")));
					activityModel
							.setPremium2(cursor.getString(cursor
									.getColumnIndex("premium2")));
					activityModel.setZone(cursor.getString(cursor
							.getColumnIndex("zone")));
					activityModel
							.setGender(cursor.getString(cursor
									.getColumnIndex("gender")));
					activityModel
							.setReferencemobileno(cursor.getString(cursor
									.getColumnIndex("referencemobileno")));

					// Flag columns are stored as text, and either "1" or "true" in any case reads
					// as true. Any other non-null text, such as "0", "" or "yes", reads as false.
					// A NULL column skips the setter, so the flag keeps the value a new LeadModel
					// starts with.
					if (cursor.getString(cursor
							.getColumnIndex("isjointvisit")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equals("1")) {
							activityModel.setIsjointvisit(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsjointvisit(true);
						} else {
							activityModel.setIsjointvisit(false);
						}
					}
					activityModel
							.setEmpcode(cursor.getString(cursor
									.getColumnIndex("empcode")));
					activityModel
							.setEmpname(cursor.getString(cursor
									.getColumnIndex("empname")));
					activityModel
							.setEmptype(cursor.getString(cursor
									.getColumnIndex("emptype")));
					activityModel
							.setLaname(cursor.getString(cursor
									.getColumnIndex("laname")));
					activityModel
							.setLadob(cursor.getString(cursor
									.getColumnIndex("ladob")));
					activityModel
							.setLaid(cursor.getString(cursor
									.getColumnIndex("laid")));
					activityModel
							.setLasalutation(cursor.getString(cursor
									.getColumnIndex("lasalutation")));
					activityModel
							.setLandlineno(cursor.getString(cursor
									.getColumnIndex("landlineno")));
					activityModel
							.setNomineename(cursor.getString(cursor
									.getColumnIndex("nomineename")));
					activityModel
							.setNomineedob(cursor.getString(cursor
									.getColumnIndex("nomineedob")));
					activityModel
							.setNomineecontactno(cursor.getString(cursor
									.getColumnIndex("nomineecontactno")));
					activityModel
							.setAlternateemail(cursor.getString(cursor
									.getColumnIndex("alternateemail")));
					activityModel
							.setPolicyno(cursor.getString(cursor
									.getColumnIndex("policyno")));
					activityModel
							.setPolicystatus(cursor.getString(cursor
									.getColumnIndex("policystatus")));
					activityModel
							.setRiskcommdate(cursor.getString(cursor
									.getColumnIndex("riskcommdate")));
					activityModel
							.setFrequency(cursor.getString(cursor
									.getColumnIndex("frequency")));
					activityModel
							.setPaidtodate(cursor.getString(cursor
									.getColumnIndex("paidtodate")));
					activityModel
							.setPptlastdate(cursor.getString(cursor
									.getColumnIndex("pptlastdate")));
					activityModel
							.setMaturitydate(cursor.getString(cursor
									.getColumnIndex("maturitydate")));
					activityModel
							.setLapseddate(cursor.getString(cursor
									.getColumnIndex("lapseddate")));
					activityModel
							.setCrmleadid(cursor.getString(cursor
									.getColumnIndex("crmleadid")));
					// getInt on a NULL column gives 0, and non-numeric text also reads as 0. A
					// stored integer wider than 32 bits keeps only its low bits, so 3000000000
					// reads as -1294967296.
					activityModel
							.setSumassured(cursor.getInt(cursor
									.getColumnIndex("sumassured")));
					activityModel
							.setInstalmentpremium(cursor.getInt(cursor
									.getColumnIndex("instalmentpremium")));
					activityModel
							.setTotalreceivedpremium(cursor.getInt(cursor
									.getColumnIndex("totalreceivedpremium")));
					activityModel
							.setFundvalue(cursor.getInt(cursor
									.getColumnIndex("fundvalue")));
					activityModel.setPpt(cursor.getInt(cursor
							.getColumnIndex("ppt")));
					activityModel.setPt(cursor.getInt(cursor
							.getColumnIndex("pt")));
					activityModel
							.setMaturityvalue(cursor.getInt(cursor
									.getColumnIndex("maturityvalue")));
					activityModel
							.setReferencetype(cursor.getString(cursor
									.getColumnIndex("referencetype")));
					activityModel
							.setReferenceleadcode(cursor.getString(cursor
									.getColumnIndex("referenceleadcode")));
					// "leadtype" and "lead_type" (read further down into setType) are two separate
					// columns feeding two different fields, so renaming one must not touch the
					// other.
					activityModel
							.setLeadtype(cursor.getString(cursor
									.getColumnIndex("leadtype")));
					activityModel
							.setAnnualincome(cursor.getString(cursor
									.getColumnIndex("annualincome")));
					// Decoded with the same rule as the other flags: "1" or "true" in any case
					// gives true, other text gives false, and NULL leaves the default.
					if (cursor.getString(cursor
							.getColumnIndex("whatsappno")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equals("1")) {
							activityModel.setWhatsappno(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equalsIgnoreCase("true")) {
							activityModel.setWhatsappno(true);
						} else {
							activityModel.setWhatsappno(false);
						}
					}

					activityModel
							.setCampaigndate(cursor.getString(cursor
									.getColumnIndex("campaigndate")));
					activityModel
							.setLastname(cursor.getString(cursor
									.getColumnIndex("lastname")));
					activityModel
							.setDob(cursor.getString(cursor
									.getColumnIndex("dob")));
					activityModel
							.setProductname1(cursor.getString(cursor
									.getColumnIndex("productname1")));
					activityModel
							.setProductname2(cursor.getString(cursor
									.getColumnIndex("productname2")));
					activityModel
							.setPremium1(cursor.getString(cursor
									.getColumnIndex("premium1")));
					activityModel
							.setPremium2(cursor.getString(cursor
									.getColumnIndex("premium2")));
					activityModel.setZone(cursor.getString(cursor
							.getColumnIndex("zone")));
					activityModel
							.setGender(cursor.getString(cursor
									.getColumnIndex("gender")));
					activityModel
							.setReferencemobileno(cursor.getString(cursor
									.getColumnIndex("referencemobileno")));
					if (cursor.getString(cursor
							.getColumnIndex("isjointvisit")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equals("1")) {
							activityModel.setIsjointvisit(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsjointvisit(true);
						} else {
							activityModel.setIsjointvisit(false);
						}
					}
					if (cursor.getString(cursor
							.getColumnIndex("whatsappno")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equals("1")) {
							activityModel.setWhatsappno(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equalsIgnoreCase("true")) {
							activityModel.setWhatsappno(true);
						} else {
							activityModel.setWhatsappno(false);
						}
					}
					activityModel
							.setIsnri(cursor.getString(cursor
									.getColumnIndex("isnri")));
					activityModel
							.setCountryname(cursor.getString(cursor
									.getColumnIndex("countryname")));
					activityModel
							.setCountrycode(cursor.getString(cursor
									.getColumnIndex("countrycode")));
					activityModel
							.setContactno(cursor.getString(cursor
									.getColumnIndex("contactno")));
					activityModel
							.setAlternatecontactno(cursor.getString(cursor
									.getColumnIndex("alternative_contactno")));
					activityModel
							.setEmail(cursor.getString(cursor
									.getColumnIndex("emailid")));
					activityModel
							.setAge(cursor.getInt(cursor
									.getColumnIndex("age")));
					if (cursor
							.getString(cursor
									.getColumnIndex("existing_sublife_customer")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("existing_sublife_customer"))
								.equals("1")) {
							activityModel.setIsexistingcustomer(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("existing_sublife_customer"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsexistingcustomer(true);
						} else {
							activityModel.setIsexistingcustomer(false);
						}
					}
					if (cursor.getString(cursor
							.getColumnIndex("ispremium_paid")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("ispremium_paid"))
								.equals("1")) {
							activityModel.setIspremiumpaid(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("ispremium_paid"))
								.equalsIgnoreCase("true")) {
							activityModel.setIspremiumpaid(true);
						} else {
							activityModel.setIspremiumpaid(false);
						}
					}
					activityModel
							.setProductname(cursor.getString(cursor
									.getColumnIndex("product_name")));
					activityModel
							.setAddress(cursor.getString(cursor
									.getColumnIndex("address")));
					activityModel
							.setPincode(cursor.getString(cursor
									.getColumnIndex("pincode")));
					activityModel
							.setCity(cursor.getString(cursor
									.getColumnIndex("city")));
					activityModel
							.setOccupation(cursor.getString(cursor
									.getColumnIndex("occupation")));
					activityModel
							.setLeadsource(cursor.getString(cursor
									.getColumnIndex("source_of_lead")));
					activityModel
							.setOtherleadsource(cursor.getString(cursor
									.getColumnIndex("other")));
					activityModel
							.setBank(cursor.getString(cursor
									.getColumnIndex("bank")));
					activityModel
							.setBankbranchcode(cursor.getString(cursor
									.getColumnIndex("branch_code")));
					activityModel
							.setFamilymemberscount(cursor.getInt(cursor
									.getColumnIndex("no_of_family_members")));
					activityModel
							.setBankbranchname(cursor.getString(cursor
									.getColumnIndex("branch_name")));
					if (cursor
							.getString(cursor
									.getColumnIndex("zcc_support_requried")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("zcc_support_requried"))
								.equals("1")) {
							activityModel.setZccsupportrequired(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("zcc_support_requried"))
								.equalsIgnoreCase("true")) {
							activityModel.setZccsupportrequired(true);
						} else {
							activityModel.setZccsupportrequired(false);
						}
					}
					activityModel
							.setPreferredlanguage(cursor.getString(cursor
									.getColumnIndex("preferred_language")));
					// Only a non-empty preferred_date is parsed. A value such as "42" sets 42, but
					// non-numeric text or a number beyond int range makes parseInt throw, which
					// abandons the whole list; the finally block still closes the cursor.
					if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor
							.getColumnIndex("preferred_date")))) {
						activityModel
								.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor
										.getColumnIndex("preferred_date"))));
					}
					activityModel.setStatus(cursor.getString(cursor
							.getColumnIndex("status")));
					activityModel
							.setSubstatus(cursor.getString(cursor
									.getColumnIndex("sub_status")));
					activityModel
							.setExpectedpremium(cursor.getString(cursor
									.getColumnIndex("premium_expected")));
					activityModel
							.setPremiumpaid(cursor.getInt(cursor
									.getColumnIndex("premium_paid")));
					activityModel
							.setFirstappointmentdate(cursor.getInt(cursor
									.getColumnIndex("first_appointment_date")));
					activityModel
							.setNextfollowupdate(cursor.getInt(cursor
									.getColumnIndex("next_followup_date")));
					activityModel
							.setConversionpropensity(cursor.getString(cursor
									.getColumnIndex("conversion_propensity")));
					activityModel
							.setVisitingdatetime(cursor.getInt(cursor
									.getColumnIndex("visiting_date")));
					activityModel
							.setProposalnumber(cursor.getString(cursor
									.getColumnIndex("proposal_number")));
					// Date-like columns read through getInt are held as integers in the model,
					// with NULL becoming 0 and wider values truncated as described above.
					activityModel
							.setLeadcreatedon(cursor.getInt(cursor
									.getColumnIndex("lead_created_date")));
					activityModel
							.setCreatedby(cursor.getString(cursor
									.getColumnIndex("createdby")));
					activityModel
							.setModifiedby(cursor.getString(cursor
									.getColumnIndex("modifiedby")));
					activityModel
							.setCreatedon(cursor.getInt(cursor
									.getColumnIndex("createdon")));
					activityModel
							.setModifiedon(cursor.getInt(cursor
									.getColumnIndex("modifiedon")));

					if (cursor.getString(cursor
							.getColumnIndex("ismarried")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("ismarried"))
								.equals("1")) {
							activityModel.setIsmarried(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("ismarried"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsmarried(true);
						} else {
							activityModel.setIsmarried(false);
						}
					}

					activityModel
							.setIncomeband(cursor.getString(cursor
									.getColumnIndex("income_band")));
					activityModel
							.setType(cursor.getString(cursor
									.getColumnIndex("lead_type")));
					activityModel
							.setRemarks(cursor.getString(cursor
									.getColumnIndex("remarks")));

					if (cursor.getString(cursor
							.getColumnIndex("customer_call_connected")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("customer_call_connected"))
								.equals("1")) {
							activityModel.setIscustomercallconnected(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("customer_call_connected"))
								.equalsIgnoreCase("true")) {
							activityModel.setIscustomercallconnected(true);
						} else {
							activityModel.setIscustomercallconnected(false);
						}
					}

					activityModel
							.setEducation(cursor.getString(cursor
									.getColumnIndex("education")));
					activityModel
							.setFinancialplanningfor(cursor.getString(cursor
									.getColumnIndex("financial_planning_done_for")));
					activityModel
							.setTentaiveinvestmentyears(cursor.getInt(cursor
									.getColumnIndex("tentative_investment_years")));
					activityModel
							.setFinancialplanningfuturefor(cursor.getString(cursor
									.getColumnIndex("financial_planning_in_future_for")));
					activityModel
							.setTentativeamount(cursor.getInt(cursor
									.getColumnIndex("tentative_amount")));
					activityModel
							.setLeadcode(cursor.getString(cursor
									.getColumnIndex("leadcode")));
					activityModel
							.setLeadstage(cursor.getString(cursor
									.getColumnIndex("lead_stage")));
					activityModel
							.setProduct1(cursor.getString(cursor
									.getColumnIndex("product_one")));
					activityModel
							.setProduct2(cursor.getString(cursor
									.getColumnIndex("product_two")));
					activityModel
							.setActualpremiumpaid(cursor.getInt(cursor
									.getColumnIndex("actual_premium")));
					activityModel
							.setLeadmobileid(cursor.getString(cursor
									.getColumnIndex("leadmobileid")));
					// leadmobilecounter is read as an int like the other counters, so NULL gives
					// 0.
					activityModel
							.setLeadmobilecounter(cursor.getInt(cursor
									.getColumnIndex("leadmobilecounter")));
					activityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
					activityModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
					activityModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
					activityModels.add(activityModel);
				} while (cursor.moveToNext());
			}
		} finally {
			// The cursor is closed on both normal return and exception, so a bad row cannot leak
			// it. The database object itself is left open.
			if (cursor != null) {
				cursor.close();
			}
		}
		return activityModels;
	}

}
