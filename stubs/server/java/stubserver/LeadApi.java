package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The lead area's endpoints of the replacement server (FormsService: leads, renewal leads, notifications,
 * proposal codes, family members). Seeded from stubserver/leads.json; kept in the store lists "leads",
 * "renewalleads", "notifications", "proposalcodes" and "familymembers". Leads are answered per user (and
 * since lastfetchtime), renewal leads per employee code, notifications per user, proposal codes per group;
 * a posted lead gets a new leadid and leadcode, which the answer carries.
 */
public class LeadApi {

    /** Fields that are the device's own and never kept on the server. */
    private static final String[] LOCAL_ONLY = {"id", "lid", "network_status", "warning_message",
            "lead_warning_message", "status_code", "retry_count"};

    private static int nextId = 5000;

    public static void register(StubServer s) {
        seed(s);
        s.route("GET", "mobile/v2/lead", LeadApi::leads);
        s.route("POST", "mobile/v2/lead", LeadApi::postLead);
        s.route("PUT", "mobile/v2/lead/{leadid}", LeadApi::updateLead);
        s.route("GET", "mobile/v1/lead/renewalleads", r -> byField(r.list("renewalleads"), "empcode", StubServer.str(r.user, "employeecode")));
        s.route("PUT", "mobile/v1/lead/renewallead/update", LeadApi::updateRenewalLead);
        s.route("GET", "mobile/v1/notifications", r -> byField(r.list("notifications"), "userid", r.userid()));
        s.route("PUT", "mobile/v1/notifications/update", LeadApi::markRead);
        s.route("GET", "mobile/v1/lead/proposalcodes", r -> byField(r.list("proposalcodes"), "organizationid", StubServer.str(r.user, "groupid")));
        s.route("GET", "mobile/v1/familymember/{leadid}", r -> byField(r.list("familymembers"), "leadid", r.p("leadid")));
        s.route("POST", "mobile/v1/familymember", LeadApi::postFamilyMember);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static void seed(StubServer s) {
        JsonObject seed;
        InputStream in = LeadApi.class.getResourceAsStream("/stubserver/leads.json");
        if (in == null) {
            return;
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/leads.json could not be read", e);
        }
        List<JsonObject> leads = s.list("leads");
        for (JsonElement e : StubServer.array(seed, "leads")) {
            JsonObject lead = e.getAsJsonObject().deepCopy();
            long created = now() - 86400L * (lead.has("daysago") ? lead.remove("daysago").getAsInt() : 0);
            lead.addProperty("leadcreatedon", created);
            lead.addProperty("createdon", created);
            newLeadIds(lead);
            JsonObject user = s.userById(StubServer.str(lead, "userid"));
            lead.addProperty("groupid", StubServer.str(user, "groupid"));
            lead.addProperty("empcode", StubServer.str(user, "employeecode"));
            if (!lead.has("isjointvisit")) {
                lead.addProperty("isjointvisit", false);
            }
            lead.addProperty("isdeleted", false);
            lead.addProperty("servermodified", created);
            leads.add(lead);
        }
        for (JsonElement e : StubServer.array(seed, "familymembers")) {
            JsonObject member = e.getAsJsonObject().deepCopy();
            JsonObject lead = leads.get(member.remove("lead").getAsInt());
            member.addProperty("leadid", StubServer.str(lead, "leadid"));
            member.addProperty("referenceleadcode", StubServer.str(lead, "leadcode"));
            member.addProperty("familymemberid", "F" + (nextId++));
            member.addProperty("isdeleted", false);
            s.list("familymembers").add(member);
        }
        for (JsonElement e : StubServer.array(seed, "renewalleads")) {
            JsonObject renewal = e.getAsJsonObject().deepCopy();
            renewal.addProperty("createdon", now());
            renewal.addProperty("modifiedby", 0);
            renewal.addProperty("isdeleted", false);
            s.list("renewalleads").add(renewal);
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
        for (JsonElement e : StubServer.array(seed, "notifications")) {
            JsonObject notification = e.getAsJsonObject().deepCopy();
            long when = now() - 86400L * (notification.has("daysago") ? notification.remove("daysago").getAsInt() : 0);
            notification.addProperty("notifyid", "N" + (nextId++));
            notification.addProperty("createddate", format.format(new Date(when * 1000L)));
            notification.addProperty("eventdate", String.valueOf(when));
            notification.addProperty("isdeleted", false);
            s.list("notifications").add(notification);
        }
        for (JsonElement e : StubServer.array(seed, "proposalcodes")) {
            s.list("proposalcodes").add(e.getAsJsonObject().deepCopy());
        }
    }

    private static void newLeadIds(JsonObject lead) {
        int n = nextId++;
        lead.addProperty("leadid", "L" + n);
        lead.addProperty("leadcode", "SUD" + n);
    }

    private static JsonArray byField(List<JsonObject> list, String field, String value) {
        JsonArray out = new JsonArray();
        synchronized (list) {
            for (JsonObject o : list) {
                if (value != null && value.equals(StubServer.str(o, field))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        synchronized (list) {
            for (JsonObject o : list) {
                if (value != null && value.equals(StubServer.str(o, field))) {
                    return o;
                }
            }
        }
        return null;
    }

    /** GET mobile/v2/lead?userid&usertype&lastfetchtime: the user's leads (the caller's when userid is empty) changed since lastfetchtime. */
    private static Object leads(Req r) {
        String userid = r.q("userid") == null || r.q("userid").trim().isEmpty() ? r.userid() : r.q("userid").trim();
        long since = 0;
        try {
            since = r.q("lastfetchtime") == null || r.q("lastfetchtime").trim().isEmpty() ? 0 : Long.parseLong(r.q("lastfetchtime").trim());
        } catch (NumberFormatException ignored) {
            since = 0;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : byField(r.list("leads"), "userid", userid)) {
            JsonElement modified = e.getAsJsonObject().get("servermodified");
            if (since == 0 || (modified != null && modified.getAsLong() >= since)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject kept(JsonObject body) {
        JsonObject lead = body.deepCopy();
        for (String f : LOCAL_ONLY) {
            lead.remove(f);
        }
        return lead;
    }

    /** POST mobile/v2/lead: a new lead; answered with its leadid and leadcode. */
    private static Object postLead(Req r) throws ApiError {
        JsonObject lead = kept(r.bodyObject());
        if (StubServer.str(lead, "firstname") == null && StubServer.str(lead, "lastname") == null) {
            throw new ApiError(200, "Lead name is required");
        }
        if (StubServer.str(lead, "userid") == null) {
            lead.addProperty("userid", r.userid());
        }
        newLeadIds(lead);
        if (!lead.has("leadcreatedon")) {
            lead.addProperty("leadcreatedon", now());
        }
        lead.addProperty("isdeleted", false);
        lead.addProperty("servermodified", now());
        r.list("leads").add(lead);
        JsonObject answer = new JsonObject();
        answer.addProperty("leadid", StubServer.str(lead, "leadid"));
        answer.addProperty("leadcode", StubServer.str(lead, "leadcode"));
        return answer;
    }

    /** PUT mobile/v2/lead/{leadid}: code "1" with the lead on success, code "2" when the server has no such lead. */
    private static Object updateLead(Req r) {
        JsonObject lead = find(r.list("leads"), "leadid", r.p("leadid"));
        if (lead == null) {
            return new StubServer.Answer("2", "No lead with id " + r.p("leadid"), "");
        }
        for (java.util.Map.Entry<String, JsonElement> f : kept(r.bodyObject()).entrySet()) {
            if (!f.getKey().equals("leadid") && !f.getKey().equals("leadcode") && !f.getValue().isJsonNull()) {
                lead.add(f.getKey(), f.getValue());
            }
        }
        lead.addProperty("servermodified", now());
        return new StubServer.Answer("1", "Lead updated", lead);
    }

    /** PUT mobile/v1/lead/renewallead/update: the caller's renewal lead of that policy number takes the body's fields. */
    private static Object updateRenewalLead(Req r) throws ApiError {
        JsonObject body = r.bodyObject();
        String empcode = StubServer.str(r.user, "employeecode");
        JsonObject renewal = null;
        for (JsonElement e : byField(r.list("renewalleads"), "empcode", empcode)) {
            if (StubServer.str(body, "policyNumber") != null
                    && StubServer.str(body, "policyNumber").equals(StubServer.str(e.getAsJsonObject(), "policyNumber"))) {
                renewal = e.getAsJsonObject();
            }
        }
        if (renewal == null) {
            throw new ApiError(200, "No renewal lead with policy number " + StubServer.str(body, "policyNumber"));
        }
        for (java.util.Map.Entry<String, JsonElement> f : kept(body).entrySet()) {
            if (!f.getValue().isJsonNull()) {
                renewal.add(f.getKey(), f.getValue());
            }
        }
        return renewal;
    }

    /** PUT mobile/v1/notifications/update?notifyId: the caller's notification is read. */
    private static Object markRead(Req r) throws ApiError {
        JsonObject notification = find(r.list("notifications"), "notifyid", r.need("notifyId"));
        if (notification == null || !r.userid().equals(StubServer.str(notification, "userid"))) {
            throw new ApiError(200, "No notification " + r.q("notifyId"));
        }
        notification.addProperty("isread", true);
        return notification;
    }

    /** POST mobile/v1/familymember: a family member of the lead with the body's leadid. */
    private static Object postFamilyMember(Req r) throws ApiError {
        JsonObject member = kept(r.bodyObject());
        if (find(r.list("leads"), "leadid", StubServer.str(member, "leadid")) == null) {
            throw new ApiError(200, "No lead with id " + StubServer.str(member, "leadid"));
        }
        member.addProperty("familymemberid", "F" + (nextId++));
        member.addProperty("isdeleted", false);
        r.list("familymembers").add(member);
        JsonObject answer = new JsonObject();
        answer.addProperty("familymemberid", StubServer.str(member, "familymemberid"));
        return answer;
    }
}
