package com.tallavia.sudlife.lite.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The form of the dates the date pickers show; convertDatetoUnix reads it back. */
    public static final String DISPLAY_FORMAT = "dd/MM/yyyy";

    public static String getCurrentDate() {
        return getCurrentDate(DISPLAY_FORMAT);
    }

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date());
    }

    /** Unix seconds now, as text. */
    public static String getCurrentUnixTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public static String getFormattedDate(Date date) {
        return new SimpleDateFormat(DISPLAY_FORMAT, Locale.US).format(date);
    }

    /** Unix seconds (as text) of the start of the day that a getFormattedDate text names; "" if unreadable. */
    public static String convertDatetoUnix(String date) {
        if (!Utils.isNotNullAndNotEmpty(date)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(DISPLAY_FORMAT, Locale.US).parse(date);
            return String.valueOf(parsed.getTime() / 1000L);
        } catch (ParseException e) {
            return "";
        }
    }

    /** The date of unix seconds given as text, in the given format; "" when the text is empty or not a number. */
    public static String getFormattedDatefromUnix(String unixSeconds, String format) {
        if (!Utils.isNotNullAndNotEmpty(unixSeconds)) {
            return "";
        }
        try {
            long seconds = Long.parseLong(unixSeconds.trim());
            return new SimpleDateFormat(format, Locale.US).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
