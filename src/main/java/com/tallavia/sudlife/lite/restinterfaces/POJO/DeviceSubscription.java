/*
 * Holds the three strings of a device's push registration, each set through its setter before the
 * object is sent as a request body; a field never set stays null.
 */
package com.tallavia.sudlife.lite.restinterfaces.POJO;

/** Body of UserRestInterface.subscribeNotification: the device's push registration. */
public class DeviceSubscription {
    private String externalid;
    private String devicetype;
    private String registrationid;

    public String getExternalid() {
        return externalid;
    }

    public void setExternalid(String externalid) {
        this.externalid = externalid;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getRegistrationid() {
        return registrationid;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }
}
