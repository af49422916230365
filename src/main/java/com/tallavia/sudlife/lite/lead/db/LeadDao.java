package com.tallavia.sudlife.lite.lead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallavia.sudlife.lite.dao.DBHelper;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

/**
 * Writes lead rows into the local "lead" table. A single instance is shared across the app.
 */
public class LeadDao {

    public static final String TAG = "LeadDao";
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
        long row_id = db.insert("lead", null, values);
        return row_id;
    }

}
