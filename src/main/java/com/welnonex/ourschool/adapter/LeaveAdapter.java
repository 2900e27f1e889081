/*
 * Adapter for the user's own leave requests. It starts with an empty list and shows a new list
 * once updateEventAdapter is given one. Each row shows type, "from to to" dates, reason and
 * status.
 */
package com.welnonex.ourschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnonex.ourschool.R;
import com.welnonex.ourschool.model.LeaveListModel;

import java.util.ArrayList;

/**
 * The user's own leave requests, one row each: type, dates, reason and status.
 */
public class LeaveAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows until the first update.
     */
    private ArrayList<LeaveListModel> list = new ArrayList<>();

    public LeaveAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /** Shows the given requests in place of the current ones; the caller notifies the list. */
    public void updateEventAdapter(ArrayList<LeaveListModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has all four texts set again, so no earlier request's values stay
        // visible.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.leave_row, parent, false);
        LeaveListModel leave = list.get(position);
        ((TextView) row.findViewById(R.id.leaveType)).setText(leave.getLeave_type());
        ((TextView) row.findViewById(R.id.dates)).setText(String.format("%s to %s", leave.getFrom_date(), leave.getTo_date()));
        ((TextView) row.findViewById(R.id.reason)).setText(leave.getReason());
        ((TextView) row.findViewById(R.id.status)).setText(leave.getStatus());
        return row;
    }
}
