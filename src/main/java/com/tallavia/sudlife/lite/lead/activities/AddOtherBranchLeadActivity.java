package com.tallavia.sudlife.lite.lead.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.model.LeadModel;

/**
 * A new lead for a branch that is not in the user's branch list (the list's "other branch" button): the bank,
 * branch name and branch code are typed in; the rest is as in CreateNewLeadActivity.
 */
public class AddOtherBranchLeadActivity extends CreateNewLeadActivity {

    private EditText bankName, branchName, branchCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().removeExtra("customer");
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Lead for Other Branch");
        bankName = (EditText) findViewById(R.id.lead_bank_name);
        branchName = (EditText) findViewById(R.id.lead_branch_name_input);
        branchCode = (EditText) findViewById(R.id.lead_branch_code);
    }

    @Override
    protected boolean fillBranch(LeadModel lead) {
        String name = branchName.getText().toString().trim();
        if (name.isEmpty()) {
            branchName.setError("Enter the branch name");
            return false;
        }
        lead.setBankbranchname(name);
        lead.setBankbranchcode(branchCode.getText().toString().trim());
        lead.setBank(bankName.getText().toString().trim());
        return true;
    }
}
