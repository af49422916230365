/*
 * Stores and reads rows of the proposalcodes SQLite table through one shared instance obtained
 * from getInstance. insertProposalCodesList refreshes a group: it opens the writable database from
 * DBHelper, removes that group's existing rows when the table is present, then adds each model
 * through insertProposalCodes. getProposalCodesList reads every row with a matching groupid back
 * into new models. It returns an empty list when sqlite_master shows no such table.
 */
package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.ProposalCodesModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProposalCodesDao {
    public static final String TAG = "ProposalCodesDao";
    /**
     * Created on the first getInstance call and returned on every later one, so the Context passed
     * on that first call is the one kept for all database access.
     */
    private static ProposalCodesDao instance;
    private Context applicationContext;

    public static ProposalCodesDao getInstance(Context context){
        if(instance == null){
            instance = new ProposalCodesDao(context);
        }
        return instance;
    }

    private ProposalCodesDao(Context context){
        this.applicationContext = context;
    }


    /**
     * Returns true when sqlite_master lists a table with this name. The cursor is closed on both
     * the found and the not-found branch before returning.
     */
    private boolean isTableExists(SQLiteDatabase db, String tableName){
        Cursor cursorCheck = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='"
                + tableName + "'", null);
        if(cursorCheck != null){
            if(cursorCheck.getCount() > 0){
                cursorCheck.close();
                return true;
            }
            cursorCheck.close();
        }
        return false;
    }

    /**
     * Builds ContentValues only from fields that are set. The strings must pass
     * Utils.isNotNullAndNotEmpty, and min and max must be non-null, so an absent field leaves its
     * column out of the insert. The model's organization id goes into the groupid column, which is
     * the column getProposalCodesList matches on. Returns the row id from SQLiteDatabase.insert,
     * which is -1 when the insert fails.
     */
    public long insertProposalCodes(SQLiteDatabase db, ProposalCodesModel proposalCodesModel) {
        ContentValues values = new ContentValues();
        if(Utils.isNotNullAndNotEmpty(proposalCodesModel.getOrganizationid())) {
            values.put("groupid", proposalCodesModel.getOrganizationid());
        }
        if(Utils.isNotNullAndNotEmpty(proposalCodesModel.getBandid())) {
            values.put("bandid", proposalCodesModel.getBandid());
        }
        if(Utils.isNotNullAndNotEmpty(proposalCodesModel.getBandname())) {
            values.put("bandname", proposalCodesModel.getBandname());
        }
        if(proposalCodesModel.getMinvalue() != null){
            values.put("minvalue",proposalCodesModel.getMinvalue());
        }
        if(proposalCodesModel.getMaxvalue() != null){
            values.put("maxvalue",proposalCodesModel.getMaxvalue());
        }
        return db.insert("proposalcodes", null, values);
    }

    /**
     * Deleting before inserting makes a refresh replace the group's rows instead of adding to
     * them; rows of other groups stay. The delete keys on the groupid argument, while each new row
     * takes its groupid from its model's organization id, so the two line up only when the models
     * carry that same value.
     */
    public void insertProposalCodesList(List<ProposalCodesModel> proposalCodesModelList, String groupid){
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        if(isTableExists(db, "proposalcodes")){
            deleteProposalCodesList(db, groupid);
        }
        for(int index=0; index<proposalCodesModelList.size(); index++){
            insertProposalCodes(db, proposalCodesModelList.get(index));
        }
    }

    /**
     * Uses a bound groupid parameter. Each row becomes a model whose organization id is filled
     * from the groupid column, mirroring how insertProposalCodes stored it.
     */
    public List<ProposalCodesModel> getProposalCodesList(String groupid){
        List<ProposalCodesModel> proposalCodesModelList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if(isTableExists(db, "proposalcodes")){
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM proposalcodes WHERE groupid = ?", new String[]{groupid});
                // moveToFirst is false on an empty result, so no model is built and the empty list
                // is returned.
                if (cursor.moveToFirst()) {
                    do {
                        ProposalCodesModel proposalCodesModel = new ProposalCodesModel();
                        proposalCodesModel.setOrganizationid(cursor.getString(cursor.getColumnIndex("groupid")));
                        proposalCodesModel.setBandid(cursor.getString(cursor.getColumnIndex("bandid")));
                        proposalCodesModel.setBandname(cursor.getString(cursor.getColumnIndex("bandname")));
                        proposalCodesModel.setMinvalue(cursor.getInt(cursor.getColumnIndex("minvalue")));
                        proposalCodesModel.setMaxvalue(cursor.getInt(cursor.getColumnIndex("maxvalue")));
                        proposalCodesModelList.add(proposalCodesModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if(cursor!=null) {
                    cursor.close();
                }
            }
        }
        return proposalCodesModelList;
    }

    /**
     * Removes every row for groupid, then opens a count query for the same group and closes its
     * cursor before returning.
     */
    private void deleteProposalCodesList(SQLiteDatabase db, String groupid){
        db.delete("proposalcodes", "groupid=?", new String[]{groupid});

        Cursor cursorCheck = db.rawQuery("SELECT * FROM proposalcodes WHERE groupid = ?", new String[]{groupid});
        if (cursorCheck.getCount() <= 0) {
            cursorCheck.close();
        }
        cursorCheck.close();
    }

}
