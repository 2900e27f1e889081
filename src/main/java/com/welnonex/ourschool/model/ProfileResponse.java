package com.welnonex.ourschool.model;

/**
 * The school API's answer to a write: result "Success" or the reason it failed.
 */
public class ProfileResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
