package com.welnonex.ourschool.model;

/**
 * One account entry: its date, what it was for, its cash type (Payment, Expense or Advance) and the amount.
 */
public class AccountReport {
    private String acc_date;
    private String acc_particulars;
    private String acc_cashtype;
    private String acc_amount;

    public String getAcc_date() {
        return acc_date;
    }

    public String getAcc_particulars() {
        return acc_particulars;
    }

    public String getAcc_cashtype() {
        return acc_cashtype;
    }

    public String getAcc_amount() {
        return acc_amount;
    }
}
