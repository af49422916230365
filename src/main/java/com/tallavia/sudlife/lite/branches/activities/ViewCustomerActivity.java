/*
 * Builds the branch screen. onCreate decodes the branch, sets up the toolbar with an up arrow,
 * fills the name and a details text, and then lists contacts read through ContactMgr. It asks
 * ContactsIntentService to fill the store only when the "contacts_loaded" preference is not
 * "loaded" and the network is available. The contact list reloads from the store on each
 * showContacts call. groupId, userid and isNetworkAvailable come from BaseActivity.
 */
package com.tallavia.sudlife.lite.branches.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.ContactMgr;
import com.tallavia.sudlife.lite.branches.adapter.ContactListAdapter;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.branches.models.ContactModel;
import com.tallavia.sudlife.lite.branches.services.ContactsIntentService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.List;

/**
 * A branch's details (the branch in the "customer" extra, as Gson JSON) and its contacts from the local store.
 * Contacts not fetched yet are fetched through ContactsIntentService; its "customer_broadcast" reloads them.
 */
public class ViewCustomerActivity extends BaseActivity {

    private BranchesModel customer;
    private ListView contactsView;
    private TextView noContacts;

    private final BroadcastReceiver contactsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showContacts();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_customer);
        // Gson returns null for a missing extra. In that case only the "customerid" extra is used,
        // so the details stay empty but contacts can still be looked up.
        customer = new Gson().fromJson(getIntent().getStringExtra("customer"), BranchesModel.class);
        if (customer == null) {
            customer = new BranchesModel();
            customer.setCustomerid(getIntent().getStringExtra("customerid"));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.ftoolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Branch");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }

        ((TextView) findViewById(R.id.vc_name)).setText(customer.getCustomername());
        // Each line() call appends "Label: value\n" only for a non-empty value. For example, code
        // "B12" with no phone gives "Code: B12\n", and trim() then drops the final newline.
        StringBuilder details = new StringBuilder();
        line(details, "Code", customer.getBranchcode());
        line(details, "Type", customer.getCustomertype());
        line(details, "Phone", customer.getPhoneno());
        line(details, "Email", customer.getEmail());
        line(details, "Address", customer.getAddressline1());
        line(details, "Locality", customer.getLocality());
        line(details, "Region", customer.getRegion());
        line(details, "Zone", customer.getZone());
        line(details, "Sales officer", customer.getSoname());
        ((TextView) findViewById(R.id.vc_details)).setText(details.toString().trim());

        contactsView = (ListView) findViewById(R.id.vc_contacts);
        noContacts = (TextView) findViewById(R.id.vc_no_contacts);
        // Showing the stored contacts first fills the list even when offline or before the service
        // has run.
        showContacts();
        // While started, a "customer_broadcast" reloads the list through the receiver registered
        // in onStart.
        if (!"loaded".equals(SharedPreferenceManager.getInstance().getString("contacts_loaded", "")) && isNetworkAvailable()) {
            ContactsIntentService.insertContactsinDB(this);
        }
    }

    private static void line(StringBuilder out, String label, String value) {
        if (Utils.isNotNullAndNotEmpty(value)) {
            out.append(label).append(": ").append(value).append('\n');
        }
    }

    private void showContacts() {
        // A null customer id is queried as an empty string. A new adapter is set on each call, so
        // a reload replaces the whole list.
        List<ContactModel> contacts = ContactMgr.getInstance(this).getContactByCustomerID(groupId, userid,
                customer.getCustomerid() == null ? "" : customer.getCustomerid());
        contactsView.setAdapter(new ContactListAdapter(this, contacts, groupId, userid));
        // The empty-state text shows only when the query returns no rows.
        noContacts.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop. Keep the two calls paired so reloads happen
        // only while the screen is visible and the receiver is never left registered.
        LocalBroadcastManager.getInstance(this).registerReceiver(contactsReceiver, new IntentFilter("customer_broadcast"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactsReceiver);
        super.onStop();
    }
}
