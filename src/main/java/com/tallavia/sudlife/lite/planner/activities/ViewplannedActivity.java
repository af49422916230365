package com.tallavia.sudlife.lite.planner.activities;

/**
 * A plan opened on another day, or once done: its details, and reschedule or check-out where its status allows.
 */
public class ViewplannedActivity extends PlanViewBaseActivity {
}
