/*
 * Builds a family-member form whose only button runs create(). create() checks the inputs and the
 * parent lead, copies them into a fresh LeadModel and posts it straight to the server; nothing is
 * stored on the device. The parent lead is read from GlobalData at click time, so the screen that
 * last put a lead there decides who the member belongs to; ViewLeadActivity sets it in onCreate
 * and again in onRestart. A progress dialog covers the request and both callbacks dismiss it. On
 * success the screen closes; on failure it stays open with an alert.
 */
package com.tallavia.sudlife.lite.lead.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.notifications.GlobalData;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.Constants;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a family member (extra "type" = "create") to the lead open in GlobalData: the member is posted to
 * the server with the lead's leadid, its relation in referencetype.
 */
public class CreateFamilyMemberActivity extends BaseActivity {

    /**
     * Form inputs bound in onCreate; only first name and relation are required, the rest may be
     * left blank.
     */
    private EditText etFirstname, etLastname, etRelation, etAge, etOccupation, etContactno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_family_member);

        Toolbar toolbar = (Toolbar) findViewById(R.id.create_fm_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Add Family Member");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
        etFirstname = (EditText) findViewById(R.id.et_fm_firstname);
        etLastname = (EditText) findViewById(R.id.et_fm_lastname);
        etRelation = (EditText) findViewById(R.id.et_fm_relation);
        etAge = (EditText) findViewById(R.id.et_fm_age);
        etOccupation = (EditText) findViewById(R.id.et_fm_occupation);
        etContactno = (EditText) findViewById(R.id.et_fm_contactno);

        findViewById(R.id.btn_fm_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: first name, relation, the parent lead's
     * server id, then connectivity, so a missing name is reported even when the device is offline.
     */
    private void create() {
        LeadModel lead = GlobalData.getInstance().getLeadModel();
        if (!Utils.isNotNullAndNotEmpty(etFirstname.getText().toString())) {
            etFirstname.setError("Name required");
            etFirstname.requestFocus();
            return;
        }
        if (!Utils.isNotNullAndNotEmpty(etRelation.getText().toString())) {
            etRelation.setError("Relation required");
            etRelation.requestFocus();
            return;
        }
        // A lead saved on the device has no leadid until it is synced. The member is linked to its
        // parent only by that id and the parent's lead code, so the request is refused rather than
        // sent with an empty link.
        if (!Utils.isNotNullAndNotEmpty(lead.getLeadid())) {
            showSimpleAlert("", "This lead is not synced yet. Sync it before adding family members.");
            return;
        }
        if (!isNetworkAvailable()) {
            showSimpleAlert("", "Oops...No Internet connection.");
            return;
        }
        // The member reuses LeadModel: leadid points at the parent, referencetype holds the
        // relation text and referenceleadcode the parent's lead code.
        LeadModel member = new LeadModel();
        member.setLeadid(lead.getLeadid());
        member.setUserid(userid);
        member.setGroupid(groupId);
        member.setFirstname(etFirstname.getText().toString().trim());
        member.setLastname(etLastname.getText().toString().trim());
        member.setReferencetype(etRelation.getText().toString().trim());
        member.setReferenceleadcode(lead.getLeadcode());
        member.setOccupation(etOccupation.getText().toString().trim());
        member.setContactno(etContactno.getText().toString().trim());
        String age = etAge.getText().toString().trim();
        // Age is set only for one to three digits: "45" gives 45, while "4.5", "-3" or "1000"
        // leave it unset, so Integer.valueOf cannot fail here.
        if (age.matches("\\d{1,3}")) {
            member.setAge(Integer.valueOf(age));
        }

        showProgressDialog("Saving . . .");
        // The saved user token goes with the request; an empty string is sent when none is stored.
        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .postFM(SharedPreferenceManager.getInstance().getString("user_token", ""), member);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                dismissProgressDialog();
                // Success needs an HTTP 2xx, a body, and a status equal to Constants.success
                // ignoring case; a 2xx carrying any other status is treated as failure.
                if (response.isSuccessful() && response.body() != null
                        && Constants.success.equalsIgnoreCase(response.body().getStatus())) {
                    showToast("Family member added");
                    finish();
                } else {
                    // The server's message is shown when the body has one, else "Failed"; Retrofit
                    // gives no parsed body for a non-2xx response, so those show "Failed".
                    showSimpleAlert("", response.body() != null && response.body().getMessage() != null
                            ? response.body().getMessage() : "Failed");
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // Network or conversion errors end here; the dialog is closed and the form stays
                // filled for another try.
                dismissProgressDialog();
                showSimpleAlert("", "Failed");
            }
        });
    }
}
