/*
 * Binds a list of PlannerModel rows into item_plan cards that show an initial-letter avatar, a
 * name line, a second line, a colored status badge and, for offline rows, a warning with a retry
 * button. Lead-linked rows read their lead through LeadMgr by server id or by local id, using the
 * user_id kept in shared preferences. Tapping retry opens the shared progress dialog and resends
 * the row's pending change through one of the Retrofit methods below. Every callback of those
 * methods ends in showMessage, which closes that dialog and shows an alert. Tapping the card opens
 * a detail screen chosen from the row's ids, its completestatus, the adapter type and the
 * scheduled day.
 */
package com.tallavia.sudlife.lite.planner.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.activities.ViewActivityLeadActivity;
import com.tallavia.sudlife.lite.lead.activities.ViewLeadActivity;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.activities.CalenderActivity;
import com.tallavia.sudlife.lite.planner.activities.OpportunityViewActivity;
import com.tallavia.sudlife.lite.planner.activities.ViewActivity;
import com.tallavia.sudlife.lite.planner.activities.ViewplannedActivity;
import com.tallavia.sudlife.lite.planner.models.Customerobject;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.planner.service.PlannerService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.Constants;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The recycler view adapter to load the custom cards into the view **/
public class PlannerAdapter extends RecyclerView.Adapter<PlannerAdapter.TaskViewHolder>
{
    private final LayoutInflater mInflater;
    /**
     * The constructor stores the caller's list reference in place of this initial empty list. Rows
     * therefore follow that same list object, and getItemCount reads its current size.
     */
    private List<PlannerModel> plannerModelList = new ArrayList<>();
    /**
     * type is only compared with "plan", in the card click handler. There it decides whether lead
     * rows open anything: under any other value, or null, a lead row without an opportunity link
     * opens no screen.
     */
    private Context context; private String type;
    /**
     * Null until the first retry tap creates a dialog, and afterwards it points at the most recent
     * one. showMessage dismisses whatever it points at, so showMessage may only run after a retry
     * tap has set it.
     */
    private ProgressDialog progressdialog = null;

    /** Constructor to set the values for the parameters **/
    public PlannerAdapter(Context context, List<PlannerModel> plannerModelList, String type)
    {
        this.context = context;
        this.plannerModelList = plannerModelList;
        this.type = type;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PlannerAdapter.TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout's own width and height parameters are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        return new PlannerAdapter.TaskViewHolder(v);
    }

    /** The position at which the row to be loaded is selected and the data is populated into the widgets **/
    @Override
    public void onBindViewHolder(PlannerAdapter.TaskViewHolder holder, final int position)
    {
        // Captured as final so the two click listeners below act on the row they were bound with.
        final PlannerModel plannerModel = plannerModelList.get(position);

        // A row whose network_status is "offline" gets the Offline badge. It also shows the
        // warning text and the retry button only when a warning message is present, such as the
        // one the sync callbacks below store through updateWarningMessage. Any other status, or
        // none, hides all three views.
        if(Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status()))
        {
            if(plannerModel.getNetwork_status().equalsIgnoreCase("offline"))
            {
                holder.offline.setText("Offline");
                holder.offline.setVisibility(View.VISIBLE);

                if(Utils.isNotNullAndNotEmpty(plannerModel.getWarning_message()))
                {
                    holder.errortext.setVisibility(View.VISIBLE);
                    holder.errortext.setText(plannerModel.getWarning_message());
                    holder.retry.setVisibility(View.VISIBLE);
                } }
            else
            {
                holder.offline.setVisibility(View.GONE);
                holder.errortext.setVisibility(View.GONE);
                holder.retry.setVisibility(View.GONE); } }
        else
        {
            holder.offline.setVisibility(View.GONE);
            holder.errortext.setVisibility(View.GONE);
            holder.retry.setVisibility(View.GONE); }

        // Avatar choice: any lead link, either a server leadid or a nonzero local id, gives a
        // round "L" badge. Otherwise the first character of activitytype is used, so "visit" gives
        // "v". A row with only a subtype gives "A", and a row with neither clears the image.
        // ColorGenerator.MATERIAL derives the palette color from the key's hash, so the same
        // letter always gets the same color.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()) || (plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0))
        {
            int color = ColorGenerator.MATERIAL.getColor("L");
            TextDrawable drawable = TextDrawable.builder().buildRound("L", color);
            if (drawable != null)  {
                holder.picture.setImageDrawable(drawable); } }
        else
        {
            if (Utils.isNotNullAndNotEmpty(plannerModel.getActivitytype()))
            {
                if(Utils.isNotNullAndNotEmpty(plannerModel.getActivitytype()))
                {
                    // substring(0,1) cannot throw here because the enclosing check rejects a null
                    // or empty activitytype. The letter keeps the case it has in the data.
                    int color = ColorGenerator.MATERIAL.getColor(String.valueOf(plannerModel.getActivitytype().substring(0,1)));
                    TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(plannerModel.getActivitytype().substring(0,1)), color);
                    if (drawable != null)  {
                        holder.picture.setImageDrawable(drawable); } } }
            else if (Utils.isNotNullAndNotEmpty(plannerModel.getSubtype()))
            {
                int color = ColorGenerator.MATERIAL.getColor("A");
                TextDrawable drawable = TextDrawable.builder().buildRound("A", color);
                if (drawable != null) {
                    holder.picture.setImageDrawable(drawable); } }
            else
            {
                holder.picture.setImageDrawable(null); } }

        // Name line for a lead: first and last name joined by one space, then "/" and the age when
        // present. A first name with age 34 gives "Firstname/34", and a last name alone gives just
        // the last name. The server leadid is checked before the local id, so it wins when both
        // are set.
        if(Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()))
        {
            StringBuilder sb = new StringBuilder();
            // The returned LeadModel is used directly. A lead-linked row therefore expects LeadMgr
            // to find its lead under the current user_id.
            LeadModel leadModel = LeadMgr.getInstance(context).getLeadbyId(plannerModel.getLeadid(), SharedPreferenceManager.getInstance().getString("user_id",""));

            if(Utils.isNotNullAndNotEmpty(leadModel.getFirstname())) {
                sb.append(leadModel.getFirstname()); }

            if(Utils.isNotNullAndNotEmpty(leadModel.getLastname()))
            {
                if(Utils.isNotNullAndNotEmpty(sb.toString())) {
                    sb.append(" "+leadModel.getLastname()); }
                else {
                    sb.append(leadModel.getLastname()); } }

            if(leadModel.getAge() != null) {
                sb.append("/"+leadModel.getAge()); }
            holder.name.setText(sb.toString()); }
        else if(plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0)
        {
            StringBuilder sb = new StringBuilder();
            LeadModel leadModel = LeadMgr.getInstance(context).getLeadbylocalId(plannerModel.getLocalleadid(), SharedPreferenceManager.getInstance().getString("user_id",""));

            if(Utils.isNotNullAndNotEmpty(leadModel.getFirstname())) {
                sb.append(leadModel.getFirstname()); }

            if(Utils.isNotNullAndNotEmpty(leadModel.getLastname()))
            {
                if(Utils.isNotNullAndNotEmpty(sb.toString())) {
                    sb.append(" "+leadModel.getLastname()); }
                else {
                    sb.append(leadModel.getLastname()); } }

            if(leadModel.getAge() != null) {
                sb.append("/"+leadModel.getAge()); }
            holder.name.setText(sb.toString()); }
        else
        {
            // Rows without a lead show a label instead. An "activity" row shows its subtype when
            // it has one and otherwise its activitytype as stored. Any other activitytype,
            // including "visit", is shown as it is. A row with only a subtype shows that subtype,
            // and a row with neither leaves the text untouched.
            if(Utils.isNotNullAndNotEmpty(plannerModel.getActivitytype())) {
                if(plannerModel.getActivitytype().equalsIgnoreCase("visit")) {
                    holder.name.setText(plannerModel.getActivitytype()); }
                else if(plannerModel.getActivitytype().equalsIgnoreCase("activity")) {
                    if(Utils.isNotNullAndNotEmpty(plannerModel.getSubtype())) {
                        holder.name.setText(plannerModel.getSubtype()); }
                    else {
                        holder.name.setText(plannerModel.getActivitytype()); } }
                else {
                    holder.name.setText(plannerModel.getActivitytype()); } }
            else if(Utils.isNotNullAndNotEmpty(plannerModel.getSubtype())) {
                holder.name.setText(plannerModel.getSubtype()); } }

        // sb is used only by the customerobject branch; the two lead branches build their own sb1.
        StringBuilder sb = new StringBuilder();
        // Second line: a lead shows "Branch (Bank)", a customer row shows "Name (Type)", and other
        // rows show the plain customername. A missing first part leaves a leading space, so a lead
        // with only bank "B1" shows " (B1)". With nothing to show, the line is hidden.
        if(Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()))
        {
            StringBuilder sb1 = new StringBuilder();
            LeadModel leadModel = LeadMgr.getInstance(context).getLeadbyId(plannerModel.getLeadid(), SharedPreferenceManager.getInstance().getString("user_id",""));

            if(Utils.isNotNullAndNotEmpty(leadModel.getBankbranchname())) {
                sb1.append(leadModel.getBankbranchname());}

            if(Utils.isNotNullAndNotEmpty(leadModel.getBank())) {
                sb1.append(" ("+leadModel.getBank()+")");}
            holder.line2.setText(sb1.toString()); }
        else if(plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0)
        {
            StringBuilder sb1 = new StringBuilder();
            LeadModel leadModel = LeadMgr.getInstance(context).getLeadbylocalId(plannerModel.getLocalleadid(), SharedPreferenceManager.getInstance().getString("user_id",""));

            if(Utils.isNotNullAndNotEmpty(leadModel.getBankbranchname())) {
                sb1.append(leadModel.getBankbranchname());}

            if(Utils.isNotNullAndNotEmpty(leadModel.getBank())) {
                sb1.append(" ("+leadModel.getBank()+")");}
            holder.line2.setText(sb1.toString()); }
        else if(plannerModel.getCustomerobject() != null)
        {
            Customerobject customerobject = plannerModel.getCustomerobject();
            if(Utils.isNotNullAndNotEmpty(customerobject.getCustomername())) {
                sb.append(customerobject.getCustomername());}

            if(Utils.isNotNullAndNotEmpty(customerobject.getCustomertype())) {
                sb.append(" ("+customerobject.getCustomertype()+")");}
            holder.line2.setText(sb.toString()); }
        else if(Utils.isNotNullAndNotEmpty(plannerModel.getCustomername())) {
            holder.line2.setText((plannerModel.getCustomername())); }
        else {
            holder.line2.setVisibility(View.GONE); }

        // Status badge from completestatus, with labels 0 planned, 1 checked in, 2 checked out and
        // 3 rescheduled. Lead rows and plain rows are treated differently for 0 and 2, and the
        // scheduled day matters for lead rows and for status 1. A null status hides the badge, and
        // a value outside 0 to 3 leaves the badge as it was.
        if(plannerModel.getCompletestatus() != null)
        {
            if(plannerModel.getCompletestatus() == 0)
            {
                if(Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()) || (plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0))
                {
                    // A planned lead row hides the badge when it is scheduled today or on a later
                    // day, and shows an orange "Missed" for an earlier day. Both dates are
                    // formatted as dd/MM/yyyy strings, so any time on the current day counts as
                    // today. The timestamp comparison only separates earlier days from later ones:
                    // a plan scheduled for yesterday evening shows "Missed".
                    if(plannerModel.getScheduletime() != null && plannerModel.getScheduletime() != 0)
                    {
                        String datefromUnix = TimeUtils.getFormattedDatefromUnix(String.valueOf(plannerModel.getScheduletime()), "dd/MM/yyyy");
                        String currentDate = TimeUtils.getCurrentDate("dd/MM/yyyy");

                        if(!datefromUnix.equalsIgnoreCase(currentDate))
                        {
                            // The current timestamp string must fit an int for parseInt. The
                            // scheduled time is compared with it directly, so both must be in the
                            // same unit.
                            if(plannerModel.getScheduletime() > Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp())) {
                                holder.status.setVisibility(View.GONE); }
                            else {
                                holder.status.setVisibility(View.VISIBLE);
                                holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_orange_400));
                                holder.status.setText("Missed"); } }
                        else {
                            holder.status.setVisibility(View.GONE); } } } }

            if(plannerModel.getCompletestatus() == 0)
            {
                // A planned row with no lead link, meaning no server leadid and no nonzero local
                // id, shows a green "Not Started" whatever its date.
                if(!Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()) && (plannerModel.getLocalleadid() == null || plannerModel.getLocalleadid() == 0))
                {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_light_green_700));
                    holder.status.setText("Not Started"); } }

            // Checked-in rows, with or without a lead, show an indigo "Checked-In" when scheduled
            // today, on a later day, or with no schedule time. They show a deep orange "Not
            // Checked-Out" only when the scheduled day has already passed, for example a visit
            // scheduled yesterday that was checked in and never closed.
            if(plannerModel.getCompletestatus() == 1)
            {
                if(plannerModel.getScheduletime() != null && plannerModel.getScheduletime() != 0)
                {
                    String datefromUnix = TimeUtils.getFormattedDatefromUnix(String.valueOf(plannerModel.getScheduletime()), "dd/MM/yyyy");
                    String currentDate = TimeUtils.getCurrentDate("dd/MM/yyyy");

                    if(!datefromUnix.equalsIgnoreCase(currentDate))
                    {
                        if(plannerModel.getScheduletime() > Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp()))
                        {
                            holder.status.setVisibility(View.VISIBLE);
                            holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_indigo_800));
                            holder.status.setText("Checked-In"); }
                        else
                        {
                            holder.status.setVisibility(View.VISIBLE);
                            holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_deep_orange_700));
                            holder.status.setText("Not Checked-Out"); } }
                    else
                    {
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_indigo_800));
                        holder.status.setText("Checked-In"); } }
                else
                {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_indigo_800));
                    holder.status.setText("Checked-In"); } }

            if(plannerModel.getCompletestatus() == 2)
            {
                // Checked-out rows split like status 0. Without a lead link the row always shows a
                // teal "Checked-Out"; lead rows are handled by the next block.
                if(!Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()) && (plannerModel.getLocalleadid() == null || plannerModel.getLocalleadid() == 0))
                {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_teal_800));
                    holder.status.setText("Checked-Out"); } }

            if(plannerModel.getCompletestatus() == 2)
            {
                // A checked-out lead row shows a brown "Attended" when scheduled today or on a
                // past day, and hides the badge for a later day. With no schedule time the badge
                // is left as it was.
                if((Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()) || (plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0)))
                {
                    if(plannerModel.getScheduletime() != null && plannerModel.getScheduletime() != 0)
                    {
                        String datefromUnix = TimeUtils.getFormattedDatefromUnix(String.valueOf(plannerModel.getScheduletime()), "dd/MM/yyyy");
                        String currentDate = TimeUtils.getCurrentDate("dd/MM/yyyy");

                        if(!datefromUnix.equalsIgnoreCase(currentDate))
                        {
                            if(plannerModel.getScheduletime() > Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp())) {
                                holder.status.setVisibility(View.GONE); }
                            else {
                                holder.status.setVisibility(View.VISIBLE);
                                holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_brown_400));
                                holder.status.setText("Attended"); } }
                        else
                        {
                            holder.status.setVisibility(View.VISIBLE);
                            holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_brown_400));
                            holder.status.setText("Attended"); } } } }

            if(plannerModel.getCompletestatus() == 3)
            {
                // A rescheduled row shows a yellow "Rescheduled" regardless of its lead link or
                // date.
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setTextColor(ContextCompat.getColor(context,R.color.material_light_yellow_800));
                holder.status.setText("Rescheduled"); } }
        else
        {
            holder.status.setVisibility(View.GONE); }

        // The progress dialog is not cancelable. It goes away through showMessage, the no-network
        // branch, or at once when no call matches the status, so every path that sends a request
        // has to end in showMessage.
        holder.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap creates a new dialog and stores it in the field, so the callback that
                // finishes dismisses the latest one.
                progressdialog = new ProgressDialog(context);
                progressdialog.setMessage("Retrying . . .");
                progressdialog.setCancelable(false);
                progressdialog.show();

                if(isNetworkAvailable())
                {
                    // Dispatch order: a row tied to a local lead resends that lead, and this takes
                    // priority over any plan sync. The lead is posted when it still lacks a server
                    // leadid and updated otherwise. A plain row without an activityid is posted as
                    // a new plan. A row with an activityid goes to the call matching its
                    // completestatus, so status 2 goes to updateCheckout.
                    if(plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0)
                    {
                        // The lead is reloaded from LeadMgr instead of being built from the row,
                        // so the request carries the stored lead fields.
                        LeadModel leadModel = LeadMgr.getInstance(context).getLeadbylocalId(plannerModel.getLocalleadid(), SharedPreferenceManager.getInstance().getString("user_id",""));

                        if(TextUtils.isEmpty(leadModel.getLeadid())) {
                            postLead(leadModel); }
                        else {
                            updateLead(leadModel); } }
                    else
                    {
                        if(!Utils.isNotNullAndNotEmpty(plannerModel.getActivityid())) {
                            postPlan(plannerModel); }
                        else {

                            // Each comparison unboxes getCompletestatus, so this branch expects a
                            // non-null status on any row that already has an activityid.
                            if(plannerModel.getCompletestatus() == 0) {
                                updatePlannedPlan(plannerModel); }

                            else if(plannerModel.getCompletestatus() == 1) {
                                updateCheckin(plannerModel); }

                            else if(plannerModel.getCompletestatus() == 2) {
                                updateCheckout(plannerModel); }

                            else if(plannerModel.getCompletestatus() == 3) {
                                updateReschedule(plannerModel); }

                            else {
                                progressdialog.dismiss(); } } } }
                else
                {
                    // Without a network no request is made and nothing is written, so the row
                    // keeps its offline state; only a short toast is shown.
                    if(progressdialog.isShowing()) {
                        progressdialog.dismiss(); }
                    Toast.makeText(context, "No Internet!", Toast.LENGTH_SHORT).show(); }
            }
        });

        /** On clicking the card, the matching detail screen for the plan, lead or opportunity is opened **/
        holder.click_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Routing order: any opportunity link, either a server id or a positive local id,
                // wins. It opens OpportunityViewActivity with the whole row as Gson JSON under
                // "plannerModel". Lead rows are checked next, then plain activity rows.
                if(Utils.isNotNullAndNotEmpty(plannerModel.getOpportunityid()) || (plannerModel.getLocalopportunityid() != null && plannerModel.getLocalopportunityid() > 0))
                {
                    Intent intent = new Intent(context, OpportunityViewActivity.class);
                    intent.putExtra("plannerModel",new Gson().toJson(plannerModel));
                    context.startActivity(intent); }
                else
                {
                    if(Utils.isNotNullAndNotEmpty(plannerModel.getLeadid()) || (plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() > 0))
                    {
                        // A planned lead row opens a screen only when the adapter type is "plan".
                        // Scheduled today or on a past day, it opens ViewActivityLeadActivity with
                        // the row. Scheduled on a later day, it opens ViewLeadActivity with the
                        // lead itself under "leadobj". This branch reads getScheduletime without a
                        // null check, so it expects every planned lead row in a plan list to carry
                        // a schedule time.
                        if(plannerModel.getCompletestatus() == 0 && Utils.isNotNullAndNotEmpty(type) && type.equalsIgnoreCase("plan"))
                        {
                            String datefromUnix = TimeUtils.getFormattedDatefromUnix(String.valueOf(plannerModel.getScheduletime()), "dd/MM/yyyy");
                            String currentDate = TimeUtils.getCurrentDate("dd/MM/yyyy");

                            if(datefromUnix.equalsIgnoreCase(currentDate))
                            {
                                Intent intent = new Intent(context, ViewActivityLeadActivity.class);
                                intent.putExtra("plannerModel",new Gson().toJson(plannerModel));
                                context.startActivity(intent); }
                            else if(plannerModel.getScheduletime() > Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp()))
                            {
                                // The empty LeadModel is only a default. Reaching this point needs
                                // a leadid or a positive local id, so one of the two lookups
                                // replaces it.
                                LeadModel leadModel = new LeadModel();
                                if(Utils.isNotNullAndNotEmpty(plannerModel.getLeadid())) {
                                    leadModel = LeadMgr.getInstance(context).getLeadbyId(plannerModel.getLeadid(), SharedPreferenceManager.getInstance().getString("user_id",""));}
                                else if(plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0) {
                                    leadModel = LeadMgr.getInstance(context).getLeadbylocalId(plannerModel.getLocalleadid(), SharedPreferenceManager.getInstance().getString("user_id",""));}

                                Intent intent = new Intent(context, ViewLeadActivity.class);
                                intent.putExtra("leadobj", new Gson().toJson(leadModel));
                                context.startActivity(intent); }
                            else{
                                Intent intent = new Intent(context, ViewActivityLeadActivity.class);
                                intent.putExtra("plannerModel", new Gson().toJson(plannerModel));
                                context.startActivity(intent); } }

                        // A checked-out lead row in a plan list opens the lead screen. Lead rows
                        // with status 1 or 3, and lead rows under another adapter type, open
                        // nothing.
                        if(plannerModel.getCompletestatus() == 2)
                        {
                            LeadModel leadModel = new LeadModel();

                            if(Utils.isNotNullAndNotEmpty(plannerModel.getLeadid())) {
                                leadModel = LeadMgr.getInstance(context).getLeadbyId(plannerModel.getLeadid(), SharedPreferenceManager.getInstance().getString("user_id","")); }

                            else if(plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0) {
                                leadModel = LeadMgr.getInstance(context).getLeadbylocalId(plannerModel.getLocalleadid(), SharedPreferenceManager.getInstance().getString("user_id","")); }

                            if(Utils.isNotNullAndNotEmpty(type) && type.equalsIgnoreCase("plan"))
                            {
                                Intent intent = new Intent(context, ViewLeadActivity.class);
                                intent.putExtra("leadobj", new Gson().toJson(leadModel));
                                context.startActivity(intent); } } }
                    else
                    {
                        // A plain row with status 0 or 1 opens ViewActivity when scheduled today.
                        // Scheduled on another day, it opens ViewplannedActivity only if it
                        // already has a server activityid. With no schedule time it opens nothing.
                        if(plannerModel.getCompletestatus() == 0 || plannerModel.getCompletestatus() == 1)
                        {
                            if(plannerModel.getScheduletime() != null && plannerModel.getScheduletime() != 0)
                            {
                                String datefromUnix = TimeUtils.getFormattedDatefromUnix(String.valueOf(plannerModel.getScheduletime()), "dd/MM/yyyy");
                                String currentDate = TimeUtils.getCurrentDate("dd/MM/yyyy");

                                if(datefromUnix.equalsIgnoreCase(currentDate))
                                {
                                    Intent intent = new Intent(context, ViewActivity.class);
                                    intent.putExtra("plannerModel",new Gson().toJson(plannerModel));
                                    context.startActivity(intent); }
                                else
                                {
                                    if(Utils.isNotNullAndNotEmpty(plannerModel.getActivityid()))
                                    {
                                        Intent intent = new Intent(context, ViewplannedActivity.class);
                                        intent.putExtra("plannerModel",new Gson().toJson(plannerModel));
                                        context.startActivity(intent); } } } }
                        else
                        {
                            // Plain rows with any other non-null status, including 2 and 3, open
                            // ViewplannedActivity once they have an activityid; without one, the
                            // tap does nothing.
                            if(Utils.isNotNullAndNotEmpty(plannerModel.getActivityid()))
                            {
                                Intent intent = new Intent(context, ViewplannedActivity.class);
                                intent.putExtra("plannerModel",new Gson().toJson(plannerModel));
                                context.startActivity(intent); } } } } } });
    }


    @Override
    public int getItemCount()
    {
        return plannerModelList.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The position is returned as the id. RecyclerView relies on item ids only when stable ids
        // are enabled on the adapter.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position makes every row its own view type, so RecyclerView only gives a
        // recycled holder back to the same position. State left on one row, such as a hidden
        // second line or an untouched badge, therefore cannot carry over to another row.
        // onCreateViewHolder ignores viewType, so every type inflates the same layout.
        return position;
    }

    /**
     * Returns true only when there is an active network and it reports connected.
     * getActiveNetworkInfo returns null when no default network exists, and that case yields
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected(); }

    /**
     * Looks up all row views once for each inflated row. The medium Roboto face goes to the name,
     * and the regular face goes to the second line, the status and the offline badge. errortext
     * keeps the typeface from the layout.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder
    {
        public TextView name, status, line2, offline, errortext;
        public ImageView picture,retry;
        public RelativeLayout click_layout;
        private CardView card_view;

        public TaskViewHolder(View v)
        {
            super(v);
            click_layout = (RelativeLayout) v.findViewById(R.id.click_layout);
            picture = (ImageView) v.findViewById(R.id.profileImage);
            name = (TextView) v.findViewById(R.id.contactname);
            line2 = (TextView) v.findViewById(R.id.contactline2);
            status = (TextView) v.findViewById(R.id.status);
            card_view = (CardView)v.findViewById(R.id.card_view);
            offline = (TextView)v.findViewById(R.id.networkstatus);
            errortext = (TextView)v.findViewById(R.id.errortext);
            retry = (ImageView)v.findViewById(R.id.retry);

            Utils.setTypefaces(IvokoApplication.robotoMediumTypeface,name);
            Utils.setTypefaces(IvokoApplication.robotoTypeface,line2,status,offline);
        }
    }

    /**
     * Posts a row that has no server activityid yet. Only this callback checks isSuccessful, so a
     * non-2xx reply shows "Server Error!" and writes nothing. A 2xx reply other than 200, such as
     * 201, is stored as a warning. On a success status with data, that data is saved through
     * updatePlannerID, keyed by the row's local lid.
     */
    private void postPlan(final PlannerModel plannerModel)
    {
        // owner_id is read once when the request is built, so the callback writes under the user
        // who sent it.
        final String owner_id = SharedPreferenceManager.getInstance().getString("user_id","");
        PlannerService service = RestService.createServicev1(PlannerService.class);
        Call<RestResponse> call = service.postPlan(SharedPreferenceManager.getInstance().getString("user_token", ""), plannerModel);
        // enqueue runs the request in the background. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which lets them show dialogs.
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
            {
                if (response.isSuccessful())
                {
                    try {
                        int statusCode = response.code();
                        String message = "Server Error!";

                        // The server message is lowercased both for the dialog and for the stored
                        // warning, so "Plan Added" appears as "plan added". The "Server Error!"
                        // default remains only when the message is empty.
                        if(Utils.isNotNullAndNotEmpty(response.body().getMessage().toLowerCase())) {
                            message = response.body().getMessage().toLowerCase(); }

                        if (statusCode == 200)
                        {
                            if(Utils.isNotNullAndNotEmpty(response.body().getStatus()))
                            {
                                if(response.body().getStatus().equalsIgnoreCase(Constants.success))
                                {
                                    if(Utils.isNotNullAndNotEmpty(response.body().getData()))
                                    {
                                        PlannerMgr.getInstance(context).updatePlannerID(String.valueOf(plannerModel.getLid()),owner_id,response.body().getData());
                                        showMessage(message); }
                                    else
                                    {
                                        // A success with no data calls updatePlannerdummyOnline
                                        // with the lid instead of storing a server id.
                                        PlannerMgr.getInstance(context).updatePlannerdummyOnline(String.valueOf(plannerModel.getLid()),owner_id);
                                        showMessage(message); } }
                                else
                                {
                                    // Warning path: the lowercased message is set on the in-memory
                                    // model, and the model is then written through
                                    // updateWarningMessage under the row's lid. The same three
                                    // steps repeat for a missing status and for a non-200 code.
                                    plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                                    PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                                    showMessage(message); } }
                            else
                            {
                                plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                                PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                                showMessage(message); } }
                        else
                        {
                            plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                            PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                            showMessage(message); } }
                    catch (Exception ex)
                    {
                        showMessage("Exception occured!"+ex.getMessage().toString());
                        ex.printStackTrace(); } }
                else {
                    showMessage("Server Error!"); } }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // A transport failure shows the throwable's own message, whereas the other calls
                // below show a fixed "Server Error!".
                showMessage(t.getMessage()); }
        });
    }

    /**
     * Sends a planned row (status 0) that already has an activityid. Response handling matches
     * postPlan: data on success goes to updatePlannerID, and otherwise the message is stored as a
     * warning. There is no isSuccessful check, so every reply is judged only by its code, status
     * and body.
     */
    private void updatePlannedPlan(final PlannerModel plannerModel)
    {
        final String owner_id = SharedPreferenceManager.getInstance().getString("user_id","");
        PlannerService service = RestService.createServicev1(PlannerService.class);
        Call<RestResponse> call = service.updatePlan(SharedPreferenceManager.getInstance().getString("user_token",""), plannerModel);
        call.enqueue(new Callback<RestResponse>()
        {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
            {
                try {
                    int statusCode = response.code();
                    String message = "Server Error!";

                    if(Utils.isNotNullAndNotEmpty(response.body().getMessage().toLowerCase())) {
                        message = response.body().getMessage().toLowerCase(); }

                    if (statusCode == 200)
                    {
                        if(Utils.isNotNullAndNotEmpty(response.body().getStatus()))
                        {
                            if(response.body().getStatus().equalsIgnoreCase(Constants.success))
                            {
                                if(Utils.isNotNullAndNotEmpty(response.body().getData()))
                                {
                                    PlannerMgr.getInstance(context).updatePlannerID(String.valueOf(plannerModel.getLid()),owner_id,response.body().getData());
                                    showMessage(message); }
                                else
                                {
                                    PlannerMgr.getInstance(context).updatePlannerdummyOnline(String.valueOf(plannerModel.getLid()),owner_id);
                                    showMessage(message); } }
                            else
                            {
                                plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                                PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                                showMessage(message); } }
                        else
                        {
                            plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                            PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                            showMessage(message); } }
                    else
                    {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                        showMessage(message); } }
                catch (Exception ex)
                {
                    showMessage("Exception occured!"+ex.getMessage().toString());
                    ex.printStackTrace(); } }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                showMessage("Server Error!"); }
        });
    }

    /**
     * Sends a check-in for the row's activityid. On a success status, the local row's status is
     * set to "1" through updatePlannerStatus. Any other outcome stores the lowercased server
     * message as the row's warning. The reply's data field is not read.
     */
    private void updateCheckin(final PlannerModel plannerModel)
    {
        final String owner_id = SharedPreferenceManager.getInstance().getString("user_id","");
        PlannerService service = RestService.createServicev1(PlannerService.class);
        Call<RestResponse> call = service.checkin(SharedPreferenceManager.getInstance().getString("user_token",""), plannerModel.getActivityid(), plannerModel);
        call.enqueue(new Callback<RestResponse>()
        {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
            {
                try
                {
                    int statusCode = response.code();
                    String message = "Server Error!";

                    if(Utils.isNotNullAndNotEmpty(response.body().getMessage().toLowerCase())) {
                        message = response.body().getMessage().toLowerCase(); }

                    if (statusCode == 200)
                    {
                        if(Utils.isNotNullAndNotEmpty(response.body().getStatus()))
                        {
                            if(response.body().getStatus().equalsIgnoreCase(Constants.success))
                            {
                                PlannerMgr.getInstance(context).updatePlannerStatus(String.valueOf(plannerModel.getLid()),owner_id,"1");
                                showMessage(message); }
                            else
                            {
                                plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                                PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                                showMessage(message); } }
                        else
                        {
                            plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                            PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                            showMessage(message); } }
                    else
                    {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                        showMessage(message); } }
                catch (Exception ex)
                {
                    showMessage("Exception occured!"+ex.getMessage().toString());
                    ex.printStackTrace(); } }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                showMessage("Server Error!"); }
        });
    }

    /**
     * Same flow as updateCheckin using the checkout call; on success it writes status "2", the
     * value the badge code shows as checked out.
     */
    private void updateCheckout(final PlannerModel plannerModel)
    {
        final String owner_id = SharedPreferenceManager.getInstance().getString("user_id","");
        PlannerService service = RestService.createServicev1(PlannerService.class);
        Call<RestResponse> call = service.checkout(SharedPreferenceManager.getInstance().getString("user_token",""), plannerModel.getActivityid(), plannerModel);
        call.enqueue(new Callback<RestResponse>()
        {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
            {
                try
                {
                    int statusCode = response.code();
                    String message = "Server Error!";

                    if(Utils.isNotNullAndNotEmpty(response.body().getMessage().toLowerCase())) {
                        message = response.body().getMessage().toLowerCase(); }

                    if (statusCode == 200)
                    {
                        if(Utils.isNotNullAndNotEmpty(response.body().getStatus()))
                        {
                            if(response.body().getStatus().equalsIgnoreCase(Constants.success))
                            {
                                PlannerMgr.getInstance(context).updatePlannerStatus(String.valueOf(plannerModel.getLid()),owner_id,"2");
                                showMessage(message); }
                            else
                            {
                                plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                                PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                                showMessage(message); } }
                        else
                        {
                            plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                            PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                            showMessage(message); } }
                    else
                    {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                        showMessage(message); } }
                catch (Exception ex)
                {
                    showMessage("Exception occured!"+ex.getMessage().toString());
                    ex.printStackTrace(); } }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                showMessage("Server Error!"); }
        });
    }

    /**
     * Same flow using the reschedule call; on success it writes status "3", the value the badge
     * code shows as "Rescheduled".
     */
    private void updateReschedule(final PlannerModel plannerModel)
    {
        final String owner_id = SharedPreferenceManager.getInstance().getString("user_id","");
        PlannerService service = RestService.createServicev1(PlannerService.class);
        Call<RestResponse> call = service.reschdule(SharedPreferenceManager.getInstance().getString("user_token",""), plannerModel.getActivityid(), plannerModel);
        call.enqueue(new Callback<RestResponse>()
        {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
            {
                try
                {
                    int statusCode = response.code();
                    String message = "Server Error!";

                    if(Utils.isNotNullAndNotEmpty(response.body().getMessage().toLowerCase())) {
                        message = response.body().getMessage().toLowerCase(); }

                    if (statusCode == 200)
                    {
                        if(Utils.isNotNullAndNotEmpty(response.body().getStatus()))
                        {
                            if(response.body().getStatus().equalsIgnoreCase(Constants.success))
                            {
                                PlannerMgr.getInstance(context).updatePlannerStatus(String.valueOf(plannerModel.getLid()),owner_id,"3");
                                showMessage(message); }
                            else
                            {
                                plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                                PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                                showMessage(message); } }
                        else
                        {
                            plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                            PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                            showMessage(message); } }
                    else
                    {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(context).updateWarningMessage(String.valueOf(plannerModel.getLid()),owner_id,plannerModel);
                        showMessage(message); } }
                catch (Exception ex)
                {
                    showMessage("Exception occured!"+ex.getMessage().toString());
                    ex.printStackTrace(); } }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                showMessage("Server Error!"); }
        });
    }

    /**
     * Posts a lead that has no server leadid yet. A 200 success whose data is a JSON object stores
     * the lead with its new leadid and leadcode. It also passes the lead's local id and the new
     * leadid to PlannerMgr.updateLeadid. Every other outcome only shows the message; unlike the
     * plan calls, no warning is stored.
     */
    private void postLead(final LeadModel leadModel)
    {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> formTypeCall = service.postLead(SharedPreferenceManager.getInstance().getString("user_token",""), leadModel);
        formTypeCall.enqueue(new Callback<RestResponse>()
        {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
            {
                try {
                    int statusCode = response.code();
                    String message = "Server Error!";

                    if(Utils.isNotNullAndNotEmpty(response.body().getMessage().toLowerCase())) {
                        message = response.body().getMessage().toLowerCase(); }

                    if (statusCode == 200)
                    {
                        if(Utils.isNotNullAndNotEmpty(response.body().getStatus()))
                        {
                            if(response.body().getStatus().equalsIgnoreCase(Constants.success))
                            {
                                String owner_id = SharedPreferenceManager.getInstance().getString("user_id","");

                                if(Utils.isNotNullAndNotEmpty(response.body().getData()))
                                {
                                    try {
                                        // getString throws JSONException when a key is absent.
                                        // Data lacking leadid or leadcode therefore skips every
                                        // write below and shows the exception text instead.
                                        JSONObject jsonObject = new JSONObject(response.body().getData());
                                        String leadid = jsonObject.getString("leadid");
                                        String leadcode = jsonObject.getString("leadcode");
                                        // The lastsyncfetchtimelead preference is overwritten
                                        // after every successful parse, even when the returned
                                        // leadid turns out to be empty.
                                        SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", "");

                                        // leadcode is set on the model before updateLeadOnline
                                        // runs, so that call receives it. An empty leadid skips
                                        // both database writes but still shows the message.
                                        if(Utils.isNotNullAndNotEmpty(leadcode)) {
                                            leadModel.setLeadcode(leadcode); }

                                        if(Utils.isNotNullAndNotEmpty(leadid))
                                        {
                                            LeadMgr.getInstance(context).updateLeadOnline(leadModel,owner_id,leadid);
                                            PlannerMgr.getInstance(context).updateLeadid(leadModel.getId(),owner_id,leadid); }

                                        showMessage(message); }
                                    catch (JSONException e)
                                    {
                                        showMessage("Exception occured!"+e.getMessage().toString());
                                        e.printStackTrace(); } }
                                else {
                                    showMessage(message); } }
                            else {
                                showMessage(message); } }
                        else {
                            showMessage(message); } }
                    else {
                        showMessage(message); } }
                catch (Exception ex)
                {
                    showMessage("Exception occured!"+ex.getMessage().toString());
                    ex.printStackTrace(); } }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                showMessage("Server Error!"); }
        });
    }

    /**
     * Resends an existing lead under its server leadid. The local lead is rewritten through
     * LeadMgr.updateLead only when a 200 success carries data. Every other outcome shows the
     * message and stores nothing.
     */
    private void updateLead(final LeadModel leadModel)
    {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> userCall = service.updateLead(SharedPreferenceManager.getInstance().getString("user_token",""), leadModel.getLeadid(), leadModel);
        userCall.enqueue(new Callback<RestResponse>()
        {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
            {
                try {
                    int statusCode = response.code();
                    String message = "Server Error!";

                    if(Utils.isNotNullAndNotEmpty(response.body().getMessage().toLowerCase())) {
                        message = response.body().getMessage().toLowerCase(); }

                    if (statusCode == 200)
                    {
                        if(response.body().getStatus().equalsIgnoreCase(Constants.success))
                        {
                            if(Utils.isNotNullAndNotEmpty(response.body().getStatus()))
                            {
                                if(Utils.isNotNullAndNotEmpty(response.body().getData()))
                                {
                                    LeadMgr.getInstance(context).updateLead(leadModel,"");
                                    showMessage(message); }
                                else {
                                    showMessage(message); } }
                            else {
                                showMessage(message); } }
                        else {
                            showMessage(message); } }
                    else {
                        showMessage(message); } }
                catch (Exception ex)
                {
                    showMessage("Exception occured!"+ex.getMessage().toString());
                    ex.printStackTrace(); } }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                showMessage("Server Error!"); }
        });
    }

    /**
     * Every retry ends here. It dismisses the progress dialog if it is still showing and shows the
     * message in an alert with an empty title. Pressing OK reloads the calendar screen through
     * refreshData when the adapter's context is a CalenderActivity. In any other host nothing is
     * reloaded here, and the card keeps the state it was bound with.
     */
    private void showMessage(String errorMessage) {
        if(progressdialog.isShowing()) {
            progressdialog.dismiss(); }
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("");
        alert.setMessage(errorMessage);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(context instanceof CalenderActivity) {
                    ((CalenderActivity)context).refreshData(); } }});
        alert.show();
    }
}
