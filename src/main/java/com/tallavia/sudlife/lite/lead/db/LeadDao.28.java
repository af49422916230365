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
 * Reads lead rows from the local SQLite lead table and turns each row into a LeadModel.
 */
public class LeadDao {
	

	private Context applicationContext;
	
	//get the user's leads in a stage whose contact number contains the search input
	public List<LeadModel> getLeadListSearchbyContactno(String userid,String tagetstatus,String leadstage){
	  	
		// A fresh LeadModel is built for every row, so entries in the result never share state.
		LeadModel lead;
		// Only the cursor is closed here. The database handle comes from the shared DBHelper
		// instance and is left open.
		SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
		List<LeadModel> records = new ArrayList<LeadModel>();
		// If the lead table does not exist yet, the method returns an empty list instead of
		// failing on the query.
		if (isTableExists(db, "lead")){
		      Cursor cursor = null;
		      try {
		    	  // The third argument, whatever its name, is the contact-number search text. It
		    	  // is wrapped in % so it matches anywhere in contactno, and any % or _ typed into
		    	  // it also acts as a wildcard. Rows whose contactno is NULL never match. Results
		    	  // come back oldest lead_created_date first.
		    	  cursor = db.rawQuery("select * from lead where userid=? and lead_stage=? and contactno like ?  order by lead_created_date ASC ", new String[]{userid,leadstage,"%"+tagetstatus+"%"});
		            // moveToFirst returns false when no row matches, which leaves the list empty
		            // rather than null.
		            if (cursor.moveToFirst()) {
		                do {
		                   lead=new LeadModel();
		                   // Every name passed to getColumnIndex must exist in the lead table. A
		                   // missing name gives -1, and the getter then throws. Column names do
		                   // not always match setter names, such as alternative_contactno, emailid
		                   // and source_of_lead.
		                   lead.setId(cursor.getInt(cursor.getColumnIndex("_id")));
		                   lead.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
		                   lead.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
		                   lead.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
		                   lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
		                   lead.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
		                   lead.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
		                   lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
		                   lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
		                   lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
		                   lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
		                   lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
		                   lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
		                   lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
		                   lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
		                   // Boolean flags may be stored as "1" or as "true" in any case, and both
		                   // map to true. Any other text maps to false. A NULL column skips the
		                   // setter, so the model keeps its default. The same rule repeats for
		                   // every flag below.
		                   if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
							   if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
								   lead.setIsjointvisit(true);
		    	               }else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
		    	            	   lead.setIsjointvisit(true);
		    	               }else{
		    	                   lead.setIsjointvisit(false);
		    	               }
		                   }
		                   lead.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
	                      lead.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
	                      lead.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
	                      lead.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
	                      lead.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
	                      lead.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
	                      lead.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
	                      lead.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
	                      lead.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
	                      lead.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
	                      lead.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
	                      lead.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
	                      lead.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
	                      lead.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
	                      lead.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
	                      
	                      lead.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
	                      lead.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
	                      lead.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
	                      lead.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
	                      
	                      lead.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
	                      lead.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
	                      // These numeric columns go through getInt, so a NULL value arrives as 0
	                      // and cannot be told apart from a real zero.
	                      lead.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
	                      lead.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
	                      lead.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
	                      lead.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
	                      lead.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
	                      lead.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
	                      lead.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
		                  
	                      lead.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
	                      lead.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
	                      lead.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
	                      lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
		            
		                   
		                   if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
							   if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
								   lead.setWhatsappno(true);
		    	               }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
		    	            	   lead.setWhatsappno(true);
		    	               }else{
		    	            	   lead.setWhatsappno(false);
		    	               }
		                   }
		                   lead.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
		                   lead.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
		                   lead.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
		                   lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
		                   lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
		                   lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
		                   lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
							if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
								if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
									lead.setIsexistingcustomer(true);
								} else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
									lead.setIsexistingcustomer(true);
								} else {
									lead.setIsexistingcustomer(false);
								}
							}
							if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
								if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
									lead.setIspremiumpaid(true);
								} else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
									lead.setIspremiumpaid(true);
								} else {
									lead.setIspremiumpaid(false);
								}
							}
							lead.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
							lead.setAddress(cursor.getString(cursor.getColumnIndex("address")));
							lead.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
							lead.setCity(cursor.getString(cursor.getColumnIndex("city")));
							lead.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
							lead.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
							lead.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
							lead.setBank(cursor.getString(cursor.getColumnIndex("bank")));
							lead.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
							lead.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
							lead.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
							if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
								if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
									lead.setZccsupportrequired(true);
								} else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
									lead.setZccsupportrequired(true);
								} else {
									lead.setZccsupportrequired(false);
								}
							}
							lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
							// preferred_date is kept as text but read back as an int. It is parsed
							// only when non-empty, and non-numeric text throws
							// NumberFormatException out of this method after the finally block
							// closes the cursor.
							if(Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))){
								// Only parsed when the text is present, so an empty preferred_date
								// leaves the model default untouched.
								lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
							}
							lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
							lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
							lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
							lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
							// A NULL or 0 first_appointment_date leaves the model's own default in
							// place, because SQLite's cursor reads NULL as 0 here.
							if(cursor.getInt(cursor.getColumnIndex("first_appointment_date"))!=0){
								lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
							}
							lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
							lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
							lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
							lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
							lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
							lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
							lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
							lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
							lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
							
							if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
								if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
									lead.setIsmarried(true);
								} else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
									lead.setIsmarried(true);
								} else {
									lead.setIsmarried(false);
								}
							}
							lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
							// lead_type feeds setType, while leadtype above feeds setLeadtype.
							// These are two separate columns.
							lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
							lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
							if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
								if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
									lead.setIscustomercallconnected(true);
								} else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
									lead.setIscustomercallconnected(true);
								} else {
									lead.setIscustomercallconnected(false);
								}
							}
							lead.setEducation(cursor.getString(cursor.getColumnIndex("education")));
							lead.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
							lead.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
							lead.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
							lead.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
							lead.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
							lead.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
							
							
							lead.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
							lead.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
							lead.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
							
							lead.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
							lead.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
							lead.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
							lead.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
							lead.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
		                   
		                   // Rows are appended in cursor order, so the list keeps the ascending
		                   // creation-date order from the query.
		                   records.add(lead);
		                } while (cursor.moveToNext());
		            }
		        } finally {
		            // The cursor stays null if rawQuery itself throws, so the close is guarded.
		            if (cursor != null) {
		                cursor.close();
		            }
		        }
			}
	  	
			return records;
 }
}
