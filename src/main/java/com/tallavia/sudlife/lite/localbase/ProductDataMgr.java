/*
 * Forwards saving and searching of the local master product list to ProductMasterDao, one call
 * each, and keeps one shared instance after the first getInstance call.
 */
package com.tallavia.sudlife.lite.localbase;

import android.content.Context;

import java.util.List;

/**
 * Manager of the local master product list: hands each call to ProductMasterDao.
 */
public class ProductDataMgr {

    private static ProductDataMgr instance;

    private ProductMasterDao productMasterDao;

    public static ProductDataMgr getInstance(Context context) {
        // Built on the first call only; later calls get that instance back whatever context they
        // pass.
        if (instance == null) {
            instance = new ProductDataMgr(context);
        }
        return instance;
    }

    public ProductDataMgr(Context context) {
        // The DAO gets the application context rather than the caller's context.
        productMasterDao = ProductMasterDao.getInstance(context.getApplicationContext());
    }

    public void insertMasterProductList(List<ProductMasterDto> productList, String groupid) {
        productMasterDao.insertMasterProuctList(productList, groupid);
    }

    public List<ProductMasterDto> getProductList(String groupid, String userInput) {
        return productMasterDao.getProductList(groupid, userInput);
    }
}
