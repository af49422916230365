/*
 * Callback for handing a chosen Joda DateTime back to the caller.
 */
package com.tallavia.sudlife.lite.listener;

import org.joda.time.DateTime;

public interface DatePickerListener {
    public void onDateSelected(DateTime dateSelected);
}
