/*
 * Reads one attachment of an admin message from its JSON object into a holder of url, extension,
 * file id and file name, which has getters but no setters.
 */
package com.tallavia.sudlife.lite.more.models;

import org.json.JSONObject;

/**
 * A file attached to an admin message.
 */
public class Attachment {
    private String url;
    private String extn;
    private String fileId;
    private String fileName;

    public static Attachment parse(JSONObject object) {
        Attachment attachment = new Attachment();
        // The empty-string defaults mean a missing key gives "" instead of null, so after parse
        // these getters do not return null.
        attachment.url = object.optString("url", "");
        attachment.extn = object.optString("extn", "");
        attachment.fileId = object.optString("fileid", "");
        attachment.fileName = object.optString("filename", "");
        return attachment;
    }

    public String getUrl() {
        return url;
    }

    public String getExtn() {
        return extn;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
