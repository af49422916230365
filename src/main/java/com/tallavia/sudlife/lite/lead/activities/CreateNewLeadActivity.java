/*
 * Builds a lead form for one branch and fills the lead-source spinner from stored campaign names.
 * On save it validates the inputs and fills a LeadModel from the form, from the signed-in
 * employee's details in shared preferences, and from the current time. The lead is then stored
 * locally as offline. The branch part goes through the overridable fillBranch, so a subclass that
 * supplies no "customer" extra gets the other-branch fields and its own branch rules. Upload is
 * left to LeadIntentService, which is started only when the device is online at save time; the
 * screen closes after the local save either way.
 */
package com.tallavia.sudlife.lite.lead.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.activities.ListCustomerActivity;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.localbase.StaticDataDto;
import com.tallavia.sudlife.lite.localbase.StaticDataMgr;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * A new lead for the branch chosen in the branch list (the "customer" extra, Gson JSON of BranchesModel). The lead
 * is stored offline through LeadMgr and LeadIntentService posts it. With "finishBranches" the branch list closes
 * too.
 */
public class CreateNewLeadActivity extends BaseActivity {

    /**
     * Null when the "customer" extra is absent, which reveals the other-branch fields.
     * AddOtherBranchLeadActivity removes the extra before calling this onCreate, so it always
     * takes that path.
     */
    protected BranchesModel customer;
    private EditText firstName, lastName, mobile, email, remarks;
    private MaterialSpinner leadSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_lead);
        customer = new Gson().fromJson(getIntent().getStringExtra("customer"), BranchesModel.class);

        Toolbar toolbar = (Toolbar) findViewById(R.id.ftoolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("New Lead");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }

        TextView branchName = (TextView) findViewById(R.id.lead_branch_name);
        if (customer != null) {
            branchName.setText("Branch: " + customer.getCustomername());
        } else {
            branchName.setVisibility(View.GONE);
            findViewById(R.id.lead_other_branch_fields).setVisibility(View.VISIBLE);
        }
        firstName = (EditText) findViewById(R.id.lead_first_name);
        lastName = (EditText) findViewById(R.id.lead_last_name);
        mobile = (EditText) findViewById(R.id.lead_mobile);
        email = (EditText) findViewById(R.id.lead_email);
        remarks = (EditText) findViewById(R.id.lead_remarks);
        leadSource = (MaterialSpinner) findViewById(R.id.lead_source);

        // The campaigns of the static data are the lead sources.
        List<String> leadSources = new ArrayList<>();
        // Only entries of type "campaigntype" for the current group that have a non-empty name
        // become choices.
        for (StaticDataDto campaign : StaticDataMgr.getInstance(this).getStaticList(groupId, "campaigntype")) {
            if (Utils.isNotNullAndNotEmpty(campaign.getName())) {
                leadSources.add(campaign.getName());
            }
        }
        ArrayAdapter<String> sourceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, leadSources);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leadSource.setAdapter(sourceAdapter);

        findViewById(R.id.lead_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLead();
            }
        });
    }

    /** Fills the lead's bank and branch; false (with the field's error set) when they are not given. */
    protected boolean fillBranch(LeadModel lead) {
        // Reached only when the screen was opened without a branch; a toast is used because this
        // layout has no branch field to flag. The bank is set to the customer name too, so bank
        // and branch name read the same.
        if (customer == null) {
            showToast("No branch chosen");
            return false;
        }
        lead.setBankbranchname(customer.getCustomername());
        lead.setBankbranchcode(customer.getBranchcode());
        lead.setBank(customer.getCustomername());
        return true;
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * fillBranch runs first, so a branch problem is reported before any field error. Each check
     * flags one field and returns, so only the first invalid field is marked per tap.
     */
    private void saveLead() {
        LeadModel lead = new LeadModel();
        if (!fillBranch(lead)) {
            return;
        }
        if (text(firstName).isEmpty()) {
            firstName.setError("Enter the first name");
            return;
        }
        // Ten digits starting with 6 to 9: "9876543210" passes, while "5876543210" and "987654321"
        // fail. "98765 43210" also fails, since trim only strips the ends.
        if (!text(mobile).matches("[6-9][0-9]{9}")) {
            mobile.setError("Enter a 10 digit mobile number");
            return;
        }
        // Email is optional; only a non-empty value is checked against the platform's email
        // pattern.
        if (!text(email).isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(text(email)).matches()) {
            email.setError("Enter a valid email");
            return;
        }
        // The selected position is reduced by one before the adapter lookup; a null item means no
        // usable source is chosen, and the save stops.
        Object source = leadSource.getItemAtPosition(leadSource.getSelectedItemPosition() - 1);
        if (source == null) {
            showToast("Choose the lead source");
            return;
        }

        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        // Seconds since the epoch, parsed to int and used for the created, modified and
        // lead-created times so all three match.
        int now = Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp());
        lead.setUserid(userid);
        lead.setGroupid(groupId);
        lead.setFirstname(text(firstName));
        lead.setLastname(text(lastName));
        lead.setContactno(text(mobile));
        lead.setEmail(text(email));
        lead.setRemarks(text(remarks));
        lead.setLeadsource(source.toString());
        lead.setLeadstage("Open");
        // Employee fields come from preferences; missing keys give empty strings. The joined name
        // is trimmed, so a missing last name leaves no trailing space.
        lead.setEmpcode(prefs.getString("employeecode", ""));
        lead.setEmptype(prefs.getString("employeetype", ""));
        lead.setEmpname((prefs.getString("firstname", "") + " " + prefs.getString("lastname", "")).trim());
        lead.setCreatedby(userid);
        lead.setModifiedby(userid);
        lead.setCreatedon(now);
        lead.setModifiedon(now);
        lead.setLeadcreatedon(now);
        lead.setIsjointvisit(false);
        lead.setIsdeleted(false);
        lead.setNetwork_status("offline");

        // The lead is stored, with status offline, before the sync is started, so the service has
        // it to send; without a connection it just stays stored as offline.
        LeadMgr.getInstance(this).insertLocalLead(lead, "offline");
        if (isNetworkAvailable()) {
            LeadIntentService.syncLeadstoServer(this);
        }
        showToast("Lead saved");
        // The branch list is closed through its static instance, only when the extra asks for it
        // and only if that instance is still set.
        if (getIntent().getBooleanExtra("finishBranches", false) && ListCustomerActivity.listCustomerActivity != null) {
            ListCustomerActivity.listCustomerActivity.finish();
        }
        finish();
    }
}
