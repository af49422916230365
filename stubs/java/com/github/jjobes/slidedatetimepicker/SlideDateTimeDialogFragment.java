// Stand-in for com.github.jjobes:slidedatetimepicker (customised form), which no registry serves:
// the dialog that SlideDateTimePicker.show() puts up, a DatePicker with OK and Cancel.
package com.github.jjobes.slidedatetimepicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimeDialogFragment extends DialogFragment {

    private SlideDateTimeListener listener;
    private Date initialDate;
    private Date minDate;
    private Date maxDate;
    private int customSelector;
    private DatePicker datePicker;

    void init(SlideDateTimeListener listener, Date initialDate, Date minDate, Date maxDate, int customSelector) {
        this.listener = listener;
        this.initialDate = initialDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.customSelector = customSelector;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(initialDate != null ? initialDate : new Date());
        datePicker = new DatePicker(getActivity());
        if (minDate != null) {
            datePicker.setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            datePicker.setMaxDate(maxDate.getTime());
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(getActivity())
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (listener != null) {
                            listener.onDateTimeSet(calendar.getTime(), customSelector);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateTimeCancel();
                        }
                    }
                })
                .create();
    }

    /** The picker inside the dialog (null until the dialog is made). */
    public DatePicker getDatePicker() {
        return datePicker;
    }
}
