/*
 * Gathers static helpers used across the screens: emptiness checks that also treat the text "null"
 * as empty, typeface and toast shortcuts, a no-network dialog, and date and file-type formatting.
 * The date and extension helpers return an empty string for empty input instead of throwing, and
 * the dates use Locale.US so month names and digits do not follow the device locale. Every method
 * is static and keeps no state.
 */
package com.tallavia.sudlife.lite.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class Utils {

    /**
     * Trims before checking, so "  ", "null" and " NULL " all count as empty.
     */
    public static boolean isNotNullAndNotEmpty(String value) {
        return value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim());
    }

    public static boolean isNotNullAndNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotNullAndNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /**
     * Catch-all overload: Java picks the String, Collection or Map version when the static type
     * fits, otherwise this one checks the text of toString(), so an object printing as "null"
     * counts as empty.
     */
    public static boolean isNotNullAndNotEmpty(Object value) {
        return value != null && isNotNullAndNotEmpty(value.toString());
    }

    public static void setTypefaces(Typeface typeface, TextView... views) {
        // A null typeface or array does nothing; null entries in the array are skipped one by one.
        if (typeface == null || views == null) {
            return;
        }
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(typeface);
            }
        }
    }

    /** Re-formats a date text from inFormat to outFormat; gives "" when it can't be read. */
    public static String formatDateFromString(String inFormat, String outFormat, String date) {
        if (!isNotNullAndNotEmpty(date)) {
            return "";
        }
        // A new SimpleDateFormat per call, since instances of that class are not thread-safe to
        // share.
        try {
            Date parsed = new SimpleDateFormat(inFormat, Locale.US).parse(date);
            return new SimpleDateFormat(outFormat, Locale.US).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    public static void displayToast(Context context, String message) {
        // A null context shows nothing and raises no error.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * AlertDialog.Builder needs a context that can show windows, normally an Activity, and show()
     * must run on the main thread.
     */
    public static void noNetworkDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("Please check your network connection and try again")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Display form of a server date: unix seconds or milliseconds, "yyyy-MM-dd HH:mm:ss",
     * ISO "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd". withTime adds the time of day;
     * style 1 gives dd/MM/yyyy, any other style dd MMM yyyy. Unreadable text comes back as it is.
     */
    public static String getFormattedDate(String date, boolean withTime, int style) {
        if (!isNotNullAndNotEmpty(date)) {
            return "";
        }
        Date parsed = null;
        String text = date.trim();
        // Pure digits are taken as an epoch count: up to 10 digits means seconds, more means
        // milliseconds, so a 10-digit value is multiplied by 1000 and a 13-digit one is used as
        // is.
        if (text.matches("\\d+")) {
            long value = Long.parseLong(text);
            parsed = new Date(text.length() > 10 ? value : value * 1000L);
        } else {
            // The date-only form comes last because SimpleDateFormat.parse accepts a matching
            // prefix, so it would read either longer form and drop the time.
            String[] formats = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
            for (String format : formats) {
                try {
                    parsed = new SimpleDateFormat(format, Locale.US).parse(text);
                    break;
                } catch (ParseException ignored) {
                    // try the next form
                }
            }
        }
        if (parsed == null) {
            // Returns the untrimmed original text, so callers can show what the server sent.
            return date;
        }
        String pattern = style == 1 ? "dd/MM/yyyy" : "dd MMM yyyy";
        if (withTime) {
            // hh is the 12-hour clock, with a as the AM/PM marker.
            pattern += " hh:mm a";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(parsed);
    }

    /** "image" for a url naming a picture file (jpg, jpeg, png, gif), otherwise its extension in lower case. */
    public static String getFileExtn(String url) {
        if (!isNotNullAndNotEmpty(url)) {
            return "";
        }
        String path = url;
        // Cuts the query first, so "a/b.pdf?x=1" yields "pdf" and not "pdf?x=1".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        // A dot only before the last slash belongs to a folder or host name, so "host.com/file"
        // gives "" rather than "com/file".
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        // Lower-cased before matching, so "PHOTO.JPG" gives "image".
        String extn = path.substring(dot + 1).toLowerCase(Locale.US);
        switch (extn) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                return "image";
            default:
                return extn;
        }
    }
}
