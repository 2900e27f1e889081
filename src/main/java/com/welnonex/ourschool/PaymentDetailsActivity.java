/*
 * Lists account rows from static fields that the caller fills before starting the activity. Each
 * row shows date, particulars and amount, and the amounts are summed into a total. The fields keep
 * their values until they are overwritten, so a start without setting them shows the previous data
 * or an empty list.
 */
package com.welnonex.ourschool;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnonex.ourschool.model.AccountReport;

import java.util.ArrayList;

/**
 * Lists the account rows of one total of the fees statement (Payments, Expenses or Advance) with
 * their sum. The caller sets the static fields before starting it.
 */
public class PaymentDetailsActivity extends AppCompatActivity {
    /**
     * Shared static state. It is read only in onCreate, so any change made after the screen opens
     * is not shown until it is created again.
     */
    public static ArrayList<AccountReport> ACCOUNT_REPORT = new ArrayList<>();
    public static String fromDate, toDate, mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        ((TextView) findViewById(R.id.title)).setText(mode);
        ((TextView) findViewById(R.id.range)).setText(String.format("%s to %s", fromDate, toDate));
        ArrayList<String> rows = new ArrayList<>();
        // Each amount must parse as a double, or Double.valueOf throws and onCreate fails. For
        // example, "100" and "50.5" give "Total : 150.5", and a whole sum prints as "150.0".
        double total = 0;
        for (AccountReport data : ACCOUNT_REPORT) {
            rows.add(String.format("%s  %s  %s", data.getAcc_date(), data.getAcc_particulars(), data.getAcc_amount()));
            total = total + Double.valueOf(data.getAcc_amount());
        }
        ((TextView) findViewById(R.id.total)).setText("Total : " + total);
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // finish returns to the screen that started this one.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
