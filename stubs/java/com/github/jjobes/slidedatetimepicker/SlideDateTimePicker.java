// Stand-in for com.github.jjobes:slidedatetimepicker (customised form), which no registry serves:
// only the members this app calls. It shows a plain date picker dialog instead of the sliding date/time pages.
package com.github.jjobes.slidedatetimepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * A date picker dialog: built with a {@link Builder}, shown with {@link #show()}. On OK the listener gets
 * {@code onDateTimeSet(date, customSelector)}; on Cancel {@code onDateTimeCancel()}.
 */
public class SlideDateTimePicker {

    public static final String TAG = "slideDateTimePicker";

    private final FragmentManager fragmentManager;
    private final SlideDateTimeListener listener;
    private final Date initialDate;
    private final Date minDate;
    private final Date maxDate;
    private final int customSelector;

    private SlideDateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        initialDate = builder.initialDate != null ? builder.initialDate : new Date();
        minDate = builder.minDate;
        maxDate = builder.maxDate;
        customSelector = builder.customSelector;
    }

    public void show() {
        if (listener == null) {
            throw new IllegalStateException("Attempting to bind null listener to SlideDateTimePicker");
        }
        SlideDateTimeDialogFragment dialog = new SlideDateTimeDialogFragment();
        dialog.init(listener, initialDate, minDate, maxDate, customSelector);
        dialog.show(fragmentManager, TAG);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        private int customSelector;

        public Builder(FragmentManager fm) {
            fragmentManager = fm;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setCustomSelector(int customSelector) {
            this.customSelector = customSelector;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }
}
