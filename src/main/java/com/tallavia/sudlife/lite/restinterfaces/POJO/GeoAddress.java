/*
 * Carries a branch address as six strings that are filled when the server's JSON is read and
 * returned unchanged by the getters; the class does no checking or conversion of its own.
 */
package com.tallavia.sudlife.lite.restinterfaces.POJO;

/** A branch's address as the server sends it; kept as JSON text in column branches.address. */
public class GeoAddress {
    private String address;
    private String city;
    private String state;
    /**
     * Held as text, so a leading zero survives.
     */
    private String pincode;
    /**
     * Coordinates stay text, so code that needs numbers must parse them and cope with a missing or
     * malformed value.
     */
    private String latitude;
    private String longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
