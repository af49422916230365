/*
 * Callback contract that reports a click on a view together with an integer id.
 */
package com.tallavia.sudlife.lite.planner.horizontalpicker;

import android.view.View;

public interface OnItemClickedListener {
    void onClickView(View view, int id);
}
