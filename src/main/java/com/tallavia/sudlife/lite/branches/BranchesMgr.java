/*
 * Gives the app one shared access point to the locally stored branch (customer) records.
 * getInstance lazily creates one manager, and its constructor fetches the DAO with the application
 * context. Every method passes its arguments straight through and returns the DAO's result
 * unchanged. Screens use it to insert fetched lists, to query branches by group, user, status or
 * search text, to read stored names and types, and to read the latest modified date for a group
 * and user.
 */
package com.tallavia.sudlife.lite.branches;

import android.content.Context;

import com.tallavia.sudlife.lite.branches.dao.BranchesDao;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;

import java.util.List;

/**
 * Manager of the local branches (customers): hands each call to BranchesDao.
 */
public class BranchesMgr {

    private static BranchesMgr instance;

    private BranchesDao branchesDao;

    /**
     * Lazy singleton. The Context of the first call decides the DAO, and later calls ignore their
     * argument.
     */
    public static BranchesMgr getInstance(Context context) {
        if (instance == null) {
            instance = new BranchesMgr(context);
        }
        return instance;
    }

    /**
     * Only the application context reaches the DAO, so passing an Activity here does not tie the
     * DAO to that Activity. The constructor is public, so separate managers can also be built.
     */
    public BranchesMgr(Context context) {
        branchesDao = BranchesDao.getInstance(context.getApplicationContext());
    }

    public void insertCustomerList(List<BranchesModel> customerList) {
        branchesDao.insertCustomerList(customerList);
    }

    public void insertNewCustomerList(List<BranchesModel> customerList) {
        branchesDao.insertNewCustomerList(customerList);
    }

    public List<BranchesModel> getonlineCustomerList(String groupId, String userId, String status) {
        return branchesDao.getonlineCustomersList(groupId, userId, status);
    }

    public List<BranchesModel> getonlineCustomers(String groupId, String userInput, String userId, String status) {
        return branchesDao.getonlineCustomers(groupId, userInput, userId, status);
    }

    public List<BranchesModel> getCustomersbyStatus(String userId, String status) {
        return branchesDao.getCustomersbyStatus(userId, status);
    }

    public List<String> getCustomerNamesList(String userId) {
        return branchesDao.getCustomerNamesList(userId);
    }

    public List<String> getCustomerTypesList(String userId) {
        return branchesDao.getCustomerTypesList(userId);
    }

    /**
     * The lower-case "get" spelling here forwards to the DAO's getMaxModifiedDate with the same
     * group and user arguments.
     */
    public String getmaxModifiedDate(String groupId, String userId) {
        return branchesDao.getMaxModifiedDate(groupId, userId);
    }

    public void updateCustomerOnlline(BranchesModel customer, String userId, String customerId) {
        branchesDao.updateCustomerOnlline(customer, userId, customerId);
    }
}
