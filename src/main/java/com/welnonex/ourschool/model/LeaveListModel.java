package com.welnonex.ourschool.model;

/**
 * One leave request: who asked (a student with class-section, or a staff member with role), its type, dates, reason and status.
 */
public class LeaveListModel {
    private String leave_id;
    private String name;
    private String classname;
    private String leave_type;
    private String from_date;
    private String to_date;
    private String reason;
    private String status;

    public String getLeave_id() {
        return leave_id;
    }

    public String getName() {
        return name;
    }

    public String getClassname() {
        return classname;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }
}
