package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The branches area's endpoints of the replacement server (the app's CustomerService): branches (customers) and
 * contacts, branch assignees under a supervisor's teams, the branches assigned to an officer or a team, and the
 * team hierarchy with its members. Branches come from the data file's "branches" section, contacts from
 * "contacts", the tree from "hierarchy" and the members from "teams" (their "members" and "parentteamid"). A
 * created customer is kept in its section and answered with its new id as plain text.
 */
public class BranchesApi {

    /** Fields that are the device's own and never kept on the server. */
    private static final String[] LOCAL_ONLY = {"id", "network_status"};

    private static int nextId = 100;

    public static void register(StubServer s) {
        s.route("GET", "mobile/v1/customer", r -> changedSince(ofUser(s.dataArray("branches"), r.userid()), r.q("date")));
        s.route("GET", "mobile/v1/customer/branchassignees", r -> branchesOfUsers(s, membersUnder(s, teamOf(r))));
        s.route("GET", "mobile/v1/customer/assignedbranches", r -> assignedBranches(s, r));
        s.route("GET", "mobile/v1/customer/{userid}", r -> ofUser(s.dataArray("branches"), r.p("userid")));
        s.route("POST", "Customer/customers", r -> create(s, r, "branches", "customerid", "c"));
        s.route("GET", "mobile/v1/contact", r -> changedSince(ofUser(s.dataArray("contacts"), r.userid()), r.q("date")));
        s.route("PUT", "mobile/v1/contact/{contactid}", r -> update(s, r, "contacts", "contactid", r.p("contactid")));
        s.route("GET", "admin/v1/teams/team/hierarchy", r -> hierarchy(s, notEmpty(r.q("teamid")) ? r.q("teamid") : teamOf(r)));
        s.route("GET", "admin/v1/teams/{teamId}/hierarchy/members", r -> members(s, r.p("teamId")));
    }

    private static boolean notEmpty(String v) {
        return v != null && !v.trim().isEmpty();
    }

    private static String teamOf(Req r) {
        return StubServer.str(r.user, "teamid");
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    private static JsonArray ofUser(JsonArray rows, String userid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (userid != null && userid.equals(StubServer.str(e.getAsJsonObject(), "userid"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** Rows modified after the date (seconds, as the rows hold them); all rows when the date is empty or not a number. */
    private static JsonArray changedSince(JsonArray rows, String date) {
        long since;
        try {
            since = notEmpty(date) ? Long.parseLong(date.trim()) : Long.MIN_VALUE;
        } catch (NumberFormatException e) {
            since = Long.MIN_VALUE;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            String m = StubServer.str(e.getAsJsonObject(), "modifieddate");
            long modified;
            try {
                modified = m == null ? Long.MAX_VALUE : Long.parseLong(m);
            } catch (NumberFormatException x) {
                modified = Long.MAX_VALUE;
            }
            if (modified > since) {
                out.add(e);
            }
        }
        return out;
    }

    /** The team and every team below it (by parentteamid). */
    private static Set<String> teamsUnder(StubServer s, String teamid) {
        Set<String> out = new LinkedHashSet<>();
        if (!notEmpty(teamid)) {
            return out;
        }
        out.add(teamid);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement e : s.dataArray("teams")) {
                JsonObject t = e.getAsJsonObject();
                if (out.contains(StubServer.str(t, "parentteamid")) && out.add(StubServer.str(t, "teamid"))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    /** The members of the team and of every team below it. */
    static Set<String> membersUnder(StubServer s, String teamid) {
        Set<String> users = new LinkedHashSet<>();
        for (String t : teamsUnder(s, teamid)) {
            JsonObject team = s.find("teams", "teamid", t);
            if (team != null && team.has("members")) {
                for (JsonElement m : team.getAsJsonArray("members")) {
                    users.add(m.getAsString());
                }
            }
        }
        return users;
    }

    private static JsonArray branchesOfUsers(StubServer s, Set<String> users) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.dataArray("branches")) {
            if (users.contains(StubServer.str(e.getAsJsonObject(), "userid"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The team a supervisor heads. */
    private static String teamHeadedBy(StubServer s, String userid) {
        JsonObject team = s.find("teams", "supervisorid", userid);
        return team == null ? null : StubServer.str(team, "teamid");
    }

    /**
     * The officer's branches when souserid is given; otherwise those under the most specific team id given
     * (location, area, controlling office, region, zone), else under the team of the most specific supervisor
     * id given, else under the caller's own team.
     */
    private static JsonArray assignedBranches(StubServer s, Req r) {
        if (notEmpty(r.q("souserid"))) {
            return ofUser(s.dataArray("branches"), r.q("souserid"));
        }
        for (String key : new String[]{"locationid", "areaid", "controllingofficeid", "regionid", "zoneid"}) {
            if (notEmpty(r.q(key))) {
                return branchesOfUsers(s, membersUnder(s, r.q(key)));
            }
        }
        for (String key : new String[]{"lhuserid", "ahuserid", "couserid", "rhuserid", "zhuserid"}) {
            if (notEmpty(r.q(key))) {
                return branchesOfUsers(s, membersUnder(s, teamHeadedBy(s, r.q(key))));
            }
        }
        return branchesOfUsers(s, membersUnder(s, teamOf(r)));
    }

    private static JsonObject findNode(JsonArray nodes, String teamid) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (teamid.equals(StubServer.str(node, "teamid"))) {
                return node;
            }
            if (node.has("childlayers") && node.get("childlayers").isJsonArray()) {
                JsonObject found = findNode(node.getAsJsonArray("childlayers"), teamid);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** [the team's node with its sub-teams], or [] for an unknown team. */
    private static JsonArray hierarchy(StubServer s, String teamid) {
        JsonArray out = new JsonArray();
        JsonObject node = notEmpty(teamid) ? findNode(s.dataArray("hierarchy"), teamid) : null;
        if (node != null) {
            out.add(node);
        }
        return out;
    }

    /** The team's members (its supervisor among them) as user profiles, [] for a team without members. */
    private static JsonArray members(StubServer s, String teamid) {
        JsonArray out = new JsonArray();
        JsonObject team = s.find("teams", "teamid", teamid);
        if (team == null || !team.has("members")) {
            return out;
        }
        for (JsonElement m : team.getAsJsonArray("members")) {
            JsonObject u = s.userById(m.getAsString());
            if (u == null) {
                continue;
            }
            JsonObject p = new JsonObject();
            for (String key : new String[]{"userid", "firstname", "lastname", "employeecode", "employeetype",
                    "userlevel", "designation", "emailid", "phone"}) {
                if (u.has(key)) {
                    p.add(key, u.get(key));
                }
            }
            p.addProperty("organizationid", StubServer.str(u, "groupid"));
            p.addProperty("teamid", teamid);
            out.add(p);
        }
        return out;
    }

    private static JsonObject kept(Req r) {
        JsonObject body = r.bodyObject().deepCopy();
        for (String key : LOCAL_ONLY) {
            body.remove(key);
        }
        return body;
    }

    /** Keeps the posted row under a new id (for the signed-in user) and answers the id. */
    private static Object create(StubServer s, Req r, String section, String idKey, String prefix) throws ApiError {
        JsonObject row = kept(r);
        if (!notEmpty(StubServer.str(row, "customername")) && !notEmpty(StubServer.str(row, "cfirstname"))
                && !notEmpty(StubServer.str(row, "cdisplayname"))) {
            throw new ApiError("A name is required");
        }
        String id = prefix + (nextId++);
        row.addProperty(idKey, id);
        row.addProperty("userid", r.userid());
        row.addProperty("groupid", notEmpty(r.q("groupid")) ? r.q("groupid") : StubServer.str(r.user, "groupid"));
        row.addProperty("modifieddate", now());
        if ("branches".equals(section)) {
            row.addProperty("isdeleted", false);
            if (!row.has("createddate")) {
                row.addProperty("createddate", now());
            }
        }
        s.dataArray(section).add(row);
        return id;
    }

    /** Updates the caller's row with the body's fields and answers its id. */
    private static Object update(StubServer s, Req r, String section, String idKey, String id) throws ApiError {
        JsonObject row = s.find(section, idKey, id);
        if (row == null) {
            throw new ApiError(404, "No such record: " + id);
        }
        if (!r.userid().equals(StubServer.str(row, "userid"))) {
            throw new ApiError(403, "This record is not yours");
        }
        JsonObject body = kept(r);
        List<String> keys = new ArrayList<>(body.keySet());
        for (String key : keys) {
            if (!key.equals(idKey) && !key.equals("userid") && !body.get(key).isJsonNull()) {
                row.add(key, body.get(key));
            }
        }
        row.addProperty("modifieddate", now());
        return id;
    }
}
