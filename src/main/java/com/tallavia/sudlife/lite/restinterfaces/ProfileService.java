/*
 * Declares endpoints to read and change the user's profile on two API paths, each authenticated
 * with the utoken header.
 */
package com.tallavia.sudlife.lite.restinterfaces;

import com.tallavia.sudlife.lite.ui.models.ProfileModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Tag;

/**
 * Rest service interface.
 */

public interface ProfileService {
    @GET("mobile/v1/user/profile")
    Call<RestResponse> getUserProfile(@Header("utoken") String utoken, @Tag ProfileModel profile);

    @PUT("mobile/v1/user/profile")
    Call<RestResponse> editUserProfile(@Header("utoken") String utoken, @Body ProfileModel profile);





    /**
     * Overload of getUserProfile that places the user id in the path instead of tagging a model.
     */
    @GET("AppUserService/user/{userid}/profile")
    Call<RestResponse> getUserProfile(@Header("utoken") String utoken,  @Path("userid") String userid);
    @POST("AppUserService/user/profile")
    Call<RestResponse> updateUserProfile(@Header("utoken") String utoken,  @Body ProfileModel profile);



}
