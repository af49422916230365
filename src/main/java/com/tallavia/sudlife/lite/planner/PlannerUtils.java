package com.tallavia.sudlife.lite.planner;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.utilities.Utils;

import retrofit2.Response;

/**
 * Small helpers of the planner screens.
 */
public final class PlannerUtils {

    private PlannerUtils() {
    }

    /**
     * The message to show for a reply that brought no data: the server's message (from the body, or
     * from the error body of an HTTP error), else the HTTP reason, else "Server Error!".
     */
    public static String errorMessage(Response<RestResponse> response) {
        try {
            RestResponse body = response.body();
            if (body == null && response.errorBody() != null) {
                body = new Gson().fromJson(response.errorBody().string(), RestResponse.class);
            }
            if (body != null && Utils.isNotNullAndNotEmpty(body.getMessage())) {
                return body.getMessage();
            }
        } catch (Exception ignored) {
            // not the server's envelope
        }
        return Utils.isNotNullAndNotEmpty(response.message()) ? response.message() : "Server Error!";
    }
}
