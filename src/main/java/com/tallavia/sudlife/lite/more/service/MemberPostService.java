/*
 * Declares the Retrofit calls for a message's comments, both on mobile/v1/comments and both
 * sending the user token in the utoken header. One is a GET that pages through a subject's
 * comments with lastcommentid, order, limit and offset. The other is a POST whose body is a
 * Comment converted by the call's converter.
 */
package com.tallavia.sudlife.lite.more.service;

import com.tallavia.sudlife.lite.more.models.Comment;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Rest service interface for the comments on a message.
 */

public interface MemberPostService {
    @GET("mobile/v1/comments")
    Call<RestResponse> getComments(@Header("utoken") String utoken, @Query("subjectid") String subjectId,
                                   @Query("lastcommentid") String lastCommentId, @Query("order") String order,
                                   @Query("limit") String limit, @Query("offset") String offset);

    /**
     * The Comment's subjectid and description fields make up the request body.
     */
    @POST("mobile/v1/comments")
    Call<RestResponse> postComment(@Header("utoken") String utoken, @Body Comment comment);
}
