package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes lead rows into the local "lead" table. A single instance is shared across the app.
 *
 * Persists LeadModel rows into the "lead" table and reads or writes each row's retry_count through
 * the shared DBHelper instance.
 *
 * Data access for the "lead" and "renewalleads" tables, opened through the shared DBHelper
 * instance.
 *
 * Reads and writes the lead and renewalleads tables. The lead-table methods open their own
 * database through DBHelper.getInstance using applicationContext. insertRenewalLead works on a
 * database handed in by the caller.
 *
 * Maps rows of the local SQLite lead table onto LeadModel objects.
 *
 * Maps rows of the local SQLite "lead" table into LeadModel objects. Column names used below must
 * match the table's schema exactly.
 *
 * Reads lead rows from the local SQLite database and turns each row into a LeadModel.
 *
 * Maps rows of the local lead table onto LeadModel objects.
 *
 * Maps rows of the lead table onto LeadModel objects, column by column.
 *
 * Reads leads from the app's local SQLite database and turns each row into a LeadModel.
 *
 * Reads lead rows from the local SQLite "lead" table and maps each row onto a LeadModel.
 *
 * Reads lead rows from the local SQLite database into LeadModel objects. Every column named below
 * must exist in the lead table: getColumnIndex returns -1 for an unknown name, and reading index
 * -1 throws instead of yielding null.
 *
 * Reads rows of the local SQLite "lead" table into LeadModel objects, one object per row.
 *
 * Reads rows of the local lead table into LeadModel objects, one object per row.
 *
 * Reads lead rows from the local SQLite database through DBHelper and maps each one onto a
 * LeadModel.
 *
 * Reads one lead row from the local SQLite "lead" table into a LeadModel.
 *
 * Reads lead rows from the local SQLite database through the DBHelper singleton. Each getter maps
 * column names in the lead table onto LeadModel setters.
 *
 * Maps rows of the local "lead" table into LeadModel objects. Column names are the table's own
 * spelling and must match it exactly.
 *
 * Data access for the local "lead" table. Every read goes through the DBHelper instance built from
 * applicationContext, and every query is limited to one userid.
 *
 * Reads rows of the local SQLite lead table into LeadModel objects, converting text flags to
 * booleans and numeric columns to int.
 *
 * Reads rows of the local "lead" table for one user, either as full LeadModel objects or as
 * display names. Each public method returns an empty list rather than null when the table is
 * absent or nothing matches.
 *
 * Reads lead rows from the local SQLite table and maps each row onto a LeadModel.
 *
 * Reads lead rows from the local "lead" table, mapping each row's columns onto a LeadModel.
 *
 * Maps rows of the local lead table onto LeadModel objects. Column names are written out in each
 * getter call, so a schema rename has to be mirrored here.
 *
 * Reads rows of the lead table into LeadModel objects through the shared DBHelper instance.
 *
 * Reads lead rows from the local SQLite lead table and turns each row into a LeadModel.
 *
 * Reads rows of the local "lead" table into LeadModel objects, one object per row.
 *
 * Reads rows of the local lead table into LeadModel objects.
 *
 * Reads rows of the local "lead" table into LeadModel objects, filling one model field for each
 * column read.
 *
 * Reads lead rows from the local SQLite database into LeadModel objects.
 *
 * Data access for lead rows in the local SQLite database, mapping columns onto LeadModel fields by
 * name.
 *
 * Data access for the local "lead" and "aimnotifications" tables. Every method opens its database
 * through the shared DBHelper instance built from applicationContext, so that field must be set
 * before any call.
 *
 * Reads lead and renewal-lead rows from the local SQLite database into model objects. Both readers
 * return an empty list, never null, when the table is absent or no row matches. Every column named
 * below must exist in the table, because getColumnIndex returns -1 for an unknown name and reading
 * at that index throws.
 *
 * Reads renewal leads for one employee from the local renewalleads table and maps each row to a
 * RenewalLeadModel.
 *
 * Reads and updates rows of the renewalleads table through the shared DBHelper instance. All
 * queries are scoped to one empcode.
 */
public class LeadDao {

    public static final String TAG = "LeadDao";
    /**
     * Passed to DBHelper.getInstance by the retry-count methods; insertLead uses the database
     * handed in by its caller instead.
     *
     * Context handed to DBHelper.getInstance to reach the shared database.
     *
     * Used only to obtain the DBHelper instance that supplies the database.
     *
     * Passed to DBHelper.getInstance to reach the shared database.
     *
     * Context passed to DBHelper.getInstance for each query.
     */
    private Context applicationContext;
    private static LeadDao instance;

    /**
     * Lazily creates the shared instance. Only the first caller's context is kept; the argument is
     * ignored on every later call.
     */
    public static LeadDao getInstance(Context applicationContext) {
        if (instance == null) {

            instance = new LeadDao(applicationContext);
        }

        return instance;
    }

    private LeadDao(Context appContext) {
        this.applicationContext = appContext;
    }

    /**
     * Reports whether sqlite_master lists a table with this exact name. It returns true only when
     * the lookup yields at least one row.
     */
    private boolean isTableExists(SQLiteDatabase db, String tableName) {
        // Table name is bound as a parameter; a null name is looked up as the text "null"
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{String.valueOf(tableName)});
        // The cursor is closed on both the found and the not-found path, so no cursor is left
        // open.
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
     * Inserts one lead and returns the new row id, or -1 if SQLiteDatabase.insert fails. Any
     * column left out of the values gets the table's default, usually NULL.
     */
    public long insertLocalLead(LeadModel leadModel,String networkstatus) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues values = new ContentValues();
        // String fields are written only when non-null and non-empty. An empty string therefore
        // leaves the column at its default rather than storing "".
        if (Utils.isNotNullAndNotEmpty(leadModel.getUserid()))
            values.put("userid", leadModel.getUserid());

        if (Utils.isNotNullAndNotEmpty(leadModel.getGroupid()))
            values.put("groupid", leadModel.getGroupid());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLeadid()))
            values.put("leadid", leadModel.getLeadid());

        if (Utils.isNotNullAndNotEmpty(leadModel.getCampaigndate()))
            values.put("campaigndate", leadModel.getCampaigndate());

        if (Utils.isNotNullAndNotEmpty(leadModel.getFirstname()))
            values.put("firstname", leadModel.getFirstname());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLastname()))
            values.put("lastname", leadModel.getLastname());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLeadtype()))
            values.put("leadtype", leadModel.getLeadtype());

        if (Utils.isNotNullAndNotEmpty(leadModel.getDob()))
            values.put("dob", leadModel.getDob());

        if (Utils.isNotNullAndNotEmpty(leadModel.getProductname1()))
            values.put("productname1", leadModel.getProductname1());

        if (Utils.isNotNullAndNotEmpty(leadModel.getProductname2()))
            values.put("productname2", leadModel.getProductname2());

        if (Utils.isNotNullAndNotEmpty(leadModel.getPremium1()))
            values.put("premium1", leadModel.getPremium1());

        if (Utils.isNotNullAndNotEmpty(leadModel.getPremium2()))
            values.put("premium2", leadModel.getPremium2());

        if (Utils.isNotNullAndNotEmpty(leadModel.getZone()))
            values.put("zone", leadModel.getZone());

        if (Utils.isNotNullAndNotEmpty(leadModel.getAnnualincome()))
            values.put("annualincome", leadModel.getAnnualincome());

        if (Utils.isNotNullAndNotEmpty(leadModel.getGender()))
            values.put("gender", leadModel.getGender());

        if (Utils.isNotNullAndNotEmpty(leadModel.getReferencemobileno()))
            values.put("referencemobileno", leadModel.getReferencemobileno());

        if (Utils.isNotNullAndNotEmpty(leadModel.getReferencetype()))
            values.put("referencetype", leadModel.getReferencetype());

        if (Utils.isNotNullAndNotEmpty(leadModel.getReferenceleadcode()))
            values.put("referenceleadcode", leadModel.getReferenceleadcode());

        // Boolean fields are skipped when null. Otherwise they are stored as true or false, which
        // SQLite keeps as 1 or 0. Both branches store the field's own value.
        if (leadModel.getIsjointvisit() != null) {
            if (leadModel.getIsjointvisit()) {
                values.put("isjointvisit", true);
            } else {
                values.put("isjointvisit", false);
            }
        }
        if (Utils.isNotNullAndNotEmpty(leadModel.getEmpcode()))
            values.put("empcode", leadModel.getEmpcode());

        if (Utils.isNotNullAndNotEmpty(leadModel.getEmpname()))
            values.put("empname", leadModel.getEmpname());

        if (Utils.isNotNullAndNotEmpty(leadModel.getEmptype()))
            values.put("emptype", leadModel.getEmptype());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLaname()))
            values.put("laname", leadModel.getLaname());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLadob()))
            values.put("ladob", leadModel.getLadob());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLaid()))
            values.put("laid", leadModel.getLaid());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLasalutation()))
            values.put("lasalutation", leadModel.getLasalutation());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLandlineno()))
            values.put("landlineno", leadModel.getLandlineno());

        if (Utils.isNotNullAndNotEmpty(leadModel.getNomineename()))
            values.put("nomineename", leadModel.getNomineename());

        if (Utils.isNotNullAndNotEmpty(leadModel.getNomineedob()))
            values.put("nomineedob", leadModel.getNomineedob());

        if (Utils.isNotNullAndNotEmpty(leadModel.getNomineecontactno()))
            values.put("nomineecontactno", leadModel.getNomineecontactno());

        if (Utils.isNotNullAndNotEmpty(leadModel.getAlternateemail()))
            values.put("alternateemail", leadModel.getAlternateemail());

        if (Utils.isNotNullAndNotEmpty(leadModel.getPolicyno()))
            values.put("policyno", leadModel.getPolicyno());

        if (Utils.isNotNullAndNotEmpty(leadModel.getPolicystatus()))
            values.put("policystatus", leadModel.getPolicystatus());

        if (Utils.isNotNullAndNotEmpty(leadModel.getRiskcommdate()))
            values.put("riskcommdate", leadModel.getRiskcommdate());

        if (Utils.isNotNullAndNotEmpty(leadModel.getFrequency()))
            values.put("frequency", leadModel.getFrequency());

        if (Utils.isNotNullAndNotEmpty(leadModel.getPaidtodate()))
            values.put("paidtodate", leadModel.getPaidtodate());

        if (Utils.isNotNullAndNotEmpty(leadModel.getPptlastdate()))
            values.put("pptlastdate", leadModel.getPptlastdate());

        if (Utils.isNotNullAndNotEmpty(leadModel.getMaturitydate()))
            values.put("maturitydate", leadModel.getMaturitydate());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLapseddate()))
            values.put("lapseddate", leadModel.getLapseddate());

        if (Utils.isNotNullAndNotEmpty(leadModel.getCrmleadid()))
            values.put("crmleadid", leadModel.getCrmleadid());

        // Numeric fields are checked only for null. A zero value is still written, unlike an empty
        // string.
        if (leadModel.getSumassured() != null)
            values.put("sumassured", leadModel.getSumassured());

        if (leadModel.getInstalmentpremium() != null)
            values.put("instalmentpremium", leadModel.getInstalmentpremium());

        if (leadModel.getTotalreceivedpremium() != null)
            values.put("totalreceivedpremium", leadModel.getTotalreceivedpremium());

        if (leadModel.getFundvalue() != null)
            values.put("fundvalue", leadModel.getFundvalue());

        if (leadModel.getPpt() != null)
            values.put("ppt", leadModel.getPpt());

        if (leadModel.getPt() != null)
            values.put("pt", leadModel.getPt());

        if (leadModel.getMaturityvalue() != null)
            values.put("maturityvalue", leadModel.getMaturityvalue());

        // Column names here do not always follow the getter names. Examples are source_of_lead,
        // emailid, other and alternative_contactno. Each key must match the table's column name
        // exactly, or the insert fails.
        if (Utils.isNotNullAndNotEmpty(leadModel.getLeadsource()))
            values.put("source_of_lead", leadModel.getLeadsource());

        if (leadModel.getWhatsappno() != null) {
            if (leadModel.getWhatsappno()) {
                values.put("whatsappno", leadModel.getWhatsappno());
            } else {
                values.put("whatsappno", false);
            }
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getIsnri()))
            values.put("isnri", leadModel.getIsnri());

        if (Utils.isNotNullAndNotEmpty(leadModel.getCountryname()))
            values.put("countryname", leadModel.getCountryname());

        if (Utils.isNotNullAndNotEmpty(leadModel.getCountrycode()))
            values.put("countrycode", leadModel.getCountrycode());

        if (Utils.isNotNullAndNotEmpty(leadModel.getContactno()))
            values.put("contactno", leadModel.getContactno());

        if (Utils.isNotNullAndNotEmpty(leadModel.getEmail()))
            values.put("emailid", leadModel.getEmail());

        if (Utils.isNotNullAndNotEmpty(leadModel.getAlternatecontactno()))
            values.put("alternative_contactno", leadModel.getAlternatecontactno());

        if (leadModel.getAge() != null)
            values.put("age", leadModel.getAge());
        // Stored as existing_sublife_customer; the key differs from the getter name.
        if (leadModel.getIsexistingcustomer() != null) {
            if (leadModel.getIsexistingcustomer()) {
                values.put("existing_sublife_customer", true);
            } else {
                values.put("existing_sublife_customer", false);
            }
        }

        if (leadModel.getIspremiumpaid() != null) {
            if (leadModel.getIspremiumpaid()) {
                values.put("ispremium_paid", leadModel.getIspremiumpaid());
            } else {
                values.put("ispremium_paid", false);
            }
        }
        if (Utils.isNotNullAndNotEmpty(leadModel.getProductname()))
            values.put("product_name", leadModel.getProductname());

        if (Utils.isNotNullAndNotEmpty(leadModel.getAddress()))
            values.put("address", leadModel.getAddress());

        if (Utils.isNotNullAndNotEmpty(leadModel.getCity()))
            values.put("city", leadModel.getCity());

        if (Utils.isNotNullAndNotEmpty(leadModel.getPincode()))
            values.put("pincode", leadModel.getPincode());

        if (Utils.isNotNullAndNotEmpty(leadModel.getOccupation()))
            values.put("occupation", leadModel.getOccupation());

        if (Utils.isNotNullAndNotEmpty(leadModel.getOtherleadsource()))
            values.put("other", leadModel.getOtherleadsource());

        if (Utils.isNotNullAndNotEmpty(leadModel.getBank()))
            values.put("bank", leadModel.getBank());

        if (Utils.isNotNullAndNotEmpty(leadModel.getBankbranchcode()))
            values.put("branch_code", leadModel.getBankbranchcode());

        if (leadModel.getFamilymemberscount() != null)
            values.put("no_of_family_members", leadModel.getFamilymemberscount());

        if (Utils.isNotNullAndNotEmpty(leadModel.getBankbranchname()))
            values.put("branch_name", leadModel.getBankbranchname());

        // The key is spelled as the table column is; renaming it on one side only would break the
        // insert.
        if (leadModel.getZccsupportrequired() != null) {
            if (leadModel.getZccsupportrequired()) {
                values.put("zcc_support_requried", leadModel.getZccsupportrequired());
            } else {
                values.put("zcc_support_requried", false);
            }
        }


        if (Utils.isNotNullAndNotEmpty(leadModel.getPreferredlanguage()))
            values.put("preferred_language", leadModel.getPreferredlanguage());

        if (leadModel.getPreferreddatetime() != null)
            values.put("preferred_date", leadModel.getPreferreddatetime());

        if (Utils.isNotNullAndNotEmpty(leadModel.getStatus()))
            values.put("status", leadModel.getStatus());

        if (Utils.isNotNullAndNotEmpty(leadModel.getSubstatus()))
            values.put("sub_status", leadModel.getSubstatus());

        // Expectedpremium is written here and again under premium_expected. Both columns receive
        // the same string.
        if (Utils.isNotNullAndNotEmpty(leadModel.getExpectedpremium()))
            values.put("expected_actual_premium", leadModel.getExpectedpremium());

        if (leadModel.getPremiumpaid() != null)
            values.put("premium_paid", leadModel.getPremiumpaid());

        if (leadModel.getFirstappointmentdate() != null)
            values.put("first_appointment_date", leadModel.getFirstappointmentdate());

        if (leadModel.getNextfollowupdate() != null)
            values.put("next_followup_date", leadModel.getNextfollowupdate());

        if (Utils.isNotNullAndNotEmpty(leadModel.getConversionpropensity()))
            values.put("conversion_propensity", leadModel.getConversionpropensity());

        if (leadModel.getVisitingdatetime() != null)
            values.put("visiting_time", leadModel.getVisitingdatetime());

        if (leadModel.getProposalnumber() != null)
            values.put("proposal_number", leadModel.getProposalnumber());

        if (Utils.isNotNullAndNotEmpty(leadModel.getCreatedby()))
            values.put("createdby", leadModel.getCreatedby());

        if (leadModel.getCreatedon() != null)
            values.put("createdon", leadModel.getCreatedon());

        if (leadModel.getModifiedon() != null)
            values.put("modifiedon", leadModel.getModifiedon());

        if (Utils.isNotNullAndNotEmpty(leadModel.getModifiedby()))
            values.put("modifiedby", leadModel.getModifiedby());

        if (leadModel.getIsmarried() != null) {
            if (leadModel.getIsmarried()) {
                values.put("ismarried", leadModel.getIsmarried());
            } else {
                values.put("ismarried", false);
            }
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getIncomeband()))
            values.put("income_band", leadModel.getIncomeband());

        // getType fills lead_type, while getLeadtype fills the separate leadtype column above. The
        // two are not interchangeable.
        if (Utils.isNotNullAndNotEmpty(leadModel.getType()))
            values.put("lead_type", leadModel.getType());

        if (Utils.isNotNullAndNotEmpty(leadModel.getRemarks()))
            values.put("remarks", leadModel.getRemarks());

        if (leadModel.getIscustomercallconnected() != null) {
            if (leadModel.getIscustomercallconnected()) {
                values.put("customer_call_connected", leadModel.getIscustomercallconnected());
            } else {
                values.put("customer_call_connected", false);
            }
        }

        if (Utils.isNotNullAndNotEmpty(leadModel.getEducation()))
            values.put("education", leadModel.getEducation());

        // Second copy of the expected premium; see expected_actual_premium above.
        if (Utils.isNotNullAndNotEmpty(leadModel.getExpectedpremium()))
            values.put("premium_expected", leadModel.getExpectedpremium());

        if (Utils.isNotNullAndNotEmpty(leadModel.getFinancialplanningfor()))
            values.put("financial_planning_done_for", leadModel.getFinancialplanningfor());

        if (leadModel.getTentaiveinvestmentyears() != null)
            values.put("tentative_investment_years", leadModel.getTentaiveinvestmentyears());

        if (Utils.isNotNullAndNotEmpty(leadModel.getFinancialplanningfuturefor()))
            values.put("financial_planning_in_future_for", leadModel.getFinancialplanningfuturefor());

        // Lead_created_date is filled from getLeadcreatedon and is separate from createdon above.
        if (leadModel.getLeadcreatedon() != null)
            values.put("lead_created_date", leadModel.getLeadcreatedon());

        if (leadModel.getTentativeamount() != null)
            values.put("tentative_amount", leadModel.getTentativeamount());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLeadcode()))
            values.put("leadcode", leadModel.getLeadcode());

        if (Utils.isNotNullAndNotEmpty(leadModel.getLeadstage()))
            values.put("lead_stage", leadModel.getLeadstage());

        if (Utils.isNotNullAndNotEmpty(leadModel.getProduct1()))
            values.put("product_one", leadModel.getProduct1());

        if (Utils.isNotNullAndNotEmpty(leadModel.getProduct2()))
            values.put("product_two", leadModel.getProduct2());

        if (leadModel.getActualpremiumpaid() != null)
            values.put("actual_premium", leadModel.getActualpremiumpaid());
        // Leadmobileid and leadmobilecounter are stored as given. No uniqueness is checked here,
        // so a repeated call inserts another row.
        if (Utils.isNotNullAndNotEmpty(leadModel.getLeadmobileid()))
            values.put("leadmobileid", leadModel.getLeadmobileid());

        if (leadModel.getLeadmobilecounter() != null)
            values.put("leadmobilecounter", leadModel.getLeadmobilecounter());

        // Network_status is always put, even when null, which stores NULL. This also keeps the
        // values non-empty, so the null nullColumnHack in insert is never needed.
        values.put("network_status", networkstatus);

        // A constraint violation or other failure is reported by insert as -1, not as an
        // exception. Callers must check for it.
        return db.insert("lead", null, values);
    }



    /**
     * The caller owns db and its open/close and transaction scope. Only fields that are non-null,
     * and for strings also non-empty, are put, so an empty string is treated like null and the
     * column keeps its table default. Returns the new row id, or -1 when the insert fails.
     */
    public long insertLead(SQLiteDatabase db, LeadModel dto) {
        ContentValues contentValues = new ContentValues();

            if(Utils.isNotNullAndNotEmpty(dto.getUserid())){ contentValues.put("userid", dto.getUserid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getGroupid())){ contentValues.put("groupid", dto.getGroupid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadid())){ contentValues.put("leadid", dto.getLeadid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFirstname())){ contentValues.put("firstname", dto.getFirstname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCampaigndate())){ contentValues.put("campaigndate", dto.getCampaigndate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLastname())){ contentValues.put("lastname", dto.getLastname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadtype())){ contentValues.put("leadtype", dto.getLeadtype()); }
            if(Utils.isNotNullAndNotEmpty(dto.getDob())){ contentValues.put("dob", dto.getDob()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProductname1())){ contentValues.put("productname1", dto.getProductname1()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProductname2())){ contentValues.put("productname2", dto.getProductname2()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPremium1())){ contentValues.put("premium1", dto.getPremium1()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPremium2())){ contentValues.put("premium2", dto.getPremium2()); }
            if(Utils.isNotNullAndNotEmpty(dto.getAnnualincome())){ contentValues.put("annualincome", dto.getAnnualincome()); }
            if(Utils.isNotNullAndNotEmpty(dto.getZone())){ contentValues.put("zone", dto.getZone()); }
            if(Utils.isNotNullAndNotEmpty(dto.getGender())){ contentValues.put("gender", dto.getGender()); }
            if(Utils.isNotNullAndNotEmpty(dto.getReferencemobileno())){ contentValues.put("referencemobileno", dto.getReferencemobileno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getReferencetype())){ contentValues.put("referencetype", dto.getReferencetype()); }
            if(Utils.isNotNullAndNotEmpty(dto.getReferenceleadcode())){ contentValues.put("referenceleadcode", dto.getReferenceleadcode()); }
            // Boolean fields are written only when non-null, so a null keeps the column default
            // instead of being stored as false; true and false are bound as 1 and 0.
            if (dto.getIsjointvisit() != null) {
                if(dto.getIsjointvisit()){ contentValues.put("isjointvisit", true); } else { contentValues.put("isjointvisit", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getEmpcode())){ contentValues.put("empcode", dto.getEmpcode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getEmpname())){ contentValues.put("empname", dto.getEmpname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getEmptype())){ contentValues.put("emptype", dto.getEmptype()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLaname())){ contentValues.put("laname", dto.getLaname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLadob())){ contentValues.put("ladob", dto.getLadob()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLaid())){ contentValues.put("laid", dto.getLaid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLasalutation())){ contentValues.put("lasalutation", dto.getLasalutation()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLandlineno())){ contentValues.put("landlineno", dto.getLandlineno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getNomineename())){ contentValues.put("nomineename", dto.getNomineename()); }
            if(Utils.isNotNullAndNotEmpty(dto.getNomineedob())){ contentValues.put("nomineedob", dto.getNomineedob()); }
            if(Utils.isNotNullAndNotEmpty(dto.getNomineecontactno())){ contentValues.put("nomineecontactno", dto.getNomineecontactno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getAlternateemail())){ contentValues.put("alternateemail", dto.getAlternateemail()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPolicyno())){ contentValues.put("policyno", dto.getPolicyno()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPolicystatus())){ contentValues.put("policystatus", dto.getPolicystatus()); }
            if(Utils.isNotNullAndNotEmpty(dto.getRiskcommdate())){ contentValues.put("riskcommdate", dto.getRiskcommdate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFrequency())){ contentValues.put("frequency", dto.getFrequency()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPaidtodate())){ contentValues.put("paidtodate", dto.getPaidtodate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPptlastdate())){ contentValues.put("pptlastdate", dto.getPptlastdate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getMaturitydate())){ contentValues.put("maturitydate", dto.getMaturitydate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLapseddate())){ contentValues.put("lapseddate", dto.getLapseddate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCrmleadid())){ contentValues.put("crmleadid", dto.getCrmleadid()); }
            // Numeric and date-like fields are checked only for null, so zero and other falsy
            // values are still stored.
            if (dto.getSumassured() != null) { contentValues.put("sumassured", dto.getSumassured()); }
            if (dto.getInstalmentpremium() != null) { contentValues.put("instalmentpremium", dto.getInstalmentpremium()); }
            if (dto.getTotalreceivedpremium() != null) { contentValues.put("totalreceivedpremium", dto.getTotalreceivedpremium()); }
            if (dto.getFundvalue() != null) { contentValues.put("fundvalue", dto.getFundvalue()); }
            if (dto.getPpt() != null) { contentValues.put("ppt", dto.getPpt()); }
            if (dto.getPt() != null) { contentValues.put("pt", dto.getPt()); }
            if (dto.getMaturityvalue() != null) { contentValues.put("maturityvalue", dto.getMaturityvalue()); }
            // Getter names and column names differ here: the lead source goes to source_of_lead.
            if(Utils.isNotNullAndNotEmpty(dto.getLeadsource())){ contentValues.put("source_of_lead", dto.getLeadsource()); }
            if (dto.getWhatsappno() != null) {
                if(dto.getWhatsappno()){ contentValues.put("whatsappno", dto.getWhatsappno()); } else { contentValues.put("whatsappno", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getIsnri())){ contentValues.put("isnri", dto.getIsnri()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCountryname())){ contentValues.put("countryname", dto.getCountryname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCountrycode())){ contentValues.put("countrycode", dto.getCountrycode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getContactno())){ contentValues.put("contactno", dto.getContactno()); }
            // The email is stored under emailid, not email.
            if(Utils.isNotNullAndNotEmpty(dto.getEmail())){ contentValues.put("emailid", dto.getEmail()); }
                if(Utils.isNotNullAndNotEmpty(dto.getAlternatecontactno())){ contentValues.put("alternative_contactno", dto.getAlternatecontactno()); }
            if (dto.getAge() != null) { contentValues.put("age", dto.getAge()); }
            if (dto.getIsexistingcustomer() != null) {
                if(dto.getIsexistingcustomer()){ contentValues.put("existing_sublife_customer", true); } else { contentValues.put("existing_sublife_customer", false); }
            }
            if (dto.getIspremiumpaid() != null) {
                if(dto.getIspremiumpaid()){ contentValues.put("ispremium_paid", dto.getIspremiumpaid()); } else { contentValues.put("ispremium_paid", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getProductname())){ contentValues.put("product_name", dto.getProductname()); }
            if(Utils.isNotNullAndNotEmpty(dto.getAddress())){ contentValues.put("address", dto.getAddress()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCity())){ contentValues.put("city", dto.getCity()); }
            if(Utils.isNotNullAndNotEmpty(dto.getPincode())){ contentValues.put("pincode", dto.getPincode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getOccupation())){ contentValues.put("occupation", dto.getOccupation()); }
            if(Utils.isNotNullAndNotEmpty(dto.getOtherleadsource())){ contentValues.put("other", dto.getOtherleadsource()); }
            if(Utils.isNotNullAndNotEmpty(dto.getBank())){ contentValues.put("bank", dto.getBank()); }
            if(Utils.isNotNullAndNotEmpty(dto.getBankbranchcode())){ contentValues.put("branch_code", dto.getBankbranchcode()); }
            if (dto.getFamilymemberscount() != null) { contentValues.put("no_of_family_members", dto.getFamilymemberscount()); }
            if(Utils.isNotNullAndNotEmpty(dto.getBankbranchname())){ contentValues.put("branch_name", dto.getBankbranchname()); }
            if (dto.getZccsupportrequired() != null) {
                // The column name is used exactly as spelled and must match the table schema
                // character for character.
                if(dto.getZccsupportrequired()){ contentValues.put("zcc_support_requried", dto.getZccsupportrequired()); } else { contentValues.put("zcc_support_requried", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getPreferredlanguage())){ contentValues.put("preferred_language", dto.getPreferredlanguage()); }
            if (dto.getPreferreddatetime() != null) { contentValues.put("preferred_date", dto.getPreferreddatetime()); }
            if(Utils.isNotNullAndNotEmpty(dto.getStatus())){ contentValues.put("status", dto.getStatus()); }
            if(Utils.isNotNullAndNotEmpty(dto.getSubstatus())){ contentValues.put("sub_status", dto.getSubstatus()); }
            // The expected premium is written to expected_actual_premium here and again to
            // premium_expected below; both columns get the same value on insert.
            if(Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())){ contentValues.put("expected_actual_premium", dto.getExpectedpremium()); }
            if (dto.getPremiumpaid() != null) { contentValues.put("premium_paid", dto.getPremiumpaid()); }
            if (dto.getFirstappointmentdate() != null) { contentValues.put("first_appointment_date", dto.getFirstappointmentdate()); }
            if (dto.getNextfollowupdate() != null) { contentValues.put("next_followup_date", dto.getNextfollowupdate()); }
            if(Utils.isNotNullAndNotEmpty(dto.getConversionpropensity())){ contentValues.put("conversion_propensity", dto.getConversionpropensity()); }
            if (dto.getVisitingdatetime() != null) { contentValues.put("visiting_time", dto.getVisitingdatetime()); }
            if (dto.getProposalnumber() != null) { contentValues.put("proposal_number", dto.getProposalnumber()); }
            if(Utils.isNotNullAndNotEmpty(dto.getCreatedby())){ contentValues.put("createdby", dto.getCreatedby()); }
            if (dto.getCreatedon() != null) { contentValues.put("createdon", dto.getCreatedon()); }
            if (dto.getModifiedon() != null) { contentValues.put("modifiedon", dto.getModifiedon()); }
            if(Utils.isNotNullAndNotEmpty(dto.getModifiedby())){ contentValues.put("modifiedby", dto.getModifiedby()); }
            if (dto.getIsmarried() != null) {
                if(dto.getIsmarried()){ contentValues.put("ismarried", dto.getIsmarried()); } else { contentValues.put("ismarried", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getIncomeband())){ contentValues.put("income_band", dto.getIncomeband()); }
            // getType fills lead_type, which is a separate column from leadtype filled by
            // getLeadtype above.
            if(Utils.isNotNullAndNotEmpty(dto.getType())){ contentValues.put("lead_type", dto.getType()); }
            if(Utils.isNotNullAndNotEmpty(dto.getRemarks())){ contentValues.put("remarks", dto.getRemarks()); }
            if (dto.getIscustomercallconnected() != null) {
                if(dto.getIscustomercallconnected()){ contentValues.put("customer_call_connected", dto.getIscustomercallconnected()); } else { contentValues.put("customer_call_connected", false); }
            }
            if(Utils.isNotNullAndNotEmpty(dto.getEducation())){ contentValues.put("education", dto.getEducation()); }
            if(Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())){ contentValues.put("premium_expected", dto.getExpectedpremium()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfor())){ contentValues.put("financial_planning_done_for", dto.getFinancialplanningfor()); }
            if (dto.getTentaiveinvestmentyears() != null) { contentValues.put("tentative_investment_years", dto.getTentaiveinvestmentyears()); }
            if(Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfuturefor())){ contentValues.put("financial_planning_in_future_for", dto.getFinancialplanningfuturefor()); }
            if (dto.getLeadcreatedon() != null) { contentValues.put("lead_created_date", dto.getLeadcreatedon()); }
            if (dto.getTentativeamount() != null) { contentValues.put("tentative_amount", dto.getTentativeamount()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadcode())){ contentValues.put("leadcode", dto.getLeadcode()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadstage())){ contentValues.put("lead_stage", dto.getLeadstage()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProduct1())){ contentValues.put("product_one", dto.getProduct1()); }
            if(Utils.isNotNullAndNotEmpty(dto.getProduct2())){ contentValues.put("product_two", dto.getProduct2()); }
            if (dto.getActualpremiumpaid() != null) { contentValues.put("actual_premium", dto.getActualpremiumpaid()); }
            if(Utils.isNotNullAndNotEmpty(dto.getLeadmobileid())){ contentValues.put("leadmobileid", dto.getLeadmobileid()); }
            if (dto.getLeadmobilecounter() != null) { contentValues.put("leadmobilecounter", dto.getLeadmobilecounter()); }

        // With no nullColumnHack, a dto whose fields are all null or empty leaves contentValues
        // empty; the resulting SQL is invalid and insert returns -1 rather than adding a blank
        // row.
        return db.insert("lead", null, contentValues);
    }

    /**
     * Matches the row on both the local _id and leadid taken from leadInfo. leadInfo.getLeadid()
     * must be non-null, because Android rejects null selection arguments with
     * IllegalArgumentException.
     */
    public void updateRetryCount(LeadModel leadInfo, String leadid, int retrycount){
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("retry_count", retrycount);
        // Requiring both keys means a row whose local _id matches but whose leadid differs is left
        // untouched.
        int rowsUpdated = db.update("lead", values,
                "_id = ? AND leadid = ?",
                new String[] { String.valueOf(leadInfo.getId()), leadInfo.getLeadid() });
        // The outcome is only logged; a missing row changes nothing and the caller gets no signal.
        boolean success = rowsUpdated > 0;
        Log.i("shravan", "Retrycount update = = = ="+ success);
    }

    /**
     * Returns 0 when the table does not exist or no row matches _id and leadid; the same non-null
     * leadid rule as updateRetryCount applies.
     */
    public Integer getRetryCount(LeadModel leadInfo) {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int retryCount = 0;

        // Guards against querying before the lead table has been created, which would otherwise
        // throw.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                String query = "SELECT * FROM lead WHERE _id = ? AND leadid = ?";
                cursor = db.rawQuery(query, new String[]{String.valueOf(leadInfo.getId()), leadInfo.getLeadid()});
                // Only the first matching row is read, so duplicates sharing _id and leadid are
                // ignored.
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 if retry_count is not in the result, and
                    // getInt(-1) then throws, so the column must exist in the lead table.
                    retryCount = cursor.getInt(cursor.getColumnIndex("retry_count"));
                    // The finally block closes the cursor again; closing an already closed cursor
                    // is harmless.
                    cursor.close();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return retryCount;
    }



    /**
     * Writes a lead that failed to sync back to the local lead table, together
     * with its network status, warning message, status code and retry count.
     */
    public void updateFailedLead(LeadModel dto, String network_status) {

        // Opens the shared helper's writable database. The method neither closes it nor wraps the
        // update in a transaction.
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Every field below is put only when it is present. A null or empty value never overwrites
        // what is stored, so this method cannot clear a column, except for the four sync columns
        // at the end.
        ContentValues values = new ContentValues();

        // userid is also the bind argument of the update's where clause, so the filter uses the
        // DTO's userid even when it is not written here.
        if (Utils.isNotNullAndNotEmpty(dto.getUserid())) {
            values.put("userid", dto.getUserid());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getGroupid())) {
            values.put("groupid", dto.getGroupid());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadid())) {
            values.put("leadid", dto.getLeadid());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCampaigndate())) {
            values.put("campaigndate", dto.getCampaigndate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFirstname())) {
            values.put("firstname", dto.getFirstname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLastname())) {
            values.put("lastname", dto.getLastname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadtype())) {
            values.put("leadtype", dto.getLeadtype());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getDob())) {
            values.put("dob", dto.getDob());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductname1())) {
            values.put("productname1", dto.getProductname1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremium1())) {
            values.put("premium1", dto.getPremium1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductname2())) {
            values.put("productname2", dto.getProductname2());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremium2())) {
            values.put("premium2", dto.getPremium2());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAnnualincome())) {
            values.put("annualincome", dto.getAnnualincome());
        }
        // A null Boolean leaves the column untouched, while an explicit false is still written.
        // Both branches store the flag's own value.
        if (dto.getWhatsappno() != null) {
            if (dto.getWhatsappno()) {
                values.put("whatsappno", dto.getWhatsappno());
            } else {
                values.put("whatsappno", false);
            }

        }
        if (Utils.isNotNullAndNotEmpty(dto.getOccupation())) {
            values.put("occupation", dto.getOccupation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEducation())) {
            values.put("education", dto.getEducation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getIsnri())) {
            values.put("isnri", dto.getIsnri());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCountryname())) {
            values.put("countryname", dto.getCountryname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCountrycode())) {
            values.put("countrycode", dto.getCountrycode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContactno())) {
            values.put("contactno", dto.getContactno());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEmail())) {
            // Column names do not always follow the getter names, for example email goes to
            // emailid and leadsource to source_of_lead. Keep this mapping in step with the table
            // schema.
            values.put("emailid", dto.getEmail());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAlternatecontactno())) {
            values.put("alternative_contactno", dto.getAlternatecontactno());
        }
        // Only null is skipped, so an age of 0 is still written.
        if (dto.getAge() != null) {
            values.put("age", dto.getAge());
        }
        // Same three-way handling as the other flags: null leaves the column alone, and true or
        // false is written as is.
        if (dto.getIsexistingcustomer() != null) {
            if (dto.getIsexistingcustomer()) {
                values.put("existing_sublife_customer", true);
            } else {
                values.put("existing_sublife_customer", false);
            }
        }

        if (dto.getIspremiumpaid() != null) {
            if (dto.getIspremiumpaid()) {
                values.put("ispremium_paid", dto.getIspremiumpaid());
            } else {
                values.put("ispremium_paid", false);
            }

        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductname())) {
            values.put("product_name", dto.getProductname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAddress())) {
            values.put("address", dto.getAddress());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCity())) {
            values.put("city", dto.getCity());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPincode())) {
            values.put("pincode", dto.getPincode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadsource())) {
            values.put("source_of_lead", dto.getLeadsource());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getOtherleadsource())) {
            values.put("other", dto.getOtherleadsource());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBank())) {
            values.put("bank", dto.getBank());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankbranchcode())) {
            values.put("branch_code", dto.getBankbranchcode());
        }

        // Only null is skipped, so a family member count of 0 is still written.
        if (dto.getFamilymemberscount() != null) {
            values.put("no_of_family_members", dto.getFamilymemberscount());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankbranchname())) {
            values.put("branch_name", dto.getBankbranchname());
        }
        if (dto.getZccsupportrequired() != null) {
            if (dto.getZccsupportrequired()) {
                values.put("zcc_support_requried", dto.getZccsupportrequired());
            } else {
                values.put("zcc_support_requried", false);
            }

        }

        if (Utils.isNotNullAndNotEmpty(dto.getPreferredlanguage())) {
            values.put("preferred_language", dto.getPreferredlanguage());
        }
        if (dto.getPreferreddatetime() != null) {
            values.put("preferred_date", dto.getPreferreddatetime());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getStatus())) {
            values.put("status", dto.getStatus());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getSubstatus())) {
            values.put("sub_status", dto.getSubstatus());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
            values.put("expected_actual_premium", dto.getExpectedpremium());
        }

        if (dto.getPremiumpaid() != null) {
            values.put("premium_paid", dto.getPremiumpaid());
        }
        if (dto.getNextfollowupdate() != null) {
            values.put("next_followup_date", dto.getNextfollowupdate());
        }
        if (dto.getFirstappointmentdate() != null) {
            values.put("first_appointment_date", dto.getFirstappointmentdate());
        }

        if (Utils.isNotNullAndNotEmpty(dto.getConversionpropensity())) {
            values.put("conversion_propensity", dto.getConversionpropensity());
        }

        if (dto.getVisitingdatetime() != null) {
            values.put("visiting_time", dto.getVisitingdatetime());
        }

        if (dto.getProposalnumber() != null) {
            values.put("proposal_number", dto.getProposalnumber());
        }


        if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
            values.put("createdby", dto.getCreatedby());
        }

        if (dto.getModifiedon() != null) {
            values.put("modifiedon", dto.getModifiedon());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getModifiedby())) {
            values.put("modifiedby", dto.getModifiedby());
        }

        if (dto.getIsmarried() != null) {
            if (dto.getIsmarried()) {
                values.put("ismarried", dto.getIsmarried());
            } else {
                values.put("ismarried", false);
            }

        }

        if (Utils.isNotNullAndNotEmpty(dto.getIncomeband())) {
            values.put("income_band", dto.getIncomeband());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getType())) {
            values.put("lead_type", dto.getType());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getRemarks())) {
            values.put("remarks", dto.getRemarks());
        }
        if (dto.getIscustomercallconnected() != null) {
            if (dto.getIscustomercallconnected()) {
                values.put("customer_call_connected", dto.getIscustomercallconnected());
            } else {
                values.put("customer_call_connected", false);
            }

        }

        // The same expected premium is also written to expected_actual_premium above, so both
        // columns carry one value whenever it is non-empty.
        if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
            values.put("premium_expected", dto.getExpectedpremium());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfor())) {
            values.put("financial_planning_done_for", dto.getFinancialplanningfor());
        }
        if (dto.getTentaiveinvestmentyears() != null) {
            values.put("tentative_investment_years", dto.getTentaiveinvestmentyears());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfuturefor())) {
            values.put("financial_planning_in_future_for", dto.getFinancialplanningfuturefor());
        }
        if (dto.getLeadcreatedon() != null) {
            values.put("lead_created_date", dto.getLeadcreatedon());
        }
        if (dto.getTentativeamount() != null) {
            values.put("tentative_amount", dto.getTentativeamount());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadcode())) {
            values.put("leadcode", dto.getLeadcode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLeadstage())) {
            values.put("lead_stage", dto.getLeadstage());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProduct1())) {
            values.put("product_one", dto.getProduct1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProduct2())) {
            values.put("product_two", dto.getProduct2());
        }
        if (dto.getActualpremiumpaid() != null) {
            values.put("actual_premium", dto.getActualpremiumpaid());
        }


        if (Utils.isNotNullAndNotEmpty(dto.getLeadmobileid())) {
            values.put("leadmobileid", dto.getLeadmobileid());
        }
        // The mobile counter is written whenever it is non-null, including 0.
        if (dto.getLeadmobilecounter() != null) {
            values.put("leadmobilecounter", dto.getLeadmobilecounter());
        }


        // These four are always put, even when null, so each failed attempt replaces the previous
        // status, warning and retry count rather than keeping stale ones.
        values.put("network_status", network_status);
        values.put("warning_message", dto.getWarning_message());
        values.put("status_code", dto.getStatus_code());
        values.put("retry_count", dto.getRetry_count());

        // Logs the warning that is about to be stored, so a failed sync can be traced in logcat.
        Log.i("devlog", "lead warning_message = = = =" + dto.getWarning_message());

        // Matches on both _id and userid, so a row is changed only when it still belongs to the
        // same user. The row count is used only for the log, so callers cannot tell whether any
        // row matched, and no row is inserted when none does.
        boolean flag = database.update("lead", values, "_id = ' " + dto.getId() + " ' AND userid = ?", new String[]{dto.getUserid()}) > 0;
        Log.i("devlog", "lead updated successfully = = = =" + flag);
    }


  /**
   * This method is used to update Lead table databases
   */
  public void updateLead(LeadModel dto,String network_status) {

    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();

    ContentValues cv = new ContentValues();

    // Conditional puts like this one make a partial model act as a patch rather than a full
    // replace.
    if (Utils.isNotNullAndNotEmpty(dto.getUserid())) {
      cv.put("userid", dto.getUserid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getGroupid())) {
      cv.put("groupid", dto.getGroupid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLeadid())) {
      cv.put("leadid", dto.getLeadid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getCampaigndate())) {
      cv.put("campaigndate", dto.getCampaigndate());
    }

    // These nine columns are overwritten every time, including with null, so callers must pass the
    // full current values.
    cv.put("firstname", dto.getFirstname());
    cv.put("lastname", dto.getLastname());
    cv.put("dob", dto.getDob());
    cv.put("countryname", dto.getCountryname());
    cv.put("countrycode", dto.getCountrycode());
    cv.put("contactno", dto.getContactno());
    cv.put("address", dto.getAddress());
    cv.put("city", dto.getCity());
    cv.put("pincode", dto.getPincode());

    if (Utils.isNotNullAndNotEmpty(dto.getLeadtype())) {
      cv.put("leadtype", dto.getLeadtype());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getProductname1())) {
      cv.put("productname1", dto.getProductname1());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPremium1())) {
      cv.put("premium1", dto.getPremium1());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getProductname2())) {
      cv.put("productname2", dto.getProductname2());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPremium2())) {
      cv.put("premium2", dto.getPremium2());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getZone())) {
      cv.put("zone", dto.getZone());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getAnnualincome())) {
      cv.put("annualincome", dto.getAnnualincome());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getGender())) {
      cv.put("gender", dto.getGender());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getReferencemobileno())) {
      cv.put("referencemobileno", dto.getReferencemobileno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getReferencetype())) {
      cv.put("referencetype", dto.getReferencetype());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getReferenceleadcode())) {
      cv.put("referenceleadcode", dto.getReferenceleadcode());
    }

    // A null Boolean leaves the stored flag unchanged. True or false is written explicitly, and
    // SQLite stores it as 1 or 0.
    if (dto.getIsjointvisit() != null) {
      if (dto.getIsjointvisit().booleanValue()) {
        cv.put("isjointvisit", true);
      } else {
        cv.put("isjointvisit", false);
      }
    }

    if (Utils.isNotNullAndNotEmpty(dto.getEmpcode())) {
      cv.put("empcode", dto.getEmpcode());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getEmpname())) {
      cv.put("empname", dto.getEmpname());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getEmptype())) {
      cv.put("emptype", dto.getEmptype());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLaname())) {
      cv.put("laname", dto.getLaname());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLadob())) {
      cv.put("ladob", dto.getLadob());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLaid())) {
      cv.put("laid", dto.getLaid());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLasalutation())) {
      cv.put("lasalutation", dto.getLasalutation());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLandlineno())) {
      cv.put("landlineno", dto.getLandlineno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getNomineename())) {
      cv.put("nomineename", dto.getNomineename());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getNomineedob())) {
      cv.put("nomineedob", dto.getNomineedob());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getNomineecontactno())) {
      cv.put("nomineecontactno", dto.getNomineecontactno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getAlternateemail())) {
      cv.put("alternateemail", dto.getAlternateemail());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPolicyno())) {
      cv.put("policyno", dto.getPolicyno());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPolicystatus())) {
      cv.put("policystatus", dto.getPolicystatus());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getRiskcommdate())) {
      cv.put("riskcommdate", dto.getRiskcommdate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getFrequency())) {
      cv.put("frequency", dto.getFrequency());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPaidtodate())) {
      cv.put("paidtodate", dto.getPaidtodate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getPptlastdate())) {
      cv.put("pptlastdate", dto.getPptlastdate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getMaturitydate())) {
      cv.put("maturitydate", dto.getMaturitydate());
    }

    if (Utils.isNotNullAndNotEmpty(dto.getLapseddate())) {
      cv.put("lapseddate", dto.getLapseddate());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getCrmleadid())) {
      cv.put("crmleadid", dto.getCrmleadid());
    }
    // Numeric and date fields are checked only for null, so a zero value is still written.
    if (dto.getSumassured() != null) {
      cv.put("sumassured", dto.getSumassured());
    }
    if (dto.getInstalmentpremium() != null) {
      cv.put("instalmentpremium", dto.getInstalmentpremium());
    }
    if (dto.getTotalreceivedpremium() != null) {
      cv.put("totalreceivedpremium", dto.getTotalreceivedpremium());
    }
    if (dto.getFundvalue() != null) {
      cv.put("fundvalue", dto.getFundvalue());
    }
    if (dto.getPpt() != null) {
      cv.put("ppt", dto.getPpt());
    }
    if (dto.getPt() != null) {
      cv.put("pt", dto.getPt());
    }
    if (dto.getMaturityvalue() != null) {
      cv.put("maturityvalue", dto.getMaturityvalue());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadsource())) {
      // Several model fields map to columns with different names here, such as leadsource to
      // source_of_lead and email to emailid. Keep both sides in step when renaming.
      cv.put("source_of_lead", dto.getLeadsource());
    }
    if (dto.getWhatsappno() != null) {
      if (dto.getWhatsappno()) {
        cv.put("whatsappno", dto.getWhatsappno());
      } else {
        cv.put("whatsappno", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getOccupation())) {
      cv.put("occupation", dto.getOccupation());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getEducation())) {
      cv.put("education", dto.getEducation());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getIsnri())) {
      cv.put("isnri", dto.getIsnri());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getEmail())) {
      cv.put("emailid", dto.getEmail());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getAlternatecontactno())) {
      cv.put("alternative_contactno", dto.getAlternatecontactno());
    }
    if (dto.getAge() != null) {
      cv.put("age", dto.getAge());
    }
    if (dto.getIsexistingcustomer() != null) {
      if (dto.getIsexistingcustomer()) {
        cv.put("existing_sublife_customer", true);
      } else {
        cv.put("existing_sublife_customer", false);
      }
    }
    if (dto.getIspremiumpaid() != null) {
      if (dto.getIspremiumpaid()) {
        cv.put("ispremium_paid", dto.getIspremiumpaid());
      } else {
        cv.put("ispremium_paid", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getProductname())) {
      cv.put("product_name", dto.getProductname());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getOtherleadsource())) {
      cv.put("other", dto.getOtherleadsource());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getBank())) {
      cv.put("bank", dto.getBank());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getBankbranchcode())) {
      cv.put("branch_code", dto.getBankbranchcode());
    }
    if (dto.getFamilymemberscount() != null) {
      cv.put("no_of_family_members", dto.getFamilymemberscount());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getBankbranchname())) {
      cv.put("branch_name", dto.getBankbranchname());
    }
    if (dto.getZccsupportrequired() != null) {
      if (dto.getZccsupportrequired()) {
        cv.put("zcc_support_requried", dto.getZccsupportrequired());
      } else {
        cv.put("zcc_support_requried", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getPreferredlanguage())) {
      cv.put("preferred_language", dto.getPreferredlanguage());
    }
    if (dto.getPreferreddatetime() != null) {
      cv.put("preferred_date", dto.getPreferreddatetime());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getStatus())) {
      cv.put("status", dto.getStatus());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getSubstatus())) {
      cv.put("sub_status", dto.getSubstatus());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
      cv.put("expected_actual_premium", dto.getExpectedpremium());
    }
    if (dto.getPremiumpaid() != null) {
      cv.put("premium_paid", dto.getPremiumpaid());
    }
    if (dto.getNextfollowupdate() != null) {
      cv.put("next_followup_date", dto.getNextfollowupdate());
    }
    if (dto.getFirstappointmentdate() != null) {
      cv.put("first_appointment_date", dto.getFirstappointmentdate());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getConversionpropensity())) {
      cv.put("conversion_propensity", dto.getConversionpropensity());
    }
    if (dto.getVisitingdatetime() != null) {
      cv.put("visiting_time", dto.getVisitingdatetime());
    }
    if (dto.getProposalnumber() != null) {
      cv.put("proposal_number", dto.getProposalnumber());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
      cv.put("createdby", dto.getCreatedby());
    }
    if (dto.getModifiedon() != null) {
      cv.put("modifiedon", dto.getModifiedon());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getModifiedby())) {
      cv.put("modifiedby", dto.getModifiedby());
    }
    if (dto.getIsmarried() != null) {
      if (dto.getIsmarried()) {
        cv.put("ismarried", dto.getIsmarried());
      } else {
        cv.put("ismarried", false);
      }
    }
    if (Utils.isNotNullAndNotEmpty(dto.getIncomeband())) {
      cv.put("income_band", dto.getIncomeband());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getType())) {
      cv.put("lead_type", dto.getType());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getRemarks())) {
      cv.put("remarks", dto.getRemarks());
    }
    if (dto.getIscustomercallconnected() != null) {
      if (dto.getIscustomercallconnected()) {
        cv.put("customer_call_connected", dto.getIscustomercallconnected());
      } else {
        cv.put("customer_call_connected", false);
      }
    }
    // expected_actual_premium (above) and premium_expected both get the same expected premium
    // value.
    if (Utils.isNotNullAndNotEmpty(dto.getExpectedpremium())) {
      cv.put("premium_expected", dto.getExpectedpremium());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfor())) {
      cv.put("financial_planning_done_for", dto.getFinancialplanningfor());
    }
    if (dto.getTentaiveinvestmentyears() != null) {
      cv.put("tentative_investment_years", dto.getTentaiveinvestmentyears());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getFinancialplanningfuturefor())) {
      cv.put("financial_planning_in_future_for", dto.getFinancialplanningfuturefor());
    }
    if (dto.getLeadcreatedon() != null) {
      cv.put("lead_created_date", dto.getLeadcreatedon());
    }
    if (dto.getTentativeamount() != null) {
      cv.put("tentative_amount", dto.getTentativeamount());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadcode())) {
      cv.put("leadcode", dto.getLeadcode());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadstage())) {
      cv.put("lead_stage", dto.getLeadstage());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getProduct1())) {
      cv.put("product_one", dto.getProduct1());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getProduct2())) {
      cv.put("product_two", dto.getProduct2());
    }
    if (dto.getActualpremiumpaid() != null) {
      cv.put("actual_premium", dto.getActualpremiumpaid());
    }
    if (Utils.isNotNullAndNotEmpty(dto.getLeadmobileid())){
      cv.put("leadmobileid", dto.getLeadmobileid());
    }
    if (dto.getLeadmobilecounter() != null){
      cv.put("leadmobilecounter", dto.getLeadmobilecounter());
    }
    // network_status comes from the caller, not the model, so every update records the sync state
    // passed in.
    cv.put("network_status", network_status);
    cv.put("warning_message", dto.getWarning_message());
    // The match requires the row's userid to equal the model's userid, so a lead stored under
    // another user is not touched.
    boolean isSuccess =
        db.update("lead", cv, "_id = ' "+dto.getId() +" ' AND userid = ?",new String[]{dto.getUserid()}) > 0;
    // The outcome is only logged. The method returns nothing, so callers cannot tell whether any
    // row matched.
    Log.i("LeadDebug", "lead updated successfully = = = =" + isSuccess);
  }

  /**
   * This method is used to insert Leads into Leads table
   */
  public void insertLeadsList(List<LeadModel> mLeadsList, String userid) {
    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
    for (int i = 0; i < mLeadsList.size(); i++) {
      LeadModel model = mLeadsList.get(i);
      boolean isExist = isLeadRecordExist(db, model.getLeadid());
      // A new lead that is already marked deleted is skipped, so it never appears locally.
      if (isExist == false) {
        if (!model.getIsdeleted()) {
          insertLead(db, model);
        }
      } else {
        // an existing lead is replaced by deleting the old record and inserting the new one
        if (Utils.isNotNullAndNotEmpty(model.getLeadid())) {
          deleteLeadRecordID(model.getLeadid());
          if (!model.getIsdeleted()) {
            insertLead(db, model);
          }
        }
      }
    }
  }

  /**
   * This method is used to insert Renewal Leads into Renewal Leads table
   */
  public void insertRenewalLeadsList(List<RenewalLeadModel> mRenewalLeadsList, String userid) {
    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
    // Clearing must come before the inserts, or old renewal leads would remain next to the new
    // ones.
    deleteAllRenewalLeads();
    for (int i = 0; i < mRenewalLeadsList.size(); i++) {
      RenewalLeadModel model = mRenewalLeadsList.get(i);
      insertRenewalLead(db, model);
    }
  }
  /**
   * Removes every renewal lead row but keeps the table itself.
   */
  public void deleteAllRenewalLeads(){
    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getWritableDatabase();
    // The existence check prevents the "no such table" SQLiteException that the delete would raise
    // when the table has not been created.
    if (isTableExists(db, "renewalleads")){
      db.execSQL("delete from renewalleads");
    }
  }



    /**
     * Copies a RenewalLeadModel into one new row of renewalleads on the caller's open database.
     * Most string fields are written only when non-null and non-empty, so "" and null both leave
     * the column to its table default. Returns the new row id, or -1 when SQLite rejects the
     * insert.
     */
    public long insertRenewalLead(SQLiteDatabase db, RenewalLeadModel dto) {
        ContentValues values = new ContentValues();
        if (Utils.isNotNullAndNotEmpty(dto.getEmpcode())) {
            values.put("empcode", dto.getEmpcode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEmpname())) {
            values.put("empname", dto.getEmpname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEmptype())) {
            values.put("emptype", dto.getEmptype());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPolicyNumber())) {
            values.put("policynumber", dto.getPolicyNumber());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLaName())) {
            values.put("laname", dto.getLaName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getGender())) {
            values.put("gender", dto.getGender());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getAge())) {
            values.put("age", dto.getAge());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getDob())) {
            values.put("dob", dto.getDob());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSudLocation())) {
            values.put("sudlocation", dto.getSudLocation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getZone())) {
            values.put("zone", dto.getZone());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContractStatus())) {
            values.put("contractstatus", dto.getContractStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumStatus())) {
            values.put("premiumstatus", dto.getPremiumStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFrequency())) {
            values.put("frequency", dto.getFrequency());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEcsMandateStatus())) {
            values.put("ecsmandatestatus", dto.getEcsMandateStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankBranchName())) {
            values.put("bankbranchname", dto.getBankBranchName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankName())) {
            values.put("bankname", dto.getBankName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSumAssured())) {
            values.put("sumassured", dto.getSumAssured());
        }
        // Unlike the text fields, these two are checked only for null, so a term of 0 is still
        // written.
        if (dto.getPolicyTerm() != null) {
            values.put("policyterm", dto.getPolicyTerm());
        }
        if (dto.getPremiumTerm() != null) {
            values.put("premiumterm", dto.getPremiumTerm());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPolicyIssueDate())) {
            values.put("policyissuedate", dto.getPolicyIssueDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLastPremiumCollectionDate())) {
            values.put("lastpremiumcollectiondate", dto.getLastPremiumCollectionDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumCollectedTillDate())) {
            values.put("premiumcollectedtilldate", dto.getPremiumCollectedTillDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumDueDate())) {
            values.put("premiumduedate", dto.getPremiumDueDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getInstallmentPremium())) {
            values.put("installmentpremium", dto.getInstallmentPremium());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getOutstandingPremium())) {
            values.put("outstandingpremium", dto.getOutstandingPremium());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductName())) {
            values.put("productname", dto.getProductName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getProductCode())) {
            values.put("productcode", dto.getProductCode());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContact1())) {
            values.put("contact1", dto.getContact1());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContact2())) {
            values.put("contact2", dto.getContact2());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContact3())) {
            values.put("contact3", dto.getContact3());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getDisposition())) {
            values.put("disposition", dto.getDisposition());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFollowupDate())) {
            values.put("followupdate", dto.getFollowupDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFollowupTime())) {
            values.put("followuptime", dto.getFollowupTime());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeNumber())) {
            values.put("chequenumber", dto.getChequeNumber());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeDate())) {
            values.put("chequedate", dto.getChequeDate());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeAccountNumber())) {
            values.put("chequeaccountnumber", dto.getChequeAccountNumber());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeAmount())) {
            values.put("chequeamount", dto.getChequeAmount());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getChequeBankName())) {
            values.put("chequebankname", dto.getChequeBankName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
            values.put("createdby", dto.getCreatedby());
        }
        // These are checked only for null, so an empty modifiedby string is written as "" rather
        // than skipped.
        if (dto.getCreatedon() != null) {
            values.put("createdon", dto.getCreatedon());
        }
        if (dto.getModifiedby() != null) {
            values.put("modifiedby", dto.getModifiedby());
        }
        // A Boolean in ContentValues is stored by SQLite as 1 or 0, not as text. So true is read
        // back as the string "1", which is why the boolean readers in getLeadsList accept "1" as
        // well as "true". When getIsdeleted() is null the column is left out and gets the table
        // default.
        if (dto.getIsdeleted() != null) {
            if (dto.getIsdeleted()) {
                values.put("isdeleted", dto.getIsdeleted());
            } else {
                values.put("isdeleted", false);
            }
        }
        // Call the Database's insert() function to actually insert the records into
        // the database.
        return db.insert("renewalleads", null, values);
    }

    /**
     * Replaces the stored leads with leadModelList, writing one row per element in list order
     * through insertLead on the same writable database.
     */
    public void insertFLSLeadsList(List<LeadModel> leadModelList, String userId) {

        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Every existing lead row is removed before the new list is written, so the list replaces
        // the table rather than merging with it. An empty list leaves the table empty. The delete
        // and the inserts are separate statements with no enclosing transaction, so a failure
        // partway through leaves only the rows inserted before it.
        deleteAllLeads();
        for (int i = 0; i < leadModelList.size(); i++) {
            insertLead(db, leadModelList.get(i));
        }
    }

    /**
     * Clears every row of the lead table, for all users, not only the one whose list is being
     * loaded. When isTableExists reports no lead table, nothing is executed.
     */
    public void deleteAllLeads() {
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if(isTableExists(db, "lead")){
            String query = "delete from lead";
            db.execSQL(query);
        }
    }

    /**
     * Returns all leads stored for userid as LeadModel objects. When the lead table is not found
     * or no row matches, the result is an empty list, never null.
     */
    public List<LeadModel> getLeadsList(String userid) {
        List<LeadModel> leadModelList = new ArrayList<LeadModel>();
        DBHelper dbHelper = DBHelper.getInstance(applicationContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if(isTableExists(db, "lead")){
            Cursor leadsCursor = null;
            try {
                // userid is passed as a bind argument, not concatenated into the SQL. Android
                // rejects a null bind value with IllegalArgumentException, so callers must pass a
                // non-null id. Rows come back newest first by lead_created_date.
                leadsCursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? " + " ORDER BY " + "lead_created_date" + " DESC", new String[]{userid});
                // moveToFirst is false for an empty result, so the do-while runs only when at
                // least one row exists.
                if (leadsCursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        leadModel.setId(leadsCursor.getInt(leadsCursor.getColumnIndex("_id")));
                        leadModel.setUserid(leadsCursor.getString(leadsCursor.getColumnIndex("userid")));
                        leadModel.setGroupid(leadsCursor.getString(leadsCursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(leadsCursor.getString(leadsCursor.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(leadsCursor.getString(leadsCursor.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(leadsCursor.getString(leadsCursor.getColumnIndex("firstname")));
                        leadModel.setLastname(leadsCursor.getString(leadsCursor.getColumnIndex("lastname")));
                        leadModel.setDob(leadsCursor.getString(leadsCursor.getColumnIndex("dob")));
                        leadModel.setProductname1(leadsCursor.getString(leadsCursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(leadsCursor.getString(leadsCursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(leadsCursor.getString(leadsCursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(leadsCursor.getString(leadsCursor.getColumnIndex("premium2")));
                        leadModel.setZone(leadsCursor.getString(leadsCursor.getColumnIndex("zone")));
                        leadModel.setGender(leadsCursor.getString(leadsCursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(leadsCursor.getString(leadsCursor.getColumnIndex("referencemobileno")));

                        // Stored flags come back as text. "1" or "true" in any case gives true,
                        // and any other non-null value such as "0" or "false" gives false. A null
                        // column does not call the setter, so the field keeps its default. The
                        // same rule applies to whatsappno, existing_sublife_customer,
                        // ispremium_paid, zcc_support_requried, ismarried and
                        // customer_call_connected below.
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("isjointvisit")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setEmpcode(leadsCursor.getString(leadsCursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(leadsCursor.getString(leadsCursor.getColumnIndex("empname")));
                        leadModel.setEmptype(leadsCursor.getString(leadsCursor.getColumnIndex("emptype")));
                        leadModel.setLaname(leadsCursor.getString(leadsCursor.getColumnIndex("laname")));
                        leadModel.setLadob(leadsCursor.getString(leadsCursor.getColumnIndex("ladob")));
                        leadModel.setLaid(leadsCursor.getString(leadsCursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(leadsCursor.getString(leadsCursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(leadsCursor.getString(leadsCursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(leadsCursor.getString(leadsCursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(leadsCursor.getString(leadsCursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(leadsCursor.getString(leadsCursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(leadsCursor.getString(leadsCursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(leadsCursor.getString(leadsCursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(leadsCursor.getString(leadsCursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(leadsCursor.getString(leadsCursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(leadsCursor.getString(leadsCursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(leadsCursor.getString(leadsCursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(leadsCursor.getString(leadsCursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(leadsCursor.getString(leadsCursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(leadsCursor.getString(leadsCursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(leadsCursor.getString(leadsCursor.getColumnIndex("crmleadid")));
                        // getInt returns 0 for a NULL numeric column. A missing sumassured
                        // therefore reads as 0, not as absent, and the same holds for every getInt
                        // column below.
                        leadModel.setSumassured(leadsCursor.getInt(leadsCursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(leadsCursor.getInt(leadsCursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(leadsCursor.getInt(leadsCursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(leadsCursor.getInt(leadsCursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(leadsCursor.getInt(leadsCursor.getColumnIndex("ppt")));
                        leadModel.setPt(leadsCursor.getInt(leadsCursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(leadsCursor.getInt(leadsCursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(leadsCursor.getString(leadsCursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(leadsCursor.getString(leadsCursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(leadsCursor.getString(leadsCursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(leadsCursor.getString(leadsCursor.getColumnIndex("annualincome")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("whatsappno")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }

                        leadModel.setIsnri(leadsCursor.getString(leadsCursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(leadsCursor.getString(leadsCursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(leadsCursor.getString(leadsCursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(leadsCursor.getString(leadsCursor.getColumnIndex("contactno")));
                        // The column names below do not always match the setters.
                        // alternative_contactno feeds setAlternatecontactno, emailid feeds
                        // setEmail, other feeds setOtherleadsource and lead_type feeds setType,
                        // while leadtype above feeds setLeadtype. Renaming a column needs both
                        // sides changed.
                        leadModel.setAlternatecontactno(leadsCursor.getString(leadsCursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(leadsCursor.getString(leadsCursor.getColumnIndex("emailid")));
                        leadModel.setAge(leadsCursor.getInt(leadsCursor.getColumnIndex("age")));

                        if (leadsCursor.getString(leadsCursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }

                        if (leadsCursor.getString(leadsCursor.getColumnIndex("ispremium_paid")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }

                        leadModel.setProductname(leadsCursor.getString(leadsCursor.getColumnIndex("product_name")));
                        leadModel.setAddress(leadsCursor.getString(leadsCursor.getColumnIndex("address")));
                        leadModel.setPincode(leadsCursor.getString(leadsCursor.getColumnIndex("pincode")));
                        leadModel.setCity(leadsCursor.getString(leadsCursor.getColumnIndex("city")));
                        leadModel.setOccupation(leadsCursor.getString(leadsCursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(leadsCursor.getString(leadsCursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(leadsCursor.getString(leadsCursor.getColumnIndex("other")));
                        leadModel.setBank(leadsCursor.getString(leadsCursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(leadsCursor.getString(leadsCursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(leadsCursor.getInt(leadsCursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(leadsCursor.getString(leadsCursor.getColumnIndex("branch_name")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }

                        leadModel.setPreferredlanguage(leadsCursor.getString(leadsCursor.getColumnIndex("preferred_language")));

                        // Only non-empty text is parsed, so null and "" leave preferreddatetime at
                        // the model default. Text that is not a plain integer, or a number above
                        // 2147483647, makes parseInt throw NumberFormatException. Nothing here
                        // catches it, so it ends the whole read; the finally block still closes
                        // the cursor.
                        if(Utils.isNotNullAndNotEmpty(leadsCursor.getString(leadsCursor.getColumnIndex("preferred_date")))){
                            leadModel.setPreferreddatetime(Integer.parseInt(leadsCursor.getString(leadsCursor.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(leadsCursor.getString(leadsCursor.getColumnIndex("status")));
                        leadModel.setSubstatus(leadsCursor.getString(leadsCursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(leadsCursor.getString(leadsCursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(leadsCursor.getInt(leadsCursor.getColumnIndex("premium_paid")));
                        
                        // This is the only column read with getColumnIndexOrThrow. If
                        // first_appointment_date is absent, IllegalArgumentException is caught and
                        // printed here, and the lead is still added without that value. Every
                        // other column is looked up with getColumnIndex, which gives -1 for a
                        // missing name.
                        try {
                            leadModel.setFirstappointmentdate(leadsCursor.getInt(leadsCursor.getColumnIndexOrThrow("first_appointment_date")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                        leadModel.setNextfollowupdate(leadsCursor.getInt(leadsCursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(leadsCursor.getString(leadsCursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(leadsCursor.getInt(leadsCursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(leadsCursor.getString(leadsCursor.getColumnIndex("proposal_number")));
                        // Dates in this table, such as created, follow-up and visiting dates, are
                        // read as int values.
                        leadModel.setLeadcreatedon(leadsCursor.getInt(leadsCursor.getColumnIndex("lead_created_date")));

                        leadModel.setCreatedby(leadsCursor.getString(leadsCursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(leadsCursor.getString(leadsCursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(leadsCursor.getInt(leadsCursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(leadsCursor.getInt(leadsCursor.getColumnIndex("modifiedon")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("ismarried")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }

                        leadModel.setIncomeband(leadsCursor.getString(leadsCursor.getColumnIndex("income_band")));
                        leadModel.setType(leadsCursor.getString(leadsCursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(leadsCursor.getString(leadsCursor.getColumnIndex("remarks")));
                        if (leadsCursor.getString(leadsCursor.getColumnIndex("customer_call_connected")) != null) {
                            if (leadsCursor.getString(leadsCursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (leadsCursor.getString(leadsCursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(leadsCursor.getString(leadsCursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(leadsCursor.getString(leadsCursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(leadsCursor.getInt(leadsCursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(leadsCursor.getString(leadsCursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(leadsCursor.getInt(leadsCursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(leadsCursor.getString(leadsCursor.getColumnIndex("leadcode")));

                        leadModel.setLeadstage(leadsCursor.getString(leadsCursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(leadsCursor.getString(leadsCursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(leadsCursor.getString(leadsCursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(leadsCursor.getInt(leadsCursor.getColumnIndex("actual_premium")));

                        leadModel.setLeadmobileid(leadsCursor.getString(leadsCursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(leadsCursor.getInt(leadsCursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(leadsCursor.getString(leadsCursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(leadsCursor.getString(leadsCursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(leadsCursor.getInt(leadsCursor.getColumnIndex("status_code")));

                        leadModelList.add(leadModel);
                    } while (leadsCursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when a parse or column lookup above throws.
                if (leadsCursor != null) {
                    leadsCursor.close();
                }
            }
        }
        return leadModelList;
    }


	// Reads the leads of a user at the given lead stage and maps each row onto a LeadModel.
	public List<LeadModel> getLeadsListonLeadStage(String userid, String leadstage) {
		SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
		// The caller always gets a list, never null. It is empty when there is no table or no
		// matching row.
		List<LeadModel> leadModels = new ArrayList<LeadModel>();
		Cursor cursor = null;

		// If the lead table is absent, this returns the empty list without querying, since a query
		// against a missing table would throw.
		if (!isTableExists(database, "lead"))
			return leadModels;


		try {
			// The bind array must hold exactly one value per "?", in the order the placeholders
			// appear. Adding or removing a placeholder means changing this array too.
			cursor = database.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ?  ORDER BY source_of_lead COLLATE NOCASE",
					new String[] { userid, leadstage });
			// moveToFirst is false for an empty result, so the loop body never runs and the empty
			// list is returned.
			if (cursor.moveToFirst()) {
				do {
					LeadModel leadModel = new LeadModel();

					// getColumnIndex returns -1 for a name that is not in the result, and the
					// getters reject -1. Every literal here must therefore match a column of the
					// lead table exactly, including spellings such as "zcc_support_requried".
					leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
					leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
					leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
					leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
					leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
					leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
					leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
					leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
					leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
					leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
					leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
					leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
					leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
					// Flag columns hold text. "1", or "true" in any letter case, gives true. Any
					// other non-null value gives false. A NULL value skips the setter, so the
					// model keeps its own default. Every flag below follows the same rule.
					if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
						if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else
							leadModel.setIsjointvisit(Boolean.parseBoolean("false"));
					}

					leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
					leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
					leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));

					//LA details

					leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
					leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
					leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
					leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
					leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));

					// Nominee Details
					leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
					leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
					leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
					leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));

					leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
					leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
					leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
					leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
					leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));

					leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
					leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
					leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
					leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));

					// Numeric columns are read with getInt, so a NULL value becomes 0 here, not a
					// missing value.
					leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
					leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
					leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));

					leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
					leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
					leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
					leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));

					leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
					leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
					leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));

					leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
					if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
						if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else
							leadModel.setWhatsappno(Boolean.parseBoolean("false"));
					}
					leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));

					//Lead details

					leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
					leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
					leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
					leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
					leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
					leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
					leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
					leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
					leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
					if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
						if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
							leadModel.setIsjointvisit(Boolean.parseBoolean("true"));
						else
							leadModel.setIsjointvisit(Boolean.parseBoolean("false"));
					}
					leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
					if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
						if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
							leadModel.setWhatsappno(Boolean.parseBoolean("true"));
						else
							leadModel.setWhatsappno(Boolean.parseBoolean("false"));
					}
					leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
					leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
					leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
					leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
					// Column names and setter names do not always line up. alternative_contactno
					// feeds the alternate contact number and emailid feeds the email. When
					// renaming a column, change the string literal and leave the setter as it is.
					leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
					leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
					leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
					if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
						if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
							leadModel.setIsexistingcustomer(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
							leadModel.setIsexistingcustomer(Boolean.parseBoolean("true"));
						else
							leadModel.setIsexistingcustomer(Boolean.parseBoolean("false"));
					}
					if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
						if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
							leadModel.setIspremiumpaid(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
							leadModel.setIspremiumpaid(Boolean.parseBoolean("true"));
						else
							leadModel.setIspremiumpaid(Boolean.parseBoolean("false"));
					}
					leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
					leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
					leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
					leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
					leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
					// source_of_lead fills the lead source, and the column named "other" fills the
					// other lead source.
					leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
					leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
					leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
					leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
					leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
					leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
					if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
						if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
							leadModel.setZccsupportrequired(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
							leadModel.setZccsupportrequired(Boolean.parseBoolean("true"));
						else
							leadModel.setZccsupportrequired(Boolean.parseBoolean("false"));
					}
					leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
					// The text is parsed only when non-empty, but Integer.parseInt still throws
					// NumberFormatException on non-digits or on anything past the int range, such
					// as "2147483648". That exception leaves this method, with the cursor closed
					// by the finally block.
					if(Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))){
						leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
					}
					leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
					leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
					leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
					// The appointment, follow-up, visit and creation dates are stored as numbers
					// and read as int. Their format is whatever the writer stored.
					leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
					leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
					leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
					leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
					leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
					leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
					leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
					leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
					leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
					leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
					if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
						if(cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
							leadModel.setIsmarried(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
							leadModel.setIsmarried(Boolean.parseBoolean("true"));
						else
							leadModel.setIsmarried(Boolean.parseBoolean("false"));
					}
					leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
					// lead_type and leadtype are separate columns. lead_type goes to setType,
					// while leadtype goes to setLeadtype.
					leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
					leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
					if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
						if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
							leadModel.setIscustomercallconnected(Boolean.parseBoolean("true"));
						else if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true"))
							leadModel.setIscustomercallconnected(Boolean.parseBoolean("true"));
						else
							leadModel.setIscustomercallconnected(Boolean.parseBoolean("false"));
					}
					leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
					leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
					leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
					leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
					leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
					leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
					leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
					leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
					leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
					leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));

					leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
					leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
					leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
					leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
					leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));


					// One model is added per row, in the order the cursor returns them.
					leadModels.add(leadModel);

				} while (cursor.moveToNext());
			}
		} finally {
			// The finally block closes the cursor even when a read or a parse throws. The null
			// check covers rawQuery failing before cursor was assigned.
			if (cursor != null)
				cursor.close();
		}

		return leadModels;
	}


    // Reads the user's leads of one lead source, narrowed to one stage when a stage is given.
    public List<LeadModel> getLeadsListonMoreFilter(String userid, String leadstage, String leadsource) {
        // Only the cursor is closed in this method. The database handle from the helper is left
        // open.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> list = new ArrayList<LeadModel>();
        // When the "lead" table does not exist yet, no query runs and an empty list is returned,
        // never null.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                Log.i("dev_user", "stage  - - - -" + leadstage);
                // A null or empty stage drops the stage condition entirely, so every stage for
                // that user and source is returned. Passing an empty string does not match rows
                // whose lead_stage is empty.
                if(Utils.isNotNullAndNotEmpty(leadstage)) {
                     // Values are bound through ? placeholders in array order: userid, leadstage,
                     // leadsource. Android's rawQuery rejects a null bind value with
                     // IllegalArgumentException, so userid and leadsource must be non-null. Rows
                     // come newest first by lead_created_date.
                     cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND source_of_lead = ?  ORDER BY lead_created_date DESC", new String[]{userid, leadstage, leadsource});
                 }
                else {
                    // Two bind values here, in the order userid then leadsource, to match the two
                    // placeholders.
                    cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND source_of_lead = ?  ORDER BY lead_created_date DESC", new String[]{userid, leadsource});
                 }
                // moveToFirst is false on an empty result, which leaves the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadmodel = new LeadModel();
                        // Every name passed to getColumnIndex must exist in the lead table.
                        // Renaming a column in the schema means renaming it here too.
                        leadmodel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadmodel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadmodel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadmodel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadmodel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadmodel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadmodel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadmodel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadmodel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadmodel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadmodel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadmodel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadmodel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are stored as text. "1" or "true" (any case) gives true,
                        // and any other non-null text gives false. A NULL column skips the setter,
                        // so the model keeps its own default. The same mapping is repeated for
                        // whatsappno, existing_sublife_customer, ispremium_paid,
                        // zcc_support_requried, ismarried and customer_call_connected.
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
                                leadmodel.setIsjointvisit(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                leadmodel.setIsjointvisit(true);
                            }else{
                                leadmodel.setIsjointvisit(false);
                            }
                        }
                        leadmodel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadmodel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadmodel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadmodel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadmodel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadmodel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadmodel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadmodel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadmodel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadmodel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadmodel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadmodel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadmodel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadmodel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadmodel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadmodel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadmodel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadmodel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadmodel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadmodel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadmodel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // getInt on a NULL column yields 0 with Android's SQLite cursor, so a
                        // missing amount and a real zero look the same to callers. The same holds
                        // for the other getInt reads below.
                        leadmodel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadmodel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadmodel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadmodel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadmodel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadmodel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadmodel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadmodel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadmodel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        // The leadtype column feeds setLeadtype, while the separate lead_type
                        // column feeds setType further down. They are two different columns.
                        leadmodel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadmodel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
                                leadmodel.setWhatsappno(true);
                            }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                leadmodel.setWhatsappno(true);
                            }else{
                                leadmodel.setWhatsappno(false);
                            }
                        }
                        leadmodel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadmodel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadmodel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadmodel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadmodel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadmodel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadmodel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadmodel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadmodel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadmodel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
                                leadmodel.setIsjointvisit(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                leadmodel.setIsjointvisit(true);
                            }else{
                                leadmodel.setIsjointvisit(false);
                            }
                        }
                        leadmodel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
                                leadmodel.setWhatsappno(true);
                            }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                leadmodel.setWhatsappno(true);
                            }else{
                                leadmodel.setWhatsappno(false);
                            }
                        }
                        leadmodel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadmodel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadmodel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadmodel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Column and setter names differ here: alternative_contactno feeds
                        // setAlternatecontactno, and emailid feeds setEmail.
                        leadmodel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadmodel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadmodel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // Column name existing_sublife_customer is kept exactly as the table
                        // spells it.
                        if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")){
                                leadmodel.setIsexistingcustomer(true);
                            }else if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")){
                                leadmodel.setIsexistingcustomer(true);
                            }else{
                                leadmodel.setIsexistingcustomer(false);
                            }
                        }
                        if(cursor.getString(cursor.getColumnIndex("ispremium_paid"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")){
                                leadmodel.setIspremiumpaid(true);
                            }else if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")){
                                leadmodel.setIspremiumpaid(true);
                            }else{
                                leadmodel.setIspremiumpaid(false);
                            }
                        }
                        // product_name feeds setProductname, distinct from
                        // productname1/productname2 and from product_one/product_two.
                        leadmodel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadmodel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadmodel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadmodel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadmodel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadmodel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        // The column named "other" holds the free-text lead source read by
                        // setOtherleadsource.
                        leadmodel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadmodel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadmodel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadmodel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadmodel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // Column name zcc_support_requried is spelled as in the table and must be
                        // queried with that exact spelling.
                        if(cursor.getString(cursor.getColumnIndex("zcc_support_requried"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")){
                                leadmodel.setZccsupportrequired(true);
                            }else if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")){
                                leadmodel.setZccsupportrequired(true);
                            }else{
                                leadmodel.setZccsupportrequired(false);
                            }
                        }
                        leadmodel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed to an int only when present.
                        // For example, "1700000000" becomes 1700000000. Text that is not a valid
                        // int throws NumberFormatException out of this method, and the finally
                        // block still closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadmodel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }

                        // status and sub_status are separate from policystatus read above.
                        leadmodel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadmodel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadmodel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadmodel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Appointment, follow-up, visiting and creation dates are read as ints, so
                        // a NULL column becomes 0.
                        leadmodel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadmodel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadmodel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadmodel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadmodel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // This is the same column the query orders by, so list order follows these
                        // values, descending.
                        leadmodel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadmodel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadmodel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadmodel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadmodel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if(cursor.getString(cursor.getColumnIndex("ismarried"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")){
                                leadmodel.setIsmarried(true);
                            }else if(cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")){
                                leadmodel.setIsmarried(true);
                            }else{
                                leadmodel.setIsmarried(false);
                            }
                        }
                        leadmodel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type is a different column from leadtype (read by setLeadtype
                        // above).
                        leadmodel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadmodel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if(cursor.getString(cursor.getColumnIndex("customer_call_connected"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")){
                                leadmodel.setIscustomercallconnected(true);
                            }else if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")){
                                leadmodel.setIscustomercallconnected(true);
                            }else{
                                leadmodel.setIscustomercallconnected(false);
                            }
                        }
                        leadmodel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadmodel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadmodel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadmodel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadmodel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));

                        leadmodel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        // lead_stage is the column the optional stage filter compares against.
                        leadmodel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadmodel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadmodel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadmodel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));

                        leadmodel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadmodel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));


                        leadmodel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadmodel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadmodel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        list.add(leadmodel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The finally block closes the cursor on both normal exit and exceptions. cursor
                // stays null if rawQuery itself threw, hence the check.
                if (cursor != null)
                    cursor.close();
            }
        }
        // The result is an empty list when the table is missing or no rows match, never null.
        return list;
    }


    /*
     * Reads the leads of the given user and lead stage, leaving out self references,
     * and maps each row onto a LeadModel.
     */
    public List<LeadModel> getLeadsListonLeadType(String userid, String type) {
        LeadModel item = null;
        List<LeadModel> list = new ArrayList<LeadModel>();
        // Reading never needs a writable handle, because this method issues only a SELECT.
        SQLiteDatabase db = DBHelper.getInstance(this.applicationContext).getReadableDatabase();

        // If the lead table does not exist, callers get an empty list instead of an
        // SQLiteException from rawQuery.
        if (!isTableExists(db, "lead")) {
            return list;
        }
        Cursor cursor = null;
        try {
            // The != test also drops rows whose source_of_lead is NULL, because in SQL a
            // comparison with NULL is never true. Rows are ordered newest first by
            // lead_created_date. All three values are bound as parameters, so quotes in userid or
            // type cannot change the statement.
            String query = "SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND source_of_lead != ?  ORDER BY lead_created_date DESC";
            cursor = db.rawQuery(query, new String[]{userid, type, "Reference/Self"});
            // moveToFirst returns false for an empty result, so no model is built and the empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    // Each row gets a fresh LeadModel, so entries in the list never share state.
                    item = new LeadModel();
                    // Columns are found by name, so the mapping does not depend on column order
                    // under SELECT *. A name the table lacks makes getColumnIndex return -1, and
                    // reading index -1 from the cursor throws. Every name in this method must
                    // therefore match the table exactly.
                    int c1 = cursor.getColumnIndex("_id");
                    item.setId(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("userid");
                    item.setUserid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("groupid");
                    item.setGroupid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("leadid");
                    item.setLeadid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("firstname");
                    item.setFirstname(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("dob");
                    item.setDob(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("productname1");
                    item.setProductname1(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("productname2");
                    item.setProductname2(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium1");
                    item.setPremium1(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium2");
                    item.setPremium2(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("zone");
                    item.setZone(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("gender");
                    item.setGender(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("referencemobileno");
                    item.setReferencemobileno(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("isjointvisit");

                    // Flags are stored as text or integers. Only "1" or "true" in any letter case
                    // give true, and any other non-null value gives false. A NULL column skips the
                    // setter, so the field keeps whatever LeadModel starts with. The same rule
                    // applies to every flag below.
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsjointvisit(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsjointvisit(true);
                            } else {
                                item.setIsjointvisit(false);
                            }

                        }
                    }
                    c1 = cursor.getColumnIndex("empcode");
                    item.setEmpcode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("empname");
                    item.setEmpname(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("emptype");
                    item.setEmptype(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("laname");
                    item.setLaname(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("ladob");
                    item.setLadob(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("laid");
                    item.setLaid(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("lasalutation");
                    item.setLasalutation(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("landlineno");
                    item.setLandlineno(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("nomineename");
                    item.setNomineename(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("nomineedob");
                    item.setNomineedob(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("nomineecontactno");
                    item.setNomineecontactno(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("alternateemail");
                    item.setAlternateemail(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("policyno");
                    item.setPolicyno(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("policystatus");
                    item.setPolicystatus(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("riskcommdate");
                    item.setRiskcommdate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("frequency");
                    item.setFrequency(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("paidtodate");
                    item.setPaidtodate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("pptlastdate");
                    item.setPptlastdate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("maturitydate");
                    item.setMaturitydate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("lapseddate");
                    item.setLapseddate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("crmleadid");
                    item.setCrmleadid(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("sumassured");
                    item.setSumassured(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("instalmentpremium");
                    item.setInstalmentpremium(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("totalreceivedpremium");
                    item.setTotalreceivedpremium(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("fundvalue");
                    item.setFundvalue(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("ppt");
                    item.setPpt(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("pt");
                    item.setPt(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("maturityvalue");
                    item.setMaturityvalue(cursor.getInt(c1));

                    c1 = cursor.getColumnIndex("referencetype");
                    item.setReferencetype(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("referenceleadcode");
                    item.setReferenceleadcode(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("leadtype");
                    item.setLeadtype(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("annualincome");
                    item.setAnnualincome(cursor.getString(c1));


                    c1 = cursor.getColumnIndex("whatsappno");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setWhatsappno(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setWhatsappno(true);
                            } else {
                                item.setWhatsappno(false);
                            }

                        }
                    }
                    c1 = cursor.getColumnIndex("campaigndate");
                    item.setCampaigndate(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("lastname");
                    item.setLastname(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("dob");
                    item.setDob(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("productname1");
                    item.setProductname1(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("productname2");
                    item.setProductname2(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("premium1");
                    item.setPremium1(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("premium2");
                    item.setPremium2(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("zone");
                    item.setZone(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("gender");
                    item.setGender(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("referencemobileno");
                    item.setReferencemobileno(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("isjointvisit");

                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsjointvisit(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsjointvisit(true);
                            } else {
                                item.setIsjointvisit(false);
                            }

                        }
                    }

                    c1 = cursor.getColumnIndex("annualincome");
                    item.setAnnualincome(cursor.getString(c1));


                    c1 = cursor.getColumnIndex("whatsappno");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setWhatsappno(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setWhatsappno(true);
                            } else {
                                item.setWhatsappno(false);
                            }

                        }
                    }

                    c1 = cursor.getColumnIndex("isnri");
                    item.setIsnri(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("countryname");
                    item.setCountryname(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("countrycode");
                    item.setCountrycode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("contactno");
                    item.setContactno(cursor.getString(c1));
                    // The column is alternative_contactno, but the setter is
                    // setAlternatecontactno. Keep both names when renaming either one.
                    c1 = cursor.getColumnIndex("alternative_contactno");
                    item.setAlternatecontactno(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("emailid");
                    item.setEmail(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("age");
                    item.setAge(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("existing_sublife_customer");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsexistingcustomer(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsexistingcustomer(true);
                            } else {
                                item.setIsexistingcustomer(false);
                            }
                        }
                    }


                    c1 = cursor.getColumnIndex("ispremium_paid");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIspremiumpaid(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIspremiumpaid(true);
                            } else {
                                item.setIspremiumpaid(false);
                            }

                        }
                    }

                    c1 = cursor.getColumnIndex("product_name");
                    item.setProductname(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("address");
                    item.setAddress(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("pincode");
                    item.setPincode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("city");
                    item.setCity(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("occupation");
                    item.setOccupation(cursor.getString(c1));
                    // Because of the WHERE clause, every row reaching this point has a non-null
                    // source_of_lead other than "Reference/Self".
                    c1 = cursor.getColumnIndex("source_of_lead");

                    item.setLeadsource(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("other");
                    item.setOtherleadsource(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("bank");
                    item.setBank(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("branch_code");
                    item.setBankbranchcode(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("no_of_family_members");
                    item.setFamilymemberscount(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("branch_name");
                    item.setBankbranchname(cursor.getString(c1));
                    // The column is looked up with this exact spelling. Renaming it here or in the
                    // table alone would make the lookup return -1.
                    c1 = cursor.getColumnIndex("zcc_support_requried");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setZccsupportrequired(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setZccsupportrequired(true);
                            } else {
                                item.setZccsupportrequired(false);

                            }
                        }
                    }
                    c1 = cursor.getColumnIndex("preferred_language");
                    item.setPreferredlanguage(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("preferred_date");
                    // preferred_date is read as text and parsed only when it is non-empty. Text
                    // that is not a whole number within int range throws NumberFormatException.
                    // That exception leaves the method, but the finally block still closes the
                    // cursor.
                    if (Utils.isNotNullAndNotEmpty(cursor.getString(c1))) {
                        item.setPreferreddatetime(Integer.parseInt(cursor.getString(c1)));
                    }
                    c1 = cursor.getColumnIndex("status");
                    item.setStatus(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("sub_status");
                    item.setSubstatus(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium_expected");
                    item.setExpectedpremium(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("premium_paid");
                    item.setPremiumpaid(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("first_appointment_date");
                    item.setFirstappointmentdate(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("next_followup_date");
                    item.setNextfollowupdate(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("conversion_propensity");
                    item.setConversionpropensity(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("visiting_date");
                    item.setVisitingdatetime(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("proposal_number");
                    item.setProposalnumber(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("lead_created_date");
                    item.setLeadcreatedon(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("createdby");
                    item.setCreatedby(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("modifiedby");
                    item.setModifiedby(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("createdon");
                    item.setCreatedon(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("modifiedon");
                    item.setModifiedon(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("ismarried");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIsmarried(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIsmarried(true);
                            } else {
                                item.setIsmarried(false);
                            }
                        }
                    }
                    c1 = cursor.getColumnIndex("income_band");
                    item.setIncomeband(cursor.getString(c1));
                    // lead_type is a different column from leadtype above. It feeds setType, while
                    // leadtype feeds setLeadtype, so the two cannot be swapped.
                    c1 = cursor.getColumnIndex("lead_type");
                    item.setType(cursor.getString(c1));

                    c1 = cursor.getColumnIndex("remarks");
                    item.setRemarks(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("customer_call_connected");
                    if (cursor.getString(c1) != null) {
                        if (cursor.getString(c1).equals("1")) {
                            item.setIscustomercallconnected(true);
                        } else {
                            if (cursor.getString(c1).equalsIgnoreCase("true")) {
                                item.setIscustomercallconnected(true);
                            } else {
                                item.setIscustomercallconnected(false);
                            }
                        }
                    }
                    c1 = cursor.getColumnIndex("education");
                    item.setEducation(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("financial_planning_done_for");
                    item.setFinancialplanningfor(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("tentative_investment_years");
                    item.setTentaiveinvestmentyears(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("financial_planning_in_future_for");
                    item.setFinancialplanningfuturefor(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("tentative_amount");
                    item.setTentativeamount(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("leadcode");
                    item.setLeadcode(cursor.getString(c1));
                    // This column always equals the type argument, because the query filters on
                    // it.
                    c1 = cursor.getColumnIndex("lead_stage");
                    item.setLeadstage(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("product_one");
                    item.setProduct1(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("product_two");
                    item.setProduct2(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("actual_premium");
                    item.setActualpremiumpaid(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("leadmobileid");
                    item.setLeadmobileid(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("leadmobilecounter");
                    item.setLeadmobilecounter(cursor.getInt(c1));
                    c1 = cursor.getColumnIndex("network_status");
                    item.setNetwork_status(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("warning_message");
                    item.setWarning_message(cursor.getString(c1));
                    c1 = cursor.getColumnIndex("status_code");
                    item.setStatus_code(cursor.getInt(c1));
                    // The model is added only after every column has been mapped. A row that fails
                    // partway through is never added.
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed on every path, including when a mapping step throws. The
            // database handle from DBHelper is not closed here.
            if (cursor != null)
                cursor.close();
        }
        // The result is never null. It is empty when the table is absent or no row matches.
        return list;
    }


    // Reads the user's leads whose source is not "Reference/Self", newest first,
    // and maps each row onto a LeadModel.
    public List<LeadModel> getLeadsListonLeadType(String userid) {

        // The method only reads, so the readable database handle is enough.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<LeadModel> listLead = new ArrayList<>();

        // When the lead table does not exist, the method returns an empty list rather than null or
        // an error.
        if (isTableExists(database, "lead")) {
            // Declared outside the try so the finally block can reach it. It stays null if
            // rawQuery throws.
            Cursor c = null;
            try {
                // A row whose source_of_lead is NULL is left out as well, because in SQL the test
                // NULL != 'Reference/Self' is never true. The excluded value is bound as an
                // argument rather than written into the query text.
                c = database.rawQuery("SELECT * FROM lead WHERE userid = ? AND source_of_lead != ?  ORDER BY lead_created_date DESC",
                        new String[]{userid, "Reference/Self"});

            // moveToFirst returns false for an empty result, which also yields an empty list.
            if (c.moveToFirst()) {
                do {

                    LeadModel objLead = new LeadModel();

                    // Every column named in this loop must exist in the lead table. getColumnIndex
                    // returns -1 for an unknown name, and reading at -1 throws, which fails the
                    // whole list rather than just one field.
                    objLead.setId(c.getInt(c.getColumnIndex("_id")));
                    objLead.setUserid(c.getString(c.getColumnIndex("userid")));
                    objLead.setGroupid(c.getString(c.getColumnIndex("groupid")));
                    objLead.setLeadid(c.getString(c.getColumnIndex("leadid")));
                    objLead.setFirstname(c.getString(c.getColumnIndex("firstname")));
                    objLead.setDob(c.getString(c.getColumnIndex("dob")));
                    objLead.setProductname1(c.getString(c.getColumnIndex("productname1")));
                    objLead.setProductname2(c.getString(c.getColumnIndex("productname2")));
                    objLead.setPremium1(c.getString(c.getColumnIndex("premium1")));
                    objLead.setPremium2(c.getString(c.getColumnIndex("premium2")));
                    objLead.setZone(c.getString(c.getColumnIndex("zone")));
                    objLead.setGender(c.getString(c.getColumnIndex("gender")));
                    objLead.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                    // Flag columns hold text. "1", or "true" in any letter case, gives true. Any
                    // other text, such as "0" or "yes", gives false. NULL skips the setter, so the
                    // model keeps its own default. Every boolean column below follows this same
                    // rule.
                    if (c.getString(c.getColumnIndex("isjointvisit")) != null) {

                        if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {

                            objLead.setIsjointvisit(true);
                        } else {


                            if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {

                                objLead.setIsjointvisit(true);
                            } else {

                                objLead.setIsjointvisit(false);


                            }

                        }
                    }
                    objLead.setEmpcode(c.getString(c.getColumnIndex("empcode")));
                    objLead.setEmpname(c.getString(c.getColumnIndex("empname")));
                    objLead.setEmptype(c.getString(c.getColumnIndex("emptype")));
                    objLead.setLaname(c.getString(c.getColumnIndex("laname")));
                    objLead.setLadob(c.getString(c.getColumnIndex("ladob")));
                    objLead.setLaid(c.getString(c.getColumnIndex("laid")));
                    objLead.setLasalutation(c.getString(c.getColumnIndex("lasalutation")));
                    objLead.setLandlineno(c.getString(c.getColumnIndex("landlineno")));
                    objLead.setNomineename(c.getString(c.getColumnIndex("nomineename")));
                    objLead.setNomineedob(c.getString(c.getColumnIndex("nomineedob")));
                    objLead.setNomineecontactno(c.getString(c.getColumnIndex("nomineecontactno")));
                    objLead.setAlternateemail(c.getString(c.getColumnIndex("alternateemail")));
                    objLead.setPolicyno(c.getString(c.getColumnIndex("policyno")));
                    objLead.setPolicystatus(c.getString(c.getColumnIndex("policystatus")));
                    objLead.setRiskcommdate(c.getString(c.getColumnIndex("riskcommdate")));
                    objLead.setFrequency(c.getString(c.getColumnIndex("frequency")));
                    objLead.setPaidtodate(c.getString(c.getColumnIndex("paidtodate")));
                    objLead.setPptlastdate(c.getString(c.getColumnIndex("pptlastdate")));
                    objLead.setMaturitydate(c.getString(c.getColumnIndex("maturitydate")));
                    objLead.setLapseddate(c.getString(c.getColumnIndex("lapseddate")));
                    objLead.setCrmleadid(c.getString(c.getColumnIndex("crmleadid")));
                    // A NULL column reads as 0 through getInt, so callers cannot tell a missing
                    // amount or date from a real zero.
                    objLead.setSumassured(c.getInt(c.getColumnIndex("sumassured")));
                    objLead.setInstalmentpremium(c.getInt(c.getColumnIndex("instalmentpremium")));
                    objLead.setTotalreceivedpremium(c.getInt(c.getColumnIndex("totalreceivedpremium")));
                    objLead.setFundvalue(c.getInt(c.getColumnIndex("fundvalue")));
                    objLead.setPpt(c.getInt(c.getColumnIndex("ppt")));
                    objLead.setPt(c.getInt(c.getColumnIndex("pt")));
                    objLead.setMaturityvalue(c.getInt(c.getColumnIndex("maturityvalue")));
                    objLead.setReferencetype(c.getString(c.getColumnIndex("referencetype")));
                    objLead.setReferenceleadcode(c.getString(c.getColumnIndex("referenceleadcode")));
                    objLead.setLeadtype(c.getString(c.getColumnIndex("leadtype")));
                    objLead.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));



                    if (c.getString(c.getColumnIndex("whatsappno")) != null) {

                        if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {

                            objLead.setWhatsappno(true);
                        } else {
                            if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {

                                objLead.setWhatsappno(true);
                            } else {

                                objLead.setWhatsappno(false);


                            }


                        }
                    }

                   objLead.setCampaigndate(c.getString(c.getColumnIndex("campaigndate")));
                    objLead.setLastname(c.getString(c.getColumnIndex("lastname")));
                   objLead.setDob(c.getString(c.getColumnIndex("dob")));
                    objLead.setProductname1(c.getString(c.getColumnIndex("productname1")));
                    objLead.setProductname2(c.getString(c.getColumnIndex("productname2")));
                    objLead.setPremium1(c.getString(c.getColumnIndex("premium1")));
                    objLead.setPremium2(c.getString(c.getColumnIndex("premium2")));
                    objLead.setZone(c.getString(c.getColumnIndex("zone")));
                    objLead.setGender(c.getString(c.getColumnIndex("gender")));
                    objLead.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                    if (c.getString(c.getColumnIndex("isjointvisit")) != null) {

                        if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {

                            objLead.setIsjointvisit(true);
                        } else {


                            if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {

                                objLead.setIsjointvisit(true);
                            } else {

                                objLead.setIsjointvisit(false);


                            }

                        }
                    }
                    objLead.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                    if (c.getString(c.getColumnIndex("whatsappno")) != null) {

                        if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {

                            objLead.setWhatsappno(true);
                        } else {
                            if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {

                                objLead.setWhatsappno(true);
                            } else {

                                objLead.setWhatsappno(false);


                            }


                        }
                    }
                    objLead.setIsnri(c.getString(c.getColumnIndex("isnri")));
                    objLead.setCountryname(c.getString(c.getColumnIndex("countryname")));
                    objLead.setCountrycode(c.getString(c.getColumnIndex("countrycode")));
                    objLead.setContactno(c.getString(c.getColumnIndex("contactno")));
                    // Column names differ from the setters here: alternative_contactno feeds the
                    // alternate number and emailid feeds the email.
                    objLead.setAlternatecontactno(c.getString(c.getColumnIndex("alternative_contactno")));
                    objLead.setEmail(c.getString(c.getColumnIndex("emailid")));
                    objLead.setAge(c.getInt(c.getColumnIndex("age")));
                    if (c.getString(c.getColumnIndex("existing_sublife_customer")) != null) {

                        if (c.getString(c.getColumnIndex("existing_sublife_customer")).equals("1")) {

                            objLead.setIsexistingcustomer(true);
                        } else {

                            if (c.getString(c.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {

                                objLead.setIsexistingcustomer(true);
                            } else {

                                objLead.setIsexistingcustomer(false);

                            }
                        }
                    }

                    if (c.getString(c.getColumnIndex("ispremium_paid")) != null) {

                        if (c.getString(c.getColumnIndex("ispremium_paid")).equals("1")) {

                            objLead.setIspremiumpaid(true);
                        } else {

                            if (c.getString(c.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {

                                objLead.setIspremiumpaid(true);
                            } else {

                                objLead.setIspremiumpaid(false);

                            }
                        }
                    }
                    objLead.setProductname(c.getString(c.getColumnIndex("product_name")));
                    objLead.setAddress(c.getString(c.getColumnIndex("address")));
                    objLead.setPincode(c.getString(c.getColumnIndex("pincode")));
                    objLead.setCity(c.getString(c.getColumnIndex("city")));
                    objLead.setOccupation(c.getString(c.getColumnIndex("occupation")));
                    // source_of_lead is the column the query filters on, so no model in this list
                    // carries "Reference/Self" as its lead source.
                    objLead.setLeadsource(c.getString(c.getColumnIndex("source_of_lead")));
                    objLead.setOtherleadsource(c.getString(c.getColumnIndex("other")));
                    objLead.setBank(c.getString(c.getColumnIndex("bank")));
                    objLead.setBankbranchcode(c.getString(c.getColumnIndex("branch_code")));
                    objLead.setFamilymemberscount(c.getInt(c.getColumnIndex("no_of_family_members")));
                    objLead.setBankbranchname(c.getString(c.getColumnIndex("branch_name")));

                    // The lookup uses the spelling zcc_support_requried. A column spelled any
                    // other way would not be found here.
                    if (c.getString(c.getColumnIndex("zcc_support_requried")) != null) {

                        if (c.getString(c.getColumnIndex("zcc_support_requried")).equals("1")) {

                            objLead.setZccsupportrequired(true);
                        } else {

                            if (c.getString(c.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {

                                objLead.setZccsupportrequired(true);
                            } else {

                                objLead.setZccsupportrequired(false);
                            }
                        }
                    }

                    objLead.setPreferredlanguage(c.getString(c.getColumnIndex("preferred_language")));
                    // preferred_date is stored as text and parsed as an int. An empty or NULL
                    // value leaves the field unset. Non-numeric text, or a number outside int
                    // range, throws NumberFormatException out of this method; the finally block
                    // still closes the cursor first.
                    if (Utils.isNotNullAndNotEmpty(c.getString(c.getColumnIndex("preferred_date")))) {
                        objLead.setPreferreddatetime(Integer.parseInt(c.getString(c.getColumnIndex("preferred_date"))));
                    }
                    objLead.setStatus(c.getString(c.getColumnIndex("status")));
                    objLead.setSubstatus(c.getString(c.getColumnIndex("sub_status")));
                    objLead.setExpectedpremium(c.getString(c.getColumnIndex("premium_expected")));
                    objLead.setPremiumpaid(c.getInt(c.getColumnIndex("premium_paid")));
                    objLead.setFirstappointmentdate(c.getInt(c.getColumnIndex("first_appointment_date")));
                    objLead.setNextfollowupdate(c.getInt(c.getColumnIndex("next_followup_date")));
                    objLead.setConversionpropensity(c.getString(c.getColumnIndex("conversion_propensity")));
                    objLead.setVisitingdatetime(c.getInt(c.getColumnIndex("visiting_date")));
                    objLead.setProposalnumber(c.getString(c.getColumnIndex("proposal_number")));
                    objLead.setLeadcreatedon(c.getInt(c.getColumnIndex("lead_created_date")));
                    objLead.setCreatedby(c.getString(c.getColumnIndex("createdby")));
                    objLead.setModifiedby(c.getString(c.getColumnIndex("modifiedby")));
                    objLead.setCreatedon(c.getInt(c.getColumnIndex("createdon")));
                    objLead.setModifiedon(c.getInt(c.getColumnIndex("modifiedon")));

                    if (c.getString(c.getColumnIndex("ismarried")) != null) {

                        if (c.getString(c.getColumnIndex("ismarried")).equals("1")) {

                            objLead.setIsmarried(true);
                        } else {

                            if (c.getString(c.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {

                                objLead.setIsmarried(true);
                            } else {

                                objLead.setIsmarried(false);

                            }
                        }
                    }

                    objLead.setIncomeband(c.getString(c.getColumnIndex("income_band")));
                    // lead_type is a different column from leadtype read earlier. It feeds
                    // setType, not setLeadtype.
                    objLead.setType(c.getString(c.getColumnIndex("lead_type")));
                    objLead.setRemarks(c.getString(c.getColumnIndex("remarks")));

                    if (c.getString(c.getColumnIndex("customer_call_connected")) != null) {

                        if (c.getString(c.getColumnIndex("customer_call_connected")).equals("1")) {

                            objLead.setIscustomercallconnected(true);
                        } else {

                            if (c.getString(c.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {

                                objLead.setIscustomercallconnected(true);
                            } else {

                                objLead.setIscustomercallconnected(false);

                            }
                        }
                    }

                    objLead.setEducation(c.getString(c.getColumnIndex("education")));
                    objLead.setFinancialplanningfor(c.getString(c.getColumnIndex("financial_planning_done_for")));
                    objLead.setTentaiveinvestmentyears(c.getInt(c.getColumnIndex("tentative_investment_years")));
                    objLead.setFinancialplanningfuturefor(c.getString(c.getColumnIndex("financial_planning_in_future_for")));
                    objLead.setTentativeamount(c.getInt(c.getColumnIndex("tentative_amount")));
                    objLead.setLeadcode(c.getString(c.getColumnIndex("leadcode")));
                    objLead.setLeadstage(c.getString(c.getColumnIndex("lead_stage")));
                    objLead.setProduct1(c.getString(c.getColumnIndex("product_one")));
                    objLead.setProduct2(c.getString(c.getColumnIndex("product_two")));
                    objLead.setActualpremiumpaid(c.getInt(c.getColumnIndex("actual_premium")));


                    objLead.setLeadmobileid(c.getString(c.getColumnIndex("leadmobileid")));
                    objLead.setLeadmobilecounter(c.getInt(c.getColumnIndex("leadmobilecounter")));
                    objLead.setNetwork_status(c.getString(c.getColumnIndex("network_status")));
                    objLead.setWarning_message(c.getString(c.getColumnIndex("warning_message")));
                    objLead.setStatus_code(c.getInt(c.getColumnIndex("status_code")));

                    // Models are appended in cursor order, so the list keeps the newest
                    // lead_created_date first.
                    listLead.add(objLead);
                } while (c.moveToNext());
            }}

            finally {
                // This runs on normal exit and on any exception from the mapping above, so the
                // cursor never stays open past this method.
                if (c != null) {
                    c.close();
                }
            }
        }
        // The list is never null; an absent table and zero matching rows both give an empty list.
        return listLead;
    }



    /**
     * Returns this user's leads at the given stage whose source_of_lead is exactly
     * "Reference/Self", newest lead_created_date first. The result is never null: a missing table
     * or no matching rows both give an empty list.
     */
    public List<LeadModel> getLeadListforSearchbySelfLeadType(String userid, String leadstage) {
        // A readable database is enough, because this method only queries.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadModelList = new ArrayList<LeadModel>();
        // Guards against the lead table not existing yet, so a fresh database yields an empty list
        // instead of a query error.
        if (isTableExists(db, "lead")) {

            Cursor c = null;
            try {
                // All three values are bound as string arguments. Android's bind rejects a null
                // argument with IllegalArgumentException, so userid and leadstage must be
                // non-null. The source literal is compared with plain "=", which is case-sensitive
                // under SQLite's default collation, so "reference/self" would not match.
                c = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND source_of_lead = ? " +
                        " ORDER BY lead_created_date DESC", new String[]{userid, leadstage, "Reference/Self"});

                if (c.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every name passed to getColumnIndex must exist in the lead table. An
                        // unknown name gives -1, and the read that follows then fails, so a
                        // renamed or dropped column breaks every row.
                        leadModel.setId(c.getInt(c.getColumnIndex(BaseColumns._ID)));
                        leadModel.setUserid(c.getString(c.getColumnIndex("userid")));
                        leadModel.setGroupid(c.getString(c.getColumnIndex("groupid")));
                        leadModel.setLeadid(c.getString(c.getColumnIndex("leadid")));
                        leadModel.setFirstname(c.getString(c.getColumnIndex("firstname")));
                        leadModel.setDob(c.getString(c.getColumnIndex("dob")));
                        leadModel.setProductname1(c.getString(c.getColumnIndex("productname1")));
                        leadModel.setProductname2(c.getString(c.getColumnIndex("productname2")));
                        leadModel.setPremium1(c.getString(c.getColumnIndex("premium1")));
                        leadModel.setPremium2(c.getString(c.getColumnIndex("premium2")));
                        leadModel.setZone(c.getString(c.getColumnIndex("zone")));
                        leadModel.setGender(c.getString(c.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                        // Boolean columns are decoded the same way throughout: "1", or "true" in
                        // any case, gives true. Any other non-null text gives false, so "0", "yes"
                        // and "" all read as false. A null column skips the setter and leaves the
                        // model's own default.
                        if (c.getString(c.getColumnIndex("isjointvisit")) != null) {
                            if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            }else{
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setEmpcode(c.getString(c.getColumnIndex("empcode")));
                        leadModel.setEmpname(c.getString(c.getColumnIndex("empname")));
                        leadModel.setEmptype(c.getString(c.getColumnIndex("emptype")));
                        leadModel.setLaname(c.getString(c.getColumnIndex("laname")));
                        leadModel.setLadob(c.getString(c.getColumnIndex("ladob")));
                        leadModel.setLaid(c.getString(c.getColumnIndex("laid")));
                        leadModel.setLasalutation(c.getString(c.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(c.getString(c.getColumnIndex("landlineno")));
                        leadModel.setNomineename(c.getString(c.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(c.getString(c.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(c.getString(c.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(c.getString(c.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(c.getString(c.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(c.getString(c.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(c.getString(c.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(c.getString(c.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(c.getString(c.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(c.getString(c.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(c.getString(c.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(c.getString(c.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(c.getString(c.getColumnIndex("crmleadid")));
                        // Numeric columns are read with getInt: a SQL NULL comes back as 0, and
                        // the value is taken as a 32-bit int.
                        leadModel.setSumassured(c.getInt(c.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(c.getInt(c.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(c.getInt(c.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(c.getInt(c.getColumnIndex("fundvalue")));
                        leadModel.setPpt(c.getInt(c.getColumnIndex("ppt")));
                        leadModel.setPt(c.getInt(c.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(c.getInt(c.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(c.getString(c.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(c.getString(c.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(c.getString(c.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                        if (c.getString(c.getColumnIndex("whatsappno")) != null) {
                            if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            }else{
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setCampaigndate(c.getString(c.getColumnIndex("campaigndate")));


                        leadModel.setLastname(c.getString(c.getColumnIndex("lastname")));
                        leadModel.setDob(c.getString(c.getColumnIndex("dob")));
                        leadModel.setProductname1(c.getString(c.getColumnIndex("productname1")));
                        leadModel.setProductname2(c.getString(c.getColumnIndex("productname2")));
                        leadModel.setPremium1(c.getString(c.getColumnIndex("premium1")));
                        leadModel.setPremium2(c.getString(c.getColumnIndex("premium2")));
                        leadModel.setZone(c.getString(c.getColumnIndex("zone")));
                        leadModel.setGender(c.getString(c.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                        if (c.getString(c.getColumnIndex("isjointvisit")) != null) {
                            if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            }else{
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                        if (c.getString(c.getColumnIndex("whatsappno")) != null) {
                            if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            }else{
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setIsnri(c.getString(c.getColumnIndex("isnri")));
                        leadModel.setCountryname(c.getString(c.getColumnIndex("countryname")));
                        leadModel.setCountrycode(c.getString(c.getColumnIndex("countrycode")));
                        leadModel.setContactno(c.getString(c.getColumnIndex("contactno")));
                        // Column names and model properties differ in several places.
                        // alternative_contactno feeds alternatecontactno, emailid feeds email,
                        // source_of_lead feeds leadsource, and other feeds otherleadsource. Keep
                        // the column keys in step with the table schema, not with the setter
                        // names.
                        leadModel.setAlternatecontactno(c.getString(c.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(c.getString(c.getColumnIndex("emailid")));
                        leadModel.setAge(c.getInt(c.getColumnIndex("age")));
                        if (c.getString(c.getColumnIndex("existing_sublife_customer")) != null) {
                            if (c.getString(c.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (c.getString(c.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            }else{
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (c.getString(c.getColumnIndex("ispremium_paid")) != null) {
                            if (c.getString(c.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (c.getString(c.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            }else{
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(c.getString(c.getColumnIndex("product_name")));
                        leadModel.setAddress(c.getString(c.getColumnIndex("address")));
                        leadModel.setPincode(c.getString(c.getColumnIndex("pincode")));
                        leadModel.setCity(c.getString(c.getColumnIndex("city")));
                        leadModel.setOccupation(c.getString(c.getColumnIndex("occupation")));
                        // source_of_lead is always "Reference/Self" for rows returned by this
                        // query.
                        leadModel.setLeadsource(c.getString(c.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(c.getString(c.getColumnIndex("other")));
                        leadModel.setBank(c.getString(c.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(c.getString(c.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(c.getInt(c.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(c.getString(c.getColumnIndex("branch_name")));
                        // The key must match the column name exactly as spelt in the table,
                        // including "requried". Otherwise getColumnIndex returns -1.
                        if (c.getString(c.getColumnIndex("zcc_support_requried")) != null) {
                            if (c.getString(c.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (c.getString(c.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            }else{
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(c.getString(c.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text but parsed to an int, and only when
                        // Utils.isNotNullAndNotEmpty accepts it. A value such as "1700000000"
                        // parses. Text such as "10:30", or a number beyond the int range, throws
                        // NumberFormatException, which aborts the whole list; the finally block
                        // still closes the cursor.
                        if(Utils.isNotNullAndNotEmpty(c.getString(c.getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(c.getString(c.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(c.getString(c.getColumnIndex("status")));
                        leadModel.setSubstatus(c.getString(c.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(c.getString(c.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(c.getInt(c.getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(c.getInt(c.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(c.getInt(c.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(c.getString(c.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(c.getInt(c.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(c.getString(c.getColumnIndex("proposal_number")));
                        // Date-like columns here are read as ints, and the ORDER BY sorts on the
                        // stored lead_created_date value, so the newest row is added to the list
                        // first.
                        leadModel.setLeadcreatedon(c.getInt(c.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(c.getString(c.getColumnIndex("createdby")));
                        leadModel.setModifiedby(c.getString(c.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(c.getInt(c.getColumnIndex("createdon")));
                        leadModel.setModifiedon(c.getInt(c.getColumnIndex("modifiedon")));
                        if (c.getString(c.getColumnIndex("ismarried")) != null) {
                            if (c.getString(c.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (c.getString(c.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            }else{
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(c.getString(c.getColumnIndex("income_band")));
                        // lead_type and leadtype are two separate columns. This one feeds setType,
                        // while leadtype feeds setLeadtype.
                        leadModel.setType(c.getString(c.getColumnIndex("lead_type")));
                        leadModel.setRemarks(c.getString(c.getColumnIndex("remarks")));
                        if (c.getString(c.getColumnIndex("customer_call_connected")) != null) {
                            if (c.getString(c.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (c.getString(c.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            }else{
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(c.getString(c.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(c.getString(c.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(c.getInt(c.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(c.getString(c.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(c.getInt(c.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(c.getString(c.getColumnIndex("leadcode")));

                        // lead_stage always equals the leadstage argument here, because the WHERE
                        // clause filters on it.
                        leadModel.setLeadstage(c.getString(c.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(c.getString(c.getColumnIndex("product_one")));
                        leadModel.setProduct2(c.getString(c.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(c.getInt(c.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(c.getString(c.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(c.getInt(c.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(c.getString(c.getColumnIndex("network_status")));
                        leadModel.setWarning_message(c.getString(c.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(c.getInt(c.getColumnIndex("status_code")));

                        // One new model is added per cursor row, so the list keeps the query's
                        // ordering and holds one entry per matching row.
                        leadModelList.add(leadModel);
                    } while (c.moveToNext());
                }
            } finally {
                // Closes the cursor on every path, including when a parse or column lookup throws
                // mid-loop. The database from DBHelper is left open.
                if (c != null) {
                    c.close();
                }
            }
        }
        return leadModelList;
    }



    /**
     * Reads the joint-visit leads of the given user in the given stage, newest first,
     * and maps each row onto a LeadModel.
     */
    public List<LeadModel> getLeadListforJointVisit(String userid, String selectedstage) {
        // A readable handle is enough, since this method only runs a SELECT.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getReadableDatabase();
        List<LeadModel> leadModelList = new ArrayList<LeadModel>();
        // Skipping the query when the lead table is absent avoids a "no such table"
        // SQLiteException. The caller gets an empty list instead.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // The query matches isjointvisit against the bound text "1" only. The mapping
                // below also accepts "true", but it only sees rows the WHERE clause let through.
                // Rows with equal lead_created_date come back in no fixed order.
                String query = "SELECT * FROM lead WHERE userid = ? AND lead_stage = ? AND isjointvisit = ?  ORDER BY lead_created_date DESC";
                // Values are bound as placeholders, never spliced into the SQL. A null userid or
                // selectedstage makes the Android bind step throw IllegalArgumentException rather
                // than match NULL rows.
                cursor = db.rawQuery(query, new String[]{userid, selectedstage,
                        "1"});
                // moveToFirst is false for an empty result, so no model is built and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel lead = new LeadModel();
                        // Every column named below must exist in the lead table as spelled. A
                        // missing column gives getColumnIndex -1, and the read throws.
                        lead.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        lead.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        lead.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        lead.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        lead.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns hold text. "1" or "true" in any case maps to true, any
                        // other text maps to false, and NULL leaves the model's default value
                        // untouched. The same rule applies to every flag below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                lead.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                lead.setIsjointvisit(true);
                            } else {
                                lead.setIsjointvisit(false);
                            }
                        }


                        lead.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        lead.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        lead.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));

                        lead.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        lead.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        lead.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        lead.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));

                        lead.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        lead.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        lead.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        lead.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        lead.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        lead.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        lead.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        lead.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        lead.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        lead.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        lead.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        lead.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        lead.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        lead.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // getInt returns 0 for a NULL column, so an absent amount and a real 0
                        // look the same on the model. Values outside the int range are narrowed
                        // from the stored long, and this applies to the date columns read with
                        // getInt too.
                        lead.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        lead.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        lead.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        lead.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        lead.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        lead.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        lead.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        lead.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        lead.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        lead.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));

                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                lead.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                lead.setWhatsappno(true);
                            } else {
                                lead.setWhatsappno(false);
                            }
                        }
                        lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));

                        lead.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                lead.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                lead.setIsjointvisit(true);
                            } else {
                                lead.setIsjointvisit(false);
                            }
                        }
                        lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                lead.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                lead.setWhatsappno(true);
                            } else {
                                lead.setWhatsappno(false);
                            }
                        }
                        lead.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        lead.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        lead.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several column names differ from the setter names:
                        // alternative_contactno, emailid, source_of_lead, other, branch_code.
                        // Schema changes must update these strings, because nothing checks them at
                        // compile time.
                        lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // existing_sublife_customer is kept exactly as the table names it. The
                        // flag rule is the same as above.
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                lead.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                lead.setIsexistingcustomer(true);
                            } else {
                                lead.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                lead.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                lead.setIspremiumpaid(true);
                            } else {
                                lead.setIspremiumpaid(false);
                            }
                        }

                        lead.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        lead.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        lead.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        lead.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        lead.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        lead.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        lead.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        lead.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        lead.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        lead.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        lead.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));

                        // The column is read under its stored spelling. Correcting it here without
                        // a schema migration makes getColumnIndex return -1.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                lead.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                lead.setZccsupportrequired(true);
                            } else {
                                lead.setZccsupportrequired(false);
                            }
                        }

                        lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text but parsed to int only when non-empty,
                        // so NULL or "" leaves the model's default. Text like "1700000000" parses,
                        // while "abc" or anything above 2147483647 throws NumberFormatException.
                        // That exception leaves the method after the finally block closes the
                        // cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            // The parsed number goes straight into preferreddatetime, with no
                            // range or format check beyond Integer.parseInt.
                            lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is also the sort key of the query. Its stored values
                        // must compare numerically for newest-first to hold.
                        lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));

                        lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                lead.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                lead.setIsmarried(true);
                            } else {
                                lead.setIsmarried(false);
                            }
                        }

                        lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are separate columns feeding separate setters,
                        // setType and setLeadtype. Renaming either one must keep the pair apart.
                        lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                lead.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                lead.setIscustomercallconnected(true);
                            } else {
                                lead.setIscustomercallconnected(false);
                            }
                        }

                        lead.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        lead.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        lead.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        lead.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        lead.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));

                        lead.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        lead.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        lead.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        lead.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        lead.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        lead.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        // leadmobilecounter, status_code and the other int fields follow the same
                        // NULL-to-0 rule as the amounts above.
                        lead.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        lead.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        lead.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        lead.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        // Models are appended in cursor order, so the list keeps the query's
                        // newest-first order.
                        leadModelList.add(lead);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when a read or a parse throws. Only the cursor is
                // closed here; the database handle from DBHelper stays open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Never null: an empty list means either no lead table or no matching rows. The two cases
        // are not told apart.
        return leadModelList;
    }


    /**
     * Loads every lead row for one user at one lead stage and maps each row onto a LeadModel. The
     * result is never null: a missing table and a query with no matching row both give an empty
     * list.
     */
    public List<LeadModel> getLeadListforDisposition(String userid, String leadstage) {
        SQLiteDatabase readableDatabase = DBHelper.getInstance(this.applicationContext).getReadableDatabase();
        List<LeadModel> leadList = new ArrayList<>();
        // If the table does not exist, the method returns an empty list instead of running the
        // query.
        if (isTableExists(readableDatabase, "lead")) {
            Cursor cursor = null;
            try {
                // Both filters are bound as parameters, and text equality uses SQLite's default
                // binary collation. A stage that differs from the stored one only in letter case
                // matches no rows.
                cursor = readableDatabase.rawQuery("SELECT * FROM lead WHERE userid = ? AND lead_stage = ?  ORDER BY lead_stage COLLATE NOCASE", new String[]{userid, leadstage});
                // An empty result makes moveToFirst return false, so the loop never runs and the
                // list stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every column looked up in this loop must exist in the lead table.
                        // getColumnIndex returns -1 for an unknown name, and the getter then
                        // throws.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Boolean columns are stored either as "1" or as "true".
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // getInt on a NULL column yields 0, so for these numeric fields an absent
                        // value and a stored zero look the same.
                        leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        // These columns are read a second time below. The assignment that runs
                        // last is the value the model keeps, so any change to how one of them is
                        // mapped has to be made in both places.
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        // From here on the values come straight from their own columns, with the
                        // same NULL handling as above: strings stay null and numbers read as 0.
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several columns map to setters with different names, for example
                        // alternative_contactno to the alternate contact number and emailid to the
                        // email.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // Column names are matched exactly as spelled here, so the lookup must
                        // follow the table's spelling rather than the setter's name.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            // The stored text is parsed as a decimal int. Null or empty text
                            // leaves the field unset. Any non-numeric text, or a value past
                            // 2147483647 such as "3000000000", throws NumberFormatException, and
                            // that ends the whole read with no list returned.
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        // One model is added per row, in the order the cursor returns the rows.
                        leadList.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // This runs even when a getter or the parse above throws, so the cursor is closed
                // on every path out of the loop.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return leadList;
    }


	/**
	 * Returns every lead row for the given user, one LeadModel per row, ordered by lead_stage
	 * ignoring case. Returns an empty list when the table is absent or nothing matches.
	 */
	public List<LeadModel> getLeadListforDisposition(String userid) {

		SQLiteDatabase db = DBHelper.getInstance(applicationContext)
				.getReadableDatabase();

		List<LeadModel> activityModels = new ArrayList<LeadModel>();

		String leadtable = "lead";
		// Without a lead table the query would throw, so an empty list is returned instead.
		// Callers always get a list, never null.
		if (!isTableExists(db, leadtable)) {
			return activityModels;
		}

		Cursor cursor = null;
		try {
			// The user id is bound as an argument rather than concatenated into the SQL. Only rows
			// whose userid equals it exactly are returned, and a null userid makes the bind throw
			// instead of matching NULL rows.
			cursor = db.rawQuery("SELECT * FROM lead"
					+ " WHERE userid = ? " + " ORDER BY lead_stage COLLATE NOCASE",
					new String[] { userid });
			// moveToFirst is false for an empty result, in which case the loop is skipped and the
			// empty list is returned.
			if (cursor.moveToFirst()) {
				do {
					// A fresh model per row keeps values from the previous row from leaking into
					// fields whose setters are skipped, such as flags on NULL columns.
					LeadModel activityModel = new LeadModel();

					// Every column named in this loop must exist in the lead table. A missing name
					// makes getColumnIndex return -1, and the read on that index throws.
					activityModel.setId(cursor.getInt(cursor
							.getColumnIndex("_id")));
					activityModel.setUserid(cursor.getString(cursor
							.getColumnIndex("userid")));
					activityModel.setGroupid(cursor.getString(cursor
							.getColumnIndex("groupid")));
					activityModel.setLeadid(cursor.getString(cursor
							.getColumnIndex("leadid")));
					activityModel.setFirstname(cursor.getString(cursor
							.getColumnIndex("firstname")));
					activityModel.setDob(cursor.getString(cursor
							.getColumnIndex("dob")));
					activityModel
							.setProductname1(cursor.getString(cursor
									.getColumnIndex("productname1")));
					activityModel
							.setProductname2(cursor.getString(cursor
									.getColumnIndex("productname2")));
					activityModel
							.setPremium1(cursor.getString(cursor
									.getColumnIndex("premium1")));
					activityModel
							.setPremium2(cursor.getString(cursor
									.getColumnIndex("premium2")));
					activityModel.setZone(cursor.getString(cursor
							.getColumnIndex("zone")));
					activityModel
							.setGender(cursor.getString(cursor
									.getColumnIndex("gender")));
					activityModel
							.setReferencemobileno(cursor.getString(cursor
									.getColumnIndex("referencemobileno")));

					// Flag columns are stored as text, and either "1" or "true" in any case reads
					// as true. Any other non-null text, such as "0", "" or "yes", reads as false.
					// A NULL column skips the setter, so the flag keeps the value a new LeadModel
					// starts with.
					if (cursor.getString(cursor
							.getColumnIndex("isjointvisit")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equals("1")) {
							activityModel.setIsjointvisit(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsjointvisit(true);
						} else {
							activityModel.setIsjointvisit(false);
						}
					}
					activityModel
							.setEmpcode(cursor.getString(cursor
									.getColumnIndex("empcode")));
					activityModel
							.setEmpname(cursor.getString(cursor
									.getColumnIndex("empname")));
					activityModel
							.setEmptype(cursor.getString(cursor
									.getColumnIndex("emptype")));
					activityModel
							.setLaname(cursor.getString(cursor
									.getColumnIndex("laname")));
					activityModel
							.setLadob(cursor.getString(cursor
									.getColumnIndex("ladob")));
					activityModel
							.setLaid(cursor.getString(cursor
									.getColumnIndex("laid")));
					activityModel
							.setLasalutation(cursor.getString(cursor
									.getColumnIndex("lasalutation")));
					activityModel
							.setLandlineno(cursor.getString(cursor
									.getColumnIndex("landlineno")));
					activityModel
							.setNomineename(cursor.getString(cursor
									.getColumnIndex("nomineename")));
					activityModel
							.setNomineedob(cursor.getString(cursor
									.getColumnIndex("nomineedob")));
					activityModel
							.setNomineecontactno(cursor.getString(cursor
									.getColumnIndex("nomineecontactno")));
					activityModel
							.setAlternateemail(cursor.getString(cursor
									.getColumnIndex("alternateemail")));
					activityModel
							.setPolicyno(cursor.getString(cursor
									.getColumnIndex("policyno")));
					activityModel
							.setPolicystatus(cursor.getString(cursor
									.getColumnIndex("policystatus")));
					activityModel
							.setRiskcommdate(cursor.getString(cursor
									.getColumnIndex("riskcommdate")));
					activityModel
							.setFrequency(cursor.getString(cursor
									.getColumnIndex("frequency")));
					activityModel
							.setPaidtodate(cursor.getString(cursor
									.getColumnIndex("paidtodate")));
					activityModel
							.setPptlastdate(cursor.getString(cursor
									.getColumnIndex("pptlastdate")));
					activityModel
							.setMaturitydate(cursor.getString(cursor
									.getColumnIndex("maturitydate")));
					activityModel
							.setLapseddate(cursor.getString(cursor
									.getColumnIndex("lapseddate")));
					activityModel
							.setCrmleadid(cursor.getString(cursor
									.getColumnIndex("crmleadid")));
					// getInt on a NULL column gives 0, and non-numeric text also reads as 0. A
					// stored integer wider than 32 bits keeps only its low bits, so 3000000000
					// reads as -1294967296.
					activityModel
							.setSumassured(cursor.getInt(cursor
									.getColumnIndex("sumassured")));
					activityModel
							.setInstalmentpremium(cursor.getInt(cursor
									.getColumnIndex("instalmentpremium")));
					activityModel
							.setTotalreceivedpremium(cursor.getInt(cursor
									.getColumnIndex("totalreceivedpremium")));
					activityModel
							.setFundvalue(cursor.getInt(cursor
									.getColumnIndex("fundvalue")));
					activityModel.setPpt(cursor.getInt(cursor
							.getColumnIndex("ppt")));
					activityModel.setPt(cursor.getInt(cursor
							.getColumnIndex("pt")));
					activityModel
							.setMaturityvalue(cursor.getInt(cursor
									.getColumnIndex("maturityvalue")));
					activityModel
							.setReferencetype(cursor.getString(cursor
									.getColumnIndex("referencetype")));
					activityModel
							.setReferenceleadcode(cursor.getString(cursor
									.getColumnIndex("referenceleadcode")));
					// "leadtype" and "lead_type" (read further down into setType) are two separate
					// columns feeding two different fields, so renaming one must not touch the
					// other.
					activityModel
							.setLeadtype(cursor.getString(cursor
									.getColumnIndex("leadtype")));
					activityModel
							.setAnnualincome(cursor.getString(cursor
									.getColumnIndex("annualincome")));
					// Decoded with the same rule as the other flags: "1" or "true" in any case
					// gives true, other text gives false, and NULL leaves the default.
					if (cursor.getString(cursor
							.getColumnIndex("whatsappno")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equals("1")) {
							activityModel.setWhatsappno(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equalsIgnoreCase("true")) {
							activityModel.setWhatsappno(true);
						} else {
							activityModel.setWhatsappno(false);
						}
					}

					activityModel
							.setCampaigndate(cursor.getString(cursor
									.getColumnIndex("campaigndate")));
					activityModel
							.setLastname(cursor.getString(cursor
									.getColumnIndex("lastname")));
					activityModel
							.setDob(cursor.getString(cursor
									.getColumnIndex("dob")));
					activityModel
							.setProductname1(cursor.getString(cursor
									.getColumnIndex("productname1")));
					activityModel
							.setProductname2(cursor.getString(cursor
									.getColumnIndex("productname2")));
					activityModel
							.setPremium1(cursor.getString(cursor
									.getColumnIndex("premium1")));
					activityModel
							.setPremium2(cursor.getString(cursor
									.getColumnIndex("premium2")));
					activityModel.setZone(cursor.getString(cursor
							.getColumnIndex("zone")));
					activityModel
							.setGender(cursor.getString(cursor
									.getColumnIndex("gender")));
					activityModel
							.setReferencemobileno(cursor.getString(cursor
									.getColumnIndex("referencemobileno")));
					if (cursor.getString(cursor
							.getColumnIndex("isjointvisit")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equals("1")) {
							activityModel.setIsjointvisit(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("isjointvisit"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsjointvisit(true);
						} else {
							activityModel.setIsjointvisit(false);
						}
					}
					if (cursor.getString(cursor
							.getColumnIndex("whatsappno")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equals("1")) {
							activityModel.setWhatsappno(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("whatsappno"))
								.equalsIgnoreCase("true")) {
							activityModel.setWhatsappno(true);
						} else {
							activityModel.setWhatsappno(false);
						}
					}
					activityModel
							.setIsnri(cursor.getString(cursor
									.getColumnIndex("isnri")));
					activityModel
							.setCountryname(cursor.getString(cursor
									.getColumnIndex("countryname")));
					activityModel
							.setCountrycode(cursor.getString(cursor
									.getColumnIndex("countrycode")));
					activityModel
							.setContactno(cursor.getString(cursor
									.getColumnIndex("contactno")));
					activityModel
							.setAlternatecontactno(cursor.getString(cursor
									.getColumnIndex("alternative_contactno")));
					activityModel
							.setEmail(cursor.getString(cursor
									.getColumnIndex("emailid")));
					activityModel
							.setAge(cursor.getInt(cursor
									.getColumnIndex("age")));
					if (cursor
							.getString(cursor
									.getColumnIndex("existing_sublife_customer")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("existing_sublife_customer"))
								.equals("1")) {
							activityModel.setIsexistingcustomer(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("existing_sublife_customer"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsexistingcustomer(true);
						} else {
							activityModel.setIsexistingcustomer(false);
						}
					}
					if (cursor.getString(cursor
							.getColumnIndex("ispremium_paid")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("ispremium_paid"))
								.equals("1")) {
							activityModel.setIspremiumpaid(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("ispremium_paid"))
								.equalsIgnoreCase("true")) {
							activityModel.setIspremiumpaid(true);
						} else {
							activityModel.setIspremiumpaid(false);
						}
					}
					activityModel
							.setProductname(cursor.getString(cursor
									.getColumnIndex("product_name")));
					activityModel
							.setAddress(cursor.getString(cursor
									.getColumnIndex("address")));
					activityModel
							.setPincode(cursor.getString(cursor
									.getColumnIndex("pincode")));
					activityModel
							.setCity(cursor.getString(cursor
									.getColumnIndex("city")));
					activityModel
							.setOccupation(cursor.getString(cursor
									.getColumnIndex("occupation")));
					activityModel
							.setLeadsource(cursor.getString(cursor
									.getColumnIndex("source_of_lead")));
					activityModel
							.setOtherleadsource(cursor.getString(cursor
									.getColumnIndex("other")));
					activityModel
							.setBank(cursor.getString(cursor
									.getColumnIndex("bank")));
					activityModel
							.setBankbranchcode(cursor.getString(cursor
									.getColumnIndex("branch_code")));
					activityModel
							.setFamilymemberscount(cursor.getInt(cursor
									.getColumnIndex("no_of_family_members")));
					activityModel
							.setBankbranchname(cursor.getString(cursor
									.getColumnIndex("branch_name")));
					if (cursor
							.getString(cursor
									.getColumnIndex("zcc_support_requried")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("zcc_support_requried"))
								.equals("1")) {
							activityModel.setZccsupportrequired(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("zcc_support_requried"))
								.equalsIgnoreCase("true")) {
							activityModel.setZccsupportrequired(true);
						} else {
							activityModel.setZccsupportrequired(false);
						}
					}
					activityModel
							.setPreferredlanguage(cursor.getString(cursor
									.getColumnIndex("preferred_language")));
					// Only a non-empty preferred_date is parsed. A value such as "42" sets 42, but
					// non-numeric text or a number beyond int range makes parseInt throw, which
					// abandons the whole list; the finally block still closes the cursor.
					if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor
							.getColumnIndex("preferred_date")))) {
						activityModel
								.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor
										.getColumnIndex("preferred_date"))));
					}
					activityModel.setStatus(cursor.getString(cursor
							.getColumnIndex("status")));
					activityModel
							.setSubstatus(cursor.getString(cursor
									.getColumnIndex("sub_status")));
					activityModel
							.setExpectedpremium(cursor.getString(cursor
									.getColumnIndex("premium_expected")));
					activityModel
							.setPremiumpaid(cursor.getInt(cursor
									.getColumnIndex("premium_paid")));
					activityModel
							.setFirstappointmentdate(cursor.getInt(cursor
									.getColumnIndex("first_appointment_date")));
					activityModel
							.setNextfollowupdate(cursor.getInt(cursor
									.getColumnIndex("next_followup_date")));
					activityModel
							.setConversionpropensity(cursor.getString(cursor
									.getColumnIndex("conversion_propensity")));
					activityModel
							.setVisitingdatetime(cursor.getInt(cursor
									.getColumnIndex("visiting_date")));
					activityModel
							.setProposalnumber(cursor.getString(cursor
									.getColumnIndex("proposal_number")));
					// Date-like columns read through getInt are held as integers in the model,
					// with NULL becoming 0 and wider values truncated as described above.
					activityModel
							.setLeadcreatedon(cursor.getInt(cursor
									.getColumnIndex("lead_created_date")));
					activityModel
							.setCreatedby(cursor.getString(cursor
									.getColumnIndex("createdby")));
					activityModel
							.setModifiedby(cursor.getString(cursor
									.getColumnIndex("modifiedby")));
					activityModel
							.setCreatedon(cursor.getInt(cursor
									.getColumnIndex("createdon")));
					activityModel
							.setModifiedon(cursor.getInt(cursor
									.getColumnIndex("modifiedon")));

					if (cursor.getString(cursor
							.getColumnIndex("ismarried")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("ismarried"))
								.equals("1")) {
							activityModel.setIsmarried(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("ismarried"))
								.equalsIgnoreCase("true")) {
							activityModel.setIsmarried(true);
						} else {
							activityModel.setIsmarried(false);
						}
					}

					activityModel
							.setIncomeband(cursor.getString(cursor
									.getColumnIndex("income_band")));
					activityModel
							.setType(cursor.getString(cursor
									.getColumnIndex("lead_type")));
					activityModel
							.setRemarks(cursor.getString(cursor
									.getColumnIndex("remarks")));

					if (cursor.getString(cursor
							.getColumnIndex("customer_call_connected")) != null) {
						if (cursor
								.getString(
										cursor.getColumnIndex("customer_call_connected"))
								.equals("1")) {
							activityModel.setIscustomercallconnected(true);
						} else if (cursor
								.getString(
										cursor.getColumnIndex("customer_call_connected"))
								.equalsIgnoreCase("true")) {
							activityModel.setIscustomercallconnected(true);
						} else {
							activityModel.setIscustomercallconnected(false);
						}
					}

					activityModel
							.setEducation(cursor.getString(cursor
									.getColumnIndex("education")));
					activityModel
							.setFinancialplanningfor(cursor.getString(cursor
									.getColumnIndex("financial_planning_done_for")));
					activityModel
							.setTentaiveinvestmentyears(cursor.getInt(cursor
									.getColumnIndex("tentative_investment_years")));
					activityModel
							.setFinancialplanningfuturefor(cursor.getString(cursor
									.getColumnIndex("financial_planning_in_future_for")));
					activityModel
							.setTentativeamount(cursor.getInt(cursor
									.getColumnIndex("tentative_amount")));
					activityModel
							.setLeadcode(cursor.getString(cursor
									.getColumnIndex("leadcode")));
					activityModel
							.setLeadstage(cursor.getString(cursor
									.getColumnIndex("lead_stage")));
					activityModel
							.setProduct1(cursor.getString(cursor
									.getColumnIndex("product_one")));
					activityModel
							.setProduct2(cursor.getString(cursor
									.getColumnIndex("product_two")));
					activityModel
							.setActualpremiumpaid(cursor.getInt(cursor
									.getColumnIndex("actual_premium")));
					activityModel
							.setLeadmobileid(cursor.getString(cursor
									.getColumnIndex("leadmobileid")));
					// leadmobilecounter is read as an int like the other counters, so NULL gives
					// 0.
					activityModel
							.setLeadmobilecounter(cursor.getInt(cursor
									.getColumnIndex("leadmobilecounter")));
					activityModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
					activityModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
					activityModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
					activityModels.add(activityModel);
				} while (cursor.moveToNext());
			}
		} finally {
			// The cursor is closed on both normal return and exception, so a bad row cannot leak
			// it. The database object itself is left open.
			if (cursor != null) {
				cursor.close();
			}
		}
		return activityModels;
	}



    /**
     * Returns the leads of one user whose lead_stage equals disposition and whose first or last
     * name contains partial, oldest lead_created_date first, as the name search within a stage
     * does. A null partial becomes the pattern "%null%" through string concatenation. A null
     * userid or disposition in the bind array makes rawQuery throw IllegalArgumentException.
     */
    public List<LeadModel> getLeadListSearchbyDisposition(String userid, String partial, String disposition) {
        SQLiteDatabase readableDatabase = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> list = new ArrayList<>();
        // When the lead table does not exist, an empty list is returned instead of running the
        // query, so callers never get null.
        if (isTableExists(readableDatabase, "lead")) {
            Cursor cursor = null;
            try {
                // The values are passed as bind arguments rather than spliced into the SQL, so
                // quotes or % typed into partial cannot change the statement. The % added around
                // partial still works as a LIKE wildcard, and % or _ inside partial also act as
                // wildcards.
                cursor = readableDatabase.rawQuery("select * from lead where userid=? and lead_stage=? and (firstname like ? or lastname like ? ) order by lead_created_date ASC ", new String[]{userid, disposition, "%" + partial + "%", "%" + partial + "%"});
                // moveToFirst is false on an empty result, so the do/while body never runs and the
                // empty list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadDetailDTO = new LeadModel();

                        // Integer columns read as NULL come back as 0 from getInt, so a missing
                        // numeric value is indistinguishable from a stored 0 in the model.
                        leadDetailDTO.setId(cursor.getInt(cursor.getColumnIndex("_id")));

                        leadDetailDTO.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadDetailDTO.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadDetailDTO.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadDetailDTO.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadDetailDTO.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadDetailDTO.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadDetailDTO.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadDetailDTO.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadDetailDTO.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadDetailDTO.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadDetailDTO.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadDetailDTO.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadDetailDTO.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadDetailDTO.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // boolean columns may hold "1" or "true"
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadDetailDTO.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIsjointvisit(true);
                            } else {
                                // Any other non-null text, such as "0", "" or "yes", yields false.
                                // The comparison with "true" ignores case, so "TRUE" is also true.
                                leadDetailDTO.setIsjointvisit(false);
                            }
                        }
                        leadDetailDTO.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadDetailDTO.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadDetailDTO.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadDetailDTO.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadDetailDTO.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadDetailDTO.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadDetailDTO.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadDetailDTO.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadDetailDTO.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadDetailDTO.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadDetailDTO.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadDetailDTO.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadDetailDTO.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadDetailDTO.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadDetailDTO.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadDetailDTO.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadDetailDTO.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadDetailDTO.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadDetailDTO.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadDetailDTO.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadDetailDTO.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        leadDetailDTO.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadDetailDTO.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadDetailDTO.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadDetailDTO.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadDetailDTO.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadDetailDTO.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadDetailDTO.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadDetailDTO.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadDetailDTO.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadDetailDTO.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadDetailDTO.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        // Every flag below follows the same rule as isjointvisit. When the column
                        // is NULL the setter is not called, so the model keeps the value it had
                        // after construction rather than being set to false.
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadDetailDTO.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setWhatsappno(true);
                            } else {
                                leadDetailDTO.setWhatsappno(false);
                            }
                        }
                        leadDetailDTO.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadDetailDTO.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadDetailDTO.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadDetailDTO.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several model fields are filled from columns with different names, for
                        // example alternative_contactno, emailid, source_of_lead, other and
                        // branch_code. Renaming either side means changing the string here as
                        // well.
                        leadDetailDTO.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadDetailDTO.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadDetailDTO.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadDetailDTO.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIsexistingcustomer(true);
                            } else {
                                leadDetailDTO.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadDetailDTO.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIspremiumpaid(true);
                            } else {
                                leadDetailDTO.setIspremiumpaid(false);
                            }
                        }

                        leadDetailDTO.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadDetailDTO.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadDetailDTO.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadDetailDTO.setCity(cursor.getString(cursor.getColumnIndex("city")));


                        leadDetailDTO.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadDetailDTO.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadDetailDTO.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadDetailDTO.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadDetailDTO.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadDetailDTO.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadDetailDTO.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // The column name is spelled "requried". It must match the table as it
                        // stands, and correcting only this string would make getColumnIndex return
                        // -1.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {

                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadDetailDTO.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setZccsupportrequired(true);
                            } else {
                                leadDetailDTO.setZccsupportrequired(false);
                            }
                        }
                        leadDetailDTO.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // NULL and empty text skip the parse and leave the field unset. Any other
                        // text must be a plain decimal integer within int range: "42" gives 42,
                        // while "12:30" or "3000000000" throw NumberFormatException, which aborts
                        // the whole read.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadDetailDTO.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        leadDetailDTO.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadDetailDTO.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadDetailDTO.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadDetailDTO.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A stored 0 and a NULL both read as 0 here, and in both cases the field
                        // is left at its constructed value instead of being set to 0.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0) {
                            leadDetailDTO.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        leadDetailDTO.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadDetailDTO.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadDetailDTO.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadDetailDTO.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is also the sort key, so this value ascends from one
                        // element of the list to the next.
                        leadDetailDTO.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadDetailDTO.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadDetailDTO.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadDetailDTO.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadDetailDTO.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadDetailDTO.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIsmarried(true);
                            } else {
                                leadDetailDTO.setIsmarried(false);
                            }
                        }
                        leadDetailDTO.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type feeds setType, while the separate leadtype column read earlier
                        // feeds setLeadtype. The two are distinct columns.
                        leadDetailDTO.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadDetailDTO.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadDetailDTO.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadDetailDTO.setIscustomercallconnected(true);
                            } else {
                                leadDetailDTO.setIscustomercallconnected(false);
                            }
                        }
                        leadDetailDTO.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadDetailDTO.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadDetailDTO.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadDetailDTO.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadDetailDTO.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));

                        leadDetailDTO.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadDetailDTO.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadDetailDTO.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadDetailDTO.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadDetailDTO.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadDetailDTO.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadDetailDTO.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));

                        // network_status, warning_message and status_code are read like every
                        // other column, so they must exist in the lead table just the same.
                        leadDetailDTO.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadDetailDTO.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadDetailDTO.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));


                        list.add(leadDetailDTO);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The finally block closes the cursor even when a read or parse above throws. The
                // exception still propagates to the caller, and the rows gathered so far are
                // discarded.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The list holds one new LeadModel per matching row, in query order, and is returned
            // to the caller after the cursor is closed.
            return list;
        } else {
            return list;
        }
    }



    /**
     * Returns the user's leads whose lead stage contains the given text, oldest first.
     */
    public List<LeadModel> getLeadListSearchbyDisposition(String userid , String disposition) {
        // The database comes from the shared DBHelper instance and is not closed here. Only the
        // cursor is closed.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> itemList = new ArrayList<>();

        // When isTableExists reports no lead table, no query runs and the method returns an empty
        // list.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // The stage text is wrapped in % on both sides, so it matches anywhere inside
                // lead_stage, for example "Follow" matches "Follow Up". An empty string gives
                // "%%", which matches every row with a non-null lead_stage; rows whose lead_stage
                // is NULL never match. Any % or _ in the text act as LIKE wildcards, and SQLite
                // LIKE ignores case for ASCII letters. Rows with the same lead_created_date come
                // back in no fixed order.
                cursor = db.rawQuery("select * from lead where userid=? and (lead_stage like ? ) order by lead_created_date ASC ", new String[]{userid, "%" + disposition + "%"});
                // An empty result makes moveToFirst return false, so the list stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel item = new LeadModel();
                        // Every column name read here must exist in the lead table. A missing name
                        // makes getColumnIndex return -1, and the get call on that index throws.
                        item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        item.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        item.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        item.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        item.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        item.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        item.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        item.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        item.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        item.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        item.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        item.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        item.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        item.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        item.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are stored as text. "1" or "true" in any case gives true,
                        // for example "TRUE". Any other non-null value gives false, for example
                        // "0" or "yes". NULL skips the setter, so the model keeps its own default.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
                                item.setIsjointvisit(true);
                            }else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                item.setIsjointvisit(true);
                            }else {
                                item.setIsjointvisit(false);
                            }
                        }
                        item.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        item.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        item.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        item.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        item.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        item.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        item.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        item.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        item.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        item.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        item.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        item.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        item.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        item.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        item.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        item.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        item.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        item.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        item.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        item.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        item.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // Numeric columns are read with getInt, so a NULL value arrives on the
                        // model as 0.
                        item.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        item.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        item.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        item.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        item.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        item.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        item.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        item.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        item.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        item.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        item.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
                                item.setWhatsappno(true);
                            }else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                item.setWhatsappno(true);
                            }else {
                                item.setWhatsappno(false);
                            }
                        }
                        item.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        item.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        item.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        item.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name here and in several places
                        // below, such as emailid, source_of_lead and other. The string must match
                        // the stored column name exactly, not the model field.
                        item.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        item.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        item.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")){
                                item.setIsexistingcustomer(true);
                            }else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")){
                                item.setIsexistingcustomer(true);
                            }else {
                                item.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")){
                                item.setIspremiumpaid(true);
                            }else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")){
                                item.setIspremiumpaid(true);
                            }else {
                                item.setIspremiumpaid(false);
                            }
                        }
                        item.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        item.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        item.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        item.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        item.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        item.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        item.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        item.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        item.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        item.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        item.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // The column name is used exactly as it is stored in the table, including
                        // its spelling.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")){
                                item.setZccsupportrequired(true);
                            }else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")){
                                item.setZccsupportrequired(true);
                            }else {
                                item.setZccsupportrequired(false);
                            }
                        }
                        item.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is parsed only when it is neither null nor empty. Text
                        // that is not a plain int throws NumberFormatException out of this method,
                        // for example "12:30" or "2147483648". The finally block still closes the
                        // cursor when that happens.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            item.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        item.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        item.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        item.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // getInt returns 0 for a NULL column, so both NULL and a stored 0 leave
                        // the first appointment date unset on the model.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date"))!=0)
                            item.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        item.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        item.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        item.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        item.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        item.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        item.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        item.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        item.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        item.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")){
                                item.setIsmarried(true);
                            }else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")){
                                item.setIsmarried(true);
                            }else {
                                item.setIsmarried(false);
                            }
                        }
                        item.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, which is read into
                        // setLeadtype above.
                        item.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        item.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected"))!=null){
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")){
                                item.setIscustomercallconnected(true);
                            }else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")){
                                item.setIscustomercallconnected(true);
                            }else {
                                item.setIscustomercallconnected(false);
                            }
                        }
                        item.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        item.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        item.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        item.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        item.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        item.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        // This is the column that the LIKE filter in the query matched on.
                        item.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        item.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        item.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        item.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        item.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        item.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        item.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        item.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        item.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        itemList.add(item);
                    } while (cursor.moveToNext());
                }
            }
            finally {
                // The cursor is still null if rawQuery itself threw, hence the check before
                // closing.
                if (cursor!=null)
                    cursor.close();
            }
        }
        // The result is never null. It is empty when the table is missing or no rows match.
        return itemList;
    }




    /**
     * Returns the joint-visit leads of one user, newest lead_created_date first. The result is
     * never null: it is empty when the lead table is absent or no row matches.
     */
    public List<LeadModel> getLeadListforJointVisit(String userid) {
        // The database comes from the shared DBHelper instance and stays open; only the cursor is
        // closed here.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<LeadModel>();

        //Check if the table exists
        if (isTableExists(db, "lead")) {
            // Declared outside the try so the finally block can close it whenever it was opened,
            // including when mapping a row throws.
            Cursor cursor = null;
            try {

                //Select All Query
                String selectQuery = "SELECT * FROM lead"
                        + " WHERE userid = ?"
                        + " AND isjointvisit = ? "
                        + " ORDER BY lead_created_date DESC";

                // Both values are bound as strings in placeholder order, and userid must not be
                // null because binding a null string argument throws. Only rows whose isjointvisit
                // compares equal to "1" are returned; the mapping below also accepts "true", but
                // such rows are filtered out by this query first.
                String[] args = {userid, "1"};

                // Placeholders keep userid out of the SQL text, so quotes in it cannot change the
                // query.
                cursor = db.rawQuery(selectQuery, args);

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {

                        LeadModel leadModel = new LeadModel();

                        // Columns are looked up by name, so the mapping does not depend on the
                        // column order that SELECT * returns.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns count as true for "1" or for "true" in any letter case. Any
                        // other non-null text gives false, and a null column leaves the model's
                        // value unset.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // getInt on a null column gives 0, so an empty numeric field and a stored
                        // zero look the same in the model.
                        leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        // whatsappno is read as a yes/no flag using the same "1"/"true" rule, not
                        // as a phone number.
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        // isnri is copied as raw text, unlike the flag columns that are turned
                        // into booleans.
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Column names and model names differ here and below, for example
                        // alternative_contactno, emailid, source_of_lead and other. A renamed
                        // column must be changed in its lookup string, not in the setter.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // The lookup needs this exact spelling of the column name.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed only when present and
                        // non-empty; otherwise the model keeps its default. Text that is not a
                        // whole number makes Integer.parseInt throw, which ends the read after the
                        // cursor is closed.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Appointment, follow-up, visit and creation times are all read as int
                        // values.
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // This is the same column the query sorts on, so the list order follows
                        // this value.
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are separate columns that feed setType and
                        // setLeadtype.
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));

                        // The mobile id, counter, network status, warning message and status code
                        // are read like the other columns; a null status_code reads as 0.
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        //Adding detail to list

                        leads.add(leadModel);

                    } while (cursor.moveToNext());
                }
            } finally {

                // The cursor is null only if rawQuery threw before returning.
                if (cursor != null) {
                    //Close the cursor
                    cursor.close();
                }
            }
        }
        // Returns a new list built on each call, so changing it does not touch the database.
        return leads;
    }



    /**
     * Returns every lead of userid whose source_of_lead is exactly "Reference/Self", newest
     * lead_created_date first, with one LeadModel per row.
     */
    public List<LeadModel> getLeadListforSearchbySelfLeadType(String userid) {

        SQLiteDatabase mDatabase = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadModels = new ArrayList<>();
        String selectQuery = "";
        Cursor mcursor = null;
        // When isTableExists reports no lead table, no query runs and the empty list is returned.
        if (isTableExists(mDatabase, "lead")) {
            selectQuery = "SELECT * FROM lead WHERE userid = ? AND source_of_lead = ?  ORDER BY lead_created_date DESC";
            try {
                // Both values are bound as parameters rather than joined into the SQL text, so
                // quotes in userid cannot change the query. Android rejects a null bind value with
                // IllegalArgumentException, so userid must not be null.
                mcursor = mDatabase.rawQuery(selectQuery, new String[]{userid, "Reference/Self"});

                // An empty result makes moveToFirst return false, which leaves the list empty.
                if (mcursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Columns are found by name, so their order under SELECT * does not
                        // matter. getColumnIndex returns -1 for a name the table lacks, and the
                        // getter then throws, so every name read here must exist in the lead
                        // table.
                        leadModel.setId(mcursor.getInt(mcursor.getColumnIndex("_id")));
                        leadModel.setUserid(mcursor.getString(mcursor.getColumnIndex("userid")));
                        leadModel.setGroupid(mcursor.getString(mcursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(mcursor.getString(mcursor.getColumnIndex("leadid")));
                        leadModel.setFirstname(mcursor.getString(mcursor.getColumnIndex("firstname")));
                        leadModel.setLastname(mcursor.getString(mcursor.getColumnIndex("lastname")));
                        leadModel.setDob(mcursor.getString(mcursor.getColumnIndex("dob")));
                        leadModel.setProductname1(mcursor.getString(mcursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(mcursor.getString(mcursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(mcursor.getString(mcursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(mcursor.getString(mcursor.getColumnIndex("premium2")));
                        leadModel.setZone(mcursor.getString(mcursor.getColumnIndex("zone")));
                        leadModel.setGender(mcursor.getString(mcursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(mcursor.getString(mcursor.getColumnIndex("referencemobileno")));
                        // Boolean columns are stored either as "1" or as "true" in any letter
                        // case. Both mean true, and any other text means false. A null column
                        // skips the setter, so the model keeps its own default rather than false.
                        // The same rule repeats for every flag below.
                        if (mcursor.getString(mcursor.getColumnIndex("isjointvisit")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(mcursor.getString(mcursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(mcursor.getString(mcursor.getColumnIndex("empname")));
                        leadModel.setEmptype(mcursor.getString(mcursor.getColumnIndex("emptype")));
                        leadModel.setLaname(mcursor.getString(mcursor.getColumnIndex("laname")));
                        leadModel.setLadob(mcursor.getString(mcursor.getColumnIndex("ladob")));
                        leadModel.setLaid(mcursor.getString(mcursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(mcursor.getString(mcursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(mcursor.getString(mcursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(mcursor.getString(mcursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(mcursor.getString(mcursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(mcursor.getString(mcursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(mcursor.getString(mcursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(mcursor.getString(mcursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(mcursor.getString(mcursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(mcursor.getString(mcursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(mcursor.getString(mcursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(mcursor.getString(mcursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(mcursor.getString(mcursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(mcursor.getString(mcursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(mcursor.getString(mcursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(mcursor.getString(mcursor.getColumnIndex("crmleadid")));
                        // getInt returns 0 for a NULL column, so an unset amount reads back as 0
                        // rather than as absent. Stored integers wider than 32 bits are narrowed
                        // to int.
                        leadModel.setSumassured(mcursor.getInt(mcursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(mcursor.getInt(mcursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(mcursor.getInt(mcursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(mcursor.getInt(mcursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(mcursor.getInt(mcursor.getColumnIndex("ppt")));
                        leadModel.setPt(mcursor.getInt(mcursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(mcursor.getInt(mcursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(mcursor.getString(mcursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(mcursor.getString(mcursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(mcursor.getString(mcursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(mcursor.getString(mcursor.getColumnIndex("annualincome")));
                        if (mcursor.getString(mcursor.getColumnIndex("whatsappno")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setCampaigndate(mcursor.getString(mcursor.getColumnIndex("campaigndate")));
                        leadModel.setIsnri(mcursor.getString(mcursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(mcursor.getString(mcursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(mcursor.getString(mcursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(mcursor.getString(mcursor.getColumnIndex("contactno")));
                        // Column names do not always follow setter names: alternative_contactno
                        // feeds setAlternatecontactno and emailid feeds setEmail. Go by the column
                        // name, not the setter, when renaming either side.
                        leadModel.setAlternatecontactno(mcursor.getString(mcursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(mcursor.getString(mcursor.getColumnIndex("emailid")));
                        leadModel.setAge(mcursor.getInt(mcursor.getColumnIndex("age")));
                        if (mcursor.getString(mcursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (mcursor.getString(mcursor.getColumnIndex("ispremium_paid")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(mcursor.getString(mcursor.getColumnIndex("product_name")));
                        leadModel.setAddress(mcursor.getString(mcursor.getColumnIndex("address")));
                        leadModel.setPincode(mcursor.getString(mcursor.getColumnIndex("pincode")));
                        leadModel.setCity(mcursor.getString(mcursor.getColumnIndex("city")));
                        leadModel.setOccupation(mcursor.getString(mcursor.getColumnIndex("occupation")));
                        // The WHERE clause makes this always "Reference/Self" in this method.
                        leadModel.setLeadsource(mcursor.getString(mcursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(mcursor.getString(mcursor.getColumnIndex("other")));
                        leadModel.setBank(mcursor.getString(mcursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(mcursor.getString(mcursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(mcursor.getInt(mcursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(mcursor.getString(mcursor.getColumnIndex("branch_name")));
                        if (mcursor.getString(mcursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(mcursor.getString(mcursor.getColumnIndex("preferred_language")));
                        // preferred_date is text but the model holds an int, so it is parsed only
                        // when Utils.isNotNullAndNotEmpty accepts it. Text that is not a whole
                        // number within int range, such as "12a" or "3000000000", throws
                        // NumberFormatException out of this method. The finally block still closes
                        // the cursor.
                        if(Utils.isNotNullAndNotEmpty(mcursor.getString(mcursor.getColumnIndex("preferred_date"))))
                        leadModel.setPreferreddatetime(Integer.parseInt(mcursor.getString(mcursor.getColumnIndex("preferred_date"))));
                        leadModel.setStatus(mcursor.getString(mcursor.getColumnIndex("status")));
                        leadModel.setSubstatus(mcursor.getString(mcursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(mcursor.getString(mcursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(mcursor.getInt(mcursor.getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(mcursor.getInt(mcursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(mcursor.getInt(mcursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(mcursor.getString(mcursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(mcursor.getInt(mcursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(mcursor.getString(mcursor.getColumnIndex("proposal_number")));
                        // lead_created_date is also the sort key of the query. It is read as int
                        // like the other date columns.
                        leadModel.setLeadcreatedon(mcursor.getInt(mcursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(mcursor.getString(mcursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(mcursor.getString(mcursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(mcursor.getInt(mcursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(mcursor.getInt(mcursor.getColumnIndex("modifiedon")));
                        if (mcursor.getString(mcursor.getColumnIndex("ismarried")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(mcursor.getString(mcursor.getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, read above. They feed
                        // setType and setLeadtype respectively.
                        leadModel.setType(mcursor.getString(mcursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(mcursor.getString(mcursor.getColumnIndex("remarks")));
                        if (mcursor.getString(mcursor.getColumnIndex("customer_call_connected")) != null) {
                            if (mcursor.getString(mcursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (mcursor.getString(mcursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(mcursor.getString(mcursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(mcursor.getString(mcursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(mcursor.getInt(mcursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(mcursor.getString(mcursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(mcursor.getInt(mcursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(mcursor.getString(mcursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(mcursor.getString(mcursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(mcursor.getString(mcursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(mcursor.getString(mcursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(mcursor.getInt(mcursor.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(mcursor.getString(mcursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(mcursor.getInt(mcursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(mcursor.getString(mcursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(mcursor.getString(mcursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(mcursor.getInt(mcursor.getColumnIndex("status_code")));

                        leadModels.add(leadModel);
                    } while (mcursor.moveToNext());
                }
            } finally {
                // mcursor is still null if rawQuery threw, hence the check. The database obtained
                // from DBHelper.getInstance is not closed here.
                if (mcursor != null) {
                    mcursor.close();
                }
            }
        }

        // Never null: an empty list covers both a missing table and no matching rows.
        return leadModels;
    }


	// Loads the lead row for the given lead and user; an empty model is returned when none is found.
	public LeadModel getLeadbyId(String leadId, String user_id) {
		SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
		LeadModel leadmodel = new LeadModel();
		// When the table has not been created yet, the query is skipped entirely instead of
		// failing with a missing-table error, and the empty model is returned.
		if (isTableExists(db, "lead")) {
			Cursor cr = null;
			try {

				// Both ids are bound as query arguments. LIMIT 1 means the do/while below runs at
				// most once, so at most one row fills the model even if several match.
				cr = db.rawQuery("SELECT * FROM lead WHERE leadid = ? AND userid = ? LIMIT 1", new String[]{leadId,user_id});

				// No matching row leaves every field of the model at its default.
				if (cr.moveToFirst()) {
					do {
						// Every column named here must exist in the table. getColumnIndex gives -1
						// for an unknown name, and reading index -1 throws.
						leadmodel.setId(cr.getInt(cr.getColumnIndex("_id")));
						leadmodel.setUserid(cr.getString(cr.getColumnIndex("userid")));
						leadmodel.setGroupid(cr.getString(cr.getColumnIndex("groupid")));
						leadmodel.setLeadid(cr.getString(cr.getColumnIndex("leadid")));
						leadmodel.setFirstname(cr.getString(cr.getColumnIndex("firstname")));
						leadmodel.setLastname(cr.getString(cr.getColumnIndex("lastname")));
						leadmodel.setDob(cr.getString(cr.getColumnIndex("dob")));
						leadmodel.setProductname1(cr.getString(cr.getColumnIndex("productname1")));
						leadmodel.setProductname2(cr.getString(cr.getColumnIndex("productname2")));
						leadmodel.setPremium1(cr.getString(cr.getColumnIndex("premium1")));
						leadmodel.setPremium2(cr.getString(cr.getColumnIndex("premium2")));
						leadmodel.setZone(cr.getString(cr.getColumnIndex("zone")));
						leadmodel.setGender(cr.getString(cr.getColumnIndex("gender")));
						leadmodel.setReferencemobileno(cr.getString(cr.getColumnIndex("referencemobileno")));
						// Flag columns may hold either "1" or "true" (any case) for true. Any
						// other non-null text gives false. A NULL column leaves the model's flag
						// at its default rather than setting false.
						if(cr.getString(cr.getColumnIndex("isjointvisit")) != null){
							if (cr.getString(cr.getColumnIndex("isjointvisit")).equals("1")) {
								leadmodel.setIsjointvisit(true);
							} else if (cr.getString(cr.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
								leadmodel.setIsjointvisit(true);
							} else {
								leadmodel.setIsjointvisit(false);
							}
						}
						leadmodel.setEmpcode(cr.getString(cr.getColumnIndex("empcode")));
						leadmodel.setEmpname(cr.getString(cr.getColumnIndex("empname")));
						leadmodel.setEmptype(cr.getString(cr.getColumnIndex("emptype")));
						leadmodel.setLaname(cr.getString(cr.getColumnIndex("laname")));
						leadmodel.setLadob(cr.getString(cr.getColumnIndex("ladob")));
						leadmodel.setLaid(cr.getString(cr.getColumnIndex("laid")));
						leadmodel.setLasalutation(cr.getString(cr.getColumnIndex("lasalutation")));
						leadmodel.setLandlineno(cr.getString(cr.getColumnIndex("landlineno")));
						leadmodel.setNomineename(cr.getString(cr.getColumnIndex("nomineename")));
						leadmodel.setNomineedob(cr.getString(cr.getColumnIndex("nomineedob")));
						leadmodel.setNomineecontactno(cr.getString(cr.getColumnIndex("nomineecontactno")));
						leadmodel.setAlternateemail(cr.getString(cr.getColumnIndex("alternateemail")));
						leadmodel.setPolicyno(cr.getString(cr.getColumnIndex("policyno")));
						leadmodel.setPolicystatus(cr.getString(cr.getColumnIndex("policystatus")));
						leadmodel.setRiskcommdate(cr.getString(cr.getColumnIndex("riskcommdate")));
						leadmodel.setFrequency(cr.getString(cr.getColumnIndex("frequency")));
						leadmodel.setPaidtodate(cr.getString(cr.getColumnIndex("paidtodate")));
						leadmodel.setPptlastdate(cr.getString(cr.getColumnIndex("pptlastdate")));
						leadmodel.setMaturitydate(cr.getString(cr.getColumnIndex("maturitydate")));
						leadmodel.setLapseddate(cr.getString(cr.getColumnIndex("lapseddate")));
						leadmodel.setCrmleadid(cr.getString(cr.getColumnIndex("crmleadid")));
						// These numeric columns are read with getInt, so they are taken as 32-bit
						// ints.
						leadmodel.setSumassured(cr.getInt(cr.getColumnIndex("sumassured")));
						leadmodel.setInstalmentpremium(cr.getInt(cr.getColumnIndex("instalmentpremium")));
						leadmodel.setTotalreceivedpremium(cr.getInt(cr.getColumnIndex("totalreceivedpremium")));
						leadmodel.setFundvalue(cr.getInt(cr.getColumnIndex("fundvalue")));
						leadmodel.setPpt(cr.getInt(cr.getColumnIndex("ppt")));
						leadmodel.setPt(cr.getInt(cr.getColumnIndex("pt")));
						leadmodel.setMaturityvalue(cr.getInt(cr.getColumnIndex("maturityvalue")));
						leadmodel.setReferencetype(cr.getString(cr.getColumnIndex("referencetype")));
						leadmodel.setReferenceleadcode(cr.getString(cr.getColumnIndex("referenceleadcode")));
						// "leadtype" and "lead_type" are two separate columns. The first feeds
						// setLeadtype and the second feeds setType below.
						leadmodel.setLeadtype(cr.getString(cr.getColumnIndex("leadtype")));
						leadmodel.setAnnualincome(cr.getString(cr.getColumnIndex("annualincome")));
						if(cr.getString(cr.getColumnIndex("whatsappno")) != null){
							if (cr.getString(cr.getColumnIndex("whatsappno")).equals("1")) {
								leadmodel.setWhatsappno(true);
							} else if (cr.getString(cr.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
								leadmodel.setWhatsappno(true);
							} else {
								leadmodel.setWhatsappno(false);
							}
						}
						leadmodel.setIsnri(cr.getString(cr.getColumnIndex("isnri")));
						leadmodel.setCountryname(cr.getString(cr.getColumnIndex("countryname")));
						leadmodel.setCountrycode(cr.getString(cr.getColumnIndex("countrycode")));
						leadmodel.setContactno(cr.getString(cr.getColumnIndex("contactno")));
						leadmodel.setCampaigndate(cr.getString(cr.getColumnIndex("campaigndate")));
						// Column names do not always match the setter names. Examples are
						// "alternative_contactno", "emailid", "source_of_lead", "other" and
						// "zcc_support_requried". Keep them spelled exactly as in the table
						// schema.
						leadmodel.setAlternatecontactno(cr.getString(cr.getColumnIndex("alternative_contactno")));
						leadmodel.setEmail(cr.getString(cr.getColumnIndex("emailid")));
						leadmodel.setAge(cr.getInt(cr.getColumnIndex("age")));
						// Same rule as the other flags: "1" or "true" maps to true, other text
						// maps to false, and NULL keeps the default.
						if(cr.getString(cr.getColumnIndex("existing_sublife_customer")) != null){
							if (cr.getString(cr.getColumnIndex("existing_sublife_customer")).equals("1")) {
								leadmodel.setIsexistingcustomer(true);
							} else if (cr.getString(cr.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
								leadmodel.setIsexistingcustomer(true);
							} else {
								leadmodel.setIsexistingcustomer(false);
							}}

						if(cr.getString(cr.getColumnIndex("ispremium_paid")) != null){
							if (cr.getString(cr.getColumnIndex("ispremium_paid")).equals("1")) {
								leadmodel.setIspremiumpaid(true);
							} else if (cr.getString(cr.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
								leadmodel.setIspremiumpaid(true);
							} else {
								leadmodel.setIspremiumpaid(false);
							}}
						leadmodel.setProductname(cr.getString(cr.getColumnIndex("product_name")));
						leadmodel.setAddress(cr.getString(cr.getColumnIndex("address")));
						leadmodel.setPincode(cr.getString(cr.getColumnIndex("pincode")));
						leadmodel.setCity(cr.getString(cr.getColumnIndex("city")));
						leadmodel.setOccupation(cr.getString(cr.getColumnIndex("occupation")));
						leadmodel.setLeadsource(cr.getString(cr.getColumnIndex("source_of_lead")));
						leadmodel.setOtherleadsource(cr.getString(cr.getColumnIndex("other")));
						leadmodel.setBank(cr.getString(cr.getColumnIndex("bank")));
						leadmodel.setBankbranchcode(cr.getString(cr.getColumnIndex("branch_code")));
						leadmodel.setFamilymemberscount(cr.getInt(cr.getColumnIndex("no_of_family_members")));
						leadmodel.setBankbranchname(cr.getString(cr.getColumnIndex("branch_name")));
						if(cr.getString(cr.getColumnIndex("zcc_support_requried")) != null){
							if (cr.getString(cr.getColumnIndex("zcc_support_requried")).equals("1")) {
								leadmodel.setZccsupportrequired(true);
							} else if (cr.getString(cr.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
								leadmodel.setZccsupportrequired(true);
							} else {
								leadmodel.setZccsupportrequired(false);
							}}
						leadmodel.setPreferredlanguage(cr.getString(cr.getColumnIndex("preferred_language")));
						// preferred_date is stored as text and parsed only when non-empty.
						// Non-numeric text throws NumberFormatException out of this method; the
						// cursor is still closed in the finally block.
						if(Utils.isNotNullAndNotEmpty(cr.getString(cr.getColumnIndex("preferred_date"))))
							leadmodel.setPreferreddatetime(Integer.parseInt(cr.getString(cr.getColumnIndex("preferred_date"))));
						leadmodel.setStatus(cr.getString(cr.getColumnIndex("status")));
						leadmodel.setSubstatus(cr.getString(cr.getColumnIndex("sub_status")));
						leadmodel.setExpectedpremium(cr.getString(cr.getColumnIndex("premium_expected")));
						leadmodel.setPremiumpaid(cr.getInt(cr.getColumnIndex("premium_paid")));
						leadmodel.setFirstappointmentdate(cr.getInt(cr.getColumnIndex("first_appointment_date")));
						leadmodel.setNextfollowupdate(cr.getInt(cr.getColumnIndex("next_followup_date")));
						leadmodel.setConversionpropensity(cr.getString(cr.getColumnIndex("conversion_propensity")));
						leadmodel.setVisitingdatetime((cr.getInt(cr.getColumnIndex("visiting_date"))));
						leadmodel.setProposalnumber(cr.getString(cr.getColumnIndex("proposal_number")));
						leadmodel.setLeadcreatedon(cr.getInt(cr.getColumnIndex("lead_created_date")));
						leadmodel.setCreatedby(cr.getString(cr.getColumnIndex("createdby")));
						leadmodel.setModifiedby(cr.getString(cr.getColumnIndex("modifiedby")));
						leadmodel.setCreatedon(cr.getInt(cr.getColumnIndex("createdon")));
						leadmodel.setModifiedon(cr.getInt(cr.getColumnIndex("modifiedon")));
						if(cr.getString(cr.getColumnIndex("ismarried")) != null){
							if (cr.getString(cr.getColumnIndex("ismarried")).equals("1")) {
								leadmodel.setIsmarried(true);
							} else if (cr.getString(cr.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
								leadmodel.setIsmarried(true);
							} else {
								leadmodel.setIsmarried(false);
							}}
						leadmodel.setIncomeband(cr.getString(cr.getColumnIndex("income_band")));
						leadmodel.setType(cr.getString(cr.getColumnIndex("lead_type")));
						leadmodel.setRemarks(cr.getString(cr.getColumnIndex("remarks")));
						if(cr.getString(cr.getColumnIndex("customer_call_connected")) != null){
							if (cr.getString(cr.getColumnIndex("customer_call_connected")).equals("1")) {
								leadmodel.setIscustomercallconnected(true);
							} else if (cr.getString(cr.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
								leadmodel.setIscustomercallconnected(true);
							} else {
								leadmodel.setIscustomercallconnected(false);
							}}
						leadmodel.setEducation(cr.getString(cr.getColumnIndex("education")));
						leadmodel.setFinancialplanningfor(cr.getString(cr.getColumnIndex("financial_planning_done_for")));
						leadmodel.setTentaiveinvestmentyears(cr.getInt(cr.getColumnIndex("tentative_investment_years")));
						leadmodel.setFinancialplanningfuturefor(cr.getString(cr.getColumnIndex("financial_planning_in_future_for")));
						leadmodel.setTentativeamount(cr.getInt(cr.getColumnIndex("tentative_amount")));
						leadmodel.setLeadcode(cr.getString(cr.getColumnIndex("leadcode")));
						leadmodel.setLeadstage(cr.getString(cr.getColumnIndex("lead_stage")));
						leadmodel.setProduct1(cr.getString(cr.getColumnIndex("product_one")));
						leadmodel.setProduct2(cr.getString(cr.getColumnIndex("product_two")));
						leadmodel.setActualpremiumpaid(cr.getInt(cr.getColumnIndex("actual_premium")));
						leadmodel.setLeadmobileid(cr.getString(cr.getColumnIndex("leadmobileid")));
						leadmodel.setLeadmobilecounter(cr.getInt(cr.getColumnIndex("leadmobilecounter")));
						leadmodel.setNetwork_status(cr.getString(cr.getColumnIndex("network_status")));
						leadmodel.setWarning_message(cr.getString(cr.getColumnIndex("warning_message")));
						leadmodel.setStatus_code(cr.getInt(cr.getColumnIndex("status_code")));
					} while (cr.moveToNext());
				}
			} finally {
				// cr stays null if rawQuery itself threw, so the null check avoids masking that
				// exception.
				if(cr != null) {
					cr.close();
				}
			}
		}

		// Never null. Callers get an empty model both when the table is missing and when no row
		// matches, so they must check a field such as the lead id to tell them apart.
		return leadmodel;
	}





    /**
     * Loads the lead row with the given local id that belongs to the given user.
     * Returns an empty model when the table or the row does not exist.
     */
    public LeadModel getLeadbylocalId(int id, String userid) {

        // The LIMIT 1 caps the result at one row, so the do/while below runs at most once. The
        // userid filter means an _id that belongs to another user yields the empty model.
        String sql = "SELECT * FROM lead WHERE _id = ? AND userid = ? LIMIT 1";
        // Only the cursor is closed in this method; the database handle comes from the shared
        // helper and stays open.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        LeadModel leadModel = new LeadModel();
        // When isTableExists reports no lead table, no query runs and the untouched model is
        // returned.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // Both arguments are bound as text, so id is turned into a string first. A null
                // userid cannot be bound and rawQuery throws.
                cursor = db.rawQuery(sql, new String[]{String.valueOf(id), userid});
                if (cursor.moveToFirst()) {
                    do {
                        // Every name passed to getColumnIndex must match a column in the lead
                        // table. getColumnIndex gives -1 for a name it does not find.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns accept "1" or "true" in any letter case as true, and any
                        // other non-null text as false. A NULL column skips the setter, so the
                        // model keeps its default for that flag.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
                                leadModel.setIsjointvisit(true);
                            else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
                                leadModel.setIsjointvisit(true);
                            else
                                leadModel.setIsjointvisit(false);
                        }
                        leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // getInt on a NULL column returns 0, so an unset numeric column cannot be
                        // told apart from a stored zero here.
                        leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                                leadModel.setWhatsappno(true);
                            else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
                                leadModel.setWhatsappno(true);
                            else
                                leadModel.setWhatsappno(false);
                        }
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name (alternative_contactno
                        // feeds alternatecontactno); keep this pairing when renaming either side.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        // The email is stored in the emailid column.
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // The column is spelled existing_sublife_customer; queries and schema
                        // changes must use this exact name.
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                                leadModel.setIsexistingcustomer(true);
                            else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
                                leadModel.setIsexistingcustomer(true);
                            else
                                leadModel.setIsexistingcustomer(false);
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                                leadModel.setIspremiumpaid(true);
                            else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
                                leadModel.setIspremiumpaid(true);
                            else
                                leadModel.setIspremiumpaid(false);
                        }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        // The free-text lead source lives in a column named just "other".
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        // "requried" is the column's actual spelling and must match the schema.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                                leadModel.setZccsupportrequired(true);
                            else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
                                leadModel.setZccsupportrequired(true);
                            else
                                leadModel.setZccsupportrequired(false);
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // The preferred date is stored as text and parsed to an int, e.g. "1234"
                        // becomes 1234. Null or empty text skips the setter. Text that is not a
                        // whole number throws NumberFormatException out of this method, after the
                        // finally block has closed the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // These date columns are read as 32-bit ints, so stored values must fit
                        // the int range to come back unchanged.
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is separate from createdon below; both are read as
                        // ints.
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                                leadModel.setIsmarried(true);
                            else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
                                leadModel.setIsmarried(true);
                            else
                                leadModel.setIsmarried(false);
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // Two similar columns exist: leadtype feeds setLeadtype above, while
                        // lead_type feeds setType here.
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
                                leadModel.setIscustomercallconnected(true);
                            else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true"))
                                leadModel.setIscustomercallconnected(true);
                            else
                                leadModel.setIscustomercallconnected(false);
                        }
                        leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        // leadmobileid and leadmobilecounter are read as they are stored, with no
                        // check on the pair.
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is null here only if rawQuery threw before assigning it.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // The model is never null. A missing table, a missing row, or a row owned by another user
        // all return a model on which no setters were called.
        return leadModel;
    }



    /**
     * Reads the leads of a user that have the given network status from the local database
     * and maps each row to a LeadModel.
     */
    public List<LeadModel> getOfflineLeadsList(String userId,String network_status)
    {
        // Only the cursor is closed in this method. The database handle obtained here is left
        // open.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadsList=new ArrayList<>();
        Cursor cursor = null;
        try {
            // On a fresh install the table may not exist yet, so an empty list is returned instead
            // of letting the query fail.
            if (!isTableExists(database, "lead"))
                return leadsList;
            // Both filters are bound as string arguments. A null userId or network_status makes
            // the binding throw, and the catch below then returns an empty list.
            cursor = database.rawQuery("SELECT * FROM lead WHERE userid = ? AND network_status = ?" , new String[]{userId, network_status});
            // If no rows match, moveToFirst is false and the empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    LeadModel leadModel = new LeadModel();
                    leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                    leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                    leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                    // Flags are kept as text. "1", or "true" in any case, maps to true, and any
                    // other non-null text maps to false. For example "TRUE" gives true, while "0"
                    // and "yes" give false. A null column leaves the model's default untouched.
                    if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
                            leadModel.setIsjointvisit(true);
                        else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
                            leadModel.setIsjointvisit(true);
                        else
                            leadModel.setIsjointvisit(false);
                    }
                    leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                    leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                    leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                    leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                    leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                    leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                    leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                    leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                    leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                    leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                    leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                    leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                    leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                    leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                    leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                    leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                    leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                    leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                    leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                    leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                    leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                    // getInt returns 0 for a NULL column, so an unset amount and a real zero read
                    // the same.
                    leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                    leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                    leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                    leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                    leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                    leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                    leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                    leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                    leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                    leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                    leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                    if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                            leadModel.setWhatsappno(true);
                        else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
                            leadModel.setWhatsappno(true);
                        else
                            leadModel.setWhatsappno(false);
                    }
                    leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                    leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                    leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                    leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                    leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                    leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                    leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                    leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                    leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                    leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                    leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                    leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                    leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                    leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                    // Several column names differ from the setter names, such as
                    // alternative_contactno, emailid, source_of_lead and other. A rename must
                    // change the column string, not the setter.
                    leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                    leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                    leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                    leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                    if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                            leadModel.setIsexistingcustomer(true);
                        else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
                            leadModel.setIsexistingcustomer(true);
                        else
                            leadModel.setIsexistingcustomer(false);
                    }
                    if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                            leadModel.setIspremiumpaid(true);
                        else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
                            leadModel.setIspremiumpaid(true);
                        else
                            leadModel.setIspremiumpaid(false);
                    }
                    // product_name is its own column, distinct from productname1/productname2 and
                    // product_one/product_two.
                    leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                    leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                    leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                    leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                    leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                    leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                    leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                    leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                    leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                    leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                    // The column name is matched exactly as spelled here, so it must stay as it is
                    // to find the existing column.
                    if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                            leadModel.setZccsupportrequired(true);
                        else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
                            leadModel.setZccsupportrequired(true);
                        else
                            leadModel.setZccsupportrequired(false);
                    }
                    leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                    // preferred_date is stored as text and parsed as a base-10 int. Null or empty
                    // text leaves the field unset. Text such as "12:30" throws
                    // NumberFormatException, which ends the whole read at the outer catch, so only
                    // the rows before this one are returned.
                    if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                        leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                    leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                    leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                    leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                    // Date fields are stored as integers and read with getInt. Values outside the
                    // int range would not survive this read.
                    leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                    leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                    leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                    leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                    leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                    leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                    leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                    leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                    leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                    leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                    if (cursor.getString(cursor.getColumnIndex("ismarried")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                            leadModel.setIsmarried(true);
                        else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
                            leadModel.setIsmarried(true);
                        else
                            leadModel.setIsmarried(false);
                    }
                    leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                    // lead_type is a separate column from leadtype above, and the two fill
                    // different model fields.
                    leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                    leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null)
                    {
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
                            leadModel.setIscustomercallconnected(true);
                        else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true"))
                            leadModel.setIscustomercallconnected(true);
                        else
                            leadModel.setIscustomercallconnected(false);
                    }
                    leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                    leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                    leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                    leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                    leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                    leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                    leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                    leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                    leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                    leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                    leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                    leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                    leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                    leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                    leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                    // A row is added only after every field is set, so a row that fails partway is
                    // never in the result.
                    leadsList.add(leadModel);
                } while (cursor.moveToNext());
            }
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
        } catch ( Throwable t) {
            t.printStackTrace();
        } finally {
            // The cursor is closed in every path, and a failure while closing is swallowed so the
            // method still returns the list.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (IllegalStateException ie) {
                ie.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return leadsList;
    }



    // get offline lead list for sync
    public List<LeadModel> getOfflineLeadsListForSync(String userid, String status) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> modelList = new ArrayList<>();

        try {
            // If the table does not exist yet, no query runs and the result is an empty list.
            if (isTableExists(db, "lead")) {
                Cursor cursor = null;

                try {
                    // Values are bound as arguments, not joined into the SQL. A null userid or
                    // status makes the bind throw, which the outer catch turns into an empty list.
                    // If status is "pending" itself, the OR matches the same rows twice over, with
                    // no duplicates.
                    cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND (network_status = ? OR network_status = ?)", new String[]{userid, status, "pending"});
                    // An empty result skips the loop, so the list stays empty.
                    if (cursor.moveToFirst()) {
                        do {
                            LeadModel model = new LeadModel();
                            // getColumnIndex gives -1 for a column the table lacks. Reading index
                            // -1 throws IllegalStateException, which ends the whole loop through
                            // the catch below.
                            model.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                            model.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                            model.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                            model.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                            model.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                            model.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                            model.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                            model.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                            model.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                            model.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                            model.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                            model.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                            model.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                            model.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                            // Flags may be stored as "1" or as "true" in any case. Any other text,
                            // such as "0" or "false", maps to false. A NULL column leaves the
                            // model's flag unset. The same rule applies to every flag column
                            // below.
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                    model.setIsjointvisit(true);
                                } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                    model.setIsjointvisit(true);
                                } else {
                                    model.setIsjointvisit(false);
                                }
                            }
                            model.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                            model.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                            model.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                            model.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                            model.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                            model.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                            model.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                            model.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                            model.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                            model.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                            model.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                            model.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                            model.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                            model.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                            model.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                            model.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                            model.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                            model.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                            model.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                            model.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                            model.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                            // Numeric columns read through getInt become 0 when the column is
                            // NULL, so 0 cannot be told apart from missing.
                            model.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                            model.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                            model.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                            model.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                            model.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                            model.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                            model.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                            model.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                            model.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                            // "leadtype" feeds setLeadtype, while the separate "lead_type" column
                            // feeds setType further down. Keep the two apart.
                            model.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                            model.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                    model.setWhatsappno(true);
                                } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                    model.setWhatsappno(true);
                                } else {
                                    model.setWhatsappno(false);
                                }


                            }
                            model.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                            model.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                            model.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                            model.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                            // Several column names differ from the setter names:
                            // alternative_contactno, emailid, source_of_lead, other, branch_code,
                            // product_one. A rename must change both sides.
                            model.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                            model.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                            model.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                            model.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                            // The column is spelled existing_sublife_customer here. The string
                            // must match the table exactly.
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                    model.setIsexistingcustomer(true);
                                } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                    model.setIsexistingcustomer(true);
                                } else {
                                    model.setIsexistingcustomer(false);
                                }


                            }
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                    model.setIspremiumpaid(true);
                                } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                    model.setIspremiumpaid(true);
                                } else {
                                    model.setIspremiumpaid(false);
                                }
                            }
                            model.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                            model.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                            model.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                            model.setCity(cursor.getString(cursor.getColumnIndex("city")));
                            model.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                            model.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                            model.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                            model.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                            model.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                            model.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                            model.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                            // The column is spelled zcc_support_requried in the table, so the
                            // string must keep that spelling.
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                    model.setZccsupportrequired(true);
                                } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                    model.setZccsupportrequired(true);
                                } else {
                                    model.setZccsupportrequired(false);
                                }
                            }
                            model.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));

                            // preferred_date is stored as text and parsed to int only when
                            // present. For example, "1700000000" becomes 1700000000. Text that is
                            // not an integer, or that is larger than Integer.MAX_VALUE, throws
                            // NumberFormatException. The catch then returns only the leads added
                            // before this row.
                            if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                                model.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                            }


                            model.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                            model.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                            model.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                            model.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                            // Dates in these columns are read as int, so stored values above
                            // Integer.MAX_VALUE do not come back intact.
                            model.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                            model.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                            model.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                            model.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                            model.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                            model.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                            model.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                            model.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                            model.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                            model.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                            if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                    model.setIsmarried(true);
                                } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                    model.setIsmarried(true);
                                } else {
                                    model.setIsmarried(false);
                                }
                            }
                            model.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                            model.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                            model.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                                if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                    model.setIscustomercallconnected(true);
                                } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                    model.setIscustomercallconnected(true);
                                } else {
                                    model.setIscustomercallconnected(false);
                                }
                            }
                            model.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                            model.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                            model.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                            model.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                            model.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                            model.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                            model.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                            model.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                            model.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                            model.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                            model.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                            model.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                            model.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                            model.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                            model.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                            // The model is added only after every column is read, so a row that
                            // fails part way is never in the list.
                            modelList.add(model);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // The cursor is closed even when reading throws. The database handle from
                    // DBHelper is left open.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return modelList;
    }


    // is proposal no exist
    public boolean isProposalNoExist(String proposalNo, String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND proposal_number = ?", new String[]{userid, proposalNo});

        // The cursor is closed on both branches before returning.
        if ((cursor.getCount() > 0)) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }


    /**
     * True when at least one lead of this user has exactly this contact number. The match is plain
     * text equality, so "+91 98..." and "98..." count as different numbers. Like
     * isProposalNoExist, a null argument or a missing table throws to the caller.
     */
    public boolean isContactNoExist(String contactNo, String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM lead WHERE userid = ? AND contactno = ?", new String[]{userid, contactNo});
        if ((cursor.getCount() > 0)) {
            cursor.close();
            return true;
        } else {
            cursor.close();

            return false;
        }
    }




    // Open leads of the user with the given contact number; boolean columns may hold "1" or "true"
    public List<LeadModel> getLeadwithContactNo(String userid,String contactno){
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leadmodellist = new ArrayList<>();
        // If the lead table does not exist, no query runs and an empty list is returned.
        if (isTableExists(database, "lead")) {
            Cursor cursor = null;
            try {
                // Only these three stages are selected, and matching is exact, so a stage stored
                // with different case or spacing is left out. The user id and contact number are
                // bound as arguments, so quotes in them need no escaping.
                cursor=database.rawQuery("select * from lead where userid=? and contactno=? and (lead_stage=? or lead_stage=? or lead_stage=?) " , new String[]{userid,contactno,"Proposition presented","Open","Contacted & meeting fixed"});
                // An empty result skips the loop and yields an empty list.
                if  (cursor.moveToFirst()) {
                    do {
                        LeadModel leadmodel = new LeadModel();

                        // getColumnIndex returns -1 for a name the lead table lacks, and the get
                        // call then fails. Every column named in this loop must exist in the
                        // schema exactly as spelled here, including zcc_support_requried and
                        // existing_sublife_customer.
                        leadmodel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadmodel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadmodel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadmodel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadmodel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadmodel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadmodel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadmodel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadmodel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadmodel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadmodel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadmodel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadmodel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadmodel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // A NULL value skips the setter and keeps the model's default. "1", or
                        // "true" in any letter case, gives true. Anything else, such as "0",
                        // "false" or "", gives false. Every flag column below follows the same
                        // rule.
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
                                leadmodel.setIsjointvisit(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                leadmodel.setIsjointvisit(true);
                            }else{
                                leadmodel.setIsjointvisit(false);
                            }
                        }
                        leadmodel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadmodel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadmodel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadmodel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadmodel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadmodel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadmodel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadmodel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadmodel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadmodel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadmodel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadmodel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadmodel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadmodel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadmodel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadmodel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadmodel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadmodel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadmodel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadmodel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadmodel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // getInt reads NULL and non-numeric text as 0, and values outside the int
                        // range are not kept intact. The same holds for every getInt column in
                        // this loop.
                        leadmodel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadmodel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadmodel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadmodel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadmodel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadmodel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadmodel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadmodel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadmodel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadmodel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadmodel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));

                        if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
                                leadmodel.setWhatsappno(true);
                            }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                leadmodel.setWhatsappno(true);
                            }else{
                                leadmodel.setWhatsappno(false);
                            }
                        }

                        leadmodel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Column and setter names differ here: alternative_contactno fills the
                        // alternate contact number and emailid fills the email.
                        leadmodel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadmodel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadmodel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        leadmodel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")){
                                leadmodel.setIsexistingcustomer(true);
                            }else if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")){
                                leadmodel.setIsexistingcustomer(true);
                            }else{
                                leadmodel.setIsexistingcustomer(false);
                            }
                        }
                        if(cursor.getString(cursor.getColumnIndex("ispremium_paid"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")){
                                leadmodel.setIspremiumpaid(true);
                            }else if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")){
                                leadmodel.setIspremiumpaid(true);
                            }else{
                                leadmodel.setIspremiumpaid(false);
                            }
                        }
                        leadmodel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadmodel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadmodel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadmodel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadmodel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadmodel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        // The column named other fills setOtherleadsource, next to source_of_lead
                        // for setLeadsource.
                        leadmodel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadmodel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadmodel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadmodel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadmodel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if(cursor.getString(cursor.getColumnIndex("zcc_support_requried"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")){
                                leadmodel.setZccsupportrequired(true);
                            }else if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")){
                                leadmodel.setZccsupportrequired(true);
                            }else{
                                leadmodel.setZccsupportrequired(false);
                            }
                        }
                        leadmodel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed here. A non-numeric or
                        // out-of-range value throws NumberFormatException out of this method, and
                        // the finally block still closes the cursor. A null or empty value skips
                        // the setter and leaves the model's default.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadmodel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));

                        leadmodel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadmodel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadmodel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        // premium_paid is a number read into setPremiumpaid, kept apart from the
                        // ispremium_paid flag read above.
                        leadmodel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Zero counts as no first appointment, and a NULL column also reads as 0.
                        // In that case the setter is skipped and the model keeps its default.
                        // next_followup_date below is copied even when it is 0.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date"))!=0)
                            leadmodel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));

                        leadmodel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadmodel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadmodel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadmodel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        leadmodel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadmodel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadmodel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadmodel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadmodel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if(cursor.getString(cursor.getColumnIndex("ismarried"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")){
                                leadmodel.setIsmarried(true);
                            }else if(cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")){
                                leadmodel.setIsmarried(true);
                            }else{
                                leadmodel.setIsmarried(false);
                            }
                        }
                        leadmodel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are separate columns. This one fills setType, and
                        // the earlier leadtype column fills setLeadtype.
                        leadmodel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadmodel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if(cursor.getString(cursor.getColumnIndex("customer_call_connected"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")){
                                leadmodel.setIscustomercallconnected(true);
                            }else if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")){
                                leadmodel.setIscustomercallconnected(true);
                            }else{
                                leadmodel.setIscustomercallconnected(false);
                            }
                        }
                        leadmodel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadmodel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadmodel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadmodel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadmodel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));

                        // leadcode and leadid are separate columns; this one fills setLeadcode.
                        leadmodel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadmodel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadmodel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadmodel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadmodel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));

                        // leadmobileid, leadmobilecounter, network_status, warning_message and
                        // status_code are read along with the lead fields, so the model carries
                        // them too.
                        leadmodel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadmodel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadmodel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadmodel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadmodel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        // One model is added per row, in the order SQLite returns the rows. The
                        // query has no ORDER BY, so that order is not fixed.
                        leadmodellist.add(leadmodel);

                    } while (cursor.moveToNext());

                }
            } finally {
                // cursor stays null if rawQuery throws. Only the cursor is closed here; the
                // database handle obtained from DBHelper is left open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Never null. The list is empty when the table is missing or no lead in the three stages
        // matches.
        return leadmodellist;
    }




    /**
     * Returns every lead of the given user whose contactno equals contactNo and whose lead_stage
     * is the literal "Converted". Several rows can match, and all are returned in the order SQLite
     * yields them.
     */
    public List<LeadModel> getConvertedLeadwithContactNo(String userId,String contactNo)
    {
        // Only the cursor is closed in this method; the database handle comes from the shared
        // DBHelper instance and stays open.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<>();
        // Without the table there is nothing to query, so the empty list is returned as is.
        if(isTableExists(database,"lead")){
            Cursor cursor = null;
            try
            {
                // Values are bound as arguments, not concatenated, so quotes in userId or
                // contactNo cannot change the statement. A null argument here is rejected by the
                // binding instead of matching NULL columns.
                cursor = database.rawQuery(
                        "SELECT * FROM lead WHERE userid = ? AND contactno = ? AND lead_stage = ?",
                        new String[]{userId,contactNo,"Converted"});
                // moveToFirst is false on an empty result, which skips the loop and leaves the
                // list empty.
                if (cursor.moveToFirst()) {
                    do {

                        LeadModel lead = new LeadModel();
                        // Every column named below must exist in the lead table under exactly this
                        // spelling. getColumnIndex gives -1 for an unknown name, and reading index
                        // -1 throws.
                        lead.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        lead.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        lead.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        lead.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        lead.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        lead.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns may hold "1" or "true" in any letter case; both map to
                        // true. Any other non-null text maps to false. For a NULL column the
                        // setter is not called, so the model keeps its own default. The same rule
                        // applies to every flag below.
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
                            {
                                lead.setIsjointvisit(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true"))
                            {
                                lead.setIsjointvisit(true);
                            }
                            else
                            {
                                lead.setIsjointvisit(false);
                            }
                        }
                        lead.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        lead.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        lead.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        lead.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        lead.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        lead.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        lead.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        lead.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        lead.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        lead.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        lead.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        lead.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        lead.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        lead.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        lead.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        lead.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        lead.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        lead.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        lead.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        lead.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        lead.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // These numeric columns are read with getInt, so each value must fit in a
                        // 32-bit int.
                        lead.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        lead.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        lead.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        lead.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        lead.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        lead.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        lead.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        lead.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        lead.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        lead.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if(cursor.getString(cursor.getColumnIndex("whatsappno")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                            {
                                lead.setWhatsappno(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true"))
                            {
                                lead.setWhatsappno(true);
                            }
                            else
                            {
                                lead.setWhatsappno(false);
                            }
                        }
                        lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name. The column name must match
                        // the table, not the model.
                        lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                            {
                                lead.setIsexistingcustomer(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true"))
                            {
                                lead.setIsexistingcustomer(true);
                            }
                            else
                            {
                                lead.setIsexistingcustomer(false);
                            }
                        }
                        if(cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                            {
                                lead.setIspremiumpaid(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true"))
                            {
                                lead.setIspremiumpaid(true);
                            }
                            else
                            {
                                lead.setIspremiumpaid(false);
                            }
                        }
                        lead.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        lead.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        lead.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        lead.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        lead.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        lead.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        lead.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        lead.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        lead.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        lead.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        lead.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                            {
                                lead.setZccsupportrequired(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true"))
                            {
                                lead.setZccsupportrequired(true);
                            }
                            else
                            {
                                lead.setZccsupportrequired(false);
                            }
                        }
                        lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text but parsed into an int. Null or empty
                        // text leaves the model's value untouched. Non-numeric text, or a number
                        // outside the int range, throws NumberFormatException out of the method;
                        // the finally block still closes the cursor.
                        if(Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                        {
                            lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A stored 0 is treated as "no appointment date", so the setter is skipped
                        // and the model default stays. Unlike next_followup_date below, a zero is
                        // never copied.
                        if(cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                        {
                            lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if(cursor.getString(cursor.getColumnIndex("ismarried")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                            {
                                lead.setIsmarried(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true"))
                            {
                                lead.setIsmarried(true);
                            }
                            else
                            {
                                lead.setIsmarried(false);
                            }
                        }
                        lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if(cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null)
                        {
                            if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
                            {
                                lead.setIscustomercallconnected(true);
                            }
                            else if(cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true"))
                            {
                                lead.setIscustomercallconnected(true);
                            }
                            else
                            {
                                lead.setIscustomercallconnected(false);
                            }
                        }
                        lead.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        lead.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        lead.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        lead.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        lead.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        lead.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        lead.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        lead.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        lead.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        lead.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        lead.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        lead.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        lead.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        lead.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        lead.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        leads.add(lead);
                    } while (cursor.moveToNext());
                }
            }
            finally
            {
                // The cursor is null if rawQuery itself threw, hence the check before closing.
                if(cursor != null)
                {
                    cursor.close();
                }
            }
        }
        return leads;
    }

    /**
     * Returns one display name per lead of the user, with no sorting or de-duplication. Two leads
     * with the same names yield the same string twice. An empty table result, or no table at all,
     * gives an empty list.
     */
    public List<String> getLeadsNamesList(String userId)
    {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<String> leads = new ArrayList<>();
        if(isTableExists(database,"lead")){
            Cursor cursor = null;
            try
            {
                cursor = database.rawQuery(
                        "SELECT * FROM lead WHERE userid = ?",
                        new String[]{userId});
                if (cursor.moveToFirst()) {
                    do {

                        // The name is built as first name, then a single space, then last name.
                        // The space is added only when both parts are present. Examples: first
                        // "F", last "L" gives "F L"; only last "L" gives "L"; only first "F" gives
                        // "F"; both null or empty gives "".
                        StringBuilder sb = new StringBuilder();

                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("firstname")))) {
                            sb.append(cursor.getString(cursor.getColumnIndex("firstname")));
                        }

                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("lastname")))) {
                            // The space is decided by what was already appended, not by re-reading
                            // firstname. This covers the case of a null or empty firstname.
                            if(Utils.isNotNullAndNotEmpty(sb.toString())){
                                sb.append(" "+cursor.getString(cursor.getColumnIndex("lastname")));
                            }else{
                                sb.append(cursor.getString(cursor.getColumnIndex("lastname")));
                            }
                        }
                        String fullName = sb.toString();
                        // An empty string is still added, so the list index always lines up with
                        // the row order of the query.
                        leads.add(fullName);
                    } while (cursor.moveToNext());
                }
            }
            finally
            {
                // The cursor is null if rawQuery threw before assignment. Closing happens whether
                // the loop ends normally or by an exception.
                if(cursor != null)
                {
                    cursor.close();
                }
            }
        }
        return leads;
    }


    /**
     * Returns leads owned by userId whose name, branch, bank, contact number, propensity or lead
     * code contains searchInput, oldest first. Returns an empty list, never null, when the table
     * is absent or nothing matches.
     */
    public List<LeadModel> getLeadListforSearch(String userId, String searchInput) {
        // The database is not closed here because it comes from the shared DBHelper instance. Only
        // the cursor is released below.
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        String query;

        Cursor cursor = null;
        List<LeadModel> leadList = new ArrayList<LeadModel>();

        // If the "lead" table does not exist yet, the query is skipped and the empty list is
        // returned rather than failing on a missing table.
        if (isTableExists(db, "lead")) {
            try {
                // The query has eight placeholders: userId first, then one for each LIKE clause in
                // this order. The argument array below must keep the same count and order.
                query = "select * from lead where userid=? and (firstname like ? or lastname like ? or branch_name like ? or bank like ? or contactno like ? or conversion_propensity like ? or leadcode like ?) order by lead_created_date ASC ";
                // Each search argument is wrapped as a substring pattern, so "ram" becomes "%ram%"
                // and matches "Sriram". "%" and "_" typed by the user keep their LIKE meaning.
                // SQLite LIKE ignores case only for ASCII letters.
                cursor = db.rawQuery(query, new String[]{userId, "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%", "%" + searchInput + "%"});
                // moveToFirst is false on an empty result, so the do/while body never runs on a
                // missing first row.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns may hold "1" or "true" in any case, and both map to true.
                        // Any other non-null text maps to false. A null value skips the setter and
                        // leaves the model's default.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            } }

                        leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            } }
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column name differs from the setter name ("alternative_contactno"),
                        // so renaming one side needs the other checked.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        // The email is stored in the "emailid" column.
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            } }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            } }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));

                        // This column name must match the table exactly as written, including its
                        // spelling.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            } }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));

                        // preferred_date is stored as text but holds a number. It is parsed only
                        // when non-empty. Non-numeric text makes Integer.parseInt throw
                        // NumberFormatException, which ends the whole search after the finally
                        // block closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));

                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A stored 0 is treated as "no appointment" and leaves the model field
                        // untouched. SQLite's getInt also yields 0 for NULL, so NULL is skipped
                        // too.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                            leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));

                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // This is the same column the query sorts on, so the returned list is
                        // ascending by this value.
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // "lead_type" feeds setType, while "leadtype" (above) feeds setLeadtype.
                        // These are two separate columns.
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));

                        leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));

                        // leadmobileid and leadmobilecounter are carried back unchanged so a row
                        // can be matched with its record after sync.
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));

                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        leadList.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when mapping a row throws, so a bad value cannot leave
                // it open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return leadList;
    }


  /*
   * Loads the leads of a user in the given stage whose first or last name contains the input,
   * oldest first.
   */
  public List<LeadModel> getLeadListSearchbyName(String userId, String s,String leadType) {
    // The database comes from the DBHelper singleton; this method closes only its cursor, not the
    // database.
    SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
    List<LeadModel> models = new ArrayList<>();
      // If the table does not exist yet, the method returns an empty list instead of failing on
      // the query.
      if (isTableExists(db, "lead")) {
          Cursor c = null;
        try {
                // The search text is passed as a bound argument, so its quotes cannot change the
                // SQL, but any % or _ inside it still acts as a LIKE wildcard. Empty input gives
                // "%%", which matches every row whose first or last name is not null. Null input
                // becomes the literal text "null" through string concatenation. A row with both
                // names null never matches.
                c = db.rawQuery("select * from lead where userid=? and lead_stage=? and (firstname like ? or lastname like ? ) order by lead_created_date ASC ",new String[]{userId,leadType,"%"+s+"%","%"+s+"%"});

                // An empty result makes moveToFirst return false, so the list stays empty.
                if (c.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every mapping assumes the column exists: getColumnIndex returns -1 for
                        // an unknown name, and reading index -1 throws. Renaming a column in the
                        // table means changing its name here too.
                        leadModel.setId(c.getInt(c.getColumnIndex("_id")));
                        leadModel.setUserid(c.getString(c.getColumnIndex("userid")));
                        leadModel.setGroupid(c.getString(c.getColumnIndex("groupid")));
                        leadModel.setLeadid(c.getString(c.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(c.getString(c.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(c.getString(c.getColumnIndex("firstname")));
                        leadModel.setLastname(c.getString(c.getColumnIndex("lastname")));
                        leadModel.setDob(c.getString(c.getColumnIndex("dob")));
                        leadModel.setProductname1(c.getString(c.getColumnIndex("productname1")));
                        leadModel.setProductname2(c.getString(c.getColumnIndex("productname2")));
                        leadModel.setPremium1(c.getString(c.getColumnIndex("premium1")));
                        leadModel.setPremium2(c.getString(c.getColumnIndex("premium2")));
                        leadModel.setZone(c.getString(c.getColumnIndex("zone")));
                        leadModel.setGender(c.getString(c.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));
                        // Flag columns may hold "1" or "true" in any letter case; both map to
                        // true, and any other non-null text maps to false. A null value skips the
                        // setter, so the model keeps its own default. The other flag blocks below
                        // follow the same rule.
                        if(c.getString(c.getColumnIndex("isjointvisit"))!=null){
                            if(c.getString(c.getColumnIndex("isjointvisit")).equals("1")){
                                leadModel.setIsjointvisit(true);
                            }else if(c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                leadModel.setIsjointvisit(true);
                            }else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(c.getString(c.getColumnIndex("empcode")));
                        leadModel.setEmpname(c.getString(c.getColumnIndex("empname")));
                        leadModel.setEmptype(c.getString(c.getColumnIndex("emptype")));
                        leadModel.setLaname(c.getString(c.getColumnIndex("laname")));
                        leadModel.setLadob(c.getString(c.getColumnIndex("ladob")));
                        leadModel.setLaid(c.getString(c.getColumnIndex("laid")));
                        leadModel.setLasalutation(c.getString(c.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(c.getString(c.getColumnIndex("landlineno")));
                        leadModel.setNomineename(c.getString(c.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(c.getString(c.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(c.getString(c.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(c.getString(c.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(c.getString(c.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(c.getString(c.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(c.getString(c.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(c.getString(c.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(c.getString(c.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(c.getString(c.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(c.getString(c.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(c.getString(c.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(c.getString(c.getColumnIndex("crmleadid")));
                        // SQLite returns 0 for a null numeric column, so a missing amount reads
                        // the same as zero.
                        leadModel.setSumassured(c.getInt(c.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(c.getInt(c.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(c.getInt(c.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(c.getInt(c.getColumnIndex("fundvalue")));
                        leadModel.setPpt(c.getInt(c.getColumnIndex("ppt")));
                        leadModel.setPt(c.getInt(c.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(c.getInt(c.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(c.getString(c.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(c.getString(c.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(c.getString(c.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                        if(c.getString(c.getColumnIndex("whatsappno"))!=null){
                            if(c.getString(c.getColumnIndex("whatsappno")).equals("1")){
                                leadModel.setWhatsappno(true);
                            }else if(c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                leadModel.setWhatsappno(true);
                            }else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setIsnri(c.getString(c.getColumnIndex("isnri")));
                        leadModel.setCountryname(c.getString(c.getColumnIndex("countryname")));
                        leadModel.setCountrycode(c.getString(c.getColumnIndex("countrycode")));
                        leadModel.setContactno(c.getString(c.getColumnIndex("contactno")));
                        // Several column names differ from the model's setter names, such as
                        // alternative_contactno, emailid, source_of_lead and other. Keep these
                        // pairs together when either side changes.
                        leadModel.setAlternatecontactno(c.getString(c.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(c.getString(c.getColumnIndex("emailid")));
                        leadModel.setAge(c.getInt(c.getColumnIndex("age")));
                        if(c.getString(c.getColumnIndex("existing_sublife_customer"))!=null){
                            if(c.getString(c.getColumnIndex("existing_sublife_customer")).equals("1")){
                                leadModel.setIsexistingcustomer(true);
                            }else if(c.getString(c.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")){
                                leadModel.setIsexistingcustomer(true);
                            }else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }

                        if(c.getString(c.getColumnIndex("ispremium_paid"))!=null){
                            if(c.getString(c.getColumnIndex("ispremium_paid")).equals("1")){
                                leadModel.setIspremiumpaid(true);
                            }else if(c.getString(c.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")){
                                leadModel.setIspremiumpaid(true);
                            }else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(c.getString(c.getColumnIndex("product_name")));
                        leadModel.setAddress(c.getString(c.getColumnIndex("address")));
                        leadModel.setPincode(c.getString(c.getColumnIndex("pincode")));
                        leadModel.setCity(c.getString(c.getColumnIndex("city")));
                        leadModel.setOccupation(c.getString(c.getColumnIndex("occupation")));
                        leadModel.setLeadsource(c.getString(c.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(c.getString(c.getColumnIndex("other")));
                        leadModel.setBank(c.getString(c.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(c.getString(c.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(c.getInt(c.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(c.getString(c.getColumnIndex("branch_name")));
                        if(c.getString(c.getColumnIndex("zcc_support_requried"))!=null){
                            if(c.getString(c.getColumnIndex("zcc_support_requried")).equals("1")){
                                leadModel.setZccsupportrequired(true);
                            }else if(c.getString(c.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")){
                                leadModel.setZccsupportrequired(true);
                            }else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(c.getString(c.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed only when it is non-empty;
                        // for example "12345" becomes 12345. Text that is not a number, or a
                        // number outside int range, throws NumberFormatException out of this
                        // method after the cursor is closed.
                        if (Utils.isNotNullAndNotEmpty(c.getString(c.getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(c.getString(c.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(c.getString(c.getColumnIndex("status")));
                        leadModel.setSubstatus(c.getString(c.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(c.getString(c.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(c.getInt(c.getColumnIndex("premium_paid")));
                        // A zero value, including a null column read as 0, counts as "no
                        // appointment" and leaves the model's own value untouched. The date
                        // columns below are copied even when they are 0.
                        if(c.getInt(c.getColumnIndex("first_appointment_date"))!=0){
                            leadModel.setFirstappointmentdate(c.getInt(c.getColumnIndex("first_appointment_date")));
                        }
                        leadModel.setNextfollowupdate(c.getInt(c.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(c.getString(c.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(c.getInt(c.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(c.getString(c.getColumnIndex("proposal_number")));
                        leadModel.setLeadcreatedon(c.getInt(c.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(c.getString(c.getColumnIndex("createdby")));
                        leadModel.setModifiedby(c.getString(c.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(c.getInt(c.getColumnIndex("createdon")));
                        leadModel.setModifiedon(c.getInt(c.getColumnIndex("modifiedon")));

                        if(c.getString(c.getColumnIndex("ismarried"))!=null){
                            if(c.getString(c.getColumnIndex("ismarried")).equals("1")){
                                leadModel.setIsmarried(true);
                            }else if(c.getString(c.getColumnIndex("ismarried")).equalsIgnoreCase("true")){
                                leadModel.setIsmarried(true);
                            }else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(c.getString(c.getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype (mapped to setLeadtype
                        // above); the two are not interchangeable.
                        leadModel.setType(c.getString(c.getColumnIndex("lead_type")));
                        leadModel.setRemarks(c.getString(c.getColumnIndex("remarks")));
                        if(c.getString(c.getColumnIndex("customer_call_connected"))!=null){
                            if(c.getString(c.getColumnIndex("customer_call_connected")).equals("1")){
                                leadModel.setIscustomercallconnected(true);
                            }else if(c.getString(c.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")){
                                leadModel.setIscustomercallconnected(true);
                            }else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(c.getString(c.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(c.getString(c.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(c.getInt(c.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(c.getString(c.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(c.getInt(c.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(c.getString(c.getColumnIndex("leadcode")));
                        // Always equals the leadType argument, because the query filters on
                        // lead_stage.
                        leadModel.setLeadstage(c.getString(c.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(c.getString(c.getColumnIndex("product_one")));
                        leadModel.setProduct2(c.getString(c.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(c.getInt(c.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(c.getString(c.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(c.getInt(c.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(c.getString(c.getColumnIndex("network_status")));
                        leadModel.setWarning_message(c.getString(c.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(c.getInt(c.getColumnIndex("status_code")));

                        // Rows are appended in query order, so the list stays oldest first.
                        models.add(leadModel);
                    } while (c.moveToNext());
                }
        } finally {
          // c is still null if rawQuery itself threw. Otherwise the cursor is closed even when
          // mapping a row throws part way through.
          if (c != null) {
            c.close();
          }
        }
      }

    // Never returns null; with no table or no matches the list is empty.
    return models;
  }


    /**
     * Returns the user's leads in the given stage whose branch name contains the keyword,
     * mapping each row onto a LeadModel.
     */
    public List<LeadModel> getLeadListSearchbyBranchname(String userId, String keyWord, String leadStage) {
        // The database comes from the shared DBHelper instance and is not closed here. Only the
        // cursor is closed.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> LeadModels = new ArrayList<LeadModel>();
        // When the lead table does not exist yet, the method skips the query and returns an empty
        // list instead of failing.
        if (isTableExists(database, "lead")) {
            Cursor cursor = null;
            try {
                // The keyword is wrapped in % on both sides for a substring match, so any % or _
                // inside it also acts as a wildcard. SQLite LIKE ignores ASCII case by default. An
                // empty keyword matches every row with a non-null branch_name, and rows whose
                // branch_name is null never match. Results come oldest first by lead_created_date.
                cursor = database.rawQuery(
                        "select * from lead where userid=? and lead_stage=? and branch_name like ? "
                                + " order by lead_created_date ASC ",
                        new String[]{userId, leadStage, "%" + keyWord + "%"});
                // moveToFirst returns false on an empty result, so no rows are added and the empty
                // list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel LeadModel = new LeadModel();
                        // Every name passed to getColumnIndex must match a column of the lead
                        // table exactly as spelled, including "zcc_support_requried" and
                        // "existing_sublife_customer". A missing column gives index -1, and the
                        // getter then throws.
                        LeadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        // userid always equals the userId argument, because the query filters on
                        // it.
                        LeadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        LeadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        LeadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        LeadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        LeadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        LeadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        LeadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        LeadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        LeadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        LeadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        LeadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        LeadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        LeadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        LeadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are stored as text. "1" or "true" in any case gives true,
                        // and any other non-null value gives false. A null value skips the setter
                        // and leaves the model's default in place. The same rule is repeated for
                        // each flag column below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1"))
                                LeadModel.setIsjointvisit(true);
                            else if (cursor.getString(cursor.getColumnIndex("isjointvisit"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIsjointvisit(true);
                            } else
                                LeadModel.setIsjointvisit(false);
                        }
                        LeadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        LeadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        LeadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        LeadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        LeadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        LeadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        LeadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        LeadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        LeadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        LeadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        LeadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        LeadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        LeadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        LeadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        LeadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        LeadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        LeadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        LeadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        LeadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        LeadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        LeadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // Numeric columns go through getInt, so a null value becomes 0 and larger
                        // values are cut to int. For example, 3000000000 does not fit and will not
                        // come back unchanged.
                        LeadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        LeadModel.setInstalmentpremium(cursor.getInt(cursor
                                .getColumnIndex("instalmentpremium")));
                        LeadModel.setTotalreceivedpremium(cursor.getInt(cursor
                                .getColumnIndex("totalreceivedpremium")));
                        LeadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        LeadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        LeadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        LeadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        LeadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        LeadModel.setReferenceleadcode(cursor
                                .getString(cursor.getColumnIndex("referenceleadcode")));
                        // leadtype is a different column from lead_type, which is read into
                        // setType further down. Both are copied separately.
                        LeadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        LeadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1"))
                                LeadModel.setWhatsappno(true);
                            else if (cursor.getString(cursor.getColumnIndex("whatsappno"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setWhatsappno(true);
                            } else
                                LeadModel.setWhatsappno(false);
                        }
                        LeadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        LeadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        LeadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        LeadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // The column is named alternative_contactno even though the setter says
                        // alternate.
                        LeadModel.setAlternatecontactno(cursor
                                .getString(cursor.getColumnIndex("alternative_contactno")));
                        // The email comes from the emailid column, and alternateemail above is a
                        // separate column.
                        LeadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        LeadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1"))
                                LeadModel.setIsexistingcustomer((true));
                            else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIsexistingcustomer((true));
                            } else
                                LeadModel.setIsexistingcustomer((false));
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1"))
                                LeadModel.setIspremiumpaid(true);
                            else if (cursor.getString(cursor.getColumnIndex("ispremium_paid"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIspremiumpaid(true);
                            } else
                                LeadModel.setIspremiumpaid(false);
                        }
                        LeadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        LeadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        LeadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        LeadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        LeadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        // source_of_lead and the column named other are stored separately. other
                        // goes into the other-lead-source field.
                        LeadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        LeadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        LeadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        LeadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        LeadModel.setFamilymemberscount(cursor.getInt(cursor
                                .getColumnIndex("no_of_family_members")));
                        // This is the same branch_name column that the LIKE filter matched, so it
                        // always contains the keyword.
                        LeadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1"))
                                LeadModel.setZccsupportrequired(true);
                            else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setZccsupportrequired(true);
                            } else
                                LeadModel.setZccsupportrequired(false);
                        }

                        LeadModel.setPreferredlanguage(cursor.getString(cursor
                                .getColumnIndex("preferred_language")));
                        // preferred_date must hold decimal integer text when it is non-empty.
                        // Other text makes Integer.parseInt throw, which ends the whole call. The
                        // finally block still closes the cursor. Null or empty values leave the
                        // model's default.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor
                                .getColumnIndex("preferred_date"))))
                            LeadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("preferred_date"))));
                        LeadModel.setStatus(cursor.getString(cursor
                                .getColumnIndex("status")));
                        LeadModel.setSubstatus(cursor.getString(cursor
                                .getColumnIndex("sub_status")));
                        LeadModel.setExpectedpremium(cursor.getString(cursor
                                .getColumnIndex("premium_expected")));
                        LeadModel.setPremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("premium_paid")));

                        // first_appointment_date is copied only when nonzero, so 0 and null both
                        // leave the model's default. next_followup_date below is always copied, so
                        // a null there becomes 0.
                        if(cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                            LeadModel.setFirstappointmentdate(cursor.getInt(cursor
                                    .getColumnIndex("first_appointment_date")));
                        LeadModel.setNextfollowupdate(cursor.getInt(cursor
                                .getColumnIndex("next_followup_date")));
                        LeadModel.setConversionpropensity(cursor.getString(cursor
                                .getColumnIndex("conversion_propensity")));
                        LeadModel.setVisitingdatetime(cursor
                                .getInt(cursor.getColumnIndex("visiting_date")));

                        LeadModel.setProposalnumber(cursor.getString(cursor
                                .getColumnIndex("proposal_number")));

                        // This is the same column the query sorts by. It is read as an int here.
                        LeadModel.setLeadcreatedon(cursor
                                .getInt(cursor.getColumnIndex("lead_created_date")));

                        LeadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        LeadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        LeadModel.setCreatedon((cursor.getInt(cursor.getColumnIndex("createdon"))));
                        LeadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1"))
                                LeadModel.setIsmarried(true);
                            else if (cursor.getString(cursor.getColumnIndex("ismarried"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIsmarried(true);
                            } else
                                LeadModel.setIsmarried(false);
                        }
                        LeadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        LeadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        LeadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1"))
                                LeadModel.setIscustomercallconnected(true);
                            else if (cursor.getString(cursor.getColumnIndex("customer_call_connected"))
                                    .equalsIgnoreCase("true")) {
                                LeadModel.setIscustomercallconnected(true);
                            } else
                                LeadModel.setIscustomercallconnected(false);
                        }
                        LeadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        LeadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        LeadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        LeadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        LeadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        LeadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        // lead_stage always equals the leadStage argument, because the query
                        // filters on it.
                        LeadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        LeadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        LeadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        LeadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        LeadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        LeadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        LeadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        LeadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        LeadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        // Each row produces one new model, so duplicate rows in the table give
                        // duplicate entries in the list.
                        LeadModels.add(LeadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed on every path, including exceptions from the mapping above.
                // The null check covers a rawQuery that threw before assigning it.
                if (cursor != null)
                    cursor.close();
            }

        }
        // Never null. The caller gets either the mapped rows in query order or an empty list.
        return LeadModels;
    }



    /**
     * Returns the leads whose userid equals mobile, whose lead_stage equals leadstage and whose
     * bank contains name. The oldest lead_created_date comes first. The result is never null and
     * is empty when the table check fails or no row matches.
     */
    public List<LeadModel> getLeadListSearchbyBankname(String mobile, String name, String leadstage) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        // The select takes every column, because the loop below reads almost all of them into the
        // model by name.
        String SELECT_QUERY = "select * from lead where userid=? and lead_stage=? and bank like ?  order by lead_created_date ASC ";
        List<LeadModel> dataObjects = new ArrayList<>();
        // The query runs only when this check passes. Otherwise the empty list is returned.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;
            try {
                // The bank filter is a substring match, so "%" and "_" inside name act as
                // wildcards. SQLite's LIKE ignores case only for ASCII letters. Rows whose bank is
                // NULL never match. A null name becomes the literal text "null" through string
                // concatenation.
                cursor = db.rawQuery(SELECT_QUERY, new String[]{mobile, leadstage, "%" + name + "%"});
                // moveToFirst is false for an empty result, so the do-while body never runs on
                // zero rows.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel data = new LeadModel();
                        // Every column name read below must exist in the lead table.
                        // getColumnIndex returns -1 for an unknown name, and reading index -1
                        // fails.
                        data.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        data.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        data.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        data.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        data.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        data.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        data.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        data.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        data.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        data.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        data.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        data.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        data.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        data.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        data.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are read as text. "1" or "true" in any case gives true, and
                        // any other non-null text gives false. A NULL column leaves the model's
                        // flag unset. The same rule applies to whatsappno,
                        // existing_sublife_customer, ispremium_paid, zcc_support_requried,
                        // ismarried and customer_call_connected.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                data.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                data.setIsjointvisit(true);
                            } else {
                                data.setIsjointvisit(false);
                            }
                        }

                        data.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        data.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        data.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        data.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        data.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        data.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        data.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        data.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        data.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        data.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        data.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        data.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        data.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        data.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        data.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        data.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        data.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        data.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        data.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        data.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        data.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // Numeric columns are read with getInt, which yields 0 for NULL. A stored
                        // 0 and a missing value therefore end up the same in the model.
                        data.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        data.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        data.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        data.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        data.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        data.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        data.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        data.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        data.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        data.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        data.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                data.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                data.setWhatsappno(true);
                            } else {
                                data.setWhatsappno(false);
                            }
                        }
                        data.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        data.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        data.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        data.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several column names differ from their setters. alternative_contactno
                        // feeds setAlternatecontactno, emailid feeds setEmail, source_of_lead
                        // feeds setLeadsource and other feeds setOtherleadsource.
                        data.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        data.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        data.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                data.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                data.setIsexistingcustomer(true);
                            } else {
                                data.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                data.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                data.setIspremiumpaid(true);
                            } else {
                                data.setIspremiumpaid(false);
                            }
                        }
                        data.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        data.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        data.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        data.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        data.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        data.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        data.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        data.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        data.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        data.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        data.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                data.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                data.setZccsupportrequired(true);
                            } else {
                                data.setZccsupportrequired(false);
                            }
                        }
                        data.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed to an int. A null or empty
                        // value leaves the model's default in place. Non-numeric text throws
                        // NumberFormatException, which leaves this method after the finally block
                        // has closed the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            data.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }
                        data.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        data.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        data.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        data.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A NULL column reads as 0 through getInt, so both NULL and 0 leave the
                        // first appointment date at the model's default.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0) {
                            data.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        data.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        data.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        data.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        data.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is the same column the query orders by.
                        data.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        data.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        data.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        data.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        data.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                data.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                data.setIsmarried(true);
                            } else {
                                data.setIsmarried(false);
                            }
                        }
                        data.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are separate columns feeding separate setters
                        // (setType and setLeadtype), so keep them apart when editing.
                        data.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        data.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                data.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                data.setIscustomercallconnected(true);
                            } else {
                                data.setIscustomercallconnected(false);
                            }
                        }
                        data.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        data.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        data.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        data.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        data.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        data.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        data.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        data.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        data.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        data.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        data.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        data.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        data.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        data.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        data.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        dataObjects.add(data);
                    }


                    while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed on every exit, including exceptions thrown while building a
                // model.
                if (cursor != null) {
                    cursor.close();
                }
            }


        }

        // This is a fresh list on each call, so callers may modify it.
        return dataObjects;
    }
	

	
	//get the user's leads in a stage whose contact number contains the search input
	public List<LeadModel> getLeadListSearchbyContactno(String userid,String tagetstatus,String leadstage){
	  	
		// A fresh LeadModel is built for every row, so entries in the result never share state.
		LeadModel lead;
		// Only the cursor is closed here. The database handle comes from the shared DBHelper
		// instance and is left open.
		SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
		List<LeadModel> records = new ArrayList<LeadModel>();
		// If the lead table does not exist yet, the method returns an empty list instead of
		// failing on the query.
		if (isTableExists(db, "lead")){
		      Cursor cursor = null;
		      try {
		    	  // The third argument, whatever its name, is the contact-number search text. It
		    	  // is wrapped in % so it matches anywhere in contactno, and any % or _ typed into
		    	  // it also acts as a wildcard. Rows whose contactno is NULL never match. Results
		    	  // come back oldest lead_created_date first.
		    	  cursor = db.rawQuery("select * from lead where userid=? and lead_stage=? and contactno like ?  order by lead_created_date ASC ", new String[]{userid,leadstage,"%"+tagetstatus+"%"});
		            // moveToFirst returns false when no row matches, which leaves the list empty
		            // rather than null.
		            if (cursor.moveToFirst()) {
		                do {
		                   lead=new LeadModel();
		                   // Every name passed to getColumnIndex must exist in the lead table. A
		                   // missing name gives -1, and the getter then throws. Column names do
		                   // not always match setter names, such as alternative_contactno, emailid
		                   // and source_of_lead.
		                   lead.setId(cursor.getInt(cursor.getColumnIndex("_id")));
		                   lead.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
		                   lead.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
		                   lead.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
		                   lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
		                   lead.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
		                   lead.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
		                   lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
		                   lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
		                   lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
		                   lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
		                   lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
		                   lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
		                   lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
		                   lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
		                   // Boolean flags may be stored as "1" or as "true" in any case, and both
		                   // map to true. Any other text maps to false. A NULL column skips the
		                   // setter, so the model keeps its default. The same rule repeats for
		                   // every flag below.
		                   if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null){
							   if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")){
								   lead.setIsjointvisit(true);
		    	               }else if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
		    	            	   lead.setIsjointvisit(true);
		    	               }else{
		    	                   lead.setIsjointvisit(false);
		    	               }
		                   }
		                   lead.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
	                      lead.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
	                      lead.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
	                      lead.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
	                      lead.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
	                      lead.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
	                      lead.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
	                      lead.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
	                      lead.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
	                      lead.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
	                      lead.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
	                      lead.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
	                      lead.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
	                      lead.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
	                      lead.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
	                      
	                      lead.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
	                      lead.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
	                      lead.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
	                      lead.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
	                      
	                      lead.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
	                      lead.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
	                      // These numeric columns go through getInt, so a NULL value arrives as 0
	                      // and cannot be told apart from a real zero.
	                      lead.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
	                      lead.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
	                      lead.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
	                      lead.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
	                      lead.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
	                      lead.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
	                      lead.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
		                  
	                      lead.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
	                      lead.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
	                      lead.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
	                      lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
		            
		                   
		                   if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null){
							   if(cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")){
								   lead.setWhatsappno(true);
		    	               }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
		    	            	   lead.setWhatsappno(true);
		    	               }else{
		    	            	   lead.setWhatsappno(false);
		    	               }
		                   }
		                   lead.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
		                   lead.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
		                   lead.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
		                   lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
		                   lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
		                   lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
		                   lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
							if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
								if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
									lead.setIsexistingcustomer(true);
								} else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
									lead.setIsexistingcustomer(true);
								} else {
									lead.setIsexistingcustomer(false);
								}
							}
							if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
								if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
									lead.setIspremiumpaid(true);
								} else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
									lead.setIspremiumpaid(true);
								} else {
									lead.setIspremiumpaid(false);
								}
							}
							lead.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
							lead.setAddress(cursor.getString(cursor.getColumnIndex("address")));
							lead.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
							lead.setCity(cursor.getString(cursor.getColumnIndex("city")));
							lead.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
							lead.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
							lead.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
							lead.setBank(cursor.getString(cursor.getColumnIndex("bank")));
							lead.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
							lead.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
							lead.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
							if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
								if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
									lead.setZccsupportrequired(true);
								} else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
									lead.setZccsupportrequired(true);
								} else {
									lead.setZccsupportrequired(false);
								}
							}
							lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
							// preferred_date is kept as text but read back as an int. It is parsed
							// only when non-empty, and non-numeric text throws
							// NumberFormatException out of this method after the finally block
							// closes the cursor.
							if(Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))){
								// Only parsed when the text is present, so an empty preferred_date
								// leaves the model default untouched.
								lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
							}
							lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
							lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
							lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
							lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
							// A NULL or 0 first_appointment_date leaves the model's own default in
							// place, because SQLite's cursor reads NULL as 0 here.
							if(cursor.getInt(cursor.getColumnIndex("first_appointment_date"))!=0){
								lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
							}
							lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
							lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
							lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
							lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
							lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
							lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
							lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
							lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
							lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
							
							if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
								if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
									lead.setIsmarried(true);
								} else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
									lead.setIsmarried(true);
								} else {
									lead.setIsmarried(false);
								}
							}
							lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
							// lead_type feeds setType, while leadtype above feeds setLeadtype.
							// These are two separate columns.
							lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
							lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
							if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
								if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
									lead.setIscustomercallconnected(true);
								} else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
									lead.setIscustomercallconnected(true);
								} else {
									lead.setIscustomercallconnected(false);
								}
							}
							lead.setEducation(cursor.getString(cursor.getColumnIndex("education")));
							lead.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
							lead.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
							lead.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
							lead.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
							lead.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
							lead.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
							
							
							lead.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
							lead.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
							lead.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
							
							lead.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
							lead.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
							lead.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
							lead.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
							lead.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
		                   
		                   // Rows are appended in cursor order, so the list keeps the ascending
		                   // creation-date order from the query.
		                   records.add(lead);
		                } while (cursor.moveToNext());
		            }
		        } finally {
		            // The cursor stays null if rawQuery itself throws, so the close is guarded.
		            if (cursor != null) {
		                cursor.close();
		            }
		        }
			}
	  	
			return records;
 }

    /**
     * Returns the leads of userId at the given stage whose leadcode contains userInput, in
     * ascending lead_created_date order. The list is never null; it is empty when the table is
     * absent or no row matches.
     */
    public List<LeadModel> getLeadListSearchbySUDCode(String userId, String userInput, String stage) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> list = new ArrayList<>();

        // When the table check fails, no query runs and the empty list is returned, so callers
        // cannot tell a missing table from zero matches.
        if (isTableExists(db, "lead")) {
            Cursor cursor = null;

            try {
                // Leads of the user in the given stage whose lead code contains the input, oldest first
                String query = "select * from lead where userid=? " +
                        "and lead_stage=? " +
                        "and leadcode like ?  " +
                        "order by lead_created_date ASC ";

                // userInput is wrapped in % for a substring match: "AB12" becomes "%AB12%" and
                // matches "XAB123". A % or _ inside userInput still acts as a wildcard. An empty
                // input gives "%%", which matches every row whose leadcode is not NULL. Java turns
                // a null input into the text "null", giving "%null%". SQLite's LIKE ignores case
                // for ASCII letters by default.
                cursor = db.rawQuery(query,
                        new String[]{userId, stage, "%" + userInput + "%"});
                // moveToFirst already positions the cursor on the first row, so the loop checks
                // moveToNext only after each row is read. An empty result skips the loop entirely.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadinstance = new LeadModel();

                        // getColumnIndex returns -1 for a column the table lacks, and reading
                        // index -1 throws. Every column named below must therefore exist in
                        // "lead", or the whole search fails.
                        leadinstance.setId(cursor.getInt(cursor.getColumnIndex("_id")));

                        leadinstance.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadinstance.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadinstance.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadinstance.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadinstance.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadinstance.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadinstance.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadinstance.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadinstance.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadinstance.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadinstance.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadinstance.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadinstance.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadinstance.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));

                        // Flag columns count as true for "1" or for "true" in any letter case, and
                        // as false for any other non-NULL text. A NULL leaves the model's default
                        // untouched. whatsappno, existing_sublife_customer, ispremium_paid,
                        // zcc_support_requried, ismarried and customer_call_connected follow the
                        // same rule.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadinstance.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadinstance.setIsjointvisit(true);
                            } else {
                                leadinstance.setIsjointvisit(false);
                            }
                        }

                        leadinstance.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadinstance.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadinstance.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadinstance.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadinstance.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadinstance.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadinstance.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadinstance.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadinstance.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadinstance.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadinstance.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadinstance.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadinstance.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadinstance.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadinstance.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadinstance.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadinstance.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadinstance.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadinstance.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadinstance.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadinstance.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // A NULL in a numeric column reads as 0, so an unset amount looks the same
                        // as an amount of zero.
                        leadinstance.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadinstance.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadinstance.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadinstance.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadinstance.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadinstance.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadinstance.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));

                        leadinstance.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadinstance.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadinstance.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadinstance.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));

                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadinstance.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadinstance.setWhatsappno(true);
                            } else {
                                leadinstance.setWhatsappno(false);
                            }
                        }

                        leadinstance.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadinstance.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadinstance.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadinstance.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several column names differ from their setters: alternative_contactno,
                        // emailid, source_of_lead, other, branch_code and branch_name. Renaming
                        // either side needs the matching change here.
                        leadinstance.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadinstance.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadinstance.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadinstance.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadinstance.setIsexistingcustomer(true);
                            } else {
                                leadinstance.setIsexistingcustomer(false);
                            }
                        }


                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadinstance.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadinstance.setIspremiumpaid(true);
                            } else {
                                leadinstance.setIspremiumpaid(false);
                            }
                        }


                        leadinstance.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadinstance.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadinstance.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadinstance.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadinstance.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadinstance.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadinstance.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadinstance.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadinstance.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadinstance.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadinstance.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));

                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadinstance.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadinstance.setZccsupportrequired(true);
                            } else {
                                leadinstance.setZccsupportrequired(false);
                            }
                        }

                        leadinstance.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed as an int. NULL or empty
                        // text is skipped and leaves the default. Text that is not a whole number,
                        // or that falls outside the int range, throws NumberFormatException out of
                        // the search. The cursor is still closed in that case.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                            leadinstance.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        }

                        leadinstance.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadinstance.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadinstance.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadinstance.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // Unlike next_followup_date and visiting_date, a 0 here, including one
                        // read from NULL, is not copied. The model then keeps its own default.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0) {
                            leadinstance.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        }
                        leadinstance.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadinstance.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));

                        leadinstance.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadinstance.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));

                        leadinstance.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadinstance.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadinstance.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadinstance.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadinstance.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadinstance.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadinstance.setIsmarried(true);
                            } else {
                                leadinstance.setIsmarried(false);
                            }
                        }

                        leadinstance.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are two separate columns. leadtype feeds
                        // setLeadtype, and lead_type feeds setType.
                        leadinstance.setType(cursor.getString(cursor.getColumnIndex("lead_type")));

                        leadinstance.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadinstance.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadinstance.setIscustomercallconnected(true);
                            } else {
                                leadinstance.setIscustomercallconnected(false);
                            }
                        }

                        leadinstance.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadinstance.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadinstance.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadinstance.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadinstance.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        // The leadcode column read here is the one the LIKE filter matched
                        // against.
                        leadinstance.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadinstance.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));

                        leadinstance.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadinstance.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));

                        leadinstance.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadinstance.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadinstance.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadinstance.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadinstance.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadinstance.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        list.add(leadinstance);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed whether the loop finishes or a row throws. The database
                // from the shared DBHelper instance is not closed here.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return list;
    }



    /**
     * Returns the user's leads in the given stage whose lead source contains the search text,
     * ordered by lead creation date.
     */
    public List<LeadModel> getLeadListSearchbyCampaignwise(String userId, String userInput, String stage) {
        // Read access is enough, since the method only runs a select.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<LeadModel>();
        // If the lead table does not exist, the query is skipped and an empty list is returned.
        if (isTableExists(database, "lead")) {
            Cursor cursor = null;
            // Ascending order puts the oldest lead_created_date first.
            String ORDER_BY = " ASC ";
            // Values are bound through the ? placeholders instead of being joined into the SQL
            // text. The search text is wrapped in % so it can match anywhere in source_of_lead:
            // input "camp" becomes "%camp%" and matches "Summer Camp drive". SQLite LIKE ignores
            // ASCII case by default, and any % or _ the user types also acts as a wildcard. Empty
            // input gives "%%", which matches every row with a non-NULL source_of_lead. Rows whose
            // source_of_lead is NULL never match. A null userInput becomes the literal pattern
            // "%null%" through string concatenation.
            String LEAD_TABLE_SELECT_STATEMENT_USING_CAMPAIGN = "select * "
                    + "from lead"
                    + " where userid=?"
                    + " and lead_stage=? and source_of_lead like ?  order by lead_created_date" + ORDER_BY;
            try {
                cursor = database.rawQuery(
                        LEAD_TABLE_SELECT_STATEMENT_USING_CAMPAIGN,
                        new String[]{userId, stage, "%" + userInput + "%"});
                // moveToFirst returns false for an empty result, so no model is built and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every name passed to getColumnIndex must exist in the lead table exactly
                        // as spelled. An unknown name gives -1, and the getter that follows then
                        // throws, so the method returns no list.
                        leadModel.setId(cursor.getInt(cursor
                                .getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor
                                .getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor
                                .getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor
                                .getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor
                                .getColumnIndex("campaigndate")));

                        leadModel.setFirstname(cursor.getString(cursor
                                .getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor
                                .getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor
                                .getColumnIndex("dob")));

                        leadModel.setProductname1(cursor.getString(cursor
                                .getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor
                                .getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor
                                .getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor
                                .getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor
                                .getColumnIndex("zone")));

                        leadModel.setGender(cursor.getString(cursor
                                .getColumnIndex("gender")));

                        leadModel.setReferencemobileno(cursor.getString(cursor
                                .getColumnIndex("referencemobileno")));

                        // Flag columns are read as text. "1" or any casing of "true" gives true.
                        // Any other non-NULL text, such as "0" or "false", gives false. NULL skips
                        // the setter, so the flag stays as the new model holds it. The same rule
                        // repeats for whatsappno, existing_sublife_customer, ispremium_paid,
                        // zcc_support_requried, ismarried and customer_call_connected.
                        if (cursor.getString(cursor
                                .getColumnIndex("isjointvisit")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("isjointvisit"))
                                    .equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("isjointvisit"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setEmpcode(cursor.getString(cursor
                                .getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor
                                .getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor
                                .getColumnIndex("emptype")));

                        leadModel.setLaname(cursor.getString(cursor
                                .getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor
                                .getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor
                                .getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor
                                .getColumnIndex("lasalutation")));

                        leadModel.setLandlineno(cursor.getString(cursor
                                .getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor
                                .getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor
                                .getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor
                                .getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor
                                .getColumnIndex("alternateemail")));


                        leadModel.setPolicyno(cursor.getString(cursor
                                .getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor
                                .getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor
                                .getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor
                                .getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor
                                .getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor
                                .getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor
                                .getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor
                                .getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor
                                .getColumnIndex("crmleadid")));

                        // getInt maps a NULL column to 0, so in these fields a missing amount
                        // cannot be told apart from a real zero.
                        leadModel.setSumassured(cursor.getInt(cursor
                                .getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor
                                .getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor
                                .getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor
                                .getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor
                                .getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor
                                .getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor
                                .getColumnIndex("maturityvalue")));

                        leadModel.setReferencetype(cursor.getString(cursor
                                .getColumnIndex("referencetype")));

                        leadModel.setReferenceleadcode(cursor.getString(cursor
                                .getColumnIndex("referenceleadcode")));

                        // leadtype here and lead_type further down are separate columns. The first
                        // goes to leadtype, the second to type.
                        leadModel.setLeadtype(cursor.getString(cursor
                                .getColumnIndex("leadtype")));

                        leadModel.setAnnualincome(cursor.getString(cursor
                                .getColumnIndex("annualincome")));

                        if (cursor.getString(cursor
                                .getColumnIndex("whatsappno")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("whatsappno"))
                                    .equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("whatsappno"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }

                        leadModel.setIsnri(cursor.getString(cursor
                                .getColumnIndex("isnri")));

                        leadModel.setCountryname(cursor.getString(cursor
                                .getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor
                                .getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor
                                .getColumnIndex("contactno")));
                        // Several column names differ from the setter names, for example
                        // alternative_contactno, emailid, other and branch_code. The mapping
                        // depends on these exact strings.
                        leadModel.setAlternatecontactno(cursor.getString(cursor
                                .getColumnIndex("alternative_contactno")));

                        leadModel.setEmail(cursor.getString(cursor
                                .getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor
                                .getColumnIndex("age")));

                        if (cursor.getString(cursor
                                .getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("existing_sublife_customer"))
                                    .equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("existing_sublife_customer"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor
                                .getColumnIndex("ispremium_paid")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("ispremium_paid"))
                                    .equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("ispremium_paid"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }

                        leadModel.setProductname(cursor.getString(cursor
                                .getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor
                                .getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor
                                .getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor
                                .getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor
                                .getColumnIndex("occupation")));

                        // This is the column matched by the LIKE filter.
                        leadModel.setLeadsource(cursor.getString(cursor
                                .getColumnIndex("source_of_lead")));

                        leadModel.setOtherleadsource(cursor.getString(cursor
                                .getColumnIndex("other")));

                        leadModel.setBank(cursor.getString(cursor
                                .getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor
                                .getColumnIndex("branch_code")));

                        leadModel.setFamilymemberscount(cursor.getInt(cursor
                                .getColumnIndex("no_of_family_members")));


                        leadModel.setBankbranchname(cursor.getString(cursor
                                .getColumnIndex("branch_name")));

                        if (cursor.getString(cursor
                                .getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor
                                    .getString(
                                            cursor.getColumnIndex("zcc_support_requried"))
                                    .equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor
                                    .getString(
                                            cursor.getColumnIndex("zcc_support_requried"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }

                        leadModel.setPreferredlanguage(cursor.getString(cursor
                                .getColumnIndex("preferred_language")));

                        // preferred_date is read as text but kept in the model as an int. Text
                        // that is not a plain integer, such as "10:30", makes parseInt throw
                        // NumberFormatException. That ends the whole read with no list returned,
                        // though the finally block still closes the cursor. Values rejected by the
                        // Utils check leave the field unset.
                        String preferredDate = cursor.getString(cursor
                                .getColumnIndex("preferred_date"));
                        if (Utils.isNotNullAndNotEmpty(preferredDate)) {
                            leadModel.setPreferreddatetime(Integer
                                    .parseInt(preferredDate));
                        }

                        leadModel.setStatus(cursor.getString(cursor
                                .getColumnIndex("status")));

                        leadModel.setSubstatus(cursor.getString(cursor
                                .getColumnIndex("sub_status")));

                        leadModel.setExpectedpremium(cursor.getString(cursor
                                .getColumnIndex("premium_expected")));

                        leadModel.setPremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("premium_paid")));

                        // getInt returns 0 for a NULL column, so 0 is treated as "no first
                        // appointment" and the setter is skipped. next_followup_date,
                        // visiting_date and the other int columns below copy 0 straight through.
                        if (cursor.getInt(cursor
                                .getColumnIndex("first_appointment_date")) != 0) {
                            leadModel.setFirstappointmentdate(cursor.getInt(cursor
                                    .getColumnIndex("first_appointment_date")));
                        }

                        leadModel.setNextfollowupdate(cursor.getInt(cursor
                                .getColumnIndex("next_followup_date")));

                        leadModel.setConversionpropensity(cursor.getString(cursor
                                .getColumnIndex("conversion_propensity")));

                        leadModel.setVisitingdatetime(cursor.getInt(cursor
                                .getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor
                                .getColumnIndex("proposal_number")));

                        // This is also the sort key of the query; it is read as an int here.
                        leadModel.setLeadcreatedon(cursor.getInt(cursor
                                .getColumnIndex("lead_created_date")));

                        leadModel.setCreatedby(cursor.getString(cursor
                                .getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor
                                .getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor
                                .getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor
                                .getColumnIndex("modifiedon")));

                        if (cursor.getString(cursor
                                .getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(
                                            cursor.getColumnIndex("ismarried"))
                                    .equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(
                                            cursor.getColumnIndex("ismarried"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }


                        leadModel.setIncomeband(cursor.getString(cursor
                                .getColumnIndex("income_band")));
                        leadModel.setType(cursor.getString(cursor
                                .getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor
                                .getColumnIndex("remarks")));

                        if (cursor.getString(cursor
                                .getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(
                                            cursor.getColumnIndex("customer_call_connected"))
                                    .equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(
                                            cursor.getColumnIndex("customer_call_connected"))
                                    .equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }

                        leadModel.setEducation(cursor.getString(cursor
                                .getColumnIndex("education")));

                        leadModel.setFinancialplanningfor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_done_for")));

                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor
                                .getColumnIndex("tentative_investment_years")));

                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor
                                .getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor
                                .getColumnIndex("leadcode")));
                        // Always equals the stage argument, since the query filters on it.
                        leadModel.setLeadstage(cursor.getString(cursor
                                .getColumnIndex("lead_stage")));

                        leadModel.setProduct1(cursor.getString(cursor
                                .getColumnIndex("product_one")));

                        leadModel.setProduct2(cursor.getString(cursor
                                .getColumnIndex("product_two")));

                        leadModel.setActualpremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor
                                .getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor
                                .getColumnIndex("leadmobilecounter")));
                        // sync status
                        leadModel.setNetwork_status(cursor.getString(cursor
                                .getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor
                                .getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        // One model is added per row, in query order, so the list keeps the
                        // ascending creation order.
                        leads.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // cursor stays null if rawQuery itself throws. Otherwise it is closed here even
                // when a column read or parseInt throws midway.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Never null. An empty list means the table is absent or nothing matched.
        return leads;
    }


    /******************************  START  LEAD RELATED METHODS *******************************************************/
    public List<LeadModel> getLeadListSearchbyCampaignwise(String userid,String searchstring) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> list = new ArrayList<>();
        // Checking for the table first makes a missing table give an empty result instead of an
        // SQL error from rawQuery.
        if (isTableExists(db, "lead")) {
            Cursor c = null;
            try {
                // The search text is wrapped in % on both sides, so "abc" matches "xabcy". A % or
                // _ inside searchstring still acts as a LIKE wildcard. A null searchstring becomes
                // the literal pattern "%null%".
                c = db.rawQuery("select * from lead where userid=? "
                        + " and source_of_lead like ? " + " order by lead_created_date ASC ", new String[]{userid,"%"+searchstring+"%"});

                // moveToFirst returns false on an empty result, so the do/while body only runs
                // when there is at least one row.
                if (c.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // getColumnIndex returns -1 for an unknown column name, and reading index
                        // -1 throws. Every column named below must exist in the lead table, so
                        // renaming a column here or in the schema breaks this whole query.
                        leadModel.setId(c.getInt(c.getColumnIndex("_id")));
                        leadModel.setUserid(c.getString(c.getColumnIndex("userid")));
                        leadModel.setGroupid(c.getString(c.getColumnIndex("groupid")));
                        leadModel.setLeadid(c.getString(c.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(c.getString(c.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(c.getString(c.getColumnIndex("firstname")));
                        leadModel.setLastname(c.getString(c.getColumnIndex("lastname")));
                        leadModel.setDob(c.getString(c.getColumnIndex("dob")));
                        leadModel.setProductname1(c.getString(c.getColumnIndex("productname1")));
                        leadModel.setProductname2(c.getString(c.getColumnIndex("productname2")));
                        leadModel.setPremium1(c.getString(c.getColumnIndex("premium1")));
                        leadModel.setPremium2(c.getString(c.getColumnIndex("premium2")));
                        leadModel.setZone(c.getString(c.getColumnIndex("zone")));
                        leadModel.setGender(c.getString(c.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(c.getString(c.getColumnIndex("referencemobileno")));

                        // boolean columns may hold either "1" or "true"
                        if (c.getString(c.getColumnIndex("isjointvisit")) != null) {
                            if (c.getString(c.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (c.getString(c.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(c.getString(c.getColumnIndex("empcode")));
                        leadModel.setEmpname(c.getString(c.getColumnIndex("empname")));
                        leadModel.setEmptype(c.getString(c.getColumnIndex("emptype")));
                        leadModel.setLaname(c.getString(c.getColumnIndex("laname")));
                        leadModel.setLadob(c.getString(c.getColumnIndex("ladob")));
                        leadModel.setLaid(c.getString(c.getColumnIndex("laid")));
                        leadModel.setLasalutation(c.getString(c.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(c.getString(c.getColumnIndex("landlineno")));
                        leadModel.setNomineename(c.getString(c.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(c.getString(c.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(c.getString(c.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(c.getString(c.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(c.getString(c.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(c.getString(c.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(c.getString(c.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(c.getString(c.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(c.getString(c.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(c.getString(c.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(c.getString(c.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(c.getString(c.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(c.getString(c.getColumnIndex("crmleadid")));
                        leadModel.setSumassured(c.getInt(c.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(c.getInt(c.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(c.getInt(c.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(c.getInt(c.getColumnIndex("fundvalue")));
                        leadModel.setPpt(c.getInt(c.getColumnIndex("ppt")));
                        leadModel.setPt(c.getInt(c.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(c.getInt(c.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(c.getString(c.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(c.getString(c.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(c.getString(c.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(c.getString(c.getColumnIndex("annualincome")));
                        if (c.getString(c.getColumnIndex("whatsappno")) != null) {
                            if (c.getString(c.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (c.getString(c.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setIsnri(c.getString(c.getColumnIndex("isnri")));
                        leadModel.setCountryname(c.getString(c.getColumnIndex("countryname")));
                        leadModel.setCountrycode(c.getString(c.getColumnIndex("countrycode")));
                        leadModel.setContactno(c.getString(c.getColumnIndex("contactno")));
                        // The column alternative_contactno feeds setAlternatecontactno. The column
                        // name and the setter name differ, so match them by this line and not by
                        // spelling.
                        leadModel.setAlternatecontactno(c.getString(c.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(c.getString(c.getColumnIndex("emailid")));
                        leadModel.setAge(c.getInt(c.getColumnIndex("age")));
                        if (c.getString(c.getColumnIndex("existing_sublife_customer")) != null) {
                            if (c.getString(c.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (c.getString(c.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (c.getString(c.getColumnIndex("ispremium_paid")) != null) {
                            if (c.getString(c.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (c.getString(c.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(c.getString(c.getColumnIndex("product_name")));
                        leadModel.setAddress(c.getString(c.getColumnIndex("address")));
                        leadModel.setPincode(c.getString(c.getColumnIndex("pincode")));
                        leadModel.setCity(c.getString(c.getColumnIndex("city")));
                        leadModel.setOccupation(c.getString(c.getColumnIndex("occupation")));
                        // The column source_of_lead is the same one the search filters on. Its
                        // value is stored in the model as the lead source.
                        leadModel.setLeadsource(c.getString(c.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(c.getString(c.getColumnIndex("other")));
                        leadModel.setBank(c.getString(c.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(c.getString(c.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(c.getInt(c.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(c.getString(c.getColumnIndex("branch_name")));
                        if (c.getString(c.getColumnIndex("zcc_support_requried")) != null) {
                            if (c.getString(c.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (c.getString(c.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(c.getString(c.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text but parsed to an int. A non-numeric
                        // value, or one outside the int range, throws NumberFormatException. That
                        // ends the whole read, and the finally block still closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(c.getString(c.getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(c.getString(c.getColumnIndex("preferred_date"))));
                        }
                        leadModel.setStatus(c.getString(c.getColumnIndex("status")));
                        leadModel.setSubstatus(c.getString(c.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(c.getString(c.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(c.getInt(c.getColumnIndex("premium_paid")));
                        // The setter is only called for a non-zero value, so a 0 or NULL
                        // first_appointment_date leaves the model's default. The other date
                        // columns below are copied even when they are 0.
                        if (c.getInt(c.getColumnIndex("first_appointment_date")) != 0) {
                            leadModel.setFirstappointmentdate(c.getInt(c.getColumnIndex("first_appointment_date")));
                        }
                        leadModel.setNextfollowupdate(c.getInt(c.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(c.getString(c.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(c.getInt(c.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(c.getString(c.getColumnIndex("proposal_number")));
                        leadModel.setLeadcreatedon(c.getInt(c.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(c.getString(c.getColumnIndex("createdby")));
                        leadModel.setModifiedby(c.getString(c.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(c.getInt(c.getColumnIndex("createdon")));
                        leadModel.setModifiedon(c.getInt(c.getColumnIndex("modifiedon")));
                        if (c.getString(c.getColumnIndex("ismarried")) != null) {
                            if (c.getString(c.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (c.getString(c.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(c.getString(c.getColumnIndex("income_band")));
                        // lead_type and leadtype are two separate columns. leadtype feeds
                        // setLeadtype and lead_type feeds setType.
                        leadModel.setType(c.getString(c.getColumnIndex("lead_type")));
                        leadModel.setRemarks(c.getString(c.getColumnIndex("remarks")));
                        if (c.getString(c.getColumnIndex("customer_call_connected")) != null) {
                            if (c.getString(c.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (c.getString(c.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(c.getString(c.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(c.getString(c.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(c.getInt(c.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(c.getString(c.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(c.getInt(c.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(c.getString(c.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(c.getString(c.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(c.getString(c.getColumnIndex("product_one")));
                        leadModel.setProduct2(c.getString(c.getColumnIndex("product_two")));

                        leadModel.setActualpremiumpaid(c.getInt(c.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(c.getString(c.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(c.getInt(c.getColumnIndex("leadmobilecounter")));

                        leadModel.setNetwork_status(c.getString(c.getColumnIndex("network_status")));
                        leadModel.setWarning_message(c.getString(c.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(c.getInt(c.getColumnIndex("status_code")));

                        list.add(leadModel);
                    } while (c.moveToNext());
                }
            } finally {
                // The cursor is closed whether the loop finishes or throws. The database from
                // DBHelper is left open.
                if (c != null) {
                    c.close();
                }
            }
        }
        // The list keeps the query's order: ascending lead_created_date.
        return list;
    }



    /**
     * Returns the leads for userid whose exact first and last name match the split input, or whose
     * branch name, bank, conversion propensity or lead stage contains the whole input.
     */
    public List<LeadModel> getLeadListforfilter(String userid, String input) {
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> leads = new ArrayList<>();
        // If the lead table is absent, no query runs and an empty list is returned.
        if (isTableExists(database, "lead")) {
            // Splitting on a single space keeps only the first two tokens. For example, "Ravi
            // Kumar Rao" gives firstname "Ravi" and lastname "Kumar", and "Ravi  Kumar" (two
            // spaces) gives lastname "". Input with no space leaves lastname as "", and a null
            // input throws before any query runs.
            String names[] = input.split(" ");
            String firstname = names[0];
            String lastname = names.length > 1 ? names[1] : "";
            String select = "SELECT * FROM lead WHERE userid = ?";
            // AND binds tighter than OR, so the parenthesised group reads as (firstname AND
            // lastname) OR branch OR bank OR propensity OR stage. The outer userid condition
            // applies to every alternative because of the enclosing parentheses.
            select = select + " AND (firstname = ?";
            select = select + " AND lastname = ?";
            select = select + " OR branch_name LIKE ?";
            select = select + " OR bank LIKE ?";
            select = select + " OR conversion_propensity LIKE ?";
            select = select + " OR lead_stage LIKE ?)";
            // Results are ordered oldest first by lead_created_date.
            select = select + " ORDER BY lead_created_date ASC ";
            // The LIKE pattern uses the whole input, not the split tokens. For example, "Ravi
            // Kumar" becomes "%Ravi Kumar%". Any % or _ typed by the user acts as a SQLite
            // wildcard, and SQLite LIKE ignores ASCII case by default.
            String pattern = "%" + input + "%";
            // The argument order must follow the placeholders: userid, firstname, lastname, then
            // the same pattern four times. Adding or reordering a condition means changing this
            // array to match. String.valueOf on a null userid yields the text "null", not SQL
            // NULL.
            String[] selectionArgs = {String.valueOf(userid), firstname, lastname, pattern, pattern, pattern, pattern};
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(select, selectionArgs);
                // moveToFirst is false for an empty result, so no model is built and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // getColumnIndex returns -1 for an unknown column, and reading index -1
                        // throws. Every name read here must exist in the lead table, or the whole
                        // method fails.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // A flag column is true when it holds "1" or "true" in any letter case,
                        // and false for any other non-null text. A NULL value skips the setter and
                        // leaves whatever default LeadModel holds. The same rule is repeated for
                        // every boolean column below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // isnri is copied as raw text, unlike the flag columns that are turned
                        // into booleans.
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        // Several column names differ from their setters, for example
                        // alternative_contactno, emailid, source_of_lead, other and branch_code.
                        // Renaming either side means updating the string here.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is read as text and parsed to an int. A null or empty
                        // value leaves the field unset. Non-numeric text throws
                        // NumberFormatException, which ends the whole read; the finally block
                        // still closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        // A value of 0 is treated as no appointment, so the setter runs only for a
                        // non-zero date.
                        if (cursor.getInt(cursor.getColumnIndex("first_appointment_date")) != 0)
                            leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, which is read earlier into
                        // setLeadtype.
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        leads.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when reading a row throws. The database handle from
                // DBHelper.getInstance is not closed here.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // The return value is never null; when nothing matches, the caller gets an empty list.
        return leads;
    }


    /**
     * Reads the leads of a given stage that a user created within a date range,
     * mapping each database row onto a LeadModel.
     */
    public List<LeadModel> getLeadListbetweendates(String userid, String start_date, String end_date, String leadstage){
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<LeadModel> listLeads = new ArrayList<>();
        // When the lead table does not exist, the query is skipped and an empty list is returned
        // rather than null.
        if (isTableExists(db,"lead")) {
            StringBuilder sql = new StringBuilder();
            Cursor cursor = null;
            try {
                // Ascending order puts the earliest created lead first in the returned list.
                String orderBy = " ASC ";
                sql.append("select * ");
                sql.append(" from ");
                sql.append("lead ");
                sql.append(" where ");
                sql.append("userid");
                sql.append("=? and ");
                sql.append("lead_stage");
                sql.append("=? and ");
                // BETWEEN includes both ends, so with bounds 100 and 200 the rows dated exactly
                // 100 and 200 are returned. A start after the end matches nothing.
                sql.append("lead_created_date between ? and ? ");
                sql.append("  order by ");
                sql.append("lead_created_date");
                sql.append(orderBy);

                // The arguments bind by position, so their order must stay userid, lead_stage,
                // start date, end date to match the four placeholders.
                cursor = db.rawQuery(sql.toString(), new String[]{userid, leadstage,start_date, end_date});
                // moveToFirst returns false for an empty result, so no model is built and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        LeadModel leadModel = new LeadModel();
                        // Every name here must exist in the lead table. An absent column gives
                        // index -1, and the getter on it fails.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                        leadModel.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        leadModel.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                        leadModel.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        leadModel.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));

                        // Null leaves the model's default untouched. Only "1" or "true" in any
                        // letter case map to true, and any other text maps to false. The six flag
                        // columns below follow the same rule.
                        if(cursor.getString(cursor.getColumnIndex("isjointvisit"))!=null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            }else  if(cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")){
                                leadModel.setIsjointvisit(true);
                            }else{
                                leadModel.setIsjointvisit(false);
                            }
                        }

                        leadModel.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                        // Numeric columns read through getInt come back as 0 when the stored value
                        // is null, so 0 cannot be told apart from a missing value.
                        leadModel.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                        leadModel.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));

                        // Same flag rule as isjointvisit: null skips the setter, "1" or any-case
                        // "true" gives true, and anything else gives false.
                        if(cursor.getString(cursor.getColumnIndex("whatsappno"))!=null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            }else if(cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")){
                                leadModel.setWhatsappno(true);
                            }else{
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                        // Several column names differ from their setter names, such as
                        // alternative_contactno, emailid, source_of_lead and other. The strings
                        // must follow the table, not the model.
                        leadModel.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                        leadModel.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));

                        // Same flag rule, read from existing_sublife_customer as spelled in the
                        // table.
                        if(cursor.getString(cursor.getColumnIndex("existing_sublife_customer"))!=null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }

                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid"))!=null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        leadModel.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));

                        // The column name keeps the table's spelling zcc_support_requried.
                        // Correcting it here alone would give index -1.
                        if(cursor.getString(cursor.getColumnIndex("zcc_support_requried"))!=null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                        // preferred_date is stored as text and parsed only when it is neither null
                        // nor empty. Text that is not a whole number within int range makes
                        // parseInt throw, which ends the whole read; the finally block still
                        // closes the cursor.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date"))))
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                        leadModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                        // lead_created_date is the same column used for the range filter and the
                        // ordering, read here as an int.
                        leadModel.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));

                        if(cursor.getString(cursor.getColumnIndex("ismarried"))!=null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                        // lead_type and leadtype are separate columns that fill setType and
                        // setLeadtype respectively, so neither should be merged into the other.
                        leadModel.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));

                        if(cursor.getString(cursor.getColumnIndex("customer_call_connected"))!=null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }

                        leadModel.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));

                        listLeads.add(leadModel);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed whether mapping finishes or throws. The database handle
                // from DBHelper is not closed here.
                if (cursor != null){
                    cursor.close();
                }

            }
        }
        // The result is never null. It is empty when the table is missing or no row matches the
        // user, stage and date range.
        return listLeads;
    }


    /**
     * Returns the leads of one user whose lead_created_date lies between fromdate and todate. SQL
     * BETWEEN includes both ends, so a row dated exactly fromdate or todate is returned. The
     * result is an empty list, never null, when the table does not exist or no row matches.
     */
    public List<LeadModel> getLeadListbetweendates(String userid, String fromdate, String todate) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        List<LeadModel> listSyncLeadModels = new ArrayList<>();
        LeadModel leadModel;
        // The finally block closes the cursor even when mapping a row throws, for example when
        // parseInt fails on preferred_date.
        try {
            if (isTableExists(db, "lead")) {
                cursor = db.rawQuery("select * from lead where userid=? and lead_created_date between ? and ?   order by lead_created_date ASC", new String[]{userid, fromdate, todate});
                if (cursor.moveToFirst()) {
                    do {
                        leadModel = new LeadModel();
                        // Each column name below must match the lead table schema exactly, since
                        // every value is looked up by name through getColumnIndex.
                        leadModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        leadModel.setUserid(cursor.getString(cursor
                                .getColumnIndex("userid")));
                        leadModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        leadModel.setLeadid(cursor.getString(cursor
                                .getColumnIndex("leadid")));
                        leadModel.setCampaigndate(cursor.getString(cursor
                                .getColumnIndex("campaigndate")));
                        leadModel.setFirstname(cursor.getString(cursor
                                .getColumnIndex("firstname")));
                        leadModel.setLastname(cursor.getString(cursor
                                .getColumnIndex("lastname")));
                        leadModel.setDob(cursor.getString(cursor
                                .getColumnIndex("dob")));

                        leadModel.setProductname1(cursor.getString(cursor
                                .getColumnIndex("productname1")));
                        leadModel.setProductname2(cursor.getString(cursor
                                .getColumnIndex("productname2")));


                        leadModel.setPremium1(cursor.getString(cursor
                                .getColumnIndex("premium1")));
                        leadModel.setPremium2(cursor.getString(cursor
                                .getColumnIndex("premium2")));
                        leadModel.setZone(cursor.getString(cursor
                                .getColumnIndex("zone")));

                        leadModel.setGender(cursor.getString(cursor
                                .getColumnIndex("gender")));
                        leadModel.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                        // Flag columns are read as text. "1" or "true" in any letter case maps to
                        // true, and any other non-null text maps to false. A NULL column skips the
                        // setter, so the model keeps its own default. The same pattern is used for
                        // every flag column below.
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                                leadModel.setIsjointvisit(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                                leadModel.setIsjointvisit(true);
                            } else {
                                leadModel.setIsjointvisit(false);
                            }
                        }
                        leadModel.setEmpcode(cursor.getString(cursor
                                .getColumnIndex("empcode")));
                        leadModel.setEmpname(cursor.getString(cursor
                                .getColumnIndex("empname")));
                        leadModel.setEmptype(cursor.getString(cursor
                                .getColumnIndex("emptype")));
                        leadModel.setLaname(cursor.getString(cursor
                                .getColumnIndex("laname")));
                        leadModel.setLadob(cursor.getString(cursor
                                .getColumnIndex("ladob")));
                        leadModel.setLaid(cursor.getString(cursor
                                .getColumnIndex("laid")));
                        leadModel.setLasalutation(cursor.getString(cursor
                                .getColumnIndex("lasalutation")));
                        leadModel.setLandlineno(cursor.getString(cursor
                                .getColumnIndex("landlineno")));
                        leadModel.setNomineename(cursor.getString(cursor
                                .getColumnIndex("nomineename")));
                        leadModel.setNomineedob(cursor.getString(cursor
                                .getColumnIndex("nomineedob")));
                        leadModel.setNomineecontactno(cursor.getString(cursor
                                .getColumnIndex("nomineecontactno")));
                        leadModel.setAlternateemail(cursor.getString(cursor
                                .getColumnIndex("alternateemail")));
                        leadModel.setPolicyno(cursor.getString(cursor
                                .getColumnIndex("policyno")));
                        leadModel.setPolicystatus(cursor.getString(cursor
                                .getColumnIndex("policystatus")));
                        leadModel.setRiskcommdate(cursor.getString(cursor
                                .getColumnIndex("riskcommdate")));
                        leadModel.setFrequency(cursor.getString(cursor
                                .getColumnIndex("frequency")));
                        leadModel.setPaidtodate(cursor.getString(cursor
                                .getColumnIndex("paidtodate")));
                        leadModel.setPptlastdate(cursor.getString(cursor
                                .getColumnIndex("pptlastdate")));
                        leadModel.setMaturitydate(cursor.getString(cursor
                                .getColumnIndex("maturitydate")));
                        leadModel.setLapseddate(cursor.getString(cursor
                                .getColumnIndex("lapseddate")));
                        leadModel.setCrmleadid(cursor.getString(cursor
                                .getColumnIndex("crmleadid")));
                        leadModel.setSumassured(cursor.getInt(cursor
                                .getColumnIndex("sumassured")));
                        leadModel.setInstalmentpremium(cursor.getInt(cursor
                                .getColumnIndex("instalmentpremium")));
                        leadModel.setTotalreceivedpremium(cursor.getInt(cursor
                                .getColumnIndex("totalreceivedpremium")));
                        leadModel.setFundvalue(cursor.getInt(cursor
                                .getColumnIndex("fundvalue")));
                        leadModel.setPpt(cursor.getInt(cursor
                                .getColumnIndex("ppt")));
                        leadModel.setPt(cursor.getInt(cursor
                                .getColumnIndex("pt")));
                        leadModel.setMaturityvalue(cursor.getInt(cursor
                                .getColumnIndex("maturityvalue")));

                        leadModel.setReferencetype(cursor.getString(cursor
                                .getColumnIndex("referencetype")));
                        leadModel.setReferenceleadcode(cursor.getString(cursor
                                .getColumnIndex("referenceleadcode")));
                        leadModel.setLeadtype(cursor.getString(cursor
                                .getColumnIndex("leadtype")));
                        leadModel.setAnnualincome(cursor.getString(cursor
                                .getColumnIndex("annualincome")));
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                                leadModel.setWhatsappno(true);
                            } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                                leadModel.setWhatsappno(true);
                            } else {
                                leadModel.setWhatsappno(false);
                            }
                        }
                        leadModel.setIsnri(cursor.getString(cursor
                                .getColumnIndex("isnri")));
                        leadModel.setCountryname(cursor.getString(cursor
                                .getColumnIndex("countryname")));
                        leadModel.setCountrycode(cursor.getString(cursor
                                .getColumnIndex("countrycode")));
                        leadModel.setContactno(cursor.getString(cursor
                                .getColumnIndex("contactno")));

                        // The column is named alternative_contactno, while the setter says
                        // alternate.
                        leadModel.setAlternatecontactno(cursor.getString(cursor
                                .getColumnIndex("alternative_contactno")));
                        // The email is stored in the emailid column.
                        leadModel.setEmail(cursor.getString(cursor
                                .getColumnIndex("emailid")));
                        leadModel.setAge(cursor.getInt(cursor
                                .getColumnIndex("age")));
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                                leadModel.setIsexistingcustomer(true);
                            } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                                leadModel.setIsexistingcustomer(true);
                            } else {
                                leadModel.setIsexistingcustomer(false);
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                                leadModel.setIspremiumpaid(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                                leadModel.setIspremiumpaid(true);
                            } else {
                                leadModel.setIspremiumpaid(false);
                            }
                        }
                        leadModel.setProductname(cursor.getString(cursor
                                .getColumnIndex("product_name")));
                        leadModel.setAddress(cursor.getString(cursor
                                .getColumnIndex("address")));
                        leadModel.setPincode(cursor.getString(cursor
                                .getColumnIndex("pincode")));
                        leadModel.setCity(cursor.getString(cursor
                                .getColumnIndex("city")));
                        leadModel.setOccupation(cursor.getString(cursor
                                .getColumnIndex("occupation")));
                        // Lead source and the free-text other source are stored in source_of_lead
                        // and other.
                        leadModel.setLeadsource(cursor.getString(cursor
                                .getColumnIndex("source_of_lead")));
                        leadModel.setOtherleadsource(cursor.getString(cursor
                                .getColumnIndex("other")));
                        leadModel.setBank(cursor.getString(cursor
                                .getColumnIndex("bank")));
                        leadModel.setBankbranchcode(cursor.getString(cursor
                                .getColumnIndex("branch_code")));
                        leadModel.setFamilymemberscount(cursor.getInt(cursor
                                .getColumnIndex("no_of_family_members")));
                        leadModel.setBankbranchname(cursor.getString(cursor
                                .getColumnIndex("branch_name")));
                        // The column name is spelled zcc_support_requried, and queries must use
                        // that spelling.
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                                leadModel.setZccsupportrequired(true);
                            } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                                leadModel.setZccsupportrequired(true);
                            } else {
                                leadModel.setZccsupportrequired(false);
                            }
                        }
                        leadModel.setPreferredlanguage(cursor.getString(cursor
                                .getColumnIndex("preferred_language")));
                        // preferred_date is parsed only when it is non-null and non-empty. Any
                        // other text must be a plain base-10 integer, or Integer.parseInt throws
                        // NumberFormatException out of this method.
                        if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor
                                .getColumnIndex("preferred_date")))) {
                            leadModel.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("preferred_date"))));
                        }

                        leadModel.setStatus(cursor.getString(cursor
                                .getColumnIndex("status")));
                        leadModel.setSubstatus(cursor.getString(cursor
                                .getColumnIndex("sub_status")));
                        leadModel.setExpectedpremium(cursor.getString(cursor
                                .getColumnIndex("premium_expected")));
                        leadModel.setPremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("premium_paid")));
                        leadModel.setFirstappointmentdate(cursor.getInt(cursor
                                .getColumnIndex("first_appointment_date")));
                        leadModel.setNextfollowupdate(cursor.getInt(cursor
                                .getColumnIndex("next_followup_date")));
                        leadModel.setConversionpropensity(cursor.getString(cursor
                                .getColumnIndex("conversion_propensity")));
                        leadModel.setVisitingdatetime(cursor.getInt(cursor
                                .getColumnIndex("visiting_date")));
                        leadModel.setProposalnumber(cursor.getString(cursor
                                .getColumnIndex("proposal_number")));

                        leadModel.setLeadcreatedon(cursor.getInt(cursor
                                .getColumnIndex("lead_created_date")));
                        leadModel.setCreatedby(cursor.getString(cursor
                                .getColumnIndex("createdby")));
                        leadModel.setModifiedby(cursor.getString(cursor
                                .getColumnIndex("modifiedby")));
                        leadModel.setCreatedon(cursor.getInt(cursor
                                .getColumnIndex("createdon")));
                        leadModel.setModifiedon(cursor.getInt(cursor
                                .getColumnIndex("modifiedon")));
                        if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                                leadModel.setIsmarried(true);
                            } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                                leadModel.setIsmarried(true);
                            } else {
                                leadModel.setIsmarried(false);
                            }
                        }
                        leadModel.setIncomeband(cursor.getString(cursor
                                .getColumnIndex("income_band")));
                        // lead_type is a separate column from leadtype, which is read into
                        // setLeadtype above. The two must not be merged.
                        leadModel.setType(cursor.getString(cursor
                                .getColumnIndex("lead_type")));
                        leadModel.setRemarks(cursor.getString(cursor
                                .getColumnIndex("remarks")));
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                                leadModel.setIscustomercallconnected(true);
                            } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                                leadModel.setIscustomercallconnected(true);
                            } else {
                                leadModel.setIscustomercallconnected(false);
                            }
                        }
                        leadModel.setEducation(cursor.getString(cursor
                                .getColumnIndex("education")));
                        leadModel.setFinancialplanningfor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_done_for")));
                        leadModel.setTentaiveinvestmentyears(cursor.getInt(cursor
                                .getColumnIndex("tentative_investment_years")));
                        leadModel.setFinancialplanningfuturefor(cursor.getString(cursor
                                .getColumnIndex("financial_planning_in_future_for")));
                        leadModel.setTentativeamount(cursor.getInt(cursor
                                .getColumnIndex("tentative_amount")));
                        leadModel.setLeadcode(cursor.getString(cursor
                                .getColumnIndex("leadcode")));
                        leadModel.setLeadstage(cursor.getString(cursor
                                .getColumnIndex("lead_stage")));
                        leadModel.setProduct1(cursor.getString(cursor
                                .getColumnIndex("product_one")));
                        leadModel.setProduct2(cursor.getString(cursor
                                .getColumnIndex("product_two")));
                        leadModel.setActualpremiumpaid(cursor.getInt(cursor
                                .getColumnIndex("actual_premium")));
                        leadModel.setLeadmobileid(cursor.getString(cursor
                                .getColumnIndex("leadmobileid")));
                        leadModel.setLeadmobilecounter(cursor.getInt(cursor
                                .getColumnIndex("leadmobilecounter")));
                        // These three sync fields come from network_status, warning_message and
                        // status_code. The update methods below write leadwarningmessage, which is
                        // a different column from warning_message.
                        leadModel.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                        leadModel.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                        leadModel.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                        listSyncLeadModels.add(leadModel);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listSyncLeadModels;
    }

    /**
     * Deletes every lead row with this leadid, whatever its userid. Nothing happens when the lead
     * table does not exist.
     */
    public void deleteLeadRecordID(String leadid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        if (isTableExists(db, "lead"))
            db.execSQL("delete from lead WHERE leadid = ?", new Object[]{leadid});
    }

    /**
     * True when at least one lead row carries this leadid. The cursor is closed on both return
     * paths. This method does not check that the table exists, so a missing lead table makes
     * rawQuery throw SQLiteException.
     */
    private boolean isLeadRecordExist(SQLiteDatabase db, String leadid) {
        String[] selectionArgs = {
                leadid
        };

        Cursor cursor = db.rawQuery("SELECT * FROM lead WHERE leadid = ?", selectionArgs);

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }


    /**
     * Records the server-side identity of a lead after it is sent online. leadid12 becomes the
     * stored leadid, and leadcode is copied from the model. network_status and leadwarningmessage
     * are reset to empty strings, not NULL. Only the row matching both the model's _id and userId
     * changes. If nothing matches, update returns 0 and that count is ignored.
     */
    public void updateLeadOnline(LeadModel leadModel, String userId, String leadid12) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("leadid", leadid12);
        values.put("leadcode", leadModel.getLeadcode());
        // The empty string clears the "pending" mark set by updateLeaddumyOnline.
        values.put("network_status", "");
        values.put("leadwarningmessage", "");

        // Which row to update, based on the ID
        String selection = "_id = " + leadModel.getId() + " AND userid = ?";
        String[] selectionArgs = {userId};

        db.update("lead", values, selection, selectionArgs);
    }

    /**
     * Overwrites only leadwarningmessage on the row matching _id and userId. A null message from
     * the model stores NULL.
     */
    public void updateLeadWarningMessage(LeadModel leadModel, String userId) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        // New value for one column
        ContentValues values = new ContentValues();
        values.put("leadwarningmessage", leadModel.getLead_warning_message());

        // Which row to update, based on the ID
        String selection = "_id = " + leadModel.getId() + " AND userid = ?";
        String[] selectionArgs = {userId};

        db.update("lead", values, selection, selectionArgs);
    }

    /**
     * Marks the row matching _id and userId with network_status "pending". updateLeadOnline later
     * resets that column to an empty string.
     */
    public void updateLeaddumyOnline(LeadModel leadModel, String userId) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        // New value for one column
        ContentValues values = new ContentValues();
        values.put("network_status", "pending");

        // Which row to update, based on the ID
        String selection = "_id = " + leadModel.getId() + " AND userid = ?";
        String[] selectionArgs = {userId};

        db.update("lead", values, selection, selectionArgs);
    }

    /**
     * Replaces the whole notifications table with the given list. The delete removes rows for all
     * users, not only the ones being inserted. The delete and each insert are separate statements
     * with no enclosing transaction. An exception partway through leaves the table holding only
     * the rows inserted so far. An empty list leaves the table empty.
     */
    public void insertAIMNotificationsList(List<NotificationsModel> aimNotificationsModelList, String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();

        // The delete must run before the inserts. Otherwise the old rows would remain next to the
        // new ones.
        deleteAIMAllNotifications();
        for (int i = 0; i < aimNotificationsModelList.size(); i++) {
            insertAIMNotification(db, aimNotificationsModelList.get(i));
        }
    }

    public void deleteAIMAllNotifications() {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext)
                .getWritableDatabase();
        if (isTableExists(db, "aimnotifications"))
            db.execSQL("delete from aimnotifications");
    }

    /**
     * Inserts one notification row and returns the new row id, or -1 when SQLite rejects the
     * insert. String fields that are null or empty are left out of the values, so those columns
     * take their table default. Callers must pass a writable database.
     */
    public long insertAIMNotification(SQLiteDatabase db, NotificationsModel notificationsModel) {
        ContentValues values = new ContentValues();

        if (Utils.isNotNullAndNotEmpty(notificationsModel.getUserid()))
            values.put("userid", notificationsModel.getUserid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getGroupid()))
            values.put("groupid", notificationsModel.getGroupid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getObjectid()))
            values.put("objectid", notificationsModel.getObjectid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getNotifyid()))
            values.put("notifyid", notificationsModel.getNotifyid());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getNotifytext()))
            values.put("notifytext", notificationsModel.getNotifytext());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getModulename()))
            values.put("modulename", notificationsModel.getModulename());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getType()))
            values.put("type", notificationsModel.getType());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getEventdate()))
            values.put("eventdate", notificationsModel.getEventdate());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getCreateddate()))
            values.put("createddate", notificationsModel.getCreateddate());
        // A Boolean is stored only when set. A null isread or isdeleted leaves the column at its
        // default, and true or false is bound by SQLite as 1 or 0. getAIMNotificationsList reads
        // isread back as the text "1", which it maps to true.
        if (notificationsModel.getIsread() != null) {
            if (notificationsModel.getIsread()) {
                values.put("isread", true);
            } else {
                values.put("isread", false);
            }
        }
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getUsername()))
            values.put("username", notificationsModel.getUsername());
        if (Utils.isNotNullAndNotEmpty(notificationsModel.getRelationuserid()))
            values.put("relationuserid", notificationsModel.getRelationuserid());
        if (notificationsModel.getIsdeleted() != null) {
            if (notificationsModel.getIsdeleted()) {
                values.put("isdeleted", true);
            } else {
                values.put("isdeleted", false);
            }
        }

        return db.insert(
                "aimnotifications", null, values);
    }

    /**
     * Returns the notifications stored for one user. The result is an empty list, never null, when
     * the table does not exist or holds no rows for that user. Only the columns up to isread are
     * mapped back. username, relationuserid and isdeleted are written by insertAIMNotification but
     * never read here.
     */
    public List<NotificationsModel> getAIMNotificationsList(String userid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
        Cursor cursor = null;
        List<NotificationsModel> listNotificationsModels = new ArrayList<>();
        NotificationsModel notificationsModel;
        try {
            if (isTableExists(db, "aimnotifications")) {
                cursor = db.rawQuery("SELECT * FROM aimnotifications WHERE userid = ?  ORDER BY createddate ASC", new String[]{userid});
                if (cursor.moveToFirst()) {
                    do {
                        notificationsModel = new NotificationsModel();
                        notificationsModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        notificationsModel.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        notificationsModel.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                        notificationsModel.setObjectid(cursor.getString(cursor.getColumnIndex("objectid")));
                        notificationsModel.setNotifyid(cursor.getString(cursor.getColumnIndex("notifyid")));
                        notificationsModel.setNotifytext(cursor.getString(cursor.getColumnIndex("notifytext")));
                        notificationsModel.setModulename(cursor.getString(cursor.getColumnIndex("modulename")));
                        notificationsModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                        notificationsModel.setEventdate(cursor.getString(cursor.getColumnIndex("eventdate")));
                        notificationsModel.setCreateddate(cursor.getString(cursor.getColumnIndex("createddate")));
                        // isread is read as text the same way as the lead flags. "1" or "true" in
                        // any case maps to true, other text maps to false, and NULL leaves the
                        // model's value unset.
                        if (cursor.getString(cursor.getColumnIndex("isread")) != null) {
                            if (cursor.getString(cursor.getColumnIndex("isread")).equals("1")) {
                                notificationsModel.setIsread(true);
                            } else if (cursor.getString(cursor.getColumnIndex("isread")).equalsIgnoreCase("true")) {
                                notificationsModel.setIsread(true);
                            } else {
                                notificationsModel.setIsread(false);
                            }
                        }

                        listNotificationsModels.add(notificationsModel);

                    } while (cursor.moveToNext());
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listNotificationsModels;
    }



    /**
     * Returns every lead row whose leadid and userid both match. Nothing removes duplicates, so
     * two rows sharing that pair give two models. Both arguments must be non-null, since binding a
     * null String argument throws IllegalArgumentException.
     */
    public List<LeadModel> getAIMLeadsBasedOnLeadId(String userid,String leadid) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<LeadModel> records = new ArrayList<>();

        // Without this check, a query on a table that is not there would throw. An empty list is
        // returned instead.
        if (isTableExists(db, "lead") == false) {
            return records;
        }
        // The cursor stays null if rawQuery throws, which is why the finally block checks it
        // before closing.
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + "lead" + " WHERE leadid = ? AND userid = ?";
            // Arguments bind by position, so this array must follow the order of the placeholders:
            // leadid first, then userid. Swapping them would silently match no rows.
            cursor = db.rawQuery(query, new String[]{leadid,userid});
            // moveToFirst returning false means no rows, and the list stays empty. When it returns
            // true the cursor already sits on row one, so the do/while reads that row before
            // advancing.
            if (cursor.moveToFirst()) {
                do {
                    LeadModel lead = new LeadModel();
                    lead.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    lead.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                    lead.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                    lead.setLeadid(cursor.getString(cursor.getColumnIndex("leadid")));
                    lead.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                    lead.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                    lead.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                    lead.setProductname1(cursor.getString(cursor.getColumnIndex("productname1")));
                    lead.setProductname2(cursor.getString(cursor.getColumnIndex("productname2")));
                    lead.setPremium1(cursor.getString(cursor.getColumnIndex("premium1")));
                    lead.setPremium2(cursor.getString(cursor.getColumnIndex("premium2")));
                    lead.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                    lead.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                    lead.setReferencemobileno(cursor.getString(cursor.getColumnIndex("referencemobileno")));
                    // Flag columns are read as text so that both stored forms count as true. An
                    // integer 1 comes back as "1", and text "true" matches in any case, such as
                    // "TRUE". Any other non-null value is false, for example "0", "false" or " 1".
                    // A null value leaves the model's own default in place, because the setter is
                    // not called.
                    if (cursor.getString(cursor.getColumnIndex("isjointvisit")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equals("1")) {
                            lead.setIsjointvisit(true);
                        } else if (cursor.getString(cursor.getColumnIndex("isjointvisit")).equalsIgnoreCase("true")) {
                            lead.setIsjointvisit(true);
                        } else {
                            lead.setIsjointvisit(false);
                        }
                    }
                    lead.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                    lead.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                    lead.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                    lead.setLaname(cursor.getString(cursor.getColumnIndex("laname")));
                    lead.setLadob(cursor.getString(cursor.getColumnIndex("ladob")));
                    lead.setLaid(cursor.getString(cursor.getColumnIndex("laid")));
                    lead.setLasalutation(cursor.getString(cursor.getColumnIndex("lasalutation")));
                    lead.setLandlineno(cursor.getString(cursor.getColumnIndex("landlineno")));
                    lead.setNomineename(cursor.getString(cursor.getColumnIndex("nomineename")));
                    lead.setNomineedob(cursor.getString(cursor.getColumnIndex("nomineedob")));
                    lead.setNomineecontactno(cursor.getString(cursor.getColumnIndex("nomineecontactno")));
                    lead.setAlternateemail(cursor.getString(cursor.getColumnIndex("alternateemail")));
                    lead.setPolicyno(cursor.getString(cursor.getColumnIndex("policyno")));
                    lead.setPolicystatus(cursor.getString(cursor.getColumnIndex("policystatus")));
                    lead.setRiskcommdate(cursor.getString(cursor.getColumnIndex("riskcommdate")));
                    lead.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                    lead.setPaidtodate(cursor.getString(cursor.getColumnIndex("paidtodate")));
                    lead.setPptlastdate(cursor.getString(cursor.getColumnIndex("pptlastdate")));
                    lead.setMaturitydate(cursor.getString(cursor.getColumnIndex("maturitydate")));
                    lead.setLapseddate(cursor.getString(cursor.getColumnIndex("lapseddate")));
                    lead.setCrmleadid(cursor.getString(cursor.getColumnIndex("crmleadid")));
                    lead.setSumassured(cursor.getInt(cursor.getColumnIndex("sumassured")));
                    lead.setInstalmentpremium(cursor.getInt(cursor.getColumnIndex("instalmentpremium")));
                    lead.setTotalreceivedpremium(cursor.getInt(cursor.getColumnIndex("totalreceivedpremium")));
                    lead.setFundvalue(cursor.getInt(cursor.getColumnIndex("fundvalue")));
                    lead.setPpt(cursor.getInt(cursor.getColumnIndex("ppt")));
                    lead.setPt(cursor.getInt(cursor.getColumnIndex("pt")));
                    lead.setMaturityvalue(cursor.getInt(cursor.getColumnIndex("maturityvalue")));
                    lead.setReferencetype(cursor.getString(cursor.getColumnIndex("referencetype")));
                    lead.setReferenceleadcode(cursor.getString(cursor.getColumnIndex("referenceleadcode")));
                    // "leadtype" here and "lead_type" (read into setType further down) are two
                    // separate columns. Merging or renaming them would change which field each
                    // value lands in.
                    lead.setLeadtype(cursor.getString(cursor.getColumnIndex("leadtype")));
                    lead.setAnnualincome(cursor.getString(cursor.getColumnIndex("annualincome")));
                    if (cursor.getString(cursor.getColumnIndex("whatsappno")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("whatsappno")).equals("1")) {
                            lead.setWhatsappno(true);
                        } else if (cursor.getString(cursor.getColumnIndex("whatsappno")).equalsIgnoreCase("true")) {
                            lead.setWhatsappno(true);
                        } else {
                            lead.setWhatsappno(false);
                        }
                    }
                    lead.setIsnri(cursor.getString(cursor.getColumnIndex("isnri")));
                    lead.setCountryname(cursor.getString(cursor.getColumnIndex("countryname")));
                    lead.setCountrycode(cursor.getString(cursor.getColumnIndex("countrycode")));
                    lead.setCampaigndate(cursor.getString(cursor.getColumnIndex("campaigndate")));
                    lead.setContactno(cursor.getString(cursor.getColumnIndex("contactno")));
                    // Column names and setter names do not always match. For example,
                    // alternative_contactno feeds setAlternatecontactno, and source_of_lead, other
                    // and branch_code feed the lead-source and bank-branch setters. Renaming
                    // either side must keep these pairs.
                    lead.setAlternatecontactno(cursor.getString(cursor.getColumnIndex("alternative_contactno")));
                    lead.setEmail(cursor.getString(cursor.getColumnIndex("emailid")));
                    lead.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                    if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equals("1")) {
                            lead.setIsexistingcustomer(true);
                        } else if (cursor.getString(cursor.getColumnIndex("existing_sublife_customer")).equalsIgnoreCase("true")) {
                            lead.setIsexistingcustomer(true);
                        } else {
                            lead.setIsexistingcustomer(false);
                        }
                    }
                    if (cursor.getString(cursor.getColumnIndex("ispremium_paid")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equals("1")) {
                            lead.setIspremiumpaid(true);
                        } else if (cursor.getString(cursor.getColumnIndex("ispremium_paid")).equalsIgnoreCase("true")) {
                            lead.setIspremiumpaid(true);
                        } else {
                            lead.setIspremiumpaid(false);
                        }
                    }
                    lead.setProductname(cursor.getString(cursor.getColumnIndex("product_name")));
                    lead.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    lead.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                    lead.setCity(cursor.getString(cursor.getColumnIndex("city")));
                    lead.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                    lead.setLeadsource(cursor.getString(cursor.getColumnIndex("source_of_lead")));
                    lead.setOtherleadsource(cursor.getString(cursor.getColumnIndex("other")));
                    lead.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                    lead.setBankbranchcode(cursor.getString(cursor.getColumnIndex("branch_code")));
                    lead.setFamilymemberscount(cursor.getInt(cursor.getColumnIndex("no_of_family_members")));
                    lead.setBankbranchname(cursor.getString(cursor.getColumnIndex("branch_name")));
                    if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equals("1")) {
                            lead.setZccsupportrequired(true);
                        } else if (cursor.getString(cursor.getColumnIndex("zcc_support_requried")).equalsIgnoreCase("true")) {
                            lead.setZccsupportrequired(true);
                        } else {
                            lead.setZccsupportrequired(false);
                        }
                    }
                    lead.setPreferredlanguage(cursor.getString(cursor.getColumnIndex("preferred_language")));
                    // preferred_date is only parsed when it is non-null and non-empty, so an empty
                    // value leaves the model's preferred date/time unset. The text must be a whole
                    // decimal number within int range. "1700000000" parses, but "1700000000000" or
                    // "12:30" throws NumberFormatException out of this method. The finally block
                    // still closes the cursor in that case.
                    if (Utils.isNotNullAndNotEmpty(cursor.getString(cursor.getColumnIndex("preferred_date")))) {
                        lead.setPreferreddatetime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("preferred_date"))));
                    }
                    lead.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    lead.setSubstatus(cursor.getString(cursor.getColumnIndex("sub_status")));
                    lead.setExpectedpremium(cursor.getString(cursor.getColumnIndex("premium_expected")));
                    lead.setPremiumpaid(cursor.getInt(cursor.getColumnIndex("premium_paid")));
                    lead.setFirstappointmentdate(cursor.getInt(cursor.getColumnIndex("first_appointment_date")));
                    lead.setNextfollowupdate(cursor.getInt(cursor.getColumnIndex("next_followup_date")));
                    lead.setConversionpropensity(cursor.getString(cursor.getColumnIndex("conversion_propensity")));
                    lead.setVisitingdatetime(cursor.getInt(cursor.getColumnIndex("visiting_date")));
                    lead.setProposalnumber(cursor.getString(cursor.getColumnIndex("proposal_number")));
                    lead.setLeadcreatedon(cursor.getInt(cursor.getColumnIndex("lead_created_date")));
                    lead.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                    lead.setModifiedby(cursor.getString(cursor.getColumnIndex("modifiedby")));
                    lead.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                    lead.setModifiedon(cursor.getInt(cursor.getColumnIndex("modifiedon")));
                    if (cursor.getString(cursor.getColumnIndex("ismarried")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("ismarried")).equals("1")) {
                            lead.setIsmarried(true);
                        } else if (cursor.getString(cursor.getColumnIndex("ismarried")).equalsIgnoreCase("true")) {
                            lead.setIsmarried(true);
                        } else {
                            lead.setIsmarried(false);
                        }
                    }
                    lead.setIncomeband(cursor.getString(cursor.getColumnIndex("income_band")));
                    lead.setType(cursor.getString(cursor.getColumnIndex("lead_type")));
                    lead.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    if (cursor.getString(cursor.getColumnIndex("customer_call_connected")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equals("1")) {
                            lead.setIscustomercallconnected(true);
                        } else if (cursor.getString(cursor.getColumnIndex("customer_call_connected")).equalsIgnoreCase("true")) {
                            lead.setIscustomercallconnected(true);
                        } else {
                            lead.setIscustomercallconnected(false);
                        }
                    }
                    lead.setEducation(cursor.getString(cursor.getColumnIndex("education")));
                    lead.setFinancialplanningfor(cursor.getString(cursor.getColumnIndex("financial_planning_done_for")));
                    lead.setTentaiveinvestmentyears(cursor.getInt(cursor.getColumnIndex("tentative_investment_years")));
                    lead.setFinancialplanningfuturefor(cursor.getString(cursor.getColumnIndex("financial_planning_in_future_for")));
                    lead.setTentativeamount(cursor.getInt(cursor.getColumnIndex("tentative_amount")));
                    lead.setLeadcode(cursor.getString(cursor.getColumnIndex("leadcode")));
                    lead.setLeadstage(cursor.getString(cursor.getColumnIndex("lead_stage")));
                    lead.setProduct1(cursor.getString(cursor.getColumnIndex("product_one")));
                    lead.setProduct2(cursor.getString(cursor.getColumnIndex("product_two")));
                    lead.setActualpremiumpaid(cursor.getInt(cursor.getColumnIndex("actual_premium")));
                    lead.setLeadmobileid(cursor.getString(cursor.getColumnIndex("leadmobileid")));
                    lead.setLeadmobilecounter(cursor.getInt(cursor.getColumnIndex("leadmobilecounter")));
                    lead.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                    lead.setWarning_message(cursor.getString(cursor.getColumnIndex("warning_message")));
                    lead.setStatus_code(cursor.getInt(cursor.getColumnIndex("status_code")));
                    // One model is added per row, in the order SQLite returns them. This query has
                    // no ORDER BY, so that order is not guaranteed.
                    records.add(lead);
                }
                while (cursor.moveToNext());
            }

        } finally {
            // Closing in finally releases the cursor even when a column read or parse throws
            // partway through a row. In that case no list is returned to the caller.
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }


    /**
     * Returns the renewal leads whose empcode matches, newest createdon first. Rows with equal
     * createdon come back in no guaranteed relative order. A null empcode throws when bound, as
     * above.
     */
    public List<RenewalLeadModel> getRenewalLeadsList(String empcode) {
        SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();

        List<RenewalLeadModel> records = new ArrayList<>();

        // Same guard as for the lead table: a missing table yields an empty list rather than a
        // query failure.
        if (isTableExists(db, "renewalleads") == false) {
            return records;
        }

        Cursor cursor = null;
        try {
            // sort direction cannot be bound as a parameter, so it is part of the query text
            String query = "SELECT * FROM " + "renewalleads" + " WHERE empcode = ? " + " ORDER BY " + "createdon" + " DESC";
            // There is a single placeholder, so the array holds exactly one value. Adding a
            // condition to the WHERE clause means adding its argument here in matching order.
            cursor = db.rawQuery(query, new String[] {empcode});
            if (cursor.moveToFirst()) {
                do {
                    RenewalLeadModel data = new RenewalLeadModel();
                    // _id is stored through setLid on this model, not setId as on LeadModel.
                    data.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                    data.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                    data.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                    data.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                    data.setLaName(cursor.getString(cursor.getColumnIndex("laname")));
                    data.setPolicyNumber(cursor.getString(cursor.getColumnIndex("policynumber")));
                    data.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                    data.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                    // Here age is read as text, while the lead reader reads its age column with
                    // getInt. A change to either model's age type must follow its own reader.
                    data.setAge(cursor.getString(cursor.getColumnIndex("age")));
                    data.setSudLocation(cursor.getString(cursor.getColumnIndex("sudlocation")));
                    data.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                    data.setContractStatus(cursor.getString(cursor.getColumnIndex("contractstatus")));
                    data.setPremiumStatus(cursor.getString(cursor.getColumnIndex("premiumstatus")));
                    data.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                    data.setEcsMandateStatus(cursor.getString(cursor.getColumnIndex("ecsmandatestatus")));
                    data.setBankBranchName(cursor.getString(cursor.getColumnIndex("bankbranchname")));
                    data.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                    data.setSumAssured(cursor.getString(cursor.getColumnIndex("sumassured")));
                    data.setPolicyTerm(cursor.getInt(cursor.getColumnIndex("policyterm")));
                    data.setPremiumTerm(cursor.getInt(cursor.getColumnIndex("premiumterm")));
                    data.setPolicyIssueDate(cursor.getString(cursor.getColumnIndex("policyissuedate")));
                    data.setLastPremiumCollectionDate(cursor.getString(cursor.getColumnIndex("lastpremiumcollectiondate")));
                    data.setPremiumCollectedTillDate(cursor.getString(cursor.getColumnIndex("premiumcollectedtilldate")));
                    data.setPremiumDueDate(cursor.getString(cursor.getColumnIndex("premiumduedate")));
                    data.setInstallmentPremium(cursor.getString(cursor.getColumnIndex("installmentpremium")));
                    data.setOutstandingPremium(cursor.getString(cursor.getColumnIndex("outstandingpremium")));
                    data.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                    data.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                    data.setContact1(cursor.getString(cursor.getColumnIndex("contact1")));
                    data.setContact2(cursor.getString(cursor.getColumnIndex("contact2")));
                    data.setContact3(cursor.getString(cursor.getColumnIndex("contact3")));
                    data.setDisposition(cursor.getString(cursor.getColumnIndex("disposition")));
                    data.setFollowupDate(cursor.getString(cursor.getColumnIndex("followupdate")));
                    data.setFollowupTime(cursor.getString(cursor.getColumnIndex("followuptime")));
                    data.setChequeNumber(cursor.getString(cursor.getColumnIndex("chequenumber")));
                    data.setChequeDate(cursor.getString(cursor.getColumnIndex("chequedate")));
                    data.setChequeAccountNumber(cursor.getString(cursor.getColumnIndex("chequeaccountnumber")));
                    data.setChequeAmount(cursor.getString(cursor.getColumnIndex("chequeamount")));
                    data.setChequeBankName(cursor.getString(cursor.getColumnIndex("chequebankname")));
                    data.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                    // createdon is read with getInt, and this is the same column the query sorts
                    // by.
                    data.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                    data.setModifiedby(cursor.getInt(cursor.getColumnIndex("modifiedby")));
                    // Same flag rule as for leads: "1" or any-case "true" is true, any other
                    // non-null text is false, and null leaves the model default.
                    if (cursor.getString(cursor.getColumnIndex("isdeleted")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")) {
                            data.setIsdeleted(true);
                        } else if (cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
                            data.setIsdeleted(true);
                        } else {
                            data.setIsdeleted(false);
                        }
                    }
                    data.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));
                    records.add(data);
                } while (cursor.moveToNext());
            }

        } finally {
            // The cursor is closed here on every path out of the try block, including exceptions
            // thrown while reading columns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

	
	
    
	/**
	 * Get a list of Renewal lead which are list by some disposition 
	 */

	public List<RenewalLeadModel> getRenewalLeadsListonLeadStage(String username, String disposition) {
		List<RenewalLeadModel> rleadList = new ArrayList<RenewalLeadModel>();
		SQLiteDatabase db = DBHelper.getInstance(applicationContext).getReadableDatabase();
		// If isdelete =1 means lead is deleted
		if (isTableExists(db, "renewalleads")) {
			 
			Cursor cur = null;
			try {
				cur = db
						.rawQuery(
								"SELECT * FROM renewalleads WHERE empcode = ? AND disposition = ?",
								new String[] { username, disposition });
				// moveToFirst is false for an empty result, so the loop body is skipped and an
				// empty list is returned.
				if (cur.moveToFirst()) {
					do {
						RenewalLeadModel rlead = new RenewalLeadModel();
						// Columns are looked up by name, so the column order of the SELECT *
						// result does not matter. Renaming a column in the table needs the
						// matching string changed in all three methods.
						rlead.setLid(cur.getInt(cur.getColumnIndex("_id")));
						rlead.setEmpcode(cur.getString(cur.getColumnIndex("empcode")));
						rlead.setEmpname(cur.getString(cur.getColumnIndex("empname")));
						rlead.setEmptype(cur.getString(cur.getColumnIndex("emptype")));
						rlead.setLaName(cur.getString(cur.getColumnIndex("laname")));
						rlead.setPolicyNumber(cur.getString(cur.getColumnIndex("policynumber")));
						rlead.setGender(cur.getString(cur.getColumnIndex("gender")));
						rlead.setDob(cur.getString(cur.getColumnIndex("dob")));
						rlead.setAge(cur.getString(cur.getColumnIndex("age")));
						rlead.setSudLocation(cur.getString(cur.getColumnIndex("sudlocation")));
						rlead.setZone(cur.getString(cur.getColumnIndex("zone")));
						rlead.setContractStatus(cur.getString(cur.getColumnIndex("contractstatus")));
						rlead.setPremiumStatus(cur.getString(cur.getColumnIndex("premiumstatus")));
						rlead.setFrequency(cur.getString(cur.getColumnIndex("frequency")));
						rlead.setEcsMandateStatus(cur.getString(cur.getColumnIndex("ecsmandatestatus")));
						rlead.setBankBranchName(cur.getString(cur.getColumnIndex("bankbranchname")));
						rlead.setBankName(cur.getString(cur.getColumnIndex("bankname")));
						rlead.setSumAssured(cur.getString(cur.getColumnIndex("sumassured")));
						// The policy and premium terms are read as ints, while the money and date
						// fields stay as strings exactly as stored.
						rlead.setPolicyTerm(cur.getInt(cur.getColumnIndex("policyterm")));
						rlead.setPremiumTerm(cur.getInt(cur.getColumnIndex("premiumterm")));
						rlead.setPolicyIssueDate(cur.getString(cur.getColumnIndex("policyissuedate")));
						rlead.setLastPremiumCollectionDate(cur.getString(cur.getColumnIndex("lastpremiumcollectiondate")));
						rlead.setPremiumCollectedTillDate(cur.getString(cur.getColumnIndex("premiumcollectedtilldate")));
						rlead.setPremiumDueDate(cur.getString(cur.getColumnIndex("premiumduedate")));
						rlead.setInstallmentPremium(cur.getString(cur.getColumnIndex("installmentpremium")));
						rlead.setOutstandingPremium(cur.getString(cur.getColumnIndex("outstandingpremium")));
						rlead.setProductName(cur.getString(cur.getColumnIndex("productname")));
						rlead.setProductCode(cur.getString(cur.getColumnIndex("productcode")));
						rlead.setContact1(cur.getString(cur.getColumnIndex("contact1")));
						rlead.setContact2(cur.getString(cur.getColumnIndex("contact2")));
						rlead.setContact3(cur.getString(cur.getColumnIndex("contact3")));
						rlead.setDisposition(cur.getString(cur.getColumnIndex("disposition")));
						rlead.setFollowupDate(cur.getString(cur.getColumnIndex("followupdate")));
						rlead.setFollowupTime(cur.getString(cur.getColumnIndex("followuptime")));
						rlead.setChequeNumber(cur.getString(cur.getColumnIndex("chequenumber")));
						rlead.setChequeDate(cur.getString(cur.getColumnIndex("chequedate")));
						rlead.setChequeAccountNumber(cur.getString(cur.getColumnIndex("chequeaccountnumber")));
						rlead.setChequeAmount(cur.getString(cur.getColumnIndex("chequeamount")));
						rlead.setChequeBankName(cur.getString(cur.getColumnIndex("chequebankname")));
						
						rlead.setCreatedby(cur.getString(cur.getColumnIndex("createdby")));
						// createdon and modifiedby are read as ints, so values outside the int
						// range would not survive this read.
						rlead.setCreatedon(cur.getInt(cur.getColumnIndex("createdon")));
						rlead.setModifiedby(cur.getInt(cur.getColumnIndex("modifiedby")));
						// A null isdeleted leaves the model's flag unset. Otherwise "1" or "true"
						// in any case marks the lead deleted, so "TRUE" gives true, and anything
						// else, such as "0" or "yes", gives false.
						if (cur.getString(cur.getColumnIndex("isdeleted")) != null) {
							if (
								cur.getString(cur.getColumnIndex("isdeleted")).equals("1")) {
								rlead.setIsdeleted(true);
							} else if (
								cur.getString(cur.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
								rlead.setIsdeleted(true);
							} else {
								rlead.setIsdeleted(false);
							}
						}				


						// network_status is copied as stored, with no conversion.
						rlead.setNetwork_status(cur.getString(cur.getColumnIndex("network_status")));
						rleadList.add(rlead);
						

					} while (cur.moveToNext());
				}
			}

			finally {
				// The cursor is closed in finally so that an exception during row mapping still
				// releases it. It stays null only if rawQuery itself threw.
				if (cur != null) {
					cur.close();
				}
			}

		}
		return rleadList;
	}

	/**
	 * Get a list of Leads name like % % or add more param
	 */
	public List<RenewalLeadModel> getRenewalLeadListSearchbyName(String LoginusernameLead,String searchstt ,
			String lstage) {
		SQLiteDatabase db = DBHelper.getInstance(applicationContext)
				.getReadableDatabase();
		List<RenewalLeadModel> rlList = new ArrayList<RenewalLeadModel>();
		if (isTableExists(db, "lead")) {
			// The text is wrapped in wildcards for a contains-match. "%" or "_" typed by the user
			// are not escaped, so they also act as wildcards. An empty search gives "%%", which
			// matches every non-null laname, and a null search becomes the literal "%null%".
			String searchpCode1 = "%"+searchstt+"%";
			
			Cursor cur = null;
			try {
				String query ="select * from renewalleads where empcode=? and disposition=? and (laname like ?  ) order by createdon ASC";
				// The bind values follow placeholder order: employee code, disposition, then the
				// name pattern.
				cur = db.rawQuery(query, new String[]{ LoginusernameLead,  
						lstage,searchpCode1 });

				if (cur.moveToFirst()) {
					do {
						RenewalLeadModel rlead = new RenewalLeadModel();
						rlead.setLid(cur.getInt(cur.getColumnIndex("_id")));
						rlead.setEmpcode(cur.getString(cur.getColumnIndex("empcode")));
						rlead.setEmpname(cur.getString(cur.getColumnIndex("empname")));
						rlead.setEmptype(cur.getString(cur.getColumnIndex("emptype")));
						rlead.setLaName(cur.getString(cur.getColumnIndex("laname")));
						rlead.setPolicyNumber(cur.getString(cur.getColumnIndex("policynumber")));
						rlead.setGender(cur.getString(cur.getColumnIndex("gender")));
						rlead.setDob(cur.getString(cur.getColumnIndex("dob")));
						rlead.setAge(cur.getString(cur.getColumnIndex("age")));
						rlead.setSudLocation(cur.getString(cur.getColumnIndex("sudlocation")));
						rlead.setZone(cur.getString(cur.getColumnIndex("zone")));
						rlead.setContractStatus(cur.getString(cur.getColumnIndex("contractstatus")));
						rlead.setPremiumStatus(cur.getString(cur.getColumnIndex("premiumstatus")));
						rlead.setFrequency(cur.getString(cur.getColumnIndex("frequency")));
						rlead.setEcsMandateStatus(cur.getString(cur.getColumnIndex("ecsmandatestatus")));
						rlead.setBankBranchName(cur.getString(cur.getColumnIndex("bankbranchname")));
						rlead.setBankName(cur.getString(cur.getColumnIndex("bankname")));
						rlead.setSumAssured(cur.getString(cur.getColumnIndex("sumassured")));
						rlead.setPolicyTerm(cur.getInt(cur.getColumnIndex("policyterm")));
						rlead.setPremiumTerm(cur.getInt(cur.getColumnIndex("premiumterm")));
						rlead.setPolicyIssueDate(cur.getString(cur.getColumnIndex("policyissuedate")));
						rlead.setLastPremiumCollectionDate(cur.getString(cur.getColumnIndex("lastpremiumcollectiondate")));
						rlead.setPremiumCollectedTillDate(cur.getString(cur.getColumnIndex("premiumcollectedtilldate")));
						rlead.setPremiumDueDate(cur.getString(cur.getColumnIndex("premiumduedate")));
						rlead.setInstallmentPremium(cur.getString(cur.getColumnIndex("installmentpremium")));
						rlead.setOutstandingPremium(cur.getString(cur.getColumnIndex("outstandingpremium")));
						rlead.setProductName(cur.getString(cur.getColumnIndex("productname")));
						rlead.setProductCode(cur.getString(cur.getColumnIndex("productcode")));
						rlead.setContact1(cur.getString(cur.getColumnIndex("contact1")));
						rlead.setContact2(cur.getString(cur.getColumnIndex("contact2")));
						rlead.setContact3(cur.getString(cur.getColumnIndex("contact3")));
						rlead.setDisposition(cur.getString(cur.getColumnIndex("disposition")));
						rlead.setFollowupDate(cur.getString(cur.getColumnIndex("followupdate")));
						rlead.setFollowupTime(cur.getString(cur.getColumnIndex("followuptime")));
						rlead.setChequeNumber(cur.getString(cur.getColumnIndex("chequenumber")));
						rlead.setChequeDate(cur.getString(cur.getColumnIndex("chequedate")));
						rlead.setChequeAccountNumber(cur.getString(cur.getColumnIndex("chequeaccountnumber")));
						rlead.setChequeAmount(cur.getString(cur.getColumnIndex("chequeamount")));
						rlead.setChequeBankName(cur.getString(cur.getColumnIndex("chequebankname")));
						
						rlead.setCreatedby(cur.getString(cur.getColumnIndex("createdby")));
						rlead.setCreatedon(cur.getInt(cur.getColumnIndex("createdon")));
						rlead.setModifiedby(cur.getInt(cur.getColumnIndex("modifiedby")));
						// Same rule as the other methods: null leaves the flag unset, "1" or
						// "true" in any case means deleted, and any other value means not deleted.
						if (cur.getString(cur.getColumnIndex("isdeleted")) != null) {
							if (
								cur.getString(cur.getColumnIndex("isdeleted")).equals("1")) {
								rlead.setIsdeleted(true);
							} else if (
								cur.getString(cur.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
								rlead.setIsdeleted(true);
							} else {
								rlead.setIsdeleted(false);
							}
						}		
						rlead.setNetwork_status(cur.getString(cur.getColumnIndex("network_status")));
						rlList.add(rlead);
						

					} while (cur.moveToNext());
				}
			}

			finally {
				// The cursor is closed in finally so it is released even if mapping a row throws.
				if (cur != null) {
					cur.close();
				}
			}

		}
		return rlList;

	}
	/**
	 * Searches one employee's leads across name, first contact number, bank, location and policy
	 * number without filtering on disposition. The list is empty, never null, when nothing
	 * matches.
	 */
	public List<RenewalLeadModel> getRenewalLeadListforSearch(String LoginUsername,String searchstt) {
		SQLiteDatabase db = DBHelper.getInstance(applicationContext)
				.getReadableDatabase();
		List<RenewalLeadModel> rlist = new ArrayList<RenewalLeadModel>();
		if (isTableExists(db, "lead")) {
			// Each LIKE placeholder needs its own bind value, so the same pattern is built five
			// times. For example, "ram" becomes "%ram%", which matches any value containing "ram".
			String searchpCode1 = "%"+searchstt+"%";
			String searchpCode2 = "%"+searchstt+"%";
			String searchpCode3 = "%"+searchstt+"%";
			String searchpCode4 = "%"+searchstt+"%";
			String searchpCode5 = "%"+searchstt+"%";
			Cursor cur = null;
			
			
			try {
				// A row is kept when empcode matches exactly and any one of the five columns
				// contains the search text. Rows whose matching column is NULL never satisfy LIKE.
				String query ="select * from renewalleads where empcode=? and (laname like ? or contact1 like ? or bankname like ? or sudlocation like ? or policynumber like ?) order by createdon ASC";
				// Bind values fill the placeholders by position: the employee code first, then one
				// pattern for each LIKE in the order the columns appear. Adding or reordering a
				// column means adjusting this array to match.
				cur = db.rawQuery(query, new String[]{LoginUsername,  
						searchpCode1, searchpCode2, searchpCode3, searchpCode4
						, searchpCode5 });

				if (cur.moveToFirst()) {
					do {
						RenewalLeadModel rlead = new RenewalLeadModel();
						rlead.setLid(cur.getInt(cur.getColumnIndex("_id")));
						rlead.setEmpcode(cur.getString(cur.getColumnIndex("empcode")));
						rlead.setEmpname(cur.getString(cur.getColumnIndex("empname")));
						rlead.setEmptype(cur.getString(cur.getColumnIndex("emptype")));
						rlead.setLaName(cur.getString(cur.getColumnIndex("laname")));
						rlead.setPolicyNumber(cur.getString(cur.getColumnIndex("policynumber")));
						rlead.setGender(cur.getString(cur.getColumnIndex("gender")));
						rlead.setDob(cur.getString(cur.getColumnIndex("dob")));
						rlead.setAge(cur.getString(cur.getColumnIndex("age")));
						rlead.setSudLocation(cur.getString(cur.getColumnIndex("sudlocation")));
						rlead.setZone(cur.getString(cur.getColumnIndex("zone")));
						rlead.setContractStatus(cur.getString(cur.getColumnIndex("contractstatus")));
						rlead.setPremiumStatus(cur.getString(cur.getColumnIndex("premiumstatus")));
						rlead.setFrequency(cur.getString(cur.getColumnIndex("frequency")));
						rlead.setEcsMandateStatus(cur.getString(cur.getColumnIndex("ecsmandatestatus")));
						rlead.setBankBranchName(cur.getString(cur.getColumnIndex("bankbranchname")));
						rlead.setBankName(cur.getString(cur.getColumnIndex("bankname")));
						rlead.setSumAssured(cur.getString(cur.getColumnIndex("sumassured")));
						rlead.setPolicyTerm(cur.getInt(cur.getColumnIndex("policyterm")));
						rlead.setPremiumTerm(cur.getInt(cur.getColumnIndex("premiumterm")));
						rlead.setPolicyIssueDate(cur.getString(cur.getColumnIndex("policyissuedate")));
						rlead.setLastPremiumCollectionDate(cur.getString(cur.getColumnIndex("lastpremiumcollectiondate")));
						rlead.setPremiumCollectedTillDate(cur.getString(cur.getColumnIndex("premiumcollectedtilldate")));
						rlead.setPremiumDueDate(cur.getString(cur.getColumnIndex("premiumduedate")));
						rlead.setInstallmentPremium(cur.getString(cur.getColumnIndex("installmentpremium")));
						rlead.setOutstandingPremium(cur.getString(cur.getColumnIndex("outstandingpremium")));
						rlead.setProductName(cur.getString(cur.getColumnIndex("productname")));
						rlead.setProductCode(cur.getString(cur.getColumnIndex("productcode")));
						rlead.setContact1(cur.getString(cur.getColumnIndex("contact1")));
						rlead.setContact2(cur.getString(cur.getColumnIndex("contact2")));
						rlead.setContact3(cur.getString(cur.getColumnIndex("contact3")));
						rlead.setDisposition(cur.getString(cur.getColumnIndex("disposition")));
						rlead.setFollowupDate(cur.getString(cur.getColumnIndex("followupdate")));
						rlead.setFollowupTime(cur.getString(cur.getColumnIndex("followuptime")));
						rlead.setChequeNumber(cur.getString(cur.getColumnIndex("chequenumber")));
						rlead.setChequeDate(cur.getString(cur.getColumnIndex("chequedate")));
						rlead.setChequeAccountNumber(cur.getString(cur.getColumnIndex("chequeaccountnumber")));
						rlead.setChequeAmount(cur.getString(cur.getColumnIndex("chequeamount")));
						rlead.setChequeBankName(cur.getString(cur.getColumnIndex("chequebankname")));
						
						rlead.setCreatedby(cur.getString(cur.getColumnIndex("createdby")));
						rlead.setCreatedon(cur.getInt(cur.getColumnIndex("createdon")));
						rlead.setModifiedby(cur.getInt(cur.getColumnIndex("modifiedby")));
						// Same rule as the other methods: null leaves the flag unset, "1" or
						// "true" in any case means deleted, and any other value means not deleted.
						if (cur.getString(cur.getColumnIndex("isdeleted")) != null) {
							if (
								cur.getString(cur.getColumnIndex("isdeleted")).equals("1")) {
								rlead.setIsdeleted(true);
							} else if (
								cur.getString(cur.getColumnIndex("isdeleted")).equalsIgnoreCase("true")) {
								rlead.setIsdeleted(true);
							} else {
								rlead.setIsdeleted(false);
							}
						}				

						rlead.setNetwork_status(cur.getString(cur.getColumnIndex("network_status")));						
						rlist.add(rlead);
						

					} while (cur.moveToNext());
				}
			}

			finally {
				// The cursor is closed in finally so it is released even if mapping a row throws.
				if (cur != null) {
					cur.close();
				}
			}

		}
		return rlist;

	}



    //getting renewal leads based on empcode, disposition(stage), and contactnumber(userInput)
    public List<RenewalLeadModel> getRenewalLeadListSearchbyContactno(String empcode,String userInput,String stage) {
        // Each of the three contact patterns wraps userInput in %, so it matches a substring
        // anywhere in contact1, contact2 or contact3. For example, "98" becomes "%98%" and matches
        // "9198765432". An empty userInput becomes "%%", which matches every non-null contact. A %
        // or _ inside userInput acts as a LIKE wildcard, because the input is not escaped. Results
        // are ordered oldest createdon first.
        RenewalLeadModel dto;
        // When isTableExists reports false, no query runs and an empty list is returned, not null.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<RenewalLeadModel> dtos = new ArrayList<RenewalLeadModel>();
        String table = "lead";
        if (isTableExists(database, table)) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(
                        "select * from renewalleads where empcode=? and disposition=? and (contact1 like ? or contact2 like ? or contact3 like ? ) order by createdon ASC ",
                        new String[]{empcode,stage,"%"+userInput+"%","%"+userInput+"%","%"+userInput+"%"});

                // moveToFirst is false for an empty result, so the loop is skipped and dtos stays
                // empty.
                if(cursor.moveToFirst()) {
                    do {
                        dto = new RenewalLeadModel();

                        // getColumnIndex returns -1 for a column the result does not have, and the
                        // getter then throws. Every name here must match a column of renewalleads.
                        dto.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        dto.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        dto.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        dto.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        dto.setLaName(cursor.getString(cursor.getColumnIndex("laname")));
                        dto.setPolicyNumber(cursor.getString(cursor.getColumnIndex("policynumber")));
                        dto.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        dto.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        dto.setAge(cursor.getString(cursor.getColumnIndex("age")));
                        dto.setSudLocation(cursor.getString(cursor.getColumnIndex("sudlocation")));
                        dto.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        dto.setContractStatus(cursor.getString(cursor.getColumnIndex("contractstatus")));
                        dto.setPremiumStatus(cursor.getString(cursor.getColumnIndex("premiumstatus")));
                        dto.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        dto.setEcsMandateStatus(cursor.getString(cursor.getColumnIndex("ecsmandatestatus")));
                        dto.setBankBranchName(cursor.getString(cursor.getColumnIndex("bankbranchname")));
                        dto.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                        dto.setSumAssured(cursor.getString(cursor.getColumnIndex("sumassured")));
                        // getInt returns 0 for a NULL column, so a missing term reads as 0 rather
                        // than null.
                        dto.setPolicyTerm(cursor.getInt(cursor.getColumnIndex("policyterm")));
                        dto.setPremiumTerm(cursor.getInt(cursor.getColumnIndex("premiumterm")));
                        dto.setPolicyIssueDate(cursor.getString(cursor.getColumnIndex("policyissuedate")));
                        dto.setLastPremiumCollectionDate(cursor.getString(cursor.getColumnIndex("lastpremiumcollectiondate")));
                        dto.setPremiumCollectedTillDate(cursor.getString(cursor.getColumnIndex("premiumcollectedtilldate")));
                        dto.setPremiumDueDate(cursor.getString(cursor.getColumnIndex("premiumduedate")));
                        dto.setInstallmentPremium(cursor.getString(cursor.getColumnIndex("installmentpremium")));
                        dto.setOutstandingPremium(cursor.getString(cursor.getColumnIndex("outstandingpremium")));
                        dto.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                        dto.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                        dto.setContact1(cursor.getString(cursor.getColumnIndex("contact1")));
                        dto.setContact2(cursor.getString(cursor.getColumnIndex("contact2")));
                        dto.setContact3(cursor.getString(cursor.getColumnIndex("contact3")));
                        dto.setDisposition(cursor.getString(cursor.getColumnIndex("disposition")));
                        dto.setFollowupDate(cursor.getString(cursor.getColumnIndex("followupdate")));
                        dto.setFollowupTime(cursor.getString(cursor.getColumnIndex("followuptime")));
                        dto.setChequeNumber(cursor.getString(cursor.getColumnIndex("chequenumber")));
                        dto.setChequeDate(cursor.getString(cursor.getColumnIndex("chequedate")));
                        dto.setChequeAccountNumber(cursor.getString(cursor.getColumnIndex("chequeaccountnumber")));
                        dto.setChequeAmount(cursor.getString(cursor.getColumnIndex("chequeamount")));
                        dto.setChequeBankName(cursor.getString(cursor.getColumnIndex("chequebankname")));
                        dto.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        dto.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        dto.setModifiedby(cursor.getInt(cursor.getColumnIndex("modifiedby")));
                        // isdeleted is true for "1" or for "true" in any letter case, and false
                        // for any other non-null text. A NULL column leaves the model's isdeleted
                        // unset. A Boolean written through ContentValues is stored as 1 or 0, so
                        // rows saved by updateRenewalLead read back here as "1" or "0".
                        if(cursor.getString(cursor.getColumnIndex("isdeleted"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")){
                                dto.setIsdeleted(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")){
                                dto.setIsdeleted(true);
                            }else{
                                dto.setIsdeleted(false);
                            }
                        }
                        dto.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        dtos.add(dto);
                    } while (cursor.moveToNext());
                }
            } finally {
                // this gets called even if there is an exception somewhere above
                if (cursor != null)
                    cursor.close();
            }
        }
        return dtos;
    }

    //update a renewal lead matched by its id and empcode
    public void updateRenewalLead(RenewalLeadModel dto,String network_status){
        // Only columns placed in myCV are changed; every column left out keeps its stored value.
        SQLiteDatabase myDB = DBHelper.getInstance(applicationContext).getWritableDatabase();
        ContentValues myCV = new ContentValues();
        // Text columns are written only when Utils.isNotNullAndNotEmpty accepts the value;
        // otherwise the stored value stays as it is. Keep this pattern so that a partially filled
        // model does not wipe existing data.
        if (Utils.isNotNullAndNotEmpty(dto.getEmpcode())) {
            myCV.put("empcode", dto.getEmpcode());
        }if (Utils.isNotNullAndNotEmpty(dto.getEmpname())) {
            myCV.put("empname", dto.getEmpname());
        }if (Utils.isNotNullAndNotEmpty(dto.getEmptype())) {
            myCV.put("emptype", dto.getEmptype());
        }if (Utils.isNotNullAndNotEmpty(dto.getPolicyNumber())) {
            myCV.put("policynumber", dto.getPolicyNumber());
        }if (Utils.isNotNullAndNotEmpty(dto.getLaName())) {
            myCV.put("laname", dto.getLaName());
        }if (Utils.isNotNullAndNotEmpty(dto.getGender())) {
            myCV.put("gender", dto.getGender());
        }if (Utils.isNotNullAndNotEmpty(dto.getAge())) {
            myCV.put("age", dto.getAge());
        }if (Utils.isNotNullAndNotEmpty(dto.getDob())) {
            myCV.put("dob", dto.getDob());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSudLocation())) {
            myCV.put("sudlocation", dto.getSudLocation());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getZone())) {
            myCV.put("zone", dto.getZone());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getContractStatus())) {
            myCV.put("contractstatus", dto.getContractStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPremiumStatus())) {
            myCV.put("premiumstatus", dto.getPremiumStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getFrequency())) {
            myCV.put("frequency", dto.getFrequency());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getEcsMandateStatus())) {
            myCV.put("ecsmandatestatus", dto.getEcsMandateStatus());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankBranchName())) {
            myCV.put("bankbranchname", dto.getBankBranchName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getBankName())) {
            myCV.put("bankname", dto.getBankName());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getSumAssured())) {
            myCV.put("sumassured", dto.getSumAssured());
        }
        // The Integer columns are checked only for null, so a 0 is written. Because the read
        // methods turn a NULL policyterm or premiumterm into 0 via getInt, a read followed by an
        // update stores 0 where NULL was.
        if (dto.getPolicyTerm() != null) {
            myCV.put("policyterm", dto.getPolicyTerm());
        }if (dto.getPremiumTerm() != null) {
            myCV.put("premiumterm", dto.getPremiumTerm());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getPolicyIssueDate())) {
            myCV.put("policyissuedate", dto.getPolicyIssueDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getLastPremiumCollectionDate())) {
            myCV.put("lastpremiumcollectiondate", dto.getLastPremiumCollectionDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getPremiumCollectedTillDate())) {
            myCV.put("premiumcollectedtilldate", dto.getPremiumCollectedTillDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getPremiumDueDate())) {
            myCV.put("premiumduedate", dto.getPremiumDueDate());
        }if (Utils.isNotNullAndNotEmpty(dto.getInstallmentPremium())) {
            myCV.put("installmentpremium", dto.getInstallmentPremium());
        }if (Utils.isNotNullAndNotEmpty(dto.getOutstandingPremium())) {
            myCV.put("outstandingpremium", dto.getOutstandingPremium());
        }if (Utils.isNotNullAndNotEmpty(dto.getProductName())) {
            myCV.put("productname", dto.getProductName());
        }if (Utils.isNotNullAndNotEmpty(dto.getProductCode())) {
            myCV.put("productcode", dto.getProductCode());
        }if (Utils.isNotNullAndNotEmpty(dto.getContact1())) {
            myCV.put("contact1", dto.getContact1());
        }if (Utils.isNotNullAndNotEmpty(dto.getContact2())) {
            myCV.put("contact2", dto.getContact2());
        }if (Utils.isNotNullAndNotEmpty(dto.getContact3())) {
            myCV.put("contact3", dto.getContact3());
        }if (Utils.isNotNullAndNotEmpty(dto.getDisposition())) {
            myCV.put("disposition", dto.getDisposition());
        }

        // Unlike the guarded columns above, the follow-up and cheque columns are always written. A
        // null in the model therefore clears the stored value instead of keeping it.
        myCV.put("followupdate", dto.getFollowupDate());
        myCV.put("followuptime", dto.getFollowupTime());

        myCV.put("chequenumber", dto.getChequeNumber());
        myCV.put("chequedate", dto.getChequeDate());
        myCV.put("chequeaccountnumber", dto.getChequeAccountNumber());
        myCV.put("chequeamount", dto.getChequeAmount());
        myCV.put("chequebankname", dto.getChequeBankName());

        if (Utils.isNotNullAndNotEmpty(dto.getCreatedby())) {
            myCV.put("createdby", dto.getCreatedby());
        }
        if (dto.getCreatedon() != null) {
            myCV.put("createdon", dto.getCreatedon());
        }
        if (dto.getModifiedby() != null) {
            myCV.put("modifiedby", dto.getModifiedby());
        }
        // A null isdeleted leaves the column unchanged. Otherwise true is stored as 1 and false as
        // 0.
        if (dto.getIsdeleted() != null) {
            if(dto.getIsdeleted()){
                myCV.put("isdeleted", dto.getIsdeleted());
            }else {
                myCV.put("isdeleted", false);
            }

        }
        // network_status is always overwritten with the argument, null included. This also means
        // myCV never reaches update() empty.
        myCV.put("network_status", network_status);
        // The row is matched on both _id and empcode. isok is true only when at least one row
        // changed, and it is only logged, so callers get no signal when nothing matched.
        boolean isok = myDB.update("renewalleads", myCV, "_id = ' "+ dto.getLid()+ " ' AND empcode = ?",
                new String[]{dto.getEmpcode()}) > 0;
        Log.i("devlog","renewal lead updated successfully = = = =" + isok);
    }

    //get offline renewal lead data based on emp and network status
    public List<RenewalLeadModel> getOfflineRenewalLeadsList(String empcode,
                                                             String network_status) {
        RenewalLeadModel dto;
        // When isTableExists reports false, an empty list is returned, not null.
        SQLiteDatabase database = DBHelper.getInstance(applicationContext).getReadableDatabase();
        List<RenewalLeadModel> dtos = new ArrayList<RenewalLeadModel>();
        String table = "renewalleads";
        if (isTableExists(database, table)) {
            Cursor cursor = null;
            try {
                // network_status is compared with =, so only rows holding exactly that value are
                // returned, and the comparison is case-sensitive.
                cursor = database.rawQuery(
                        "SELECT * FROM renewalleads WHERE empcode = ? AND network_status = ?",
                        new String[]{empcode,network_status});

                // An empty result skips the loop and returns the empty list.
                if(cursor.moveToFirst()) {
                    do {
                        dto = new RenewalLeadModel();

                        // This column-to-field mapping repeats the one in
                        // getRenewalLeadListSearchbyContactno. A column added to renewalleads has
                        // to be mapped in both methods, and in updateRenewalLead, or it is
                        // silently dropped.
                        dto.setLid(cursor.getInt(cursor.getColumnIndex("_id")));
                        dto.setEmpcode(cursor.getString(cursor.getColumnIndex("empcode")));
                        dto.setEmpname(cursor.getString(cursor.getColumnIndex("empname")));
                        dto.setEmptype(cursor.getString(cursor.getColumnIndex("emptype")));
                        dto.setLaName(cursor.getString(cursor.getColumnIndex("laname")));
                        dto.setPolicyNumber(cursor.getString(cursor.getColumnIndex("policynumber")));
                        dto.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                        dto.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                        dto.setAge(cursor.getString(cursor.getColumnIndex("age")));
                        dto.setSudLocation(cursor.getString(cursor.getColumnIndex("sudlocation")));
                        dto.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                        dto.setContractStatus(cursor.getString(cursor.getColumnIndex("contractstatus")));
                        dto.setPremiumStatus(cursor.getString(cursor.getColumnIndex("premiumstatus")));
                        dto.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                        dto.setEcsMandateStatus(cursor.getString(cursor.getColumnIndex("ecsmandatestatus")));
                        dto.setBankBranchName(cursor.getString(cursor.getColumnIndex("bankbranchname")));
                        dto.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                        dto.setSumAssured(cursor.getString(cursor.getColumnIndex("sumassured")));
                        dto.setPolicyTerm(cursor.getInt(cursor.getColumnIndex("policyterm")));
                        dto.setPremiumTerm(cursor.getInt(cursor.getColumnIndex("premiumterm")));
                        dto.setPolicyIssueDate(cursor.getString(cursor.getColumnIndex("policyissuedate")));
                        dto.setLastPremiumCollectionDate(cursor.getString(cursor.getColumnIndex("lastpremiumcollectiondate")));
                        dto.setPremiumCollectedTillDate(cursor.getString(cursor.getColumnIndex("premiumcollectedtilldate")));
                        dto.setPremiumDueDate(cursor.getString(cursor.getColumnIndex("premiumduedate")));
                        dto.setInstallmentPremium(cursor.getString(cursor.getColumnIndex("installmentpremium")));
                        dto.setOutstandingPremium(cursor.getString(cursor.getColumnIndex("outstandingpremium")));
                        dto.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
                        dto.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                        dto.setContact1(cursor.getString(cursor.getColumnIndex("contact1")));
                        dto.setContact2(cursor.getString(cursor.getColumnIndex("contact2")));
                        dto.setContact3(cursor.getString(cursor.getColumnIndex("contact3")));
                        dto.setDisposition(cursor.getString(cursor.getColumnIndex("disposition")));
                        dto.setFollowupDate(cursor.getString(cursor.getColumnIndex("followupdate")));
                        dto.setFollowupTime(cursor.getString(cursor.getColumnIndex("followuptime")));
                        dto.setChequeNumber(cursor.getString(cursor.getColumnIndex("chequenumber")));
                        dto.setChequeDate(cursor.getString(cursor.getColumnIndex("chequedate")));
                        dto.setChequeAccountNumber(cursor.getString(cursor.getColumnIndex("chequeaccountnumber")));
                        dto.setChequeAmount(cursor.getString(cursor.getColumnIndex("chequeamount")));
                        dto.setChequeBankName(cursor.getString(cursor.getColumnIndex("chequebankname")));
                        dto.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                        dto.setCreatedon(cursor.getInt(cursor.getColumnIndex("createdon")));
                        dto.setModifiedby(cursor.getInt(cursor.getColumnIndex("modifiedby")));
                        // The same isdeleted rule applies as in the contact search: "1" or "true"
                        // in any case means deleted, and NULL leaves the field unset.
                        if(cursor.getString(cursor.getColumnIndex("isdeleted"))!=null){
                            if(cursor.getString(cursor.getColumnIndex("isdeleted")).equals("1")){
                                dto.setIsdeleted(true);
                            }else if(cursor.getString(cursor.getColumnIndex("isdeleted")).equalsIgnoreCase("true")){
                                dto.setIsdeleted(true);
                            }else{
                                dto.setIsdeleted(false);
                            }
                        }
                        dto.setNetwork_status(cursor.getString(cursor.getColumnIndex("network_status")));

                        dtos.add(dto);
                    } while (cursor.moveToNext());
                }
            } finally {
                // this gets called even if there is an exception somewhere above
                if (cursor != null)
                    cursor.close();
            }
        }
        return dtos;
    }
}
