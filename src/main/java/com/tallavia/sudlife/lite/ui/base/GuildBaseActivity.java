/*
 * Serves as the hand-off point after sign-in. On creation it sets up the toolbar, queues the first
 * background downloads through several intent services, then opens CalenderActivity and finishes
 * itself. Subclasses can override useToolbar and useDrawerToggle, which both return true here.
 * Back presses pop the fragment back stack before leaving the activity. Results for a fixed set of
 * request codes are passed on to the fragment in base_fragment_container.
 */
package com.tallavia.sudlife.lite.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.localbase.services.ProductListDownloadService;
import com.tallavia.sudlife.lite.opportunity.services.OpportunityIntentService;
import com.tallavia.sudlife.lite.planner.activities.CalenderActivity;
import com.tallavia.sudlife.lite.planner.service.SupervisorIntentService;

public class GuildBaseActivity extends CoreBaseActivity {

    private static final String TAG = "GuildBaseActivity";
    private Toolbar mToolbar;
    private String groupName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_guild_base);
        initUI();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Only an empty back stack leaves the activity; otherwise one fragment transaction is
        // undone per press.
        if (fm.getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else
            fm.popBackStack();
    }

    protected boolean useToolbar() {
        return true;
    }

    protected boolean useDrawerToggle() {
        return true;
    }

    private void initUI() {
        mToolbar = (Toolbar) findViewById(R.id.base_toolBar);
        setSupportActionBar(mToolbar);

        // When a subclass returns false from useToolbar, the toolbar is hidden instead of titled.
        if (useToolbar()) {
            setSupportActionBar(mToolbar);
            setTitle(groupName);
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        // the first downloads of a signed-in user: supervisors (then the campaign lists), stages, opportunities,
        // proposal codes and products
        SupervisorIntentService.insertSupervisorsList(this);
        OpportunityIntentService.insertOpportunityStages(this);
        // The two empty strings are the arguments this screen always passes for the initial
        // opportunity download.
        OpportunityIntentService.insertOpportunity(this, "", "");
        LeadIntentService.insertProposalCodes(this);
        ProductListDownloadService.getProductListinDB(this);

        // The services above only queue work, so the calendar opens without waiting for them;
        // finish keeps this screen off the back stack.
        Intent intent =new Intent(GuildBaseActivity.this, CalenderActivity.class);
        startActivity(intent);
        finish();



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Relies on a fragment being present in base_fragment_container for these request codes,
        // since the result is passed straight to it.
        if(requestCode==191){
            this.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container).onActivityResult(requestCode,resultCode,data);
        }
        if (requestCode==165 || requestCode==181 || requestCode==174) {
            this.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container).onActivityResult(requestCode,resultCode,data);
        }
    }

}
