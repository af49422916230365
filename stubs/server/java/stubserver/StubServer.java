package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * StubServer: the small working replacement of the app's server, a stand-in, not the real service.
 *
 * One process (or one in-process instance in the tests) on the JDK's HttpServer. It answers the paths of the
 * app's Retrofit interfaces from its own data file (stubserver/data.json: users, groups, teams and their
 * hierarchy, branches, targets, messages ...), checks the {@code utoken} header against the tokens it issued at
 * sign-in (or the fixed "token" of a user in the data file), keeps what the app posts in memory, and answers in
 * the envelope the app reads: {@code {"status":"Success"|"Failure","code":"200","message":"...","data":"<JSON text>"}}
 * (on a Failure, data is "")
 * ({@code data} is text holding JSON because RestResponse.getData() is a String).
 *
 * Each area registers its endpoints in its own class stubserver/&lt;Area&gt;Api.java with a static
 * {@code register(StubServer)}, called from {@link #registerAreas()}.
 *
 * Run: {@code java stubserver.StubServer [port]} (default: property stubserver.port, else 8080); see README.md.
 */
public class StubServer {

    /** Handles one route; the return value is the payload put into {@code data}. */
    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** An answer (HTTP 200, status "Success") whose envelope code and message are not "200"/"Success" (e.g. the lead PUT answers code "1"). */
    public static final class Answer {
        final String code;
        final String message;
        final Object data;

        public Answer(String code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Gson ENVELOPE_GSON = new Gson();

    /** What areas keep of what the app posts, by name; see {@link #list(String)}. */
    public final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private static class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;
        final int literals;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method.toUpperCase();
            this.segments = split(path);
            this.open = open;
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) {
                    n++;
                }
            }
            this.literals = n;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}") && !path[i].isEmpty()) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Every area's endpoints: one line each. */
    private void registerAreas() {
        UserApi.register(this);
        AdminApi.register(this);
        PlannerApi.register(this);
        OpportunityApi.register(this);
        BranchesApi.register(this);
        LeadApi.register(this);
        TargetsApi.register(this);
    }

    private StubServer(int port) throws IOException {
        this.data = loadData();
        for (JsonElement u : array(data, "users")) {
            String token = str(u.getAsJsonObject(), "token");
            if (token != null) {
                tokens.put(token, str(u.getAsJsonObject(), "userid"));
            }
        }
        registerAreas();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Serves until killed, on the port args[0] (else the system property stubserver.port, else 8080). */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0].trim() : System.getProperty("stubserver.port", "8080"));
        StubServer s = start(port);
        System.out.println("Replacement server at " + s.baseUrl());
        System.out.println("(the system property sudlife.api.url=" + s.baseUrl() + " points the app at it; Ctrl-C stops it)");
    }

    // ---- routing -------------------------------------------------------------------------------

    /** A route that needs a valid utoken header. Paths as the Retrofit interfaces write them. */
    public void route(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A route that needs no utoken (sign-in, sign-up, ...). */
    public void openRoute(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    // ---- data and store ------------------------------------------------------------------------

    /** The data file as loaded for this server (changes stay in this server). */
    public JsonObject data() {
        return data;
    }

    /** The in-memory list named so (created empty), synchronized. */
    public List<JsonObject> list(String name) {
        return store.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<JsonObject>()));
    }

    /** The data file's array under the key (created empty when absent). */
    public JsonArray dataArray(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** First object of the data file's array whose field equals the value, or null. */
    public JsonObject find(String arrayKey, String field, String value) {
        for (JsonElement e : dataArray(arrayKey)) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject userById(String userid) {
        return find("users", "userid", userid);
    }

    public JsonObject userByLogin(String loginid) {
        for (JsonElement e : dataArray("users")) {
            String l = str(e.getAsJsonObject(), "loginid");
            if (l != null && l.equalsIgnoreCase(loginid == null ? "" : loginid.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Issues a new utoken for the user. */
    public String issueToken(String userid) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userid);
        return token;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject loadData() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/data.json is not on the class path");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- serving -------------------------------------------------------------------------------

    /** Path segments; strict: a double or trailing slash gives an empty segment that matches no route. */
    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int httpCode = 200;
        JsonObject envelope = new JsonObject();
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String[] raw = split(ex.getRequestURI().getRawPath());
            String[] path = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                path[i] = decode(raw[i].replace("+", "%2B"));
            }
            Map<String, String> query = new LinkedHashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            String body = readAll(ex.getRequestBody());

            Route best = null;
            Map<String, String> params = null;
            for (Route r : routes) {
                Map<String, String> m = r.match(method, path);
                if (m != null && (best == null || r.literals > best.literals)) {
                    best = r;
                    params = m;
                }
            }
            String shown = method + " " + String.join("/", path);
            if (best == null) {
                System.err.println("stubserver: no route for " + shown);
                throw new ApiError(404, "No such endpoint: " + shown);
            }
            JsonObject user = null;
            if (!best.open) {
                String userid = headers.get("utoken") == null ? null : tokens.get(headers.get("utoken"));
                user = userid == null ? null : userById(userid);
                if (user == null) {
                    throw new ApiError(401, "Invalid or missing utoken");
                }
            }
            Object payload;
            synchronized (this) {
                payload = best.handler.handle(new Req(this, method, String.join("/", path), params, query, headers, body, user));
            }
            envelope.addProperty("status", "Success");
            envelope.addProperty("code", payload instanceof Answer ? ((Answer) payload).code : "200");
            envelope.addProperty("message", payload instanceof Answer ? ((Answer) payload).message : "Success");
            payload = payload instanceof Answer ? ((Answer) payload).data : payload;
            envelope.addProperty("data", payload == null ? "" : payload instanceof String
                    ? (String) payload : payload instanceof JsonElement ? payload.toString() : GSON.toJson(payload));
        } catch (ApiError e) {
            httpCode = e.httpCode;
            envelope.addProperty("status", "Failure");
            envelope.addProperty("code", String.valueOf(e.httpCode));
            envelope.addProperty("message", e.getMessage() == null ? "Failure" : e.getMessage());
            envelope.addProperty("data", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpCode = 500;
            envelope.addProperty("status", "Failure");
            envelope.addProperty("code", "500");
            envelope.addProperty("message", "Server error: " + e);
            envelope.addProperty("data", "");
        }
        byte[] out = ENVELOPE_GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpCode, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            b.write(buf, 0, n);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
