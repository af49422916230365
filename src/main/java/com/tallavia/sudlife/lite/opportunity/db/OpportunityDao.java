/*
 * Stores and reads sales opportunities and their pipeline stages in two SQLite tables, opportunity
 * and opportunitystages, through one shared instance whose methods either take an open database or
 * fetch one from DBHelper. Rows created on the device are written with a caller-given
 * network_status and found again by getOpportunityOfflineList. updateOpportunityOnline then gives
 * them a server opportunityid and clears their status, and updateLocalOpportunity marks them
 * offline again after an edit. Server lists of both kinds are merged by deleting rows with the
 * same server id and inserting the new copy; opportunities the server flags as deleted are only
 * removed. Every public read filters by userid, first checks that the table exists, and maps
 * cursor rows into models, with the opportunity items kept as a Gson JSON string.
 */
package com.tallavia.sudlife.lite.opportunity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityItems;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityModel;
import com.tallavia.sudlife.lite.opportunity.models.StagesModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class OpportunityDao {

    public static final String TAG = "OpportunityDao";
    /**
     * Shared instance, created lazily by getInstance; once set, it keeps the Context it was built
     * with for the rest of the process.
     */
    private static OpportunityDao instance;
    /**
     * Context handed to DBHelper.getInstance by each method that opens its own handle; it comes
     * from whichever caller created the instance first and is never replaced.
     */
    private Context applicationContext;

    /**
     * Builds the DAO on the first call only and returns the same object after that; the context
     * passed on later calls is not used.
     */
    public static OpportunityDao getInstance(Context context) {
        if (instance == null) {
            instance = new OpportunityDao(context);
        }
        return instance;
    }

    private OpportunityDao(Context context) {
        this.applicationContext = context;
    }

    /**
     * Saves a record created on the device, so no opportunityid column is written; the server id
     * arrives later through updateOpportunityOnline, which finds the row by its local _id. Returns
     * the new _id, or -1 when SQLite rejects the insert.
     */
    public long insertLocalOpportunity(OpportunityModel opportunityModel, String network_status) {
        long rowId = -1;
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // These core columns are put even when the model value is null, in which case
        // ContentValues stores NULL for them.
        values.put("userid", opportunityModel.getUserid());
        values.put("groupid", opportunityModel.getGroupid());
        values.put("firstname", opportunityModel.getFirstname());
        values.put("lastname", opportunityModel.getLastname());
        values.put("gender", opportunityModel.getGender());
        values.put("closingdate", opportunityModel.getClosingdate());
        values.put("stage",opportunityModel.getStage());

        // Optional values are only put when present, so an absent age, income, occupation, family
        // count, remark or item list leaves its column out of the insert and it takes whatever
        // default the table defines.
        if (opportunityModel.getAge() != null) {
            values.put("age", opportunityModel.getAge());
        }

        // The status comes from the argument, not the model, so the caller decides whether the new
        // row counts as pending; getOpportunityOfflineList compares it by exact equality, so the
        // same string must be used on both sides.
        values.put("network_status", network_status);
        values.put("value", opportunityModel.getValue());

        // Occupation and remarks are skipped when empty as well as when null, unlike firstname or
        // gender, which are stored even as empty strings.
        if (Utils.isNotNullAndNotEmpty(opportunityModel.getOccupation())) {
            values.put("occupation", opportunityModel.getOccupation());
        }
        if (opportunityModel.getIncome() != null) {
            values.put("income", opportunityModel.getIncome());
        }
        if (opportunityModel.getFamilymembers() != null) {
            values.put("familymembers", opportunityModel.getFamilymembers());
        }

        if (Utils.isNotNullAndNotEmpty(opportunityModel.getRemarks())) {
            values.put("notes", opportunityModel.getRemarks());
        }

        // The item list is stored as one JSON array string; the readers parse it back with a
        // List<OpportunityItems> TypeToken, so the column must keep that array shape. An empty
        // list is not written at all, so it reads back as absent rather than as "[]".
        if (Utils.isNotNullAndNotEmpty(opportunityModel.getItems())) {
            Gson gson = new Gson();
            String value = gson.toJson(opportunityModel.getItems());
            values.put("items", value);
        }

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails; that value is
        // passed straight back to the caller.
        rowId = db.insert("opportunity", null, values);

        return rowId;
    }

    /**
     * Inserts a server copy into the database handle the caller already holds, which lets
     * insertOpportunityList reuse one handle for a whole merge. Unlike insertLocalOpportunity it
     * writes the server opportunityid when present and no network_status column, so the row keeps
     * the table default for its status.
     */
    public long insertOpportunity(SQLiteDatabase db, OpportunityModel opportunityModel) {

        long rowId = -1;
        ContentValues values = new ContentValues();

        // A null or empty server id is left out, so the row gets no opportunityid and a later
        // lookup by server id cannot find it.
        if (Utils.isNotNullAndNotEmpty(opportunityModel.getOpportunityid())) {
            values.put("opportunityid", opportunityModel.getOpportunityid());
        }

        values.put("userid", opportunityModel.getUserid());
        values.put("groupid", opportunityModel.getGroupid());
        values.put("firstname", opportunityModel.getFirstname());
        values.put("lastname", opportunityModel.getLastname());
        values.put("gender", opportunityModel.getGender());
        values.put("closingdate", opportunityModel.getClosingdate());
        values.put("stage",opportunityModel.getStage());

        if (opportunityModel.getAge() != null) {
            values.put("age", opportunityModel.getAge());
        }
        values.put("value", opportunityModel.getValue());

        if (Utils.isNotNullAndNotEmpty(opportunityModel.getOccupation())) {
            values.put("occupation", opportunityModel.getOccupation());
        }
        if (opportunityModel.getIncome() != null) {
            values.put("income", opportunityModel.getIncome());
        }
        if (opportunityModel.getFamilymembers() != null) {
            values.put("familymembers", opportunityModel.getFamilymembers());
        }

        if (Utils.isNotNullAndNotEmpty(opportunityModel.getRemarks())) {
            values.put("notes", opportunityModel.getRemarks());
        }

        if (Utils.isNotNullAndNotEmpty(opportunityModel.getItems())) {
            Gson gson = new Gson();
            String value = gson.toJson(opportunityModel.getItems());
            values.put("items", value);
        }
        // Returns the new _id, or -1 when SQLite rejects the row.
        rowId = db.insert("opportunity", null, values);
        return rowId;
    }


    /**
     * Merges a server list into the local table, one item at a time, without a transaction. New
     * ids are inserted unless flagged deleted. Known ids are deleted and re-inserted, or only deleted
     * when the server flags them as deleted. The userid argument is not used; each row's user comes from its
     * model.
     */
    public void insertOpportunityList(List<OpportunityModel> OpportunityModelList, String userid) {

        // The same writable handle is passed to isRecordExist and insertOpportunity for each item,
        // while deletions go through deleteOpportunityRecordID, which fetches the writable
        // database from DBHelper itself.
        DBHelper db = DBHelper.getInstance(applicationContext);
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        // Example: a list holding A (not stored), B (stored) and C (stored, flagged deleted) ends
        // with A inserted, B deleted and reinserted with a new _id, and C deleted only.
        for (int i = 0; i < OpportunityModelList.size(); i++) {
            OpportunityModel opportunityModel = OpportunityModelList.get(i);
            // The existence check is not limited to one user, so a server id already stored under
            // another userid also takes the replace path.
            if (!isRecordExist(sqLiteDatabase,opportunityModel.getOpportunityid())) {
                // A new id that the server already flags as deleted is skipped instead of being
                // stored.
                if (!opportunityModel.getIsdeleted()) {
                    insertOpportunity(sqLiteDatabase, opportunityModel);
                }
            } else {
                // The guard keeps an empty id from reaching the delete; the replace drops every
                // row carrying this id, so the reinserted copy gets a fresh local _id.
                if (Utils.isNotNullAndNotEmpty(opportunityModel.getOpportunityid())) {
                    deleteOpportunityRecordID(opportunityModel.getOpportunityid());
                    if (!opportunityModel.getIsdeleted()) {
                        insertOpportunity(sqLiteDatabase, opportunityModel);
                    }
                }
            }
        }
    }


    /**
     * Rewrites a server-known row in place, matching it by opportunityid and the given user rather
     * than by the local _id. It writes network_status from the model's getStatus and never touches
     * the items column, so stored items survive this update.
     */
    private void updateOpportunity(SQLiteDatabase db, OpportunityModel opportunityModel, String uid) {
        ContentValues values = new ContentValues();
        if (Utils.isNotNullAndNotEmpty(opportunityModel.getOpportunityid())) {
            values.put("opportunityid", opportunityModel.getOpportunityid());
        }
        values.put("userid", opportunityModel.getUserid());
        values.put("groupid", opportunityModel.getGroupid());
        values.put("firstname", opportunityModel.getFirstname());
        values.put("lastname", opportunityModel.getLastname());
        values.put("gender", opportunityModel.getGender());
        values.put("closingdate", opportunityModel.getClosingdate());
        values.put("stage",opportunityModel.getStage());

        if (opportunityModel.getAge() != null) {
            values.put("age", opportunityModel.getAge());
        }

        values.put("network_status", opportunityModel.getStatus());
        values.put("value", opportunityModel.getValue());

        if (Utils.isNotNullAndNotEmpty(opportunityModel.getOccupation())) {
            values.put("occupation", opportunityModel.getOccupation());
        }
        if (opportunityModel.getIncome() != null) {
            values.put("income", opportunityModel.getIncome());
        }
        if (opportunityModel.getFamilymembers() != null) {
            values.put("familymembers", opportunityModel.getFamilymembers());
        }

        if (Utils.isNotNullAndNotEmpty(opportunityModel.getRemarks())) {
            values.put("notes", opportunityModel.getRemarks());
        }
        // When the id and user pair matches nothing, no row changes; the count that update returns
        // is discarded.
        db.update("opportunity", values, "opportunityid = ? AND userid = ?", new String[]{opportunityModel.getOpportunityid(), uid});
    }

    /**
     * Records the outcome of pushing a device-created row: the server's opportunityid is stored on
     * the row with the model's local _id and network_status is cleared to an empty string. The row
     * then no longer matches getOpportunityOfflineList for any non-empty status, and later server
     * merges can find it by id.
     */
    public void updateOpportunityOnline(OpportunityModel opportunityModel, String uid, String opportunityid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("opportunityid", opportunityid);
        values.put("network_status", "");
        // Only the local _id and userid select the row; the _id is written into the clause as a
        // number while the user is bound as an argument.
        db.update("opportunity", values, "_id = " + opportunityModel.getId() + " AND userid = ?", new String[]{uid});
    }

    /**
     * Applies an edit made on the device to four data columns (notes, closingdate, value and
     * stage) and sets network_status to "offline", so getOpportunityOfflineList(uid, "offline")
     * returns the row again. Names, age, income and items stay as stored.
     */
    public void updateLocalOpportunity(OpportunityModel opportunityModel, String uid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Put without a null check, so a null remark clears the stored notes instead of keeping
        // them.
        values.put("notes",opportunityModel.getRemarks());
        values.put("closingdate",opportunityModel.getClosingdate());
        values.put("value",opportunityModel.getValue());
        values.put("stage",opportunityModel.getStage());
        values.put("network_status", "offline");
        db.update("opportunity", values, "_id = " + opportunityModel.getId() + " AND userid = ?", new String[]{uid});
    }

    /**
     * Looks up one row by server opportunityid and user. When the table is missing or nothing
     * matches, it returns a new, unfilled OpportunityModel rather than null, so a miss shows only
     * through unset fields.
     */
    public OpportunityModel getOpportunity(String OpportunityId, String uid) {

        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        OpportunityModel opportunityModel = new OpportunityModel();
        if (isTableExists(db, "opportunity")) {
            Cursor cursor = null;
            try {
                // With LIMIT 1 the do-while body runs at most once; if several rows share the id,
                // SQLite's scan order decides which one is returned.
                cursor = db.rawQuery("SELECT * FROM opportunity WHERE opportunityid = ? AND userid = ? LIMIT 1", new String[]{OpportunityId, uid});
                if (cursor.moveToFirst()) {
                    do {
                        opportunityModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        opportunityModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        opportunityModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        opportunityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        opportunityModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        opportunityModel.setRemarks(cursor.getString(cursor.getColumnIndex("notes")));
                        opportunityModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        opportunityModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        opportunityModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // The value column is read into both ordervalue and value, so after this
                        // read the two fields hold the same string.
                        opportunityModel.setOrdervalue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setClosingdate(cursor.getString(cursor.getColumnIndex("closingdate")));
                        opportunityModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        opportunityModel.setStage(cursor.getString(cursor.getColumnIndex("stage")));
                        opportunityModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        opportunityModel.setIncome(cursor.getInt(cursor.getColumnIndex("income")));
                        opportunityModel.setValue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setFamilymembers(cursor.getInt(cursor.getColumnIndex("familymembers")));
                        // Gson returns null when the column string is null, so a row saved without
                        // items comes back here with null items, unlike the fallback to an empty
                        // list in getOpportunityOfflineList.
                        opportunityModel.setItems(new Gson().<List<OpportunityItems>>fromJson(cursor.getString(cursor.getColumnIndex("items")), new TypeToken<List<OpportunityItems>>() { }.getType()));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return opportunityModel;
    }

    /**
     * Uses the same mapping as getOpportunity but is keyed by the local _id, which device-created
     * rows have before they get a server id. network_status is read into the model but not used as
     * a filter, so rows that are already synced are returned too.
     */
    public OpportunityModel getOfflineOpportunityByID(int id, String uid) {
        OpportunityModel opportunityModel = new OpportunityModel();

        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (isTableExists(db, "opportunity")) {
            Cursor cursor = null;
            try {
                // The int id is bound as its decimal string, and the userid restriction still
                // applies, so an _id that belongs to another user yields the unfilled model.
                cursor = db.rawQuery("SELECT * FROM opportunity WHERE _id = ? AND userid = ? LIMIT 1", new String[]{String.valueOf(id), uid});
                if (cursor.moveToFirst()) {
                    do {
                        opportunityModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        opportunityModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        opportunityModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        opportunityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        opportunityModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        opportunityModel.setRemarks(cursor.getString(cursor.getColumnIndex("notes")));
                        opportunityModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        opportunityModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));

                        opportunityModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        opportunityModel.setOrdervalue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setClosingdate(cursor.getString(cursor.getColumnIndex("closingdate")));
                        opportunityModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        opportunityModel.setStage(cursor.getString(cursor.getColumnIndex("stage")));
                        opportunityModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        opportunityModel.setIncome(cursor.getInt(cursor.getColumnIndex("income")));
                        opportunityModel.setValue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setFamilymembers(cursor.getInt(cursor.getColumnIndex("familymembers")));
                        // Items may come back null here when the column was never written, as in
                        // getOpportunity.
                        opportunityModel.setItems(new Gson().<List<OpportunityItems>>fromJson(cursor.getString(cursor.getColumnIndex("items")), new TypeToken<List<OpportunityItems>>() { }.getType()));

                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return opportunityModel;
    }

    /**
     * Returns all of the user's rows carrying the given server id, filling only _id, status,
     * opportunityid, names, age, gender and income; other model fields keep their defaults. More
     * than one row comes back if the id is stored twice, and a miss gives an empty list.
     */
    public List<OpportunityModel> getOpportunitylocalidsList(String uid,String oppid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<OpportunityModel> opportunityModelArrayList = new ArrayList<>();

        if (isTableExists(db, "opportunity")) {
            Cursor cursor = null;
            try {
                // There is no ORDER BY, so rows arrive in SQLite's scan order.
                cursor = db.rawQuery("select * from opportunity where "
                        + "userid=?"  +" and "
                        + "opportunityid=? " , new String[]{uid,oppid});
                if (cursor.moveToFirst()) {
                    do {
                        OpportunityModel opportunityModel = new OpportunityModel();
                        opportunityModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        opportunityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        opportunityModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));

                        opportunityModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        opportunityModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        opportunityModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        opportunityModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        opportunityModel.setIncome(cursor.getInt(cursor.getColumnIndex("income")));

                        opportunityModelArrayList.add(opportunityModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return opportunityModelArrayList;
    }

    /**
     * Lists all of the user's rows without their items, sorted by closingdate ascending; the order
     * follows SQLite's comparison of the stored values rather than parsed dates. A missing table
     * gives an empty list instead of an SQLite error.
     */
    public List<OpportunityModel> getOpportunityList(String uid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<OpportunityModel> opportunityModelArrayList = new ArrayList<>();

        if (isTableExists(db, "opportunity")) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from opportunity where "
                        + "userid=?" + " order by "
                        + "closingdate ASC", new String[]{uid});
                // When moveToFirst returns false there are no rows and the list stays empty;
                // otherwise the do-while reads each row into its own new model.
                if (cursor.moveToFirst()) {
                    do {
                        OpportunityModel opportunityModel = new OpportunityModel();
                        opportunityModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        opportunityModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        opportunityModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        opportunityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        opportunityModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        opportunityModel.setRemarks(cursor.getString(cursor.getColumnIndex("notes")));
                        opportunityModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        opportunityModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));

                        opportunityModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        opportunityModel.setOrdervalue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setClosingdate(cursor.getString(cursor.getColumnIndex("closingdate")));
                        opportunityModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        opportunityModel.setStage(cursor.getString(cursor.getColumnIndex("stage")));
                        opportunityModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        opportunityModel.setIncome(cursor.getInt(cursor.getColumnIndex("income")));
                        opportunityModel.setValue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setFamilymembers(cursor.getInt(cursor.getColumnIndex("familymembers")));
                        
                        opportunityModelArrayList.add(opportunityModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return opportunityModelArrayList;
    }

    /**
     * Filters the user's rows by a substring of first name, stage or last name. SQLite's LIKE
     * ignores case for ASCII letters by default, so "pro" matches a stage "Proposal". The input is
     * not escaped, so a % or _ it contains acts as a wildcard, and an empty input becomes "%%",
     * which matches any row with a non-null name or stage.
     */
    public List<OpportunityModel> getOpportunityListforSearch(String uid, String searchInput) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<OpportunityModel> opportunityModelArrayList = new ArrayList<>();

        if (isTableExists(db, "opportunity")) {
            Cursor cursor = null;
            try {
                // the same pattern is matched against first name, stage and last name
                cursor = db.rawQuery("select * from opportunity where "
                        + "userid=?" + " and "
                        + "(firstname like ? or "
                        + "stage like ? or "

                        + "lastname like ?) order by "

                        + "closingdate ASC", new String[]{uid,"%"+searchInput+"%", "%"+searchInput+"%", "%"+searchInput+"%"});
                // A row whose three searched columns are all NULL never matches, because LIKE
                // against NULL does not evaluate to true.
                if (cursor.moveToFirst()) {
                    do {
                        OpportunityModel opportunityModel = new OpportunityModel();
                        opportunityModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        opportunityModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        opportunityModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        opportunityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        opportunityModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        opportunityModel.setRemarks(cursor.getString(cursor.getColumnIndex("notes")));
                        opportunityModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        opportunityModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));

                        opportunityModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        opportunityModel.setOrdervalue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setClosingdate(cursor.getString(cursor.getColumnIndex("closingdate")));
                        opportunityModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        opportunityModel.setStage(cursor.getString(cursor.getColumnIndex("stage")));
                        opportunityModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        opportunityModel.setIncome(cursor.getInt(cursor.getColumnIndex("income")));
                        opportunityModel.setValue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setFamilymembers(cursor.getInt(cursor.getColumnIndex("familymembers")));

                        opportunityModelArrayList.add(opportunityModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return opportunityModelArrayList;
    }



    /**
     * searchInput is compared with stage by exact, case-sensitive equality, so it has to equal a
     * stored stage name character for character; matching rows are then sorted by closingdate as
     * in getOpportunityList.
     */
    public List<OpportunityModel> getOpportunityListonStage(String uid, String searchInput) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<OpportunityModel> opportunityModelArrayList = new ArrayList<>();

        if (isTableExists(db, "opportunity")) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from opportunity where "
                        + "stage=? and "
                        + "userid=? order by "
                        + "closingdate ASC", new String[]{searchInput,uid});
                if (cursor.moveToFirst()) {
                    do {
                        OpportunityModel opportunityModel = new OpportunityModel();
                        opportunityModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        opportunityModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        opportunityModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        opportunityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        opportunityModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        opportunityModel.setRemarks(cursor.getString(cursor.getColumnIndex("notes")));
                        opportunityModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        opportunityModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));

                        opportunityModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        opportunityModel.setOrdervalue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setClosingdate(cursor.getString(cursor.getColumnIndex("closingdate")));
                        opportunityModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        opportunityModel.setStage(cursor.getString(cursor.getColumnIndex("stage")));
                        opportunityModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        opportunityModel.setIncome(cursor.getInt(cursor.getColumnIndex("income")));
                        opportunityModel.setValue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setFamilymembers(cursor.getInt(cursor.getColumnIndex("familymembers")));

                        opportunityModelArrayList.add(opportunityModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return opportunityModelArrayList;
    }

    /**
     * Returns the user's rows whose network_status equals the given status, typically "offline"
     * for rows still to be pushed to the server. The stored items column is read back; a row
     * without items gets a new empty list, so items is never null here.
     */
    public List<OpportunityModel> getOpportunityOfflineList(String uid, String status) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<OpportunityModel> opportunityModels = new ArrayList<>();

        if (isTableExists(db, "opportunity")) {
            Cursor cursor = null;
            try {
                // The status is bound and compared with =, so a row whose network_status is NULL
                // never matches, and rows cleared to "" by updateOpportunityOnline match only when
                // the status argument is "" itself.
                cursor = db.rawQuery("select * from opportunity where "
                        + "userid=?" + " and "
                        + "network_status=?", new String[]{uid, status});
                if (cursor.moveToFirst()) {
                    do {
                        OpportunityModel opportunityModel = new OpportunityModel();
                        ArrayList<OpportunityItems> ItemList = new ArrayList<>();
                        opportunityModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        opportunityModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        opportunityModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        opportunityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        opportunityModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        opportunityModel.setRemarks(cursor.getString(cursor.getColumnIndex("notes")));
                        opportunityModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        opportunityModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));

                        opportunityModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        opportunityModel.setOrdervalue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setClosingdate(cursor.getString(cursor.getColumnIndex("closingdate")));
                        opportunityModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        opportunityModel.setStage(cursor.getString(cursor.getColumnIndex("stage")));
                        opportunityModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        opportunityModel.setIncome(cursor.getInt(cursor.getColumnIndex("income")));
                        opportunityModel.setValue(cursor.getString(cursor.getColumnIndex("value")));
                        opportunityModel.setFamilymembers(cursor.getInt(cursor.getColumnIndex("familymembers")));

                        // Parsing uses the same List<OpportunityItems> TypeToken as the other
                        // readers, so the column must hold the JSON array that the inserts write.
                        List<OpportunityItems> items = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("items")), new TypeToken<List<OpportunityItems>>() { }.getType());
                        opportunityModel.setItems(items != null ? items : ItemList);

                        opportunityModels.add(opportunityModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return opportunityModels;
    }

    /**
     * Asks sqlite_master whether a table with this name exists. Each public read and both delete
     * methods call it first, so a missing table gives an empty result or does nothing instead of
     * raising an SQLite error.
     */
    private boolean isTableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'", null);
        if (cursor != null) {
            // Any returned row means the table exists; the cursor is closed on both paths before
            // the method returns.
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Reports whether any row, for any user, already has this server opportunityid; only the row
     * count is used, and the fetched rows are discarded.
     */
    private boolean isRecordExist(SQLiteDatabase db, String opportunityid) {
        Cursor cursor = db.rawQuery("SELECT * FROM opportunity WHERE opportunityid = ?", new String[]{opportunityid});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        } else {
            cursor.close();
            return true;
        }
    }

    /**
     * Removes every row with this server id regardless of user or network_status, using a writable
     * handle fetched from DBHelper, and does nothing when the table is missing. Rows without a
     * server id cannot be removed this way.
     */
    public void deleteOpportunityRecordID(String Opportunityid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (isTableExists(db, "opportunity")) {
            db.execSQL("delete from opportunity WHERE opportunityid = ?", new Object[]{Opportunityid});
        }
    }

//////////////////////////////////////// Stages /////////////////////////////////////////////////////

    public long insertOpportunitystages(SQLiteDatabase db, StagesModel stagesModel, String userid) {

        // Writes one stage under the userid argument, not any user on the model, into the caller's
        // open database. The model's order goes into defaultorder, which both stage lists sort by.
        // Returns the new _id, or -1 when the insert fails.
        long rowId = -1;
        ContentValues values = new ContentValues();

        values.put("userid", userid);

        // A blank stageid is left out, so the row gets a NULL stageid that lookups by stageid do
        // not match.
        if (Utils.isNotNullAndNotEmpty(stagesModel.getStageid())) {
            values.put("stageid", stagesModel.getStageid());
        }

        values.put("name", stagesModel.getName());
        values.put("description", stagesModel.getDescription());
        values.put("defaultorder", stagesModel.getOrder());
        values.put("isdefault", stagesModel.getIsdefault());
        values.put("colorcode", stagesModel.getColorcode());
        values.put("modifiedon", stagesModel.getModifiedon());

        rowId = db.insert("opportunitystages", null, values);
        return rowId;
    }

    /**
     * Merges a server stage list: each stage whose stageid is already stored, under any user, is
     * deleted and reinserted under this userid, and the others are inserted. There is no deleted
     * flag, so stages missing from the list stay. Example: stored ids s1 and s2 with a list of s2
     * and s3 ends with s1 untouched, s2 replaced with a new _id and s3 added.
     */
    public void insertOpportunitystagesList(List<StagesModel> StagesModelList, String userid) {

        DBHelper db = DBHelper.getInstance(applicationContext);
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        for (int i = 0; i < StagesModelList.size(); i++) {
            StagesModel stagesModel = StagesModelList.get(i);
            if (!isStageRecordExist(sqLiteDatabase,stagesModel.getStageid())) {
                insertOpportunitystages(sqLiteDatabase,stagesModel,userid);
            } else {
                // The guard keeps an empty stageid away from the delete and the reinsert.
                if (Utils.isNotNullAndNotEmpty(stagesModel.getStageid())) {
                    deleteStageRecordID(stagesModel.getStageid());
                    insertOpportunitystages(sqLiteDatabase,stagesModel,userid);
                }
            }
        }
    }

    /**
     * Rewrites a stage in place on the caller's database, matched by stageid and user; userid and
     * stageid are written back too, which leaves them the same for the matched row.
     */
    public void updateOpportunitystages(SQLiteDatabase db, StagesModel stagesModel, String uid) {
        ContentValues values = new ContentValues();
        values.put("userid", uid);
        if (Utils.isNotNullAndNotEmpty(stagesModel.getStageid())) {
            values.put("stageid", stagesModel.getStageid());
        }

        values.put("name", stagesModel.getName());
        values.put("description", stagesModel.getDescription());
        values.put("defaultorder", stagesModel.getOrder());
        values.put("isdefault", stagesModel.getIsdefault());
        values.put("colorcode", stagesModel.getColorcode());
        values.put("modifiedon", stagesModel.getModifiedon());

        // The number of rows updated is not returned, so a stage that matches nothing goes
        // unnoticed by the caller.
        db.update("opportunitystages", values, "stageid = ? AND userid = ?", new String[]{stagesModel.getStageid(), uid});
    }

    /**
     * Returns only the stage names, in ascending defaultorder, the same ordering as
     * getOpportunitystagesList, so position i in both lists refers to the same stage as long as no
     * two stages share an order value.
     */
    public List<String> getOpportunitystagesnamesList(String uid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<String> stagelist = new ArrayList<>();

        if (isTableExists(db, "opportunitystages")) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from opportunitystages where "
                        + "userid=?" + " order by "
                        + "defaultorder ASC", new String[]{uid});
                if (cursor.moveToFirst()) {
                    // Each row adds its name, so two stages with the same name appear twice.
                    do {  stagelist.add(cursor.getString(cursor.getColumnIndex("name")));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return stagelist;
    }

    /**
     * Looks up the colorcode of the user's stage with exactly this name, compared
     * case-sensitively.
     */
    public String getOpportunitystagescolor(String uid, String stagename) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Kept as the result when the table is missing or no stage has this name, so callers get
        // an empty string rather than null in those cases.
        String colorcode = "";

        if (isTableExists(db, "opportunitystages")) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from opportunitystages where "
                        + "userid=?" + " and "
                        + "name=? limit 1" ,new String[]{uid,stagename});
                // With limit 1 the loop body runs at most once.
                if (cursor.moveToFirst()) {
                    do {  colorcode = cursor.getString(cursor.getColumnIndex("colorcode"));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return colorcode;
    }

    /**
     * Reads the user's full stage records in ascending defaultorder; the stored defaultorder goes
     * back into the model's order field, mirroring insertOpportunitystages.
     */
    public List<StagesModel> getOpportunitystagesList(String uid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<StagesModel> stagesModelArrayList = new ArrayList<>();

        if (isTableExists(db, "opportunitystages")) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from opportunitystages where "
                        + "userid=?" + " order by "

                        + "defaultorder ASC", new String[]{uid});
                if (cursor.moveToFirst()) {
                    do {
                        StagesModel stagesModel = new StagesModel();
                        stagesModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        stagesModel.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                        stagesModel.setStageid(cursor.getString(cursor.getColumnIndex("stageid")));
                        stagesModel.setName(cursor.getString(cursor.getColumnIndex("name")));
                        stagesModel.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                        stagesModel.setOrder(cursor.getInt(cursor.getColumnIndex("defaultorder")));
                        // The flag is stored as 1 or 0; any non-zero value reads as true.
                        stagesModel.setIsdefault(cursor.getInt(cursor.getColumnIndex("isdefault")) != 0);
                        stagesModel.setColorcode(cursor.getString(cursor.getColumnIndex("colorcode")));
                        stagesModel.setModifiedon(cursor.getString(cursor.getColumnIndex("modifiedon")));

                        stagesModelArrayList.add(stagesModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return stagesModelArrayList;
    }

    /**
     * Works like isRecordExist but for stages: it is true when any row, for any user, has this
     * stageid, which sends insertOpportunitystagesList down its replace path.
     */
    private boolean isStageRecordExist(SQLiteDatabase db, String stageid) {
        Cursor cursor = db.rawQuery("SELECT * FROM opportunitystages WHERE stageid = ?", new String[]{stageid});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        } else {
            cursor.close();
            return true;
        }
    }

    /**
     * Removes every stage row with this stageid across all users and does nothing when the table
     * is missing; it fetches the writable database from DBHelper itself rather than taking one as
     * a parameter.
     */
    public void deleteStageRecordID(String stageid) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (isTableExists(db, "opportunitystages")) {
            db.execSQL("delete from opportunitystages WHERE stageid = ?", new Object[]{stageid});
        }
    }
}
