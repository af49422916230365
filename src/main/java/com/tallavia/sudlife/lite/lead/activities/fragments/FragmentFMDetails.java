/*
 * Lists a lead's family members fetched from the server, with a floating button that opens
 * CreateFamilyMemberActivity in create mode. onCreateView inflates the layout and calls
 * getFamilyMembers for the lead held in GlobalData. The Retrofit callback parses the response's
 * data string as a JSON array of LeadModel and then either fills the RecyclerView or shows the
 * no-data text. A non-200 code or a network error shows a "Failed" alert, but only while the
 * fragment is still attached to an activity. The date-picker listener, the bottom-sheet chooser
 * and the network check work on the other fields and on the host activity.
 */
package com.tallavia.sudlife.lite.lead.activities.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.CreateFamilyMemberActivity;
import com.tallavia.sudlife.lite.lead.adapters.FamilyMemberAdapter;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.notifications.GlobalData;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFMDetails extends Fragment {

    FloatingActionButton fab;
    RecyclerView rcvFamilyMembers;
    TextView tvNoData;
    /**
     * Set from the activity in onAttach; the cast requires the host to be a FragmentActivity.
     */
    private FragmentActivity myContext;
    EditText etLeadType, etTentativeAmount, etTentativeInvestmentYear,
            etOccupation,etWorking,etAge,etRelation,etFinancialPlanninginFutureFor,etFinancialPlanningDoneFor,etName;
    TextInputLayout tilOccupation;
    LeadModel leadModel;
    Button bntFMCreate;
    BottomSheetDialog bottomSheetDialog;
    ListView lvBottom;
    ArrayList<String> stringArrayList;

    public FragmentFMDetails() {

    }


    /**
     * Unix-time string of the chosen appointment date, written by the picker listener.
     */
    String pvisitdate;


    /**
     * The picker listener writes into this field, so it must point to a view before that listener
     * fires.
     */
    EditText etAppointmentDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.family_member_creation, null);
        tvNoData = (TextView) rootView.findViewById(R.id.tv_nodata);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fb_lead_add);

        rcvFamilyMembers=(RecyclerView)rootView.findViewById(R.id.rcv_family_members);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the creation screen with type "create"; the list here reloads only when
                // onCreateView runs again.
                Intent in=new Intent(getActivity(),CreateFamilyMemberActivity.class);
                in.putExtra("type","create");
                startActivity(in);
            }
        });
        // Loads members for the lead held in GlobalData, not for a fragment argument.
        getFamilyMembers(GlobalData.getInstance().getLeadModel());
        return rootView;
    }


    /**
     * Sends the stored user_token and the lead's server id, then handles the reply asynchronously
     * in the callback below.
     */
    public void getFamilyMembers(LeadModel leadModel) {
        FormsService svc = RestService.createServicev1(FormsService.class);
        // The token defaults to an empty string when none is stored.
        Call<RestResponse> call = svc.getFamilyMembers(SharedPreferenceManager.getInstance().getString("user_token", ""),
                leadModel.getLeadid());
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // Only status 200 is parsed; any other code leads to the alert.
                if (response.code() == 200) {
                    // A null or empty data string counts as having no members.
                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        // TypeToken keeps the ArrayList<LeadModel> element type, so Gson builds
                        // LeadModel objects rather than generic maps.
                        Type type = new TypeToken<ArrayList<LeadModel>>() {
                        }.getType();
                        if (response.body() != null) {
                            ArrayList<LeadModel> leadModels = new Gson().fromJson(response.body().getData(), type);
                            // An empty JSON array, such as data "[]", gives size 0 and shows the
                            // no-data text.
                            if(leadModels.size()!=0){
                                rcvFamilyMembers.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                FamilyMemberAdapter familyMemberAdapter=new FamilyMemberAdapter(leadModels,getActivity());
                                rcvFamilyMembers.setAdapter(familyMemberAdapter);
                                rcvFamilyMembers.setLayoutManager(new LinearLayoutManager(getActivity()));
                            }else{
                                tvNoData.setVisibility(View.VISIBLE);
                                rcvFamilyMembers.setVisibility(View.GONE);
                            }

                        }else{
                            tvNoData.setVisibility(View.VISIBLE);
                            rcvFamilyMembers.setVisibility(View.GONE);
                        }

                    }else{
                        tvNoData.setVisibility(View.VISIBLE);
                        rcvFamilyMembers.setVisibility(View.GONE);
                    }


                } else if (getActivity() != null) {
                    // getActivity() is null once the fragment has been detached; the dialog is
                    // built from the activity, so it is skipped in that case.
                    showAlertDialog("Failed");
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // Covers network and parsing failures, with the same attached check.
                if (getActivity() != null) {
                    showAlertDialog("Failed");
                }
            }
        });


    }


    /**
     * Selector 0 writes the formatted date into etAppointmentDate and its Unix string into
     * pvisitdate; other selectors change nothing.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date, int customSelector) {
            if (customSelector == 0) {
                etAppointmentDate.setText(TimeUtils.getFormattedDate(date));
                String sdate = TimeUtils.getFormattedDate(date);
                etAppointmentDate.setText(sdate);
                etAppointmentDate.setEnabled(true);
                // Derived from the formatted text, so it keeps only what getFormattedDate keeps.
                pvisitdate = TimeUtils.convertDatetoUnix(sdate);
            }
        }


        @Override
        public void onDateTimeSet(Date date) {

        }

        @Override
        public void onDateTimeCancel() {
            // Re-enables the field after a cancel, leaving pvisitdate unchanged.
            etAppointmentDate.setEnabled(true);
        }

    };

    /**
     * Shows datalist under title in a bottom sheet; tapping a row copies its toString text into
     * etView and closes the sheet, while the close icon closes it without changing etView.
     */
    public void bottomSheetDialog(final EditText etView, ArrayList<String> datalist, String title) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.bottom_dialog_list_item, null);
        lvBottom = (ListView) view.findViewById(R.id.lv_bottom);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_for_bottom_view);
        ImageView imgViewClose = (ImageView) view.findViewById(R.id.img_close);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        tvTitle.setText(title);
        bottomSheetDialog.setContentView(view);
        // Outside touches and the back button are both blocked, so only a row tap or the close
        // icon dismisses the sheet.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, datalist);
        lvBottom.setAdapter(arrayAdapter);
        lvBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String datavalue = parent.getItemAtPosition(position).toString();
                etView.setText(datavalue);
                bottomSheetDialog.dismiss();
            }
        });

        imgViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Shows one OK button that only dismisses the dialog; it needs an attached activity because it
     * is built from getActivity().
     */
    public void showAlertDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; it needs an
     * attached activity to reach getSystemService.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        myContext = (FragmentActivity) activity;
        super.onAttach(activity);
    }
}
