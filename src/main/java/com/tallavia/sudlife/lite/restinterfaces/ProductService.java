/*
 * Declares GET endpoints for the product catalogue and a group's master list, both sending the
 * session token as the utoken header; the master list also takes groupid as a query parameter.
 */
package com.tallavia.sudlife.lite.restinterfaces;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Rest service interface.
 */

public interface ProductService {



    @GET("mobile/v1/products")
    Call<RestResponse> getMasterProducts(@Header("utoken") String utoken);

    @GET("mobile/v1/masterlist")
    Call<RestResponse> getMasterList(@Header("utoken") String utoken, @Query("groupid") String groupId);

}
