/*
 * Writes one lead through the lead DAO and reads it back by user id, first through the lead
 * manager for its own user and then through the DAO for a different user, who must get nothing.
 */
package com.tallavia.sudlife.lite.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.db.LeadDao;
import com.tallavia.sudlife.lite.lead.model.LeadModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeadDaoTest {

    @Test
    public void insertedLeadIsListedForItsUserOnly() {
        LeadDao dao = LeadDao.getInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        LeadModel lead = new LeadModel();
        lead.setUserid("u-dao-1");
        lead.setLeadid("L-77");
        lead.setFirstname("Asha");
        lead.setLeadstage("Open");
        lead.setLeadcreatedon(1700000000);
        // Only a positive return from insertLead is required here; the lead id, first name and
        // stage set above are what the read-back below compares.
        assertTrue(dao.insertLead(db, lead) > 0);

        // Exactly one lead is expected, so the store must hold no other row for this user id when
        // the test starts.
        List<LeadModel> mine = LeadMgr.getInstance(RuntimeEnvironment.getApplication()).getLeadsList("u-dao-1");
        assertEquals(1, mine.size());
        assertEquals("L-77", mine.get(0).getLeadid());
        assertEquals("Asha", mine.get(0).getFirstname());
        assertEquals("Open", mine.get(0).getLeadstage());
        assertEquals(0, dao.getLeadsList("u-dao-2").size());
    }
}
