/*
 * Singleton front for the supervisor list that forwards each call to SupervisorDao unchanged; its
 * first getInstance call builds the DAO with the application context, so neither singleton keeps a
 * screen's context.
 */
package com.tallavia.sudlife.lite.planner;

import android.content.Context;

import com.tallavia.sudlife.lite.planner.models.SupervisorModel;

import java.util.List;

/**
 * Manager for the user's supervisors: hands each call to SupervisorDao.
 */
public class SupervisorMgr {

    private static SupervisorMgr instance;
    private SupervisorDao supervisorDao;

    public static SupervisorMgr getInstance(Context context) {
        if (instance == null) {
            instance = new SupervisorMgr(context);
        }
        return instance;
    }

    private SupervisorMgr(Context context) {
        supervisorDao = SupervisorDao.getInstance(context.getApplicationContext());
    }

    /**
     * Replaces rather than adds: the DAO clears the user's rows before inserting.
     */
    public void insertSupevisorList(List<SupervisorModel> supervisorList, String userid, String groupid) {
        supervisorDao.insertSupevisorList(supervisorList, userid, groupid);
    }

    public List<SupervisorModel> getSupervisorList(String userid) {
        return supervisorDao.getSupervisorList(userid);
    }
}
