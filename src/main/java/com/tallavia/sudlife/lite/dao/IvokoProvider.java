/*
 * Names the tables and columns of the app's local store as string constants, with one public
 * static nested class per table. Each nested class holds a TABLE (or, in one case, TABLE_NAME)
 * constant plus one constant per column. Every nested class implements BaseColumns, so each also
 * exposes the inherited _ID ("_id") and _COUNT ("_count") names beside the ones declared here. The
 * class has no methods and no mutable state. Each value is a compile-time constant that javac
 * copies into every class that reads it, so changing a value means rebuilding all of those
 * classes, not just this one.
 */
package com.tallavia.sudlife.lite.dao;

import android.provider.BaseColumns;

/**
 * Serves only as a namespace for the nested classes. It has no instance fields, and its implicit
 * public constructor builds an object with nothing in it.
 */
public class IvokoProvider {
    /**
     * Holds the same text as the class's simple name. Nothing in this class logs with it, so its
     * use is up to callers.
     */
    public static final String TAG = "IvokoProvider";

    /**
     * Besides the inherited _ID and _COUNT, this table declares only KEY and VALUE as column
     * names. The KEY_ constants below are plain strings, and nothing here binds them to a column.
     */
    public static class Settings implements BaseColumns {

        public static final String TABLE = "settings";

        public static final String KEY = "key";
        public static final String VALUE = "value";

        /**
         * All ten KEY_ values are distinct from one another, so none can shadow another when used
         * as a lookup string. Some use underscores ("device_id") and others use mixed case
         * ("userCountry"). SQLite's default string comparison is case-sensitive, so a lookup must
         * copy each value exactly, letter case included.
         */
        public static final String KEY_DEVICE_ID = "device_id";
        public static final String KEY_USER_EMAIL_ID = "emailid";
        public static final String KEY_USER_COUNTRY = "userCountry";
        public static final String KEY_USER_CITY = "userCity";
        public static final String KEY_FIRST_NAME = "userFirstName";
        public static final String KEY_LAST_NAME = "userLastName";
        /**
         * Only the names of the latitude and longitude entries are fixed here. The type and format
         * of what is stored under them is not.
         */
        public static final String KEY_LAST_LAT = "lastLat";
        public static final String KEY_LAST_LONG = "lastLong";
        public static final String KEY_DEVICE_TYPE = "deviceType";
        public static final String KEY_LOCATION_NAME = "locName";
    }

    //Category settings
    public static class Category implements BaseColumns {

        public static final String TABLE = "category";

        public static final String TYPE = "cat_type";


        /**
         * CATEGORY_CODE has the same text as SubCategory.CATEGORY_CODE, so both tables carry a
         * column named "category_code". CATEGORY_PARENT_CODE is a separate column beside it.
         */
        public static final String CATEGORY_CODE = "category_code";
        public static final String CATEGORY_PARENT_CODE = "category_parent_code";
        public static final String CATEGORY_CNTRYCODE = "category_country_code";
        public static final String CATEGORY_NAME = "category_name";
        /**
         * CATEGORY_IMAGE ("image_url") and CATEGORY_IMAGE_NAME ("imagename") name two separate
         * columns. A change to one leaves the other untouched.
         */
        public static final String CATEGORY_IMAGE = "image_url";
        public static final String CATEGORY_TAG = "tag";
        public static final String CATEGORY_STATUS = "status";
        public static final String CATEGORY_DESC = "description";
        public static final String CATEGORY_TYPE = "type";
        public static final String CATEGORY_IMAGE_NAME = "imagename";


    }

    /**
     * Declares a column with the same text as Category.CATEGORY_CODE, alongside its own code and
     * name columns.
     */
    public static class SubCategory implements BaseColumns {
        public static final String TABLE = "subcategory";

        public static final String CATEGORY_CODE = "category_code";
        public static final String SUB_CATEGORY_CODE = "sub_category_code";
        public static final String SUB_CATEGORY_NAME = "sub_category_name";
    }

    /**
     * TABLE is declared last here, unlike in the other classes. Constant order has no effect on
     * the values, so that placement changes nothing for callers.
     */
    public static class ImagesProvider implements BaseColumns {

        public static final String IMAGEPATH = "imagepath";
        public static final String CREDENTIALS = "credentials";
        public static final String BUCKET_NAME = "bucketname";
        /**
         * REFERENCETYPE and REFERENCEID are two separate columns. A row needs both to identify
         * what it refers to, since the type and the id are not combined in one value.
         */
        public static final String REFERENCETYPE = "referencetype";
        public static final String REFERENCEID = "referenceid";
        /**
         * The value "fileId" mixes letter case while every other column name in this class is
         * lower case. SQLite matches column identifiers without regard to ASCII case, but string
         * keys built from it elsewhere must still copy it exactly.
         */
        public static final String FILEID = "fileId";
        public static final String STATUS = "status";
        public static final String TABLE = "images_provider";
    }

    /**
     * The table name "SyncTable" is the only mixed-case TABLE value in the class. SQLite resolves
     * identifiers case-insensitively, so "synctable" in raw SQL would reach the same table.
     */
    public static class SyncTable implements BaseColumns {
        public static final String TABLE = "SyncTable";
        /**
         * Each constant carries a SYNC_ prefix that its value lacks. SYNC_STATUS, for instance, is
         * the plain text "status", the same column name used by several other tables, so the table
         * must be named alongside it in any query that joins tables.
         */
        public static final String SYNC_SYNCDATE = "syncdate";
        public static final String SYNC_CREATEDDATE = "createddate";
        public static final String SYNC_STATUS = "status";
        public static final String SYNC_OBJECTTYPE = "objecttype";
        /**
         * SYNC_OBJECTTYPE and SYNC_OBJECTID have the same text as AlarmTable.objecttype and
         * AlarmTable.objectid. Both tables therefore carry identically named columns for the
         * object's type and id.
         */
        public static final String SYNC_OBJECTID = "objectid";
        public static final String SYNC_GROUPID = "groupid";
        public static final String SYNC_USERID = "userid";
        public static final String SYNC_USERTOKEN = "usertoken";
        /**
         * SYNC_OBJECTDATA and SYNC_FORMNAME are two further columns of the same row. The content
         * format of "objectdata" is not fixed in this class.
         */
        public static final String SYNC_OBJECTDATA = "objectdata";
        public static final String SYNC_FORMNAME = "syncformname";
    }


    /**
     * The constant names here match their values letter for letter, with one exception: cemail
     * holds "email". Anything that derives a column name from the constant name instead of reading
     * the constant would get it wrong.
     */
    public static class Contact implements BaseColumns {

        public static final String TABLE = "contact";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String contactid = "contactid";
        /**
         * customerid and customername share their text with the same-named columns in Customer,
         * Planner and Forms. Identical names do not by themselves make these columns linked.
         */
        public static final String customerid = "customerid";
        public static final String customername = "customername";
        public static final String firstname = "firstname";
        public static final String lastname = "lastname";
        public static final String displayname = "displayname";
        public static final String designation = "designation";
        public static final String classification = "classification";
        public static final String speciality = "speciality";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String status = "status";
        /**
         * The Java name is cemail, but the column text is "email", the same as Customer.email and
         * Forms.email.
         */
        public static final String cemail = "email";
        public static final String phoneno = "phoneno";
        public static final String gender = "gender";
        public static final String contacttype = "contacttype";
        public static final String address = "address";
        /**
         * Here internaltype holds "internaltype", while Customer.internaltype holds "inttype". The
         * same Java name therefore maps to different column text depending on the nested class
         * used.
         */
        public static final String internaltype = "internaltype";
        public static final String practicing = "practicing";
        public static final String salutation = "salutation";

    }



    /**
     * Several constants here differ from their values, for example organizationtype is "orgtype"
     * and internaltype is "inttype". Always go through the constant rather than retyping the name.
     */
    public static class Customer implements BaseColumns {

        public static final String TABLE = "customer";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String customerid = "customerid";
        public static final String customername = "customername";
        public static final String locality = "locality";
        public static final String email = "email";
        public static final String region = "region";
        /**
         * The column text is "orgtype", while Forms.organizationtype holds "organizationtype". The
         * two tables name this column differently.
         */
        public static final String organizationtype = "orgtype";
        public static final String internaltype = "inttype";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        /**
         * address and addressline1 are two separate columns, so writing one leaves the other as it
         * was.
         */
        public static final String address = "address";

        public static final String status = "status";

        public static final String addressline1 = "addressline1";
        public static final String phoneno = "phoneno";
        /**
         * banklat/banklong and sudlat/sudlong are two independent coordinate pairs stored in four
         * columns. Each latitude must be paired with the longitude of the same prefix.
         */
        public static final String banklat = "banklat";
        public static final String banklong = "banklong";

        /**
         * The column is "isdelete", while Planner, LocalProducts, RenewalLeads and others use
         * "isdeleted". Code shared between tables cannot use one literal for both.
         */
        public static final String isdelete = "isdelete";
        public static final String soname = "soname";
        public static final String sudlat = "sudlat";
        public static final String sudlong = "sudlong";

        /**
         * zone, branchfoundationday and customercode are the last three columns. customercode is
         * distinct from customerid, so a row carries two customer identifiers.
         */
        public static final String zone = "zone";
        public static final String branchfoundationday = "branchfoundationday";
        public static final String customercode = "customercode";


    }


    /**
     * id ("id") is a declared column separate from the inherited _ID ("_id"), so a row here can
     * carry two different identifier values. Queries must pick the one they mean.
     */
    public static class Planner implements BaseColumns {
        public static final String TABLE = "planner";
        public static final String id = "id";
        public static final String type = "type";
        public static final String subtype = "subtype";
        public static final String title = "title";
        public static final String followupdate = "followupdate";
        public static final String followupaction = "followupaction";
        public static final String notes = "notes";
        public static final String status = "status";
        public static final String modifieddate = "modifieddate";
        public static final String createdby = "createdby";
        public static final String modifiedby = "modifiedby";
        public static final String opportunityid = "opportunityid";
        public static final String contactid = "contactid";
        public static final String customerid = "customerid";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String jointvisit = "jointvisit";
        /**
         * Check-in and check-out each have a time, a location and a latitude/longitude pair,
         * giving eight columns. PlannerNotification keeps the times and locations but has no
         * coordinate columns.
         */
        public static final String checkintime = "checkintime";
        public static final String checkouttime = "checkouttime";
        public static final String checkinlocation = "checkinlocation";
        public static final String checkoutlocation = "checkoutlocation";
        public static final String checkinlat = "checkinlat";
        public static final String checkinlon = "checkinlon";
        public static final String checkoutlat = "checkoutlat";
        public static final String checkoutlon = "checkoutlon";
        /**
         * supervisorid and supervisorname have the same text as in Superior. PlannerNotification
         * instead has a single "supervisor" column.
         */
        public static final String supervisorid = "supervisorid";
        public static final String supervisorname = "supervisorname";
        public static final String completestatus = "completestatus";
        public static final String customername = "customername";
        /**
         * The value "reschduledate" is repeated letter for letter in PlannerNotification. Raw SQL
         * must copy the value, not the constant's name.
         */
        public static final String reschduledate = "reschduledate";
        public static final String customertype = "customertype";
        public static final String plancreatedby = "plancreatedby";
        /**
         * leadobject and customerobject are separate columns, each holding one object's data.
         * Their content format is not fixed in this class.
         */
        public static final String leadobject = "leadobject";
        public static final String customerobject = "customerobject";
        public static final String networkstatus = "networkstatus";
        public static final String firstname = "firstname";
        public static final String lastname = "lastname";
        public static final String purpose = "purpose";
        public static final String outcome = "outcome";
        public static final String resReason = "resReason";
        /**
         * createddate, modifieddate and devicetimestamp are three separate time columns. Nothing
         * in this class states how they relate.
         */
        public static final String createddate = "createddate";
        public static final String loancases = "loancases";
        public static final String loanamount = "loanamount";
        public static final String branchcode = "branchcode";
        public static final String deposits = "deposits";
        public static final String devicetimestamp="devicetimestamp";
        public static final String otheractions = "otheractions";

        /**
         * activityid and activitytype form an id/type pair, much like SyncTable's object id and
         * type.
         */
        public static final String activityid="activityid";
        public static final String activitytype="activitytype";
        /**
         * Each linked object has two columns, a plain id and a "local" id, for example contactid
         * and localcontactid. A query matching on one does not match on the other.
         */
        public static final String leadid = "leadid";
        public static final String localcontactid = "localcontactid";
        public static final String localcustomerid = "localcustomerid";
        public static final String localopportunityid = "localopportunityid";
        public static final String localleadid = "localleadid";
        public static final String otherfollowupactions = "otherfollowupactions";
        /**
         * planwarningmessage, planmobileid and planmobilecounter follow the same pattern as Lead's
         * leadwarningmessage, leadmobileid and leadmobilecounter, with a different prefix per
         * table.
         */
        public static final String planwarningmessage = "planwarningmessage";
        public static final String planmobileid = "planmobileid";
        public static final String planmobilecounter = "planmobilecounter";
        public static final String productspromoted ="productspromoted";

        /**
         * status, completestatus and planstatus are three separate status columns, so updating one
         * leaves the other two as they were.
         */
        public static final String planstatus ="planstatus";
        /**
         * The schedule is split across four columns (time, day, month, year). A date has to be
         * assembled from all four; no single column holds it.
         */
        public static final String scheduletime ="scheduletime";
        public static final String scheduleday ="scheduleday";
        public static final String schedulemonth ="schedulemonth";
        public static final String scheduleyear ="scheduleyear";

        public static final String isdeleted = "isdeleted";

        /**
         * The extra spaces in this declaration have no effect on the value.
         */
        public static final String  anypendinginsuranceservicerequests = "anypendinginsuranceservicerequests";
        public static final String totalaccountholders= "totalaccountholders";

    }


    /**
     * The sync-state column here is "network_status" with an underscore, while Planner uses
     * "networkstatus". Code shared across tables must use each class's own constant.
     */
    public static class Opportunity implements BaseColumns {

        public static final String TABLE = "opportunity";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String opportunityid = "opportunityid";
        public static final String stage = "stage";
        public static final String closingdate = "closingdate";
        /**
         * The column text "value" is the same as Settings.VALUE, but it belongs to a different
         * table.
         */
        public static final String value = "value";
        public static final String age = "age";
        public static final String firstname = "firstname";
        public static final String lastname = "lastname";
        public static final String gender = "gender";
        public static final String occupation = "occupation";
        public static final String income = "income";
        public static final String familymembers = "familymembers";
        public static final String notes = "notes";
        public static final String items = "items";
        public static final String network_status = "network_status";

    }


    /**
     * Shares the column names dayno, monthno, year, currency and amount with TxnDay and TxnMonth.
     * The date parts are split into separate columns rather than stored in a single date column.
     */
    public static class Transaxion implements BaseColumns {

        public static final String TABLE = "transaxion";
        public static final String userid = "userid";
        public static final String groupid = "groupid";

        /**
         * txnrefno and txndayid are two separate columns. txndayid is distinct from the dayno
         * column further down.
         */
        public static final String txnrefno = "txnrefno";
        public static final String txndayid = "txndayid";

        /**
         * category and subcategory here are plain text column names. They are not the same as
         * Category.CATEGORY_CODE or SubCategory.SUB_CATEGORY_CODE.
         */
        public static final String category = "category";
        public static final String subcategory = "subcategory";

        public static final String fromlocation = "fromlocation";
        public static final String tolocation = "tolocation";
        public static final String distance = "distance";
        public static final String currency = "currency";
        public static final String amount = "amount";
        public static final String description = "description";
        /**
         * The files column name is fixed here, but what it holds is not.
         */
        public static final String files = "files";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String dayno = "dayno";
        public static final String monthno = "monthno";
        public static final String year = "year";
    }


    /**
     * Has dayno and dayname, plus monthno and monthname, so each day and month is stored as both a
     * number and a name in separate columns.
     */
    public static class TxnDay implements BaseColumns {

        public static final String TABLE = "txnday";
        public static final String userid = "userid";
        public static final String groupid = "groupid";

        public static final String dayno = "dayno";
        public static final String dayname = "dayname";
        public static final String monthno = "monthno";
        public static final String monthname = "monthname";
        public static final String currency = "currency";
        public static final String amount = "amount";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String year = "year";

    }

    /**
     * Like TxnDay but without the day columns. Its finest date part is monthno with year.
     */
    public static class TxnMonth implements BaseColumns {

        public static final String TABLE = "txnmonth";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String monthno = "monthno";
        public static final String monthname = "monthname";
        public static final String currency = "currency";
        public static final String amount = "amount";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String year = "year";
    }

    /**
     * fid and formid are two separate columns, and together with the inherited _ID a row has three
     * identifier-like names.
     */
    public static class Forms implements BaseColumns {

        public static final String TABLE = "forms";
        public static final String fid = "fid";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String formid = "formid";
        /**
         * contactid and localcontactid are distinct columns, as in Planner. Forms declares the
         * local variant only for contacts.
         */
        public static final String contactid = "contactid";
        public static final String customerid = "customerid";
        public static final String followupdate = "followupdate";
        public static final String followupaction = "followupaction";
        public static final String notes = "notes";
        public static final String formname = "formname";
        public static final String formtype = "formtype";
        public static final String status = "status";
        public static final String description = "description";
        public static final String firstname = "firstname";
        public static final String date = "date";
        public static final String organizationtype = "organizationtype";
        public static final String name = "name";
        public static final String title = "title";
        public static final String ctclassification = "ctclassification";
        public static final String speciality = "speciality";
        public static final String products = "products";
        public static final String value = "value";
        public static final String address = "address";
        public static final String phone = "phone";
        public static final String email = "email";
        public static final String outcome = "outcome";
        public static final String customername = "customername";
        public static final String contactname = "contactname";
        public static final String source = "source";
        /**
         * attachment and localattachment name two separate columns. Filling one does not fill the
         * other.
         */
        public static final String attachment = "attachment";
        public static final String localattachment = "localattachment";
        public static final String localcontactid = "localcontactid";
        public static final String visiteddate = "visiteddate";
        public static final String remarks = "remarks";
        /**
         * orderitems, orderdate, totalunits and orderobject are four separate order columns. Only
         * their names are fixed here, not the format of what they hold.
         */
        public static final String orderitems = "orderitems";
        public static final String orderdate = "orderdate";
        public static final String totalunits = "totalunits";
        public static final String designation = "designation";
        public static final String orderobject = "orderobject";
        public static final String visitedby = "visitedby";

    }

    /**
     * Reuses column names that Forms also declares, such as formid, formname, formtype and status,
     * and adds createdby, which Forms lacks.
     */
    public static class Localforms implements BaseColumns {

        public static final String TABLE = "localforms";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String formid = "formid";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String formname = "formname";
        public static final String formtype = "formtype";
        public static final String status = "status";
        public static final String description = "description";
        public static final String createdby = "createdby";

    }

    /**
     * Carries both a status column and an isdeleted column, so a row's state has two columns to
     * check.
     */
    public static class LocalProducts implements BaseColumns {
        public static final String TABLE = "localproducts";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String productid = "productid";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String productname = "productname";
        public static final String categoryname = "categoryname";
        public static final String categoryid = "categoryid";
        public static final String status = "status";
        public static final String isdeleted= "isdeleted";
         /**
          * The extra leading space only affects layout.
          */
         public static final String createdby = "createdby";
    }

    /**
     * Mirrors most of Planner's columns with the same text. It also has notificationstatus and a
     * single "supervisor" column, and it lacks Planner's check-in/out coordinates and lead
     * columns. Code that copies rows between the two tables must handle the columns that exist in
     * only one of them.
     */
    public static class PlannerNotification implements BaseColumns {
        public static final String TABLE = "plannernotification";
        public static final String id = "id";
        public static final String type = "type";
        public static final String subtype = "subtype";
        public static final String title = "title";
        public static final String followupdate = "followupdate";
        public static final String followupaction = "followupaction";
        public static final String notes = "notes";
        public static final String status = "status";
        public static final String modifieddate = "modifieddate";
        public static final String createdby = "createdby";
        public static final String modifiedby = "modifiedby";
        public static final String opportunityid = "opportunityid";
        public static final String contactid = "contactid";
        public static final String customerid = "customerid";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String jointvisit = "jointvisit";
        public static final String checkintime = "checkintime";
        public static final String checkouttime = "checkouttime";
        public static final String checkinlocation = "checkinlocation";
        public static final String checkoutlocation = "checkoutlocation";
        /**
         * A single "supervisor" column, where Planner and Superior split this into supervisorid
         * and supervisorname.
         */
        public static final String supervisor = "supervisor";
        public static final String completestatus = "completestatus";
        public static final String customername = "customername";
        public static final String reschduledate = "reschduledate";
        public static final String plancreatedby = "plancreatedby";
        public static final String networkstatus = "networkstatus";
        public static final String purpose = "purpose";
        public static final String outcome = "outcome";
        public static final String resReason = "resReason";
        public static final String createddate = "createddate";

        public static final String activityid="activityid";
        public static final String activitytype="activitytype";
        public static final String localcontactid = "localcontactid";
        public static final String localcustomerid = "localcustomerid";
        public static final String localopportunityid = "localopportunityid";

        public static final String planstatus ="planstatus";


        /**
         * notificationstatus exists only in this table. planstatus, status and completestatus are
         * separate columns beside it.
         */
        public static final String notificationstatus ="notificationstatus";
        public static final String scheduletime ="scheduletime";
        public static final String scheduleday ="scheduleday";
        public static final String schedulemonth ="schedulemonth";
        public static final String scheduleyear ="scheduleyear";


        public static final String productspromoted ="productspromoted";

        public static final String isdeleted= "isdeleted";

    }

    /**
     * Names its table constant TABLE_NAME rather than TABLE, and uses upper-case constant names
     * with lower-case values. Code written against TABLE will not find this class's table name.
     */
    public static class MonthlySummeryForBranch implements BaseColumns {

        public static final String TABLE_NAME = "monthlysummeryforbranches";
        public static final String USER_ID = "userid";
        public static final String TARGET_ID = "targetid";
        /**
         * Each measure has an expected and an achieved column, so the table stores planned and
         * actual figures side by side. No derived difference is stored.
         */
        public static final String EXPECTED_LEADS = "expectedleads";
        public static final String ACHIEVED_LEADS = "achievedleads";
        public static final String DATE = "date";
        /**
         * The value reads "expectedconncetions", so hand-written SQL must use that exact spelling
         * rather than the constant's name.
         */
        public static final String EXPECTED_CONNECTIONS = "expectedconncetions";
        public static final String ACHIEVED_CONNECTION = "achievedconnection";
        public static final String EXPECTED_BUSINESS = "expectedbusiness";
        public static final String ACHIEVED_BUSINESS = "achievedbusiness";
        public static final String CUSTOMER_NAME = "customername";
        public static final String OBJECT_ID = "objectid";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
        /**
         * The constant name FTM and its value "ftm" are used exactly as they stand. Nothing here
         * shows what is stored in the column.
         */
        public static final String FTM = "ftm";
        public static final String VISITS_PLANNED = "visitsplanned";
        /**
         * The value reads "vistiscompleted", so hand-written SQL must use that exact spelling
         * rather than the constant's name.
         */
        public static final String VISITS_COMPLETED = "vistiscompleted";
        public static final String ACTIVITIES_PLANNED = "activitiesplanned";
        /**
         * ACTIVITES_COMPLETED and its value "activitiescompleted" differ in spelling. Always
         * reference the constant.
         */
        public static final String ACTIVITES_COMPLETED= "activitiescompleted";
        /**
         * NETWORK_STATUS, OFFLINE_OR_ONLINE_STATUS and STATUS_OF_SUCCESS_OR_FAIL are three
         * separate columns. None of them is derived from the others in this class.
         */
        public static final String NETWORK_STATUS = "networkstatus";
        public static final String OFFLINE_OR_ONLINE_STATUS= "offlineoronlinestatus";
        public static final String STATUS_OF_SUCCESS_OR_FAIL = "statusofsuccessorfail";

    }

    /**
     * The widest table here. Many of its columns are near-duplicates with different text, for
     * example ismarried vs married, leadtype vs lead_type, and ladob vs dob. Each constant names
     * its own column, so code must pick the exact one it means.
     */
    public static class Lead implements BaseColumns {
        public static final String TABLE = "lead";

        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String items = "items";
        /**
         * leadid, laid, crmleadid, leadmobileid and leadcode are all separate identifier columns,
         * in addition to the inherited _ID.
         */
        public static final String leadid = "leadid";
        public static final String ladob = "ladob";
        public static final String working = "working";

        /**
         * The la-prefixed columns (laid, laname, lasalutation, ladob) are separate from firstname,
         * lastname and dob further down.
         */
        public static final String laid = "laid";
        public static final String laname = "laname";
        public static final String lasalutation = "lasalutation";
        public static final String emailid = "emailid";
        public static final String countrycode = "countrycode";
        public static final String contactno = "contactno";
        public static final String landlineno = "landlineno";
        public static final String whatsappno = "whatsappno";
        public static final String address = "address";
        public static final String campaigndate = "campaigndate";
        public static final String city = "city";
        public static final String zone = "zone";
        public static final String region = "region";
        public static final String gender = "gender";
        /**
         * ismarried ("ismarried") and married ("married") are two columns, so writing one leaves
         * the other unchanged.
         */
        public static final String ismarried = "ismarried";
        public static final String fundvalue = "fundvalue";


        public static final String maturitydate = "maturitydate";
        public static final String maturityvalue = "maturityvalue";
        /**
         * leadtype ("leadtype") and lead_type ("lead_type") differ only by an underscore, but they
         * are two columns.
         */
        public static final String leadtype = "leadtype";
        public static final String countryname = "countryname";
        public static final String annualincome = "annualincome";

        public static final String dob = "dob";
        public static final String status = "status";
        public static final String nomineename = "nomineename";

        public static final String nomineecontactno = "nomineecontactno";
        /**
         * nomineedob sits beside ladob and dob, giving three separate date-of-birth columns in
         * this table.
         */
        public static final String nomineedob = "nomineedob";

        public static final String createdby = "createdby";
        public static final String paidtodate = "paidtodate";
        public static final String modifiedby = "modifiedby";
        /**
         * product_one/product_two, productname1/productname2 and product_name are five separate
         * product columns.
         */
        public static final String product_one = "product_one";
        public static final String product_two = "product_two";


        /**
         * premium1, premium2, actual_premium, totalreceivedpremium, instalmentpremium,
         * premium_paid, premium_expected and expected_actual_premium are each their own column.
         * Nothing in this class computes one from another.
         */
        public static final String premium1 = "premium1";
        public static final String premium2 = "premium2";
        public static final String pt = "pt";
        public static final String ppt = "ppt";
        public static final String createdon = "createdon";

        public static final String pptlastdate = "pptlastdate";
        public static final String totalreceivedpremium = "totalreceivedpremium";
        public static final String actual_premium = "actual_premium";
        public static final String lapseddate = "lapseddate";
        public static final String modifiedon = "modifiedon";

        public static final String riskcommdate = "riskcommdate";
        public static final String leadcode = "leadcode";
        public static final String referenceleadcode = "referenceleadcode";
        public static final String referencemobileno = "referencemobileno";

        public static final String notes = "notes";
        public static final String other = "other";
        public static final String crmleadid = "crmleadid";
        /**
         * leadmobileid and leadmobilecounter pair up the same way as planmobileid and
         * planmobilecounter in Planner.
         */
        public static final String leadmobileid = "leadmobileid";
        public static final String leadmobilecounter = "leadmobilecounter";
        /**
         * leadwarningmessage and warning_message are two separate columns in this table.
         */
        public static final String leadwarningmessage = "leadwarningmessage";
        public static final String network_status = "network_status";
        public static final String empcode = "empcode";
        public static final String empname = "empname";
        public static final String emptype = "emptype";


        public static final String referencetype = "referencetype";
        /**
         * The values appointement_date and appointement_time match their constant names exactly.
         * first_appointment_date, further down, is a different column.
         */
        public static final String appointement_date = "appointement_date";
        public static final String appointement_time = "appointement_time";
        public static final String product_name = "product_name";
        public static final String instalmentpremium = "instalmentpremium";
        public static final String frequency = "frequency";

        /**
         * The column is "policyno", while RenewalLeads names its policy column "policynumber", so
         * the two tables cannot share a literal.
         */
        public static final String policyno = "policyno";
        public static final String sumassured = "sumassured";
       public static final String policystatus = "policystatus";
        public static final String isjointvisit = "isjointvisit";

        public static final String bank= "bank";
        public static final String branch_code= "branch_code";
        public static final String branch_name= "branch_name";
        public static final String lead_created_date= "lead_created_date";
        public static final String relation= "relation";

        public static final String income_band= "income_band";
        public static final String education= "education";
        public static final String married= "married";
        public static final String occupation= "occupation";
        public static final String conversion_propensity= "conversion_propensity";
        public static final String productname1= "productname1";
        public static final String productname2= "productname2";
        public static final String source_of_lead= "source_of_lead";
        public static final String lead_type = "lead_type";
        public static final String preferred_language = "preferred_language";
        public static final String preferred_date = "preferred_date";
        public static final String preferred_time = "preferred_time";
        public static final String visiting_date = "visiting_date";
        public static final String visiting_time = "visiting_time";
        public static final String tentative_investment_years= "tentative_investment_years";
        public static final String tentative_amount= "tentative_amount";
        public static final String financial_planning_in_future_for= "financial_planning_in_future_for";
        public static final String financial_planning_done_for= "financial_planning_done_for";
        public static final String no_of_family_members= "no_of_family_members";
        /**
         * customer_call_connected and ispremium_paid hold yes/no-style facts only by name. The
         * stored type is not fixed here.
         */
        public static final String customer_call_connected= "customer_call_connected";
        public static final String ispremium_paid= "ispremium_paid";
        public static final String premium_paid= "premium_paid";
        /**
         * The value matches its constant name exactly. Keep both as they are when querying.
         */
        public static final String zcc_support_requried= "zcc_support_requried";
        public static final String existing_sublife_customer= "existing_sublife_customer";
        public static final String alternative_contactno= "alternative_contactno";
        public static final String first_appointment_date= "first_appointment_date";
        public static final String isnri = "isnri";
        public static final String proposal_number = "proposal_number";
        public static final String sub_status = "sub_status";
        public static final String lead_stage = "lead_stage";
        /**
         * retry_count is one column among many. Nothing in this class increments or caps it.
         */
        public static final String retry_count = "retry_count";
        public static final String expected_actual_premium = "expected_actual_premium";
        public static final String premium_expected = "premium_expected";
        public static final String age = "age";
        /**
         * status_code sits beside status, sub_status and lead_stage, so a lead's state spans four
         * columns.
         */
        public static final String status_code = "status_code";
        public static final String warning_message = "warning_message";
        public static final String remarks = "remarks";
        public static final String next_followup_date = "next_followup_date";
        public static final String alternateemail = "alternateemail";
        public static final String pincode = "pincode";
        /**
         * firstname and lastname here are separate from laname, so a name written to one of them
         * does not appear in the other.
         */
        public static final String lastname = "lastname";
        public static final String firstname = "firstname";


    }


    /**
     * A row keeps its own policy, premium and cheque columns. policynumber here has different text
     * from Lead.policyno.
     */
    public static class RenewalLeads implements BaseColumns {
        public static final String TABLE = "renewalleads";

        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String laname = "laname";
        public static final String policynumber= "policynumber";
        public static final String productname = "productname";
        public static final String sumassured = "sumassured";

        /**
         * premiumterm and policyterm are separate columns, as are installmentpremium and
         * outstandingpremium.
         */
        public static final String premiumterm = "premiumterm";
        public static final String policyterm = "policyterm";

        public static final String installmentpremium = "installmentpremium";
        public static final String outstandingpremium = "outstandingpremium";

        public static final String frequency = "frequency";
        public static final String premiumstatus = "premiumstatus";
        public static final String premiumduedate = "premiumduedate";

        public static final String dob = "dob";

        public static final String age = "age";
        public static final String gender = "gender";
        public static final String policyissuedate = "policyissuedate";
        public static final String contractstatus = "contractstatus";
        public static final String ecsmandatestatus = "ecsmandatestatus";

        /**
         * contact1 to contact3 are three numbered columns, so there is room for at most three
         * contacts in a row.
         */
        public static final String contact1 = "contact1";
        public static final String contact2 = "contact2";
        public static final String contact3 = "contact3";

        public static final String createdon = "createdon";
        public static final String createdby = "createdby";
        public static final String modifiedby = "modifiedby";

        /**
         * The cheque details (number, account, bank, amount, date) and the bankname/bankbranchname
         * columns are separate groups. chequebankname is not the same column as bankname.
         */
        public static final String chequenumber = "chequenumber";
        public static final String chequeaccountnumber = "chequeaccountnumber";
        public static final String chequebankname = "chequebankname";
        public static final String chequeamount = "chequeamount";
        public static final String chequedate = "chequedate";
        public static final String bankname = "bankname";
        public static final String bankbranchname = "bankbranchname";
        public static final String network_status = "network_status";

        public static final String empcode = "empcode";
        public static final String empname = "empname";
        public static final String emptype = "emptype";
        public static final String productcode = "productcode";
        /**
         * lastpremiumcollectiondate and premiumcollectedtilldate are two separate columns.
         */
        public static final String lastpremiumcollectiondate = "lastpremiumcollectiondate";
        public static final String premiumcollectedtilldate = "premiumcollectedtilldate";
        public static final String sudlocation = "sudlocation";
        public static final String zone = "zone";
        /**
         * followupdate and followuptime are split across two columns, so a full follow-up moment
         * needs both.
         */
        public static final String followupdate = "followupdate";
        public static final String isdeleted = "isdeleted";
        public static final String disposition = "disposition";

        public static final String followuptime = "followuptime";

    }

    /**
     * supervisorid and supervisorname use the same text as Planner's columns. employeecode is
     * distinct from Lead.empcode and RenewalLeads.empcode, which use "empcode".
     */
    public static class Superior implements BaseColumns {
        public static final String TABLE = "superior";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String employeecode = "employeecode";
        public static final String supervisorid = "supervisorid";
        public static final String supervisorname = "supervisorname";
    }

    /**
     * minvalue and maxvalue are the bounds of a band stored in its own row, with bandid and
     * bandname. Nothing here says whether the bounds are inclusive.
     */
    public static class ProposalCodes implements BaseColumns {
        public static final String TABLE = "proposalcodes";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        public static final String minvalue = "minvalue";
        public static final String maxvalue = "maxvalue";
        public static final String bandid = "bandid";
        public static final String bandname = "bandname";
    }

    /**
     * defaultorder, isdefault and colorcode are per-stage columns. The ordering among stages is
     * not enforced in this class.
     */
    public static class OpportunityStages implements BaseColumns {
         public static final String TABLE = "opportunitystages";
         public static final String userid = "userid";
         public static final String groupid = "groupid";
         public static final String stageid = "stageid";
         public static final String name = "name";
         public static final String description = "description";
         public static final String defaultorder = "defaultorder";
         public static final String isdefault = "isdefault";
         public static final String colorcode = "colorcode";
         public static final String modifiedon = "modifiedon";
    }

    /**
     * Has no userid or groupid columns, unlike most tables. objecttype and objectid share their
     * text with SyncTable's object columns.
     */
    public static class AlarmTable implements BaseColumns {
        public static final String TABLE = "alarmtable";
        public static final String objecttype = "objecttype";
        public static final String objectid = "objectid";
        /**
         * alarmdaytime and alarmtime are two separate columns, so a reader must know which one it
         * needs.
         */
        public static final String alarmdaytime = "alarmdaytime";
        public static final String alarmtime = "alarmtime";
    }

    /**
     * type and name share their text with columns of other tables. internalrole is found only
     * here.
     */
    public static class UserTeam implements BaseColumns {
         public static final String TABLE = "userteam";
         public static final String userid = "userid";
         public static final String groupid = "groupid";
         public static final String teamid = "teamid";
         public static final String type = "type";
         public static final String name = "name";
         public static final String internalrole = "internalrole";

    }

    /**
     * Has a groupid column but no userid, and listid, listcode and listtype are three separate
     * columns.
     */
    public static  class StaticList implements BaseColumns {
        public static final String TABLE = "staticlist";
        public static final String groupid = "groupid";
        public static final String listid= "listid";
        public static final String listcode = "listcode";
        public static final String listtype = "listtype";
        public static final String name = "name";
        public static final String createddate = "createddate";
        public static final String modifieddate = "modifieddate";
        public static final String createdby = "createdby";

    }


    /**
     * isread and isdeleted are separate columns, so marking a notification read leaves its deleted
     * flag as it was.
     */
    public static class AIMNotifications implements BaseColumns {
        public static final String TABLE = "aimnotifications";
        public static final String userid = "userid";
        public static final String groupid = "groupid";
        /**
         * relationuserid is a second user column beside userid, so a row names two users.
         */
        public static final String relationuserid= "relationuserid";
        public static final String notifyid = "notifyid";
        public static final String type = "type";
        public static final String username = "username";
        public static final String createddate = "createddate";
        public static final String isread = "isread";
        public static final String isdeleted= "isdeleted";
        public static final String objectid= "objectid";
        public static final String modulename= "modulename";
        /**
         * eventdate is separate from createddate, so each notification row can carry two different
         * dates.
         */
        public static final String eventdate= "eventdate";
        public static final String notifytext = "notifytext";
     }
}
