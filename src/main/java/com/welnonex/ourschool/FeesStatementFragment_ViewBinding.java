/*
 * Finds each view the fragment declares with @BindView in the inflated layout and assigns it to
 * the matching field, then sets those fields back to null on unbind. ButterKnife.bind(this, view)
 * in FeesStatementFragment creates it with the fragment as target.
 */
package com.welnonex.ourschool;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

public class FeesStatementFragment_ViewBinding implements Unbinder {
  private FeesStatementFragment target;

  public FeesStatementFragment_ViewBinding(FeesStatementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view is not of the given type, so a layout change shows up at bind time.
    target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDate'", TextView.class);
    target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDate'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", TextView.class);
    target.advance = Utils.findRequiredViewAsType(source, R.id.advance, "field 'advance'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.expenses = Utils.findRequiredViewAsType(source, R.id.expenses, "field 'expenses'", TextView.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
    target.feesList = Utils.findRequiredViewAsType(source, R.id.feesList, "field 'feesList'", ListView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    FeesStatementFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromDate = null;
    target.toDate = null;
    target.total = null;
    target.cash = null;
    target.others = null;
    target.advance = null;
    target.payment = null;
    target.expenses = null;
    target.typeSpinner = null;
    target.feesList = null;
    target.progressWheel = null;
  }
}
