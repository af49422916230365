/*
 * Keeps a local copy of each user's supervisors in the superior table: insertSupevisorList swaps a
 * user's whole list in one transaction, and getSupervisorList reads it back sorted by name for the
 * create-plan screen. Both open the database through the DBHelper singleton on each call, so the
 * DAO itself holds only a context.
 */
package com.tallavia.sudlife.lite.planner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.planner.models.SupervisorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the superior table: the supervisors of a user, as the server lists them.
 */
public class SupervisorDao {

    private static SupervisorDao instance;
    private Context applicationContext;

    public static SupervisorDao getInstance(Context context) {
        if (instance == null) {
            instance = new SupervisorDao(context);
        }
        return instance;
    }

    private SupervisorDao(Context context) {
        // Stored as given; SupervisorMgr passes the application context.
        this.applicationContext = context;
    }

    /**
     * Replaces the user's supervisors with the given list.
     */
    public void insertSupevisorList(List<SupervisorModel> supervisorList, String userid, String groupid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        // The delete and the inserts run in one transaction: if any step throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back and the user's old rows
        // stay. An empty list leaves the user with no supervisors.
        db.beginTransaction();
        try {
            // Only this user's rows go, so other users' supervisors on the same device are
            // untouched.
            db.delete("superior", "userid = ?", new String[]{userid});
            for (SupervisorModel supervisorModel : supervisorList) {
                ContentValues values = new ContentValues();
                values.put("groupid", groupid);
                values.put("userid", userid);
                // The model's userid and username hold the supervisor's own id and name, not those
                // of the user who owns the row.
                values.put("supervisorid", supervisorModel.getUserid());
                values.put("supervisorname", supervisorModel.getUsername());
                values.put("employeecode", supervisorModel.getEmployeecode());
                db.insert("superior", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<SupervisorModel> getSupervisorList(String userid) {
        List<SupervisorModel> supervisorList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = db.query("superior", new String[]{"supervisorid", "supervisorname", "employeecode"},
                "userid = ?", new String[]{userid}, null, null, "supervisorname");
        try {
            while (cursor.moveToNext()) {
                SupervisorModel supervisorModel = new SupervisorModel();
                // Column indexes follow the projection in the query: 0 supervisorid, 1
                // supervisorname, 2 employeecode.
                supervisorModel.setUserid(cursor.getString(0));
                supervisorModel.setUsername(cursor.getString(1));
                supervisorModel.setEmployeecode(cursor.getString(2));
                supervisorList.add(supervisorModel);
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws; a user with no
            // rows gets an empty list, never null.
            cursor.close();
        }
        return supervisorList;
    }
}
