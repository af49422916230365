package com.tallavia.sudlife.lite.lead.model;

/**
 * A country, as the country dropdown shows it.
 */
public class CountryCodeModel {

    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
