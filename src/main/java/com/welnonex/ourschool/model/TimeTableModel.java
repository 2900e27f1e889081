/*
 * Carries a class's weekly time table from the getTimeTable reply: a day count and one period list
 * for each of six days, Saturday through Thursday, read only through getters.
 */
package com.welnonex.ourschool.model;

import java.util.List;

/**
 * A class's weekly time table: the number of school days and each day's periods.
 */
public class TimeTableModel {
    /**
     * Set only from outside this class; nothing here ties it to the six lists.
     */
    private int maximumdays;
    private List<Days> saturday;
    private List<Days> sunday;
    private List<Days> monday;
    private List<Days> tuesday;
    private List<Days> wednesday;
    private List<Days> thursday;

    public int getMaximumdays() {
        return maximumdays;
    }

    public List<Days> getSaturday() {
        return saturday;
    }

    public List<Days> getSunday() {
        return sunday;
    }

    public List<Days> getMonday() {
        return monday;
    }

    public List<Days> getTuesday() {
        return tuesday;
    }

    public List<Days> getWednesday() {
        return wednesday;
    }

    public List<Days> getThursday() {
        return thursday;
    }
}
