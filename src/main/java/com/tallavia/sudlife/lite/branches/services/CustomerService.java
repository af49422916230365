/*
 * Declares the Retrofit endpoints for contacts, customers and team hierarchy. Each method returns
 * a Call<RestResponse> that runs only when the caller executes or enqueues it, as
 * ContactsIntentService does with execute. Every request sends the session token in the "utoken"
 * header. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates the service.
 */
package com.tallavia.sudlife.lite.branches.services;

import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.branches.models.ContactModel;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerService {

    /**
     * The date query drives incremental fetches: ContactsIntentService passes the newest locally
     * stored modified date and an empty id.
     */
    @GET("mobile/v1/contact")
    Call<RestResponse> getContacts(@Header("utoken") String token, @Query("groupid") String groupid, @Query("id") String inxservicememberid, @Query("date") String date);

    @GET("mobile/v1/customer")
    Call<RestResponse> getcustomers(@Header("utoken") String token, @Query("groupid") String groupId, @Query("id") String inxmservicememberid, @Query("date") String date);

    @GET(" mobile/v1/customer/branchassignees")
    Call<RestResponse> getcustomerassignees(@Header("utoken") String token, @Query("groupid") String userId, @Query("id") String inxmservicememberid, @Query("date") String date);

    /**
     * Each hierarchy level is a separate query parameter. Retrofit drops query parameters whose
     * value is null, so callers can pass null for the levels they don't filter on.
     */
    @GET("mobile/v1/customer/assignedbranches")
    Call<RestResponse> getExclusiveBranchesForUser(@Header("utoken") String token, @Query("souserid") String souserid, @Query("lhuserid") String lhuserid, @Query("ahuserid") String ahuserid, @Query("couserid") String couserid, @Query("rhuserid") String rhuserid, @Query("zhuserid") String zhuserid, @Query("locationid") String locationid, @Query("areaid") String areaid, @Query("controllingofficeid") String controllingofficeid, @Query("zoneid") String zoneid, @Query("regionid") String regionid);

    @POST("Customer/customers")
    Call<RestResponse> addCustomer(@Header("utoken") String token, @Query("groupid") String groupId, @Body BranchesModel customers);

    /**
     * The customer id is placed in the path and the full model is sent as the JSON body.
     */
    @PUT("mobile/v1/customer/{customerid}")
    Call<RestResponse> updateCustomer(@Header("utoken") String token, @Path("customerid") String customerid, @Body BranchesModel customers);

    @POST("contact/contacts")
    Call<RestResponse> addContact(@Header("utoken") String token, @Query("groupid") String groupId, @Body ContactModel contacts);

    /**
     * The contact id goes in the path and the contact as the body. ContactsIntentService calls
     * this from updateContact.
     */
    @PUT("mobile/v1/contact/{contactid}")
    Call<RestResponse> updateContact(@Header("utoken") String token, @Path("contactid") String contactid, @Body ContactModel contacts);

   @GET("mobile/v1/customer/{userid}")
   Call<RestResponse> getBranchesForUserId(@Header("utoken") String token, @Path("userid") String userId);

    /**
     * The team id is a path segment here, while getTeamHierarchy sends it as the teamid query.
     */
    @GET("admin/v1/teams/{teamId}/hierarchy/members")
    Call<RestResponse> getTeamHierarchyMembers(@Header("utoken") String token, @Path("teamId") String teamId);

    @GET("admin/v1/teams/team/hierarchy")
    Call<RestResponse> getTeamHierarchy(@Header("utoken") String token, @Query("teamid") String teamid);

}
