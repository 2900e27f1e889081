/*
 * Keeps two parallel arrays, the names and their ticks, and every change to the ticks rebuilds the
 * spinner's one text entry through showSelected. A tap opens a fresh dialog over the same tick
 * array, onClick applies the none rule as boxes change, and closing the dialog by any means calls
 * report. setItems must come before any tap or setSelection, since the tick array is sized only
 * there.
 */
package com.welnonex.ourschool.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A spinner that opens a list of names to tick instead of a drop-down, and shows the ticked names,
 * comma-separated, as its only item. With the none option on, the first name stands alone:
 * ticking it clears the others, and ticking another name clears it. The listener hears the ticked
 * positions and names when the list closes.
 */
public class MultiSelectSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    /**
     * Called once per dialog close, indices first, both lists in ascending position order and
     * empty when nothing is ticked.
     */
    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);
    }

    private final ArrayAdapter<String> adapter;
    private String[] items = {};
    private boolean[] selected = {};
    /**
     * Off by default; turning it on later does not untick anything already ticked.
     */
    private boolean noneOption;
    private OnMultipleItemsSelectedListener listener;

    public MultiSelectSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public void setItems(String[] items) {
        this.items = items;
        // Replacing the names drops every tick, and the new array matches their count so indices
        // stay in range.
        selected = new boolean[items.length];
        showSelected();
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    public void hasNoneOption(boolean noneOption) {
        this.noneOption = noneOption;
    }

    /** Ticks exactly the given positions. */
    public void setSelection(int[] indices) {
        Arrays.fill(selected, false);
        for (int index : indices) {
            // Unlike a tap, this skips the none rule and tells no listener; an index outside the
            // names throws ArrayIndexOutOfBoundsException.
            selected[index] = true;
        }
        showSelected();
    }

    @Override
    public void setSelection(int index) {
        setSelection(new int[]{index});
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selected, this)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> report())
                .show();
        // Returning true without calling super keeps Spinner's own drop-down from opening.
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
        if (noneOption && isChecked) {
            ListView list = ((AlertDialog) dialog).getListView();
            for (int i = 0; i < selected.length; i++) {
                // Example with the none option on: ticking 0 clears every other box, while ticking
                // 3 clears only box 0, so names other than the first can stay ticked together.
                if (i != which && (which == 0 || i == 0)) {
                    selected[i] = false;
                    // The dialog's list is updated too, so its boxes match the array while it
                    // stays open.
                    list.setItemChecked(i, false);
                }
            }
        }
        showSelected();
    }

    private void report() {
        List<Integer> indices = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                indices.add(i);
                strings.add(items[i]);
            }
        }
        if (listener != null) {
            listener.selectedIndices(indices);
            listener.selectedStrings(strings);
        }
    }

    private void showSelected() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                names.add(items[i]);
            }
        }
        // Clearing first keeps exactly one entry; with nothing ticked that entry is empty text.
        adapter.clear();
        adapter.add(TextUtils.join(", ", names));
    }
}
