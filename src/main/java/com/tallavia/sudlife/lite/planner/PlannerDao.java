/*
 * Stores and reads field-visit plans in an Android SQLite database through one shared instance,
 * fetching a database handle from DBHelper in every public method. Each plan arrives as a
 * PlannerModel and is flattened into ContentValues for the planner table. Many query methods
 * rebuild a PlannerModel from each cursor row, while the customer object and several counters are
 * kept as Gson JSON text. Offline work is tracked in the networkstatus and planwarningmessage
 * columns: the sync readers select rows by status, and the id and status updaters clear those
 * columns once a row has been handled. A plannernotification table holds notification copies of
 * plans and a userteam table holds the user's teams, each with its own insert, read and delete
 * paths; most queries filter by userid and most readers return the latest scheduletime first.
 */
package com.tallavia.sudlife.lite.planner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.planner.models.Customerobject;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.ui.models.UserTeams;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Single access point for the planner, plannernotification and userteam tables. It caches no rows,
 * so every call reads or writes the database directly, and two calls see each other's changes at
 * once.
 */
public class PlannerDao {
    public static final String TAG = "PlannerDao";

    /**
     * Holds the Context given to the first getInstance call, exactly as it was passed. Every
     * method hands it to DBHelper.getInstance to obtain the shared database helper.
     */
    private Context applicationContext;
    /**
     * Created lazily by the first getInstance call and then shared by every caller for the life of
     * the process.
     */
    private static PlannerDao instance;

    /**
     * Returns the shared DAO and creates it on the first call. The context argument is used only
     * at that moment; on every later call it is ignored and the first context stays in use.
     */
    public static PlannerDao getInstance(Context context) {
        if (instance == null) {
            instance = new PlannerDao(context);
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the DAO and all callers share one context
     * field.
     */
    private PlannerDao(Context context) {
        this.applicationContext = context;
    }

    /**
     * Flattens one plan into a new planner row owned by the given userid and groupid, and returns
     * SQLiteDatabase.insert's result. Optional columns are put only when the model carries a
     * value, so they are simply left out of the insert rather than written as NULL or empty text.
     * Text fields are tested with Utils.isNotNullAndNotEmpty and object fields with a plain null
     * check. No duplicate check happens here; insertPlannerList deletes older copies before
     * calling it, and insertRefreshedPlannerList clears the table first.
     */
    public long insertPlanner(PlannerModel plannerModel, String userid, String groupId) {
        long rowId = 0;
        // A writable handle is fetched from the DBHelper singleton on each call rather than kept
        // in a field.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues plannervalues = new ContentValues();
        // The owner columns come from the arguments, not from the model, so the row is stored
        // under the caller's user and group whatever userid or groupid the model holds.
        plannervalues.put("userid", userid);
        plannervalues.put("groupid", groupId);

        // id gets only a null check, so any non-null id is stored, unlike the text fields below,
        // which are also skipped when empty.
        if (plannerModel.getId() != null) {
            plannervalues.put("id", plannerModel.getId());
        }
        // activityid is later the match key in insertPlannerList for plans without a planmobileid,
        // and updatePlannerID fills it in on rows created without one.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getActivityid())) {
            plannervalues.put("activityid", plannerModel.getActivityid());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCustomerid())) {
            plannervalues.put("customerid", plannerModel.getCustomerid());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCustomertype())) {
            plannervalues.put("customertype", plannerModel.getCustomertype());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getBranchcode())) {
            plannervalues.put("branchcode", plannerModel.getBranchcode());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCustomername())) {
            plannervalues.put("customername", plannerModel.getCustomername());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getFirstname())) {
            plannervalues.put("firstname", plannerModel.getFirstname());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getLastname())) {
            plannervalues.put("lastname", plannerModel.getLastname());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getOpportunityid())) {
            plannervalues.put("opportunityid", plannerModel.getOpportunityid());
        }
        // The local opportunity id gets only a null check, so any non-null value is written with
        // no emptiness test.
        if (plannerModel.getLocalopportunityid() != null) {
            plannervalues.put("localopportunityid", plannerModel.getLocalopportunityid());
        }
        // activitytype is written with no check, so a null here stores NULL.
        // getPlannerDatesListByBranches and the stats query in getPlannerListByScheduleDates
        // filter on this column, with values such as activity and visit.
        plannervalues.put("activitytype", plannerModel.getActivitytype());
        if (Utils.isNotNullAndNotEmpty(plannerModel.getType())) {
            plannervalues.put("type", plannerModel.getType());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSubtype())) {
            plannervalues.put("subtype", plannerModel.getSubtype());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPurpose())) {
            plannervalues.put("purpose", plannerModel.getPurpose());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getOtheractions())) {
            plannervalues.put("otheractions", plannerModel.getOtheractions());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getOtherfollowupactions())) {
            plannervalues.put("otherfollowupactions", plannerModel.getOtherfollowupactions());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNotes())) {
            plannervalues.put("notes", plannerModel.getNotes());
        }
        // Both status columns are always written. getPlannerCreationCondition matches
        // completestatus against 1, and getPlannerListByScheduleDates sums rows by planstatus and
        // completestatus.
        plannervalues.put("planstatus", plannerModel.getPlanstatus());
        plannervalues.put("completestatus", plannerModel.getCompletestatus());
        // Follow-up date, check-in and check-out times and devicetimestamp are numbers that the
        // readers take back with getInt.
        if (plannerModel.getFollowupdate() != null) {
            plannervalues.put("followupdate", plannerModel.getFollowupdate());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getFollowupaction())) {
            plannervalues.put("followupaction", plannerModel.getFollowupaction());
        }
        if (plannerModel.getCheckintime() != null) {
            plannervalues.put("checkintime", plannerModel.getCheckintime());
        }
        if (plannerModel.getCheckouttime() != null) {
            plannervalues.put("checkouttime", plannerModel.getCheckouttime());
        }
        // Coordinates go into columns named checkoutlat and checkoutlon, and checkinlat and
        // checkinlon; the readers and the check-in and check-out updaters use the same lon
        // spelling, so a new column must follow it.
        if (plannerModel.getCheckoutlat() != null) {
            plannervalues.put("checkoutlat", plannerModel.getCheckoutlat());
        }
        if (plannerModel.getCheckoutlong() != null) {
            plannervalues.put("checkoutlon", plannerModel.getCheckoutlong());
        }
        if (plannerModel.getCheckinlat() != null) {
            plannervalues.put("checkinlat", plannerModel.getCheckinlat());
        }
        if (plannerModel.getCheckinlong() != null) {
            plannervalues.put("checkinlon", plannerModel.getCheckinlong());
        }
        if (plannerModel.getDevicetimestamp() != null) {
            plannervalues.put("devicetimestamp", plannerModel.getDevicetimestamp());
        }
        // The check-in and check-out place texts are stored only when non-empty.
        // updateCheckInPlanner and updateCheckoutPlanner overwrite them later the same way.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCheckinlocation())) {
            plannervalues.put("checkinlocation", plannerModel.getCheckinlocation());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCheckoutlocation())) {
            plannervalues.put("checkoutlocation", plannerModel.getCheckoutlocation());
        }
        // createddate and modifieddate are written only when present; the readers take them back
        // with getString.
        if (plannerModel.getCreateddate() != null) {
            plannervalues.put("createddate", plannerModel.getCreateddate());
        }
        if (plannerModel.getModifieddate() != null) {
            plannervalues.put("modifieddate", plannerModel.getModifieddate());
        }
        // Day, month and year each have their own column, so getPlannerListByDate and
        // getPlannerNotificationListByDate can match a calendar day with plain equality on three
        // values.
        if (plannerModel.getScheduleday() != null) {
            plannervalues.put("scheduleday", plannerModel.getScheduleday());
        }
        if (plannerModel.getSchedulemonth() != null) {
            plannervalues.put("schedulemonth", plannerModel.getSchedulemonth());
        }
        if (plannerModel.getScheduleyear() != null) {
            plannervalues.put("scheduleyear", plannerModel.getScheduleyear());
        }
        // scheduletime is the sort key for most readers (ORDER BY scheduletime DESC).
        // getPlannerDatesListByBranches compares it with the current time and formats it as
        // dd/MM/yyyy.
        if (plannerModel.getScheduletime() != null) {
            plannervalues.put("scheduletime", plannerModel.getScheduletime());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getTitle())) {
            plannervalues.put("title", plannerModel.getTitle());
        }
        // Both branches store the Boolean itself, which Android binds as 1 or 0; the readers
        // therefore treat the text "1" as true. A null jointvisit leaves the column out of the
        // insert.
        if (plannerModel.getJointvisit() != null) {
            if (plannerModel.getJointvisit()) {
                plannervalues.put("jointvisit", plannerModel.getJointvisit());
            } else {
                plannervalues.put("jointvisit", false);
            }
        }
        // Supervisor id and name are written only when non-empty; the updaters use the same rule,
        // so a blank never clears a stored supervisor.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorid())) {
            plannervalues.put("supervisorid", plannerModel.getSupervisorid());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorname())) {
            plannervalues.put("supervisorname", plannerModel.getSupervisorname());
        }
        // The reschedule date goes to the reschduledate column, spelled that way, and the readers
        // read the same name back.
        if (plannerModel.getReschduledate() != null) {
            plannervalues.put("reschduledate", plannerModel.getReschduledate());
        }
        // The model's reshdreason is stored in the column named resReason; every reader maps it
        // back through that name.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getReshdreason())) {
            plannervalues.put("resReason", plannerModel.getReshdreason());
        }
        // Only a non-empty status is written. The sync readers select rows by exact equality on
        // networkstatus, so the value given here decides whether a new plan is picked up by a
        // later sync read.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {
            plannervalues.put("networkstatus", plannerModel.getNetwork_status());
        }
        // leadid and localleadid tie the plan to a lead. updateLeadid later fills leadid on rows
        // it finds by localleadid, and the lead readers search by either column.
        if (plannerModel.getLeadid() != null) {
            plannervalues.put("leadid", plannerModel.getLeadid());
        }
        if (plannerModel.getLocalleadid() != null) {
            plannervalues.put("localleadid", plannerModel.getLocalleadid());
        }
        // The customer object is stored as Gson JSON text and rebuilt by the readers with fromJson
        // into Customerobject. Any change to that class's fields changes both the stored form and
        // what older rows decode to.
        if (plannerModel.getCustomerobject() != null) {
            plannervalues.put("customerobject", new Gson().toJson(plannerModel.getCustomerobject()));
        }
        // The four counts are stored as Gson JSON of the model's values. For a plain number Gson
        // writes only its digits, for example 12 becomes "12", which the readers turn back into a
        // number with getInt.
        if (plannerModel.getLoancases() != null) {
            plannervalues.put("loancases", new Gson().toJson(plannerModel.getLoancases()));
        }
        if (plannerModel.getLoanamount() != null) {
            plannervalues.put("loanamount", new Gson().toJson(plannerModel.getLoanamount()));
        }
        if (plannerModel.getDeposits() != null) {
            plannervalues.put("deposits", new Gson().toJson(plannerModel.getDeposits()));
        }
        if (plannerModel.getTotalaccountholders() != null) {
            plannervalues.put("totalaccountholders", new Gson().toJson(plannerModel.getTotalaccountholders()));
        }
        // The pending service request text goes into the column
        // anypendinginsuranceservicerequests, whose name differs from the model's getter.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPendingServiceRequest())) {
            plannervalues.put("anypendinginsuranceservicerequests", plannerModel.getPendingServiceRequest());
        }
        // planmobileid together with planmobilecounter forms the key that insertPlannerList uses
        // to find an earlier copy of the same plan.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPlanmobileid())) {
            plannervalues.put("planmobileid", plannerModel.getPlanmobileid());
        }
        // The counter is written through Gson as digit text, for example 3 becomes "3".
        // isRecordWithCounterExist and the delete in insertPlannerList compare the column with
        // String.valueOf of the counter, which gives the same digits.
        if (plannerModel.getPlanmobilecounter() != null) {
            plannervalues.put("planmobilecounter",  new Gson().toJson(plannerModel.getPlanmobilecounter()));
        }
        // Returns the new row's id, or -1 when SQLite rejects the row; the method itself neither
        // throws nor retries.
        rowId = db.insert("planner", null, plannervalues);
        return rowId;
    }

    /**
     * Merges an incoming list of plans into the table one at a time and skips plans flagged as
     * deleted. A plan with a planmobileid is matched on planmobileid and planmobilecounter, and a
     * plan without one is matched on activityid. Any match is deleted before the plan is inserted
     * again, so rows are never updated in place and each stored copy gets a new _id. Example: with
     * a stored row m1/2, plan A (m1, counter 2) removes it and inserts a new one, while plan B (no
     * mobile id, activityid 77) is inserted or replaces rows with activityid 77.
     */
    public void insertPlannerList(List<PlannerModel> plannerList, String userid, String groupId) {
        // This handle is used only for the existence checks; insertPlanner and deleteformRecord
        // fetch their own handle from the same helper.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        for (int i = 0; i < plannerList.size(); i++) {
            PlannerModel plannerModel = plannerList.get(i);
            // A plan flagged as deleted is neither inserted nor removed by this loop, so any copy
            // already stored stays as it is.
            if(!plannerModel.getIsdeleted()) {
                // An empty planmobileid counts as missing, just like null, and sends the plan to
                // the activityid branch.
                if (plannerModel.getPlanmobileid() != null && !plannerModel.getPlanmobileid().equalsIgnoreCase("")) {

                    // The counter is turned into text for the query so that it compares equal to
                    // the digit text Gson wrote into the column.
                    boolean status = isRecordWithCounterExist(db, plannerModel.getPlanmobileid(),
                            String.valueOf(plannerModel.getPlanmobilecounter()));
                    if (status) {
                        // When a match exists, every row sharing this planmobileid and counter is
                        // deleted before the new insert, so a re-sent plan replaces the stored copy
                        // instead of adding a second row.
                        db.execSQL("delete from " + "planner" + " WHERE planmobileid = ? AND planmobilecounter = ?",
                                new Object[]{plannerModel.getPlanmobileid(), String.valueOf(plannerModel.getPlanmobilecounter())});
                        // The new copy goes in only after the delete, so the table never holds two
                        // rows for this mobile id and counter, and the old _id is gone.
                        insertPlanner(plannerModel, userid, groupId);
                    } else {
                        Log.i("plannerlog", "does not exist");
                        insertPlanner(plannerModel, userid, groupId);
                    }
                } else {
                    // Without a mobile id, activityid is the only key, and deleteformRecord
                    // removes every planner row that carries it before the plan is inserted again.
                    boolean status = isRecordExist(db, String.valueOf(plannerModel.getActivityid()));
                    if (!status) {
                        insertPlanner(plannerModel, userid, groupId);
                    } else {
                        deleteformRecord(String.valueOf(plannerModel.getActivityid()));
                        insertPlanner(plannerModel, userid, groupId);
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole planner table with the given list. Every existing row, whatever its
     * userid, is deleted first, then each plan not flagged as deleted is inserted under the given
     * user and group. Rows with a pending networkstatus are deleted along with the rest, and an
     * empty list leaves the table empty.
     */
    public void insertRefreshedPlannerList(List<PlannerModel> plannerList, String userid, String groupId) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        // The delete runs only when the table exists, so a missing table does not raise a SQL
        // error at this step.
        if (isTableExists(db, "planner")) {
            db.execSQL("delete from " + "planner");
        }
        for (int i = 0; i < plannerList.size(); i++) {
            PlannerModel plannerModel = plannerList.get(i);
            // Deleted plans are dropped here; because the table was just cleared, they no longer
            // exist anywhere locally.
            if(!plannerModel.getIsdeleted()) {
                insertPlanner(plannerModel, userid, groupId);
            }
        }
    }

    /**
     * Sets completestatus on one row, found by _id and userid, and clears networkstatus and
     * planwarningmessage to empty strings. An empty string is not NULL, so afterwards the row
     * matches a sync reader only when that reader is asked for the status "".
     */
    public void updatePlannerStatus(String lid, String userId, String status) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        ContentValues updateplannercv = new ContentValues();
        // userid is written with the same value it is matched on, so the owner does not change.
        updateplannercv.put("userid", userId);
        updateplannercv.put("networkstatus", "");
        updateplannercv.put("planwarningmessage", "");
        updateplannercv.put("completestatus", status);
        // Both conditions must hold; an _id that belongs to another user changes nothing, and the
        // count of changed rows is not returned.
        db.update("planner", updateplannercv, "_id = " + lid + " AND userid = ?",
                new String[]{userId});
    }

    /**
     * Edits a stored plan in place, matching _id to the model's lid and userid to the model's
     * userid. The model should therefore come from one of the readers below, which set both. Text
     * fields change only when non-empty and numbers only when non-null, so blanks in the model
     * keep the stored values; completestatus and planstatus are always written.
     */
    public void updatePlan(PlannerModel plannerModel) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues updateplannercv = new ContentValues();
        if (Utils.isNotNullAndNotEmpty(plannerModel.getType())) {
            updateplannercv.put("type", plannerModel.getType());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSubtype())) {
            updateplannercv.put("subtype", plannerModel.getSubtype());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getActivitytype())) {
            updateplannercv.put("activitytype", plannerModel.getActivitytype());
        }
        // These two are written as given, so a null status in the model stores NULL in the column.
        updateplannercv.put("completestatus", plannerModel.getCompletestatus());
        updateplannercv.put("planstatus", plannerModel.getPlanstatus());
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {
            updateplannercv.put("networkstatus", plannerModel.getNetwork_status());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCustomerid())) {
            updateplannercv.put("customerid", plannerModel.getCustomerid());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCustomername())) {
            updateplannercv.put("customername", plannerModel.getCustomername());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCustomertype())) {
            updateplannercv.put("customertype", plannerModel.getCustomertype());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getBranchcode())) {
            updateplannercv.put("branchcode", plannerModel.getBranchcode());
        }
        // Changing the day, month or year moves the plan to another date for getPlannerListByDate
        // and getPlannerCreationCondition.
        if (plannerModel.getScheduleday() != null) {
            updateplannercv.put("scheduleday", plannerModel.getScheduleday());
        }
        if (plannerModel.getDevicetimestamp() != null) {
            updateplannercv.put("devicetimestamp", plannerModel.getDevicetimestamp());
        }
        if (plannerModel.getSchedulemonth() != null) {
            updateplannercv.put("schedulemonth", plannerModel.getSchedulemonth());
        }
        if (plannerModel.getScheduleyear() != null) {
            updateplannercv.put("scheduleyear", plannerModel.getScheduleyear());
        }
        if (plannerModel.getScheduletime() != null) {
            updateplannercv.put("scheduletime", plannerModel.getScheduletime());
        }
        // A false is written explicitly, so clearing a joint visit is saved; a null keeps the
        // stored value.
        if (plannerModel.getJointvisit() != null) {
            if (plannerModel.getJointvisit()) {
                updateplannercv.put("jointvisit", plannerModel.getJointvisit());
            } else {
                updateplannercv.put("jointvisit", false);
            }
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorid())) {
            updateplannercv.put("supervisorid", plannerModel.getSupervisorid());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorname())) {
            updateplannercv.put("supervisorname", plannerModel.getSupervisorname());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPlanmobileid())) {
            updateplannercv.put("planmobileid", plannerModel.getPlanmobileid());
        }
        if (plannerModel.getPlanmobilecounter() != null) {
            // The counter is stored as Gson digit text, in the same form insertPlanner writes, so
            // insertPlannerList's key lookup still matches after the edit.
            updateplannercv.put("planmobilecounter", new Gson().toJson(plannerModel.getPlanmobilecounter()));
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {
            updateplannercv.put("networkstatus", plannerModel.getNetwork_status());
        }
        // Matches on the model's lid and userid. If either is missing or wrong, nothing changes
        // and no error is raised.
        db.update("planner", updateplannercv, "_id = " + plannerModel.getLid() + " AND userid = ?",
                new String[]{plannerModel.getUserid()});

    }

    /**
     * A narrower in-place edit than updatePlan. Besides type, subtype, activitytype, the two
     * status columns and networkstatus, it changes only devicetimestamp, followupdate, notes and
     * the mobile id and counter, leaving schedule, customer, supervisor and check-in data
     * untouched. Rows are matched by the model's lid and userid.
     */
    public void updateleadPlan(PlannerModel plannerModel) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues updateplannercv = new ContentValues();
        if (Utils.isNotNullAndNotEmpty(plannerModel.getType())) {
            updateplannercv.put("type", plannerModel.getType());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSubtype())) {
            updateplannercv.put("subtype", plannerModel.getSubtype());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getActivitytype())) {
            updateplannercv.put("activitytype", plannerModel.getActivitytype());
        }
        // Written with no check, as in updatePlan, so a null in the model stores NULL.
        updateplannercv.put("completestatus", plannerModel.getCompletestatus());
        updateplannercv.put("planstatus", plannerModel.getPlanstatus());
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {
            updateplannercv.put("networkstatus", plannerModel.getNetwork_status());
        }
        if (plannerModel.getDevicetimestamp() != null) {
            updateplannercv.put("devicetimestamp", plannerModel.getDevicetimestamp());
        }
        // followupdate changes only when the model has one; notes change only when non-empty.
        if (plannerModel.getFollowupdate() != null) {
            updateplannercv.put("followupdate", plannerModel.getFollowupdate());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNotes())) {
            updateplannercv.put("notes", plannerModel.getNotes());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPlanmobileid())) {
            updateplannercv.put("planmobileid", plannerModel.getPlanmobileid());
        }
        // The counter is written as Gson digit text to keep the key form insertPlannerList
        // compares against.
        if (plannerModel.getPlanmobilecounter() != null) {
            updateplannercv.put("planmobilecounter", new Gson().toJson(plannerModel.getPlanmobilecounter()));
        }
        db.update("planner", updateplannercv, "_id = " + plannerModel.getLid() + " AND userid = ?",
                new String[]{plannerModel.getUserid()});

    }

    /**
     * Records check-out on an existing row: check-out time, place and coordinates, plus outcome
     * fields such as purpose, other actions, follow-up and the four counts. type, subtype,
     * activitytype, notes and completestatus are written with no check, so a model that lacks them
     * stores NULL in those columns. Every other field is written only when present.
     */
    public void updateCheckoutPlanner(PlannerModel plannerModel) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("type", plannerModel.getType());
        updateplannercv.put("subtype", plannerModel.getSubtype());
        updateplannercv.put("activitytype", plannerModel.getActivitytype());
        updateplannercv.put("notes", plannerModel.getNotes());
        updateplannercv.put("completestatus", plannerModel.getCompletestatus());
        // The check-out time and coordinates change only when the model has them, so a second
        // check-out call without a location keeps the first one.
        if (plannerModel.getCheckouttime() != null) {
            updateplannercv.put("checkouttime", plannerModel.getCheckouttime());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCheckoutlocation())) {
            updateplannercv.put("checkoutlocation", plannerModel.getCheckoutlocation());
        }
        if (plannerModel.getCheckoutlat() != null) {
            updateplannercv.put("checkoutlat", plannerModel.getCheckoutlat());
        }
        if (plannerModel.getDevicetimestamp() != null) {
            updateplannercv.put("devicetimestamp", plannerModel.getDevicetimestamp());
        }
        // Longitude goes to checkoutlon, the same column name insertPlanner and the readers use.
        if (plannerModel.getCheckoutlong() != null) {
            updateplannercv.put("checkoutlon", plannerModel.getCheckoutlong());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {
            updateplannercv.put("networkstatus", plannerModel.getNetwork_status());
        }
        // Both true and false are written; only a null keeps the stored joint-visit value.
        if (plannerModel.getJointvisit() != null) {
            if (plannerModel.getJointvisit()) {
                updateplannercv.put("jointvisit", plannerModel.getJointvisit());
            } else {
                updateplannercv.put("jointvisit", false);
            }
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPurpose())) {
            updateplannercv.put("purpose", plannerModel.getPurpose());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getOtheractions())) {
            updateplannercv.put("otheractions", plannerModel.getOtheractions());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getOtherfollowupactions())) {
            updateplannercv.put("otherfollowupactions", plannerModel.getOtherfollowupactions());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorname())) {
            updateplannercv.put("supervisorname", plannerModel.getSupervisorname());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorid())) {
            updateplannercv.put("supervisorid", plannerModel.getSupervisorid());
        }
        // Follow-up action and date are set here, at check-out, and getPlannerList and the other
        // readers return them to the caller.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getFollowupaction())) {
            updateplannercv.put("followupaction", plannerModel.getFollowupaction());
        }
        if (plannerModel.getFollowupdate() != null) {
            updateplannercv.put("followupdate", plannerModel.getFollowupdate());
        }
        if (plannerModel.getLoancases() != null) {
            updateplannercv.put("loancases", plannerModel.getLoancases());
        }
        if (plannerModel.getLoanamount() != null) {
            updateplannercv.put("loanamount", plannerModel.getLoanamount());
        }
        if (plannerModel.getDeposits() != null) {
            updateplannercv.put("deposits", plannerModel.getDeposits());
        }
        if (plannerModel.getTotalaccountholders() != null) {
            updateplannercv.put("totalaccountholders", plannerModel.getTotalaccountholders());
        }
        // The pending service request text is written only when non-empty, into the same long
        // column name insertPlanner uses.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPendingServiceRequest())) {
            updateplannercv.put("anypendinginsuranceservicerequests", plannerModel.getPendingServiceRequest());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPlanmobileid())) {
            updateplannercv.put("planmobileid", plannerModel.getPlanmobileid());
        }
        // The counter keeps the Gson digit form so the row stays findable by insertPlannerList's
        // key.
        if (plannerModel.getPlanmobilecounter() != null) {
            updateplannercv.put("planmobilecounter", new Gson().toJson(plannerModel.getPlanmobilecounter()));
        }
        // Matches on the model's lid and userid, as the other model-based updaters do.
        db.update("planner", updateplannercv, "_id = " + plannerModel.getLid() + " AND userid = ?",
                new String[]{plannerModel.getUserid()});
    }

    /**
     * Records check-in on an existing row: check-in time, place and coordinates, plus title,
     * reschedule data, supervisor, the four counts stored as Gson JSON like insertPlanner, the
     * pending request and the mobile key. As in updateCheckoutPlanner, type, subtype,
     * activitytype, notes and completestatus are always written, so nulls there clear those
     * columns.
     */
    public void updateCheckInPlanner(PlannerModel plannerModel) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("type", plannerModel.getType());
        updateplannercv.put("subtype", plannerModel.getSubtype());
        updateplannercv.put("activitytype", plannerModel.getActivitytype());
        updateplannercv.put("notes", plannerModel.getNotes());
        updateplannercv.put("completestatus", plannerModel.getCompletestatus());
        // Time and coordinates change only when present, so a later call without a location keeps
        // the first check-in values.
        if (plannerModel.getCheckintime() != null) {
            updateplannercv.put("checkintime", plannerModel.getCheckintime());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getCheckinlocation())) {
            updateplannercv.put("checkinlocation", plannerModel.getCheckinlocation());
        }
        if (plannerModel.getCheckinlat() != null) {
            updateplannercv.put("checkinlat", plannerModel.getCheckinlat());
        }
        // Longitude goes to checkinlon, the name the readers use.
        if (plannerModel.getCheckinlong() != null) {
            updateplannercv.put("checkinlon", plannerModel.getCheckinlong());
        }
        if (plannerModel.getDevicetimestamp() != null) {
            updateplannercv.put("devicetimestamp", plannerModel.getDevicetimestamp());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {
            updateplannercv.put("networkstatus", plannerModel.getNetwork_status());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getTitle())) {
            updateplannercv.put("title", plannerModel.getTitle());
        }
        // The reschedule date and reason can be set together with check-in; the schedule day,
        // month and year columns are not changed here.
        if (plannerModel.getReschduledate() != null) {
            updateplannercv.put("reschduledate", plannerModel.getReschduledate());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getReshdreason())) {
            updateplannercv.put("resReason", plannerModel.getReshdreason());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorid())) {
            updateplannercv.put("supervisorid", plannerModel.getSupervisorid());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorname())) {
            updateplannercv.put("supervisorname", plannerModel.getSupervisorname());
        }
        // The counts are serialized with Gson, as in insertPlanner, so the readers' getInt turns
        // the digits back into numbers.
        if (plannerModel.getLoancases() != null) {
            updateplannercv.put("loancases", new Gson().toJson(plannerModel.getLoancases()));
        }
        if (plannerModel.getLoanamount() != null) {
            updateplannercv.put("loanamount", new Gson().toJson(plannerModel.getLoanamount()));
        }
        if (plannerModel.getDeposits() != null) {
            updateplannercv.put("deposits", new Gson().toJson(plannerModel.getDeposits()));
        }
        if (plannerModel.getTotalaccountholders() != null) {
            updateplannercv.put("totalaccountholders", new Gson().toJson(plannerModel.getTotalaccountholders()));
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPendingServiceRequest())) {
            updateplannercv.put("anypendinginsuranceservicerequests", plannerModel.getPendingServiceRequest());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPlanmobileid())) {
            updateplannercv.put("planmobileid", plannerModel.getPlanmobileid());
        }
        // The counter keeps the Gson digit form used by insertPlannerList's duplicate check.
        if (plannerModel.getPlanmobilecounter() != null) {
            updateplannercv.put("planmobilecounter", new Gson().toJson(plannerModel.getPlanmobilecounter()));
        }
        // A false is written explicitly and a null leaves the column unchanged.
        if (plannerModel.getJointvisit() != null) {
            if (plannerModel.getJointvisit()) {
                updateplannercv.put("jointvisit", plannerModel.getJointvisit());
            } else {
                updateplannercv.put("jointvisit", false);
            }
        }
        db.update("planner", updateplannercv, "_id = " + plannerModel.getLid() + " AND userid = ?",
                new String[]{plannerModel.getUserid()});
    }

    /**
     * Updates an existing plan's reschedule data: new date and reason, title, supervisor, sync
     * fields and the mobile key. type, subtype and activitytype are always written, and
     * completestatus only when non-null. The schedule day, month and year columns are not changed,
     * so the new date is held only in reschduledate.
     */
    public void updateReschedulePlanner(PlannerModel plannerModel) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("type", plannerModel.getType());
        updateplannercv.put("subtype", plannerModel.getSubtype());
        updateplannercv.put("activitytype", plannerModel.getActivitytype());
        if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {
            updateplannercv.put("networkstatus", plannerModel.getNetwork_status());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getTitle())) {
            updateplannercv.put("title", plannerModel.getTitle());
        }
        // Written only when non-null; without a date this call changes no reschedule date.
        if (plannerModel.getReschduledate() != null) {
            updateplannercv.put("reschduledate", plannerModel.getReschduledate());
        }
        if (plannerModel.getDevicetimestamp() != null) {
            updateplannercv.put("devicetimestamp", plannerModel.getDevicetimestamp());
        }
        // The reason goes into the resReason column only when non-empty.
        if (Utils.isNotNullAndNotEmpty(plannerModel.getReshdreason())) {
            updateplannercv.put("resReason", plannerModel.getReshdreason());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorid())) {
            updateplannercv.put("supervisorid", plannerModel.getSupervisorid());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getSupervisorname())) {
            updateplannercv.put("supervisorname", plannerModel.getSupervisorname());
        }
        // Only a true value is written here, so a false in the model leaves a stored true in
        // place.
        if (plannerModel.getJointvisit() != null) {
            if (plannerModel.getJointvisit()) {
                updateplannercv.put("jointvisit", plannerModel.getJointvisit());
            }
        }
        // A null completestatus keeps the stored one, unlike updatePlan, which always writes it.
        if (plannerModel.getCompletestatus() != null) {
            updateplannercv.put("completestatus", plannerModel.getCompletestatus());
        }
        if (Utils.isNotNullAndNotEmpty(plannerModel.getPlanmobileid())) {
            updateplannercv.put("planmobileid", plannerModel.getPlanmobileid());
        }
        // Written as Gson digit text, as in the other updaters, to keep the key form.
        if (plannerModel.getPlanmobilecounter() != null) {
            updateplannercv.put("planmobilecounter", new Gson().toJson(plannerModel.getPlanmobilecounter()));
        }
        // Matched by the model's lid and userid.
        db.update("planner", updateplannercv, "_id = " + plannerModel.getLid() + " AND userid = ?",
                new String[]{plannerModel.getUserid()});
    }

    /**
     * Fills leadid on every planner row of this user whose localleadid equals lid, and clears
     * planwarningmessage. Several plans can share one local lead, so more than one row may change;
     * getPlannerListByLeadID then finds them by the new leadid, while localleadid keeps its value.
     */
    public void updateLeadid(int lid, String userId, String leadid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("leadid", leadid);
        updateplannercv.put("planwarningmessage", "");
        // lid here is a local lead id, not a planner _id; the where clause is on localleadid.
        db.update("planner", updateplannercv, "localleadid = " + lid + " AND userid = ?",
                new String[]{userId});
    }

    /**
     * Stores a warning text on every plan of this user tied to local lead lid. updateLeadid clears
     * it again when it sets the lead id, and getPlannerListByDate is the reader that returns it.
     */
    public void updateLeadwarningMessage(int lid, String userId, String warningmessage) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();


        ContentValues updateplannercv = new ContentValues();
        // Only planmessage text changes; networkstatus is left as it was.
        updateplannercv.put("planwarningmessage", warningmessage);
        db.update("planner", updateplannercv, "localleadid = " + lid + " AND userid = ?",
                new String[]{userId});
    }

    /**
     * Stores activityid for one row, found by _id and userid, and clears networkstatus and
     * planwarningmessage. The cleared status takes the row out of any sync read for a non-empty
     * status. insertPlannerList later uses activityid as the match key for plans without a
     * planmobileid.
     */
    public void updatePlannerID(String lid, String userId, String activityid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("userid", userId);
        // Once set, activityid lets a later insertPlannerList replace this row instead of adding a
        // second one for the same activity.
        updateplannercv.put("activityid", activityid);
        updateplannercv.put("networkstatus", "");
        updateplannercv.put("planwarningmessage", "");
        db.update("planner", updateplannercv, "_id = " + lid + " AND userid = ?",
                new String[]{userId});
    }

    /**
     * Stores the model's warning text on one row, found by the separate lid and userId arguments
     * rather than by the model's own lid. networkstatus is not touched, so the row stays in
     * whatever sync set it was in.
     */
    public void updateWarningMessage(String lid, String userId, PlannerModel plannerModel) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("userid", userId);
        updateplannercv.put("planwarningmessage", plannerModel.getWarning_message());
        db.update("planner", updateplannercv, "_id = " + lid + " AND userid = ?",
                new String[]{userId});
    }

    /**
     * Sets networkstatus to "pending" on one row found by _id and userid.
     * getOfflineplannerListForSync always includes "pending" rows along with the status it is
     * asked for, so a row marked here is picked up by the next sync read.
     */
    public void updatePlannerdummyOnline(String lid, String userId) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("networkstatus", "pending");
        db.update("planner", updateplannercv, "_id = " + lid + " AND userid = ?",
                new String[]{userId});
    }

    /**
     * Returns this user's rows whose networkstatus equals onlinestatus exactly, in table order
     * with no ORDER BY. It is the widest reader and also fills contactid, createdby, modifiedby,
     * outcome, productspromoted, the four counts and the pending request text. Any failure while
     * reading is caught below, and the list built so far is returned.
     */
    public List<PlannerModel> getOfflineplannerList(String userid, String onlinestatus) {

        // A readable handle is enough here because this method only runs a query.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        // The outer try turns any failure, including getColumnIndex returning -1 for a column the
        // table lacks, into a printed stack trace and a partial or empty list instead of an
        // exception.
        try {
            // With no planner table the method skips the query and returns an empty list.
            if (isTableExists(db, "planner")) {
                Cursor cursor = null;

                try {
                    cursor =
                            db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND networkstatus = ?",
                                    new String[]{userid, onlinestatus});
                    // moveToFirst is false on an empty result, so the do-while body runs only when
                    // at least one row exists.
                    if (cursor.moveToFirst()) {
                        do {

                            PlannerModel plannerModel = new PlannerModel();
                            // lid is the row's _id; every updater that takes a model matches on it
                            // together with userid.
                            plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                            plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                            plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                            plannerModel.setContactid(cursor.getString(cursor.getColumnIndex("contactid")));
                            plannerModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                            plannerModel.setCreateddate(cursor.getString(cursor.getColumnIndex("createddate")));
                            plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                            plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                            plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                            plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                            plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                            plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                            plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                            // With Android's SQLite cursor, a NULL read through getInt comes back
                            // as 0, so a plan with no local opportunity or lead returns 0 rather
                            // than null.
                            plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                            plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                            plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                            plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                            plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                            plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                            plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                            plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                            plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                            plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                            plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                            plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                            // Times and dates are read as int, so the stored values must fit in 32
                            // bits to come back unchanged.
                            plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                            plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                            plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                            plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                            // Coordinates are stored and read as text; longitude comes from the
                            // checkinlon and checkoutlon columns.
                            plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                            plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                            plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                            plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                            plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                            plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                            plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                            plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                            plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                            plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                            plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                            plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                            plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                            plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                            plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                            // Booleans written through ContentValues read back as "1" or "0". The
                            // text "true", in any case, also counts as true, and every other value
                            // as false. A NULL column skips the setter, so the model keeps its own
                            // default.
                            if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                                if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                    plannerModel.setJointvisit(true);
                                } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                    plannerModel.setJointvisit(true);
                                } else {
                                    plannerModel.setJointvisit(false);
                                }
                            }

                            plannerModel.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
                            plannerModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                            plannerModel.setOutcome(cursor.getString(cursor.getColumnIndex("outcome")));
                            plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                            plannerModel.setProductspromoted(cursor.getString(cursor.getColumnIndex("productspromoted")));
                            plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                            plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                            // The model's reshdreason is filled from the resReason column, the
                            // name insertPlanner writes.
                            plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                            plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                            // Gson returns null for a null string, so customerobject is null when
                            // no customer object was stored.
                            plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                            // The counts were written as Gson digit text, and getInt turns those
                            // digits back into a number.
                            plannerModel.setLoancases(cursor.getInt(cursor.getColumnIndex("loancases")));
                            plannerModel.setLoanamount(cursor.getInt(cursor.getColumnIndex("loanamount")));
                            plannerModel.setDeposits(cursor.getInt(cursor.getColumnIndex("deposits")));
                            plannerModel.setTotalaccountholders(cursor.getInt(cursor.getColumnIndex("totalaccountholders")));
                            plannerModel.setPendingServiceRequest(cursor.getString(cursor.getColumnIndex("anypendinginsuranceservicerequests")));
                            // The counter is read back as a number from the digit text Gson wrote.
                            plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                            plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                            PlannerModelArrayList.add(plannerModel);

                        } while (cursor.moveToNext());

                    }
                } finally {
                    // The cursor is closed on normal exit and on any exception, before the catch
                    // blocks below run.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return PlannerModelArrayList;
    }

    /**
     * Like getOfflineplannerList, but selects rows whose status is either onlinestatus or the text
     * "pending" that updatePlannerdummyOnline writes, so one call collects both sets. It reads
     * fewer columns: contactid, createdby, createddate, modifieddate, modifiedby, outcome,
     * productspromoted, the four counts, the pending request text and planwarningmessage are not
     * copied. Failures are caught and printed in the same way.
     */
    public List<PlannerModel> getOfflineplannerListForSync(String userid, String onlinestatus) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();
        try {


            // A missing table gives an empty list.
            if (isTableExists(db, "planner")) {
                Cursor cursor = null;

                try {
                    cursor =
                            db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND (networkstatus = ? OR networkstatus = ?)",
                                    new String[]{userid, onlinestatus, "pending"});
                    if (cursor.moveToFirst()) {
                        do {

                            PlannerModel plannerModel = new PlannerModel();
                            // lid and userid are filled so the returned models can go straight to
                            // updatePlannerID, updatePlannerStatus or the model-based updaters.
                            plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                            plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                            plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                            plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                            plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                            plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                            plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                            plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                            plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                            plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                            plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                            plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                            plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                            plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                            plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                            plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                            plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                            plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                            plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                            plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                            plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                            plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                            plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                            plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                            plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                            plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                            plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                            plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                            plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                            plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                            plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                            plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                            plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                            plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                            plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                            plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                            plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                            plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                            plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                            plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                            plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                            // Same boolean decoding as in getOfflineplannerList: "1" or "true"
                            // gives true, any other text false, and NULL leaves the setter
                            // uncalled.
                            if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                                if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                    plannerModel.setJointvisit(true);
                                } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                    plannerModel.setJointvisit(true);
                                } else {
                                    plannerModel.setJointvisit(false);
                                }
                            }

                            plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                            plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                            plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                            plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                            // A null customerobject column becomes a null model field through
                            // Gson.
                            plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                            // The planmobileid and counter pair is returned so a caller can send
                            // it and later match the stored row with it.
                            plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                            plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                            PlannerModelArrayList.add(plannerModel);

                        } while (cursor.moveToNext());

                    }
                } finally {
                    // Closed in finally, so an exception while reading a row does not leave the
                    // cursor open.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return PlannerModelArrayList;
    }

    /**
     * Returns one user's plans on a given calendar day, matched on the separate scheduleday,
     * schedulemonth and scheduleyear columns and ordered latest scheduletime first. The numbers
     * are bound as decimal strings and must follow the same numbering the rows were stored with,
     * for example whether months start at 0 or 1. This method has no catch, so a read error
     * reaches the caller. It is the only planner reader that also returns planwarningmessage.
     */
    public List<PlannerModel> getPlannerListByDate(String userid, int day, int month, int year) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        // With no planner table the method returns an empty list without querying.
        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND scheduleday = ? AND schedulemonth = ? AND scheduleyear = ? ORDER BY scheduletime DESC ", new String[]{userid, String.valueOf(day), String.valueOf(month), String.valueOf(year)});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        // lid is the _id the updaters match on, so these models can be passed
                        // straight back to updatePlan and the check-in, check-out and reschedule
                        // updaters.
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        // customertype is copied only when non-empty, so for a NULL or empty
                        // column the model keeps its own default.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("customertype")))) {
                            plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        }
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // "1" or "true" gives true, other text false, and NULL skips the setter.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        plannerModel.setLoancases(cursor.getInt(cursor.getColumnIndex("loancases")));
                        plannerModel.setLoanamount(cursor.getInt(cursor.getColumnIndex("loanamount")));
                        plannerModel.setDeposits(cursor.getInt(cursor.getColumnIndex("deposits")));
                        plannerModel.setTotalaccountholders(cursor.getInt(cursor.getColumnIndex("totalaccountholders")));
                        plannerModel.setPendingServiceRequest(cursor.getString(cursor.getColumnIndex("anypendinginsuranceservicerequests")));
                        // A null customerobject column becomes a null model field.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        // The warning comes from updateWarningMessage or updateLeadwarningMessage
                        // and is cleared to "" by updatePlannerID, updatePlannerStatus and
                        // updateLeadid.
                        plannerModel.setWarning_message(cursor.getString(cursor.getColumnIndex("planwarningmessage")));

                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally, even when a getter throws on a row.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;
    }

    /**
     * Returns one user's plans for a month and year whose customername equals branchname, ordered
     * latest scheduletime first; the day is not part of the match. The branch name is compared
     * with the stored customername text, so it must be that exact stored value.
     */
    public List<PlannerModel> getPlannerListByBranches(String userid, String branchname, int month, int year) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // The four conditions are all bound as strings; the month and year come from
                // String.valueOf of the ints.
                cursor =
                        db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND customername = ? AND schedulemonth = ? AND scheduleyear = ? ORDER BY scheduletime DESC ",
                                new String[]{userid, branchname, String.valueOf(month), String.valueOf(year)});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // Same boolean decoding as the other readers.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // customerobject is rebuilt with Gson and is null when none was stored.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }


    /**
     * Returns one user's plans on a given day, month and year whose completestatus is 1, ordered
     * latest scheduletime first.
     */
    public List<PlannerModel> getPlannerCreationCondition(String userid, String branchname, int day,
                                                          int month, int year) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // completestatus is compared with the bound string "1", so rows with any other
                // value, NULL included, are left out.
                cursor =
                        db.rawQuery("select * from planner where userid=? and scheduleday=? and schedulemonth=? and scheduleyear=? and  (completestatus=? ) order by scheduletime DESC ",
                                new String[] {userid, String.valueOf(day), String.valueOf(month), String.valueOf(year),
                                        "1"});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        // Every returned model carries lid and userid, so it can be passed
                        // straight to the updaters.
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // Same boolean decoding: "1" or "true" means true.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // A null customerobject column gives a null model field.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Builds the distinct dd/MM/yyyy dates on which one user has plans of the given activitytype,
     * with customername equal to branchname, in a month and year, keeping only times already past.
     * Rows arrive latest first and a date is added only the first time it appears, so the list
     * runs from the most recent past day backwards. Example: two past rows on one day and one on
     * an earlier day give two strings, the later day first; a row due later or with scheduletime 0
     * is skipped.
     */
    public List<String> getPlannerDatesListByBranches(String userid, String branchname, String activitytype, int month, int year) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<String> PlannerListArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // activitytype is bound last, matching the order of the placeholders in the query.
                cursor =
                        db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND customername = ? AND schedulemonth = ? AND scheduleyear = ? AND activitytype = ? ORDER BY scheduletime DESC ",
                                new String[]{userid, branchname, String.valueOf(month), String.valueOf(year), activitytype});
                if (cursor.moveToFirst()) {
                    do {

                        // A scheduletime of 0 means no time was stored and is excluded. Other
                        // values are compared with the current time from TimeUtils, parsed as an
                        // int, so both must use the same unit; the current time is read again for
                        // each row.
                        if(cursor.getInt(cursor.getColumnIndex("scheduletime"))!=0 && cursor.getInt(cursor.getColumnIndex("scheduletime"))<Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp())) {
                            // The int time is turned back into a string for TimeUtils, which
                            // formats it with the dd/MM/yyyy pattern.
                            String datestring = TimeUtils.getFormattedDatefromUnix(String.valueOf(cursor.getInt(cursor.getColumnIndex("scheduletime"))), "dd/MM/yyyy");
                            // contains on the list drops repeat dates while keeping first-seen
                            // order; a Set would lose the latest-first order.
                            if (!PlannerListArrayList.contains(datestring)) {
                                PlannerListArrayList.add(datestring);
                            }
                        }

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerListArrayList;

    }

    /**
     * Returns one user's plans whose opportunityid equals the given value, latest scheduletime
     * first. Plans linked only through a local opportunity id are found by
     * getPlannerListBylocalOpportunityID instead.
     */
    public List<PlannerModel> getPlannerListByOpportunityID(String userid, String opportunityid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // Both userid and opportunityid are bound, so a null opportunityid would not match
                // any row through "= ?".
                cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND opportunityid = ? ORDER BY scheduletime DESC ", new String[]{userid, opportunityid});
                if (cursor.moveToFirst()) {
                    do {
                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // Same boolean decoding as the other readers.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // customerobject is rebuilt with Gson, or is null when none was stored.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Returns one user's plans whose localopportunityid equals the given int, latest scheduletime
     * first. Unlike the opportunity reader above, it does not copy customertype or branchcode into
     * the models.
     */
    public List<PlannerModel> getPlannerListBylocalOpportunityID(String userid, int localopportunityid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // The int is bound as its decimal string, for example 42 becomes "42".
                cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND localopportunityid = ? ORDER BY scheduletime DESC ", new String[]{userid, String.valueOf(localopportunityid)});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // "1" or "true" gives true, other text false, and NULL skips the setter.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // A null customerobject column gives a null model field.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Returns one user's plans whose leadid equals the given text, latest scheduletime first. Rows
     * created with only a local lead id match here once updateLeadid has filled their leadid.
     */
    public List<PlannerModel> getPlannerListByLeadID(String userid, String leadid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // userid and leadid are both bound as parameters.
                cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND leadid = ? ORDER BY scheduletime DESC ", new String[]{userid, leadid});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // Same boolean decoding as the other readers.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // customerobject is rebuilt with Gson, or is null when none was stored.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Returns one user's plans whose localleadid equals the given int, latest scheduletime first.
     * updateLeadid sets leadid but keeps localleadid, so a plan stays findable here after its lead
     * id is known.
     */
    public List<PlannerModel> getPlannerListBylocalLeadID(String userid, int localleadid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // The int local lead id is bound as its decimal string.
                cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? AND localleadid = ? ORDER BY scheduletime DESC ", new String[]{userid, String.valueOf(localleadid)});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setOpportunityid(cursor.getString(cursor.getColumnIndex("opportunityid")));
                        plannerModel.setLocalopportunityid(cursor.getInt(cursor.getColumnIndex("localopportunityid")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // Same boolean decoding: "1" or "true" means true.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // A null customerobject column gives a null model field.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Returns every plan of one user, latest scheduletime first. opportunityid and
     * localopportunityid are not copied, so the returned models carry no opportunity link even
     * when the rows have one.
     */
    public List<PlannerModel> getPlannerList(String userid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // Only userid limits the query, so the list grows with every plan the user has
                // stored.
                cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE userid = ? ORDER BY scheduletime DESC ", new String[]{userid});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // Same boolean decoding as the other readers.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // customerobject is rebuilt with Gson, or is null when none was stored.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Returns plans whose leadid equals the given value, latest scheduletime first. There is no
     * userid condition, so plans of every user carrying that lead id are returned. As in
     * getPlannerList, the opportunity ids are not copied.
     */
    public List<PlannerModel> getPlannerListByLead(String leadid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "planner")) {
            Cursor cursor = null;

            try {
                // Only leadid is bound; the table-existence check above keeps a missing table from
                // raising an error.
                cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE leadid = ? ORDER BY scheduletime DESC ", new String[]{leadid});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setLocalleadid(cursor.getInt(cursor.getColumnIndex("localleadid")));
                        plannerModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setCustomertype(cursor.getString(cursor.getColumnIndex("customertype")));
                        plannerModel.setBranchcode(cursor.getString(cursor.getColumnIndex("branchcode")));
                        plannerModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        plannerModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setOtheractions(cursor.getString(cursor.getColumnIndex("otheractions")));
                        plannerModel.setOtherfollowupactions(cursor.getString(cursor.getColumnIndex("otherfollowupactions")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setCheckinlat(cursor.getString(cursor.getColumnIndex("checkinlat")));
                        plannerModel.setCheckoutlat(cursor.getString(cursor.getColumnIndex("checkoutlat")));
                        plannerModel.setCheckinlong(cursor.getString(cursor.getColumnIndex("checkinlon")));
                        plannerModel.setCheckoutlong(cursor.getString(cursor.getColumnIndex("checkoutlon")));
                        plannerModel.setDevicetimestamp(cursor.getInt(cursor.getColumnIndex("devicetimestamp")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // Same boolean decoding: "1" or "true" means true.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setSupervisorid(cursor.getString(cursor.getColumnIndex("supervisorid")));
                        plannerModel.setSupervisorname(cursor.getString(cursor.getColumnIndex("supervisorname")));
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        // A null customerobject column gives a null model field.
                        plannerModel.setCustomerobject(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("customerobject")),Customerobject.class));
                        plannerModel.setPlanmobilecounter(cursor.getInt(cursor.getColumnIndex("planmobilecounter")));
                        plannerModel.setPlanmobileid(cursor.getString(cursor.getColumnIndex("planmobileid")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Adds one plannernotification row per plan, with no duplicate check and no skipping of
     * deleted plans. It returns only the last insert's row id: 0 for an empty list, -1 if the last
     * insert failed. Unlike insertPlanner, type, subtype, purpose, notes, plancreatedby and
     * scheduletime are written even when null, and most optional text fields get only a null
     * check, so empty strings are stored. notificationstatus is added here.
     */
    public long insertPlannerNotificationList(List<PlannerModel> plannerModelArrayList, String userid, String groupId) {
        long rowId = 0;
        // One writable handle is used for the whole loop; each insert still commits on its own,
        // because no transaction is opened.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        for (int i=0; i<plannerModelArrayList.size();i++) {
            // A fresh ContentValues is built per plan, so values from one plan never carry over to
            // the next.
            ContentValues plannervalues = new ContentValues();
            plannervalues.put("userid", userid);
            plannervalues.put("groupid", groupId);
            if (Utils.isNotNullAndNotEmpty(String.valueOf(plannerModelArrayList.get(i).getId()))) {
                plannervalues.put("id", plannerModelArrayList.get(i).getId());
            }
            if (Utils.isNotNullAndNotEmpty(plannerModelArrayList.get(i).getActivityid())) {
                plannervalues.put("activityid", plannerModelArrayList.get(i).getActivityid());
            }
            if (plannerModelArrayList.get(i).getCustomerid() != null) {
                plannervalues.put("customerid", plannerModelArrayList.get(i).getCustomerid());
            }
            if (plannerModelArrayList.get(i).getCustomername() != null) {
                plannervalues.put("customername", plannerModelArrayList.get(i).getCustomername());
            }
            if (plannerModelArrayList.get(i).getOpportunityid() != null) {
                plannervalues.put("opportunityid", plannerModelArrayList.get(i).getOpportunityid());
            }
            if (plannerModelArrayList.get(i).getLocalopportunityid() != null) {
                plannervalues.put("localopportunityid", plannerModelArrayList.get(i).getLocalopportunityid());
            }
            // These columns are written with no check, so nulls in the model store NULL.
            plannervalues.put("activitytype", plannerModelArrayList.get(i).getActivitytype());
            plannervalues.put("type", plannerModelArrayList.get(i).getType());
            plannervalues.put("subtype", plannerModelArrayList.get(i).getSubtype());
            plannervalues.put("purpose", plannerModelArrayList.get(i).getPurpose());
            plannervalues.put("notes", plannerModelArrayList.get(i).getNotes());
            plannervalues.put("planstatus", plannerModelArrayList.get(i).getPlanstatus());
            plannervalues.put("plancreatedby", plannerModelArrayList.get(i).getPlancreatedby());
            plannervalues.put("completestatus", plannerModelArrayList.get(i).getCompletestatus());
            // The initial notificationstatus comes from the model; updatePlanNotificationStatus
            // changes it later row by row.
            plannervalues.put("notificationstatus", plannerModelArrayList.get(i).getNotificationstatus());
            if (plannerModelArrayList.get(i).getFollowupdate() != null) {
                plannervalues.put("followupdate", plannerModelArrayList.get(i).getFollowupdate());
            }
            if (plannerModelArrayList.get(i).getFollowupaction() != null) {
                plannervalues.put("followupaction", plannerModelArrayList.get(i).getFollowupaction());
            }
            // scheduletime is always written, and getPlannerNotificationListByDate sorts on it.
            plannervalues.put("scheduletime", plannerModelArrayList.get(i).getScheduletime());
            if (plannerModelArrayList.get(i).getCheckintime() != null) {
                plannervalues.put("checkintime", plannerModelArrayList.get(i).getCheckintime());
            }
            if (plannerModelArrayList.get(i).getCheckouttime() != null) {
                plannervalues.put("checkouttime", plannerModelArrayList.get(i).getCheckouttime());
            }
            if (plannerModelArrayList.get(i).getCheckinlocation() != null) {
                plannervalues.put("checkinlocation", plannerModelArrayList.get(i).getCheckinlocation());
            }
            if (plannerModelArrayList.get(i).getCheckoutlocation() != null) {
                plannervalues.put("checkoutlocation", plannerModelArrayList.get(i).getCheckoutlocation());
            }
            if (plannerModelArrayList.get(i).getCreateddate() != null) {
                plannervalues.put("createddate", plannerModelArrayList.get(i).getCreateddate());
            }
            if (plannerModelArrayList.get(i).getModifieddate() != null) {
                plannervalues.put("modifieddate", plannerModelArrayList.get(i).getModifieddate());
            }
            // Day, month and year are written only when non-null, and
            // getPlannerNotificationListByDate matches them with equality; deleteRecordsBasedOnDay
            // removes rows by day.
            if (plannerModelArrayList.get(i).getScheduleday() != null) {
                plannervalues.put("scheduleday", plannerModelArrayList.get(i).getScheduleday());
            }
            if (plannerModelArrayList.get(i).getSchedulemonth() != null) {
                plannervalues.put("schedulemonth", plannerModelArrayList.get(i).getSchedulemonth());
            }
            if (plannerModelArrayList.get(i).getScheduleyear() != null) {
                plannervalues.put("scheduleyear", plannerModelArrayList.get(i).getScheduleyear());
            }
            if (plannerModelArrayList.get(i).getTitle() != null) {
                plannervalues.put("title", plannerModelArrayList.get(i).getTitle());
            }
            // Only a true joint visit is written; a false or null leaves the column out of the
            // insert.
            if (plannerModelArrayList.get(i).getJointvisit() != null) {
                if (plannerModelArrayList.get(i).getJointvisit()) {
                    plannervalues.put("jointvisit", plannerModelArrayList.get(i).getJointvisit());
                }
            }
            if (plannerModelArrayList.get(i).getReschduledate() != null) {
                plannervalues.put("reschduledate", plannerModelArrayList.get(i).getReschduledate());
            }
            if (plannerModelArrayList.get(i).getReshdreason() != null) {
                plannervalues.put("resReason", plannerModelArrayList.get(i).getReshdreason());
            }
            // networkstatus is the one field here besides activityid that must also be non-empty
            // to be written.
            if (Utils.isNotNullAndNotEmpty(plannerModelArrayList.get(i).getNetwork_status())) {
                plannervalues.put("networkstatus", plannerModelArrayList.get(i).getNetwork_status());
            }
            // rowId is overwritten on every pass, so earlier row ids are not kept.
            rowId = db.insert("plannernotification", null, plannervalues);
        }
        return rowId;
    }

    /**
     * Returns every notification row of one user in table order. Fields that
     * insertPlannerNotificationList never writes, such as first and last name, coordinates,
     * supervisor and counts, are not read either.
     */
    public List<PlannerModel> getPlannerNotificationList(String userid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        // A missing plannernotification table gives an empty list.
        if (isTableExists(db, "plannernotification")) {
            Cursor cursor = null;

            try {
                cursor = db.rawQuery("SELECT * FROM " + "plannernotification" + " WHERE userid = ?", new String[]{userid});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        // notificationstatus is the field that separates notification rows;
                        // updatePlanNotificationStatus sets it by lid.
                        plannerModel.setNotificationstatus(cursor.getString(cursor.getColumnIndex("notificationstatus")));
                        // Same boolean decoding as the planner readers; a true written as a
                        // Boolean reads back as "1".
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }

    /**
     * Returns one user's notification rows on a given day, month and year, latest scheduletime
     * first, with the same fields as getPlannerNotificationList.
     */
    public List<PlannerModel> getPlannerNotificationListByDate(String userid, int day, int month, int year) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();

        if (isTableExists(db, "plannernotification")) {
            Cursor cursor = null;

            try {
                // Day, month and year are bound as decimal strings and must use the same numbering
                // as the stored rows.
                cursor = db.rawQuery("SELECT * FROM " + "plannernotification" + " WHERE userid = ? AND scheduleday = ? AND schedulemonth = ? AND scheduleyear = ? ORDER BY scheduletime DESC ", new String[]{userid, String.valueOf(day), String.valueOf(month), String.valueOf(year)});
                if (cursor.moveToFirst()) {
                    do {

                        PlannerModel plannerModel = new PlannerModel();
                        plannerModel.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        plannerModel.setActivityid(cursor.getString(cursor.getColumnIndex("activityid")));
                        plannerModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        plannerModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        plannerModel.setCustomerid(cursor.getString(cursor.getColumnIndex("customerid")));
                        plannerModel.setCustomername(cursor.getString(cursor.getColumnIndex("customername")));
                        plannerModel.setActivitytype(cursor.getString(cursor.getColumnIndex("activitytype")));
                        plannerModel.setSubtype(cursor.getString(cursor.getColumnIndex("subtype")));
                        plannerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        plannerModel.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
                        plannerModel.setPlanstatus(cursor.getInt(cursor.getColumnIndex("planstatus")));
                        plannerModel.setCompletestatus(cursor.getInt(cursor.getColumnIndex("completestatus")));
                        plannerModel.setScheduletime(cursor.getInt(cursor.getColumnIndex("scheduletime")));
                        plannerModel.setCheckintime(cursor.getInt(cursor.getColumnIndex("checkintime")));
                        plannerModel.setCheckouttime(cursor.getInt(cursor.getColumnIndex("checkouttime")));
                        plannerModel.setCheckinlocation(cursor.getString(cursor.getColumnIndex("checkinlocation")));
                        plannerModel.setCheckoutlocation(cursor.getString(cursor.getColumnIndex("checkoutlocation")));
                        plannerModel.setFollowupdate(cursor.getInt(cursor.getColumnIndex("followupdate")));
                        plannerModel.setFollowupaction(cursor.getString(cursor.getColumnIndex("followupaction")));
                        plannerModel.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                        plannerModel.setScheduleday(cursor.getInt(cursor.getColumnIndex("scheduleday")));
                        plannerModel.setSchedulemonth(cursor.getInt(cursor.getColumnIndex("schedulemonth")));
                        plannerModel.setScheduleyear(cursor.getInt(cursor.getColumnIndex("scheduleyear")));
                        plannerModel.setPlancreatedby(cursor.getString(cursor.getColumnIndex("plancreatedby")));
                        plannerModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("networkstatus")));
                        plannerModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        plannerModel.setNotificationstatus(cursor.getString(cursor.getColumnIndex("notificationstatus")));
                        // Same boolean decoding: "1" or "true" means true.
                        if (null!=cursor.getString(cursor.getColumnIndex("jointvisit"))){
                            if (cursor.getString(cursor.getColumnIndex("jointvisit")).equals("1")) {
                                plannerModel.setJointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("jointvisit")).equalsIgnoreCase("true")) {
                                plannerModel.setJointvisit(true);
                            } else {
                                plannerModel.setJointvisit(false);
                            }
                        }
                        plannerModel.setReshdreason(cursor.getString(cursor.getColumnIndex("resReason")));
                        plannerModel.setReschduledate(cursor.getInt(cursor.getColumnIndex("reschduledate")));
                        PlannerModelArrayList.add(plannerModel);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return PlannerModelArrayList;

    }


    /**
     * Counts plans from day 1 to the given day of a month into four sums: activitycount (activity
     * rows with planstatus 0), visitcount (visit rows with planstatus 1), visitscompleted and
     * activitiescompleted (rows of each kind with completestatus 1). The condition uses only
     * schedulemonth and scheduleday, so matching rows of every user and year are counted. Example:
     * an activity with planstatus 0 and completestatus 1 plus two visits with planstatus 1, one of
     * them completed, give 1, 2, 1 and 1.
     */
    public HashMap<String, Integer> getPlannerListByScheduleDates(int month, int day) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<PlannerModel> PlannerModelArrayList = new ArrayList<>();
        HashMap<String, Integer> attendancestats=null;
        Cursor cursor = null;
        if (isTableExists(db, "planner")) {
            // Each SUM(CASE...) adds 1 per matching row and 0 otherwise, so one pass over the
            // table yields all four counts; the month and day are written into the query text
            // rather than bound.
            String query="  SELECT SUM(CASE WHEN activitytype='activity' AND planstatus= 0 THEN 1 ELSE 0 END) AS activitycount," +
                    " SUM(CASE WHEN activitytype='visit'  AND planstatus= 1 THEN 1 ELSE 0 END) AS visitcount," +
                    " SUM(CASE WHEN activitytype='visit'  AND completestatus= 1 THEN 1 ELSE 0 END) AS visitscompleted," +
                    " SUM(CASE WHEN activitytype='activity'  AND completestatus= 1 THEN 1 ELSE 0 END) AS activitiescompleted FROM "
                    + "planner" + " WHERE schedulemonth='"+month+"' AND scheduleday>=1 AND scheduleday<='"+day+"'";

            try {
                // An aggregate query without GROUP BY returns exactly one row, so the loop body
                // below runs once.
                cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    do {

                        attendancestats=new HashMap<>();
                        // The keys match the column aliases in the query, and callers read the
                        // counts back by these names.
                        attendancestats.put("activitycount",cursor.getInt(cursor.getColumnIndex("activitycount")));
                        attendancestats.put("visitcount",cursor.getInt(cursor.getColumnIndex("visitcount")));
                        attendancestats.put("visitscompleted",cursor.getInt(cursor.getColumnIndex("visitscompleted")));
                        attendancestats.put("activitiescompleted",cursor.getInt(cursor.getColumnIndex("activitiescompleted")));

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }

            }


        }
        // The map is null when the planner table does not exist, so callers must check for null
        // before reading counts.
        return attendancestats;

    }

    /**
     * Deletes every plannernotification row whose scheduleday equals day, with no month, year or
     * user condition; the day is bound as text.
     */
    public void deleteRecordsBasedOnDay(String day) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        if (isTableExists(db, "plannernotification")) {
            db.execSQL("delete from " + "plannernotification" + " WHERE scheduleday = ?", new Object[]{day});
        }
    }

    /**
     * Sets notificationstatus on one plannernotification row found by _id and userid; lid here is
     * that table's _id, taken from the notification readers.
     */
    public void updatePlanNotificationStatus(String lid, String status,String userId) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

        ContentValues updateplannercv = new ContentValues();
        updateplannercv.put("notificationstatus", status);
        db.update("plannernotification", updateplannercv, "_id = " + lid + " AND userid = ?",
                new String[]{userId});
    }

    /**
     * Looks the name up in sqlite_master, where each table has one row of type 'table'; any
     * returned row means the table exists. The cursor is closed on both outcomes.
     */
    private boolean isTableExists(SQLiteDatabase db, String tableName) {

        Cursor cursor =
                db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Returns true when at least one planner row has this activityid; getCount runs the query and
     * the cursor is closed before either return.
     */
    private boolean isRecordExist(SQLiteDatabase db, String id) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE activityid = ?", new String[]{id});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Returns true when a planner row has this planmobileid and counter text. The counter must be
     * in the same digit form Gson wrote, for example "3".
     */
    private boolean isRecordWithCounterExist(SQLiteDatabase db, String id, String counter) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + "planner" + " WHERE planmobileid = ? AND planmobilecounter = ?",
                new String[]{id, counter});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Deletes every planner row whose activityid equals the argument; insertPlannerList passes a
     * plan's activityid here. A missing table skips the delete.
     */
    public void deleteformRecord(String leadid) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        if (isTableExists(db, "planner")) {
            db.execSQL("delete from " + "planner" + " WHERE activityid = ?", new Object[]{leadid});
        }
    }


    /**
     * Upserts teams by teamid: an existing userteam row with that id is deleted and the team is
     * inserted again under the given user and group. The existence check uses teamid alone, so a
     * team stored for another user is also replaced by this user's copy.
     */
    public void insertUserTeamsList(List<UserTeams> userTeamsArrayList, String userid, String groupid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        for (int i = 0; i < userTeamsArrayList.size(); i++) {
            UserTeams userTeamModel = userTeamsArrayList.get(i);
            // The team id is turned into text with String.valueOf for the parameterized lookup.
            boolean status = isUserTeamRecordExist(db, String.valueOf(userTeamModel.getTeamid()));
            if (!status) {
                insertUserTeams(userTeamModel, userid, groupid);
            } else {
                // Delete then insert gives the team a fresh row rather than updating the old one
                // in place.
                deleteUserTeamRecord(String.valueOf(userTeamModel.getTeamid()));
                insertUserTeams(userTeamModel, userid, groupid);
            }
        }
    }

    /**
     * Removes every userteam row with the given teamid, whichever user stored it.
     */
    public void deleteUserTeamRecord(String teamId) {

        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        if (isTableExists(db, "planner")) {
            db.execSQL("delete from " + "userteam" + " WHERE teamid = ?", new Object[]{teamId});
        }
    }

    /**
     * Inserts one team row for the given user and group, adding teamid, type, name and
     * internalrole only when non-empty. It returns insert's result, the new row id or -1 on
     * failure.
     */
    public long insertUserTeams(UserTeams userTeamModel, String userId, String groupId) {
        long rowId = 0;
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues userteamvalues = new ContentValues();
        userteamvalues.put("userid", userId);
        userteamvalues.put("groupid", groupId);
        if (Utils.isNotNullAndNotEmpty(userTeamModel.getTeamid())) {
            userteamvalues.put("teamid", userTeamModel.getTeamid());
        }
        if (Utils.isNotNullAndNotEmpty(userTeamModel.getType())) {
            userteamvalues.put("type", userTeamModel.getType());
        }
        if (Utils.isNotNullAndNotEmpty(userTeamModel.getName())) {
            userteamvalues.put("name", userTeamModel.getName());
        }
        if (Utils.isNotNullAndNotEmpty(userTeamModel.getInternalrole())) {
            userteamvalues.put("internalrole", userTeamModel.getInternalrole());
        }
        // No duplicate check happens here; insertUserTeamsList deletes an earlier copy first.
        rowId = db.insert("userteam", null, userteamvalues);
        return rowId;
    }

    /**
     * Returns true when any userteam row has this teamid, whatever its userid; the cursor is
     * closed before either return.
     */
    private boolean isUserTeamRecordExist(SQLiteDatabase db, String teamId) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + "userteam" + " WHERE teamid = ?", new String[] {teamId});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Returns the user's teams in table order with teamid, type, name and internalrole. userid and
     * groupid are not copied into the models, and a missing userteam table gives an empty list.
     */
    public List<UserTeams> getUserTeamList(String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<UserTeams> userTeamsArrayList = new ArrayList<>();
        if (isTableExists(db, "userteam")) {
            Cursor cursor = null;
            try {
                // Only userid is bound, so every team stored for that user is returned.
                cursor = db.rawQuery("SELECT * FROM " + "userteam" + " WHERE userid = ?", new String[]{userid});
                if (cursor.moveToFirst()) {
                    do {
                        UserTeams userTeamModel = new UserTeams();
                        userTeamModel.setTeamid(cursor.getString(cursor.getColumnIndex("teamid")));
                        userTeamModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        userTeamModel.setName(cursor.getString(cursor.getColumnIndex("name")));
                        userTeamModel.setInternalrole(cursor.getString(cursor.getColumnIndex("internalrole")));
                        userTeamsArrayList.add(userTeamModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return userTeamsArrayList;
    }
}
