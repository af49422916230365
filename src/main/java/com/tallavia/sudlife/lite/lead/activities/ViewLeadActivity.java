/*
 * Shows one lead's header details and two tabs whose fragments are rebuilt on every selection from
 * the same lead JSON. The lead is parsed once in onCreate and put into the GlobalData singleton,
 * where CreateFamilyMemberActivity reads its parent lead. Since that singleton holds one lead
 * shared across screens, onRestart puts this lead back and reloads the open tab. The header text
 * is built once in onCreate and not refreshed afterwards.
 */
package com.tallavia.sudlife.lite.lead.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.fragments.FragmentActivites;
import com.tallavia.sudlife.lite.lead.activities.fragments.FragmentFMDetails;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.notifications.GlobalData;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.Utils;

/**
 * One lead (extra "leadobj", its JSON; "teamlead" = "team" when opened from a team list): its details,
 * and tabs with its planned activities and its family members.
 */
public class ViewLeadActivity extends BaseActivity {

    /**
     * Starts as an empty model so the screen still renders when no "leadobj" extra is given.
     */
    private LeadModel leadModel = new LeadModel();
    private String leadJson;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_lead);

        leadJson = getIntent().getStringExtra("leadobj");
        if (Utils.isNotNullAndNotEmpty(leadJson)) {
            leadModel = new Gson().fromJson(leadJson, LeadModel.class);
        } else {
            // With no extra, the empty model is serialized so each tab fragment still receives a
            // "leadobj" argument.
            leadJson = new Gson().toJson(leadModel);
        }
        GlobalData.getInstance().setLeadModel(leadModel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.view_lead_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Lead Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
        showDetails();

        tabLayout = (TabLayout) findViewById(R.id.view_lead_tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Activities"));
        tabLayout.addTab(tabLayout.newTab().setText("Family Members"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was attached after the tabs were added, so the first tab's automatic
        // selection was not reported; the Activities tab is loaded here directly.
        showTab(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from adding a family member: the lead is shown again and the open tab reloaded
        GlobalData.getInstance().setLeadModel(leadModel);
        // A fresh fragment replaces the old one, so the selected tab reloads its data; tabLayout
        // is set in onCreate, before any restart can happen.
        showTab(tabLayout.getSelectedTabPosition());
    }

    /**
     * Each line falls back to "Not Available"; the lead code instead reads "Offline" when there is
     * no code and network_status is offline, as for a lead stored by CreateNewLeadActivity.
     */
    private void showDetails() {
        StringBuilder name = new StringBuilder();
        if (Utils.isNotNullAndNotEmpty(leadModel.getFirstname())) {
            name.append(leadModel.getFirstname());
        }
        if (Utils.isNotNullAndNotEmpty(leadModel.getLastname())) {
            // A space is added only after a first name: first "First" and last "Last" give "First
            // Last", and a last name alone gives "Last".
            name.append(name.length() > 0 ? " " : "").append(leadModel.getLastname());
        }
        ((TextView) findViewById(R.id.tv_lead_name)).setText(name.toString());
        ((TextView) findViewById(R.id.tv_lead_code)).setText("Lead Code: " + orNotAvailable(
                Utils.isNotNullAndNotEmpty(leadModel.getLeadcode()) ? leadModel.getLeadcode()
                        : ("offline".equalsIgnoreCase(leadModel.getNetwork_status()) ? "Offline" : null)));
        ((TextView) findViewById(R.id.tv_lead_stage)).setText("Stage: " + orNotAvailable(leadModel.getLeadstage()));
        ((TextView) findViewById(R.id.tv_lead_contact)).setText("Contact: " + orNotAvailable(leadModel.getContactno()));
        ((TextView) findViewById(R.id.tv_lead_source)).setText("Source: " + orNotAvailable(leadModel.getLeadsource()));
        // Bank and branch are joined by a comma: bank "B" with branch "Main" gives "B, Main", no
        // bank gives "Main", and no branch leaves the bank on its own.
        String bank = leadModel.getBank();
        if (Utils.isNotNullAndNotEmpty(leadModel.getBankbranchname())) {
            bank = (bank == null ? "" : bank + ", ") + leadModel.getBankbranchname();
        }
        ((TextView) findViewById(R.id.tv_lead_bank)).setText("Branch: " + orNotAvailable(bank));
    }

    private static String orNotAvailable(String value) {
        return Utils.isNotNullAndNotEmpty(value) ? value : "Not Available";
    }

    private void showTab(int position) {
        // Position 1 is the Family Members tab; any other position shows activities.
        Fragment fragment = position == 1 ? new FragmentFMDetails() : new FragmentActivites();
        Bundle args = new Bundle();
        args.putString("leadobj", leadJson);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the replace run even after the activity's state has been
        // saved, without throwing; such a change may not survive a state restore.
        getFragmentManager().beginTransaction().replace(R.id.view_lead_container, fragment).commitAllowingStateLoss();
    }
}
