/*
 * Stores branch records in the local SQLite table "customer" and reads them back as BranchesModel
 * objects. Rows arrive in two ways: server lists go through insertCustomerList or
 * insertNewCustomerList, which write each entry with insertCustomer and an empty status. Locally
 * created records go through insertLocalCustomer with a caller-chosen status, and
 * updateCustomerOnlline later gives such a row its server customer id and clears that status. The
 * list and search readers filter by userid and an isdelete value of "0", then map every column
 * back onto a new model. Nearly every method first confirms through isTableExists that the table
 * is there, and returns an empty or default result when it is not.
 */
package com.tallavia.sudlife.lite.branches.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.restinterfaces.POJO.GeoAddress;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance exists per process through getInstance. Most public methods fetch their database
 * from DBHelper on each call rather than holding one; insertCustomer and getInternalType instead
 * work on the database the caller passes in.
 */
public class BranchesDao {

    /**
     * Log tag used by the insert methods when a row is written.
     */
    public static final String TAG = BranchesDao.class.getSimpleName();

    /**
     * Holds the context passed by the first getInstance call, and is used only to reach
     * DBHelper.getInstance.
     */
    private Context applicationContext;

    /**
     * Singleton instance
     **/
    private static BranchesDao instance = null;

    /**
     * Return singleton instance of BranchesDao.
     *
     * @param context Context
     * @return BranchesDao instance
     */
    public static BranchesDao getInstance(Context context) {
        // The instance is created lazily on the first call. Contexts passed on later calls are
        // ignored, because the stored one is never replaced.
        if (instance == null) {
            instance = new BranchesDao(context);
        }
        return instance;
    }

    /**
     * Constructor
     *
     * @param context Context
     */
    private BranchesDao(Context context) {
        // The context is kept as given; the constructor opens no database.
        this.applicationContext = context;
    }

    /**
     * method to insert new Customer Data
     *
     * @param newCustomer BranchesModel object
     */
    public void insertCustomer(BranchesModel newCustomer, SQLiteDatabase db) {
        // groupid, userid, customerid and customername are always written, even when null. Each
        // optional text field is written only when Utils.isNotNullAndNotEmpty accepts it, so a
        // null or empty value leaves that column out of the row entirely instead of storing an
        // empty string.
        boolean createSuccessful = false;
        ContentValues initialValues = new ContentValues();
        initialValues.put("groupid", newCustomer.getGroupid());
        initialValues.put("userid", newCustomer.getUserid());
        initialValues.put("customerid", newCustomer.getCustomerid());
        initialValues.put("customername", newCustomer.getCustomername());
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBranchcode())) {
            // The branch code is stored in the customercode column. Every reader copies that
            // single column into both customercode and branchcode on the model.
            initialValues.put("customercode", newCustomer.getBranchcode());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getPhoneno())) {
            initialValues.put("phoneno", newCustomer.getPhoneno());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBranchfoundationday())) {
            initialValues.put("branchfoundationday", newCustomer.getBranchfoundationday());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getEmail())) {
            initialValues.put("email", newCustomer.getEmail());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getSudlat())) {
            initialValues.put("sudlat", newCustomer.getSudlat());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getSudlong())) {
            initialValues.put("sudlong", newCustomer.getSudlong());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBanklat())) {
            initialValues.put("banklat", newCustomer.getBanklat());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBanklong())) {
            initialValues.put("banklong", newCustomer.getBanklong());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getSoname())) {
            initialValues.put("soname", newCustomer.getSoname());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getRegion())) {
            initialValues.put("region", newCustomer.getRegion());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getZone())) {
            initialValues.put("zone", newCustomer.getZone());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getCustomertype())) {
            // The customer type lives in the orgtype column, which getCustomerTypesList lists and
            // updateCustomerInfo overwrites.
            initialValues.put("orgtype", newCustomer.getCustomertype());
        }
        // The classification is checked only for null, not emptiness, so any non-null value is
        // written to inttype. Readers load it with getInt, which turns a NULL column into 0.
        if (newCustomer.getClassification() != null){
            initialValues.put("inttype", newCustomer.getClassification());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getCreateddate())) {
            initialValues.put("createddate", newCustomer.getCreateddate());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getModifieddate())) {
            initialValues.put("modifieddate", newCustomer.getModifieddate());
        }
        // An empty status marks rows that came from the server. insertLocalCustomer writes the
        // caller's status instead, and updateCustomerOnlline resets a row to empty once the server
        // has accepted it, so getCustomersbyStatus with "" finds all synced rows.
        initialValues.put("status", "");
        if (Utils.isNotNullAndNotEmpty(newCustomer.getAddressline1())) {
            initialValues.put("addressline1", newCustomer.getAddressline1());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getLocality())) {
            initialValues.put("locality", newCustomer.getLocality());
        }
        // The address object is kept as Gson JSON text. Readers parse it back into GeoAddress, so
        // any field stored here must survive a Gson round trip.
        if (newCustomer.getAddress() != null) {
            initialValues.put("address", new Gson().toJson(newCustomer.getAddress()));
        }
        // isdelete is always written: null and false both become false, and only true stays true.
        // Android binds a Boolean as 1 or 0, which is why the readers treat "1" as deleted.
        if (newCustomer.getIsdeleted() != null) {
            if (newCustomer.getIsdeleted()){
                initialValues.put("isdelete", newCustomer.getIsdeleted());
            }else {
                initialValues.put("isdelete", false);
            }
        } else {
            initialValues.put("isdelete", false);
        }
        // db.insert returns the new row id, or -1 if the insert fails. The positive check only
        // controls the log line, so a failed insert goes unreported to the caller.
        long id = db.insert("customer", null, initialValues);
        if (id > 0) createSuccessful = true;

        if (createSuccessful) {
            Log.e(TAG, " created.");
        }
    }

    /**
     * method to insert new Customer Data with the given network status
     *
     * @param newCustomer BranchesModel object
     */
    public void insertLocalCustomer(BranchesModel newCustomer, String network_status) {
        boolean createSuccessful = false;
        // Unlike insertCustomer, this method fetches its own writable database and omits
        // createddate, modifieddate and isdelete from the row.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put("groupid", newCustomer.getGroupid());
        initialValues.put("userid", newCustomer.getUserid());
        initialValues.put("customerid", newCustomer.getCustomerid());
        initialValues.put("customername", newCustomer.getCustomername());
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBranchcode())) {
            initialValues.put("customercode", newCustomer.getBranchcode());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getPhoneno())) {
            initialValues.put("phoneno", newCustomer.getPhoneno());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getEmail())) {
            initialValues.put("email", newCustomer.getEmail());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getSudlat())) {
            initialValues.put("sudlat", newCustomer.getSudlat());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getSudlong())) {
            initialValues.put("sudlong", newCustomer.getSudlong());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBanklat())) {
            initialValues.put("banklat", newCustomer.getBanklat());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBanklong())) {
            initialValues.put("banklong", newCustomer.getBanklong());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getSoname())) {
            initialValues.put("soname", newCustomer.getSoname());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getRegion())) {
            initialValues.put("region", newCustomer.getRegion());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getZone())) {
            initialValues.put("zone", newCustomer.getZone());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getBranchfoundationday())) {
            initialValues.put("branchfoundationday", newCustomer.getBranchfoundationday());
        }
        // orgtype and inttype are written even when null, which stores NULL, whereas
        // insertCustomer skips them in that case.
        initialValues.put("orgtype", newCustomer.getCustomertype());
        initialValues.put("inttype", newCustomer.getClassification());
        // The caller's status is what getCustomersbyStatus and getonlineCustomers later match on.
        // updateCustomerOnlline finds this row again by its _ID and clears the status.
        initialValues.put("status", network_status);
        if (Utils.isNotNullAndNotEmpty(newCustomer.getAddressline1())) {
            initialValues.put("addressline1", newCustomer.getAddressline1());
        }
        if (Utils.isNotNullAndNotEmpty(newCustomer.getLocality())) {
            initialValues.put("locality", newCustomer.getLocality());
        }
        if (newCustomer.getAddress() != null) {
            initialValues.put("address", new Gson().toJson(newCustomer.getAddress()));
        }
        // The same success check as insertCustomer: only the log line depends on it.
        long id = db.insert("customer", null, initialValues);
        if (id > 0) createSuccessful = true;

        if (createSuccessful) {
            Log.e(TAG, " created.");
        }
    }

    /**
     * method to insert a list of Customers, replacing existing records with the same id
     *
     * @param customerList List<BranchesModel>
     */
    public void insertCustomerList(List<BranchesModel> customerList) {
        // Each entry with a non-empty customerid is written. If that id already exists, every row
        // with it is deleted first and a fresh row is inserted, so the replaced record gets a new
        // _ID. For a list [A, entry with empty id, B] where A is stored, A is deleted and
        // reinserted, the middle entry is skipped and B is inserted.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        for (int i = 0; i < customerList.size(); i++) {
            BranchesModel cusModel = customerList.get(i);
            // Entries without a customerid are skipped, so they never create rows.
            if (Utils.isNotNullAndNotEmpty(cusModel.getCustomerid())) {
                if (isCustomerExist(db, cusModel.getCustomerid())) {
                    // deleteCustomerRecordID fetches its own database from DBHelper, while the
                    // insert that follows reuses the db fetched at the top of this method.
                    deleteCustomerRecordID(cusModel.getCustomerid());
                    insertCustomer(cusModel, db);
                } else {
                    insertCustomer(cusModel, db);
                }
            }
        }
    }

    /**
     * method to replace all Customers with the given list
     *
     * @param customerList List<BranchesModel>
     */
    public void insertNewCustomerList(List<BranchesModel> customerList) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        // The table is cleared before the loop, so an empty list leaves it empty. No duplicate
        // check follows: two entries with the same id both become rows.
        deleteAllCustomerRecords();
        for (int i = 0; i < customerList.size(); i++) {
            BranchesModel cusModel = customerList.get(i);
            if (Utils.isNotNullAndNotEmpty(cusModel.getCustomerid())) {
                // insertCustomer gives each of these rows an empty status and its own isdelete
                // value.
                insertCustomer(cusModel, db);
            }
        }
    }

    /**
     * method to delete all Customers
     *
     */
    public void deleteAllCustomerRecords() {
        // The delete runs only if the table exists, so calling this before the table is created
        // does nothing.
        String CUSTOMER_TABLE = "customer";
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        if (isTableExists(db, CUSTOMER_TABLE)) {
            db.execSQL("delete from " + CUSTOMER_TABLE);
        }
    }

    /**
     * method to get BranchesModel
     *
     */
    public BranchesModel getCustomerData(String CustomerId) {

        // A new model is returned even when no row matches, so callers never receive null and must
        // inspect the fields to tell whether anything was found.
        BranchesModel customerModel = new BranchesModel();

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        Cursor cursor = null;
        // When the table is absent, the empty model created above is returned unchanged.
        if (isTableExists(db, "customer")) {
            try {
                cursor = db.rawQuery("SELECT * FROM customer WHERE customerid = ?", new String[]{CustomerId});
                if (cursor.moveToFirst()) {
                    // Every matching row writes into the same model, so if several rows share the
                    // id, the values of the last row the cursor visits are the ones kept.
                    do {
                        customerModel.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
                        customerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        customerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        customerModel.setCustomercode(cursor.getString(cursor.getColumnIndex("customercode")));
                        // customercode feeds both the customercode and branchcode fields,
                        // mirroring how the insert methods store the branch code.
                        customerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        customerModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        customerModel.setSudlat(cursor.getString(cursor.getColumnIndex("sudlat")));
                        customerModel.setSudlong(cursor.getString(cursor.getColumnIndex("sudlong")));
                        customerModel.setBanklat(cursor.getString(cursor.getColumnIndex("banklat")));
                        customerModel.setBanklong(cursor.getString(cursor.getColumnIndex("banklong")));
                        customerModel.setRegion(cursor.getString(cursor.getColumnIndex("region")));
                        customerModel.setSoname(cursor.getString(cursor.getColumnIndex("soname")));
                        customerModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        customerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("orgtype")));
                        // getInt returns 0 for a NULL inttype, so a missing classification reads
                        // back as 0.
                        customerModel.setClassification(cursor.getInt(cursor.getColumnIndex("inttype")));
                        customerModel.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
                        customerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        customerModel.setBranchfoundationday(cursor.getString(cursor.getColumnIndex("branchfoundationday")));
                        customerModel.setAddressline1(cursor.getString(cursor.getColumnIndex("addressline1")));
                        customerModel.setLocality(cursor.getString(cursor.getColumnIndex("locality")));

                        // "1" or "true" in any letter case means deleted, and any other text means
                        // not deleted. A NULL column leaves isdeleted untouched on the model.
                        if (cursor.getString(cursor.getColumnIndex("isdelete")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isdelete")).equals("1")) {
                                customerModel.setIsdeleted(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isdelete")).equalsIgnoreCase("true")) {
                                customerModel.setIsdeleted(true);
                            } else {
                                customerModel.setIsdeleted(false);
                            }
                        }

                        // A NULL address column makes Gson return null, so the model's address is
                        // null in that case.
                        customerModel.setAddress(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("address")), GeoAddress.class));
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when a getter or the Gson parse throws.
                if (cursor != null)
                    cursor.close();
            }
        }

        return customerModel;
    }

    /**
     * method to get all non-deleted Customers of the user
     *
     * @return List of BranchesModel
     */
    public List<BranchesModel> getonlineCustomersList(String groupId, String userId, String status) {
        // The query binds only userId and "0", giving the user's rows whose isdelete is "0".
        // COLLATE NOCASE sorts names without regard to ASCII case, so "apex", "Bank", "city" come
        // out in that order rather than "Bank" first as a binary sort would put it.
        List<BranchesModel> customersList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        String CUSTOMER_TABLE = "customer";

        if (isTableExists(db, CUSTOMER_TABLE)) {
            try {
                String sortOrder = "customername COLLATE NOCASE";

                // The ORDER BY text is concatenated from the constant sortOrder; the values are
                // bound through the argument array.
                cursor = db.rawQuery("SELECT * FROM customer WHERE userid = ? AND isdelete = ?  ORDER BY " + sortOrder, new String[]{userId, "0"});
                if (cursor.moveToFirst()) {
                    do {
                        BranchesModel customerModel = new BranchesModel();
                        customerModel.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
                        customerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        customerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        customerModel.setCustomercode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        customerModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        customerModel.setSudlat(cursor.getString(cursor.getColumnIndex("sudlat")));
                        customerModel.setSudlong(cursor.getString(cursor.getColumnIndex("sudlong")));
                        customerModel.setBanklat(cursor.getString(cursor.getColumnIndex("banklat")));
                        customerModel.setBanklong(cursor.getString(cursor.getColumnIndex("banklong")));
                        customerModel.setRegion(cursor.getString(cursor.getColumnIndex("region")));
                        customerModel.setSoname(cursor.getString(cursor.getColumnIndex("soname")));
                        customerModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        customerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("orgtype")));
                        customerModel.setClassification(cursor.getInt(cursor.getColumnIndex("inttype")));
                        customerModel.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
                        customerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        customerModel.setAddressline1(cursor.getString(cursor.getColumnIndex("addressline1")));
                        customerModel.setLocality(cursor.getString(cursor.getColumnIndex("locality")));

                        // branchfoundationday is copied only when it is non-empty, so an empty
                        // column leaves the model's own value in place.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("branchfoundationday")))){
                            customerModel.setBranchfoundationday(cursor.getString(cursor.getColumnIndex("branchfoundationday")));
                        }

                        // Because the query already requires isdelete to be "0", the parse below
                        // normally yields false for every row it reads.
                        if (cursor.getString(cursor.getColumnIndex("isdelete")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isdelete")).equals("1")) {
                                customerModel.setIsdeleted(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isdelete")).equalsIgnoreCase("true")) {
                                customerModel.setIsdeleted(true);
                            } else {
                                customerModel.setIsdeleted(false);
                            }
                        }

                        customerModel.setAddress(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("address")), GeoAddress.class));
                        // A new model is built for each row, so the list holds one entry per
                        // matching row, in name order.
                        customersList.add(customerModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return customersList;
    }

    /**
     * method to get all non-deleted Customers of the user
     *
     * @return List of BranchesModel
     */
    public List<BranchesModel> getCustomers(String groupId, String userId) {
        List<BranchesModel> customersList = new ArrayList<>();
        // The same filter and case-insensitive name order as getonlineCustomersList, but here
        // branchfoundationday is copied even when it is empty or NULL.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        String CUSTOMER_TABLE = "customer";

        if (isTableExists(db, CUSTOMER_TABLE)) {
            try {
                String sortOrder = "customername COLLATE NOCASE";

                // userId and "0" are the only bound values.
                cursor = db.rawQuery("SELECT * FROM customer WHERE userid = ? AND isdelete = ?  ORDER BY " + sortOrder, new String[]{userId, "0"});
                if (cursor.moveToFirst()) {
                    do {
                        BranchesModel customerModel = new BranchesModel();
                        customerModel.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
                        customerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        customerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        customerModel.setCustomercode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        customerModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        customerModel.setSudlat(cursor.getString(cursor.getColumnIndex("sudlat")));
                        customerModel.setSudlong(cursor.getString(cursor.getColumnIndex("sudlong")));
                        customerModel.setBanklat(cursor.getString(cursor.getColumnIndex("banklat")));
                        customerModel.setBanklong(cursor.getString(cursor.getColumnIndex("banklong")));
                        customerModel.setRegion(cursor.getString(cursor.getColumnIndex("region")));
                        customerModel.setSoname(cursor.getString(cursor.getColumnIndex("soname")));
                        customerModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        customerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("orgtype")));
                        customerModel.setClassification(cursor.getInt(cursor.getColumnIndex("inttype")));
                        customerModel.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
                        customerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        customerModel.setAddressline1(cursor.getString(cursor.getColumnIndex("addressline1")));
                        customerModel.setLocality(cursor.getString(cursor.getColumnIndex("locality")));
                        // An empty or NULL branchfoundationday is copied as is.
                        customerModel.setBranchfoundationday(cursor.getString(cursor.getColumnIndex("branchfoundationday")));

                        // The deletion flag is parsed the same way as in getCustomerData.
                        if (cursor.getString(cursor.getColumnIndex("isdelete")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isdelete")).equals("1")) {
                                customerModel.setIsdeleted(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isdelete")).equalsIgnoreCase("true")) {
                                customerModel.setIsdeleted(true);
                            } else {
                                customerModel.setIsdeleted(false);
                            }
                        }

                        customerModel.setAddress(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("address")), GeoAddress.class));
                        customersList.add(customerModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return customersList;
    }

    /**
     * method to get all non-deleted Customers of the user with the given network status
     *
     * @return List of BranchesModel
     */
    public List<BranchesModel> getCustomersbyStatus(String userId, String network_status) {
        // Adds an exact status match to the user and isdelete filters. Passing "" returns rows
        // written by insertCustomer or cleared by updateCustomerOnlline; passing the status given
        // to insertLocalCustomer returns the local rows still awaiting sync.
        List<BranchesModel> customersList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        String CUSTOMER_TABLE = "customer";

        if (isTableExists(db, CUSTOMER_TABLE)) {
            try {
                String sortOrder = "customername COLLATE NOCASE";

                // The three arguments fill the three placeholders in order: userId, network_status
                // and "0".
                cursor = db.rawQuery("SELECT * FROM customer WHERE userid = ? AND status = ? AND isdelete = ?  ORDER BY " + sortOrder, new String[]{userId, network_status, "0"});
                if (cursor.moveToFirst()) {
                    do {
                        BranchesModel customerModel = new BranchesModel();
                        customerModel.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
                        customerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        customerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        customerModel.setCustomercode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        customerModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        customerModel.setSudlat(cursor.getString(cursor.getColumnIndex("sudlat")));
                        customerModel.setSudlong(cursor.getString(cursor.getColumnIndex("sudlong")));
                        customerModel.setBanklat(cursor.getString(cursor.getColumnIndex("banklat")));
                        customerModel.setBanklong(cursor.getString(cursor.getColumnIndex("banklong")));
                        customerModel.setRegion(cursor.getString(cursor.getColumnIndex("region")));
                        customerModel.setSoname(cursor.getString(cursor.getColumnIndex("soname")));
                        customerModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        customerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("orgtype")));
                        customerModel.setClassification(cursor.getInt(cursor.getColumnIndex("inttype")));
                        customerModel.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
                        customerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        customerModel.setAddressline1(cursor.getString(cursor.getColumnIndex("addressline1")));
                        customerModel.setLocality(cursor.getString(cursor.getColumnIndex("locality")));
                        customerModel.setBranchfoundationday(cursor.getString(cursor.getColumnIndex("branchfoundationday")));

                        if (cursor.getString(cursor.getColumnIndex("isdelete")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isdelete")).equals("1")) {
                                customerModel.setIsdeleted(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isdelete")).equalsIgnoreCase("true")) {
                                customerModel.setIsdeleted(true);
                            } else {
                                customerModel.setIsdeleted(false);
                            }
                        }

                        customerModel.setAddress(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("address")), GeoAddress.class));
                        customersList.add(customerModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return customersList;
    }

    /**
     * method to get the distinct names of the user's non-deleted Customers
     *
     * @param userId String
     * @return List of customer names
     */
    public List<String> getCustomerNamesList(String userId) {
        // DISTINCT collapses repeated names into one entry. With no ORDER BY, the order of the
        // list is whatever SQLite returns.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        String CUSTOMER_TABLE = "customer";
        List<String> customersList = new ArrayList<>();

        if (isTableExists(db, CUSTOMER_TABLE)) {
            try {
                // SQLite treats NULLs as equal for DISTINCT, so rows without a name add at most
                // one null entry to the list.
                cursor = db.rawQuery("SELECT DISTINCT customername FROM customer WHERE userid = ? AND isdelete = ?", new String[]{userId, "0"});
                if (cursor.moveToFirst()) {
                    do {
                        customersList.add(cursor.getString(cursor.getColumnIndex("customername")));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return customersList;
    }

    /**
     * method to get the distinct types of the user's non-deleted Customers
     *
     * @param userId String
     * @return List of customer types
     */
    public List<String> getCustomerTypesList(String userId) {
        // orgtype can be NULL for rows from insertLocalCustomer, so the list may contain a null
        // entry. Repeated types appear once each.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        String CUSTOMER_TABLE = "customer";
        List<String> customersList = new ArrayList<>();

        if (isTableExists(db, CUSTOMER_TABLE)) {
            try {
                // Only non-deleted rows of this user count toward the type list.
                cursor = db.rawQuery("SELECT DISTINCT orgtype FROM customer WHERE userid = ? AND isdelete = ?", new String[]{userId, "0"});
                if (cursor.moveToFirst()) {
                    do {
                        customersList.add(cursor.getString(cursor.getColumnIndex("orgtype")));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return customersList;
    }

    /**
     * method to search Customers by name with the given network status
     *
     */
    public List<BranchesModel> getonlineCustomers(String groupId, String userInput, String userId, String net_status) {

        // Searches the user's non-deleted rows with one exact status by name substring. Results
        // are not sorted, and isdeleted and the model's other unset fields are not filled in here.
        List<BranchesModel> customerList = new ArrayList<>();

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        Cursor cursor = null;
        String CUSTOMER_TABLE = "customer";

        if (isTableExists(db, CUSTOMER_TABLE)) {
            try {
                // The input is wrapped as %input%, so "pun" matches "Pune Main". SQLite LIKE
                // ignores ASCII case, any % or _ typed by the user acts as a wildcard, and an
                // empty input matches every non-NULL name.
                cursor = db.rawQuery("select * from " + CUSTOMER_TABLE + " where customername like ? and userid=? and status=? and isdelete=?", new String[]{"%" + userInput + "%", userId, net_status, "0"});

                if (cursor.moveToFirst()) {
                    do {
                        BranchesModel customerModel = new BranchesModel();
                        customerModel.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
                        customerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        customerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        customerModel.setCustomercode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        customerModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        customerModel.setSudlat(cursor.getString(cursor.getColumnIndex("sudlat")));
                        customerModel.setSudlong(cursor.getString(cursor.getColumnIndex("sudlong")));
                        customerModel.setBanklat(cursor.getString(cursor.getColumnIndex("banklat")));
                        customerModel.setBanklong(cursor.getString(cursor.getColumnIndex("banklong")));
                        customerModel.setRegion(cursor.getString(cursor.getColumnIndex("region")));
                        customerModel.setSoname(cursor.getString(cursor.getColumnIndex("soname")));
                        customerModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        customerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("orgtype")));
                        customerModel.setClassification(cursor.getInt(cursor.getColumnIndex("inttype")));
                        customerModel.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
                        customerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        customerModel.setAddressline1(cursor.getString(cursor.getColumnIndex("addressline1")));
                        customerModel.setLocality(cursor.getString(cursor.getColumnIndex("locality")));
                        customerModel.setBranchfoundationday(cursor.getString(cursor.getColumnIndex("branchfoundationday")));
                        // The address is parsed from JSON exactly as in the other readers, with
                        // NULL giving a null address.
                        customerModel.setAddress(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("address")), GeoAddress.class));
                        customerList.add(customerModel);
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return customerList;
    }

    /**
     * method to search Customers by name
     *
     */
    public List<BranchesModel> getCustomers(String groupId, String userId, String userInput) {

        // The same name search as getonlineCustomers, but across every status, and here too the
        // result is left unsorted.
        List<BranchesModel> customerList = new ArrayList<>();

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        Cursor cursor = null;
        String CUSTOMER_TABLE = "customer";

        if (isTableExists(db, CUSTOMER_TABLE)) {
            try {
                // The LIKE pattern and the other values are bound as arguments; only the table
                // name is concatenated into the text.
                cursor = db.rawQuery("select * from " + CUSTOMER_TABLE + " where customername like ? and userid=? and isdelete=?", new String[]{"%" + userInput + "%", userId, "0"});
                if (cursor.moveToFirst()) {
                    do {
                        BranchesModel customerModel = new BranchesModel();
                        customerModel.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
                        customerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        customerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        customerModel.setCustomercode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("customercode")));
                        customerModel.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
                        customerModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                        customerModel.setSudlat(cursor.getString(cursor.getColumnIndex("sudlat")));
                        customerModel.setSudlong(cursor.getString(cursor.getColumnIndex("sudlong")));
                        customerModel.setBanklat(cursor.getString(cursor.getColumnIndex("banklat")));
                        customerModel.setBanklong(cursor.getString(cursor.getColumnIndex("banklong")));
                        customerModel.setRegion(cursor.getString(cursor.getColumnIndex("region")));
                        customerModel.setSoname(cursor.getString(cursor.getColumnIndex("soname")));
                        customerModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        customerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("orgtype")));
                        customerModel.setClassification(cursor.getInt(cursor.getColumnIndex("inttype")));
                        customerModel.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
                        customerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("status")));
                        customerModel.setAddressline1(cursor.getString(cursor.getColumnIndex("addressline1")));
                        customerModel.setLocality(cursor.getString(cursor.getColumnIndex("locality")));
                        customerModel.setBranchfoundationday(cursor.getString(cursor.getColumnIndex("branchfoundationday")));
                        // As in the other search, the deletion flag is never copied onto these
                        // models.
                        customerModel.setAddress(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("address")), GeoAddress.class));
                        customerList.add(customerModel);
                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return customerList;
    }


    /**
     * check given table exists or not
     *
     * @param db        SQLiteDatabase
     * @param tableName String
     * @return boolean
     */
    private boolean isTableExists(SQLiteDatabase db, String tableName) {
        // Looks the name up in sqlite_master, which lists every table, index and view, so
        // type='table' restricts the match to tables. The name is placed into the SQL text
        // directly, and the callers here always pass the constant "customer".
        String sqlQuery = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        // The cursor is closed on both the found and not-found paths before returning.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    public String getMaxModifiedDate(String groupId, String userId) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        String modified_date = "";

        String customerTable = "customer";

        if (isTableExists(db, customerTable)) {
            try {
                // MAX always yields exactly one row, even when the user has no rows, and that row
                // then holds NULL. On text values MAX compares strings, so the result is the
                // newest date only if the stored format sorts in date order.
                cursor = db.rawQuery("SELECT MAX(modifieddate) FROM " + customerTable + " WHERE userid = ?", new String[]{userId});

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // An unaliased expression column is named after its own text, hence the lookup
                    // by "MAX(modifieddate)". A NULL maximum makes getString return null, so the
                    // "" default survives only when the table is absent or the query throws.
                    modified_date = cursor.getString(cursor.getColumnIndex("MAX(modifieddate)"));
                }
            } catch (Exception e) {
                // The exception message is printed and whatever modified_date holds at that point
                // is returned.
                System.out.println(e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return modified_date;
    }


    /**
     * method to get String - Internal Type
     *
     * @param db         SQLiteDatabase
     * @param CustomerId String
     * @return String
     */
    public String getInternalType(SQLiteDatabase db, String CustomerId) {
        Cursor cursor = null;
        // "0" is returned when the table is absent, no row matches, or the query throws. A row
        // whose inttype is NULL returns null instead.
        String inttype = "0";
        String customerTable = "customer";

        if (isTableExists(db, customerTable)) {
            try {
                // Only the first matching row is read, so with duplicate customer ids the value
                // comes from whichever row SQLite returns first.
                cursor = db.rawQuery("SELECT inttype FROM " + customerTable + " WHERE customerid = ?", new String[]{CustomerId});
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    inttype = cursor.getString(cursor.getColumnIndex("inttype"));
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return inttype;
    }


    /**
     * method to set the server customer id of a locally created Customer and clear its status
     *
     */
    public void updateCustomerOnlline(BranchesModel newCustomer, String userId, String customer_id) {

        // Matches the row by its _ID from the model plus userId, then writes the server id into
        // customerid and empties status. For getId() 7 and userId "u1", the where clause is "_id =
        // 7 AND userid = ?" with "u1" bound, and only that row changes.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        String CUSTOMER_TABLE = "customer";

        ContentValues initialValues = new ContentValues();
        initialValues.put("customerid", customer_id);
        // Clearing status moves the row from the local-status lists into the set that
        // getCustomersbyStatus returns for "".
        initialValues.put("status", "");

        try {
            // The _ID is concatenated as a number while userid is bound. If nothing matches, zero
            // rows change and no error is raised.
            db.update(CUSTOMER_TABLE, initialValues, BaseColumns._ID + " = " + newCustomer.getId() + " AND userid = ?", new String[]{userId});
        } catch(SQLException e) {
            // An SQLException is printed and not rethrown, so the caller cannot tell whether the
            // update happened.
            e.printStackTrace();
       }
    }


    public void updateCustomerInfo(BranchesModel newCustomer) {

        // Rewrites orgtype, and the address when one is given, on every row carrying the model's
        // customerid.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        String TABLE = "customer";

        ContentValues contentValues = new ContentValues();
        // orgtype is written even when null, which clears the stored type.
        contentValues.put("orgtype", newCustomer.getCustomertype());
        // A null address leaves the stored JSON unchanged instead of clearing it.
        if (newCustomer.getAddress() != null) {
            contentValues.put("address", new Gson().toJson(newCustomer.getAddress()));
        }

        // TextUtils.isEmpty treats null as empty, so models without a customerid cause no update
        // at all.
        if (!TextUtils.isEmpty(newCustomer.getCustomerid())) {
            db.update(TABLE, contentValues, "customerid=?", new String[]{newCustomer.getCustomerid()});
        }
    }

    /**
     * method to delete the Customer
     *
     */
    public void deleteCustomerRecordID(String customer_id) {
        // Removes every row with this customerid, however many there are; insertCustomerList
        // relies on this before reinserting.
        String CUSTOMER_TABLE = "customer";
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        if (isTableExists(db, CUSTOMER_TABLE)) {
            // Nothing happens when the table is absent or the id matches no row.
            db.delete(CUSTOMER_TABLE, "customerid=?", new String[]{customer_id});
        }
    }


    /**
     * check given Customer exists or not
     *
     * @param db         SQLiteDatabase
     * @param customerID String
     * @return boolean
     */
    private boolean isCustomerExist(SQLiteDatabase db, String customerID) {
        // Unlike the public readers, this does not check that the table exists first, so a missing
        // table makes rawQuery throw.
        String CUSTOMER_TABLE = "customer";
        String sqlQuery = "SELECT * FROM " + CUSTOMER_TABLE + " WHERE customerid = ?";
        Cursor cursor = db.rawQuery(sqlQuery, new String[]{customerID});
        // Any matching row counts as existing; the cursor is closed on both paths.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
}
