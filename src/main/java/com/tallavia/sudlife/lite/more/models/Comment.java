package com.tallavia.sudlife.lite.more.models;

/**
 * The body of a new comment posted on a message (Gson: {"subjectid", "description"}).
 */
public class Comment {
    private String subjectid;
    private String description;

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
