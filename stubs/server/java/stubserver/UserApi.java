package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

/**
 * Replacement server, area "user": sign-in, sign-up, the user profile and the push subscription
 * (UserRestInterface, ProfileService).
 */
public class UserApi {

    static final String[] SESSION_KEYS = {"userid", "groupid", "groupcode", "loginid", "firstname", "lastname",
            "userlevel", "employeetype", "employeecode", "supervisoremptype", "teamid", "emailid"};
    static final String[] PROFILE_KEYS = {"userid", "loginid", "firstname", "lastname", "emailid", "phone",
            "designation", "employeecode", "employeetype", "userlevel", "supervisoremptype", "teamid", "groupid"};

    public static void register(final StubServer s) {
        s.openRoute("POST", "AppUserService/user/login", r -> {
            JsonObject user = s.userByLogin(r.q("loginID"));
            if (user == null || r.f("password") == null || !r.f("password").equals(StubServer.str(user, "password"))) {
                throw new ApiError("Invalid login id or password");
            }
            return session(s, user, s.issueToken(StubServer.str(user, "userid")));
        });
        s.openRoute("POST", "AppUserService/user/signup/validate", r -> {
            JsonObject group = checkNewUser(s, r.q("loginID"), r.q("groupcode"));
            JsonObject out = new JsonObject();
            out.addProperty("loginid", r.q("loginID").trim());
            out.add("usergroups", one(group));
            return out;
        });
        s.openRoute("POST", "AppUserService/user/signup", r -> {
            JsonObject group = checkNewUser(s, r.q("loginID"), r.q("groupcode"));
            String password = r.f("password");
            if (password == null || password.length() < 8) {
                throw new ApiError("Password must have at least 8 characters");
            }
            String login = r.q("loginID").trim();
            JsonObject user = new JsonObject();
            user.addProperty("userid", "u" + (1000 + s.dataArray("users").size()));
            user.addProperty("loginid", login);
            user.addProperty("password", password);
            user.addProperty("groupid", StubServer.str(group, "groupid"));
            user.addProperty("groupcode", StubServer.str(group, "groupcode"));
            user.addProperty("firstname", login.contains("@") ? login.substring(0, login.indexOf('@')) : login);
            user.addProperty("lastname", "");
            user.addProperty("userlevel", 6);
            user.addProperty("employeetype", "FLS");
            user.addProperty("employeecode", "");
            user.addProperty("supervisoremptype", "");
            user.addProperty("teamid", "");
            user.addProperty("emailid", login);
            s.dataArray("users").add(user);
            return session(s, user, s.issueToken(StubServer.str(user, "userid")));
        });
        s.route("GET", "AppUserService/user/{userid}/profile", r -> {
            JsonObject user = s.userById(r.p("userid"));
            if (user == null) {
                throw new ApiError("No such user");
            }
            JsonObject profile = new JsonObject();
            for (String k : PROFILE_KEYS) {
                if (user.has(k)) {
                    profile.add(k, user.get(k));
                }
            }
            profile.addProperty("internalrole", TargetsApi.internalRole(s, r.p("userid")));
            return profile;
        });
        s.route("POST", "AppUserService/user/subscribe/notification", r -> {
            JsonObject sub = r.bodyObject();
            if (StubServer.str(sub, "registrationid") == null) {
                throw new ApiError("Missing registrationid");
            }
            sub.addProperty("userid", r.userid());
            List<JsonObject> subs = s.list("subscriptions");
            synchronized (subs) {
                for (Iterator<JsonObject> it = subs.iterator(); it.hasNext(); ) {
                    JsonObject old = it.next();
                    if (r.userid().equals(StubServer.str(old, "userid"))
                            && StubServer.str(sub, "devicetype") != null
                            && StubServer.str(sub, "devicetype").equals(StubServer.str(old, "devicetype"))) {
                        it.remove();
                    }
                }
                subs.add(sub);
            }
            return "Subscribed";
        });
    }

    /** The user object that sign-in and sign-up answer (token = the utoken issued now). */
    static JsonObject session(StubServer s, JsonObject user, String token) {
        JsonObject out = new JsonObject();
        for (String k : SESSION_KEYS) {
            out.add(k, user.has(k) ? user.get(k) : null);
        }
        out.addProperty("token", token);
        JsonObject group = s.find("groups", "groupid", StubServer.str(user, "groupid"));
        out.add("usergroups", group == null ? new JsonArray() : one(group));
        return out;
    }

    private static JsonObject checkNewUser(StubServer s, String login, String groupcode) throws ApiError {
        if (login == null || login.trim().isEmpty()) {
            throw new ApiError("Please enter a login id");
        }
        if (s.userByLogin(login) != null) {
            throw new ApiError("User already exists");
        }
        JsonObject group = null;
        for (JsonElement g : s.dataArray("groups")) {
            if (groupcode != null && groupcode.trim().equalsIgnoreCase(StubServer.str(g.getAsJsonObject(), "groupcode"))) {
                group = g.getAsJsonObject();
            }
        }
        if (group == null) {
            throw new ApiError("Invalid group code");
        }
        return group;
    }

    private static JsonArray one(JsonObject group) {
        JsonObject g = new JsonObject();
        g.add("groupid", group.get("groupid"));
        g.add("groupname", group.get("groupname"));
        g.add("groupcode", group.get("groupcode"));
        JsonArray a = new JsonArray();
        a.add(g);
        return a;
    }
}
