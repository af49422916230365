/*
 * Turns one admin message from the server's JSON into a MailDto. messageid is required, and the
 * other text fields fall back to empty strings. The attachments, toemails and ccemails arrays
 * become lists of Attachment and Email objects. An absent array yields an empty list, so after
 * parse the list getters return lists rather than null.
 */
package com.tallavia.sudlife.lite.more.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An admin message (an e-mail or a post) as the server sends it.
 */
public class MailDto {
    private String messageId;
    private String title;
    private String userName;
    private String userEmail;
    private String postedDate;
    private String description;
    private String messageType;
    private String shareUrl;
    private List<Attachment> attachmentList = new ArrayList<>();
    private List<Email> toemailList = new ArrayList<>();
    private List<Email> ccemailList = new ArrayList<>();

    public static MailDto parse(JSONObject object) throws JSONException {
        MailDto mail = new MailDto();
        // getString throws JSONException for a missing messageid, so a message without an id
        // aborts the parse.
        mail.messageId = object.getString("messageid");
        mail.title = object.optString("title", "");
        mail.userName = object.optString("username", "");
        mail.userEmail = object.optString("useremail", "");
        mail.postedDate = object.optString("posteddate", "");
        mail.description = object.optString("description", "");
        mail.messageType = object.optString("messagetype", "");
        mail.shareUrl = object.optString("shareurl", "");
        JSONArray attachments = object.optJSONArray("attachments");
        // The null test in the loop condition skips a missing attachments array; getJSONObject
        // throws if an element is not an object.
        for (int i = 0; attachments != null && i < attachments.length(); i++) {
            mail.attachmentList.add(Attachment.parse(attachments.getJSONObject(i)));
        }
        // These assignments replace the lists created at the declarations with the lists that
        // emails builds.
        mail.toemailList = emails(object.optJSONArray("toemails"));
        mail.ccemailList = emails(object.optJSONArray("ccemails"));
        return mail;
    }

    private static List<Email> emails(JSONArray array) throws JSONException {
        List<Email> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // An element without an email key still becomes an Email, holding "", so the list
            // keeps one entry per array element; for example, three cc objects give three Email
            // objects.
            list.add(new Email(array.getJSONObject(i).optString("email", "")));
        }
        return list;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getDescription() {
        return description;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public List<Email> getToemailList() {
        return toemailList;
    }

    public List<Email> getccemailList() {
        return ccemailList;
    }
}
