package com.welnonex.ourschool.model;

/**
 * A student or staff member, by id and name.
 */
public class StudentModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
