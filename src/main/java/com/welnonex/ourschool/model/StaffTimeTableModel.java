/*
 * Weekly time table of one staff member, as the school API sends it. There are 73 private String
 * fields with one getter each: maximumdays, plus six groups of twelve fields. The fields are
 * filled by Retrofit's Gson converter, which sets them by reflection since the class has no
 * setters.
 */
package com.welnonex.ourschool.model;

/**
 * A staff member's weekly time table: the number of school days and the twelve periods of each row.
 */
public class StaffTimeTableModel {
    /**
     * Kept as the String sent by the API, so a caller that needs a number must parse it. It stays
     * null when the reply has no such key.
     */
    private String maximumdays;
    /**
     * First group, prefix "monday". Each group uses the suffixes one, two, thr, four, five, six,
     * seven, eight, nine, ten, elev and twel in that order.
     */
    private String mondayone;
    private String mondaytwo;
    private String mondaythr;
    private String mondayfour;
    private String mondayfive;
    private String mondaysix;
    private String mondayseven;
    private String mondayeight;
    private String mondaynine;
    private String mondayten;
    private String mondayelev;
    private String mondaytwel;
    /**
     * Second group, prefix "tueday", with the same twelve suffixes. Gson matches JSON keys to
     * field names exactly, so renaming any field here silently leaves it null.
     */
    private String tuedayone;
    private String tuedaytwo;
    private String tuedaythr;
    private String tuedayfour;
    private String tuedayfive;
    private String tuedaysix;
    private String tuedayseven;
    private String tuedayeight;
    private String tuedaynine;
    private String tuedayten;
    private String tuedayelev;
    private String tuedaytwel;
    /**
     * Third group, prefix "wedday". A key missing from the reply leaves its field null, while an
     * empty value gives an empty string, so readers may have to handle both.
     */
    private String weddayone;
    private String weddaytwo;
    private String weddaythr;
    private String weddayfour;
    private String weddayfive;
    private String weddaysix;
    private String weddayseven;
    private String weddayeight;
    private String weddaynine;
    private String weddayten;
    private String weddayelev;
    private String weddaytwel;
    /**
     * Fourth group, prefix "thuday", same suffix order as the groups above.
     */
    private String thudayone;
    private String thudaytwo;
    private String thudaythr;
    private String thudayfour;
    private String thudayfive;
    private String thudaysix;
    private String thudayseven;
    private String thudayeight;
    private String thudaynine;
    private String thudayten;
    private String thudayelev;
    private String thudaytwel;
    /**
     * Fifth group, prefix "saturday". It is separate from the sixth group, prefix "satday", and
     * each maps only to the JSON key of its own name.
     */
    private String saturdayone;
    private String saturdaytwo;
    private String saturdaythr;
    private String saturdayfour;
    private String saturdayfive;
    private String saturdaysix;
    private String saturdayseven;
    private String saturdayeight;
    private String saturdaynine;
    private String saturdayten;
    private String saturdayelev;
    private String saturdaytwel;
    /**
     * Sixth and last group, prefix "satday", ending at satdaytwel.
     */
    private String satdayone;
    private String satdaytwo;
    private String satdaythr;
    private String satdayfour;
    private String satdayfive;
    private String satdaysix;
    private String satdayseven;
    private String satdayeight;
    private String satdaynine;
    private String satdayten;
    private String satdayelev;
    private String satdaytwel;

    /**
     * Each getter returns its field as it is, with no parsing or default, so a null field gives
     * null.
     */
    public String getMaximumdays() {
        return maximumdays;
    }

    /**
     * The getters follow the fields' order: twelve per group, in the suffix order one through
     * twel, then the next group.
     */
    public String getMondayone() {
        return mondayone;
    }

    public String getMondaytwo() {
        return mondaytwo;
    }

    public String getMondaythr() {
        return mondaythr;
    }

    public String getMondayfour() {
        return mondayfour;
    }

    public String getMondayfive() {
        return mondayfive;
    }

    public String getMondaysix() {
        return mondaysix;
    }

    public String getMondayseven() {
        return mondayseven;
    }

    public String getMondayeight() {
        return mondayeight;
    }

    public String getMondaynine() {
        return mondaynine;
    }

    public String getMondayten() {
        return mondayten;
    }

    public String getMondayelev() {
        return mondayelev;
    }

    public String getMondaytwel() {
        return mondaytwel;
    }

    /**
     * Start of the "tueday" getters, matching the second group of fields.
     */
    public String getTuedayone() {
        return tuedayone;
    }

    public String getTuedaytwo() {
        return tuedaytwo;
    }

    public String getTuedaythr() {
        return tuedaythr;
    }

    public String getTuedayfour() {
        return tuedayfour;
    }

    public String getTuedayfive() {
        return tuedayfive;
    }

    public String getTuedaysix() {
        return tuedaysix;
    }

    public String getTuedayseven() {
        return tuedayseven;
    }

    public String getTuedayeight() {
        return tuedayeight;
    }

    public String getTuedaynine() {
        return tuedaynine;
    }

    public String getTuedayten() {
        return tuedayten;
    }

    public String getTuedayelev() {
        return tuedayelev;
    }

    public String getTuedaytwel() {
        return tuedaytwel;
    }

    /**
     * Start of the "wedday" getters, matching the third group of fields.
     */
    public String getWeddayone() {
        return weddayone;
    }

    public String getWeddaytwo() {
        return weddaytwo;
    }

    public String getWeddaythr() {
        return weddaythr;
    }

    public String getWeddayfour() {
        return weddayfour;
    }

    public String getWeddayfive() {
        return weddayfive;
    }

    public String getWeddaysix() {
        return weddaysix;
    }

    public String getWeddayseven() {
        return weddayseven;
    }

    public String getWeddayeight() {
        return weddayeight;
    }

    public String getWeddaynine() {
        return weddaynine;
    }

    public String getWeddayten() {
        return weddayten;
    }

    public String getWeddayelev() {
        return weddayelev;
    }

    public String getWeddaytwel() {
        return weddaytwel;
    }

    /**
     * Start of the "thuday" getters, matching the fourth group of fields.
     */
    public String getThudayone() {
        return thudayone;
    }

    public String getThudaytwo() {
        return thudaytwo;
    }

    public String getThudaythr() {
        return thudaythr;
    }

    public String getThudayfour() {
        return thudayfour;
    }

    public String getThudayfive() {
        return thudayfive;
    }

    public String getThudaysix() {
        return thudaysix;
    }

    public String getThudayseven() {
        return thudayseven;
    }

    public String getThudayeight() {
        return thudayeight;
    }

    public String getThudaynine() {
        return thudaynine;
    }

    public String getThudayten() {
        return thudayten;
    }

    public String getThudayelev() {
        return thudayelev;
    }

    public String getThudaytwel() {
        return thudaytwel;
    }

    /**
     * Start of the "saturday" getters, matching the fifth group of fields. These are different
     * from the "satday" getters further below.
     */
    public String getSaturdayone() {
        return saturdayone;
    }

    public String getSaturdaytwo() {
        return saturdaytwo;
    }

    public String getSaturdaythr() {
        return saturdaythr;
    }

    public String getSaturdayfour() {
        return saturdayfour;
    }

    public String getSaturdayfive() {
        return saturdayfive;
    }

    public String getSaturdaysix() {
        return saturdaysix;
    }

    public String getSaturdayseven() {
        return saturdayseven;
    }

    public String getSaturdayeight() {
        return saturdayeight;
    }

    public String getSaturdaynine() {
        return saturdaynine;
    }

    public String getSaturdayten() {
        return saturdayten;
    }

    public String getSaturdayelev() {
        return saturdayelev;
    }

    public String getSaturdaytwel() {
        return saturdaytwel;
    }

    /**
     * Start of the "satday" getters, matching the sixth group of fields.
     */
    public String getSatdayone() {
        return satdayone;
    }

    public String getSatdaytwo() {
        return satdaytwo;
    }

    public String getSatdaythr() {
        return satdaythr;
    }

    public String getSatdayfour() {
        return satdayfour;
    }

    public String getSatdayfive() {
        return satdayfive;
    }

    public String getSatdaysix() {
        return satdaysix;
    }

    public String getSatdayseven() {
        return satdayseven;
    }

    public String getSatdayeight() {
        return satdayeight;
    }

    public String getSatdaynine() {
        return satdaynine;
    }

    public String getSatdayten() {
        return satdayten;
    }

    public String getSatdayelev() {
        return satdayelev;
    }

    /**
     * Last of the 73 getters. A new field needs its own getter, because callers read only through
     * these methods.
     */
    public String getSatdaytwel() {
        return satdaytwel;
    }
}
