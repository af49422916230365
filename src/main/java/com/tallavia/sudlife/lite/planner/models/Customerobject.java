package com.tallavia.sudlife.lite.planner.models;

/**
 * The customer a plan is for, as the server sends it inside a plan; kept as JSON text in the
 * planner table's customerobject column.
 */
public class Customerobject {

    private String customername;
    private String customertype;

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }
}
