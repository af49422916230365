/*
 * A RecyclerView showing a horizontal row of 151 days, from 60 days before today to 90 after,
 * built once in the constructor. A tap on a day and a setDate call both go through select. select
 * moves the single selected flag, redraws every row and reports the day's start to the listener.
 * Scroll state changes call onDraggingPicker and onStopDraggingPicker, which do nothing.
 */
package com.tallavia.sudlife.lite.planner.horizontalpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * The small day strip of the planner: a row of days (DAYS_BEFORE before today to DAYS_AFTER after
 * it) of which one is chosen; choosing a day, by a tap or by setDate, tells the DatePickerListener.
 */
public class HorizontalPicker extends RecyclerView implements HorizontalPickerListener, OnItemClickedListener {

    public static final int DAYS_BEFORE = 60;
    public static final int DAYS_AFTER = 90;

    private final List<Day> days = new ArrayList<>();
    private DatePickerListener listener;
    /**
     * Index of the chosen day in days; -1 until the first choice.
     */
    private int selected = -1;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DateTime today = new DateTime().withTimeAtStartOfDay();
        // Both bounds are inclusive: -60 to 90 gives 151 days, with today at index 60.
        for (int i = -DAYS_BEFORE; i <= DAYS_AFTER; i++) {
            days.add(new Day(today.plusDays(i)));
        }
        setAdapter(new DayAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    onDraggingPicker();
                } else if (newState == SCROLL_STATE_IDLE) {
                    onStopDraggingPicker();
                }
            }
        });
    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    /** Chooses the day of the date (if it is on the strip) as a tap on it does. */
    public void setDate(DateTime date) {
        // The strip holds start-of-day values, so the date is truncated before the equals test. A
        // date off the strip changes nothing and does not call the listener.
        DateTime day = date.withTimeAtStartOfDay();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(day)) {
                select(i);
                // Scrolls so up to two earlier days stay visible; indexes 0 and 1 scroll to 0.
                scrollToPosition(Math.max(0, i - 2));
                return;
            }
        }
    }

    private void select(int position) {
        // Clears the previous flag so only one day is ever selected.
        if (selected >= 0) {
            days.get(selected).setSelected(false);
        }
        selected = position;
        days.get(position).setSelected(true);
        // Redraws the whole list, since both the old and the new row change colour.
        getAdapter().notifyDataSetChanged();
        // The listener is told even when the same day is chosen again.
        onDateSelected(days.get(position));
    }

    @Override
    public void onDateSelected(Day item) {
        // Without a listener the selection still moves; it just goes unreported.
        if (listener != null) {
            listener.onDateSelected(item.getDate());
        }
    }

    @Override
    public void onDraggingPicker() {
        // nothing to do while the strip is dragged
    }

    @Override
    public void onStopDraggingPicker() {
        // the chosen day stays as it is
    }

    @Override
    public void onClickView(View view, int id) {
        select(id);
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {
        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false));
        }

        @Override
        public void onBindViewHolder(final DayHolder holder, int position) {
            Day day = days.get(position);
            holder.weekDay.setText(day.getWeekDay());
            holder.number.setText(day.getDay());
            int color = ContextCompat.getColor(getContext(), day.isSelected() ? R.color.planner_day_selected : R.color.planner_grey);
            holder.number.setTextColor(color);
            holder.weekDay.setTextColor(color);
            // Today stays bold even when another day is selected.
            holder.number.setTypeface(null, day.isToday() || day.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind call, and
                    // a row no longer in the adapter (NO_POSITION) is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onClickView(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    private static class DayHolder extends ViewHolder {
        final TextView weekDay;
        final TextView number;

        DayHolder(View v) {
            super(v);
            weekDay = (TextView) v.findViewById(R.id.day_weekday);
            number = (TextView) v.findViewById(R.id.day_number);
        }
    }
}
