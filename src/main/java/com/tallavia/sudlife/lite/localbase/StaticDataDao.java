/*
 * Caches master lists in the SQLite table staticlist, each row tagged with a groupid.
 * insertStaticList wipes a group's rows and writes the new entries inside one transaction, so a
 * reader sees either the old set or the new one. getStaticList reads one list type of a group
 * back, sorted by name, into StaticDataDto objects. Both open the database through DBHelper with
 * the context kept from the first getInstance call.
 */
package com.tallavia.sudlife.lite.localbase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of the master (static) lists in "staticlist", scoped by groupid. One instance per
 * process, and the context from the first call is kept.
 */
public class StaticDataDao {

    private static StaticDataDao instance;
    private Context applicationContext;

    public static StaticDataDao getInstance(Context context) {
        if (instance == null) {
            instance = new StaticDataDao(context);
        }
        return instance;
    }

    private StaticDataDao(Context context) {
        this.applicationContext = context;
    }

    /**
     * Replaces the group's lists with the given entries, in one transaction.
     */
    public void insertStaticList(List<StaticDataDto> staticList, String groupid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting first makes the call a full replace: an empty list leaves the group with no
            // rows, and entries missing from the new list disappear locally.
            db.delete("staticlist", "groupid = ?", new String[]{groupid});
            for (StaticDataDto dto : staticList) {
                ContentValues values = new ContentValues();
                values.put("listid", dto.getListid());
                values.put("groupid", groupid);
                values.put("listtype", dto.getListtype());
                values.put("listcode", dto.getListcode());
                values.put("name", dto.getName());
                db.insert("staticlist", null, values);
            }
            // Without this mark endTransaction rolls back, so an exception inside the loop leaves
            // the group's old rows in place.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The entries of one list type of the group, by name.
     */
    public List<StaticDataDto> getStaticList(String groupid, String listType) {
        List<StaticDataDto> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        // No matching rows yields an empty list, never null.
        Cursor cursor = db.rawQuery("SELECT * FROM staticlist WHERE groupid = ? AND listtype = ? ORDER BY name",
                new String[]{groupid, listType});
        try {
            while (cursor.moveToNext()) {
                StaticDataDto dto = new StaticDataDto();
                dto.setListid(cursor.getString(cursor.getColumnIndex("listid")));
                dto.setListtype(cursor.getString(cursor.getColumnIndex("listtype")));
                dto.setListcode(cursor.getString(cursor.getColumnIndex("listcode")));
                dto.setName(cursor.getString(cursor.getColumnIndex("name")));
                list.add(dto);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a column throws.
            cursor.close();
        }
        return list;
    }
}
