package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

/** One request as a handler of the replacement server sees it. */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> pathParams;
    public final Map<String, String> query;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final String bodyText;
    /** The signed-in user (the user object of the data file); null on an open route. */
    public final JsonObject user;
    private final StubServer server;

    Req(StubServer server, String method, String path, Map<String, String> pathParams, Map<String, String> query,
        Map<String, String> headers, String bodyText, JsonObject user) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = query;
        this.headers = headers;
        this.bodyText = bodyText;
        this.user = user;
    }

    /** Path parameter, e.g. p("userid") for "AppUserService/user/{userid}/profile". */
    public String p(String name) {
        return pathParams.get(name);
    }

    /** Query parameter, null when absent. */
    public String q(String name) {
        return query.get(name);
    }

    /** Field of a form (application/x-www-form-urlencoded) body, null when absent. */
    public String f(String name) {
        for (String pair : bodyText == null ? new String[0] : bodyText.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && StubServer.decode(pair.substring(0, eq)).equals(name)) {
                return StubServer.decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    /** Query parameter that must be there (else a Failure answer naming it). */
    public String need(String name) throws ApiError {
        String v = query.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError("Missing parameter " + name);
        }
        return v;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The JSON body, JsonNull when there is none. */
    public JsonElement body() {
        if (bodyText == null || bodyText.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return JsonParser.parseString(bodyText);
    }

    /** The JSON body as an object, an empty one when the body is not an object. */
    public JsonObject bodyObject() {
        JsonElement b = body();
        return b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    public <T> T body(Class<T> type) {
        return StubServer.GSON.fromJson(bodyText, type);
    }

    /** The signed-in user's id, or null on an open route. */
    public String userid() {
        return user == null ? null : StubServer.str(user, "userid");
    }

    public StubServer server() {
        return server;
    }

    /** The server's in-memory list of what was posted under this name. */
    public List<JsonObject> list(String name) {
        return server.list(name);
    }
}
