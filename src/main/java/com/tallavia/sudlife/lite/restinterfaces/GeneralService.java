/*
 * Declares POST endpoints for sending feedback, updating a user's permission settings and fetching
 * temporary file-storage credentials, each taking the session token in the utoken header and
 * returning RestResponse.
 */
package com.tallavia.sudlife.lite.restinterfaces;

import com.tallavia.sudlife.lite.restinterfaces.POJO.Feedback;
import com.tallavia.sudlife.lite.restinterfaces.POJO.PermissionSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Rest service interface.
 */

public interface GeneralService {
    @POST("AppUserService/user/feedback")
    Call<RestResponse> feedback(@Header("utoken") String utoken, @Query("groupid") String groupId, @Body Feedback feedback);




    /**
     * The user_id argument replaces {userid} in the path, and the settings object is serialized as
     * the request body.
     */
    @POST("AppUserService/user/{userid}/permission")
    Call<RestResponse> updatepermissions(@Header("utoken") String utoken,@Path("userid") String user_id,@Body PermissionSettings permissionSettings);
    @POST("FileService/temporarycredentials2")
    Call<RestResponse> getS3Credentials(@Header("utoken") String utoken);
}
