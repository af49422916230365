/*
 * Stores and reads contact rows in the local SQLite table named contact, turning ContactModel
 * objects into ContentValues on the way in and back into ContactModel objects on the way out. One
 * shared instance, created by getInstance, holds a Context that each method hands to DBHelper to
 * get a readable or writable database, except the overloads that take a database from the caller.
 * Inserts fill the internaltype column by asking BranchesDao for the type of the contact's
 * customer, or store "0" when there is no customer id. Rows made on the device by
 * insertLocalContact carry a caller-given status and no contactid until updateContactOnline finds
 * them by local _id, writes the server id and resets status to an empty string, while
 * insertContactList replaces rows by contactid through isRecordExist, deleteContactRecordID and
 * insertContact. Every public read method first checks that the contact table exists, and if it
 * does not, returns an empty list, an empty ContactModel or an empty string.
 */
package com.tallavia.sudlife.lite.branches.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.tallavia.sudlife.lite.branches.models.ContactModel;
import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no database handle of its own; each call fetches one from DBHelper, so methods can be
 * called in any order once getInstance has built the instance.
 */
public class ContactDao {

    /**
     * Log tag for the messages written after a successful insert.
     */
    public static final String TAG = "ContactDao";
    /**
     * Built lazily by getInstance and reused afterwards; no shown code ever sets it back to null.
     */
    private static ContactDao instance = null;
    /**
     * Context from the first getInstance call; later calls with another Context do not replace it.
     * It is passed to DBHelper and BranchesDao on every database access.
     */
    private Context applicationContext = null;

    /**
     * Returns the shared instance, creating it only when none exists yet, so the context argument
     * matters only on the first call and is ignored after that.
     */
    public static ContactDao getInstance(Context context) {
        if (instance == null) {
            instance = new ContactDao(context);
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ContactDao(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Inserts one contact on a writable database from DBHelper, copying each listed field exactly
     * as given, so null fields are stored as NULL rather than skipped. Unlike the overload that
     * takes a database, it writes no classification, speciality, practicing, salutation, gender or
     * status column, leaving those to the table's defaults.
     */
    public void insertContact(ContactModel contact) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("groupid", contact.getGroupid());
        values.put("userid", contact.getUserid());
        values.put("contactid", contact.getContactid());
        values.put("customerid", contact.getCustomerid());
        values.put("customername", contact.getCustomername());
        values.put("firstname", contact.getCfirstname());
        values.put("lastname", contact.getClname());
        values.put("displayname", contact.getCdisplayname());
        values.put("designation", contact.getDesignation());
        values.put("phoneno", contact.getPhoneno());
        values.put("email", contact.getEmail());
        values.put("modifieddate", contact.getModifieddate());
        // internaltype comes from BranchesDao for the contact's customer, looked up on this same
        // database handle; with a null or empty customer id the lookup is skipped and "0" is
        // stored instead.
        String sField = TextUtils.isEmpty(contact.getCustomerid()) ? "0"
                : BranchesDao.getInstance(applicationContext).getInternalType(database, contact.getCustomerid());
        values.put("internaltype", sField);
        // insert returns the new row id, or -1 when the row could not be written, so only a
        // positive value is logged; a failure is not reported to the caller.
        long status = database.insert("contact", null, values);
        if (status > 0) {
            Log.e(TAG, " created.");
        }
    }

    /**
     * Variant for callers that already hold a database, such as insertContactList. Each optional
     * column is put only when its value is non-null and non-empty, so an absent value leaves the
     * column at the table's default instead of overwriting it with NULL or an empty string;
     * groupid and userid are always put, even when null.
     */
    public void insertContact(ContactModel contact, SQLiteDatabase database) {

        ContentValues values = new ContentValues();
        values.put("groupid", contact.getGroupid());
        values.put("userid", contact.getUserid());

        if (Utils.isNotNullAndNotEmpty(contact.getContactid()))
            values.put("contactid", contact.getContactid());
        if (Utils.isNotNullAndNotEmpty(contact.getCustomerid()))
            values.put("customerid", contact.getCustomerid());
        // Customer name, display name, designation, classification and speciality are trimmed
        // before storing, so "  Asha " is saved as "Asha"; ids, names, phone, email and dates are
        // stored as given.
        if (Utils.isNotNullAndNotEmpty(contact.getCustomername()))
            values.put("customername", contact.getCustomername().trim());
        if (Utils.isNotNullAndNotEmpty(contact.getCfirstname()))
            values.put("firstname", contact.getCfirstname());
        if (Utils.isNotNullAndNotEmpty(contact.getClname()))
            values.put("lastname", contact.getClname());
        if (Utils.isNotNullAndNotEmpty(contact.getCdisplayname()))
            values.put("displayname", contact.getCdisplayname().trim());

        if (Utils.isNotNullAndNotEmpty(contact.getDesignation()))
            values.put("designation", contact.getDesignation().trim());
        if (Utils.isNotNullAndNotEmpty(contact.getClassification()))
            values.put("classification", contact.getClassification().trim());
        if (Utils.isNotNullAndNotEmpty(contact.getSpeciality()))
            values.put("speciality", contact.getSpeciality().trim());

        if (Utils.isNotNullAndNotEmpty(contact.getPhoneno()))
            values.put("phoneno", contact.getPhoneno());
        if (Utils.isNotNullAndNotEmpty(contact.getEmail()))
            values.put("email", contact.getEmail());
        if (Utils.isNotNullAndNotEmpty(contact.getModifieddate()))
            values.put("modifieddate", contact.getModifieddate());

        // Status is set to an empty string, the same value updateContactOnline writes, so rows
        // inserted here share a status with rows that have passed through updateContactOnline and
        // differ from rows made by insertLocalContact with a non-empty status.
        values.put("status", "");
        if (Utils.isNotNullAndNotEmpty(contact.getPracticing()))
            values.put("practicing", contact.getPracticing());
        if (Utils.isNotNullAndNotEmpty(contact.getSalutation()))
            values.put("salutation", contact.getSalutation());
        if (Utils.isNotNullAndNotEmpty(contact.getGender()))
            values.put("gender", contact.getGender());
        // Same internaltype rule as the first overload: a customer id yields BranchesDao's type
        // looked up on the caller's database, otherwise "0".
        String sField = Utils.isNotNullAndNotEmpty(contact.getCustomerid())
                ? BranchesDao.getInstance(applicationContext).getInternalType(database, contact.getCustomerid()) : "0";
        values.put("internaltype", sField);
        // The boxed Long is unboxed for the comparison; because insert reports failure as -1,
        // nothing is logged in that case.
        Long status = database.insert("contact", null, values);
        if (status > 0) {
            Log.e(TAG, " created.");
        }

    }

    /**
     * Inserts a contact made on the device. contactid, lastname and modifieddate are never written
     * here, and status takes the network_status argument, so getContactByStatus can later find the
     * row by that value and updateContactOnline can give it a server contactid by its local _id.
     */
    public void insertLocalContact(ContactModel contact, String network_status) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("groupid", contact.getGroupid());
        values.put("userid", contact.getUserid());

        if (Utils.isNotNullAndNotEmpty(contact.getCustomerid()))
            values.put("customerid", contact.getCustomerid());
        if (Utils.isNotNullAndNotEmpty(contact.getCustomername()))
            values.put("customername", contact.getCustomername().trim());
        if (Utils.isNotNullAndNotEmpty(contact.getCfirstname()))
            values.put("firstname", contact.getCfirstname());
        if (Utils.isNotNullAndNotEmpty(contact.getCdisplayname()))
            values.put("displayname", contact.getCdisplayname().trim());

        if (Utils.isNotNullAndNotEmpty(contact.getDesignation()))
            values.put("designation", contact.getDesignation().trim());
        if (Utils.isNotNullAndNotEmpty(contact.getClassification()))
            values.put("classification", contact.getClassification().trim());
        if (Utils.isNotNullAndNotEmpty(contact.getSpeciality()))
            values.put("speciality", contact.getSpeciality().trim());

        if (Utils.isNotNullAndNotEmpty(contact.getPhoneno()))
            values.put("phoneno", contact.getPhoneno());
        if (Utils.isNotNullAndNotEmpty(contact.getEmail()))
            values.put("email", contact.getEmail());
        // Put even when null, unlike the optional fields above, so the stored status always
        // matches the argument.
        values.put("status", network_status);
        if (Utils.isNotNullAndNotEmpty(contact.getPracticing()))
            values.put("practicing", contact.getPracticing());
        if (Utils.isNotNullAndNotEmpty(contact.getSalutation()))
            values.put("salutation", contact.getSalutation());
        if (Utils.isNotNullAndNotEmpty(contact.getGender()))
            values.put("gender", contact.getGender());

        // The BranchesDao lookup uses the database this method just opened, so both reads and the
        // insert go through one handle.
        String sField = Utils.isNotNullAndNotEmpty(contact.getCustomerid())
                ? BranchesDao.getInstance(applicationContext).getInternalType(database, contact.getCustomerid()) : "0";
        values.put("internaltype", sField);
        Long status = database.insert("contact", null, values);
        if (status > 0) {
            Log.e(TAG, " created.");
        }

    }

    /**
     * Writes a batch of contacts through one writable database, replacing any stored rows that
     * share a contactid. Contacts with a null or empty contactid are skipped entirely, and a null
     * list throws before anything is written.
     */
    public void insertContactList(List<ContactModel> contactList) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getWritableDatabase();
        // A failed insert returns -1 rather than throwing, so the loop goes on to the next
        // contact.
        for (int i = 0; i < contactList.size(); i++) {
            ContactModel contact = contactList.get(i);
            // The unbraced outer if governs the whole inner if/else, so the existence check and
            // both insert calls happen only for contacts that have a contactid.
            if (Utils.isNotNullAndNotEmpty(contact.getContactid()))
                if (isRecordExist(database, contact.getContactid())) {
                    // deleteContactRecordID removes every row with this contactid before the
                    // single insert, so, for example, two stored rows with contactid 42 end up as
                    // one fresh row with the incoming values.
                    deleteContactRecordID(contact.getContactid());
                    insertContact(contact, database);
                } else {
                    insertContact(contact, database);
                }
        }
    }

    /**
     * Overwrites six editable columns of the row matching both the contact's contactid and the
     * given userid. Null values in the model are written as NULL, clearing what was stored,
     * because each field is put without a check.
     */
    public void updateContact(ContactModel contact, String userid) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("designation", contact.getDesignation());
        values.put("phoneno", contact.getPhoneno());
        values.put("email", contact.getEmail());
        values.put("speciality", contact.getSpeciality());
        values.put("classification", contact.getClassification());
        values.put("practicing", contact.getPracticing());

        // A null or empty contactid skips the update entirely, so rows are addressed here only by
        // a server contactid; locally made rows without one are reached by _id in
        // updateContactOnline instead.
        if (!TextUtils.isEmpty(contact.getContactid()))
            database.update("contact", values, "contactid = ? AND userid = ?",
                    new String[]{contact.getContactid(), userid});
    }

    /**
     * Links a row to its server id: finds it by local _id from contact.getId() plus userid, writes
     * ContactId into contactid and resets status to an empty string. The int id is placed directly
     * into the SQL text, while userid is bound as an argument.
     */
    public void updateContactOnline(ContactModel contact, String userid, String ContactId) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contactid", ContactId);
        values.put("status", "");
        // An SQLException is printed and swallowed, so the caller gets no sign that the row was
        // left unchanged.
        try {
            database.update("contact", values, "_id = " + contact.getId() + " AND userid = ?", new String[]{userid});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns all contacts of one customer for a user, sorted by display name without regard to
     * case, so "anil" comes before "Bina". No local _id, status, practicing or gender is read, so
     * these models cannot address their rows by _id.
     */
    public List<ContactModel> getContactByCustomerID(String groupid, String userid, String customerID) {
        ContactModel contact;
        List<ContactModel> contactList = new ArrayList<ContactModel>();
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();

        // A missing table yields the empty list rather than a query error.
        if (isTableExists(database, "contact")) {
            Cursor cursor = null;
            try {
                // Both filters are bound parameters; COLLATE NOCASE folds only ASCII letters when
                // ordering.
                String selectQuery = "SELECT * FROM contact WHERE userid = ? AND customerid = ? ORDER BY displayname COLLATE NOCASE";
                cursor = database.rawQuery(selectQuery, new String[]{userid, customerID});
                // moveToFirst returns false on zero rows, so the do-while body runs only when at
                // least one row exists.
                if (cursor.moveToFirst()) {
                    do {
                        contact = new ContactModel();
                        contact.setContactid(cursor.getString(cursor.getColumnIndex("contactid")));
                        contact.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        contact.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        contact.setCfirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        contact.setClname(cursor.getString(cursor.getColumnIndex("lastname")));
                        contact.setCdisplayname(cursor.getString(cursor.getColumnIndex("displayname")));
                        contact.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                        contact.setSalutation(cursor.getString(cursor.getColumnIndex("salutation")));
                        contact.setSpeciality(cursor.getString(cursor.getColumnIndex("speciality")));
                        contact.setClassification(cursor.getString(cursor.getColumnIndex("classification")));
                        contact.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        contact.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        contact.setInternaltype(cursor.getString(cursor.getColumnIndex("internaltype")));
                        contact.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        contact.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));

                        contactList.add(contact);
                    } while (cursor.moveToNext());
                }

            } finally {
                // Runs even if reading a column throws; cursor is still null here when rawQuery
                // itself failed, hence the check.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return contactList;
    }

    /**
     * Lists a user's contacts whose status equals network_status exactly, sorted
     * case-insensitively by display name. It is the only reader that loads gender, and it loads
     * _id so each returned model can be handed to updateContactOnline, which matches on getId().
     */
    public List<ContactModel> getContactByStatus(String userid, String network_status) {
        ContactModel contact;
        List<ContactModel> contactList = new ArrayList<ContactModel>();
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();

        if (isTableExists(database, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "SELECT * FROM contact WHERE userid = ? AND status"
                        + " = ? ORDER BY displayname COLLATE NOCASE";
                cursor = database.rawQuery(selectQuery, new String[]{userid, network_status});

                if (cursor.moveToFirst()) {
                    do {
                        contact = new ContactModel();
                        contact.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        contact.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        contact.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        contact.setContactid(cursor.getString(cursor.getColumnIndex("contactid")));
                        contact.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        contact.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        contact.setCfirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        contact.setClname(cursor.getString(cursor.getColumnIndex("lastname")));
                        contact.setCdisplayname(cursor.getString(cursor.getColumnIndex("displayname")));
                        contact.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                        contact.setSpeciality(cursor.getString(cursor.getColumnIndex("speciality")));
                        contact.setPracticing(cursor.getString(cursor.getColumnIndex("practicing")));
                        contact.setSalutation(cursor.getString(cursor.getColumnIndex("salutation")));
                        contact.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        // The status column goes into the model's network status field, the value
                        // insertLocalContact stored from its network_status argument.
                        contact.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        contact.setClassification(cursor.getString(cursor.getColumnIndex("classification")));
                        contact.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        contact.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        contact.setInternaltype(cursor.getString(cursor.getColumnIndex("internaltype")));

                        contactList.add(contact);
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return contactList;
    }

    /**
     * Returns the first contact found for a customer id, or an empty ContactModel, never null,
     * when the table is missing or nothing matches, so callers must inspect fields rather than
     * test for null. LIMIT 1 means the loop body runs at most once, and with no ORDER BY the row
     * chosen among several is not fixed.
     */
    public ContactModel getContact(String customerid) {
        ContactModel contact = new ContactModel();
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();

        if (isTableExists(database, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "SELECT * FROM contact WHERE customerid = ? LIMIT 1 ";
                cursor = database.rawQuery(selectQuery, new String[]{customerid});
                if (cursor.moveToFirst()) {
                    do {
                        contact.setContactid(cursor.getString(cursor.getColumnIndex("contactid")));
                        contact.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        contact.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        contact.setCfirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        contact.setClname(cursor.getString(cursor.getColumnIndex("lastname")));
                        contact.setSalutation(cursor.getString(cursor.getColumnIndex("salutation")));
                        contact.setCdisplayname(cursor.getString(cursor.getColumnIndex("displayname")));
                        contact.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                        contact.setSpeciality(cursor.getString(cursor.getColumnIndex("speciality")));
                        contact.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        contact.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        contact.setInternaltype(cursor.getString(cursor.getColumnIndex("internaltype")));


                    } while (cursor.moveToNext());
                }

            } finally {

                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return contact;
    }

    /**
     * Fetches the row with the given local _id into a fresh model; with no match the model comes
     * back empty, not null.
     */
    public ContactModel getContactbylocalId(int localId) {
        ContactModel contact = new ContactModel();
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();

        if (isTableExists(database, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "SELECT * FROM contact WHERE _id = ?";
                cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(localId)});
                if (cursor.moveToFirst()) {
                    do {
                        contact.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        contact.setContactid(cursor.getString(cursor.getColumnIndex("contactid")));
                        contact.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        contact.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        contact.setCfirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        contact.setClname(cursor.getString(cursor.getColumnIndex("lastname")));
                        contact.setCdisplayname(cursor.getString(cursor.getColumnIndex("displayname")));
                        contact.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                        contact.setSpeciality(cursor.getString(cursor.getColumnIndex("speciality")));
                        contact.setSalutation(cursor.getString(cursor.getColumnIndex("salutation")));
                        contact.setClassification(cursor.getString(cursor.getColumnIndex("classification")));
                        contact.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        contact.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        contact.setInternaltype(cursor.getString(cursor.getColumnIndex("internaltype")));
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return contact;
    }

    /**
     * Looks a row up by server contactid. There is no LIMIT, so if several rows share the id the
     * loop overwrites the same model on each pass and the last row read wins.
     */
    public ContactModel getContactbyId(String contactId) {
        ContactModel contact = new ContactModel();
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();

        if (isTableExists(database, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "SELECT * FROM contact WHERE contactid = ?";
                cursor = database.rawQuery(selectQuery, new String[]{contactId});
                if (cursor.moveToFirst()) {
                    do {
                        contact.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        contact.setContactid(cursor.getString(cursor.getColumnIndex("contactid")));
                        contact.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        contact.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        contact.setCfirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        contact.setClname(cursor.getString(cursor.getColumnIndex("lastname")));
                        contact.setCdisplayname(cursor.getString(cursor.getColumnIndex("displayname")));
                        contact.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                        contact.setSpeciality(cursor.getString(cursor.getColumnIndex("speciality")));
                        contact.setSalutation(cursor.getString(cursor.getColumnIndex("salutation")));
                        contact.setClassification(cursor.getString(cursor.getColumnIndex("classification")));
                        contact.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        contact.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        contact.setInternaltype(cursor.getString(cursor.getColumnIndex("internaltype")));
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return contact;
    }

    /**
     * Returns each distinct display name stored for the user, in no specified order; DISTINCT
     * treats NULLs as equal, so rows without a display name add at most one null entry.
     */
    public List<String> getContactNamesList(String userid) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<String> names = new ArrayList<>();
        if (isTableExists(database, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = " SELECT DISTINCT displayname FROM contact WHERE userid = ?";
                cursor = database.rawQuery(selectQuery, new String[]{userid});
                if (cursor.moveToFirst()) {
                    do {
                        names.add(cursor.getString(cursor.getColumnIndex("displayname")));
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return names;
    }

    /**
     * Loads every contact of a user, sorted by display name without regard to case, including
     * local _id, status and practicing, which the customer-based reader leaves out.
     */
    public List<ContactModel> getContactList(String groupid, String userid) {

        List<ContactModel> contactList = new ArrayList<ContactModel>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if (isTableExists(db, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "SELECT * FROM contact WHERE userid = ? ORDER BY displayname COLLATE NOCASE";

                cursor = db.rawQuery(selectQuery, new String[]{userid});
                if (cursor.moveToFirst()) {
                    do {
                        ContactModel contact = new ContactModel();
                        contact.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        contact.setContactid(
                                cursor.getString(cursor
                                        .getColumnIndex("contactid")));
                        contact.setCustomerid(
                                cursor.getString(cursor
                                        .getColumnIndex("customerid")));
                        contact.setCustomername(
                                cursor.getString(cursor
                                        .getColumnIndex("customername")));
                        contact.setCfirstname(
                                cursor.getString(cursor
                                        .getColumnIndex("firstname")));
                        contact.setClname(
                                cursor.getString(cursor
                                        .getColumnIndex("lastname")));
                        contact.setNetwork_status(
                                cursor.getString(cursor
                                        .getColumnIndex("status")));
                        contact.setPracticing(
                                cursor.getString(cursor
                                        .getColumnIndex("practicing")));
                        contact.setCdisplayname(
                                cursor.getString(cursor
                                        .getColumnIndex("displayname")));
                        contact.setDesignation(
                                cursor.getString(cursor
                                        .getColumnIndex("designation")));
                        contact.setSpeciality(
                                cursor.getString(cursor
                                        .getColumnIndex("speciality")));
                        contact.setClassification(
                                cursor.getString(cursor
                                        .getColumnIndex("classification")));
                        contact.setSalutation(
                                cursor.getString(cursor
                                        .getColumnIndex("salutation")));
                        contact.setPhoneno(
                                cursor.getString(cursor
                                        .getColumnIndex("phoneno")));
                        contact.setEmail(
                                cursor.getString(cursor
                                        .getColumnIndex("email")));
                        contact.setInternaltype(
                                cursor.getString(cursor
                                        .getColumnIndex("internaltype")));
                        contact.setUserid(
                                cursor.getString(cursor
                                        .getColumnIndex("userid")));
                        contact.setGroupid(
                                cursor.getString(cursor
                                        .getColumnIndex("groupid")));
                        contactList.add(contact);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return contactList;
    }

    /**
     * Prefix search on display name: a trailing % is added, so "Ra" matches "Ravi" and, since
     * SQLite's LIKE ignores ASCII case by default, "rani", but not "Kiran". Any % or _ typed in
     * searchString also acts as a wildcard, and an empty string matches every non-NULL display
     * name.
     */
    public List<ContactModel> getContactList(String groupid, String userid, String searchString) {

        List<ContactModel> contactList = new ArrayList<ContactModel>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if (isTableExists(db, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "select * from contact where displayname like ? and userid"
                        + "=? order by displayname COLLATE NOCASE";
                // Bind order follows the placeholders: the pattern first, then userid.
                cursor = db.rawQuery(selectQuery, new String[]{searchString + "%", userid});

                if (cursor.moveToFirst()) {
                    do {
                        ContactModel contact = new ContactModel();
                        contact.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        contact.setContactid(cursor.getString(cursor.getColumnIndex("contactid")));
                        contact.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        contact.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        contact.setCfirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        contact.setClname(cursor.getString(cursor.getColumnIndex("lastname")));
                        contact.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        contact.setCdisplayname(cursor.getString(cursor.getColumnIndex("displayname")));
                        contact.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                        contact.setSpeciality(cursor.getString(cursor.getColumnIndex("speciality")));
                        contact.setClassification(cursor.getString(cursor.getColumnIndex("classification")));
                        contact.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        contact.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        contact.setSalutation(cursor.getString(cursor.getColumnIndex("salutation")));
                        contact.setInternaltype(cursor.getString(cursor.getColumnIndex("internaltype")));
                        contact.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        contact.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        contactList.add(contact);
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return contactList;
    }

    /**
     * Like the prefix search above, but a row matches when either its display name or its customer
     * name starts with the search string, so "Me" finds a contact displayed as "Meera" and also
     * every contact whose customer name begins with "Me".
     */
    public List<ContactModel> getContactSearchList(String groupid, String userid, String searchString) {
        List<ContactModel> contactList = new ArrayList<ContactModel>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if (isTableExists(db, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "select * from contact where userid=? and ("
                        + "displayname like ? or "
                        + "customername like ?) order by "
                        + "displayname COLLATE NOCASE ";

                // userid is bound first, then the same pattern twice, in the order of the three ?
                // marks.
                cursor = db.rawQuery(selectQuery, new String[]{userid, searchString + "%", searchString + "%"});
                if (cursor.moveToFirst()) {
                    do {
                        ContactModel contact = new ContactModel();
                        contact.setId(
                                cursor.getInt(cursor
                                        .getColumnIndex("_id")));
                        contact.setContactid(
                                cursor.getString(cursor
                                        .getColumnIndex("contactid")));
                        contact.setCustomerid(
                                cursor.getString(cursor
                                        .getColumnIndex("customerid")));
                        contact.setCustomername(
                                cursor.getString(cursor
                                        .getColumnIndex("customername")));
                        contact.setCfirstname(
                                cursor.getString(cursor
                                        .getColumnIndex("firstname")));
                        contact.setClname(
                                cursor.getString(cursor
                                        .getColumnIndex("lastname")));
                        contact.setNetwork_status(
                                cursor.getString(cursor
                                        .getColumnIndex("status")));
                        contact.setCdisplayname(
                                cursor.getString(cursor
                                        .getColumnIndex("displayname")));
                        contact.setDesignation(
                                cursor.getString(cursor
                                        .getColumnIndex("designation")));
                        contact.setSpeciality(
                                cursor.getString(cursor
                                        .getColumnIndex("speciality")));
                        contact.setClassification(
                                cursor.getString(cursor
                                        .getColumnIndex("classification")));
                        contact.setPhoneno(
                                cursor.getString(cursor
                                        .getColumnIndex("phoneno")));
                        contact.setEmail(
                                cursor.getString(cursor
                                        .getColumnIndex("email")));
                        contact.setSalutation(
                                cursor.getString(cursor
                                        .getColumnIndex("salutation")));
                        contact.setInternaltype(
                                cursor.getString(cursor
                                        .getColumnIndex("internaltype")));
                        contact.setUserid(
                                cursor.getString(cursor
                                        .getColumnIndex("userid")));
                        contact.setGroupid(
                                cursor.getString(cursor
                                        .getColumnIndex("groupid")));
                        contactList.add(contact);
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return contactList;
    }


    /**
     * Reads from the customer table, matching customername anywhere in the value through % on both
     * sides, together with exact userid and status. Each row is mapped with contact column names,
     * so those columns must exist in the result for getColumnIndex to find them.
     */
    public List<ContactModel> getContactOnlineList(String groupid, String userid, String searchString, String status) {
        List<ContactModel> contactList = new ArrayList<ContactModel>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if (isTableExists(db, "contact")) {
            Cursor cursor = null;
            try {
                String selectQuery = "select * from customer where customername like ? and "
                        + "userid=?" + " and status"
                        + "=?";

                // For example searchString "lab" becomes "%lab%" and matches any customer name
                // containing "lab", such as "Collab" or "Lab One".
                cursor = db.rawQuery(selectQuery, new String[]{"%" + searchString + "%", userid, status});
                if (cursor.moveToFirst()) {
                    do {
                        ContactModel contact = new ContactModel();
                        contact.setContactid(
                                cursor.getString(cursor
                                        .getColumnIndex("contactid")));
                        contact.setCustomerid(
                                cursor.getString(cursor
                                        .getColumnIndex("customerid")));
                        contact.setCustomername(
                                cursor.getString(cursor
                                        .getColumnIndex("customername")));
                        contact.setCfirstname(
                                cursor.getString(cursor
                                        .getColumnIndex("firstname")));
                        contact.setClname(
                                cursor.getString(cursor
                                        .getColumnIndex("lastname")));
                        contact.setNetwork_status(
                                cursor.getString(cursor
                                        .getColumnIndex("status")));
                        contact.setCdisplayname(
                                cursor.getString(cursor
                                        .getColumnIndex("displayname")));
                        contact.setDesignation(
                                cursor.getString(cursor
                                        .getColumnIndex("designation")));
                        contact.setSpeciality(
                                cursor.getString(cursor
                                        .getColumnIndex("speciality")));
                        contact.setClassification(
                                cursor.getString(cursor
                                        .getColumnIndex("classification")));
                        contact.setPhoneno(
                                cursor.getString(cursor
                                        .getColumnIndex("phoneno")));
                        contact.setEmail(
                                cursor.getString(cursor
                                        .getColumnIndex("email")));
                        contact.setSalutation(
                                cursor.getString(cursor
                                        .getColumnIndex("salutation")));
                        contact.setInternaltype(
                                cursor.getString(cursor
                                        .getColumnIndex("internaltype")));
                        contact.setUserid(
                                cursor.getString(cursor
                                        .getColumnIndex("userid")));
                        contact.setGroupid(
                                cursor.getString(cursor
                                        .getColumnIndex("groupid")));
                        contactList.add(contact);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return contactList;
    }


    /**
     * Looks the name up in sqlite_master, which lists the database's tables; any returned row
     * means the table exists. The cursor is closed on both branches, and a null cursor counts as a
     * missing table.
     */
    private boolean isTableExists(SQLiteDatabase db, String table_name) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + table_name + "'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Returns the largest modifieddate stored for the user. MAX compares the stored values, so the
     * result is the latest date only when dates are kept in a form that sorts correctly as text.
     * The empty string comes back only when the table is missing or the query throws.
     */
    public String getMaxModifiedDate(String groupid, String userid) {
        String maxModifiedDate = "";
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if (isTableExists(db, "contact")) {
            Cursor cursor = null;
            try {
                String query = "SELECT MAX(modifieddate) FROM contact WHERE userid = ?";
                cursor = db.rawQuery(query, new String[]{userid});
                // An aggregate query always yields one row, so this is true whenever the query
                // runs; with no rows for the user that row holds NULL and the method returns null
                // rather than the initial empty string.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // With no alias the result column is named by its expression text, which is
                    // why the index is looked up as "MAX(modifieddate)".
                    maxModifiedDate = cursor.getString(cursor.getColumnIndex("MAX(modifieddate)"));
                }

            } catch (Exception e) {
                System.out.println(e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return maxModifiedDate;
    }

    /**
     * Updates the five contact-info columns of rows whose contactid equals dbLocalContactId; null
     * arguments become NULL in the row. It returns true in every case, including when the id is
     * empty and no update runs or when no row matches, so the result does not show whether
     * anything changed.
     */
    public boolean updateContactInfo(String contactNumber, String email,
                                     String designation, String speciality, String classification, String dbLocalContactId) {
        boolean result = false;
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("designation", designation);
        values.put("phoneno", contactNumber);
        values.put("email", email);
        values.put("speciality", speciality);
        values.put("classification", classification);

        if (!TextUtils.isEmpty(dbLocalContactId)) {
            database.update("contact", values, "contactid=?",
                    new String[]{dbLocalContactId});
        }

        result = true;
        return result;
    }

    /**
     * Same update on a database supplied by the caller, so it can run alongside the caller's other
     * writes on that handle; it also returns true in every case.
     */
    public boolean updateContactInfo(SQLiteDatabase database, String contactNumber, String email,
                                     String designation, String speciality, String classification, String dbLocalContactId) {
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("designation", designation);
        values.put("phoneno", contactNumber);
        values.put("email", email);
        values.put("speciality", speciality);
        values.put("classification", classification);

        if (!TextUtils.isEmpty(dbLocalContactId)) {
            database.update("contact", values, "contactid=?",
                    new String[]{dbLocalContactId});
        }

        result = true;
        return result;
    }

    /**
     * Deletes every contact row with the given server contactid, binding recordID as the single
     * argument; nothing happens when the table does not exist.
     */
    public void deleteContactRecordID(String recordID) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        if (isTableExists(db, "contact")) {
            db.execSQL("delete from contact WHERE contactid = ?", new Object[]{recordID});
        }
    }

    /**
     * Reports whether any row has this contactid by counting the rows of a full-row query, closing
     * the cursor on both branches. Unlike the public readers it does not check that the table
     * exists, so it expects the contact table to be present.
     */
    private boolean isRecordExist(SQLiteDatabase db, String contactId) {
        Cursor cursor = db.rawQuery("SELECT * FROM contact WHERE contactid = ?", new String[]{contactId});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        } else {
            cursor.close();
            return true;
        }
    }

}
