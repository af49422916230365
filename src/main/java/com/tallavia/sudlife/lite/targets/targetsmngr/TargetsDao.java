/*
 * Reads and writes the targets table through DBHelper's shared database. insertMSBRecords replaces
 * one user's rows for a month and year inside a single transaction, turning each MSBModel into a
 * row and storing blank figures as "0". getMSBRecords reads those rows back into MSBModel objects
 * by column name. Month and year are matched as plain strings, so writers and readers must both
 * use the same form: "3", not "03".
 */
package com.tallavia.sudlife.lite.targets.targetsmngr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.targets.models.MSBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for table monthlysummeryforbranches: the targets of each of the user's branches for a
 * month. month holds the month number without a leading zero ("3"), year four digits.
 */
public class TargetsDao {

    private static final String TABLE = "monthlysummeryforbranches";
    /**
     * Names of the eleven figure columns, paired by index with the figures array built in
     * insertMSBRecords; the two orders must stay the same.
     */
    private static final String[] NUMBERS = {"ftm", "activitiesplanned", "visitsplanned", "expectedconncetions",
            "expectedleads", "expectedbusiness", "activitiescompleted", "vistiscompleted", "achievedconnection",
            "achievedleads", "achievedbusiness"};

    private final Context context;

    public TargetsDao(Context context) {
        this.context = context;
    }

    /** Replaces the user's rows of that month and year with the given records. */
    public void insertMSBRecords(List<MSBModel> records, String userid, String month, String year) {
        SQLiteDatabase db = DBHelper.getInstance(context).getWritableDatabase();
        // The delete and all the inserts commit together; if anything throws, endTransaction runs
        // without setTransactionSuccessful and the old rows come back.
        db.beginTransaction();
        try {
            // Deleting first makes each call a full replacement; an empty list leaves the month
            // with no rows for the user.
            db.delete(TABLE, "userid = ? AND month = ? AND year = ?", new String[]{userid, month, year});
            for (MSBModel m : records) {
                ContentValues values = new ContentValues();
                values.put("userid", userid);
                values.put("month", month);
                values.put("year", year);
                values.put("date", m.getDate());
                values.put("customername", m.getCustomername());
                values.put("objectid", m.getObjectid());
                values.put("targetid", m.getTargetid());
                // Same order as NUMBERS, so figures[i] lands in column NUMBERS[i].
                String[] figures = {m.getFtm(), m.getActivitiesplanned(), m.getVisitsplanned(),
                        m.getExpectedconncetions(), m.getExpectedleads(), m.getExpectedbusiness(),
                        m.getActivitiescompleted(), m.getVistiscompleted(), m.getAchievedconnection(),
                        m.getAchievedleads(), m.getAchievedbusiness()};
                for (int i = 0; i < NUMBERS.length; i++) {
                    // Null, empty or whitespace-only figures become "0"; others are trimmed, so "
                    // 12 " is stored as "12".
                    values.put(NUMBERS[i], figures[i] == null || figures[i].trim().isEmpty() ? "0" : figures[i].trim());
                }
                // Every row written here is marked online.
                values.put("networkstatus", "online");
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The user's rows of the month and year, in stored order. */
    public ArrayList<MSBModel> getMSBRecords(String userid, String month, String year) {
        ArrayList<MSBModel> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(context).getReadableDatabase();
        // Parameters are bound, not concatenated; only the fixed table name is joined into the
        // SQL.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE + " WHERE userid = ? AND month = ? AND year = ? ORDER BY _id",
                new String[]{userid, month, year});
        try {
            while (cursor.moveToNext()) {
                MSBModel m = new MSBModel();
                m.setUserid(string(cursor, "userid"));
                m.setMonth(string(cursor, "month"));
                m.setYear(string(cursor, "year"));
                m.setDate(string(cursor, "date"));
                m.setCustomername(string(cursor, "customername"));
                m.setObjectid(string(cursor, "objectid"));
                m.setTargetid(string(cursor, "targetid"));
                m.setFtm(string(cursor, "ftm"));
                m.setActivitiesplanned(string(cursor, "activitiesplanned"));
                m.setVisitsplanned(string(cursor, "visitsplanned"));
                m.setExpectedconncetions(string(cursor, "expectedconncetions"));
                m.setExpectedleads(string(cursor, "expectedleads"));
                m.setExpectedbusiness(string(cursor, "expectedbusiness"));
                m.setActivitiescompleted(string(cursor, "activitiescompleted"));
                m.setVistiscompleted(string(cursor, "vistiscompleted"));
                m.setAchievedconnection(string(cursor, "achievedconnection"));
                m.setAchievedleads(string(cursor, "achievedleads"));
                m.setAchievedbusiness(string(cursor, "achievedbusiness"));
                list.add(m);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    private static String string(Cursor cursor, String column) {
        // getColumnIndex gives -1 for a column the table lacks, and getString then throws, so
        // every column read above must exist.
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
