/*
 * Shows a waiting screen with a styled message for six seconds, then opens GuildBaseActivity and
 * closes itself, so back does not return here.
 */
package com.tallavia.sudlife.lite.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.utilities.Utils;

public class GenericWaitActivity extends AppCompatActivity {
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_wait);

        handler=new Handler();
        // Delayed by 6000 ms on the main-thread Handler; the Runnable starts the next screen and
        // finishes this one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(GenericWaitActivity.this, GuildBaseActivity.class);
                startActivity(i);
                finish();
            }
        },6000);
        TextView initialize_txt=(TextView)findViewById(R.id.initializetxt);
        Utils.setTypefaces(IvokoApplication.robotoMediumTypeface,initialize_txt);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dropping all pending callbacks stops the delayed launch when the screen is destroyed
        // before the six seconds pass, such as when the user leaves early.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
