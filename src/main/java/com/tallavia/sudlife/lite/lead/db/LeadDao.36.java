package com.tallavia.sudlife.lite.lead.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads renewal leads for one employee from the local renewalleads table and maps each row to a
 * RenewalLeadModel.
 */
public class LeadDao {

    private Context applicationContext;
	
	
    
	/**
	 * Get a list of Renewal lead which are list by some disposition 
	 */

	public List<RenewalLeadModel> getRenewalLeadsListonLeadStage(String username, String disposition) {
		List<RenewalLeadModel> rleadList = new ArrayList<RenewalLeadModel>();
		SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
		// If isdelete =1 means lead is deleted
		if (isTableExists(db, "renewalleads")) {
			 
			Cursor cur = null;
			try {
				cur = db
						.rawQuery(
								"SELECT * FROM renewalleads WHERE empcode = ? AND disposition = ?",
								new String[] { username, disposition });
				// moveToFirst is false for an empty result, so the loop body is skipped and an
				// empty list is returned.
				if (cur.moveToFirst()) {
					do {
						RenewalLeadModel rlead = new RenewalLeadModel();
						// Columns are looked up by name, so the column order of the SELECT *
						// result does not matter. Renaming a column in the table needs the
						// matching string changed in all three methods.
						rlead.setLid(cur.getInt(cur.getColumnIndex("_id")));
						rlead.setEmpcode(cur.getString(cur.getColumnIndex("empcode")));
						rlead.setEmpname(cur.getString(cur.getColumnIndex("empname")));
						rlead.setEmptype(cur.getString(cur.getColumnIndex("emptype")));
						rlead.setLaName(cur.getString(cur.getColumnIndex("laname")));
						rlead.setPolicyNumber(cur.getString(cur.getColumnIndex("policynumber")));
						rlead.setGender(cur.getString(cur.getColumnIndex("gender")));
						rlead.setDob(cur.getString(cur.getColumnIndex("dob")));
						rlead.setAge(cur.getString(cur.getColumnIndex("age")));
						rlead.setSudLocation(cur.getString(cur.getColumnIndex("sudlocation")));
						rlead.setZone(cur.getString(cur.getColumnIndex("zone")));
						rlead.setContractStatus(cur.getString(cur.getColumnIndex("contractstatus")));
						rlead.setPremiumStatus(cur.getString(cur.getColumnIndex("premiumstatus")));
						rlead.setFrequency(cur.getString(cur.getColumnIndex("frequency")));
						rlead.setEcsMandateStatus(cur.getString(cur.getColumnIndex("ecsmandatestatus")));
						rlead.setBankBranchName(cur.getString(cur.getColumnIndex("bankbranchname")));
						rlead.setBankName(cur.getString(cur.getColumnIndex("bankname")));
						rlead.setSumAssured(cur.getString(cur.getColumnIndex("sumassured")));
						// The policy and premium terms are read as ints, while the money and date
						// fields stay as strings exactly as stored.
						rlead.setPolicyTerm(cur.getInt(cur.getColumnIndex("policyterm")));
						rlead.setPremiumTerm(cur.getInt(cur.getColumnIndex("premiumterm")));
						rlead.setPolicyIssueDate(cur.getString(cur.getColumnIndex("policyissuedate")));
						rlead.setLastPremiumCollectionDate(cur.getString(cur.getColumnIndex("lastpremiumcollectiondate")));
						rlead.setPremiumCollectedTillDate(cur.getString(cur.getColumnIndex("premiumcollectedtilldate")));
						rlead.setPremiumDueDate(cur.getString(cur.getColumnIndex("premiumduedate")));
						rlead.setInstallmentPremium(cur.getString(cur.getColumnIndex("installmentpremium")));
						rlead.setOutstandingPremium(cur.getString(cur.getColumnIndex("outstandingpremium")));
						rlead.setProductName(cur.getString(cur.getColumnIndex("productname")));
						rlead.setProductCode(cur.getString(cur.getColumnIndex("productcode")));
						rlead.setContact1(cur.getString(cur.getColumnIndex("contact1")));
						rlead.setContact2(cur.getString(cur.getColumnIndex("contact2")));
						rlead.setContact3(cur.getString(cur.getColumnIndex("contact3")));
						rlead.setDisposition(cur.getString(cur.getColumnIndex("disposition")));
						rlead.setFollowupDate(cur.getString(cur.getColumnIndex("followupdate")));
						rlead.setFollowupTime(cur.getString(cur.getColumnIndex("followuptime")));
						rlead.setChequeNumber(cur.getString(cur.getColumnIndex("chequenumber")));
						rlead.setChequeDate(cur.getString(cur.getColumnIndex("chequedate")));
						rlead.setChequeAccountNumber(cur.getString(cur.getColumnIndex("chequeaccountnumber")));
						rlead.setChequeAmount(cur.getString(cur.getColumnIndex("chequeamount")));
						rlead.setChequeBankName(cur.getString(cur.getColumnIndex("chequebankname")));
						
						rlead.setCreatedby(cur.getString(cur.getColumnIndex("createdby")));
						// createdon and modifiedby are read as ints, so values outside the int
						// range would not survive this read.
						rlead.setCreatedon(cur.getInt(cur.getColumnIndex("createdon")));
						rlead.setModifiedby(cur.getInt(cur.getColumnIndex("modifiedby")));
						// A null isdeleted leaves the model's flag unset. Otherwise "1" or "true"
						// in any case marks the lead deleted, so "TRUE" gives true, and anything
						// else, such as "0" or "yes", gives false.
						if (cur.getString(cur.getColumnIndex("isdeleted")) != null) {
							if (
								cur.getString(cur.getColumnIndex("isdeleted")).equals("1")) {
								rlead.setIsdeleted(true);
							} else if (
								cur.getString(cur.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
								rlead.setIsdeleted(true);
							} else {
								rlead.setIsdeleted(false);
							}
						}				


						// network_status is copied as stored, with no conversion.
						rlead.setNetwork_status(cur.getString(cur.getColumnIndex("network_status")));
						rleadList.add(rlead);
						

					} while (cur.moveToNext());
				}
			}

			finally {
				// The cursor is closed in finally so that an exception during row mapping still
				// releases it. It stays null only if rawQuery itself threw.
				if (cur != null) {
					cur.close();
				}
			}

		}
		return rleadList;
	}

	/**
	 * Get a list of Leads name like % % or add more param
	 */
	public List<RenewalLeadModel> getRenewalLeadListSearchbyName(String LoginusernameLead,String searchstt ,
			String lstage) {
		SQLiteDatabase db = DBHelper.getInstance(applicationContext)
				.getReadableDatabase();
		List<RenewalLeadModel> rlList = new ArrayList<RenewalLeadModel>();
		if (isTableExists(db, "lead")) {
			// The text is wrapped in wildcards for a contains-match. "%" or "_" typed by the user
			// are not escaped, so they also act as wildcards. An empty search gives "%%", which
			// matches every non-null laname, and a null search becomes the literal "%null%".
			String searchpCode1 = "%"+searchstt+"%";
			
			Cursor cur = null;
			try {
				String query ="select * from renewalleads where empcode=? and disposition=? and (laname like ?  ) order by createdon=? ";
				String _DATE_SORT = " ASC ";
				// The bind values follow placeholder order: employee code, disposition, then the
				// name pattern.
				cur = db.rawQuery(query, new String[]{ LoginusernameLead,  
						lstage,searchpCode1,_DATE_SORT });

				if (cur.moveToFirst()) {
					do {
						RenewalLeadModel rlead = new RenewalLeadModel();
						rlead.setLid(cur.getInt(cur.getColumnIndex("_id")));
						rlead.setEmpcode(cur.getString(cur.getColumnIndex("empcode")));
						rlead.setEmpname(cur.getString(cur.getColumnIndex("empname")));
						rlead.setEmptype(cur.getString(cur.getColumnIndex("emptype")));
						rlead.setLaName(cur.getString(cur.getColumnIndex("laname")));
						rlead.setPolicyNumber(cur.getString(cur.getColumnIndex("policynumber")));
						rlead.setGender(cur.getString(cur.getColumnIndex("gender")));
						rlead.setDob(cur.getString(cur.getColumnIndex("dob")));
						rlead.setAge(cur.getString(cur.getColumnIndex("age")));
						rlead.setSudLocation(cur.getString(cur.getColumnIndex("sudlocation")));
						rlead.setZone(cur.getString(cur.getColumnIndex("zone")));
						rlead.setContractStatus(cur.getString(cur.getColumnIndex("contractstatus")));
						rlead.setPremiumStatus(cur.getString(cur.getColumnIndex("premiumstatus")));
						rlead.setFrequency(cur.getString(cur.getColumnIndex("frequency")));
						rlead.setEcsMandateStatus(cur.getString(cur.getColumnIndex("ecsmandatestatus")));
						rlead.setBankBranchName(cur.getString(cur.getColumnIndex("bankbranchname")));
						rlead.setBankName(cur.getString(cur.getColumnIndex("bankname")));
						rlead.setSumAssured(cur.getString(cur.getColumnIndex("sumassured")));
						rlead.setPolicyTerm(cur.getInt(cur.getColumnIndex("policyterm")));
						rlead.setPremiumTerm(cur.getInt(cur.getColumnIndex("premiumterm")));
						rlead.setPolicyIssueDate(cur.getString(cur.getColumnIndex("policyissuedate")));
						rlead.setLastPremiumCollectionDate(cur.getString(cur.getColumnIndex("lastpremiumcollectiondate")));
						rlead.setPremiumCollectedTillDate(cur.getString(cur.getColumnIndex("premiumcollectedtilldate")));
						rlead.setPremiumDueDate(cur.getString(cur.getColumnIndex("premiumduedate")));
						rlead.setInstallmentPremium(cur.getString(cur.getColumnIndex("installmentpremium")));
						rlead.setOutstandingPremium(cur.getString(cur.getColumnIndex("outstandingpremium")));
						rlead.setProductName(cur.getString(cur.getColumnIndex("productname")));
						rlead.setProductCode(cur.getString(cur.getColumnIndex("productcode")));
						rlead.setContact1(cur.getString(cur.getColumnIndex("contact1")));
						rlead.setContact2(cur.getString(cur.getColumnIndex("contact2")));
						rlead.setContact3(cur.getString(cur.getColumnIndex("contact3")));
						rlead.setDisposition(cur.getString(cur.getColumnIndex("disposition")));
						rlead.setFollowupDate(cur.getString(cur.getColumnIndex("followupdate")));
						rlead.setFollowupTime(cur.getString(cur.getColumnIndex("followuptime")));
						rlead.setChequeNumber(cur.getString(cur.getColumnIndex("chequenumber")));
						rlead.setChequeDate(cur.getString(cur.getColumnIndex("chequedate")));
						rlead.setChequeAccountNumber(cur.getString(cur.getColumnIndex("chequeaccountnumber")));
						rlead.setChequeAmount(cur.getString(cur.getColumnIndex("chequeamount")));
						rlead.setChequeBankName(cur.getString(cur.getColumnIndex("chequebankname")));
						
						rlead.setCreatedby(cur.getString(cur.getColumnIndex("createdby")));
						rlead.setCreatedon(cur.getInt(cur.getColumnIndex("createdon")));
						rlead.setModifiedby(cur.getInt(cur.getColumnIndex("modifiedby")));
						// Same rule as the other methods: null leaves the flag unset, "1" or
						// "true" in any case means deleted, and any other value means not deleted.
						if (cur.getString(cur.getColumnIndex("isdeleted")) != null) {
							if (
								cur.getString(cur.getColumnIndex("isdeleted")).equals("1")) {
								rlead.setIsdeleted(true);
							} else if (
								cur.getString(cur.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
								rlead.setIsdeleted(true);
							} else {
								rlead.setIsdeleted(false);
							}
						}		
						rlead.setNetwork_status(cur.getString(cur.getColumnIndex("network_status")));
						rlList.add(rlead);
						

					} while (cur.moveToNext());
				}
			}

			finally {
				// The cursor is closed in finally so it is released even if mapping a row throws.
				if (cur != null) {
					cur.close();
				}
			}

		}
		return rlList;

	}
	/**
	 * Searches one employee's leads across name, first contact number, bank, location and policy
	 * number without filtering on disposition. The list is empty, never null, when nothing
	 * matches.
	 */
	public List<RenewalLeadModel> getRenewalLeadListforSearch(String LoginUsername,String searchstt) {
		SQLiteDatabase db = DBHelper.getInstance(applicationContext)
				.getReadableDatabase();
		List<RenewalLeadModel> rlist = new ArrayList<RenewalLeadModel>();
		if (isTableExists(db, "lead")) {
			// Each LIKE placeholder needs its own bind value, so the same pattern is built five
			// times. For example, "ram" becomes "%ram%", which matches any value containing "ram".
			String searchpCode1 = "%"+searchstt+"%";
			String searchpCode2 = "%"+searchstt+"%";
			String searchpCode3 = "%"+searchstt+"%";
			String searchpCode4 = "%"+searchstt+"%";
			String searchpCode5 = "%"+searchstt+"%";
			Cursor cur = null;
			
			
			try {
				// A row is kept when empcode matches exactly and any one of the five columns
				// contains the search text. Rows whose matching column is NULL never satisfy LIKE.
				String query ="select * from renewalleads where empcode=? and (laname like ? or contact1 like ? or bankname like ? or sudlocation like ? or policynumber like ?) order by createdon=? ";
				String _DATE_SORT = " ASC ";
				// Bind values fill the placeholders by position: the employee code first, then one
				// pattern for each LIKE in the order the columns appear. Adding or reordering a
				// column means adjusting this array to match.
				cur = db.rawQuery(query, new String[]{LoginUsername,  
						searchpCode1, searchpCode2, searchpCode3, searchpCode4
						, searchpCode5,_DATE_SORT });

				if (cur.moveToFirst()) {
					do {
						RenewalLeadModel rlead = new RenewalLeadModel();
						rlead.setLid(cur.getInt(cur.getColumnIndex("_id")));
						rlead.setEmpcode(cur.getString(cur.getColumnIndex("empcode")));
						rlead.setEmpname(cur.getString(cur.getColumnIndex("empname")));
						rlead.setEmptype(cur.getString(cur.getColumnIndex("emptype")));
						rlead.setLaName(cur.getString(cur.getColumnIndex("laname")));
						rlead.setPolicyNumber(cur.getString(cur.getColumnIndex("policynumber")));
						rlead.setGender(cur.getString(cur.getColumnIndex("gender")));
						rlead.setDob(cur.getString(cur.getColumnIndex("dob")));
						rlead.setAge(cur.getString(cur.getColumnIndex("age")));
						rlead.setSudLocation(cur.getString(cur.getColumnIndex("sudlocation")));
						rlead.setZone(cur.getString(cur.getColumnIndex("zone")));
						rlead.setContractStatus(cur.getString(cur.getColumnIndex("contractstatus")));
						rlead.setPremiumStatus(cur.getString(cur.getColumnIndex("premiumstatus")));
						rlead.setFrequency(cur.getString(cur.getColumnIndex("frequency")));
						rlead.setEcsMandateStatus(cur.getString(cur.getColumnIndex("ecsmandatestatus")));
						rlead.setBankBranchName(cur.getString(cur.getColumnIndex("bankbranchname")));
						rlead.setBankName(cur.getString(cur.getColumnIndex("bankname")));
						rlead.setSumAssured(cur.getString(cur.getColumnIndex("sumassured")));
						rlead.setPolicyTerm(cur.getInt(cur.getColumnIndex("policyterm")));
						rlead.setPremiumTerm(cur.getInt(cur.getColumnIndex("premiumterm")));
						rlead.setPolicyIssueDate(cur.getString(cur.getColumnIndex("policyissuedate")));
						rlead.setLastPremiumCollectionDate(cur.getString(cur.getColumnIndex("lastpremiumcollectiondate")));
						rlead.setPremiumCollectedTillDate(cur.getString(cur.getColumnIndex("premiumcollectedtilldate")));
						rlead.setPremiumDueDate(cur.getString(cur.getColumnIndex("premiumduedate")));
						rlead.setInstallmentPremium(cur.getString(cur.getColumnIndex("installmentpremium")));
						rlead.setOutstandingPremium(cur.getString(cur.getColumnIndex("outstandingpremium")));
						rlead.setProductName(cur.getString(cur.getColumnIndex("productname")));
						rlead.setProductCode(cur.getString(cur.getColumnIndex("productcode")));
						rlead.setContact1(cur.getString(cur.getColumnIndex("contact1")));
						rlead.setContact2(cur.getString(cur.getColumnIndex("contact2")));
						rlead.setContact3(cur.getString(cur.getColumnIndex("contact3")));
						rlead.setDisposition(cur.getString(cur.getColumnIndex("disposition")));
						rlead.setFollowupDate(cur.getString(cur.getColumnIndex("followupdate")));
						rlead.setFollowupTime(cur.getString(cur.getColumnIndex("followuptime")));
						rlead.setChequeNumber(cur.getString(cur.getColumnIndex("chequenumber")));
						rlead.setChequeDate(cur.getString(cur.getColumnIndex("chequedate")));
						rlead.setChequeAccountNumber(cur.getString(cur.getColumnIndex("chequeaccountnumber")));
						rlead.setChequeAmount(cur.getString(cur.getColumnIndex("chequeamount")));
						rlead.setChequeBankName(cur.getString(cur.getColumnIndex("chequebankname")));
						
						rlead.setCreatedby(cur.getString(cur.getColumnIndex("createdby")));
						rlead.setCreatedon(cur.getInt(cur.getColumnIndex("createdon")));
						rlead.setModifiedby(cur.getInt(cur.getColumnIndex("modifiedby")));
						// Same rule as the other methods: null leaves the flag unset, "1" or
						// "true" in any case means deleted, and any other value means not deleted.
						if (cur.getString(cur.getColumnIndex("isdeleted")) != null) {
							if (
								cur.getString(cur.getColumnIndex("isdeleted")).equals("1")) {
								rlead.setIsdeleted(true);
							} else if (
								cur.getString(cur.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
								rlead.setIsdeleted(true);
							} else {
								rlead.setIsdeleted(false);
							}
						}				

						rlead.setNetwork_status(cur.getString(cur.getColumnIndex("network_status")));						
						rlist.add(rlead);
						

					} while (cur.moveToNext());
				}
			}

			finally {
				// The cursor is closed in finally so it is released even if mapping a row throws.
				if (cur != null) {
					cur.close();
				}
			}

		}
		return rlist;

	}

}
