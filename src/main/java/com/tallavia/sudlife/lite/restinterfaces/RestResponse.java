package com.tallavia.sudlife.lite.restinterfaces;

/** The envelope of every server reply: {"status", "code", "message", "data"}, where data is JSON text in a string. */
public class RestResponse {
    private String status;
    private String code;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
