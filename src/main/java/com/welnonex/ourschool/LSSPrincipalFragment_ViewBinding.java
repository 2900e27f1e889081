/*
 * Wires LSSPrincipalFragment's two date fields, its leave list and its three status counters to
 * views found by id in the inflated layout, and unbind later nulls them all. Each lookup fails if
 * the id is absent or the view is not of the stated type.
 */
package com.welnonex.ourschool;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LSSPrincipalFragment_ViewBinding implements Unbinder {
    private LSSPrincipalFragment target;

    public LSSPrincipalFragment_ViewBinding(LSSPrincipalFragment target, View source) {
        this.target = target;

        target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDate'", TextView.class);
        target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDate'", TextView.class);
        target.mLeaveList = Utils.findRequiredViewAsType(source, R.id.homework_list, "field 'mLeaveList'", ListView.class);
        target.applied = Utils.findRequiredViewAsType(source, R.id.applied, "field 'applied'", TextView.class);
        target.approved = Utils.findRequiredViewAsType(source, R.id.approved, "field 'approved'", TextView.class);
        target.rejected = Utils.findRequiredViewAsType(source, R.id.rejected, "field 'rejected'", TextView.class);
    }

    @Override
    public void unbind() {
        LSSPrincipalFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here the fragment's view fields are null, so no code that touches them may run
        // afterwards.
        target.fromDate = null;
        target.toDate = null;
        target.mLeaveList = null;
        target.applied = null;
        target.approved = null;
        target.rejected = null;
    }
}
