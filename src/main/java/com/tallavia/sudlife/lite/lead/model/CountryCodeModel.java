package com.tallavia.sudlife.lite.lead.model;

/**
 * A country and its dialling code, as the country dropdown shows it.
 */
public class CountryCodeModel {

    private String country;
    private String code;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
