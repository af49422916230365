/*
 * Declares the Retrofit GET for admin messages on mobile/v1/messages/message. The user token goes
 * in the utoken header, type, subtype and objectid are query parameters, and the reply is a
 * RestResponse.
 */
package com.tallavia.sudlife.lite.more.service;

import com.tallavia.sudlife.lite.restinterfaces.RestResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Rest service interface for admin messages.
 */

public interface AdminService {
    @GET("mobile/v1/messages/message")
    Call<RestResponse> getAdminMessage(@Header("utoken") String utoken, @Query("type") String messageType,
                                       @Query("subtype") String messageSubType, @Query("objectid") String objectId);
}
