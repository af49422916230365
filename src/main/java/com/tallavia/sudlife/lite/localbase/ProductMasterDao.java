/*
 * Keeps a local copy of product master rows in the localproducts table, grouped by groupid, and
 * answers lookups from it through one shared instance. insertMasterProuctList clears a group's
 * rows, then writes each product via insertMasterProduct, which skips any productid already
 * present anywhere in the table. The read methods first check sqlite_master and return an empty
 * result when the table is absent. getLatestProductList narrows by category and isdeleted,
 * getProductList(groupid) returns the whole group, and getProductList(groupid, userInput) matches
 * names by substring. getProductId maps an exact name back to its id.
 */
package com.tallavia.sudlife.lite.localbase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class ProductMasterDao {
    public static final String TAG = "ProductMasterDao";
    /**
     * Created on the first getInstance call and reused afterwards; the Context from that first
     * call backs every DBHelper lookup.
     */
    private static ProductMasterDao instance;
    private Context applicationContext;

    public static ProductMasterDao getInstance(Context context){
        if(instance == null){
            instance = new ProductMasterDao(context);
        }
        return instance;
    }

    private ProductMasterDao(Context context){
        this.applicationContext = context;
    }

    /**
     * Deleting first makes a refresh replace this group's rows. insertMasterProduct's existence
     * check looks at productid across all groups, so an id still stored under another groupid is
     * not added for this one.
     */
    public void insertMasterProuctList(List<ProductMasterDto> productList, String groupid){
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        deleteProductList(db, groupid);
        for(int index=0; index<productList.size(); index++){
            insertMasterProduct(productList.get(index),groupid,db);
        }
    }
    /**
     * Inserts only when no row with this productid exists, so if an id repeats in the list, the
     * first copy wins. isdeleted is written only when the flag is non-null, and Android stores
     * Boolean values as 1 or 0. getCategory() must not be null, because its id and name are read
     * without a check.
     */
    public void insertMasterProduct(ProductMasterDto prodDto, String groupid,SQLiteDatabase db) {
        if (!isRecordExist(db, prodDto.getProductId())) {
            ContentValues values = new ContentValues();
            values.put("productid", prodDto.getProductId());
            values.put("productname", prodDto.getProductName());
            values.put("groupid", groupid);
            if(prodDto.getIsdeleted()!=null){
                if (prodDto.getIsdeleted()){
                    values.put("isdeleted", true);
                }else{
                    values.put("isdeleted", false);
                }
            }

            values.put("categoryid", prodDto.getCategory().getCategoryId());
            values.put("categoryname", prodDto.getCategory().getCategoryName());
            values.put("groupid", groupid);
            long id = db.insert("localproducts", null, values);
            if (id > 0) {
                Log.e(TAG, " created.");
            }
        }
    }

    /**
     * Returns products of one group and category whose isdeleted column compares equal to '0'. A
     * row whose isdeleted is NULL fails that comparison and is left out.
     */
    public List<ProductMasterDto> getLatestProductList(String groupid, String categoryId) {
        List<ProductMasterDto> productList = new ArrayList<ProductMasterDto>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if(isTableExists(db, "localproducts")){
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM localproducts WHERE groupid = ? AND categoryid = ? AND isdeleted = ?", new String[]{groupid,categoryId,"0"});
                if (cursor.moveToFirst()) {
                    do {
                        ProductMasterDto productMasterDto = new ProductMasterDto();
                        productMasterDto.setProductId(cursor.getString(cursor.getColumnIndex("productid")));
                        productMasterDto.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                        // isdeleted is read as text. A stored 1 reads as "1" and gives true, and a
                        // stored 0 reads as "0" and gives false. A value of "true" in any case
                        // also gives true. A NULL column leaves the flag unset on the dto.
                        if (cursor.getString(cursor.getColumnIndex("isdeleted"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")){
                                productMasterDto.setIsdeleted(true);
                            }

                            else if (cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
                                productMasterDto.setIsdeleted(true);
                            }else{
                                productMasterDto.setIsdeleted(false);
                            }


                        }

                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryid")));
                        categoryModel.setCategoryName(cursor.getString(cursor.getColumnIndex("categoryname")));
                        productMasterDto.setCategory(categoryModel);
                        productList.add(productMasterDto);
                    } while (cursor.moveToNext());
                }
            } finally {
                if(cursor!=null) {
                    cursor.close();
                }
            }
        }
        return productList;
    }

    /**
     * Same row mapping as getLatestProductList, but it filters on groupid alone, so rows flagged
     * deleted are included.
     */
    public List<ProductMasterDto> getProductList(String groupid) {
        List<ProductMasterDto> productList = new ArrayList<ProductMasterDto>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if(isTableExists(db, "localproducts")){
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM localproducts WHERE groupid = ?", new String[]{groupid});
                if (cursor.moveToFirst()) {
                    do {
                        ProductMasterDto productMasterDto = new ProductMasterDto();
                        productMasterDto.setProductId(cursor.getString(cursor.getColumnIndex("productid")));
                        productMasterDto.setProductName(cursor.getString(cursor.getColumnIndex("productname")));

                        if (cursor.getString(cursor.getColumnIndex("isdeleted"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")){
                                productMasterDto.setIsdeleted(true);
                            }

                            else if (cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
                                productMasterDto.setIsdeleted(true);
                            }else{
                                productMasterDto.setIsdeleted(false);
                            }


                        }

                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryid")));
                        categoryModel.setCategoryName(cursor.getString(cursor.getColumnIndex("categoryname")));
                        productMasterDto.setCategory(categoryModel);
                        productList.add(productMasterDto);
                    } while (cursor.moveToNext());
                }
            } finally {
                if(cursor!=null) {
                    cursor.close();
                }
            }
        }
        return productList;
    }

    /**
     * Returns the productid of the first row in the group whose name matches exactly. When the
     * table is missing or nothing matches, it returns the initial productId. The return inside try
     * still runs finally, so the cursor is closed.
     */
    public String getProductId(String groupid, String productName) {
        String productId="";
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if(isTableExists(db, "localproducts")){
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM localproducts WHERE groupid = ? AND productname = ?", new String[]{groupid,productName});
                if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndex("productid"));
                }
            } finally {
                if(cursor!=null) {
                    cursor.close();
                }
            }
        }
        return productId;
    }

    /**
     * userInput is wrapped in % on both sides, so "ab" becomes "%ab%" and matches any name
     * containing ab. SQLite's LIKE ignores case for ASCII letters by default. The isdeleted column
     * is neither filtered on nor read here.
     */
    public List<ProductMasterDto> getProductList(String groupid, String userInput) {
        List<ProductMasterDto> productList = new ArrayList<ProductMasterDto>();
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        if(isTableExists(db,"localproducts")){
            Cursor cursor = null;
            try{
                cursor = db.rawQuery("select * from localproducts where groupid=?  and productname like ? ",
                        new String[]{groupid,"%"+userInput+"%"});
                if(cursor.moveToFirst()){
                    do{
                        ProductMasterDto productMasterDto = new ProductMasterDto();
                        productMasterDto.setProductId(cursor.getString(cursor.getColumnIndex("productid")));
                        productMasterDto.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryid")));
                        categoryModel.setCategoryName(cursor.getString(cursor.getColumnIndex("categoryname")));
                        productMasterDto.setCategory(categoryModel);
                        productList.add(productMasterDto);
                    }while (cursor.moveToNext());
                }
            }finally {
                if(cursor!=null){
                    cursor.close();
                }
            }
        }
        return productList;
    }

    /**
     * Returns true when sqlite_master lists a table with this name; the cursor is closed on either
     * branch.
     */
    private boolean isTableExists(SQLiteDatabase db, String tableName){
        Cursor cursorCheck = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='"
                + tableName + "'", null);
        if(cursorCheck != null){
            if(cursorCheck.getCount() > 0){
                cursorCheck.close();
                return true;
            }
            cursorCheck.close();
        }
        return false;
    }

    /**
     * True when a row in any group already carries this productid, which is why
     * insertMasterProduct skips it.
     */
    private boolean isRecordExist(SQLiteDatabase db, String formId) {
        Cursor cursor=db.rawQuery("SELECT * FROM localproducts WHERE productid = ?",new String[]{formId});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();

        return false;
    }

    /**
     * Removes every localproducts row for groupid, leaving other groups' rows in place.
     */
    private void deleteProductList(SQLiteDatabase db, String groupid){
        db.delete("localproducts", "groupid=?", new String[]{groupid});
    }
}
