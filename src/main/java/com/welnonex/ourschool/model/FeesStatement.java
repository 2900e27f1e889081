package com.welnonex.ourschool.model;

/**
 * One fee payment: the student, the pack paid for, the payment type (Cash, Cheque, ...), the amount and the date.
 */
public class FeesStatement {
    private String fede_studentname;
    private String fede_packdetails;
    private String fede_paymentype;
    private String fede_packpaid;
    private String fede_date;

    public String getFede_studentname() {
        return fede_studentname;
    }

    public String getFede_packdetails() {
        return fede_packdetails;
    }

    public String getFede_paymentype() {
        return fede_paymentype;
    }

    public String getFede_packpaid() {
        return fede_packpaid;
    }

    public String getFede_date() {
        return fede_date;
    }
}
