/*
 * Gives the app one shared access point to leads, renewal leads and notifications kept on the
 * device. getInstance lazily builds one manager, and its constructor fetches the DAO with the
 * application context. Every method passes its arguments through in the same order and returns the
 * DAO's result as is, so the manager adds no filtering, caching or checks. Several queries come as
 * overload pairs, where the shorter form takes one argument fewer and calls the LeadDao overload
 * of the same shape.
 */
package com.tallavia.sudlife.lite.lead;

import android.content.Context;

import com.tallavia.sudlife.lite.lead.db.LeadDao;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;

import java.util.List;

/**
 * Leads, renewal leads and notifications of the local database: each call is handed to LeadDao.
 */
public class LeadMgr {

    /**
     * Set on the first getInstance call. The Context passed to later calls is not used.
     */
    private static LeadMgr instance;
    private final LeadDao leadDao;

    public static LeadMgr getInstance(Context context) {
        if (instance == null) {
            instance = new LeadMgr(context);
        }
        return instance;
    }

    /**
     * Public, so extra managers can be created. Each still takes its DAO from LeadDao.getInstance
     * with the application context.
     */
    public LeadMgr(Context context) {
        leadDao = LeadDao.getInstance(context.getApplicationContext());
    }

    /**
     * Hands networkstatus to the DAO together with the lead and returns the DAO's long result
     * unchanged.
     */
    public long insertLocalLead(LeadModel leadModel, String networkstatus) {
        return leadDao.insertLocalLead(leadModel, networkstatus);
    }

    /**
     * The lead id and retry count are passed separately from leadInfo. Read the count back with
     * getRetryCount, which returns a boxed Integer, so check it for null before unboxing.
     */
    public void updateRetryCount(LeadModel leadInfo, String leadid, int retrycount) {
        leadDao.updateRetryCount(leadInfo, leadid, retrycount);
    }

    public Integer getRetryCount(LeadModel leadInfo) {
        return leadDao.getRetryCount(leadInfo);
    }

    /**
     * updateFailedLead and updateLead take the same arguments and differ only in the LeadDao
     * method they call.
     */
    public void updateFailedLead(LeadModel dto, String network_status) {
        leadDao.updateFailedLead(dto, network_status);
    }

    public void updateLead(LeadModel dto, String network_status) {
        leadDao.updateLead(dto, network_status);
    }

    /**
     * Three list inserts: ordinary leads, renewal leads as RenewalLeadModel, and a LeadModel list
     * through insertFLSLeadsList. Each passes the list and the user id unchanged.
     */
    public void insertLeadsList(List<LeadModel> mLeadsList, String userid) {
        leadDao.insertLeadsList(mLeadsList, userid);
    }

    public void insertRenewalLeadsList(List<RenewalLeadModel> mRenewalLeadsList, String userid) {
        leadDao.insertRenewalLeadsList(mRenewalLeadsList, userid);
    }

    public void insertFLSLeadsList(List<LeadModel> leadModelList, String userId) {
        leadDao.insertFLSLeadsList(leadModelList, userId);
    }

    public List<LeadModel> getLeadsList(String userid) {
        return leadDao.getLeadsList(userid);
    }

    public List<LeadModel> getLeadsListonLeadStage(String userid, String leadstage) {
        return leadDao.getLeadsListonLeadStage(userid, leadstage);
    }

    public List<LeadModel> getLeadsListonMoreFilter(String userid, String leadstage, String leadsource) {
        return leadDao.getLeadsListonMoreFilter(userid, leadstage, leadsource);
    }

    /**
     * Overloaded by a one-argument form further down, which omits the selected stage.
     */
    public List<LeadModel> getLeadListforJointVisit(String userid, String selectedstage) {
        return leadDao.getLeadListforJointVisit(userid, selectedstage);
    }

    /**
     * The two getLeadListforDisposition overloads differ only in whether a lead stage is passed
     * on.
     */
    public List<LeadModel> getLeadListforDisposition(String userid, String leadstage) {
        return leadDao.getLeadListforDisposition(userid, leadstage);
    }

    public List<LeadModel> getLeadListforDisposition(String userid) {
        return leadDao.getLeadListforDisposition(userid);
    }

    /**
     * Arguments go in the order user id, partial text, disposition. The two-argument overload
     * below drops the partial text.
     */
    public List<LeadModel> getLeadListSearchbyDisposition(String userid, String partial, String disposition) {
        return leadDao.getLeadListSearchbyDisposition(userid, partial, disposition);
    }

    public List<LeadModel> getLeadListSearchbyDisposition(String userid, String disposition) {
        return leadDao.getLeadListSearchbyDisposition(userid, disposition);
    }

    public List<LeadModel> getLeadListforJointVisit(String userid) {
        return leadDao.getLeadListforJointVisit(userid);
    }

    /**
     * Two single-lead lookups: by a String lead id here and by an int id in getLeadbylocalId. Both
     * put the id before the user id.
     */
    public LeadModel getLeadbyId(String leadId, String user_id) {
        return leadDao.getLeadbyId(leadId, user_id);
    }

    public LeadModel getLeadbylocalId(int id, String userid) {
        return leadDao.getLeadbylocalId(id, userid);
    }

    /**
     * network_status is the same kind of string that insertLocalLead and updateLead take.
     */
    public List<LeadModel> getOfflineLeadsList(String userId, String network_status) {
        return leadDao.getOfflineLeadsList(userId, network_status);
    }

    public List<String> getLeadsNamesList(String userId) {
        return leadDao.getLeadsNamesList(userId);
    }

    public List<LeadModel> getLeadListforSearch(String userId, String searchInput) {
        return leadDao.getLeadListforSearch(userId, searchInput);
    }

    public List<LeadModel> getLeadListSearchbyName(String userId, String s, String leadType) {
        return leadDao.getLeadListSearchbyName(userId, s, leadType);
    }

    public List<LeadModel> getLeadListSearchbyBranchname(String userId, String keyWord, String leadStage) {
        return leadDao.getLeadListSearchbyBranchname(userId, keyWord, leadStage);
    }

    public List<LeadModel> getLeadListSearchbyBankname(String mobile, String name, String leadstage) {
        return leadDao.getLeadListSearchbyBankname(mobile, name, leadstage);
    }

    public List<LeadModel> getLeadListSearchbyContactno(String userid, String tagetstatus, String leadstage) {
        return leadDao.getLeadListSearchbyContactno(userid, tagetstatus, leadstage);
    }

    public List<LeadModel> getLeadListSearchbySUDCode(String userId, String userInput, String stage) {
        return leadDao.getLeadListSearchbySUDCode(userId, userInput, stage);
    }

    /**
     * The two getLeadListSearchbyCampaignwise overloads differ in whether a stage follows the
     * search text.
     */
    public List<LeadModel> getLeadListSearchbyCampaignwise(String userId, String userInput, String stage) {
        return leadDao.getLeadListSearchbyCampaignwise(userId, userInput, stage);
    }

    public List<LeadModel> getLeadListSearchbyCampaignwise(String userid, String searchstring) {
        return leadDao.getLeadListSearchbyCampaignwise(userid, searchstring);
    }

    public List<LeadModel> getLeadListforfilter(String userid, String input) {
        return leadDao.getLeadListforfilter(userid, input);
    }

    /**
     * Two overloads, with and without a lead stage. The dates are passed through as the strings
     * given, with no parsing here.
     */
    public List<LeadModel> getLeadListbetweendates(String userid, String start_date, String end_date, String leadstage) {
        return leadDao.getLeadListbetweendates(userid, start_date, end_date, leadstage);
    }

    public List<LeadModel> getLeadListbetweendates(String userid, String fromdate, String todate) {
        return leadDao.getLeadListbetweendates(userid, fromdate, todate);
    }

    /**
     * updateLeadOnline also passes a separate lead id string. updateLeadWarningMessage and
     * updateLeaddumyOnline below pass only the model and user id.
     */
    public void updateLeadOnline(LeadModel leadModel, String userId, String leadid12) {
        leadDao.updateLeadOnline(leadModel, userId, leadid12);
    }

    public void updateLeadWarningMessage(LeadModel leadModel, String userId) {
        leadDao.updateLeadWarningMessage(leadModel, userId);
    }

    public void updateLeaddumyOnline(LeadModel leadModel, String userId) {
        leadDao.updateLeaddumyOnline(leadModel, userId);
    }

    /**
     * Notifications go through this manager and LeadDao too. Insert and read both take a user id.
     */
    public void insertAIMNotificationsList(List<NotificationsModel> aimNotificationsModelList, String userid) {
        leadDao.insertAIMNotificationsList(aimNotificationsModelList, userid);
    }

    public List<NotificationsModel> getAIMNotificationsList(String userid) {
        return leadDao.getAIMNotificationsList(userid);
    }

    /**
     * Renewal lead reads take as their first argument the String named empcode, username or
     * LoginUsername here, not the userid that ordinary lead reads take.
     */
    public List<RenewalLeadModel> getRenewalLeadsList(String empcode) {
        return leadDao.getRenewalLeadsList(empcode);
    }

    public List<RenewalLeadModel> getRenewalLeadsListonLeadStage(String username, String disposition) {
        return leadDao.getRenewalLeadsListonLeadStage(username, disposition);
    }

    public List<RenewalLeadModel> getRenewalLeadListSearchbyName(String LoginusernameLead, String searchstt, String lstage) {
        return leadDao.getRenewalLeadListSearchbyName(LoginusernameLead, searchstt, lstage);
    }

    public List<RenewalLeadModel> getRenewalLeadListforSearch(String LoginUsername, String searchstt) {
        return leadDao.getRenewalLeadListforSearch(LoginUsername, searchstt);
    }

    public List<RenewalLeadModel> getRenewalLeadListSearchbyContactno(String empcode, String userInput, String stage) {
        return leadDao.getRenewalLeadListSearchbyContactno(empcode, userInput, stage);
    }

    /**
     * The renewal update and offline read take a network status string, as updateLead and
     * getOfflineLeadsList do for ordinary leads.
     */
    public void updateRenewalLead(RenewalLeadModel dto, String network_status) {
        leadDao.updateRenewalLead(dto, network_status);
    }

    public List<RenewalLeadModel> getOfflineRenewalLeadsList(String empcode, String network_status) {
        return leadDao.getOfflineRenewalLeadsList(empcode, network_status);
    }
}
