/*
 * Forwards every opportunity and stage operation to OpportunityDao unchanged, adding no logic of
 * its own. It covers local inserts and updates of single opportunities, bulk saving of lists,
 * lookups by server id or local id, status-filtered lists, deletion, and the stage list with its
 * colours. All methods except insertLocalOpportunity and deleteOpportunityRecordID take a uid. One
 * shared instance is kept after the first getInstance call, and it holds the DAO obtained with the
 * application context.
 */
package com.tallavia.sudlife.lite.opportunity;

import android.content.Context;

import com.tallavia.sudlife.lite.opportunity.db.OpportunityDao;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityModel;
import com.tallavia.sudlife.lite.opportunity.models.StagesModel;

import java.util.List;

/**
 * Manager of the local opportunities and their stages: hands each call to OpportunityDao.
 */
public class OpportunityMgr {

    private static OpportunityMgr instance;

    private OpportunityDao opportunityDao;

    public static OpportunityMgr getInstance(Context context) {
        // Created on the first call only; later calls get that instance back whatever context they
        // pass.
        if (instance == null) {
            instance = new OpportunityMgr(context);
        }
        return instance;
    }

    public OpportunityMgr(Context context) {
        // Hands the DAO the application context instead of the caller's context.
        opportunityDao = OpportunityDao.getInstance(context.getApplicationContext());
    }

    /**
     * networkStatus is forwarded as given alongside the model, and the long the DAO returns is
     * passed back unchanged.
     */
    public long insertLocalOpportunity(OpportunityModel opportunityModel, String networkStatus) {
        return opportunityDao.insertLocalOpportunity(opportunityModel, networkStatus);
    }

    public void updateLocalOpportunity(OpportunityModel opportunityModel, String uid) {
        opportunityDao.updateLocalOpportunity(opportunityModel, uid);
    }

    public void insertOpportunityList(List<OpportunityModel> opportunityList, String uid) {
        opportunityDao.insertOpportunityList(opportunityList, uid);
    }

    public void updateOpportunityOnline(OpportunityModel opportunityModel, String uid, String opportunityid) {
        opportunityDao.updateOpportunityOnline(opportunityModel, uid, opportunityid);
    }

    /**
     * Looks up by the string opportunityid, while getOfflineOpportunityByID below looks up by the
     * int id that OpportunityModel maps to the _id column.
     */
    public OpportunityModel getOpportunity(String opportunityid, String uid) {
        return opportunityDao.getOpportunity(opportunityid, uid);
    }

    public OpportunityModel getOfflineOpportunityByID(int id, String uid) {
        return opportunityDao.getOfflineOpportunityByID(id, uid);
    }

    public List<OpportunityModel> getOpportunityList(String uid) {
        return opportunityDao.getOpportunityList(uid);
    }

    /**
     * status is handed to the DAO exactly as given; this class does no filtering itself.
     */
    public List<OpportunityModel> getOpportunityOfflineList(String uid, String status) {
        return opportunityDao.getOpportunityOfflineList(uid, status);
    }

    public void deleteOpportunityRecordID(String opportunityid) {
        // Unlike the other calls, this one takes no uid, only the opportunityid.
        opportunityDao.deleteOpportunityRecordID(opportunityid);
    }

    public void insertOpportunitystagesList(List<StagesModel> stagesList, String uid) {
        opportunityDao.insertOpportunitystagesList(stagesList, uid);
    }

    public List<StagesModel> getOpportunitystagesList(String uid) {
        return opportunityDao.getOpportunitystagesList(uid);
    }

    public String getOpportunitystagescolor(String uid, String stagename) {
        return opportunityDao.getOpportunitystagescolor(uid, stagename);
    }
}
