/*
 * Holds one calendar day of the day strip, truncated to its start in the default time zone. It
 * provides its label texts and a selected flag that the strip sets.
 */
package com.tallavia.sudlife.lite.planner.horizontalpicker;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * One day of the day strip.
 */
public class Day {

    private final DateTime date;
    private boolean selected;

    public Day(DateTime date) {
        // Truncating to the start of the day makes equals match another start-of-day value for the
        // same date.
        this.date = date.withTimeAtStartOfDay();
    }

    public DateTime getDate() {
        return date;
    }

    /** Day of the month, e.g. "7". */
    public String getDay() {
        return String.valueOf(date.getDayOfMonth());
    }

    /** Short week day, e.g. "Mon". */
    public String getWeekDay() {
        return date.toString("EEE");
    }

    /**
     * Compares local dates only, so any time of today counts.
     */
    public boolean isToday() {
        return date.toLocalDate().equals(LocalDate.now());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
