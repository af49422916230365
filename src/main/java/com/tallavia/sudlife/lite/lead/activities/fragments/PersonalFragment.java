/*
 * Shows the personal details of one renewal lead in read-only text fields. onCreateView decodes
 * the lead into a RenewalLeadModel with Gson. The lead arrives from the hosting activity's intent
 * as a JSON string under the key "renewalleadobj". onCreateView then binds six TextViews and fills
 * each one from the matching model value. It writes "Not Available" whenever that value is null or
 * empty.
 */
package com.tallavia.sudlife.lite.lead.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

public class PersonalFragment extends Fragment {

    private TextView tv_laname, tv_gender, tv_dob, tv_policyholderage, tv_sudlocation, tv_zone;
    private RenewalLeadModel leadModel;

    public PersonalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.personal_fragment, container, false);
        // Decoding happens only when the intent has extras and contains the key. populateData
        // reads leadModel on every call without a check, so it needs that key to be present.
        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().getExtras().containsKey("renewalleadobj")) {
                Gson gson = new Gson();
                String leadjson = getActivity().getIntent().getStringExtra("renewalleadobj");
                leadModel = gson.fromJson(leadjson, RenewalLeadModel.class);
            }
        }
        // Views must be bound before populateData, because populateData writes into the fields
        // these lookups assign.
        initializeViews(rootView);
        populateData();
        return rootView;
    }

    private void initializeViews(View v) {
        tv_laname = v.findViewById(R.id.tv_laname);
        tv_gender = v.findViewById(R.id.tv_gender);
        tv_dob = v.findViewById(R.id.tv_dob);
        tv_policyholderage = v.findViewById(R.id.tv_policyholderage);
        tv_sudlocation = v.findViewById(R.id.tv_sudlocation);
        tv_zone = v.findViewById(R.id.tv_zone);
    }

    /**
     * Each of the six rows follows the same rule: the model's value is shown when
     * Utils.isNotNullAndNotEmpty accepts it. An empty string is treated like null and shows "Not
     * Available".
     */
    private void populateData() {
        if (Utils.isNotNullAndNotEmpty(leadModel.getLaName())){
            tv_laname.setText(leadModel.getLaName());
        }else{
            tv_laname.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getGender())){
            tv_gender.setText(leadModel.getGender());
        }else{
            tv_gender.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getDob())){
            tv_dob.setText(leadModel.getDob());
        }else{
            tv_dob.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getAge())){
            tv_policyholderage.setText(leadModel.getAge());
        }else{
            tv_policyholderage.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getSudLocation())){
            tv_sudlocation.setText(leadModel.getSudLocation());
        }else{
            tv_sudlocation.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getZone())){
            tv_zone.setText(leadModel.getZone());
        }else{
            tv_zone.setText("Not Available");
        }

    }
}
