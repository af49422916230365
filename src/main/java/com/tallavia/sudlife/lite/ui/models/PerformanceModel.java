package com.tallavia.sudlife.lite.ui.models;

/** One bar of the performance report: the count of leads at a stage. */
public class PerformanceModel {
    private String leadstage;
    private String leadcount;

    public String getLeadstage() {
        return leadstage;
    }

    public void setLeadstage(String leadstage) {
        this.leadstage = leadstage;
    }

    public String getLeadcount() {
        return leadcount;
    }

    public void setLeadcount(String leadcount) {
        this.leadcount = leadcount;
    }
}
