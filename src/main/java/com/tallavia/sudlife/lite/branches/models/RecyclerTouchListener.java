/*
 * Turns raw touches on a RecyclerView into row callbacks. Each intercepted event goes to a
 * GestureDetector. onInterceptTouchEvent reports a click when the detector recognises a single
 * tap, and the detector's onLongPress reports a long click. Both find the row under the touch
 * point and skip the callback when there is no row, no listener or no adapter position. Events are
 * never consumed, so scrolling and the rows' own handlers keep working.
 */
package com.tallavia.sudlife.lite.branches.models;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item click and long-click for a RecyclerView: a tap on a row calls ClickListener.onClick with the row's
 * adapter position, a long press calls onLongClick.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the up event
                // of a tap, which is what triggers onClick below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses come from the detector, not from onInterceptTouchEvent, so the row
                // is found again from this event's coordinates.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Evaluation stops at the first false test, so the detector sees an event only when a row
        // is under the finger and a listener exists. The last test skips views whose adapter
        // position is unknown (NO_POSITION).
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e) && rv.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Always returns false, so the list keeps the gesture and this listener's onTouchEvent is
        // not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
