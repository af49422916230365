package com.tallavia.sudlife.lite.planner.activities;

/**
 * A plan opened on its own day: check it in, out, or reschedule it.
 */
public class ViewActivity extends PlanViewBaseActivity {
}
