/*
 * Gives the app one shared access point to the locally stored contacts. getInstance lazily creates
 * one manager that obtains the DAO with the application context. Each method passes its arguments
 * straight through and returns the DAO's result. The branch screen reads a branch's contacts
 * through getContactByCustomerID.
 */
package com.tallavia.sudlife.lite.branches;

import android.content.Context;

import com.tallavia.sudlife.lite.branches.dao.ContactDao;
import com.tallavia.sudlife.lite.branches.models.ContactModel;

import java.util.List;

/**
 * Manager of the local contacts: hands each call to ContactDao.
 */
public class ContactMgr {

    private static ContactMgr instance;

    private ContactDao contactDao;

    /**
     * Lazy singleton. Only the first caller's Context is used, and later arguments are ignored.
     */
    public static ContactMgr getInstance(Context context) {
        if (instance == null) {
            instance = new ContactMgr(context);
        }
        return instance;
    }

    public ContactMgr(Context context) {
        contactDao = ContactDao.getInstance(context.getApplicationContext());
    }

    public void insertContactList(List<ContactModel> contactList) {
        contactDao.insertContactList(contactList);
    }

    public void updateContact(ContactModel contact, String userId) {
        contactDao.updateContact(contact, userId);
    }

    public List<ContactModel> getContactByStatus(String userId, String status) {
        return contactDao.getContactByStatus(userId, status);
    }

    public List<ContactModel> getContactSearchList(String groupId, String userId, String search) {
        return contactDao.getContactSearchList(groupId, userId, search);
    }

    public List<ContactModel> getContactByCustomerID(String groupId, String userId, String customerId) {
        return contactDao.getContactByCustomerID(groupId, userId, customerId);
    }

    public String getMaxModifiedDate(String groupId, String userId) {
        return contactDao.getMaxModifiedDate(groupId, userId);
    }
}
