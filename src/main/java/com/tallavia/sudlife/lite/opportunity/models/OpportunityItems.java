package com.tallavia.sudlife.lite.opportunity.models;

/**
 * One order line (a product) of an opportunity: kept as JSON in the opportunity's items column and
 * sent to the server as the body of an order post. Fields are the JSON keys.
 */
public class OpportunityItems {

    private int orderid;
    private String productname;
    private String value;

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getProductname() {
        return productname;
    }

    public String getValue() {
        return value;
    }
}
