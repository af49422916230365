package com.tallavia.sudlife.lite.targets.targetsmngr;

import android.content.Context;

import com.tallavia.sudlife.lite.targets.models.MSBModel;
import com.tallavia.sudlife.lite.utilities.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager for the stored targets (table monthlysummeryforbranches): hands each call to TargetsDao.
 * Months are 1..12 and always of the current year.
 */
public class TargetsMgr {

    private static TargetsMgr instance;
    private final Context context;
    private final TargetsDao targetsDao;

    public static synchronized TargetsMgr getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new TargetsMgr(application);
        }
        return instance;
    }

    private TargetsMgr(Context context) {
        this.context = context;
        this.targetsDao = new TargetsDao(context);
    }

    /** Replaces the user's stored targets of the month (current year). */
    public void insertMSBRecords(List<MSBModel> records, String userid, int month) {
        targetsDao.insertMSBRecords(records, userid, String.valueOf(month), currentYear());
    }

    /** The user's targets of the current month. */
    public ArrayList<MSBModel> getMSBRecoreds(String userid) {
        return getMSBRecordsBasedOnMonth(userid, Integer.parseInt(TimeUtils.getCurrentDate("MM")));
    }

    /** The user's targets of the month (1..12) of the current year. */
    public ArrayList<MSBModel> getMSBRecordsBasedOnMonth(String userid, int month) {
        return targetsDao.getMSBRecords(userid, String.valueOf(month), currentYear());
    }

    private static String currentYear() {
        return TimeUtils.getCurrentDate("yyyy");
    }
}
