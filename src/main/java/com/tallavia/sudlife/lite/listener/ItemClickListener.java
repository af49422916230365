/*
 * Callback reporting a clicked view together with its list position.
 */
package com.tallavia.sudlife.lite.listener;

import android.view.View;

public interface ItemClickListener {
    public void onClick(View view, int postion);
}
