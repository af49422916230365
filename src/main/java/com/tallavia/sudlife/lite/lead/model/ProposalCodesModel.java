/*
 * Holds one band as five independent fields with plain getters and setters. Nothing here relates
 * them, so minvalue is not checked against maxvalue, and either can be null.
 */
package com.tallavia.sudlife.lite.lead.model;

/**
 * A proposal-code band of a group (organization): its name and its value range.
 */
public class ProposalCodesModel {

    private String organizationid;
    private String bandid;
    private String bandname;
    private Integer minvalue;
    private Integer maxvalue;

    public String getOrganizationid() {
        return organizationid;
    }

    public void setOrganizationid(String organizationid) {
        this.organizationid = organizationid;
    }

    public String getBandid() {
        return bandid;
    }

    public void setBandid(String bandid) {
        this.bandid = bandid;
    }

    public String getBandname() {
        return bandname;
    }

    public void setBandname(String bandname) {
        this.bandname = bandname;
    }

    /**
     * Returns null when unset. Compare it with maxvalue only after null checks, since unboxing
     * null throws NullPointerException.
     */
    public Integer getMinvalue() {
        return minvalue;
    }

    public void setMinvalue(Integer minvalue) {
        this.minvalue = minvalue;
    }

    public Integer getMaxvalue() {
        return maxvalue;
    }

    public void setMaxvalue(Integer maxvalue) {
        this.maxvalue = maxvalue;
    }
}
