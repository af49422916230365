package com.tallavia.sudlife.lite;

import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application under Robolectric: each test gets a new application and a fresh data folder, so the
 * process-wide singletons that hold the database, its DAOs, the broadcast manager or the job queues of an earlier
 * application are dropped first, as a new process would have them.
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
        try {
            for (String name : SINGLETONS) {
                field(Class.forName("com.tallavia.sudlife.lite." + name), "instance").set(null, null);
            }
            field(LocalBroadcastManager.class, "mInstance").set(null, null);
            ((Map<?, ?>) field(JobIntentService.class, "sClassWorkEnqueuer").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
