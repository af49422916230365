/*
 * Loads the user's team from the v1 targets service and lists only the entries whose role is
 * "member". Both creation and pull-to-refresh call getTeamMembers, which shows a progress dialog,
 * enqueues the request and handles the reply in Retrofit's callbacks. A successful reply is parsed
 * with Gson into TeamMembers, filtered into teamMembersArrayList, and handed to a new adapter. If
 * the reply is empty, null or has no members, the list is hidden and the no-messages text is
 * shown. Every callback path closes the dialog.
 */
package com.tallavia.sudlife.lite.planner.activities;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.PlannerUtils;
import com.tallavia.sudlife.lite.planner.adapter.TeamMembersListAdapter;
import com.tallavia.sudlife.lite.planner.models.TeamMembers;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.targets.services.RestServicesForTragets;
import com.tallavia.sudlife.lite.ui.base.AppBaseActivity;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TeamMembersListActivity extends AppBaseActivity {

    private ListView tpRecyclerView;
    private SwipeRefreshLayout tpSwipeRefreshLayout;
    private TextView team_task_nomessages;
    private TextView toolbar_title;
    /**
     * Replaced by a new list on each non-empty reply, so earlier results are not carried into the
     * next adapter.
     */
    ArrayList<TeamMembers> teamMembersArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_members_list);

        initToolBar();
        team_task_nomessages = findViewById(R.id.team_members_list_nomessages);
        tpRecyclerView = findViewById(R.id.team_membersListrecyclerview);
        tpSwipeRefreshLayout = findViewById(R.id.team_membersrefresh_layout);
        tpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once; the progress dialog from getTeamMembers shows
                // the reload instead.
                tpSwipeRefreshLayout.setRefreshing(false);
                getTeamMembers();
            }
        });
        // First load; later loads come only from a swipe.
        getTeamMembers();
    }

    private void initToolBar() {
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Team MembersList");
        Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, toolbar_title);
    }

    public void getTeamMembers() {
        showProgressDialog("loading . . .");
        RestServicesForTragets restService = RestService.createServicev1(RestServicesForTragets.class);
        // userToken is not declared here; its value is whatever the inherited activity state holds
        // when the call is made.
        retrofit2.Call<RestResponse> call = restService.getTeamMembers(userToken);
        // Runs asynchronously; on Android, Retrofit delivers both callbacks on the main thread, so
        // they can change views directly.
        call.enqueue(new retrofit2.Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // The reply is parsed only when the HTTP status is successful and the body's
                // string form is not empty.
                if(response.isSuccessful() && Utils.isNotNullAndNotEmpty(response.body().toString())){
                    // TypeToken keeps the generic element type, so Gson builds TeamMembers objects
                    // rather than untyped maps.
                    Type listType = new TypeToken<ArrayList<TeamMembers>>(){}.getType();
                    ArrayList<TeamMembers> teamMemberList = new Gson().fromJson(response.body().getData(),listType);
                    if(teamMemberList!= null) {
                        if (teamMemberList.size() > 0) {
                            teamMembersArrayList = new ArrayList<>();
                            // Only entries with the "member" role are listed
                            for (int i = 0; i < teamMemberList.size(); i++) {
                                // Case-insensitive: "Member" and "MEMBER" both pass. For example,
                                // three entries with roles member, leader and Member keep two.
                                if (teamMemberList.get(i).getRole().equalsIgnoreCase("member")) {
                                    teamMembersArrayList.add(teamMemberList.get(i));
                                }
                            }
                            // A non-empty team may still have no members. For example, a reply
                            // with only leader roles leaves this list empty and takes the
                            // empty-state branch.
                            if(teamMembersArrayList.size() != 0){
                                tpRecyclerView.setVisibility(View.VISIBLE);
                                team_task_nomessages.setVisibility(View.GONE);
                                TeamMembersListAdapter listAdapter = new TeamMembersListAdapter(TeamMembersListActivity.this, teamMembersArrayList);
                                tpRecyclerView.setAdapter(listAdapter);
                                dismissProgressDialog();
                            } else {
                                tpRecyclerView.setVisibility(View.GONE);
                                team_task_nomessages.setVisibility(View.VISIBLE);
                                dismissProgressDialog();
                            }

                        } else {
                            // The reply parsed to an empty array.
                            tpRecyclerView.setVisibility(View.GONE);
                            team_task_nomessages.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                        }
                    }else {
                        // Gson returned no list, so the empty state is shown, as it is for an
                        // empty array.
                        tpRecyclerView.setVisibility(View.GONE);
                        team_task_nomessages.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                    }
                } else {
                    // An unsuccessful response closes the dialog and shows its message; the list and
                    // empty-state text keep their current visibility.
                    dismissProgressDialog();
                    // The message comes from PlannerUtils, built from the unsuccessful response.
                    showToast(PlannerUtils.errorMessage(response));
                }

            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // A network or conversion failure only closes the dialog; no message is shown and
                // the views stay as they were.
                dismissProgressDialog();
            }
        });
    }
}
