/*
 * Callback contract that delivers the date a user selected, as a Joda DateTime.
 */
package com.tallavia.sudlife.lite.planner.horizontalpicker;

import org.joda.time.DateTime;

public interface DatePickerListener {
    void onDateSelected(final DateTime dateSelected);
}
