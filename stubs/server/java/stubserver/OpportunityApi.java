package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Replacement server, area "opportunity": opportunities and their order lines (FormsService), the
 * opportunity stages, the master product list and the master (static) lists (ProductService).
 *
 * Opportunities and orders the app sends are kept per user in the store list "opportunities" (seeded
 * from the data file's "opportunities"); each carries a server-side "modifiedtime" (Unix seconds) so
 * that a fetch with LastFetchTime returns only what changed since, deleted ones flagged "isdeleted".
 * Stages ("opportunitystages"), products ("products", per group) and static lists ("masterlist", per
 * group) come from the data file.
 */
public class OpportunityApi {

    public static void register(final StubServer s) {
        final List<JsonObject> opps = s.list("opportunities");
        for (JsonElement e : s.dataArray("opportunities")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("modifiedtime", 0L);
            opps.add(o);
        }

        s.route("GET", "mobile/v1/opportunity", r -> {
            long since = seconds(r.q("LastFetchTime"));
            String start = r.q("StartDate");
            String end = r.q("EndDate");
            JsonArray out = new JsonArray();
            for (JsonObject o : opps) {
                if (!r.userid().equals(StubServer.str(o, "userid"))) {
                    continue;
                }
                boolean deleted = o.has("isdeleted") && o.get("isdeleted").getAsBoolean();
                if (since == 0 ? deleted : o.get("modifiedtime").getAsLong() < since) {
                    continue;
                }
                String closing = StubServer.str(o, "closingdate");
                if (closing != null && notEmpty(start) && notEmpty(end)
                        && (closing.compareTo(start) < 0 || closing.compareTo(end) > 0)) {
                    continue;
                }
                out.add(o);
            }
            return out;
        });

        s.route("GET", "mobile/v1/opportunity/stages", r -> s.dataArray("opportunitystages"));

        s.route("POST", "mobile/v1/opportunity", r -> {
            JsonObject o = r.bodyObject();
            if (!notEmpty(StubServer.str(o, "firstname"))) {
                throw new ApiError("An opportunity needs a first name");
            }
            String id = "op" + (5000 + opps.size());
            o.remove("id");
            o.addProperty("opportunityid", id);
            o.addProperty("userid", r.userid());
            o.addProperty("groupid", r.q("groupid") != null ? r.q("groupid") : StubServer.str(r.user, "groupid"));
            o.addProperty("isdeleted", false);
            o.addProperty("modifiedtime", now());
            opps.add(o);
            return id;
        });

        s.route("PUT", "mobile/v1/opportunity/{opportunityid}", r -> {
            JsonObject o = own(opps, r);
            for (String key : r.bodyObject().keySet()) {
                if (!key.equals("id") && !key.equals("opportunityid") && !key.equals("userid")
                        && !key.equals("isdeleted") && !key.equals("network_status")) {
                    o.add(key, r.bodyObject().get(key));
                }
            }
            o.addProperty("modifiedtime", now());
            return StubServer.str(o, "opportunityid");
        });

        s.route("DELETE", "mobile/v1/opportunity/{opportunityid}", r -> {
            JsonObject o = own(opps, r);
            o.addProperty("isdeleted", true);
            o.addProperty("modifiedtime", now());
            return StubServer.str(o, "opportunityid");
        });

        s.route("DELETE", "mobile/v1/opportunity/{opportunityid}/order/{orderid}", r -> {
            JsonObject o = own(opps, r);
            JsonArray items = o.has("items") && o.get("items").isJsonArray() ? o.getAsJsonArray("items") : new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                if (r.p("orderid").equals(StubServer.str(items.get(i).getAsJsonObject(), "orderid"))) {
                    items.remove(i);
                    o.addProperty("modifiedtime", now());
                    return r.p("orderid");
                }
            }
            throw new ApiError(404, "No order " + r.p("orderid") + " in opportunity " + r.p("opportunityid"));
        });

        s.route("GET", "mobile/v1/products", r -> ofGroup(s.dataArray("products"), StubServer.str(r.user, "groupid")));

        s.route("GET", "mobile/v1/masterlist", r -> ofGroup(s.dataArray("masterlist"),
                notEmpty(r.q("groupid")) ? r.q("groupid") : StubServer.str(r.user, "groupid")));
    }

    /** The signed-in user's opportunity named by the path, not deleted; else 404. */
    private static JsonObject own(List<JsonObject> opps, Req r) throws ApiError {
        for (JsonObject o : opps) {
            if (r.p("opportunityid").equals(StubServer.str(o, "opportunityid")) && r.userid().equals(StubServer.str(o, "userid"))
                    && !(o.has("isdeleted") && o.get("isdeleted").getAsBoolean())) {
                return o;
            }
        }
        throw new ApiError(404, "No opportunity " + r.p("opportunityid"));
    }

    private static JsonArray ofGroup(JsonArray all, String groupid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (groupid != null && groupid.equals(StubServer.str(e.getAsJsonObject(), "groupid"))) {
                out.add(e);
            }
        }
        return out;
    }

    private static long seconds(String text) throws ApiError {
        if (!notEmpty(text)) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("LastFetchTime must be Unix seconds");
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
