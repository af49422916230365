/*
 * Opens the database helper on a fresh app and checks that it reports schema version 1 and has
 * created each of ten named tables.
 */
package com.tallavia.sudlife.lite.dao;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void freshInstallOpensWithTheSchema() {
        SQLiteDatabase db = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals(1, db.getVersion());
        for (String table : new String[]{"lead", "customer", "contact", "planner", "opportunity",
                "renewalleads", "proposalcodes", "monthlysummeryforbranches", "aimnotifications", "userteam"}) {
            // Each name is looked up in sqlite_master with a bound parameter. The assertion
            // carries the table name as its message, so a failure names the table that is missing,
            // and each cursor is closed before the next query.
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
            assertEquals(table, 1, c.getCount());
            c.close();
        }
    }
}
