/*
 * Callback contract for a horizontal picker: a chosen day, plus drag start and stop.
 */
package com.tallavia.sudlife.lite.planner.horizontalpicker;

public interface HorizontalPickerListener {
    void onDateSelected(Day item);

    void onDraggingPicker();

    void onStopDraggingPicker();
}
