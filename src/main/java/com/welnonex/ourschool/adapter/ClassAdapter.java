/*
 * Spinner adapter over a plain array of names. getItem returns the name itself, and the item id is
 * the position. updateList swaps the array and notifies the spinner to redraw.
 */
package com.welnonex.ourschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows a list of names in a spinner, one row each.
 */
public class ClassAdapter extends BaseAdapter {
    private String[] list;
    private final LayoutInflater inflater;

    public ClassAdapter(String[] list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /** Shows the given names in place of the current ones. */
    public void updateList(String[] list) {
        this.list = list;
        // Without this notify, the spinner would keep drawing the old rows and count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's getDropDownView calls getView, so this same row serves both the closed
        // spinner and its drop-down. The platform layout's root is a TextView, which makes the
        // cast hold.
        TextView row = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        row.setText(list[position]);
        return row;
    }
}
