/*
 * Serves as both a group and a row of the targets summary. A group fills summaryName,
 * overallTotal, one of the achieved fields and a list of child models. A child row fills
 * branchName, totalValue and achievedValue. TargetsSummaryAdapter reads groups at the top level
 * and one level of children, so it never draws children of a child.
 */
package com.tallavia.sudlife.lite.targets.models;

import java.util.ArrayList;

/** One group of the targets summary (FTM, Activities, ...) with one child row per branch or member. */
public class TargetSummaryModel {
    private String summaryName;
    private String overallTotal;
    /**
     * TargetsSummaryAdapter shows the first non-null of overallAchieved, achievedConnection,
     * achievedLeads and achievedBusiness; when all of them are null, the group line shows the
     * total alone.
     */
    private String overallAchieved;
    private String achievedBusiness;
    private String achievedConnection;
    private String achievedLeads;
    private String branchName;
    private String totalValue;
    private String achievedValue;
    /**
     * May be null, which gives a group with no child lines. The list is held by reference, so
     * later changes to it appear the next time the group is bound.
     */
    private ArrayList<TargetSummaryModel> targetSummaryModelArrayList;

    public String getSummaryName() {
        return summaryName;
    }

    public void setSummaryName(String summaryName) {
        this.summaryName = summaryName;
    }

    public String getOverallTotal() {
        return overallTotal;
    }

    public void setOverallTotal(String overallTotal) {
        this.overallTotal = overallTotal;
    }

    public String getOverallAchieved() {
        return overallAchieved;
    }

    public void setOverallAchieved(String overallAchieved) {
        this.overallAchieved = overallAchieved;
    }

    public String getAchievedBusiness() {
        return achievedBusiness;
    }

    public void setAchievedBusiness(String achievedBusiness) {
        this.achievedBusiness = achievedBusiness;
    }

    public String getAchievedConnection() {
        return achievedConnection;
    }

    public void setAchievedConnection(String achievedConnection) {
        this.achievedConnection = achievedConnection;
    }

    public String getAchievedLeads() {
        return achievedLeads;
    }

    public void setAchievedLeads(String achievedLeads) {
        this.achievedLeads = achievedLeads;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getAchievedValue() {
        return achievedValue;
    }

    public void setAchievedValue(String achievedValue) {
        this.achievedValue = achievedValue;
    }

    public ArrayList<TargetSummaryModel> getTargetSummaryModelArrayList() {
        return targetSummaryModelArrayList;
    }

    public void setTargetSummaryModelArrayList(ArrayList<TargetSummaryModel> targetSummaryModelArrayList) {
        this.targetSummaryModelArrayList = targetSummaryModelArrayList;
    }
}
