/*
 * Holds one comment on a message. parseServerRequest builds it from a server JSON object, where
 * description is mandatory and every other key is optional. The setters build a comment the user
 * has just written.
 */
package com.tallavia.sudlife.lite.more.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A comment on a message, as the server lists it or as the user just wrote it.
 */
public class CommentDto {
    private String subjectId;
    private String description;
    private String userId;
    private String userName;
    private String commentDate;

    public static CommentDto parseServerRequest(JSONObject object) throws JSONException {
        CommentDto comment = new CommentDto();
        comment.subjectId = object.optString("subjectid", "");
        // getString throws JSONException when description is absent, so a comment without text
        // fails the whole parse rather than appearing blank.
        comment.description = object.getString("description");
        comment.userId = object.optString("userid", "");
        comment.userName = object.optString("username", "");
        // isNull is true for a missing key and for an explicit JSON null, so in both cases
        // commentDate stays null.
        comment.commentDate = object.isNull("commentdate") ? null : object.optString("commentdate", null);
        return comment;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }
}
