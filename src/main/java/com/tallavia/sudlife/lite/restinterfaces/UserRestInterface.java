/*
 * Declares the account endpoints: login, sign-up and its validation, password recovery and reset,
 * activation resend, group and notification subscription, version history and team listing.
 * Several calls, such as login, signUp and subscribeUsertoGroup, send no utoken header.
 */
package com.tallavia.sudlife.lite.restinterfaces;

import com.tallavia.sudlife.lite.restinterfaces.POJO.DeviceSubscription;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Rest service interface.
 */

public interface UserRestInterface {
    @FormUrlEncoded
    @POST("admin/v1/login")
    Call<RestResponse> login(@Query("loginid") String userId,
                             @Field("password") String userPassword);

    @GET("mobile/v1/user/versionhistory")
    Call<RestResponse> versionHistory(
            @Query("versioncode") String versioncode, @Query("os") String os);

    /**
     * Same path, HTTP method and parameters as login; only the method name differs.
     */
    @FormUrlEncoded
    @POST("admin/v1/login")
    Call<RestResponse> psflogin(@Query("loginid") String userId,
                                @Field("password") String userPassword);




    /**
     * App and device details go as request headers, and the query name here is loginID, not
     * loginid as in login.
     */
    @FormUrlEncoded
    @POST("AppUserService/user/login")
    Call<RestResponse> signIn(@Header("apprelease") String apprelease,
                              @Header("appversion") String appversion,
                              @Header("libversion") String libversion,
                              @Header("osversion") String osversion,
                              @Header("model") String model,
                              @Header("os") String os,
                              @Header("manufacturer") String manufacturer,
                              @Query("loginID") String userId,
                              @Field("password") String userPassword);

    @FormUrlEncoded
    @POST("AppUserService/user/signup")
    Call<RestResponse> signUp(@Query("loginID") String userId,
                              @Field("password") String userPassword,
                              @Query("groupcode") String groupCode);

    /**
     * Carries only query parameters and no body.
     */
    @POST("AppUserService/user/signup/validate")
    Call<RestResponse> signUpValidate(@Query("loginID") String userId,
                              @Query("groupcode") String groupCode);


    @POST("admin/v1/forgotpassword")
    Call<RestResponse> newforgotPassword(@Query("loginid") String emailid);



    /**
     * PUT with the old and new passwords as form fields, authenticated by utoken.
     */
    @FormUrlEncoded
    @PUT("mobile/v1/user/resetpassword")
    Call<RestResponse> resetPassword(@Header("utoken") String utoken, @Field("oldpassword") String oldpassword, @Field("newpassword") String newpassword);


    @POST("AppUserService/user/resend-activation")
    Call<RestResponse> resendActivation(@Query("loginID") String userId);

    /**
     * Identifies the group and the user through query parameters only, with no token header.
     */
    @POST("AppUserService/user/subscribe")
    Call<RestResponse> subscribeUsertoGroup(@Query("groupid") String groupid,
                                            @Query("userid") String userid);

    /**
     * The DeviceSubscription object is serialized as the request body.
     */
    @POST("AppUserService/user/subscribe/notification")
    Call<RestResponse> subscribeNotification(@Header("utoken") String utoken, @Body DeviceSubscription deviceSubscription);


    @GET("mobile/v1/teams/userallteams")
    Call<RestResponse> getallteams(@Header("utoken") String utoken);

}
