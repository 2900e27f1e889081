package com.welnonex.ourschool.model;

/**
 * A section of the school, such as A or B.
 */
public class Section {
    private String secid;
    private String secname;

    public String getSecid() {
        return secid;
    }

    public String getSecname() {
        return secname;
    }
}
