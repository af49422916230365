/*
 * Builds and migrates the app's local SQLite database through Android's SQLiteOpenHelper, and
 * hands out one shared helper through getInstance. On a database with no schema, onCreate drops
 * and creates every table at its newest column layout. On an older database, onUpgrade reads the
 * stored version and uses switch fall-through to run each executeupgradeto step from that version
 * to the last. Most later steps add lead or planner columns one at a time, guarded by
 * isFieldExist, so a column that is already present is skipped instead of failing. Other steps
 * drop and rebuild a whole table, which discards its rows. The database name and version both come
 * from string resources.
 */
package com.tallavia.sudlife.lite.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tallavia.sudlife.lite.R;

/**
 * Because every caller goes through getInstance, they all share one helper. SQLiteOpenHelper
 * caches the database it opens, so they also share the same opened database object.
 */
public class DBHelper extends SQLiteOpenHelper{

    /**
     * Holds the context given to the constructor, kept for the life of the shared instance. It is
     * the context from the very first getInstance call.
     */
    private Context context;
    /**
     * The lazily created shared helper. It stays null until the first getInstance call, and
     * nothing in this class resets it.
     */
    private static DBHelper instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two helpers. Only the first call's context is used. Later calls return the existing instance
     * and ignore their argument.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    /**
     * Private, so instances are made only through getInstance. The version handed to
     * SQLiteOpenHelper is parsed from a string resource, so a non-numeric value throws
     * NumberFormatException here. Raising that number is what makes Android call onUpgrade on
     * databases already on a device. Passing null as the factory selects the default cursor
     * factory.
     */
    private DBHelper(Context context) {
        super(context,
                context.getString(R.string.db_name),
                null,
                Integer.parseInt(context.getString(R.string.db_version)));
        this.context = context;

    }


    /**
     * SQLiteOpenHelper calls this inside its own transaction when the database has no schema yet.
     * Each table is dropped before it is created, so the method also succeeds on a database that
     * already holds those tables. Every column that the upgrade steps add later is already listed
     * here, so a fresh install and a fully upgraded database hold the same columns. Only the
     * column order differs, because ALTER TABLE appends new columns at the end; readers should
     * therefore find columns by name rather than by position.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // A key/value store. _id uses AUTOINCREMENT, so SQLite never reuses a row id after a
        // delete, and new rows always get a higher id than any row stored before.
        db.execSQL("DROP TABLE IF EXISTS settings");
        db.execSQL("CREATE TABLE settings(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "keyTEXT NOT NULL, " +
                "value TEXT" +
                ")");


        // The foreign key clause is only enforced when foreign key support is switched on for the
        // connection, because SQLite leaves it off unless asked. With it on, deleting or changing
        // a category_code cascades to the matching subcategory rows.
        db.execSQL("DROP TABLE IF EXISTS subcategory");
        db.execSQL("CREATE TABLE subcategory(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "sub_category_code TEXT NOT NULL," +
                "sub_category_name TEXT NOT NULL," +
                "category_code TEXT NOT NULL,"+
                " FOREIGN KEY (category_code) REFERENCES category (category_code) ON DELETE CASCADE ON UPDATE CASCADE"+
                ")");

        // referenceid, imagepath and fileId are required, so an insert missing any of them fails.
        // status has no default and stays NULL unless the insert supplies it. bucketname,
        // referencetype and credentials are optional text.
        db.execSQL("DROP TABLE IF EXISTS images_provider");
        db.execSQL("CREATE TABLE images_provider(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "referenceid TEXT NOT NULL," +
                "imagepath TEXT NOT NULL," +
                "status INTEGER," +
                "fileId TEXT NOT NULL," +
                "bucketname TEXT," +
                "referencetype TEXT," +
                "credentials TEXT"+
                ")");

        // Holds object payloads as text in objectdata, tagged by objectid, objecttype and
        // syncformname, with createddate and syncdate also stored as text. status defaults to 0
        // when an insert leaves it out, so every row starts in that state.
        db.execSQL("DROP TABLE IF EXISTS SyncTable");
        db.execSQL("CREATE TABLE SyncTable(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "usertoken TEXT NULL," +
                "objectid TEXT NULL," +
                "objecttype TEXT NULL," +
                "objectdata TEXT NULL," +
                "createddate TEXT NULL," +
                "syncdate TEXT NULL," +
                "syncformname TEXT NULL," +
                "status INTEGER DEFAULT 0" +
                ")");



        // Every column except _id is nullable TEXT. The table therefore requires no field and
        // checks no format, and dates such as createddate and modifieddate are whatever strings
        // the writer stores.
        db.execSQL("DROP TABLE IF EXISTS contact");
        db.execSQL("CREATE TABLE contact(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "contactid TEXT NULL," +
                "customerid TEXT NULL," +
                "customername TEXT NULL," +
                "firstname TEXT NULL," +
                "salutation TEXT NULL," +
                "practicing TEXT NULL," +
                "gender TEXT NULL," +
                "status TEXT NULL," +
                "lastname TEXT NULL," +
                "displayname TEXT NULL," +
                "designation TEXT NULL," +
                "speciality TEXT NULL," +
                "classification TEXT NULL," +
                "phoneno TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "internaltype TEXT NULL," +
                "contacttype TEXT NULL," +
                "email TEXT NULL," +
                "address TEXT NULL" +
                ")");

        // stage, value, age, income and closingdate are plain TEXT. Ordering by value compares
        // strings, not numbers: for example, '900' sorts after '1000' because '9' is greater than
        // '1'.
        db.execSQL("DROP TABLE IF EXISTS opportunity");
        db.execSQL("CREATE TABLE opportunity(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "firstname TEXT NULL," +
                "lastname TEXT NULL," +
                "gender TEXT NULL," +
                "opportunityid TEXT NULL," +
                "age TEXT NULL," +
                "occupation TEXT NULL," +
                "income TEXT NULL," +
                "stage TEXT NULL," +
                "value TEXT NULL," +
                "items TEXT NULL," +
                "familymembers TEXT NULL," +
                "notes TEXT NULL," +
                "closingdate TEXT NULL," +
                "network_status TEXT NULL" +
                ")");

        // Uses the same column list as the rebuilds in executeupgradeto6 and executeupgradeto10,
        // so fresh and upgraded databases have an identical customer layout. The coordinate pairs
        // sudlat/sudlong and banklat/banklong are stored as text, so they need a cast before any
        // numeric comparison.
        db.execSQL("DROP TABLE IF EXISTS customer");
        db.execSQL("CREATE TABLE customer(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "customerid TEXT NULL," +
                "customername TEXT NULL," +
                "customercode TEXT NULL," +
                "phoneno TEXT NULL," +
                "sudlat TEXT NULL," +
                "sudlong TEXT NULL," +
                "banklat TEXT NULL," +
                "banklong TEXT NULL," +
                "soname TEXT NULL," +
                "email TEXT NULL," +
                "region TEXT NULL," +
                "zone TEXT NULL," +
                "orgtype TEXT NULL," +
                "isdelete TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "address TEXT NULL," +
                "addressline1 TEXT NULL," +
                "locality TEXT NULL," +
                "branchfoundationday TEXT NULL," +
                "status TEXT NULL," +
                "inttype TEXT NULL" +
                ")");


        // monthno and year are NOT NULL, so inserting a month row without both fails with a
        // constraint error. amount is declared DECIMAL, which SQLite treats with numeric affinity,
        // so a text value such as '12.50' is stored as the number 12.5.
        db.execSQL("DROP TABLE IF EXISTS txnmonth");
        db.execSQL("CREATE TABLE txnmonth(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "monthno INT NOT NULL," +
                "year INT NOT NULL," +
                "monthname TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "amount DECIMAL NULL," +
                "currency TEXT NULL" +
                ")");

        // The per-day counterpart of txnmonth. dayno is also NOT NULL, so every row needs monthno,
        // year and dayno; dayname and monthname are optional labels.
        db.execSQL("DROP TABLE IF EXISTS txnday");
        db.execSQL("CREATE TABLE txnday(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "monthno INT NOT NULL," +
                "year INT NOT NULL," +
                "dayno INT NOT NULL," +
                "dayname TEXT NULL," +
                "monthname TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "amount DECIMAL NULL," +
                "currency TEXT NULL" +
                ")");

        // Each row needs the same monthno, year and dayno as txnday, since all three are NOT NULL.
        // amount and txnrefno are DECIMAL with numeric affinity. distance and the from/to
        // locations are text.
        db.execSQL("DROP TABLE IF EXISTS transaxion");
        db.execSQL("CREATE TABLE transaxion(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "monthno INT NOT NULL," +
                "year INT NOT NULL," +
                "dayno INT NOT NULL," +
                "category TEXT NULL," +
                "subcategory TEXT NULL," +
                "files TEXT NULL," +
                "description TEXT NULL," +
                "fromlocation TEXT NULL," +
                "tolocation TEXT NULL," +
                "distance TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "amount DECIMAL NULL," +
                "txnrefno DECIMAL NULL," +
                "currency TEXT NULL" +
                ")");
        // Every field is optional TEXT. Values such as orderobject, orderitems, products,
        // attachment and localattachment are each held in a single text column, and the dates
        // (orderdate, visiteddate, followupdate) are stored as strings.
        db.execSQL("DROP TABLE IF EXISTS forms");
        db.execSQL("CREATE TABLE forms(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "fid TEXT NULL," +
                "formid TEXT NULL," +
                "orderdate TEXT NULL," +
                "value TEXT NULL," +
                "totalunits TEXT NULL," +
                "formtype TEXT NULL," +
                "firstname TEXT NULL," +
                "formname TEXT NULL," +
                "status TEXT NULL," +
                "createddate TEXT NULL," +
                "visiteddate TEXT NULL," +
                "date TEXT NULL," +
                "name TEXT NULL," +
                "email TEXT NULL," +
                "phone TEXT NULL," +
                "visitedby TEXT NULL," +
                "customername TEXT NULL," +
                "products TEXT NULL," +
                "title TEXT NULL," +
                "contactname TEXT NULL," +
                "notes TEXT NULL," +
                "followupdate TEXT NULL," +
                "followupaction TEXT NULL," +
                "organizationtype TEXT NULL," +
                "localcontactid TEXT NULL," +
                "contactid TEXT NULL," +
                "customerid TEXT NULL," +
                "designation TEXT NULL," +
                "ctclassification TEXT NULL," +
                "speciality TEXT NULL," +
                "outcome TEXT NULL," +
                "source TEXT NULL," +
                "remarks TEXT NULL," +
                "address TEXT NULL," +
                "orderobject TEXT NULL," +
                "localattachment TEXT NULL," +
                "attachment TEXT NULL," +
                "orderitems TEXT NULL" +
                ")");

        // status defaults to 0 when an insert omits it. The other columns are optional text.
        db.execSQL("DROP TABLE IF EXISTS localforms");
        db.execSQL("CREATE TABLE localforms(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "formid TEXT NULL," +
                "status INT DEFAULT 0," +
                "formtype TEXT NULL," +
                "formname TEXT NULL," +
                "description TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "createdby TEXT NULL" +
                ")");

        // isdeleted is part of the fresh layout here. Databases upgraded from older versions get
        // the same column through executeupgradeto35.
        db.execSQL("DROP TABLE IF EXISTS localproducts");
        db.execSQL("CREATE TABLE localproducts(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "productid TEXT NULL," +
                "productname TEXT NULL," +
                "isdeleted TEXT NULL," +
                "categoryid TEXT NULL," +
                "categoryname TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "createdby TEXT NULL" +
                ")");

        // Each row carries a listid, groupid, listtype, listcode, display name and audit fields,
        // all optional text.
        db.execSQL("CREATE TABLE staticlist(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "listid TEXT NULL," +
                "groupid TEXT NULL," +
                "listtype TEXT NULL," +
                "listcode TEXT NULL," +
                "name TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "createdby TEXT NULL" +
                ")");

        // Pairs an objectid/objecttype with alarmtime and alarmdaytime stored as text. Unlike most
        // tables here, it has no groupid or userid column.
        db.execSQL("DROP TABLE IF EXISTS alarmtable");
        db.execSQL("CREATE TABLE alarmtable(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "objectid TEXT NULL," +
                "objecttype TEXT NULL," +
                "alarmtime TEXT NULL," +
                "alarmdaytime TEXT NULL" +
                ")");

        // When an insert omits them, defaultorder takes 0 and isdefault takes FALSE, which SQLite
        // stores as the integer 0.
        db.execSQL("DROP TABLE IF EXISTS opportunitystages");
        db.execSQL("CREATE TABLE opportunitystages(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "stageid TEXT NULL," +
                "name TEXT NULL," +
                "description TEXT NULL," +
                "defaultorder INT DEFAULT 0," +
                "isdefault BOOLEAN DEFAULT FALSE," +
                "colorcode TEXT NULL," +
                "modifiedon TEXT NULL" +
                ")");

        // Both the planned figures (visitsplanned, expectedleads, expectedbusiness) and the
        // achieved figures are TEXT. Any sum or comparison therefore needs a cast, such as
        // CAST(visitsplanned AS INTEGER).
        db.execSQL("CREATE TABLE monthlysummeryforbranches(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "ftm TEXT NULL," +
                "userid TEXT NULL," +
                "activitiesplanned TEXT NULL," +
                "month TEXT NULL," +
                "date TEXT NULL," +
                "year TEXT NULL," +
                "customername TEXT NULL," +
                "objectid TEXT NULL," +
                "targetid TEXT NULL," +
                "visitsplanned TEXT NULL," +
                "expectedconncetions TEXT NULL," +
                "expectedleads TEXT NULL," +
                "expectedbusiness TEXT NULL," +
                "activitiescompleted TEXT NULL," +
                "vistiscompleted TEXT NULL," +
                "achievedconnection TEXT NULL," +
                "achievedleads TEXT NULL," +
                "achievedbusiness TEXT NULL," +
                "statusofsuccessorfail TEXT NULL," +
                "networkstatus TEXT NULL," +
                "offlineoronlinestatus TEXT NULL)");

        // The newest planner layout. The columns from loancases through
        // anypendinginsuranceservicerequests, plus planmobileid, planmobilecounter and
        // planwarningmessage, are the ones executeupgradeto44, 47 and 48 add to a planner table
        // rebuilt by executeupgradeto10. planmobilecounter defaults to 0, and the
        // check-in/check-out coordinates are text.
        db.execSQL("DROP TABLE IF EXISTS planner");
        db.execSQL("CREATE TABLE planner(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "id TEXT NULL," +
                "activityid TEXT NULL," +
                "customerid TEXT NULL," +
                "customername TEXT NULL," +
                "customertype TEXT NULL," +
                "branchcode TEXT NULL," +
                "opportunityid TEXT NULL," +
                "localcontactid TEXT NULL," +
                "localcustomerid TEXT NULL," +
                "localopportunityid TEXT NULL," +
                "contactid TEXT NULL," +
                "activitytype TEXT NULL," +
                "subtype TEXT NULL," +
                "type TEXT NULL," +
                "purpose TEXT NULL," +
                "otheractions TEXT NULL," +
                "otherfollowupactions TEXT NULL," +
                "planstatus TEXT NULL," +
                "createddate TEXT NULL," +
                "completestatus TEXT NULL," +
                "scheduletime TEXT NULL," +
                "checkintime TEXT NULL," +
                "checkinlocation TEXT NULL," +
                "checkinlat TEXT NULL," +
                "checkinlon TEXT NULL," +
                "checkouttime TEXT NULL," +
                "checkoutlocation TEXT NULL," +
                "checkoutlat TEXT NULL," +
                "checkoutlon TEXT NULL," +
                "devicetimestamp TEXT NULL," +
                "notes TEXT NULL," +
                "followupdate TEXT NULL," +
                "leadid TEXT NULL," +
                "localleadid TEXT NULL," +
                "firstname TEXT NULL," +
                "lastname TEXT NULL," +
                "followupaction TEXT NULL," +
                "scheduleday TEXT NULL," +
                "schedulemonth TEXT NULL," +
                "scheduleyear TEXT NULL," +
                "outcome TEXT NULL," +
                "productspromoted TEXT NULL," +
                "modifieddate TEXT NULL," +
                "createdby TEXT NULL," +
                "modifiedby TEXT NULL," +
                "plancreatedby TEXT NULL," +
                "title TEXT NULL," +
                "jointvisit TEXT NULL," +
                "customerobject TEXT NULL," +
                "supervisorid TEXT NULL," +
                "supervisorname TEXT NULL," +
                "reschduledate TEXT NULL," +
                "leadobject TEXT NULL," +
                "resReason TEXT NULL," +
                "loancases TEXT NULL," +
                "loanamount TEXT NULL," +
                "deposits TEXT NULL," +
                "totalaccountholders TEXT NULL," +
                "anypendinginsuranceservicerequests TEXT NULL," +
                "planmobileid TEXT NULL," +
                "planmobilecounter INTEGER DEFAULT 0," +
                "planwarningmessage TEXT NULL," +
                "networkstatus TEXT NULL" +
                ")");


        // A narrower set of planner columns plus notificationstatus. Where planner has
        // supervisorid and supervisorname, this table has a single supervisor column.
        db.execSQL("DROP TABLE IF EXISTS plannernotification");
        db.execSQL("CREATE TABLE plannernotification(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "id TEXT NULL," +
                "activityid TEXT NULL," +
                "customerid TEXT NULL," +
                "customername TEXT NULL," +
                "opportunityid TEXT NULL," +
                "localcontactid TEXT NULL," +
                "localcustomerid TEXT NULL," +
                "localopportunityid TEXT NULL," +
                "contactid TEXT NULL," +
                "activitytype TEXT NULL," +
                "subtype TEXT NULL," +
                "type TEXT NULL," +
                "purpose TEXT NULL," +
                "planstatus TEXT NULL," +
                "createddate TEXT NULL," +
                "completestatus TEXT NULL," +
                "scheduletime TEXT NULL," +
                "checkintime TEXT NULL," +
                "checkinlocation TEXT NULL," +
                "checkouttime TEXT NULL," +
                "checkoutlocation TEXT NULL," +
                "notes TEXT NULL," +
                "followupdate TEXT NULL," +
                "followupaction TEXT NULL," +
                "scheduleday TEXT NULL," +
                "notificationstatus TEXT NULL," +
                "schedulemonth TEXT NULL," +
                "scheduleyear TEXT NULL," +
                "outcome TEXT NULL," +
                "productspromoted TEXT NULL," +
                "modifieddate TEXT NULL," +
                "createdby TEXT NULL," +
                "modifiedby TEXT NULL," +
                "plancreatedby TEXT NULL," +
                "title TEXT NULL," +
                "jointvisit TEXT NULL," +
                "supervisor TEXT NULL," +
                "reschduledate TEXT NULL," +
                "resReason TEXT NULL," +
                "networkstatus TEXT NULL" +
                ")");

        // The newest lead layout. Its base columns match the table that executeupgradeto12
        // rebuilds. The others, such as isnri, countryname, leadmobileid, dob, productname1,
        // empcode, the policy and nominee fields, status_code and retry_count, are the ones
        // executeupgradeto23 through executeupgradeto51 add. A database upgraded from version 9
        // therefore ends with the same columns in a different order. The numeric policy columns
        // and the counters default to 0.
        db.execSQL("DROP TABLE IF EXISTS lead");
        db.execSQL("CREATE TABLE lead(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "leadid TEXT NULL," +
                "leadcode TEXT NULL," +
                "userid TEXT NULL," +
                "firstname TEXT NULL," +
                "lastname TEXT NULL," +
                "isnri TEXT NULL," +
                "countryname TEXT NULL," +
                "countrycode TEXT NULL," +
                "contactno TEXT NULL," +
                "emailid TEXT NULL," +
                "alternative_contactno TEXT NULL," +
                "existing_sublife_customer TEXT NULL," +
                "premium_paid TEXT NULL," +
                "ispremium_paid TEXT NULL," +
                "product_name TEXT NULL," +
                "product_two TEXT NULL," +
                "product_one TEXT NULL," +
                "address TEXT NULL," +
                "campaigndate TEXT NULL," +
                "city TEXT NULL," +
                "pincode TEXT NULL," +
                "occupation TEXT NULL," +
                "source_of_lead TEXT NULL," +
                "other TEXT NULL," +
                "bank TEXT NULL," +
                "branch_code TEXT NULL," +
                "no_of_family_members TEXT NULL," +
                "branch_name TEXT NULL," +
                "zcc_support_requried TEXT NULL," +
                "gender TEXT NULL," +
                "preferred_language TEXT NULL," +
                "preferred_date TEXT NULL," +
                "preferred_time TEXT NULL," +
                "status TEXT NULL," +
                "lead_stage TEXT NULL," +
                "sub_status TEXT NULL," +
                "premium_expected TEXT NULL," +
                "next_followup_date TEXT NULL," +
                "first_appointment_date TEXT NULL," +
                "conversion_propensity TEXT NULL," +
                "visiting_time TEXT NULL," +
                "visiting_date TEXT NULL," +
                "proposal_number TEXT NULL," +
                "lead_created_date TEXT NULL," +
                "region TEXT NULL," +
                "married TEXT NULL," +
                "education TEXT NULL," +
                "customer_call_connected TEXT NULL," +
                "income_band TEXT NULL," +
                "lead_type TEXT NULL," +
                "remarks TEXT NULL," +
                "relation TEXT NULL," +
                "working TEXT NULL," +
                "age TEXT NULL," +
                "appointement_date TEXT NULL," +
                "appointement_time TEXT NULL," +
                "financial_planning_done_for TEXT NULL," +
                "tentative_investment_years TEXT NULL," +
                "financial_planning_in_future_for TEXT NULL," +
                "createdby TEXT NULL," +
                "createdon TEXT NULL," +
                "modifiedon TEXT NULL," +
                "modifiedby TEXT NULL," +
                "ismarried TEXT NULL," +
                "tentative_amount TEXT NULL," +
                "expected_actual_premium TEXT NULL," +
                "actual_premium TEXT NULL," +
                "leadmobileid TEXT NULL," +
                "leadmobilecounter INTEGER DEFAULT 0," +
                "leadwarningmessage TEXT NULL," +
                "leadtype TEXT NULL," +
                "dob TEXT NULL," +
                "annualincome TEXT NULL," +
                "whatsappno TEXT NULL," +
                "warning_message TEXT NULL," +
                "productname1 TEXT NULL," +
                "productname2 TEXT NULL," +
                "premium1 TEXT NULL," +
                "premium2 TEXT NULL," +
                "zone TEXT NULL," +
                "empcode TEXT NULL," +
                "empname TEXT NULL," +
                "emptype TEXT NULL," +
                "laname TEXT NULL," +
                "ladob TEXT NULL," +
                "laid TEXT NULL," +
                "lasalutation TEXT NULL," +
                "landlineno TEXT NULL," +
                "nomineename TEXT NULL," +
                "nomineedob TEXT NULL," +
                "nomineecontactno TEXT NULL," +
                "alternateemail TEXT NULL," +
                "policyno TEXT NULL," +
                "policystatus TEXT NULL," +
                "riskcommdate TEXT NULL," +
                "frequency TEXT NULL," +
                "paidtodate TEXT NULL," +
                "pptlastdate TEXT NULL," +
                "maturitydate TEXT NULL," +
                "lapseddate TEXT NULL," +
                "crmleadid TEXT NULL," +
                "sumassured INTEGER DEFAULT 0," +
                "instalmentpremium INTEGER DEFAULT 0," +
                "totalreceivedpremium INTEGER DEFAULT 0," +
                "fundvalue INTEGER DEFAULT 0," +
                "ppt INTEGER DEFAULT 0," +
                "pt INTEGER DEFAULT 0," +
                "maturityvalue INTEGER DEFAULT 0," +
                "referencetype TEXT NULL," +
                "referenceleadcode TEXT NULL," +
                "referencemobileno TEXT NULL," +
                "isjointvisit TEXT NULL," +
                "status_code INTEGER DEFAULT 0,"+
                "retry_count INTEGER DEFAULT 0,"+
                "network_status TEXT NULL"+
                ")");

        // Same definition as the rebuild in executeupgradeto10.
        db.execSQL("DROP TABLE IF EXISTS superior");
        db.execSQL("CREATE TABLE superior(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "supervisorid TEXT NULL," +
                "supervisorname TEXT NULL," +
                "employeecode TEXT NULL" +
                ")");


        // Band limits minvalue and maxvalue are TEXT, so comparing amounts against them as strings
        // would put '900' above '1000'. The definition matches executeupgradeto5 and
        // executeupgradeto10.
        db.execSQL("DROP TABLE IF EXISTS proposalcodes");
        db.execSQL("CREATE TABLE proposalcodes(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "bandid TEXT NULL," +
                "bandname TEXT NULL," +
                "minvalue TEXT NULL," +
                "maxvalue TEXT NULL" +
                ")");

        // Same columns as the rebuild in executeupgradeto34.
        db.execSQL("DROP TABLE IF EXISTS userteam");
        db.execSQL("CREATE TABLE userteam(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "userid TEXT NULL," +
                "groupid TEXT NULL," +
                "teamid TEXT NULL," +
                "type TEXT NULL," +
                "name TEXT NULL," +
                "internalrole TEXT NULL" +
                ")");

        // isread and isdeleted are text flags, not integers. The definition is identical to the
        // one executeupgradeto49 recreates.
        db.execSQL("DROP TABLE IF EXISTS aimnotifications");
        db.execSQL("CREATE TABLE aimnotifications(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "userid TEXT NULL," +
                "groupid TEXT NULL," +
                "objectid TEXT NULL," +
                "notifyid TEXT NULL," +
                "notifytext TEXT NULL," +
                "modulename TEXT NULL," +
                "type TEXT NULL," +
                "eventdate TEXT NULL," +
                "createddate TEXT NULL," +
                "isread TEXT NULL," +
                "username TEXT NULL," +
                "relationuserid TEXT NULL," +
                "isdeleted TEXT NULL" +
                ")");



        // Every field is TEXT, including amounts such as sumassured, installmentpremium and
        // chequeamount and dates such as premiumduedate. The definition is identical to the one
        // executeupgradeto50 recreates.
        db.execSQL("DROP TABLE IF EXISTS renewalleads");
        db.execSQL("CREATE TABLE renewalleads(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "userid TEXT NULL," +
                "groupid TEXT NULL," +
                "empcode TEXT NULL," +
                "empname TEXT NULL," +
                "emptype TEXT NULL," +
                "policynumber TEXT NULL," +
                "laname TEXT NULL," +
                "gender TEXT NULL," +
                "age TEXT NULL," +
                "dob TEXT NULL," +
                "sudlocation TEXT NULL," +
                "zone TEXT NULL," +
                "contractstatus TEXT NULL," +
                "premiumstatus TEXT NULL," +
                "frequency TEXT NULL," +
                "ecsmandatestatus TEXT NULL," +
                "bankbranchname TEXT NULL," +
                "bankname TEXT NULL," +
                "sumassured TEXT NULL," +
                "policyterm TEXT NULL," +
                "premiumterm TEXT NULL," +
                "policyissuedate TEXT NULL," +
                "lastpremiumcollectiondate TEXT NULL," +
                "premiumcollectedtilldate TEXT NULL," +
                "premiumduedate TEXT NULL," +
                "installmentpremium TEXT NULL," +
                "outstandingpremium TEXT NULL," +
                "productname TEXT NULL," +
                "productcode TEXT NULL," +
                "contact1 TEXT NULL," +
                "contact2 TEXT NULL," +
                "contact3 TEXT NULL," +
                "disposition TEXT NULL," +
                "followupdate TEXT NULL," +
                "followuptime TEXT NULL," +
                "chequenumber TEXT NULL," +
                "chequedate TEXT NULL," +
                "chequeaccountnumber TEXT NULL," +
                "chequeamount TEXT NULL," +
                "chequebankname TEXT NULL," +
                "createdby TEXT NULL," +
                "createdon TEXT NULL," +
                "modifiedby TEXT NULL," +
                "network_status TEXT NULL," +
                "isdeleted TEXT NULL" +
                ")");

    }

    /**
     * SQLiteOpenHelper calls this inside a transaction when the stored version is lower than the
     * resource version. If any step throws, the changes roll back and the old version stays
     * recorded. Only oldVersion picks the entry point; newVersion is not read. For example,
     * oldVersion 165 runs executeupgradeto48, 49, 50 and 51, oldVersion 172 runs only 51, and
     * oldVersion 4 runs every step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case falls through to apply every later upgrade step
        switch(oldVersion)
        {
            // The oldest version handled here. Step 5 drops proposalcodes and recreates it empty
            // before control falls into the following cases.
            case 4 :
                executeupgradeto5(db);
            // executeupgradeto6 drops customer, so any customer rows stored before the upgrade are
            // removed.
            case 5 :
                executeupgradeto6(db);
            // Runs two rebuilds back to back. executeupgradeto10 recreates customer, superior,
            // proposalcodes and planner, then executeupgradeto12 recreates lead, and all of them
            // start empty. The planner and lead tables created here lack the newer columns, which
            // the guarded steps further down this same fall-through then add.
            case 9 :
                executeupgradeto10(db);
                executeupgradeto12(db);
            // Versions 11 and 134 to 140 skip all table rebuilds. They start with the first
            // guarded column addition on lead and keep existing lead rows.
            case 11:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
                executeupgradeto23(db);
            // Versions 141 and 142 begin with countryname and countrycode. Each later step still
            // runs.
            case 141:
            case 142:
                executeupgradeto25(db);
            // Versions 143 to 152 start with executeupgradeto34, which empties userteam by
            // recreating it, and then continue through the column additions.
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
                executeupgradeto34(db);
            // Versions 153 to 159 start with adding isdeleted to localproducts.
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
                executeupgradeto35(db);
            // Versions 160 and 161 start with the five planner loan and deposit columns.
            case 160:
            case 161:
                executeupgradeto44(db);

            // Versions 162 to 164 start with the mobile id and counter columns on planner and
            // lead.
            case 162:
            case 163:
            case 164:
                executeupgradeto47(db);
            // Versions 165 and 166 start with the warning message columns.
            case 165:
            case 166:
                executeupgradeto48(db);
            // Versions 167 and 168 start with step 49, which also recreates aimnotifications, so
            // stored notifications are cleared.
            case 167:
            case 168:
                executeupgradeto49(db);
            // Version 169 starts with step 50, which also recreates renewalleads, so stored
            // renewal rows are cleared.
            case 169:
                executeupgradeto50(db);
            // Versions 170 to 172 run only the last step, the guarded lead column additions.
            case 170:
            case 171:
            case 172:
                executeupgradeto51(db);

                break;
            // Any stored version without a label, such as 6, 10 or 173, lands here and changes
            // nothing. SQLiteOpenHelper still records the new version afterwards.
            default:
                break;
        }
    }

    /**
     * Adds the employee, life-assured, nominee, policy and reference columns to lead. Each ALTER
     * runs only when isFieldExist reports the column missing, because SQLite's ALTER TABLE ADD
     * fails on a duplicate column name. That guard lets the step work both on a lead table rebuilt
     * by executeupgradeto12 and on one that already has some of these columns. Rows that existed
     * before read 0 in the INTEGER DEFAULT 0 columns and NULL in the text ones.
     */
    private void executeupgradeto51(SQLiteDatabase db) {
        if(!isFieldExist(db,"lead","empcode")){
            db.execSQL("ALTER TABLE lead ADD empcode TEXT NULL");
        }
        if(!isFieldExist(db,"lead","referencetype")){
            db.execSQL("ALTER TABLE lead ADD referencetype TEXT NULL");
        }
        if(!isFieldExist(db,"lead","referencemobileno")){
            db.execSQL("ALTER TABLE lead ADD referencemobileno TEXT NULL");
        }
        if(!isFieldExist(db,"lead","referenceleadcode")){
            db.execSQL("ALTER TABLE lead ADD referenceleadcode TEXT NULL");
        }
        if(!isFieldExist(db,"lead","isjointvisit")){
            db.execSQL("ALTER TABLE lead ADD isjointvisit TEXT NULL");
        }
        if(!isFieldExist(db,"lead","empname")){
            db.execSQL("ALTER TABLE lead ADD empname TEXT NULL");
        }
        if(!isFieldExist(db,"lead","emptype")){
            db.execSQL("ALTER TABLE lead ADD emptype TEXT NULL");
        }
        if(!isFieldExist(db,"lead","laname")){
            db.execSQL("ALTER TABLE lead ADD laname TEXT NULL");
        }
        if(!isFieldExist(db,"lead","ladob")){
            db.execSQL("ALTER TABLE lead ADD ladob TEXT NULL");
        }
        if(!isFieldExist(db,"lead","laid")){
            db.execSQL("ALTER TABLE lead ADD laid TEXT NULL");
        }
        if(!isFieldExist(db,"lead","lasalutation")){
            db.execSQL("ALTER TABLE lead ADD lasalutation TEXT NULL");
        }
        if(!isFieldExist(db,"lead","landlineno")){
            db.execSQL("ALTER TABLE lead ADD landlineno TEXT NULL");
        }
        if(!isFieldExist(db,"lead","nomineename")){
            db.execSQL("ALTER TABLE lead ADD nomineename TEXT NULL");
        }
        if(!isFieldExist(db,"lead","nomineedob")){
            db.execSQL("ALTER TABLE lead ADD nomineedob TEXT NULL");
        }
        if(!isFieldExist(db,"lead","nomineecontactno")){
            db.execSQL("ALTER TABLE lead ADD nomineecontactno TEXT NULL");
        }
        if(!isFieldExist(db,"lead","alternateemail")){
            db.execSQL("ALTER TABLE lead ADD alternateemail TEXT NULL");
        }
        if(!isFieldExist(db,"lead","policyno")){
            db.execSQL("ALTER TABLE lead ADD policyno TEXT NULL");
        }
        if(!isFieldExist(db,"lead","policystatus")){
            db.execSQL("ALTER TABLE lead ADD policystatus TEXT NULL");
        }
        if(!isFieldExist(db,"lead","riskcommdate")){
            db.execSQL("ALTER TABLE lead ADD riskcommdate TEXT NULL");
        }
        if(!isFieldExist(db,"lead","frequency")){
            db.execSQL("ALTER TABLE lead ADD frequency TEXT NULL");
        }
        if(!isFieldExist(db,"lead","paidtodate")){
            db.execSQL("ALTER TABLE lead ADD paidtodate TEXT NULL");
        }
        if(!isFieldExist(db,"lead","pptlastdate")){
            db.execSQL("ALTER TABLE lead ADD pptlastdate TEXT NULL");
        }
        if(!isFieldExist(db,"lead","maturitydate")){
            db.execSQL("ALTER TABLE lead ADD maturitydate TEXT NULL");
        }
        if(!isFieldExist(db,"lead","lapseddate")){
            db.execSQL("ALTER TABLE lead ADD lapseddate TEXT NULL");
        }
        if(!isFieldExist(db,"lead","crmleadid")){
            db.execSQL("ALTER TABLE lead ADD crmleadid TEXT NULL");
        }
        if(!isFieldExist(db,"lead","sumassured")){
            db.execSQL("ALTER TABLE lead ADD sumassured INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","instalmentpremium")){
            db.execSQL("ALTER TABLE lead ADD instalmentpremium INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","totalreceivedpremium")){
            db.execSQL("ALTER TABLE lead ADD totalreceivedpremium INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","fundvalue")){
            db.execSQL("ALTER TABLE lead ADD fundvalue INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","ppt")){
            db.execSQL("ALTER TABLE lead ADD ppt INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","pt")){
            db.execSQL("ALTER TABLE lead ADD pt INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","maturityvalue")){
            db.execSQL("ALTER TABLE lead ADD maturityvalue INTEGER DEFAULT 0 ");
        }
    }

    /**
     * Adds five lead columns under the usual guard and then rebuilds renewalleads. Dropping
     * renewalleads first means the CREATE cannot fail on an existing table, but every renewal row
     * stored before this step is removed.
     */
    private void executeupgradeto50(SQLiteDatabase db) {
        if(!isFieldExist(db,"lead","productname1")){
            db.execSQL("ALTER TABLE lead ADD productname1 TEXT NULL");
        }
        if(!isFieldExist(db,"lead","productname2")){
            db.execSQL("ALTER TABLE lead ADD productname2 TEXT NULL");
        }
        if(!isFieldExist(db,"lead","premium1")){
            db.execSQL("ALTER TABLE lead ADD premium1 TEXT NULL");
        }
        if(!isFieldExist(db,"lead","premium2")){
            db.execSQL("ALTER TABLE lead ADD premium2 TEXT NULL");
        }
        if(!isFieldExist(db,"lead","zone")){
            db.execSQL("ALTER TABLE lead ADD zone TEXT NULL");
        }
        db.execSQL("DROP TABLE IF EXISTS renewalleads");
        db.execSQL("CREATE TABLE renewalleads(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "userid TEXT NULL," +
                "groupid TEXT NULL," +
                "empcode TEXT NULL," +
                "empname TEXT NULL," +
                "emptype TEXT NULL," +
                "policynumber TEXT NULL," +
                "laname TEXT NULL," +
                "gender TEXT NULL," +
                "age TEXT NULL," +
                "dob TEXT NULL," +
                "sudlocation TEXT NULL," +
                "zone TEXT NULL," +
                "contractstatus TEXT NULL," +
                "premiumstatus TEXT NULL," +
                "frequency TEXT NULL," +
                "ecsmandatestatus TEXT NULL," +
                "bankbranchname TEXT NULL," +
                "bankname TEXT NULL," +
                "sumassured TEXT NULL," +
                "policyterm TEXT NULL," +
                "premiumterm TEXT NULL," +
                "policyissuedate TEXT NULL," +
                "lastpremiumcollectiondate TEXT NULL," +
                "premiumcollectedtilldate TEXT NULL," +
                "premiumduedate TEXT NULL," +
                "installmentpremium TEXT NULL," +
                "outstandingpremium TEXT NULL," +
                "productname TEXT NULL," +
                "productcode TEXT NULL," +
                "contact1 TEXT NULL," +
                "contact2 TEXT NULL," +
                "contact3 TEXT NULL," +
                "disposition TEXT NULL," +
                "followupdate TEXT NULL," +
                "followuptime TEXT NULL," +
                "chequenumber TEXT NULL," +
                "chequedate TEXT NULL," +
                "chequeaccountnumber TEXT NULL," +
                "chequeamount TEXT NULL," +
                "chequebankname TEXT NULL," +
                "createdby TEXT NULL," +
                "createdon TEXT NULL," +
                "modifiedby TEXT NULL," +
                "network_status TEXT NULL," +
                "isdeleted TEXT NULL" +
                ")");
    }

    /**
     * Adds the remaining lead text columns and two counters. For rows already present, status_code
     * and retry_count read 0. aimnotifications is then dropped and recreated empty with the same
     * columns onCreate uses.
     */
    private void executeupgradeto49(SQLiteDatabase db) {

        if(!isFieldExist(db,"lead","dob")){
            db.execSQL("ALTER TABLE lead ADD dob TEXT NULL");
        }
        if(!isFieldExist(db,"lead","annualincome")){
            db.execSQL("ALTER TABLE lead ADD annualincome TEXT NULL");
        }
        if(!isFieldExist(db,"lead","whatsappno")){
            db.execSQL("ALTER TABLE lead ADD whatsappno TEXT NULL");
        }
        if(!isFieldExist(db,"lead","warning_message")){
            db.execSQL("ALTER TABLE lead ADD warning_message TEXT NULL");
        }
        if(!isFieldExist(db,"lead","status_code")){
            db.execSQL("ALTER TABLE lead ADD status_code INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","retry_count")){
            db.execSQL("ALTER TABLE lead ADD retry_count INTEGER DEFAULT 0 ");
        }
        if(!isFieldExist(db,"lead","leadtype")){
            db.execSQL("ALTER TABLE lead ADD leadtype TEXT NULL");
        }
        db.execSQL("DROP TABLE IF EXISTS aimnotifications");
        db.execSQL("CREATE TABLE aimnotifications(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "userid TEXT NULL," +
                "groupid TEXT NULL," +
                "objectid TEXT NULL," +
                "notifyid TEXT NULL," +
                "notifytext TEXT NULL," +
                "modulename TEXT NULL," +
                "type TEXT NULL," +
                "eventdate TEXT NULL," +
                "createddate TEXT NULL," +
                "isread TEXT NULL," +
                "username TEXT NULL," +
                "relationuserid TEXT NULL," +
                "isdeleted TEXT NULL" +
                ")");

    }

    /**
     * Each of the two tables is checked on its own, so planner already having its column does not
     * stop lead from getting its own, and the reverse.
     */
    private void executeupgradeto48(SQLiteDatabase db) {
        if(!isFieldExist(db,"planner","planwarningmessage")){
            db.execSQL("ALTER TABLE planner ADD planwarningmessage TEXT NULL");
        }
        if(!isFieldExist(db,"lead","leadwarningmessage")){
            db.execSQL("ALTER TABLE lead ADD leadwarningmessage TEXT NULL");
        }
    }

    /**
     * planmobilecounter and leadmobilecounter are added with DEFAULT 0, so rows present before the
     * step read 0 rather than NULL. The id columns start as NULL.
     */
    private void executeupgradeto47(SQLiteDatabase db) {
        if(!isFieldExist(db,"planner","planmobileid")){
            db.execSQL("ALTER TABLE planner ADD planmobileid TEXT NULL");
        }

        if(!isFieldExist(db,"planner","planmobilecounter")){
            db.execSQL("ALTER TABLE planner ADD planmobilecounter INTEGER DEFAULT 0 ");
        }

        if(!isFieldExist(db,"lead","leadmobileid")){
            db.execSQL("ALTER TABLE lead ADD leadmobileid TEXT NULL");
        }

        if(!isFieldExist(db,"lead","leadmobilecounter")){
            db.execSQL("ALTER TABLE lead ADD leadmobilecounter INTEGER DEFAULT 0 ");
        }
    }

    /**
     * Adds five planner text columns when absent. planner has to exist: isFieldExist returns false
     * for a missing table, and the ALTER that follows would then throw and roll back the whole
     * upgrade.
     */
    private void executeupgradeto44(SQLiteDatabase db) {
        if(!isFieldExist(db,"planner","loancases")){
            db.execSQL("ALTER TABLE planner ADD loancases TEXT NULL");
        }
        if(!isFieldExist(db,"planner","loanamount")){
            db.execSQL("ALTER TABLE planner ADD loanamount TEXT NULL");
        }
        if(!isFieldExist(db,"planner","deposits")){
            db.execSQL("ALTER TABLE planner ADD deposits TEXT NULL");
        }
        if(!isFieldExist(db,"planner","totalaccountholders")){
            db.execSQL("ALTER TABLE planner ADD totalaccountholders TEXT NULL");
        }
        if(!isFieldExist(db,"planner","anypendinginsuranceservicerequests")){
            db.execSQL("ALTER TABLE planner ADD anypendinginsuranceservicerequests TEXT NULL");
        }
    }

    /**
     * Adds isdeleted to localproducts only when the column is not there yet. Existing rows read
     * NULL in it.
     */
    private void executeupgradeto35(SQLiteDatabase db) {
        if(!isFieldExist(db,"localproducts","isdeleted")){
            db.execSQL("ALTER TABLE localproducts ADD isdeleted TEXT NULL");
        }
    }


    /**
     * Recreates userteam, so rows stored before this step are removed. The columns match
     * onCreate's definition.
     */
    private void executeupgradeto34(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS userteam");
        db.execSQL("CREATE TABLE userteam(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "userid TEXT NULL," +
                "groupid TEXT NULL," +
                "teamid TEXT NULL," +
                "type TEXT NULL," +
                "name TEXT NULL," +
                "internalrole TEXT NULL" +
                ")");
    }

    /**
     * Adds countryname and countrycode to lead, each only when missing. Existing lead rows keep
     * their data and read NULL in both.
     */
    private void executeupgradeto25(SQLiteDatabase db) {
        if(!isFieldExist(db,"lead","countryname")){
            db.execSQL("ALTER TABLE lead ADD countryname TEXT NULL");
        }
        if(!isFieldExist(db,"lead","countrycode")){
            db.execSQL("ALTER TABLE lead ADD countrycode TEXT NULL");
        }
    }

    /**
     * Adds isnri to lead when missing. It is the first step that keeps existing lead rows instead
     * of rebuilding the table.
     */
    private void executeupgradeto23(SQLiteDatabase db) {
        if(!isFieldExist(db,"lead","isnri")){
            db.execSQL("ALTER TABLE lead ADD isnri TEXT NULL");
        }
    }

    /**
     * Drops lead and creates it with its base columns, ending in network_status, so any lead rows
     * present before are removed. Every later lead column comes from the guarded steps 23 to 51
     * that follow this one in onUpgrade.
     */
    private void executeupgradeto12(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS lead");
        db.execSQL("CREATE TABLE lead(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "leadid TEXT NULL," +
                "leadcode TEXT NULL," +
                "userid TEXT NULL," +
                "firstname TEXT NULL," +
                "lastname TEXT NULL," +
                "contactno TEXT NULL," +
                "emailid TEXT NULL," +
                "alternative_contactno TEXT NULL," +
                "existing_sublife_customer TEXT NULL," +
                "premium_paid TEXT NULL," +
                "ispremium_paid TEXT NULL," +
                "product_name TEXT NULL," +
                "product_two TEXT NULL," +
                "product_one TEXT NULL," +
                "address TEXT NULL," +
                "campaigndate TEXT NULL," +
                "city TEXT NULL," +
                "pincode TEXT NULL," +
                "occupation TEXT NULL," +
                "source_of_lead TEXT NULL," +
                "other TEXT NULL," +
                "bank TEXT NULL," +
                "branch_code TEXT NULL," +
                "no_of_family_members TEXT NULL," +
                "branch_name TEXT NULL," +
                "zcc_support_requried TEXT NULL," +
                "gender TEXT NULL," +
                "preferred_language TEXT NULL," +
                "preferred_date TEXT NULL," +
                "preferred_time TEXT NULL," +
                "status TEXT NULL," +
                "lead_stage TEXT NULL," +
                "sub_status TEXT NULL," +
                "premium_expected TEXT NULL," +
                "next_followup_date TEXT NULL," +
                "first_appointment_date TEXT NULL," +
                "conversion_propensity TEXT NULL," +
                "visiting_time TEXT NULL," +
                "visiting_date TEXT NULL," +
                "proposal_number TEXT NULL," +
                "lead_created_date TEXT NULL," +
                "region TEXT NULL," +
                "married TEXT NULL," +
                "education TEXT NULL," +
                "customer_call_connected TEXT NULL," +
                "income_band TEXT NULL," +
                "lead_type TEXT NULL," +
                "remarks TEXT NULL," +
                "relation TEXT NULL," +
                "working TEXT NULL," +
                "age TEXT NULL," +
                "appointement_date TEXT NULL," +
                "appointement_time TEXT NULL," +
                "financial_planning_done_for TEXT NULL," +
                "tentative_investment_years TEXT NULL," +
                "financial_planning_in_future_for TEXT NULL," +
                "createdby TEXT NULL," +
                "createdon TEXT NULL," +
                "modifiedon TEXT NULL," +
                "modifiedby TEXT NULL," +
                "ismarried TEXT NULL," +
                "tentative_amount TEXT NULL," +
                "expected_actual_premium TEXT NULL," +
                "actual_premium TEXT NULL," +
                "network_status TEXT NULL"+
                ")");
    }

    /**
     * Drops and recreates four tables, so all of them start empty. customer, superior and
     * proposalcodes get the same layout as in onCreate. planner gets its older layout without the
     * loan, mobile id, counter and warning columns, which executeupgradeto44, 47 and 48 add
     * afterwards.
     */
    private void executeupgradeto10(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS customer");
        db.execSQL("CREATE TABLE customer(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "customerid TEXT NULL," +
                "customername TEXT NULL," +
                "customercode TEXT NULL," +
                "phoneno TEXT NULL," +
                "sudlat TEXT NULL," +
                "sudlong TEXT NULL," +
                "banklat TEXT NULL," +
                "banklong TEXT NULL," +
                "soname TEXT NULL," +
                "email TEXT NULL," +
                "region TEXT NULL," +
                "zone TEXT NULL," +
                "orgtype TEXT NULL," +
                "isdelete TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "address TEXT NULL," +
                "addressline1 TEXT NULL," +
                "locality TEXT NULL," +
                "branchfoundationday TEXT NULL," +
                "status TEXT NULL," +
                "inttype TEXT NULL" +
                ")");

        db.execSQL("DROP TABLE IF EXISTS superior");
        db.execSQL("CREATE TABLE superior(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "supervisorid TEXT NULL," +
                "supervisorname TEXT NULL," +
                "employeecode TEXT NULL" +
                ")");


        db.execSQL("DROP TABLE IF EXISTS proposalcodes");
        db.execSQL("CREATE TABLE proposalcodes(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "bandid TEXT NULL," +
                "bandname TEXT NULL," +
                "minvalue TEXT NULL," +
                "maxvalue TEXT NULL" +
                ")");

        db.execSQL("DROP TABLE IF EXISTS planner");
        db.execSQL("CREATE TABLE planner(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "id TEXT NULL," +
                "activityid TEXT NULL," +
                "customerid TEXT NULL," +
                "customername TEXT NULL," +
                "customertype TEXT NULL," +
                "branchcode TEXT NULL," +
                "opportunityid TEXT NULL," +
                "localcontactid TEXT NULL," +
                "localcustomerid TEXT NULL," +
                "localopportunityid TEXT NULL," +
                "contactid TEXT NULL," +
                "activitytype TEXT NULL," +
                "subtype TEXT NULL," +
                "type TEXT NULL," +
                "purpose TEXT NULL," +
                "otheractions TEXT NULL," +
                "otherfollowupactions TEXT NULL," +
                "planstatus TEXT NULL," +
                "createddate TEXT NULL," +
                "completestatus TEXT NULL," +
                "scheduletime TEXT NULL," +
                "checkintime TEXT NULL," +
                "checkinlocation TEXT NULL," +
                "checkinlat TEXT NULL," +
                "checkinlon TEXT NULL," +
                "checkouttime TEXT NULL," +
                "checkoutlocation TEXT NULL," +
                "checkoutlat TEXT NULL," +
                "checkoutlon TEXT NULL," +
                "devicetimestamp TEXT NULL," +
                "notes TEXT NULL," +
                "followupdate TEXT NULL," +
                "leadid TEXT NULL," +
                "localleadid TEXT NULL," +
                "firstname TEXT NULL," +
                "lastname TEXT NULL," +
                "followupaction TEXT NULL," +
                "scheduleday TEXT NULL," +
                "schedulemonth TEXT NULL," +
                "scheduleyear TEXT NULL," +
                "outcome TEXT NULL," +
                "productspromoted TEXT NULL," +
                "modifieddate TEXT NULL," +
                "createdby TEXT NULL," +
                "modifiedby TEXT NULL," +
                "plancreatedby TEXT NULL," +
                "title TEXT NULL," +
                "jointvisit TEXT NULL," +
                "customerobject TEXT NULL," +
                "supervisorid TEXT NULL," +
                "supervisorname TEXT NULL," +
                "reschduledate TEXT NULL," +
                "leadobject TEXT NULL," +
                "resReason TEXT NULL," +
                "networkstatus TEXT NULL" +
                ")");


    }


    /**
     * Uses the same customer layout as onCreate. When entered at version 4 or 5, the fall-through
     * also reaches executeupgradeto10, which rebuilds customer a second time with identical
     * columns.
     */
    private void executeupgradeto6(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS customer");
        db.execSQL("CREATE TABLE customer(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "customerid TEXT NULL," +
                "customername TEXT NULL," +
                "customercode TEXT NULL," +
                "phoneno TEXT NULL," +
                "sudlat TEXT NULL," +
                "sudlong TEXT NULL," +
                "banklat TEXT NULL," +
                "banklong TEXT NULL," +
                "soname TEXT NULL," +
                "email TEXT NULL," +
                "region TEXT NULL," +
                "zone TEXT NULL," +
                "orgtype TEXT NULL," +
                "isdelete TEXT NULL," +
                "createddate TEXT NULL," +
                "modifieddate TEXT NULL," +
                "address TEXT NULL," +
                "addressline1 TEXT NULL," +
                "locality TEXT NULL," +
                "branchfoundationday TEXT NULL," +
                "status TEXT NULL," +
                "inttype TEXT NULL" +
                ")");
    }

    /**
     * Drops and recreates proposalcodes. From versions 4 and 5 it is recreated again by
     * executeupgradeto10 with the same columns.
     */
    private void executeupgradeto5(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS proposalcodes");
        db.execSQL("CREATE TABLE proposalcodes(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "groupid TEXT NULL," +
                "userid TEXT NULL," +
                "bandid TEXT NULL," +
                "bandname TEXT NULL," +
                "minvalue TEXT NULL," +
                "maxvalue TEXT NULL" +
                ")");
    }

    /**
     * Drops lead and recreates it with the same base columns that executeupgradeto12 uses,
     * removing any stored lead rows.
     */
    private void executeupgradeto4(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS lead");
        db.execSQL("CREATE TABLE lead(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "groupid TEXT NULL," +
                "leadid TEXT NULL," +
                "leadcode TEXT NULL," +
                "userid TEXT NULL," +
                "firstname TEXT NULL," +
                "lastname TEXT NULL," +
                "contactno TEXT NULL," +
                "emailid TEXT NULL," +
                "alternative_contactno TEXT NULL," +
                "existing_sublife_customer TEXT NULL," +
                "premium_paid TEXT NULL," +
                "ispremium_paid TEXT NULL," +
                "product_name TEXT NULL," +
                "product_two TEXT NULL," +
                "product_one TEXT NULL," +
                "address TEXT NULL," +
                "campaigndate TEXT NULL," +
                "city TEXT NULL," +
                "pincode TEXT NULL," +
                "occupation TEXT NULL," +
                "source_of_lead TEXT NULL," +
                "other TEXT NULL," +
                "bank TEXT NULL," +
                "branch_code TEXT NULL," +
                "no_of_family_members TEXT NULL," +
                "branch_name TEXT NULL," +
                "zcc_support_requried TEXT NULL," +
                "gender TEXT NULL," +
                "preferred_language TEXT NULL," +
                "preferred_date TEXT NULL," +
                "preferred_time TEXT NULL," +
                "status TEXT NULL," +
                "lead_stage TEXT NULL," +
                "sub_status TEXT NULL," +
                "premium_expected TEXT NULL," +
                "next_followup_date TEXT NULL," +
                "first_appointment_date TEXT NULL," +
                "conversion_propensity TEXT NULL," +
                "visiting_time TEXT NULL," +
                "visiting_date TEXT NULL," +
                "proposal_number TEXT NULL," +
                "lead_created_date TEXT NULL," +
                "region TEXT NULL," +
                "married TEXT NULL," +
                "education TEXT NULL," +
                "customer_call_connected TEXT NULL," +
                "income_band TEXT NULL," +
                "lead_type TEXT NULL," +
                "remarks TEXT NULL," +
                "relation TEXT NULL," +
                "working TEXT NULL," +
                "age TEXT NULL," +
                "appointement_date TEXT NULL," +
                "appointement_time TEXT NULL," +
                "financial_planning_done_for TEXT NULL," +
                "tentative_investment_years TEXT NULL," +
                "financial_planning_in_future_for TEXT NULL," +
                "createdby TEXT NULL," +
                "createdon TEXT NULL," +
                "modifiedon TEXT NULL," +
                "modifiedby TEXT NULL," +
                "ismarried TEXT NULL," +
                "tentative_amount TEXT NULL," +
                "expected_actual_premium TEXT NULL," +
                "actual_premium TEXT NULL," +
                "network_status TEXT NULL"+
                ")");
    }

    private void executeupgradeto2(SQLiteDatabase db) {

    }


    public boolean isFieldExist(SQLiteDatabase db, String tableName, String fieldName) {
        boolean isExist = false;

        Cursor res = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if (res.moveToFirst()) {
            do {
                // getColumnIndex returns -1 when the cursor has no such column. The check skips
                // that row instead of passing -1 to getString, which would throw.
                int columnIndex = res.getColumnIndex("name");
                if (columnIndex != -1) {
                    String currentColumn = res.getString(columnIndex);
                    if (currentColumn.equals(fieldName)) {
                        isExist = true;
                    }
                }
            } while (res.moveToNext());
        }
        // The cursor is closed before returning, so each call releases it whether or not a match
        // was found.
        if (res != null) {
            res.close();
        }
        return isExist;
    }

}
