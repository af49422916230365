package com.tallavia.sudlife.lite.targets.services;

import com.tallavia.sudlife.lite.restinterfaces.RestResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Server calls for targets and the team.
 */
public interface RestServicesForTragets {

    @GET("mobile/v1/teams/members")
    Call<RestResponse> getTeamMembers(
            @Header("utoken") String token);

    /** The signed-in user's branch targets of a month (1..12) and year. */
    @GET("mobile/v1/targets")
    Call<RestResponse> getTargets(@Header("utoken") String token, @Query("month") String month,
                                  @Query("year") String year);

    /** One user's branch targets of a month and year. */
    @GET("mobile/v1/targets/user/{userid}")
    Call<RestResponse> getUserTargets(@Header("utoken") String token, @Path("userid") String userId,
                                      @Query("month") String month, @Query("year") String year);

    /** The targets of each member of the signed-in user's team (one record per member, with memberid). */
    @GET("mobile/v1/targets/teamsummary")
    Call<RestResponse> getTeamSummary(@Header("utoken") String token, @Query("year") String year,
                                      @Query("month") String month);
}
