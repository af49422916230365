package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The planner's endpoints of the replacement server (PlannerService, RestServicesForTragets.getTeamMembers).
 * Plans are kept in the store list "plans" (seeded from the data file's "plans" section, whose "dayoffset" and
 * "hour" place each plan relative to today), answered by user and month; a new plan gets a new activity id, which
 * the answer carries; an update echoes the activity id.
 */
public class PlannerApi {

    /** Fields that are the device's own and never kept on the server. */
    private static final String[] LOCAL_ONLY = {"lid", "network_status", "warning_message", "notificationstatus"};

    private static int nextId = 1000;

    public static void register(StubServer s) {
        seed(s);
        s.route("GET", "mobile/v1/planner", PlannerApi::plansOfMonth);
        s.route("POST", "mobile/v1/planner", PlannerApi::postPlan);
        s.route("PUT", "mobile/v1/planner", PlannerApi::updatePlan);
        s.route("PUT", "mobile/v1/planner/{activityid}/checkin", r -> status(r, 1));
        s.route("PUT", "mobile/v1/planner/{activityid}/checkout", r -> status(r, 2));
        s.route("PUT", "mobile/v1/planner/{activityid}/reschedule", r -> status(r, 3));
        s.route("PUT", "mobile/v1/planner/{activityid}/approve", PlannerApi::approve);
        s.route("GET", "mobile/v1/user/supervisors", PlannerApi::supervisors);
        s.route("GET", "mobile/v1/planner/teammember", PlannerApi::memberPlans);
        s.route("GET", "mobile/v1/teams/members", PlannerApi::teamMembers);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static void seed(StubServer s) {
        for (JsonElement e : s.dataArray("plans")) {
            JsonObject plan = e.getAsJsonObject().deepCopy();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, plan.has("dayoffset") ? plan.remove("dayoffset").getAsInt() : 0);
            c.set(Calendar.HOUR_OF_DAY, plan.has("hour") ? plan.remove("hour").getAsInt() : 10);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            setDate(plan, c);
            plan.addProperty("activityid", "p" + (nextId++));
            plan.addProperty("isdeleted", false);
            plan.addProperty("servermodified", now());
            if (!plan.has("completestatus")) {
                plan.addProperty("completestatus", 0);
            }
            s.list("plans").add(plan);
        }
    }

    private static void setDate(JsonObject plan, Calendar c) {
        plan.addProperty("scheduleday", c.get(Calendar.DAY_OF_MONTH));
        plan.addProperty("schedulemonth", c.get(Calendar.MONTH) + 1);
        plan.addProperty("scheduleyear", c.get(Calendar.YEAR));
        plan.addProperty("scheduletime", c.getTimeInMillis() / 1000L);
    }

    private static int num(JsonObject o, String key) {
        String v = StubServer.str(o, key);
        try {
            return v == null ? -1 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The plans of a user in a month (changed after lastfetchtime when it is given). */
    private static JsonArray plansOf(Req r, String userid, String month, String year, String lastfetchtime) throws ApiError {
        int m;
        int y;
        try {
            m = Integer.parseInt(month.trim());
            y = Integer.parseInt(year.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("Invalid month or year");
        }
        long since = -1;
        if (lastfetchtime != null && !lastfetchtime.trim().isEmpty()) {
            try {
                since = Long.parseLong(lastfetchtime.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("Invalid lastfetchtime");
            }
        }
        JsonArray out = new JsonArray();
        synchronized (r.list("plans")) {
            for (JsonObject plan : r.list("plans")) {
                if (userid.equals(StubServer.str(plan, "userid")) && num(plan, "schedulemonth") == m
                        && num(plan, "scheduleyear") == y && (since < 0 || plan.get("servermodified").getAsLong() >= since)) {
                    out.add(plan);
                }
            }
        }
        return out;
    }

    private static Object plansOfMonth(Req r) throws ApiError {
        return plansOf(r, r.userid(), r.need("month"), r.need("year"), r.q("lastfetchtime"));
    }

    private static JsonObject find(Req r, String activityid) throws ApiError {
        synchronized (r.list("plans")) {
            for (JsonObject plan : r.list("plans")) {
                if (activityid != null && activityid.equals(StubServer.str(plan, "activityid"))) {
                    if (!r.userid().equals(StubServer.str(plan, "userid"))) {
                        throw new ApiError(403, "This plan is not yours");
                    }
                    return plan;
                }
            }
        }
        throw new ApiError("No such plan: " + activityid);
    }

    /** Copies the sent fields onto the kept plan, except the device's own and the server's. */
    private static void merge(JsonObject plan, JsonObject sent) {
        for (String key : sent.keySet()) {
            if (!key.equals("activityid") && !key.equals("userid") && !key.equals("servermodified")) {
                plan.add(key, sent.get(key));
            }
        }
        for (String key : LOCAL_ONLY) {
            plan.remove(key);
        }
        plan.addProperty("servermodified", now());
    }

    private static Object postPlan(Req r) throws ApiError {
        JsonObject sent = r.bodyObject();
        if (num(sent, "scheduleday") < 1 || num(sent, "schedulemonth") < 1 || num(sent, "scheduleyear") < 1) {
            throw new ApiError("The plan has no date");
        }
        if (StubServer.str(sent, "activitytype") == null) {
            throw new ApiError("The plan has no activity type");
        }
        String mobileid = StubServer.str(sent, "planmobileid");
        if (mobileid != null) {
            // the same plan sent again (a retry) gets the id it got the first time
            synchronized (r.list("plans")) {
                for (JsonObject plan : r.list("plans")) {
                    if (mobileid.equals(StubServer.str(plan, "planmobileid")) && r.userid().equals(StubServer.str(plan, "userid"))) {
                        return StubServer.str(plan, "activityid");
                    }
                }
            }
        }
        JsonObject plan = new JsonObject();
        merge(plan, sent);
        String activityid = "p" + (nextId++);
        plan.addProperty("activityid", activityid);
        plan.addProperty("userid", r.userid());
        plan.addProperty("groupid", StubServer.str(r.user, "groupid"));
        plan.addProperty("isdeleted", false);
        if (!plan.has("completestatus") || plan.get("completestatus").isJsonNull()) {
            plan.addProperty("completestatus", 0);
        }
        r.list("plans").add(plan);
        return activityid;
    }

    private static Object updatePlan(Req r) throws ApiError {
        JsonObject sent = r.bodyObject();
        JsonObject plan = find(r, StubServer.str(sent, "activityid"));
        merge(plan, sent);
        return StubServer.str(plan, "activityid");
    }

    private static Object status(Req r, int completestatus) throws ApiError {
        JsonObject plan = find(r, r.p("activityid"));
        merge(plan, r.bodyObject());
        plan.addProperty("completestatus", completestatus);
        return StubServer.str(plan, "activityid");
    }

    private static Object approve(Req r) throws ApiError {
        JsonObject plan = find(r, r.p("activityid"));
        try {
            plan.addProperty("planstatus", Integer.parseInt(r.need("planstatus").trim()));
        } catch (NumberFormatException e) {
            throw new ApiError("Invalid planstatus");
        }
        plan.addProperty("servermodified", now());
        return StubServer.str(plan, "activityid");
    }

    /** Teams the user leads. */
    private static List<JsonObject> teamsLedBy(Req r, String userid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.server().dataArray("teams")) {
            if (userid.equals(StubServer.str(e.getAsJsonObject(), "supervisorid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static Object supervisors(Req r) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : r.server().dataArray("teams")) {
            JsonObject team = e.getAsJsonObject();
            String supervisorid = StubServer.str(team, "supervisorid");
            if (team.has("members") && team.get("members").toString().contains("\"" + r.userid() + "\"")
                    && supervisorid != null && !supervisorid.equals(r.userid()) && !seen.contains(supervisorid)) {
                seen.add(supervisorid);
                JsonObject sup = r.server().userById(supervisorid);
                JsonObject o = new JsonObject();
                o.addProperty("userid", supervisorid);
                o.addProperty("username", StubServer.str(team, "supervisorname"));
                o.addProperty("employeecode", StubServer.str(sup, "employeecode"));
                out.add(o);
            }
        }
        return out;
    }

    /** The leader of the teams the user leads (role "supervisor") and their members (role "member"). */
    static JsonArray members(Req r) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject team : teamsLedBy(r, r.userid())) {
            for (JsonElement m : StubServer.array(team, "members")) {
                String userid = m.getAsString();
                JsonObject user = r.server().userById(userid);
                if (user == null || seen.contains(userid)) {
                    continue;
                }
                seen.add(userid);
                JsonObject o = new JsonObject();
                o.addProperty("userid", userid);
                o.addProperty("role", userid.equals(r.userid()) ? "supervisor" : "member");
                o.addProperty("firstname", StubServer.str(user, "firstname"));
                o.addProperty("lastname", StubServer.str(user, "lastname"));
                o.addProperty("employeecode", StubServer.str(user, "employeecode"));
                o.addProperty("teamid", StubServer.str(team, "teamid"));
                out.add(o);
            }
        }
        return out;
    }

    private static Object teamMembers(Req r) {
        return members(r);
    }

    private static Object memberPlans(Req r) throws ApiError {
        String member = r.need("userid");
        boolean ok = false;
        for (JsonElement m : members(r)) {
            ok |= member.equals(StubServer.str(m.getAsJsonObject(), "userid"))
                    && "member".equals(StubServer.str(m.getAsJsonObject(), "role"));
        }
        if (!ok) {
            throw new ApiError(403, "This user is not in your team");
        }
        return plansOf(r, member, r.need("month"), r.need("year"), null);
    }
}
