/*
 * Shows the policy and premium details of one renewal lead in read-only text fields. onCreateView
 * decodes the lead into a RenewalLeadModel with Gson; it arrives as a JSON string under the intent
 * extra "renewalleadobj". It then binds eighteen TextViews and fills them. Each field shows its
 * model value, or "Not Available" when the value is missing. Most values are checked with
 * Utils.isNotNullAndNotEmpty, while the two term values are only null-checked and converted with
 * toString.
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

public class PolicyFragment extends Fragment {

    /**
     * One TextView per displayed model value; each is looked up once in initializeViews and
     * written once in populateData.
     */
    private TextView tv_policynumber, tv_sumassured, tv_policyterm, tv_premiumterm, tv_policypolicyissuedate,
            tv_lastpremiumcollectiondate, tv_premiumcollectedtilldate, tv_premiumduedate,
            tv_installmentpremium, tv_contractstatus, tv_premiumstatus, tv_frequency, tv_ecsmandatestatus,
            tv_bankbranchname, tv_bankname, tv_outstandingpremium, tv_productname, tv_productcode;

    /**
     * Decoded from the intent in onCreateView; it stays null when the extra is absent.
     */
    private RenewalLeadModel leadModel;

    public PolicyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.policy_fragment, container, false);
        // Both checks guard only the decode. populateData afterwards reads leadModel
        // unconditionally, so it needs the extra to be present.
        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().getExtras().containsKey("renewalleadobj")) {
                Gson gson = new Gson();
                String leadjson = getActivity().getIntent().getStringExtra("renewalleadobj");
                leadModel = gson.fromJson(leadjson, RenewalLeadModel.class);
            }
        }
        // Binding must come before populateData, because populateData writes into the fields these
        // lookups assign.
        initializeViews(rootView);
        populateData();
        return rootView;
    }

    private void initializeViews(View v) {
        tv_policynumber = v.findViewById(R.id.tv_policynumber);
        tv_sumassured = v.findViewById(R.id.tv_sumassured);
        tv_policyterm = v.findViewById(R.id.tv_policyterm);
        tv_premiumterm = v.findViewById(R.id.tv_premiumterm);
        tv_policypolicyissuedate = v.findViewById(R.id.tv_policypolicyissuedate);
        tv_lastpremiumcollectiondate = v.findViewById(R.id.tv_lastpremiumcollectiondate);
        tv_premiumcollectedtilldate = v.findViewById(R.id.tv_premiumcollectedtilldate);
        tv_premiumduedate = v.findViewById(R.id.tv_premiumduedate);
        tv_installmentpremium = v.findViewById(R.id.tv_installmentpremium);
        tv_contractstatus = v.findViewById(R.id.tv_contractstatus);
        tv_premiumstatus = v.findViewById(R.id.tv_premiumstatus);
        tv_frequency = v.findViewById(R.id.tv_frequency);
        tv_ecsmandatestatus = v.findViewById(R.id.tv_ecsmandatestatus);
        tv_bankbranchname = v.findViewById(R.id.tv_bankbranchname);
        tv_bankname = v.findViewById(R.id.tv_bankname);
        tv_outstandingpremium = v.findViewById(R.id.tv_outstandingpremium);
        tv_productname = v.findViewById(R.id.tv_productname);
        tv_productcode = v.findViewById(R.id.tv_productcode);
    }

    /**
     * Text values go through Utils.isNotNullAndNotEmpty, so an empty string falls back to "Not
     * Available" just as null does.
     */
    private void populateData () {
        if (Utils.isNotNullAndNotEmpty(leadModel.getPolicyNumber())){
            tv_policynumber.setText(leadModel.getPolicyNumber());
        }else{
            tv_policynumber.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getSumAssured())){
            tv_sumassured.setText(leadModel.getSumAssured());
        }else{
            tv_sumassured.setText("Not Available");
        }

        // The policy term is tested only for null, not for emptiness, and is shown through its
        // toString. Whatever that returns appears as-is.
        if (leadModel.getPolicyTerm() != null){
            tv_policyterm.setText(leadModel.getPolicyTerm().toString());
        }else{
            tv_policyterm.setText("Not Available");
        }

        // Same null-only rule as the policy term.
        if (leadModel.getPremiumTerm() != null){
            tv_premiumterm.setText(leadModel.getPremiumTerm().toString());
        }else{
            tv_premiumterm.setText("Not Available");
        }

        // Dates are shown exactly as stored in the model; no parsing or reformatting happens here.
        if (Utils.isNotNullAndNotEmpty(leadModel.getPolicyIssueDate())){
            tv_policypolicyissuedate.setText(leadModel.getPolicyIssueDate());
        }else{
            tv_policypolicyissuedate.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getLastPremiumCollectionDate())){
            tv_lastpremiumcollectiondate.setText(leadModel.getLastPremiumCollectionDate());
        }else{
            tv_lastpremiumcollectiondate.setText("Not Available");
        }

        // Each fallback touches only its own field, so a lead with some values missing still shows
        // every other value.
        if (Utils.isNotNullAndNotEmpty(leadModel.getPremiumCollectedTillDate())){
            tv_premiumcollectedtilldate.setText(leadModel.getPremiumCollectedTillDate());
        }else{
            tv_premiumcollectedtilldate.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getPremiumDueDate())){
            tv_premiumduedate.setText(leadModel.getPremiumDueDate());
        }else{
            tv_premiumduedate.setText("Not Available");
        }

        // Premium amounts are shown as the model's text, with no number formatting or currency
        // added here.
        if (Utils.isNotNullAndNotEmpty(leadModel.getInstallmentPremium())){
            tv_installmentpremium.setText(leadModel.getInstallmentPremium());
        }else{
            tv_installmentpremium.setText("Not Available");
        }

        // Contract status and premium status are separate model values and may differ; each gets
        // its own fallback.
        if (Utils.isNotNullAndNotEmpty(leadModel.getContractStatus())){
            tv_contractstatus.setText(leadModel.getContractStatus());
        }else{
            tv_contractstatus.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getPremiumStatus())){
            tv_premiumstatus.setText(leadModel.getPremiumStatus());
        }else{
            tv_premiumstatus.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getFrequency())){
            tv_frequency.setText(leadModel.getFrequency());
        }else{
            tv_frequency.setText("Not Available");
        }

        // The mandate status and bank details follow the same fallback; a blank bank name, for
        // instance, reads "Not Available".
        if (Utils.isNotNullAndNotEmpty(leadModel.getEcsMandateStatus())){
            tv_ecsmandatestatus.setText(leadModel.getEcsMandateStatus());
        }else{
            tv_ecsmandatestatus.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getBankBranchName())){
            tv_bankbranchname.setText(leadModel.getBankBranchName());
        }else{
            tv_bankbranchname.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getBankName())){
            tv_bankname.setText(leadModel.getBankName());
        }else{
            tv_bankname.setText("Not Available");
        }

        // The outstanding premium is shown as the model's text; an empty value reads "Not
        // Available" rather than a zero amount.
        if (Utils.isNotNullAndNotEmpty(leadModel.getOutstandingPremium())){
            tv_outstandingpremium.setText(leadModel.getOutstandingPremium());
        }else{
            tv_outstandingpremium.setText("Not Available");
        }

        // Product name and code are filled independently, so one can show a value while the other
        // shows "Not Available".
        if (Utils.isNotNullAndNotEmpty(leadModel.getProductName())){
            tv_productname.setText(leadModel.getProductName());
        }else{
            tv_productname.setText("Not Available");
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getProductCode())){
            tv_productcode.setText(leadModel.getProductCode());
        }else{
            tv_productcode.setText("Not Available");
        }
    }
}
