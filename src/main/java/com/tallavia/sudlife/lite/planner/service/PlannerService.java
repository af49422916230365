/*
 * Declares the planner's HTTP calls for Retrofit, which builds the implementation. Each method
 * only returns a Call<RestResponse>, and nothing reaches the server until the caller executes or
 * enqueues it. Every call sends the session token in the utoken header. Plans are created and
 * changed by sending a whole PlannerModel as the body, while the per-activity actions name the
 * activity in the path.
 */
package com.tallavia.sudlife.lite.planner.service;

import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The planner's server calls: the user's plans of a month, a plan made, updated, checked in,
 * checked out, rescheduled or approved, the user's supervisors, and a team member's plans.
 */
public interface PlannerService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null lastfetchtime sends the
     * request without that parameter.
     */
    @GET("mobile/v1/planner")
    Call<RestResponse> getPlans(
            @Header("utoken") String token,
            @Query("month") String month,
            @Query("year") String year,
            @Query("lastfetchtime") String lastfetchtime);

    @POST("mobile/v1/planner")
    Call<RestResponse> postPlan(
            @Header("utoken") String token,
            @Body PlannerModel plannerModel);

    /**
     * Uses the same path as postPlan; only the HTTP method tells the server to update rather than
     * create.
     */
    @PUT("mobile/v1/planner")
    Call<RestResponse> updatePlan(
            @Header("utoken") String token,
            @Body PlannerModel plannerModel);

    /**
     * The activityid is URL-encoded into the path, and Retrofit throws an exception for a null
     * path value before anything is sent.
     */
    @PUT("mobile/v1/planner/{activityid}/checkin")
    Call<RestResponse> checkin(
            @Header("utoken") String token,
            @Path("activityid") String activityid,
            @Body PlannerModel plannerModel);

    @PUT("mobile/v1/planner/{activityid}/checkout")
    Call<RestResponse> checkout(
            @Header("utoken") String token,
            @Path("activityid") String activityid,
            @Body PlannerModel plannerModel);

    @PUT("mobile/v1/planner/{activityid}/reschedule")
    Call<RestResponse> reschdule(
            @Header("utoken") String token,
            @Path("activityid") String activityid,
            @Body PlannerModel plannerModel);

    /**
     * Carries no body: the new status travels only in the planstatus query parameter.
     */
    @PUT("mobile/v1/planner/{activityid}/approve")
    Call<RestResponse> updateApprove(
            @Header("utoken") String token,
            @Path("activityid") String activityid,
            @Query("planstatus") String planstatus);

    @GET("mobile/v1/user/supervisors")
    Call<RestResponse> getSupervisors(
            @Header("utoken") String token);

    @GET("mobile/v1/planner/teammember")
    Call<RestResponse> getTeamMemberPlans(
            @Header("utoken") String token,
            @Query("userid") String userid,
            @Query("month") String month,
            @Query("year") String year);
}
