/*
 * Gives the planner screens one shared entry point to the stored plans and user teams: each method
 * passes its arguments straight to the PlannerDao singleton and returns what it returns, with no
 * checks, caching or threading of its own. The first getInstance call builds both objects, and the
 * DAO gets the application context rather than the caller's.
 */
package com.tallavia.sudlife.lite.planner;

import android.content.Context;

import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.ui.models.UserTeams;

import java.util.HashMap;
import java.util.List;

/**
 * Manager for the planner: hands each call to PlannerDao.
 */
public class PlannerMgr {

    /**
     * Created on the first getInstance call and kept for the life of the process; the first
     * caller's context is used only to reach its application context.
     */
    private static PlannerMgr instance;
    private PlannerDao plannerDao;

    public static PlannerMgr getInstance(Context context) {
        if (instance == null) {
            instance = new PlannerMgr(context);
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way in, which keeps one manager and one DAO per process.
     */
    private PlannerMgr(Context context) {
        plannerDao = PlannerDao.getInstance(context.getApplicationContext());
    }

    /**
     * Returns the DAO's result unchanged; CreatePlanActivity treats a negative value as a failed
     * save and tells the user.
     */
    public long insertPlanner(PlannerModel plannerModel, String userid, String groupId) {
        return plannerDao.insertPlanner(plannerModel, userid, groupId);
    }

    public void insertPlannerList(List<PlannerModel> plannerList, String userid, String groupId) {
        plannerDao.insertPlannerList(plannerList, userid, groupId);
    }

    public void updatePlannerStatus(String lid, String userId, String status) {
        plannerDao.updatePlannerStatus(lid, userId, status);
    }

    public void updateCheckoutPlanner(PlannerModel plannerModel) {
        plannerDao.updateCheckoutPlanner(plannerModel);
    }

    public void updateCheckInPlanner(PlannerModel plannerModel) {
        plannerDao.updateCheckInPlanner(plannerModel);
    }

    public void updateReschedulePlanner(PlannerModel plannerModel) {
        plannerDao.updateReschedulePlanner(plannerModel);
    }

    public void updateLeadid(int lid, String userId, String leadid) {
        plannerDao.updateLeadid(lid, userId, leadid);
    }

    public void updateLeadwarningMessage(int lid, String userId, String warningmessage) {
        plannerDao.updateLeadwarningMessage(lid, userId, warningmessage);
    }

    public void updatePlannerID(String lid, String userId, String activityid) {
        plannerDao.updatePlannerID(lid, userId, activityid);
    }

    public void updateWarningMessage(String lid, String userId, PlannerModel plannerModel) {
        plannerDao.updateWarningMessage(lid, userId, plannerModel);
    }

    public void updatePlannerdummyOnline(String lid, String userId) {
        plannerDao.updatePlannerdummyOnline(lid, userId);
    }

    public List<PlannerModel> getOfflineplannerList(String userid, String onlinestatus) {
        return plannerDao.getOfflineplannerList(userid, onlinestatus);
    }

    /**
     * The day, month and year are calendar numbers: CalenderActivity passes Joda values, so month
     * runs 1 to 12, not 0 to 11.
     */
    public List<PlannerModel> getPlannerListByDate(String userid, int day, int month, int year) {
        return plannerDao.getPlannerListByDate(userid, day, month, year);
    }

    public List<PlannerModel> getPlannerListByOpportunityID(String userid, String opportunityid) {
        return plannerDao.getPlannerListByOpportunityID(userid, opportunityid);
    }

    public List<PlannerModel> getPlannerListBylocalLeadID(String userid, int localleadid) {
        return plannerDao.getPlannerListBylocalLeadID(userid, localleadid);
    }

    public List<PlannerModel> getPlannerListByLead(String leadid) {
        return plannerDao.getPlannerListByLead(leadid);
    }

    public HashMap<String, Integer> getPlannerListByScheduleDates(int month, int day) {
        return plannerDao.getPlannerListByScheduleDates(month, day);
    }

    /**
     * Both the teams list and the ids are handed on as given; what is kept or replaced is decided
     * by the DAO.
     */
    public void insertUserTeamsList(List<UserTeams> userTeamsArrayList, String userid, String groupid) {
        plannerDao.insertUserTeamsList(userTeamsArrayList, userid, groupid);
    }

    public List<UserTeams> getUserTeamList(String userid) {
        return plannerDao.getUserTeamList(userid);
    }
}
