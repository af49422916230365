/*
 * Declares the Retrofit endpoints for opportunities, leads, renewal leads, family members,
 * notifications, proposal codes, products and product recommendations. Retrofit builds the
 * implementation from these annotations. Each method returns a Call that the caller must execute
 * or enqueue. @Path arguments fill the braces in the relative URL, and @Query arguments become URL
 * parameters. All calls except the two recommendation methods send the session token in the utoken
 * header. Those two send no header and decode a ProductRecommendations body instead of
 * RestResponse.
 */
package com.tallavia.sudlife.lite.opportunity.services;

import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityItems;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityModel;
import com.tallavia.sudlife.lite.restinterfaces.ProductRecommendations;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.utilities.ProdRecommInputModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FormsService {

    @GET("mobile/v1/opportunity")
    Call<RestResponse> getOpportFormsv1(
            @Header("utoken") String token,
            @Query("StartDate") String StartDate,
            @Query("EndDate") String EndDate,
            @Query("Type") String Type,
            @Query("LastFetchTime") String LastFetchTime);


    @GET("mobile/v1/opportunity/stages")
    Call<RestResponse> getOpportstagesv1(
            @Header("utoken") String token);

    @GET("mobile/v1/products")
    Call<RestResponse> getProducts(
            @Header("utoken") String token);

    /**
     * groupid travels as a URL parameter, while the opportunity is serialized into the request
     * body by the converter the service was built with.
     */
    @POST("mobile/v1/opportunity")
    Call<RestResponse> postOpportunityv1(
            @Header("utoken") String token,
            @Query("groupid") String groupid,
            @Body OpportunityModel OpportunityModel);

    /**
     * The id is placed into the path, and Retrofit URL-encodes path values by default.
     */
    @DELETE("mobile/v1/opportunity/{opportunityid}")
    Call<RestResponse> deleteOpportunityv1(
            @Header("utoken") String token,
            @Path("opportunityid") String opportunityid);

    /**
     * All twelve query parameters are Strings and are bound by position, so call sites must pass
     * them in exactly this order; swapping two arguments still compiles but sends the wrong
     * filters.
     */
    @GET("mobile/v1/lead/performancereport")
    Call<RestResponse> getPerformanceReport(
            @Header("utoken") String token,
            @Query("assignedToId") String assignedToId,
            @Query("bmUserId") String bmUserId,
            @Query("currentDate") String currentDate,
            @Query("currentMonth") String currentMonth,
            @Query("currentYear") String currentYear,
            @Query("type") String type,
            @Query("usertype") String usertype,
            @Query("leadsource") String leadsource,
            @Query("startdate") String startdate,
            @Query("enddate") String enddate,
            @Query("teamid") String teamid,
            @Query("filtertype") String filtertype);

    /**
     * The v2 list passes userid as a query parameter, while getServerLeadsbyUserID below uses the
     * v1 form with the id in the path.
     */
    @GET("mobile/v2/lead")
    Call<RestResponse> getServerLeads(
            @Header("utoken") String token,
            @Query("userid") String userid,
            @Query("usertype") String usertype,
            @Query("lastfetchtime") String lastfetchtime);

    @GET("mobile/v1/lead/{userid}")
    Call<RestResponse> getServerLeadsbyUserID(
            @Header("utoken") String token,
            @Path("userid") String userid,
            @Query("lastfetchtime") String lastfetchtime);

    @GET("mobile/v1/lead/renewalleads")
    Call<RestResponse> getServerRenewalLeads(
            @Header("utoken") String token);

    @POST("mobile/v2/lead")
    Call<RestResponse> postLead(
            @Header("utoken") String token,
            @Body LeadModel leadModel);

    @PUT("mobile/v1/lead/renewallead/update")
    Call<RestResponse> updateRenewalLead(
            @Header("utoken") String token,
            @Body RenewalLeadModel renewalLeadModel);

    @GET("mobile/v1/notifications")
    Call<RestResponse> getAIMNotifications(
            @Header("utoken") String token);

    /**
     * Uses the same v2 base path and LeadModel body as postLead, with the lead id added to the
     * path.
     */
    @PUT("mobile/v2/lead/{leadid}")
    Call<RestResponse> updateLead(
            @Header("utoken") String token,
            @Path("leadid") String leadid,
            @Body LeadModel leadModel);

    @GET("mobile/v1/lead/proposalcodes")
    Call<RestResponse> getProposalCodes(
            @Header("utoken") String token);

    /**
     * A PUT with no body; the notification id travels only as a query parameter.
     */
    @PUT("mobile/v1/notifications/update")
    Call<RestResponse> updateAIMNotifications(
            @Header("utoken") String token,
            @Query("notifyId") String notifyId);

    @GET("mobile/v1/lead/usedproposalcodes")
    Call<RestResponse> getusedProposalCodes(
            @Header("utoken") String token,
            @Query("lastfetchtime") String lastfetchtime);

    /**
     * Family members are sent as LeadModel, so changes to that model also affect these requests.
     */
    @POST("mobile/v1/familymember")
    Call<RestResponse> postFM(
            @Header("utoken") String token,
            @Body LeadModel leadModel);

    @GET("mobile/v1/familymember/{leadid}")
    Call<RestResponse> getFamilyMembers(
            @Header("utoken") String token,
            @Path("leadid") String leadid);

    /**
     * Both recommendation calls post the same input model and differ only in their relative path.
     * Those paths resolve against the base URL the service is created with.
     */
    @POST("default")
    Call<ProductRecommendations> productrecommendationinput(@Body ProdRecommInputModel inputModel);


    @POST("V1")
    Call<ProductRecommendations> productRecommendationInputNew(@Body ProdRecommInputModel inputModel);

    @PUT("mobile/v1/familymember/{familymemberid}")
    Call<RestResponse> updateFamilyMember(
            @Header("utoken") String token,
            @Path("familymemberid") String familymemberid,
            @Body LeadModel leadModel);

    @GET("mobile/v1/opportunity/{opportunityid}/details")
    Call<RestResponse> getOpportOrderFormsv1(
            @Header("utoken") String token,
            @Path("opportunityid") String opportunityid);

    /**
     * The whole item list is serialized as one request body.
     */
    @POST("mobile/v1/opportunity/{opportunityid}/order")
    Call<RestResponse> postOpportunityOrderv1(
            @Header("utoken") String token,
            @Path("opportunityid") String opportunityid,
            @Body List<OpportunityItems> items);

    @PUT("mobile/v1/opportunity/{opportunityid}")
    Call<RestResponse> updateOpportunityv1(
            @Header("utoken") String token,
            @Path("opportunityid") String opportunityid,
            @Body OpportunityModel opportunityModel);

    /**
     * The order id is nested under its opportunity, so both ids must match on the server side.
     */
    @DELETE("mobile/v1/opportunity/{opportunityid}/order/{orderid}")
    Call<RestResponse> deleteOpportunityOrderv1(
            @Header("utoken") String token,
            @Path("opportunityid") String opportunityid,
            @Path("orderid") String orderid);
}
