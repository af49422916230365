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
 * Maps rows of the local SQLite lead table onto LeadModel objects.
 */
public class LeadDao {

	private Context applicationContext;

	// Reads the leads of a user at the given lead stage and maps each row onto a LeadModel.
	public List<LeadModel> getLeadsListonLeadStage(String userid, String leadstage) {
		SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
		// The caller always gets a list, never null. It is empty when there is no table or no
		// matching row.
		List<LeadModel> leadModels = new ArrayList<LeadModel>();
		Cursor cursor = null;

		// If the lead table is absent, this returns the empty list without querying, since a query
		// against a missing table would throw.
		if (!isTableExists(database, "lead"))
			return leadModels;


		try {
			// The bind array must hold exactly one value per "?", in the order the placeholders
			// appear. Adding or removing a placeholder means changing this array too.
			cursor = database.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ?  ORDER BY source_of_lead = ?",
					new String[] { userid, leadstage, ""+ " COLLATE NOCASE " });
			// moveToFirst is false for an empty result, so the loop body never runs and the empty
			// list is returned.
			if (cursor.moveToFirst()) {
				do {
					LeadModel leadModel = new LeadModel();

					// getColumnIndex returns -1 for a name that is not in the result, and the
					// getters reject -1. Every literal here must therefore match a column of the
					// lead table exactly, including spellings such as "zcc_support_requried".
					leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
					leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
					leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
					leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
					leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
					leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
					leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
					leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
					leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
					leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
					leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
					leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
					leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
					// Flag columns hold text. "1", or "true" in any letter case, gives true. Any
					// other non-null value gives false. A NULL value skips the setter, so the
					// model keeps its own default. Every flag below follows the same rule.
					if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
						if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else
							leadModel.setIsjointvisit(Boolean.parseBoolean("false"));
					}

					leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
					leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
					leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));

					//LA details

					leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
					leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
					leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
					leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
					leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));

					// Nominee Details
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

					// Numeric columns are read with getInt, so a NULL value becomes 0 here, not a
					// missing value.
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
						if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else
							leadModel.setWhatsappno(Boolean.parseBoolean("false"));
					}
					leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));

					//Lead details

					leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
					leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
					leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
					leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
					leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
					leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
					leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
					leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
					leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
					if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
						if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else
							leadModel.setIsjointvisit(Boolean.parseBoolean("false"));
					}
					leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
					if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
						if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else
							leadModel.setWhatsappno(Boolean.parseBoolean("false"));
					}
					leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
					leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
					leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
					leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
					// Column names and setter names do not always line up. alternative_contactno
					// feeds the alternate contact number and emailid feeds the email. When
					// renaming a column, change the string literal and leave the setter as it is.
					leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
					leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
					leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
					if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
						if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
							leadModel.setIsexistingcustomer(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
							leadModel.setIsexistingcustomer(Boolean.parseBoolean("true"));
						else
							leadModel.setIsexistingcustomer(Boolean.parseBoolean("false"));
					}
					if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
						if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
							leadModel.setIspremiumpaid(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
							leadModel.setIspremiumpaid(Boolean.parseBoolean("true"));
						else
							leadModel.setIspremiumpaid(Boolean.parseBoolean("false"));
					}
					leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
					leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
					leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
					leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
					leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
					// source_of_lead fills the lead source, and the column named "other" fills the
					// other lead source.
					leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
					leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
					leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
					leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
					leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
					leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
					if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
						if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
							leadModel.setZccsupportrequired(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
							leadModel.setZccsupportrequired(Boolean.parseBoolean("true"));
						else
							leadModel.setZccsupportrequired(Boolean.parseBoolean("false"));
					}
					leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
					// The text is parsed only when non-empty, but Integer.parseInt still throws
					// NumberFormatException on non-digits or on anything past the int range, such
					// as "2147483648". That exception leaves this method, with the cursor closed
					// by the finally block.
					if(Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))){
						leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
					}
					leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
					leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
					leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
					// The appointment, follow-up, visit and creation dates are stored as numbers
					// and read as int. Their format is whatever the writer stored.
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
					if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
						if(cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
							leadModel.setIsmarried(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
							leadModel.setIsmarried(Boolean.parseBoolean("true"));
						else
							leadModel.setIsmarried(Boolean.parseBoolean("false"));
					}
					leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
					// lead_type and leadtype are separate columns. lead_type goes to setType,
					// while leadtype goes to setLeadtype.
					leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
					leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
					if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
						if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
							leadModel.setIscustomercallconnected(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true"))
							leadModel.setIscustomercallconnected(Boolean.parseBoolean("true"));
						else
							leadModel.setIscustomercallconnected(Boolean.parseBoolean("false"));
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


					// One model is added per row, in the order the cursor returns them.
					leadModels.add(leadModel);

				} while (cursor.moveToNext());
			}
		} finally {
			// The finally block closes the cursor even when a read or a parse throws. The null
			// check covers rawQuery failing before cursor was assigned.
			if (cursor != null)
				cursor.close();
		}

		return leadModels;
	}

}
