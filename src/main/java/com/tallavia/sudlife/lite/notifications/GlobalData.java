package com.tallavia.sudlife.lite.notifications;

import com.tallavia.sudlife.lite.lead.model.LeadModel;

/**
 * Holds, app-wide, the lead whose details are open, for the lead screen's fragments.
 */
public class GlobalData {

    private static GlobalData instance;
    private LeadModel leadModel = new LeadModel();

    public static synchronized GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData();
        }
        return instance;
    }

    public LeadModel getLeadModel() {
        return leadModel;
    }

    public void setLeadModel(LeadModel leadModel) {
        this.leadModel = leadModel != null ? leadModel : new LeadModel();
    }
}
