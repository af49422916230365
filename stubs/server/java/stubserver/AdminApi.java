package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Replacement server, area "admin messages": a message of the data file ("messages"), its comments
 * ("comments" of the data file plus those posted, kept in memory), for more.service.AdminService and
 * MemberPostService.
 */
public class AdminApi {

    public static void register(final StubServer s) {
        s.route("GET", "mobile/v1/messages/message", r -> {
            JsonObject message = s.find("messages", "messageid", r.q("objectid"));
            if (message == null) {
                throw new ApiError(404, "No such message");
            }
            return message;
        });
        s.route("GET", "mobile/v1/comments", r -> {
            String subject = r.need("subjectid");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement e : s.dataArray("comments")) {
                if (subject.equals(StubServer.str(e.getAsJsonObject(), "subjectid"))) {
                    comments.add(e.getAsJsonObject());
                }
            }
            synchronized (s.list("comments")) {
                for (JsonObject c : s.list("comments")) {
                    if (subject.equals(StubServer.str(c, "subjectid"))) {
                        comments.add(c);
                    }
                }
            }
            Collections.sort(comments, (a, b) -> StubServer.str(a, "commentdate").compareTo(StubServer.str(b, "commentdate")));
            if ("desc".equalsIgnoreCase(r.q("order"))) {
                Collections.reverse(comments);
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : comments) {
                out.add(c);
            }
            return out;
        });
        s.route("POST", "mobile/v1/comments", r -> {
            JsonObject body = r.bodyObject();
            String subject = StubServer.str(body, "subjectid");
            String text = StubServer.str(body, "description");
            if (subject == null || s.find("messages", "messageid", subject) == null) {
                throw new ApiError("No such message");
            }
            if (text == null || text.trim().isEmpty()) {
                throw new ApiError("Please enter a comment");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentid", "cm" + System.nanoTime());
            comment.addProperty("subjectid", subject);
            comment.addProperty("description", text);
            comment.addProperty("userid", r.userid());
            comment.addProperty("username", (StubServer.str(r.user, "firstname") + " "
                    + StubServer.str(r.user, "lastname")).trim());
            comment.addProperty("commentdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            s.list("comments").add(comment);
            return comment;
        });
    }
}
