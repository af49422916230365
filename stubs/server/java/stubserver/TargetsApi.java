package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement server, area "targets and performance": the branch targets of the data file per user and
 * month (RestServicesForTragets), the team summary of those targets per member, and the lead performance
 * report (FormsService.getPerformanceReport), which counts the leads the server holds per stage for the
 * user or team and the period asked. The team members come from PlannerApi, the teams below a team from
 * BranchesApi, the leads from what LeadApi keeps.
 */
public class TargetsApi {

    static final String[] FIGURES = {"ftm", "activitiesplanned", "visitsplanned", "expectedconncetions",
            "expectedleads", "expectedbusiness", "activitiescompleted", "vistiscompleted", "achievedconnection",
            "achievedleads", "achievedbusiness"};
    /** The order of the stages as the lead list shows them; other stages follow by name. */
    static final List<String> STAGES = Arrays.asList("Open", "Contacted & meeting fixed", "Proposition presented",
            "Pre-Fixed Appointment", "Follow-Up", "Converted", "Not Interested", "Not Contactable");

    public static void register(final StubServer s) {
        s.route("GET", "mobile/v1/targets", r -> targetsOf(s, r.userid(), month(r), r.need("year")));
        s.route("GET", "mobile/v1/targets/user/{userid}", r -> {
            String user = r.p("userid");
            if (!user.equals(r.userid()) && !teamMemberIds(r).contains(user)) {
                throw new ApiError(403, "This user is not in your team");
            }
            return targetsOf(s, user, month(r), r.need("year"));
        });
        s.route("GET", "mobile/v1/targets/teamsummary", r -> teamSummary(s, r, month(r), r.need("year")));
        s.route("GET", "mobile/v1/lead/performancereport", r -> performance(s, r));
        s.route("GET", "mobile/v1/teams/userallteams", r -> teamsLedBy(s, r.userid()));
    }

    private static String month(Req r) throws ApiError {
        String month = r.need("month").trim();
        try {
            int m = Integer.parseInt(month);
            if (m >= 1 && m <= 12) {
                return String.valueOf(m);
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new ApiError("Invalid month " + month);
    }

    /** The user's branch targets of the month, as MSBModel records (the year is the one asked). */
    static JsonArray targetsOf(StubServer s, String userid, String month, String year) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.dataArray("targets")) {
            JsonObject t = e.getAsJsonObject();
            if (userid != null && userid.equals(StubServer.str(t, "userid")) && month.equals(StubServer.str(t, "month"))) {
                JsonObject m = t.deepCopy();
                m.addProperty("year", year);
                m.addProperty("objectid", StubServer.str(t, "customerid"));
                m.addProperty("targetid", StubServer.str(t, "userid") + "-" + StubServer.str(t, "customerid") + "-" + year + "-" + month);
                out.add(m);
            }
        }
        return out;
    }

    private static Set<String> teamMemberIds(Req r) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement m : PlannerApi.members(r)) {
            if ("member".equals(StubServer.str(m.getAsJsonObject(), "role"))) {
                ids.add(StubServer.str(m.getAsJsonObject(), "userid"));
            }
        }
        return ids;
    }

    /** One record per member of the caller's teams: the sums of the member's branch targets, with memberid. */
    private static JsonArray teamSummary(StubServer s, Req r, String month, String year) {
        JsonArray out = new JsonArray();
        for (String member : teamMemberIds(r)) {
            JsonArray own = targetsOf(s, member, month, year);
            if (own.size() == 0) {
                continue;
            }
            JsonObject user = s.userById(member);
            JsonObject sum = new JsonObject();
            sum.addProperty("memberid", member);
            sum.addProperty("userid", member);
            sum.addProperty("month", month);
            sum.addProperty("year", year);
            sum.addProperty("customername", StubServer.str(user, "firstname") + " " + StubServer.str(user, "lastname"));
            for (String f : FIGURES) {
                int total = 0;
                for (JsonElement e : own) {
                    total += Integer.parseInt(StubServer.str(e.getAsJsonObject(), f));
                }
                sum.addProperty(f, String.valueOf(total));
            }
            out.add(sum);
        }
        return out;
    }

    /** The role of the team the user leads (e.g. "LH"), or "member" for one who leads none (the profile's internalrole). */
    static String internalRole(StubServer s, String userid) {
        JsonArray led = teamsLedBy(s, userid);
        return led.size() == 0 ? "member" : StubServer.str(led.get(0).getAsJsonObject(), "internalrole");
    }

    /** The teams the user supervises, as UserTeams (teamid, name, type, internalrole). */
    private static JsonArray teamsLedBy(StubServer s, String userid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.dataArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (userid != null && userid.equals(StubServer.str(t, "supervisorid"))) {
                JsonObject team = new JsonObject();
                for (String k : new String[]{"teamid", "name", "type", "internalrole"}) {
                    team.addProperty(k, StubServer.str(t, k));
                }
                out.add(team);
            }
        }
        return out;
    }

    // ---- performance report ----------------------------------------------------------------------

    /**
     * [{"leadstage","leadcount"}] of the leads of the users asked for, created in the period; no data (empty
     * text) when there are none, which the app shows as "Data not available.".
     */
    private static JsonArray performance(StubServer s, Req r) throws ApiError {
        String type = r.need("type");
        int[] from;
        int[] to;
        if ("customdate".equalsIgnoreCase(type)) {
            from = ymd(r.need("startdate"));
            to = ymd(r.need("enddate"));
            if (compare(from, to) > 0) {
                throw new ApiError("Start date is after the end date");
            }
        } else {
            int year = number(r.need("currentYear"));
            int month = number(r.need("currentMonth"));
            int day = number(r.need("currentDate"));
            to = new int[]{year, month, day};
            if ("FTD".equalsIgnoreCase(type)) {
                from = to;
            } else if ("MTD".equalsIgnoreCase(type)) {
                from = new int[]{year, month, 1};
            } else if ("YTD".equalsIgnoreCase(type)) {
                from = new int[]{year, 1, 1};
            } else {
                throw new ApiError("Unknown report type " + type);
            }
        }
        Collection<String> users = usersAsked(s, r);
        String source = r.q("leadsource");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject lead : leads(s)) {
            if (!users.contains(StubServer.str(lead, "userid")) || Boolean.TRUE.equals(bool(lead, "isdeleted"))) {
                continue;
            }
            if (source != null && !source.trim().isEmpty() && !source.trim().equalsIgnoreCase(StubServer.str(lead, "leadsource"))) {
                continue;
            }
            int[] created = createdDay(lead);
            if (created == null || compare(created, from) < 0 || compare(created, to) > 0) {
                continue;
            }
            String stage = StubServer.str(lead, "leadstage");
            stage = stage == null || stage.trim().isEmpty() ? "Open" : stage;
            counts.put(stage, counts.containsKey(stage) ? counts.get(stage) + 1 : 1);
        }
        if (counts.isEmpty()) {
            return null;
        }
        List<String> stages = new ArrayList<>(counts.keySet());
        Collections.sort(stages, (a, b) -> {
            int ia = STAGES.indexOf(a), ib = STAGES.indexOf(b);
            if (ia >= 0 || ib >= 0) {
                return ia < 0 ? 1 : ib < 0 ? -1 : ia - ib;
            }
            return a.compareToIgnoreCase(b);
        });
        JsonArray out = new JsonArray();
        for (String stage : stages) {
            JsonObject bar = new JsonObject();
            bar.addProperty("leadstage", stage);
            bar.addProperty("leadcount", String.valueOf(counts.get(stage)));
            out.add(bar);
        }
        return out;
    }

    /**
     * The chosen user (assignedToId); else, when no hierarchy level's supervisor (bmUserId) is sent, the
     * users of the team asked (teamid, with the teams below it); else the supervisor (bmUserId, or the
     * caller) and the users of the teams the supervisor leads.
     */
    private static Collection<String> usersAsked(StubServer s, Req r) {
        Set<String> users = new LinkedHashSet<>();
        if (notEmpty(r.q("assignedToId"))) {
            users.add(r.q("assignedToId").trim());
        } else if (notEmpty(r.q("teamid")) && !notEmpty(r.q("bmUserId"))) {
            users.addAll(BranchesApi.membersUnder(s, r.q("teamid").trim()));
        } else {
            String supervisor = notEmpty(r.q("bmUserId")) ? r.q("bmUserId").trim() : r.userid();
            users.add(supervisor);
            for (JsonElement e : s.dataArray("teams")) {
                if (supervisor.equals(StubServer.str(e.getAsJsonObject(), "supervisorid"))) {
                    users.addAll(BranchesApi.membersUnder(s, StubServer.str(e.getAsJsonObject(), "teamid")));
                }
            }
        }
        return users;
    }

    /** The leads the server holds (LeadApi's store, which starts from the data file). */
    private static List<JsonObject> leads(StubServer s) {
        synchronized (s.list("leads")) {
            return new ArrayList<>(s.list("leads"));
        }
    }

    private static int[] createdDay(JsonObject lead) {
        String created = StubServer.str(lead, "leadcreatedon");
        if (!notEmpty(created) || "0".equals(created.trim())) {
            created = StubServer.str(lead, "createdon");
        }
        try {
            long seconds = Long.parseLong(created.trim());
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(seconds * 1000L);
            return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int[] ymd(String date) throws ApiError {
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            throw new ApiError("Invalid date " + date + " (yyyy-MM-dd)");
        }
        return new int[]{number(parts[0]), number(parts[1]), number(parts[2])};
    }

    private static int number(String text) throws ApiError {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("Invalid number " + text);
        }
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static Boolean bool(JsonObject o, String key) {
        String v = StubServer.str(o, key);
        return v == null ? null : Boolean.valueOf("true".equalsIgnoreCase(v) || "1".equals(v));
    }

    private static boolean notEmpty(String v) {
        return v != null && !v.trim().isEmpty();
    }
}
