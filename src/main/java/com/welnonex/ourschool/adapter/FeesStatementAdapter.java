/*
 * ArrayAdapter for fee payments. The row layout holds the student name and a details line that
 * joins the pack, payment type, amount and date with " | ".
 */
package com.welnonex.ourschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnonex.ourschool.R;
import com.welnonex.ourschool.model.FeesStatement;

import java.util.ArrayList;

/**
 * One row per fee payment: the student, then the pack, payment type, amount and date.
 */
public class FeesStatementAdapter extends ArrayAdapter<FeesStatement> {

    public FeesStatementAdapter(Context context, ArrayList<FeesStatement> statements, ListView listView) {
        // The superclass keeps the given list, so getCount and getItem follow that list.
        super(context, R.layout.item_fees_statement, statements);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both texts are set again on every call, so no old values
        // stay behind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_fees_statement, parent, false);
        FeesStatement data = getItem(position);
        ((TextView) row.findViewById(R.id.student)).setText(data.getFede_studentname());
        ((TextView) row.findViewById(R.id.details)).setText(String.format("%s | %s | %s | %s",
                data.getFede_packdetails(), data.getFede_paymentype(), data.getFede_packpaid(), data.getFede_date()));
        return row;
    }
}
