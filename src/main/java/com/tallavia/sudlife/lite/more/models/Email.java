package com.tallavia.sudlife.lite.more.models;

/**
 * One address of a message's To or Cc list.
 */
public class Email {
    private String email;

    public Email(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
