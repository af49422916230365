/*
 * Downloads two sets of reference data through the REST ProductService and writes them to local
 * storage. Callers use the static starters, which put one of two action strings on an intent;
 * onHandleWork then runs the matching sync method on the job's worker thread. Both sync methods
 * read the user token and group id from shared preferences, execute the call synchronously, parse
 * the JSON string in the response's data field with Gson and hand the list to a data manager. Only
 * the master-list sync then inserts opportunity stages and sends a local broadcast named
 * masterlist_broadcast.
 */
package com.tallavia.sudlife.lite.localbase.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.localbase.ProductDataMgr;
import com.tallavia.sudlife.lite.localbase.ProductMasterDto;
import com.tallavia.sudlife.lite.localbase.StaticDataDto;
import com.tallavia.sudlife.lite.localbase.StaticDataMgr;
import com.tallavia.sudlife.lite.opportunity.services.OpportunityIntentService;
import com.tallavia.sudlife.lite.restinterfaces.ProductService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A {@link JobIntentService} subclass that downloads the product list and the
 * master list and stores them locally.
 */
public class ProductListDownloadService extends JobIntentService {


    /**
     * Intent actions that onHandleWork compares against to pick the sync; an intent with any other
     * action, or none, does nothing.
     */
    public static final String ACTION_GET_PRODUCTLIST = "com.tallavia.sudlife.lite.localbase.services.action.GET_PRODUCTLIST";
    public static final String ACTION_GET_MASTERLIST = "com.tallavia.sudlife.lite.localbase.services.action.GET_MASTERLIST";
    public static final String TAG = "ProductListDownloadService";
    /**
     * Both starters enqueue with this same id, as JobIntentService expects one id per service
     * class, so the two kinds of work queue behind each other.
     */
    public static final Integer JOBID = 1001;
    /**
     * Set only when the master-list sync broadcasts; the product sync uses a local variable of the
     * same name instead.
     */
    private LocalBroadcastManager mgr;


    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_GET_PRODUCTLIST.equals(action)) {
                syncProductList();
            }
            if (ACTION_GET_MASTERLIST.equals(action)) {
                syncStaticList();
            }
        }
    }


    /**
     * Starts this service to download the product list. If
     * the service is already performing a task this action will be queued.
     *
     * @see JobIntentService
     */
    public static void getProductListinDB(Context context) {
        Intent intent = new Intent(context, ProductListDownloadService.class);
        intent.setAction(ACTION_GET_PRODUCTLIST);
        // From Android O the work goes through the job scheduler via enqueueWork; older versions
        // deliver the same intent with startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, ProductListDownloadService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }


    public static void getMasterListinDB(Context context) {
        Intent intent = new Intent(context, ProductListDownloadService.class);
        intent.setAction(ACTION_GET_MASTERLIST);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, ProductListDownloadService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }


    private void syncProductList() {


        // Missing preferences yield empty strings, which are still sent to the server and used as
        // the stored group id.
        String token = SharedPreferenceManager.getInstance().getString("user_token", "");
        final String groupid = SharedPreferenceManager.getInstance().getString("groupid", "");

        // The download and the insert run on this job's worker thread before onHandleWork
        // returns.
        ProductService apiService =
                RestService.createServicev1(ProductService.class);

        Call<RestResponse> call = apiService.getMasterProducts(token);
        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // Requires a 2xx status and a non-empty data string, which holds a JSON array
                // rather than parsed objects.
                if (response.isSuccessful() && Utils.isNotNullAndNotEmpty(response.body().getData())) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ProductMasterDto objects instead of maps.
                    Type listType = new TypeToken<ArrayList<ProductMasterDto>>() {
                    }.getType();
                    List<ProductMasterDto> productslist = new Gson().fromJson(response.body().getData(), listType);
                    // An empty array skips the insert and leaves stored products untouched.
                    if (productslist.size() > 0) {
                        ProductDataMgr mgr = new ProductDataMgr(ProductListDownloadService.this);
                        mgr.insertMasterProductList(productslist, groupid);
                    }
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                t.printStackTrace();
            }
        };
        try {
            // execute blocks this worker thread and the callback is called directly, so the insert
            // finishes before onHandleWork returns; only an IOException reaches onFailure, which
            // just prints it.
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    private void syncStaticList() {

        String token = SharedPreferenceManager.getInstance().getString("user_token", "");
        final String groupid = SharedPreferenceManager.getInstance().getString("groupid", "");

        ProductService apiService =
                RestService.createServicev1(ProductService.class);

        // Unlike the product call, this request also passes the group id.
        Call<RestResponse> call = apiService.getMasterList(token, groupid);
        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful() && !TextUtils.isEmpty(response.body().getData())) {
                    Type listType = new TypeToken<ArrayList<StaticDataDto>>() {
                    }.getType();
                    List<StaticDataDto> masterslist = new Gson().fromJson(response.body().getData(), listType);
                    // Stage insertion and the broadcast below run on every successful non-empty
                    // response, even when the parsed list is empty.
                    if (masterslist.size() > 0) {
                        StaticDataMgr mgr = new StaticDataMgr(getApplicationContext());
                        mgr.insertStaticList(masterslist, groupid);
                    }

                    OpportunityIntentService.insertOpportunityStages(ProductListDownloadService.this);


                    // Sent last so that receivers of masterlist_broadcast find the static data and
                    // opportunity stages already stored; it stays within this app's process.
                    Intent in = new Intent("masterlist_broadcast");
                    mgr = LocalBroadcastManager.getInstance(ProductListDownloadService.this);
                    mgr.sendBroadcast(in);
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                t.printStackTrace();
            }
        };
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

}
