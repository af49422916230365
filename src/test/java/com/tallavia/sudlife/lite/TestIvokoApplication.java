package com.tallavia.sudlife.lite;

import java.lang.reflect.Field;

/**
 * The application under Robolectric: each test gets a new application and a fresh data folder, so the
 * process-wide singletons that hold the database or its DAOs are dropped first, as a new process would have them.
 */
public class TestIvokoApplication extends IvokoApplication {

    private static final String[] SINGLETONS = {
            "dao.DBHelper", "lead.db.LeadDao", "lead.db.ProposalCodesDao", "lead.LeadMgr",
            "branches.dao.BranchesDao", "branches.dao.ContactDao", "branches.BranchesMgr", "branches.ContactMgr",
            "planner.PlannerDao", "planner.PlannerMgr", "planner.SupervisorDao", "planner.SupervisorMgr",
            "opportunity.db.OpportunityDao", "opportunity.OpportunityMgr", "localbase.ProductMasterDao",
            "localbase.ProductDataMgr", "localbase.StaticDataDao", "localbase.StaticDataMgr",
            "targets.targetsmngr.TargetsMgr", "notifications.GlobalData", "utilities.SharedPreferenceManager"};

    @Override
    public void onCreate() {
        for (String name : SINGLETONS) {
            try {
                Field field = Class.forName("com.tallavia.sudlife.lite." + name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        super.onCreate();
    }
}
