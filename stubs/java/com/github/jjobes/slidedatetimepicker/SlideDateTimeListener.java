// Stand-in for com.github.jjobes:slidedatetimepicker (customised form), which no registry serves:
// only the members this app calls. The customised form hands back the selector id given to the Builder.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Receives the date picked in a {@link SlideDateTimePicker}. The picker calls
 * {@link #onDateTimeSet(Date, int)} with the builder's custom selector; its default hands the date on to
 * {@link #onDateTimeSet(Date)}.
 */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeSet(Date date, int customSelector) {
        onDateTimeSet(date);
    }

    public void onDateTimeCancel() {
    }
}
