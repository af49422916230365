package com.tallavia.sudlife.lite.utilities;

public class Constants {

    /** The status of a successful server reply (compared ignoring case). */
    public static final String success = "success";
}
