/*
 * Looks up LSTPrincipalFragment's date fields, leave list and status counters by id and assigns
 * them to the fragment, and unbind sets every one of them back to null. A missing id or a view of
 * another type makes construction fail.
 */
package com.welnonex.ourschool;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LSTPrincipalFragment_ViewBinding implements Unbinder {
    private LSTPrincipalFragment target;

    public LSTPrincipalFragment_ViewBinding(LSTPrincipalFragment target, View source) {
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
        LSTPrincipalFragment target = this.target;
        // Because target is cleared before the fields, calling unbind again throws rather than
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later use of the fragment's views must not happen.
        target.fromDate = null;
        target.toDate = null;
        target.mLeaveList = null;
        target.applied = null;
        target.approved = null;
        target.rejected = null;
    }
}
