/*
 * Builds a filter screen whose expandable list has four groups headed Name, Branch Name, Bank Name
 * and Date, and hands the user's choice to the host activity through
 * OnFragmentInteractionListener.onClickItem before closing itself with onBackPressed. onCreateView
 * loads the child lists for the user_id stored in shared preferences, then calls setdataToList,
 * which attaches the adapter and every click handler. Tapping a child row sends that row's text.
 * Expanding the Date group instead shows two date fields whose pickers store Unix-time strings in
 * sdate and edate, and submit sends the two joined by a space. mListener is assigned only in
 * onAttach, so the host must implement the interface.
 */
package com.tallavia.sudlife.lite.lead.activities.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.BranchesMgr;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.adapters.ExpandableListAdapter;
import com.tallavia.sudlife.lite.listener.ItemClickListener;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FilterFragment extends Fragment implements ItemClickListener {

    /**
     * Set in onAttach only when the host implements OnFragmentInteractionListener, and cleared in
     * onDetach; the submit and child-click handlers call it directly, so a host must implement the
     * interface before those handlers run.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Stays empty and backs the Date group, so that group has no child rows and expanding it only
     * reveals the date fields.
     */
    private List<String> datesList = new ArrayList<>();
    /**
     * Last value passed to onClickItem: either a child row's text or the start and end Unix
     * strings joined by a space.
     */
    private String result = "";
    private EditText startdate, enddate;
    /**
     * sdate and edate hold Unix-time strings from TimeUtils.convertDatetoUnix, written by the
     * picker listener.
     */
    private String sdate, edate, status;
    private Button submit;
    private RelativeLayout datesview;
    private ImageView close;
    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    private List<String> listDataHeader;
    /**
     * Keyed by the header strings themselves, and onChildClick looks rows up through
     * listDataHeader, so group positions follow the header order.
     */
    private HashMap<String, List<String>> listDataChild;

    public FilterFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        View v = inflater.inflate(R.layout.layout_exp_filter, container, false);

        expListView = (ExpandableListView) v.findViewById(R.id.lvExp);
        startdate = (EditText) v.findViewById(R.id.strtdate);
        enddate = (EditText) v.findViewById(R.id.enddate);
        submit = (Button) v.findViewById(R.id.submit);
        datesview = (RelativeLayout) v.findViewById(R.id.datesview);
        close = (ImageView) v.findViewById(R.id.close);

        // Header order fixes the group positions; index 3 is Date, which the expand and collapse
        // listeners test by number.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding group headers
        listDataHeader.add("Name");
        listDataHeader.add("Branch Name");
        listDataHeader.add("Bank Name");
        listDataHeader.add("Date");

       // Each manager result is copied element by element into a new ArrayList; all three queries
       // use the stored user_id, or an empty string when none is stored.
       List<String> namesList =  LeadMgr.getInstance(getActivity()).getLeadsNamesList(SharedPreferenceManager.getInstance().getString("user_id",""));
        List<String> nameList = new ArrayList<>();
       for (String s : namesList)
           nameList.add(s);

        List<String> branchList =  BranchesMgr.getInstance(getActivity()).getCustomerNamesList(SharedPreferenceManager.getInstance().getString("user_id",""));
        List<String> branchesList = new ArrayList<>();
        for (String s : branchList)
            branchesList.add(s);


        List<String> customerTypes =  BranchesMgr.getInstance(getActivity()).getCustomerTypesList(SharedPreferenceManager.getInstance().getString("user_id",""));
        List<String> types = new ArrayList<>();
        for (String s : customerTypes)
            types.add(s);

        listDataChild.put(listDataHeader.get(0), nameList);
        listDataChild.put(listDataHeader.get(1), branchesList);
        listDataChild.put(listDataHeader.get(2), types);
        listDataChild.put(listDataHeader.get(3), datesList); // Header, Child data
        // Must run after the views are found and the map is filled, because it builds the adapter
        // from the map and attaches listeners to those views.
        setdataToList();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close pops the screen without calling the listener, so the host receives no
                // selection.
                getActivity().onBackPressed();
            }
        });

        Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, ((TextView) v.findViewById(R.id.toolbar_title)));
        return v;
    }

    /**
     * Attaches the adapter, registers this fragment as the adapter's click listener, and wires the
     * two date pickers, the submit button and the group and child listeners of the list.
     */
    private void setdataToList() {
        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
        // setting list adapter
        expListView.setAdapter(listAdapter);
        listAdapter.setClickListener(FilterFragment.this);
        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field stays disabled until the picker reports either a date or a cancel.
                startdate.setEnabled(false);
                // The allowed range runs from 60 days ago up to now; for example, opened on day
                // 100 of the year, the earliest date that can be picked is day 40.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -60);
                Date d = cal.getTime();
                // Selector 0 tags this picker as the start date, so onDateTimeSet writes into
                // startdate and sdate.
                new SlideDateTimePicker.Builder(getChildFragmentManager())
                        .setListener(listener)
                        .setInitialDate(new Date())
                        .setMinDate(d)
                        .setMaxDate(new Date())
                        .setCustomSelector(0)
                        .build()
                        .show();
            }
        });

        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enddate.setEnabled(false);
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -60);
                Date d = cal.getTime();
                // Same range as the start picker, but selector 1 routes the result to enddate and
                // edate.
                new SlideDateTimePicker.Builder(getChildFragmentManager())
                        .setListener(listener)
                        .setInitialDate(new Date())
                        .setMinDate(d)
                        .setMaxDate(new Date())
                        .setCustomSelector(1)
                        .build()
                        .show();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty start or end field stops submit with an inline error and moves focus to
                // that field.
                if (!Utils.isNotNullAndNotEmpty(startdate.getText().toString())) {
                    startdate.setError("Date required");
                    startdate.requestFocus();
                    return;
                }

                if (!Utils.isNotNullAndNotEmpty(enddate.getText().toString())) {
                    enddate.setError("Date required");
                    enddate.requestFocus();
                    return;
                }

                // Compares the two Unix strings as ints, and equal values pass, so a single-day
                // range is allowed; for example, sdate 1700000000 with edate 1699900000 shows the
                // toast and keeps the screen open.
                if (Integer.parseInt(sdate) > Integer.parseInt(edate)) {
                    ((BaseActivity) getActivity()).showToast("Startdate should not be greater than Endnddate");
                    return;
                } else {
                    // Start and end go out as one string separated by a single space, such as
                    // "1699900000 1700000000", and the host has to split it.
                    result = sdate + " " + edate;
                    mListener.onClickItem(result);
                    getActivity().onBackPressed();
                }

            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Group 3 is Date: expanding it shows the date fields, and expanding any other
                // group hides them.
                if (groupPosition == 3) {
                    datesview.setVisibility(View.VISIBLE);
                } else {
                    datesview.setVisibility(View.GONE);
                }
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Only collapsing Date hides the fields; collapsing another group leaves them as
                // they were.
                if (groupPosition == 3) {
                    datesview.setVisibility(View.GONE);
                }
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Finds the tapped row's text through the header at groupPosition; for example,
                // group 1, row 0 gives the first entry of branchesList.
                result = listDataChild.get(
                        listDataHeader.get(groupPosition)).get(
                        childPosition);
                mListener.onClickItem(result);
                getActivity().onBackPressed();
                // Returning false reports the click as not handled, after the fragment has already
                // been popped.
                return false;
            }
        });
    }


    /**
     * Shared by both date pickers; customSelector tells it which field the date belongs to.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date, int customSelector) {
            if (customSelector == 0) {
                // The Unix value is derived from the formatted text rather than from date itself,
                // so it keeps only what getFormattedDate keeps.
                startdate.setText(TimeUtils.getFormattedDate(date));
                String sdate1 = TimeUtils.getFormattedDate(date);
                sdate = TimeUtils.convertDatetoUnix(sdate1);
                startdate.setText(sdate1);
                startdate.setEnabled(true);
                // Clears any "Date required" error left by an earlier submit.
                startdate.setError(null);
            }
            if (customSelector == 1) {
                enddate.setText(TimeUtils.getFormattedDate(date));
                String sdate1 = TimeUtils.getFormattedDate(date);
                edate = TimeUtils.convertDatetoUnix(sdate1);
                enddate.setText(sdate1);
                enddate.setEnabled(true);
                enddate.setError(null);
            }
        }

        // Left empty; only the variant that takes a selector updates the fields.
        @Override
        public void onDateTimeSet(Date date) {

        }

        @Override
        public void onDateTimeCancel() {
            // A cancel does not say which picker closed, so both fields are re-enabled.
            startdate.setEnabled(true);
            enddate.setEnabled(true);
        }

    };

    /**
     * Empty; this class never calls onFragmentInteraction.
     */
    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Adapter click callback from ItemClickListener, left empty; selections go through the list's
     * child-click listener instead.
     */
    @Override
    public void onClick(View view, int position) {

    }

    /**
     * Callback the host implements; onClickItem receives either a row's text or the space-joined
     * start and end pair.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onClickItem(String result);
    }

}
