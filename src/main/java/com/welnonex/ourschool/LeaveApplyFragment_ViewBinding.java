/*
 * Binds the five annotated views of LeaveApplyFragment. ButterKnife.bind creates this class, and
 * its constructor looks up each id in the inflated layout and assigns it to the fragment's field.
 * unbind clears those fields again.
 */
package com.welnonex.ourschool;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeaveApplyFragment_ViewBinding implements Unbinder {
  private LeaveApplyFragment target;

  public LeaveApplyFragment_ViewBinding(LeaveApplyFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type.
    target.leavelist = Utils.findRequiredViewAsType(source, R.id.leavelist, "field 'leavelist'", ListView.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.applyButton, "field 'applyButton'", Button.class);
    target.applied = Utils.findRequiredViewAsType(source, R.id.applied, "field 'applied'", TextView.class);
    target.approved = Utils.findRequiredViewAsType(source, R.id.approved, "field 'approved'", TextView.class);
    target.rejected = Utils.findRequiredViewAsType(source, R.id.rejected, "field 'rejected'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveApplyFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leavelist = null;
    target.applyButton = null;
    target.applied = null;
    target.approved = null;
    target.rejected = null;
  }
}
