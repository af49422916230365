/*
 * Parses the renewal lead from the extra and shows its current disposition. An edit form is
 * pre-filled with the disposition, follow-up date and cheque fields, and personal and policy tabs
 * are shown below. The update button copies the form back into the same model and calls save. save
 * writes the model locally marked offline, starts the renewal sync only when online, and closes
 * the screen. The tab fragments are created without arguments.
 */
package com.tallavia.sudlife.lite.lead.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.activities.fragments.PersonalFragment;
import com.tallavia.sudlife.lite.lead.activities.fragments.PolicyFragment;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * One renewal lead (extra "renewalleadobj", its JSON): its personal and policy details in tabs, and
 * its disposition, follow-up date and cheque, updated offline and pushed to the server on sync.
 */
public class ViewRenewalLeadActivity extends BaseActivity {

    /** The dispositions as RenewalLeadsListActivity's tabs look them up. */
    static final List<String> DISPOSITIONS = Arrays.asList("Already Paid", "Will Pay later", "Will Not Pay",
            "Call Back", "Service issue", "Non Connect - Non Workable", "Non connect - Workable");

    /**
     * Empty model when the extra is missing, so the getters below read nulls instead of failing on
     * a null model.
     */
    private RenewalLeadModel renewalLeadModel = new RenewalLeadModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_renewal_lead);

        String json = getIntent().getStringExtra("renewalleadobj");
        if (Utils.isNotNullAndNotEmpty(json)) {
            renewalLeadModel = new Gson().fromJson(json, RenewalLeadModel.class);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.view_renewal_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(Utils.isNotNullAndNotEmpty(renewalLeadModel.getLaName())
                    ? renewalLeadModel.getLaName() : "Renewal Lead");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }

        ((TextView) findViewById(R.id.tv_renewal_disposition)).setText("Disposition: "
                + (Utils.isNotNullAndNotEmpty(renewalLeadModel.getDisposition()) ? renewalLeadModel.getDisposition() : "Not Available"));
        final Spinner disposition = (Spinner) findViewById(R.id.sp_renewal_disposition);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, DISPOSITIONS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        disposition.setAdapter(adapter);
        // A stored disposition is preselected only when it matches a list entry exactly, case
        // included. Otherwise the spinner stays on its first entry, "Already Paid", and an update
        // without touching it saves that value.
        if (DISPOSITIONS.contains(renewalLeadModel.getDisposition())) {
            disposition.setSelection(DISPOSITIONS.indexOf(renewalLeadModel.getDisposition()));
        }
        final EditText followupDate = (EditText) findViewById(R.id.et_renewal_followupdate);
        final EditText chequeNumber = (EditText) findViewById(R.id.et_renewal_chequenumber);
        final EditText chequeAmount = (EditText) findViewById(R.id.et_renewal_chequeamount);
        // A null field leaves its input empty, since TextView shows null as empty text.
        followupDate.setText(renewalLeadModel.getFollowupDate());
        chequeNumber.setText(renewalLeadModel.getChequeNumber());
        chequeAmount.setText(renewalLeadModel.getChequeAmount());

        findViewById(R.id.btn_renewal_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are read from the form on every tap and trimmed, so an emptied
                // field is saved as an empty string. The follow-up date is saved as typed, with no
                // format check.
                renewalLeadModel.setDisposition((String) disposition.getSelectedItem());
                renewalLeadModel.setFollowupDate(followupDate.getText().toString().trim());
                renewalLeadModel.setChequeNumber(chequeNumber.getText().toString().trim());
                renewalLeadModel.setChequeAmount(chequeAmount.getText().toString().trim());
                save();
            }
        });

        TabLayout tabLayout = (TabLayout) findViewById(R.id.view_renewal_tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Personal"));
        tabLayout.addTab(tabLayout.newTab().setText("Policy"));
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
        // The listener was attached after the tabs were added, so the Personal tab is loaded here
        // directly.
        showTab(0);
    }

    /** Stores the change as "offline" and, when online, pushes the offline renewal leads. */
    private void save() {
        // The store is updated first, with status offline; the in-memory model gets the same
        // status right after.
        LeadMgr.getInstance(this).updateRenewalLead(renewalLeadModel, "offline");
        renewalLeadModel.setNetwork_status("offline");
        // Without a connection the change stays stored as offline and nothing is sent now.
        if (isNetworkAvailable()) {
            LeadIntentService.syncRenewalLeadstoServer(this);
        }
        showToast("Renewal lead updated");
        finish();
    }

    private void showTab(int position) {
        // Position 1 is Policy, any other is Personal. These are support-library fragments, so the
        // support fragment manager is used, unlike the framework fragments in ViewLeadActivity.
        Fragment fragment = position == 1 ? new PolicyFragment() : new PersonalFragment();
        // commitAllowingStateLoss avoids an exception if the replace comes after the activity's
        // state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_renewal_container, fragment).commitAllowingStateLoss();
    }
}
