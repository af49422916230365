package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the local "lead" and "aimnotifications" tables. Every method opens its database
 * through the shared DBHelper instance built from applicationContext, so that field must be set
 * before any call.
 */
public class LeadDao {

    private Context applicationContext;

    /**
     * Returns the leads of one user whose lead_created_date lies between fromdate and todate. SQL
     * BETWEEN includes both ends, so a row dated exactly fromdate or todate is returned. The
     * result is an empty list, never null, when the table does not exist or no row matches.
     */
    public List<LeadModel> getLeadListbetweendates(String userid, String fromdate, String todate) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        List<LeadModel> listSyncLeadModels = new ArrayList<>();
        LeadModel leadModel;
        // The finally block closes the cursor even when mapping a row throws, for example when
        // parseInt fails on preferred_date.
        try {
            if (isTableExists(db, "lead")) {
                cursor = db.rawQuery("select * from lead where userid=? and lead_created_date between ? and ?   order by lead_created_date=? ", new String[]{userid, fromdate, todate, " ASC "});
                if (cursor.moveToFirst()) {
                    do {
                        leadModel = new LeadModel();
                        // Each column name below must match the lead table schema exactly, since
                        // every value is looked up by name through getColumnIndex.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor
                                .getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor
                                .getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor
                                .getColumnIndex("campaigndate")));
                        leadModel.setFirstname(cursor.getString(cursor
                                .getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor
                                .getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor
                                .getColumnIndex("dob")));

                        leadModel.setProductname1(cursor.getString(cursor
                                .getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor
                                .getColumnIndex("productname2")));


                        leadModel.setPremium1(cursor.getString(cursor
                                .getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor
                                .getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor
                                .getColumnIndex("zone")));

                        leadModel.setGender(cursor.getString(cursor
                                .getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are read as text. "1" or "true" in any letter case maps to
                        // true, and any other non-null text maps to false. A NULL column skips the
                        // setter, so the model keeps its own default. The same pattern is used for
                        // every flag column below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(cursor.getString(cursor
                                .getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor
                                .getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor
                                .getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor
                                .getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor
                                .getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor
                                .getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor
                                .getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor
                                .getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor
                                .getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor
                                .getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor
                                .getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor
                                .getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor
                                .getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor
                                .getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor
                                .getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor
                                .getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor
                                .getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor
                                .getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor
                                .getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor
                                .getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor
                                .getColumnIndex("crmleadid")));
                        leadModel.setSumassured(cursor.getInt(cursor
                                .getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor
                                .getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor
                                .getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor
                                .getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor
                                .getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor
                                .getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor
                                .getColumnIndex("maturityvalue")));

                        leadModel.setReferencetype(cursor.getString(cursor
                                .getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor
                                .getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor
                                .getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor
                                .getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setIsnri(cursor.getString(cursor
                                .getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor
                                .getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor
                                .getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor
                                .getColumnIndex("contactno")));

                        // The column is named alternative_contactno, while the setter says
                        // alternate.
                        leadModel.setAlternatecontactno(cursor.getString(cursor
                                .getColumnIndex("alternative_contactno")));
                        // The email is stored in the emailid column.
                        leadModel.setEmail(cursor.getString(cursor
                                .getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor
                                .getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(cursor.getString(cursor
                                .getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor
                                .getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor
                                .getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor
                                .getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor
                                .getColumnIndex("occupation")));
                        // Lead source and the free-text other source are stored in source_of_lead
                        // and other.
                        leadModel.setLeadsource(cursor.getString(cursor
                                .getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor
                                .getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor
                                .getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor
                                .getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor
                                .getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor
                                .getColumnIndex("branch_name")));
                        // The column name is spelled zcc_support_requried, and queries must use
                        // that spelling.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor
                                .getColumnIndex("preferred_language")));
                        // preferred_date is parsed only when it is non-null and non-empty. Any
                        // other text must be a plain base-10 integer, or Integer.parseInt throws
                        // NumberFormatException out of this method.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor
                                .getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("preferred_date"))));
                        }

                        leadModel.setStatus(cursor.getString(cursor
                                .getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor
                                .getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor
                                .getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor
                                .getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor
                                .getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor
                                .getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor
                                .getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor
                                .getColumnIndex("proposal_number")));

                        leadModel.setLeadcreatedon(cursor.getInt(cursor
                                .getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor
                                .getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor
                                .getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor
                                .getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor
                                .getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor
                                .getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, which is read into
                        // setLeadtype above. The two must not be merged.
                        leadModel.setType(cursor.getString(cursor
                                .getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor
                                .getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(cursor.getString(cursor
                                .getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor
                                .getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor
                                .getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor
                                .getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor
                                .getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor
                                .getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor
                                .getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor
                                .getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor
                                .getColumnIndex("leadmobilecounter")));
                        // These three sync fields come from network_status, warning_message and
                        // status_code. The update methods below write leadwarningmessage, which is
                        // a different column from warning_message.
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        listSyncLeadModels.add(leadModel);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listSyncLeadModels;
    }

    /**
     * Deletes every lead row with this leadid, whatever its userid. Nothing happens when the lead
     * table does not exist.
     */
    public void deleteLeadRecordID(String leadid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        if (isTableExists(db, "lead"))
            db.execSQL("delete from lead WHERE leadid = ?", new Object[]{leadid});
    }

    /**
     * True when at least one lead row carries this leadid. The cursor is closed on both return
     * paths. This method does not check that the table exists, so a missing lead table makes
     * rawQuery throw SQLiteException.
     */
    private boolean isLeadRecordExist(SQLiteDatabase db, String leadid) {
        String[] selectionArgs = {
                leadid
        };

        Cursor cursor = db.rawQuery("SELECT * FROM lead WHERE leadid = ?", selectionArgs);

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }


    /**
     * Records the server-side identity of a lead after it is sent online. leadid12 becomes the
     * stored leadid, and leadcode is copied from the model. network_status and leadwarningmessage
     * are reset to empty strings, not NULL. Only the row matching both the model's _id and userId
     * changes. If nothing matches, update returns 0 and that count is ignored.
     */
    public void updateLeadOnline(LeadModel leadModel, String userId, String leadid12) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("leadid", leadid12);
        values.put("leadcode", leadModel.getLeadcode());
        // The empty string clears the "pending" mark set by updateLeaddumyOnline.
        values.put("network_status", "");
        values.put("leadwarningmessage", "");

        // Which row to update, based on the ID
        String selection = "_id = " + leadModel.getId() + " AND userid = ?";
        String[] selectionArgs = {userId};

        db.update("lead", values, selection, selectionArgs);
    }

    /**
     * Overwrites only leadwarningmessage on the row matching _id and userId. A null message from
     * the model stores NULL.
     */
    public void updateLeadWarningMessage(LeadModel leadModel, String userId) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        // New value for one column
        ContentValues values = new ContentValues();
        values.put("leadwarningmessage", leadModel.getLead_warning_message());

        // Which row to update, based on the ID
        String selection = "_id = " + leadModel.getId() + " AND userid = ?";
        String[] selectionArgs = {userId};

        db.update("lead", values, selection, selectionArgs);
    }

    /**
     * Marks the row matching _id and userId with network_status "pending". updateLeadOnline later
     * resets that column to an empty string.
     */
    public void updateLeaddumyOnline(LeadModel leadModel, String userId) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        // New value for one column
        ContentValues values = new ContentValues();
        values.put("network_status", "pending");

        // Which row to update, based on the ID
        String selection = "_id = " + leadModel.getId() + " AND userid = ?";
        String[] selectionArgs = {userId};

        db.update("lead", values, selection, selectionArgs);
    }

    /**
     * Replaces the whole notifications table with the given list. The delete removes rows for all
     * users, not only the ones being inserted. The delete and each insert are separate statements
     * with no enclosing transaction. An exception partway through leaves the table holding only
     * the rows inserted so far. An empty list leaves the table empty.
     */
    public void insertAIMNotificationsList(List<NotificationsModel> aimNotificationsModelList, String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();

        // The delete must run before the inserts. Otherwise the old rows would remain next to the
        // new ones.
        deleteAIMAllNotifications();
        for (int i = 0; i < aimNotificationsModelList.size(); i++) {
            insertAIMNotification(db, aimNotificationsModelList.get(i));
        }
    }

    public void deleteAIMAllNotifications() {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        if (isTableExists(db, "aimnotifications"))
            db.execSQL("delete from aimnotifications");
    }

    /**
     * Inserts one notification row and returns the new row id, or -1 when SQLite rejects the
     * insert. String fields that are null or empty are left out of the values, so those columns
     * take their table default. Callers must pass a writable database.
     */
    public long insertAIMNotification(SQLiteDatabase db, NotificationsModel notificationsModel) {
        ContentValues values = new ContentValues();

        if (Utils.isNotNullAndNotEmpty(notificationsModel.getUserid()))
            values.put("userid", notificationsModel.getUserid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getGroupid()))
            values.put("groupid", notificationsModel.getGroupid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getObjectid()))
            values.put("objectid", notificationsModel.getObjectid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getNotifyid()))
            values.put("notifyid", notificationsModel.getNotifyid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getNotifytext()))
            values.put("notifytext", notificationsModel.getNotifytext());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getModulename()))
            values.put("modulename", notificationsModel.getModulename());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getType()))
            values.put("type", notificationsModel.getType());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getEventdate()))
            values.put("eventdate", notificationsModel.getEventdate());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getCreateddate()))
            values.put("createddate", notificationsModel.getCreateddate());
        // A Boolean is stored only when set. A null isread or isdeleted leaves the column at its
        // default, and true or false is bound by SQLite as 1 or 0. getAIMNotificationsList reads
        // isread back as the text "1", which it maps to true.
        if (notificationsModel.getIsread() != null) {
            if (notificationsModel.getIsread()) {
                values.put("isread", true);
            } else {
                values.put("isread", false);
            }
        }
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getUsername()))
            values.put("username", notificationsModel.getUsername());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getRelationuserid()))
            values.put("relationuserid", notificationsModel.getRelationuserid());
        if (notificationsModel.getIsdeleted() != null) {
            if (notificationsModel.getIsdeleted()) {
                values.put("isdeleted", true);
            } else {
                values.put("isdeleted", false);
            }
        }

        return db.insert(
                "aimnotifications", null, values);
    }

    /**
     * Returns the notifications stored for one user. The result is an empty list, never null, when
     * the table does not exist or holds no rows for that user. Only the columns up to isread are
     * mapped back. username, relationuserid and isdeleted are written by insertAIMNotification but
     * never read here.
     */
    public List<NotificationsModel> getAIMNotificationsList(String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        List<NotificationsModel> listNotificationsModels = new ArrayList<>();
        NotificationsModel notificationsModel;
        try {
            if (isTableExists(db, "aimnotifications")) {
                cursor = db.rawQuery("SELECT * FROM aimnotifications WHERE userid = ?  ORDER BY createddate = ?", new String[]{userid, " ASC "});
                if (cursor.moveToFirst()) {
                    do {
                        notificationsModel = new NotificationsModel();
                        notificationsModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        notificationsModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        notificationsModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        notificationsModel.setObjectid(cursor.getString(cursor.getColumnIndex("objectid")));
                        notificationsModel.setNotifyid(cursor.getString(cursor.getColumnIndex("notifyid")));
                        notificationsModel.setNotifytext(cursor.getString(cursor.getColumnIndex("notifytext")));
                        notificationsModel.setModulename(cursor.getString(cursor.getColumnIndex("modulename")));
                        notificationsModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        notificationsModel.setEventdate(cursor.getString(cursor.getColumnIndex("eventdate")));
                        notificationsModel.setCreateddate(cursor.getString(cursor.getColumnIndex("createddate")));
                        // isread is read as text the same way as the lead flags. "1" or "true" in
                        // any case maps to true, other text maps to false, and NULL leaves the
                        // model's value unset.
                        if (cursor.getString(cursor.getColumnIndex("isread")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isread")).equals("1")) {
                                notificationsModel.setIsread(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isread")).equalsIgnoreCase("true")) {
                                notificationsModel.setIsread(true);
                            } else {
                                notificationsModel.setIsread(false);
                            }
                        }

                        listNotificationsModels.add(notificationsModel);

                    } while (cursor.moveToNext());
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listNotificationsModels;
    }

}
