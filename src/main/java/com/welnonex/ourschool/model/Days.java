package com.welnonex.ourschool.model;

/**
 * One period of a class's day.
 */
public class Days {
    private String subject;

    public String getSubject() {
        return subject;
    }
}
