/*
 * Base for the home screens: setContentView is overridden so each subclass layout is inflated into
 * core_content_frame inside activity_core_base, and then the drawer is built. setUpDrawer fills in
 * the user's name and starts background loads of the profile and, for supervisors, their teams
 * when these are missing. It then lists only the drawer entries that suit the user's level.
 * Tapping a row opens that entry's intent. onPostCreate adds the drawer toggle when an action bar
 * exists, and Back closes an open drawer before leaving the screen. Only setContentView(int)
 * builds the drawer, so subclasses must use that overload.
 */
package com.tallavia.sudlife.lite.ui.base;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.lead.activities.RenewalLeadsListActivity;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.activities.TeamMembersListActivity;
import com.tallavia.sudlife.lite.planner.activities.TeamPlansActivity;
import com.tallavia.sudlife.lite.targets.ui.ListOfTargetsWithCardsActivity;
import com.tallavia.sudlife.lite.targets.ui.MyPerformanceViewActivity;
import com.tallavia.sudlife.lite.ui.activities.HierarchySelectionActivity;
import com.tallavia.sudlife.lite.ui.activities.NewPerformanceActivity;
import com.tallavia.sudlife.lite.ui.activities.PerformanceChartActivity;
import com.tallavia.sudlife.lite.ui.activities.service.ProfileIntentService;
import com.tallavia.sudlife.lite.ui.activities.service.UserTeamsLoader;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.List;

/** Base of the home screens: wraps the content in a navigation drawer that opens the app's screens. */
public class CoreBaseActivity extends AppBaseActivity {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Holds the entries in the same order as the ListView rows, so a row position indexes straight
     * into it.
     */
    private final List<DrawerEntry> shownEntries = new ArrayList<>();

    /** Every screen a user opens by itself: one line per screen (levels: 1-5 supervisors, 6 field sales). */
    public static List<DrawerEntry> drawerEntries() {
        List<DrawerEntry> entries = new ArrayList<>();
        entries.add(new DrawerEntry(R.string.planner_team_plans, TeamPlansActivity.class, 1, 5));
        entries.add(new DrawerEntry(R.string.planner_team_members, TeamMembersListActivity.class, 1, 5));
        entries.add(new DrawerEntry(R.string.targets_performance, HierarchySelectionActivity.class, 1, 5)
                .extra("forLeads", false));
        entries.add(new DrawerEntry(R.string.targets_performance, NewPerformanceActivity.class, 6, 6));
        entries.add(new DrawerEntry(R.string.targets_team_performance_chart, PerformanceChartActivity.class));
        entries.add(new DrawerEntry(R.string.targets_my_performance, MyPerformanceViewActivity.class));
        entries.add(new DrawerEntry(R.string.targets_branch_targets, ListOfTargetsWithCardsActivity.class));
        entries.add(new DrawerEntry(R.string.lead_leads, LeadsListActivity.class, 6, 6));
        entries.add(new DrawerEntry(R.string.lead_team_leads, HierarchySelectionActivity.class, 1, 5).extra("forLeads", true));
        entries.add(new DrawerEntry(R.string.lead_renewal_leads, RenewalLeadsListActivity.class));
        entries.add(new DrawerEntry(R.string.branches_drawer_branches,
                com.tallavia.sudlife.lite.branches.activities.ListCustomerActivity.class));
        entries.add(new DrawerEntry(R.string.branches_drawer_plan_branch,
                com.tallavia.sudlife.lite.branches.activities.ShowHierarchyActivity.class, 1, 4));
        entries.add(new DrawerEntry(R.string.branches_drawer_team_branches,
                com.tallavia.sudlife.lite.branches.activities.TeamHierarchyActivity.class, 1, 4));
        return entries;
    }

    protected boolean useToolbar() {
        return true;
    }

    /**
     * A subclass returns false here to skip the toggle in onPostCreate.
     */
    protected boolean useDrawerToggle() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout is set first, so the subclass layout becomes a child of
        // core_content_frame rather than the whole screen.
        super.setContentView(R.layout.activity_core_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.core_content_frame);
        getLayoutInflater().inflate(layoutResID, content, true);
        setUpDrawer();
    }

    private void setUpDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.core_drawer_layout);
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        ((TextView) findViewById(R.id.core_drawer_user)).setText(
                (preferences.getString("firstname", "") + " " + preferences.getString("lastname", "")).trim());

        // The profile is loaded only when it is not already marked "loaded".
        if (!"loaded".equals(preferences.getString("profile_loaded", ""))) {
            ProfileIntentService.insertProfiledata(this);
        }
        int level = preferences.getInt("userlevel", 0);
        // Only levels 1 to 5, and only when no teams are stored for this user. The load is
        // asynchronous, so the drawer does not wait for it.
        if (level >= 1 && level <= 5 && PlannerMgr.getInstance(this).getUserTeamList(preferences.getString("user_id", "")).isEmpty()) {
            UserTeamsLoader.load(this);
        }

        int userLevel = preferences.getInt("userlevel", 0);
        // Clearing prevents duplicate entries when setContentView runs again.
        shownEntries.clear();
        List<String> titles = new ArrayList<>();
        for (DrawerEntry entry : drawerEntries()) {
            if (entry.isFor(userLevel)) {
                shownEntries.add(entry);
                titles.add(getString(entry.getTitleRes()));
            }
        }
        ListView list = (ListView) findViewById(R.id.core_drawer_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Titles and entries were added in the same loop, so the position picks the
                // matching entry.
                openEntry(shownEntries.get(position));
            }
        });
    }

    /** The entries this user sees, in drawer order. */
    public List<DrawerEntry> getShownEntries() {
        return shownEntries;
    }

    /**
     * The drawer is closed before the screen starts; subclasses may override how an entry opens.
     */
    protected void openEntry(DrawerEntry entry) {
        closeDrawer();
        startActivity(entry.intent(this));
    }

    public void openDrawer() {
        // drawerLayout is set only once setContentView has run, so calls made before that do
        // nothing.
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so the drawer layout already exists; syncState brings
        // the toggle icon in line with the drawer's current state.
        if (useDrawerToggle() && drawerLayout != null && getSupportActionBar() != null) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                    R.string.start_drawer_open, R.string.start_drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.syncState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button; other items go to the normal handling.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
