package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and updates rows of the renewalleads table through the shared DBHelper instance. All
 * queries are scoped to one empcode.
 */
public class LeadDao {

    private Context applicationContext;

    //getting renewal leads based on empcode, disposition(stage), and contactnumber(userInput)
    public List<RenewalLeadModel> getRenewalLeadListSearchbyContactno(String empcode,String userInput,String stage) {
        // Each of the three contact patterns wraps userInput in %, so it matches a substring
        // anywhere in contact1, contact2 or contact3. For example, "98" becomes "%98%" and matches
        // "9198765432". An empty userInput becomes "%%", which matches every non-null contact. A %
        // or _ inside userInput acts as a LIKE wildcard, because the input is not escaped. Results
        // are ordered oldest createdon first.
        RenewalLeadModel dto;
        // When isTableExists reports false, no query runs and an empty list is returned, not null.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<RenewalLeadModel> dtos = new ArrayList<RenewalLeadModel>();
        String table = "lead";
        if (isTableExists(database, table)) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(
                        "select * from renewalleads where empcode=? and disposition=? and (contact1 like ? or contact2 like ? or contact3 like ? ) order by createdon ASC ",
                        new String[]{empcode,stage,"%"+userInput+"%","%"+userInput+"%","%"+userInput+"%"});

                // moveToFirst is false for an empty result, so the loop is skipped and dtos stays
                // empty.
                if(cursor.moveToFirst()) {
                    do {
                        dto = new RenewalLeadModel();

                        // getColumnIndex returns -1 for a column the result does not have, and the
                        // getter then throws. Every name here must match a column of renewalleads.
                        dto.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        dto.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        dto.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        dto.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        dto.setLaName(cursor.getString(cursor.getColumnIndex("laname")));
                        dto.setPolicyNumber(cursor.getString(cursor.getColumnIndex("policynumber")));
                        dto.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        dto.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        dto.setAge(cursor.getString(cursor.getColumnIndex("age")));
                        dto.setSudLocation(cursor.getString(cursor.getColumnIndex("sudlocation")));
                        dto.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        dto.setContractStatus(cursor.getString(cursor.getColumnIndex("contractstatus")));
                        dto.setPremiumStatus(cursor.getString(cursor.getColumnIndex("premiumstatus")));
                        dto.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        dto.setEcsMandateStatus(cursor.getString(cursor.getColumnIndex("ecsmandatestatus")));
                        dto.setBankBranchName(cursor.getString(cursor.getColumnIndex("bankbranchname")));
                        dto.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                        dto.setSumAssured(cursor.getString(cursor.getColumnIndex("sumassured")));
                        // getInt returns 0 for a NULL column, so a missing term reads as 0 rather
                        // than null.
                        dto.setPolicyTerm(cursor.getInt(cursor.getColumnIndex("policyterm")));
                        dto.setPremiumTerm(cursor.getInt(cursor.getColumnIndex("premiumterm")));
                        dto.setPolicyIssueDate(cursor.getString(cursor.getColumnIndex("policyissuedate")));
                        dto.setLastPremiumCollectionDate(cursor.getString(cursor.getColumnIndex("lastpremiumcollectiondate")));
                        dto.setPremiumCollectedTillDate(cursor.getString(cursor.getColumnIndex("premiumcollectedtilldate")));
                        dto.setPremiumDueDate(cursor.getString(cursor.getColumnIndex("premiumduedate")));
                        dto.setInstallmentPremium(cursor.getString(cursor.getColumnIndex("installmentpremium")));
                        dto.setOutstandingPremium(cursor.getString(cursor.getColumnIndex("outstandingpremium")));
                        dto.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                        dto.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                        dto.setContact1(cursor.getString(cursor.getColumnIndex("contact1")));
                        dto.setContact2(cursor.getString(cursor.getColumnIndex("contact2")));
                        dto.setContact3(cursor.getString(cursor.getColumnIndex("contact3")));
                        dto.setDisposition(cursor.getString(cursor.getColumnIndex("disposition")));
                        dto.setFollowupDate(cursor.getString(cursor.getColumnIndex("followupdate")));
                        dto.setFollowupTime(cursor.getString(cursor.getColumnIndex("followuptime")));
                        dto.setChequeNumber(cursor.getString(cursor.getColumnIndex("chequenumber")));
                        dto.setChequeDate(cursor.getString(cursor.getColumnIndex("chequedate")));
                        dto.setChequeAccountNumber(cursor.getString(cursor.getColumnIndex("chequeaccountnumber")));
                        dto.setChequeAmount(cursor.getString(cursor.getColumnIndex("chequeamount")));
                        dto.setChequeBankName(cursor.getString(cursor.getColumnIndex("chequebankname")));
                        dto.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        dto.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        dto.setModifiedby(cursor.getInt(cursor.getColumnIndex("modifiedby")));
                        // isdeleted is true for "1" or for "true" in any letter case, and false
                        // for any other non-null text. A NULL column leaves the model's isdeleted
                        // unset. A Boolean written through ContentValues is stored as 1 or 0, so
                        // rows saved by updateRenewalLead read back here as "1" or "0".
                        if(cursor.getString(cursor.getColumnIndex("isdeleted"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")){
                                dto.setIsdeleted(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")){
                                dto.setIsdeleted(true);
                            }else{
                                dto.setIsdeleted(false);
                            }
                        }
                        dto.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        dtos.add(dto);
                    } while (cursor.moveToNext());
                }
            } finally {
                // this gets called even if there is an exception somewhere above
                if (cursor != null)
                    cursor.close();
            }
        }
        return dtos;
    }

    //update a renewal lead matched by its id and empcode
    public void updateRenewalLead(RenewalLeadModel dto,String network_status){
        // Only columns placed in myCV are changed; every column left out keeps its stored value.
        SQLiteDatabase myDB = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues myCV = new ContentValues();
        // Text columns are written only when Utils.isNotNullAndNotEmpty accepts the value;
        // otherwise the stored value stays as it is. Keep this pattern so that a partially filled
        // model does not wipe existing data.
        if (Utils.isNotNullAndNotEmpty(dto.getEmpcode())) {
            myCV.put("empcode", dto.getEmpcode());
        }if (Utils.isNotNullAndNotEmpty(dto.getEmpname())) {
            myCV.put("empname", dto.getEmpname());
        }if (Utils.isNotNullAndNotEmpty(dto.getEmptype())) {
            myCV.put("emptype", dto.getEmptype());
        }if (Utils.isNotNullAndNotEmpty(dto.getPolicyNumber())) {
            myCV.put("policynumber", dto.getPolicyNumber());
        }if (Utils.isNotNullAndNotEmpty(dto.getLaName())) {
            myCV.put("laname", dto.getLaName());
        }if (Utils.isNotNullAndNotEmpty(dto.getGender())) {
            myCV.put("gender", dto.getGender());
        }if (Utils.isNotNullAndNotEmpty(dto.getAge())) {
            myCV.put("age", dto.getAge());
        }if (Utils.isNotNullAndNotEmpty(dto.getDob())) {
            myCV.put("dob", dto.getDob());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSudLocation())) {
            myCV.put("sudlocation", dto.getSudLocation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getZone())) {
            myCV.put("zone", dto.getZone());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContractStatus())) {
            myCV.put("contractstatus", dto.getContractStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumStatus())) {
            myCV.put("premiumstatus", dto.getPremiumStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFrequency())) {
            myCV.put("frequency", dto.getFrequency());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEcsMandateStatus())) {
            myCV.put("ecsmandatestatus", dto.getEcsMandateStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankBranchName())) {
            myCV.put("bankbranchname", dto.getBankBranchName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankName())) {
            myCV.put("bankname", dto.getBankName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSumAssured())) {
            myCV.put("sumassured", dto.getSumAssured());
        }
        // The Integer columns are checked only for null, so a 0 is written. Because the read
        // methods turn a NULL policyterm or premiumterm into 0 via getInt, a read followed by an
        // update stores 0 where NULL was.
        if (dto.getPolicyTerm() != null) {
            myCV.put("policyterm", dto.getPolicyTerm());
        }if (dto.getPremiumTerm() != null) {
            myCV.put("premiumterm", dto.getPremiumTerm());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPolicyIssueDate())) {
            myCV.put("policyissuedate", dto.getPolicyIssueDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getLastPremiumCollectionDate())) {
            myCV.put("lastpremiumcollectiondate", dto.getLastPremiumCollectionDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getPremiumCollectedTillDate())) {
            myCV.put("premiumcollectedtilldate", dto.getPremiumCollectedTillDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getPremiumDueDate())) {
            myCV.put("premiumduedate", dto.getPremiumDueDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getInstallmentPremium())) {
            myCV.put("installmentpremium", dto.getInstallmentPremium());
        }if (Utils.isNotNullAndNotEmpty(dto.getOutstandingPremium())) {
            myCV.put("outstandingpremium", dto.getOutstandingPremium());
        }if (Utils.isNotNullAndNotEmpty(dto.getProductName())) {
            myCV.put("productname", dto.getProductName());
        }if (Utils.isNotNullAndNotEmpty(dto.getProductCode())) {
            myCV.put("productcode", dto.getProductCode());
        }if (Utils.isNotNullAndNotEmpty(dto.getContact1())) {
            myCV.put("contact1", dto.getContact1());
        }if (Utils.isNotNullAndNotEmpty(dto.getContact2())) {
            myCV.put("contact2", dto.getContact2());
        }if (Utils.isNotNullAndNotEmpty(dto.getContact3())) {
            myCV.put("contact3", dto.getContact3());
        }if (Utils.isNotNullAndNotEmpty(dto.getDisposition())) {
            myCV.put("disposition", dto.getDisposition());
        }

        // Unlike the guarded columns above, the follow-up and cheque columns are always written. A
        // null in the model therefore clears the stored value instead of keeping it.
        myCV.put("followupdate", dto.getFollowupDate());
        myCV.put("followuptime", dto.getFollowupTime());

        myCV.put("chequenumber", dto.getChequeNumber());
        myCV.put("chequedate", dto.getChequeDate());
        myCV.put("chequeaccountnumber", dto.getChequeAccountNumber());
        myCV.put("chequeamount", dto.getChequeAmount());
        myCV.put("chequebankname", dto.getChequeBankName());

        if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
            myCV.put("createdby", dto.getCreatedby());
        }
        if (dto.getCreatedon() != null) {
            myCV.put("createdon", dto.getCreatedon());
        }
        if (dto.getModifiedby() != null) {
            myCV.put("modifiedby", dto.getModifiedby());
        }
        // A null isdeleted leaves the column unchanged. Otherwise true is stored as 1 and false as
        // 0.
        if (dto.getIsdeleted() != null) {
            if(dto.getIsdeleted()){
                myCV.put("isdeleted", dto.getIsdeleted());
            }else {
                myCV.put("isdeleted", false);
            }

        }
        // network_status is always overwritten with the argument, null included. This also means
        // myCV never reaches update() empty.
        myCV.put("network_status", network_status);
        // The row is matched on both _id and empcode. isok is true only when at least one row
        // changed, and it is only logged, so callers get no signal when nothing matched.
        boolean isok = myDB.update("renewalleads", myCV, "_id = ' "+ dto.getLid()+ " ' AND empcode = ?",
                new String[]{dto.getEmpcode()}) > 0;
        Log.i("devlog","renewal lead updated successfully = = = =" + isok);
    }

    //get offline renewal lead data based on emp and network status
    public List<RenewalLeadModel> getOfflineRenewalLeadsList(String empcode,
                                                             String network_status) {
        RenewalLeadModel dto;
        // When isTableExists reports false, an empty list is returned, not null.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<RenewalLeadModel> dtos = new ArrayList<RenewalLeadModel>();
        String table = "renewalleads";
        if (isTableExists(database, table)) {
            Cursor cursor = null;
            try {
                // network_status is compared with =, so only rows holding exactly that value are
                // returned, and the comparison is case-sensitive.
                cursor = database.rawQuery(
                        "SELECT * FROM renewalleads WHERE empcode = ? AND network_status = ?",
                        new String[]{empcode,network_status});

                // An empty result skips the loop and returns the empty list.
                if(cursor.moveToFirst()) {
                    do {
                        dto = new RenewalLeadModel();

                        // This column-to-field mapping repeats the one in
                        // getRenewalLeadListSearchbyContactno. A column added to renewalleads has
                        // to be mapped in both methods, and in updateRenewalLead, or it is
                        // silently dropped.
                        dto.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        dto.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        dto.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        dto.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        dto.setLaName(cursor.getString(cursor.getColumnIndex("laname")));
                        dto.setPolicyNumber(cursor.getString(cursor.getColumnIndex("policynumber")));
                        dto.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        dto.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        dto.setAge(cursor.getString(cursor.getColumnIndex("age")));
                        dto.setSudLocation(cursor.getString(cursor.getColumnIndex("sudlocation")));
                        dto.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        dto.setContractStatus(cursor.getString(cursor.getColumnIndex("contractstatus")));
                        dto.setPremiumStatus(cursor.getString(cursor.getColumnIndex("premiumstatus")));
                        dto.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        dto.setEcsMandateStatus(cursor.getString(cursor.getColumnIndex("ecsmandatestatus")));
                        dto.setBankBranchName(cursor.getString(cursor.getColumnIndex("bankbranchname")));
                        dto.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                        dto.setSumAssured(cursor.getString(cursor.getColumnIndex("sumassured")));
                        dto.setPolicyTerm(cursor.getInt(cursor.getColumnIndex("policyterm")));
                        dto.setPremiumTerm(cursor.getInt(cursor.getColumnIndex("premiumterm")));
                        dto.setPolicyIssueDate(cursor.getString(cursor.getColumnIndex("policyissuedate")));
                        dto.setLastPremiumCollectionDate(cursor.getString(cursor.getColumnIndex("lastpremiumcollectiondate")));
                        dto.setPremiumCollectedTillDate(cursor.getString(cursor.getColumnIndex("premiumcollectedtilldate")));
                        dto.setPremiumDueDate(cursor.getString(cursor.getColumnIndex("premiumduedate")));
                        dto.setInstallmentPremium(cursor.getString(cursor.getColumnIndex("installmentpremium")));
                        dto.setOutstandingPremium(cursor.getString(cursor.getColumnIndex("outstandingpremium")));
                        dto.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                        dto.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                        dto.setContact1(cursor.getString(cursor.getColumnIndex("contact1")));
                        dto.setContact2(cursor.getString(cursor.getColumnIndex("contact2")));
                        dto.setContact3(cursor.getString(cursor.getColumnIndex("contact3")));
                        dto.setDisposition(cursor.getString(cursor.getColumnIndex("disposition")));
                        dto.setFollowupDate(cursor.getString(cursor.getColumnIndex("followupdate")));
                        dto.setFollowupTime(cursor.getString(cursor.getColumnIndex("followuptime")));
                        dto.setChequeNumber(cursor.getString(cursor.getColumnIndex("chequenumber")));
                        dto.setChequeDate(cursor.getString(cursor.getColumnIndex("chequedate")));
                        dto.setChequeAccountNumber(cursor.getString(cursor.getColumnIndex("chequeaccountnumber")));
                        dto.setChequeAmount(cursor.getString(cursor.getColumnIndex("chequeamount")));
                        dto.setChequeBankName(cursor.getString(cursor.getColumnIndex("chequebankname")));
                        dto.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        dto.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        dto.setModifiedby(cursor.getInt(cursor.getColumnIndex("modifiedby")));
                        // The same isdeleted rule applies as in the contact search: "1" or "true"
                        // in any case means deleted, and NULL leaves the field unset.
                        if(cursor.getString(cursor.getColumnIndex("isdeleted"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")){
                                dto.setIsdeleted(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")){
                                dto.setIsdeleted(true);
                            }else{
                                dto.setIsdeleted(false);
                            }
                        }
                        dto.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        dtos.add(dto);
                    } while (cursor.moveToNext());
                }
            } finally {
                // this gets called even if there is an exception somewhere above
                if (cursor != null)
                    cursor.close();
            }
        }
        return dtos;
    }
}
