/*
 * Wires the view fields of TimeTableFragment to the views of one inflated layout and later clears
 * them again. The constructor looks up every view by its resource id under the given root, checks
 * its type and writes it straight into the fragment's fields. unbind nulls those same fields and
 * drops this object's reference to the fragment. The calls must run in that order, and unbind may
 * run only once, because a second call throws IllegalStateException. The bound views are two
 * spinners, a grid of twelve cells for each day from Monday to Saturday, a few labels, a divider,
 * the Saturday row container and a button.
 */
package com.welnonex.ourschool;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.ourschool.autofit.AutofitTextView;

/**
 * Each instance ties one fragment to one layout root and keeps hold of that fragment only until
 * unbind is called.
 */
public class TimeTableFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. A null value means the bindings are already
   * cleared, and unbind checks for exactly that.
   */
  private TimeTableFragment target;

  /**
   * The source must be the inflated root that contains every id below. The fragment's fields are
   * filled as soon as this constructor returns. The fields are assigned directly from this class,
   * so they must not be private in TimeTableFragment.
   */
  public TimeTableFragment_ViewBinding(TimeTableFragment target, View source) {
    this.target = target;

    // The quoted string is used only in the exception thrown when the id is missing under source
    // or the view has another type. It names the fragment field, so the failing binding can be
    // found.
    target.classSpinner = Utils.findRequiredViewAsType(source, R.id.class_spinner, "field 'classSpinner'", Spinner.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
    target.sectionSpinner = Utils.findRequiredViewAsType(source, R.id.section_spinner, "field 'sectionSpinner'", Spinner.class);
    // The Monday row maps ids mon1 to mon12 onto mMon1 to mMon12, and every later day follows the
    // same 1 to 12 pattern. Adding a thirteenth period means adding a layout id, a fragment field,
    // a line here and a matching null line in unbind.
    target.mMon1 = Utils.findRequiredViewAsType(source, R.id.mon1, "field 'mMon1'", AutofitTextView.class);
    target.mMon2 = Utils.findRequiredViewAsType(source, R.id.mon2, "field 'mMon2'", AutofitTextView.class);
    target.mMon3 = Utils.findRequiredViewAsType(source, R.id.mon3, "field 'mMon3'", AutofitTextView.class);
    target.mMon4 = Utils.findRequiredViewAsType(source, R.id.mon4, "field 'mMon4'", AutofitTextView.class);
    target.mMon5 = Utils.findRequiredViewAsType(source, R.id.mon5, "field 'mMon5'", AutofitTextView.class);
    target.mMon6 = Utils.findRequiredViewAsType(source, R.id.mon6, "field 'mMon6'", AutofitTextView.class);
    target.mMon7 = Utils.findRequiredViewAsType(source, R.id.mon7, "field 'mMon7'", AutofitTextView.class);
    target.mMon8 = Utils.findRequiredViewAsType(source, R.id.mon8, "field 'mMon8'", AutofitTextView.class);
    target.mMon9 = Utils.findRequiredViewAsType(source, R.id.mon9, "field 'mMon9'", AutofitTextView.class);
    target.mMon10 = Utils.findRequiredViewAsType(source, R.id.mon10, "field 'mMon10'", AutofitTextView.class);
    target.mMon11 = Utils.findRequiredViewAsType(source, R.id.mon11, "field 'mMon11'", AutofitTextView.class);
    target.mMon12 = Utils.findRequiredViewAsType(source, R.id.mon12, "field 'mMon12'", AutofitTextView.class);
    target.mTue1 = Utils.findRequiredViewAsType(source, R.id.tue1, "field 'mTue1'", AutofitTextView.class);
    target.mTue2 = Utils.findRequiredViewAsType(source, R.id.tue2, "field 'mTue2'", AutofitTextView.class);
    target.mTue3 = Utils.findRequiredViewAsType(source, R.id.tue3, "field 'mTue3'", AutofitTextView.class);
    target.mTue4 = Utils.findRequiredViewAsType(source, R.id.tue4, "field 'mTue4'", AutofitTextView.class);
    target.mTue5 = Utils.findRequiredViewAsType(source, R.id.tue5, "field 'mTue5'", AutofitTextView.class);
    target.mTue6 = Utils.findRequiredViewAsType(source, R.id.tue6, "field 'mTue6'", AutofitTextView.class);
    target.mTue7 = Utils.findRequiredViewAsType(source, R.id.tue7, "field 'mTue7'", AutofitTextView.class);
    target.mTue8 = Utils.findRequiredViewAsType(source, R.id.tue8, "field 'mTue8'", AutofitTextView.class);
    target.mTue9 = Utils.findRequiredViewAsType(source, R.id.tue9, "field 'mTue9'", AutofitTextView.class);
    // tue12 is bound ahead of tue10 and tue11. Each lookup is independent, so the order of these
    // lines does not change the result.
    target.mTue12 = Utils.findRequiredViewAsType(source, R.id.tue12, "field 'mTue12'", AutofitTextView.class);
    target.mTue10 = Utils.findRequiredViewAsType(source, R.id.tue10, "field 'mTue10'", AutofitTextView.class);
    target.mTue11 = Utils.findRequiredViewAsType(source, R.id.tue11, "field 'mTue11'", AutofitTextView.class);
    target.mWed1 = Utils.findRequiredViewAsType(source, R.id.wed1, "field 'mWed1'", AutofitTextView.class);
    target.mWed2 = Utils.findRequiredViewAsType(source, R.id.wed2, "field 'mWed2'", AutofitTextView.class);
    target.mWed3 = Utils.findRequiredViewAsType(source, R.id.wed3, "field 'mWed3'", AutofitTextView.class);
    target.mWed4 = Utils.findRequiredViewAsType(source, R.id.wed4, "field 'mWed4'", AutofitTextView.class);
    target.mWed5 = Utils.findRequiredViewAsType(source, R.id.wed5, "field 'mWed5'", AutofitTextView.class);
    target.mWed6 = Utils.findRequiredViewAsType(source, R.id.wed6, "field 'mWed6'", AutofitTextView.class);
    target.mWed7 = Utils.findRequiredViewAsType(source, R.id.wed7, "field 'mWed7'", AutofitTextView.class);
    target.mWed8 = Utils.findRequiredViewAsType(source, R.id.wed8, "field 'mWed8'", AutofitTextView.class);
    target.mWed9 = Utils.findRequiredViewAsType(source, R.id.wed9, "field 'mWed9'", AutofitTextView.class);
    target.mWed10 = Utils.findRequiredViewAsType(source, R.id.wed10, "field 'mWed10'", AutofitTextView.class);
    target.mWed11 = Utils.findRequiredViewAsType(source, R.id.wed11, "field 'mWed11'", AutofitTextView.class);
    target.mWed12 = Utils.findRequiredViewAsType(source, R.id.wed12, "field 'mWed12'", AutofitTextView.class);
    target.mThu1 = Utils.findRequiredViewAsType(source, R.id.thu1, "field 'mThu1'", AutofitTextView.class);
    target.mThu2 = Utils.findRequiredViewAsType(source, R.id.thu2, "field 'mThu2'", AutofitTextView.class);
    target.mThu3 = Utils.findRequiredViewAsType(source, R.id.thu3, "field 'mThu3'", AutofitTextView.class);
    target.mThu4 = Utils.findRequiredViewAsType(source, R.id.thu4, "field 'mThu4'", AutofitTextView.class);
    target.mThu5 = Utils.findRequiredViewAsType(source, R.id.thu5, "field 'mThu5'", AutofitTextView.class);
    target.mThu6 = Utils.findRequiredViewAsType(source, R.id.thu6, "field 'mThu6'", AutofitTextView.class);
    target.mThu7 = Utils.findRequiredViewAsType(source, R.id.thu7, "field 'mThu7'", AutofitTextView.class);
    target.mThu8 = Utils.findRequiredViewAsType(source, R.id.thu8, "field 'mThu8'", AutofitTextView.class);
    target.mThu9 = Utils.findRequiredViewAsType(source, R.id.thu9, "field 'mThu9'", AutofitTextView.class);
    target.mThu10 = Utils.findRequiredViewAsType(source, R.id.thu10, "field 'mThu10'", AutofitTextView.class);
    target.mThu11 = Utils.findRequiredViewAsType(source, R.id.thu11, "field 'mThu11'", AutofitTextView.class);
    target.mThu12 = Utils.findRequiredViewAsType(source, R.id.thu12, "field 'mThu12'", AutofitTextView.class);
    target.mFri1 = Utils.findRequiredViewAsType(source, R.id.fri1, "field 'mFri1'", AutofitTextView.class);
    target.mFri2 = Utils.findRequiredViewAsType(source, R.id.fri2, "field 'mFri2'", AutofitTextView.class);
    target.mFri3 = Utils.findRequiredViewAsType(source, R.id.fri3, "field 'mFri3'", AutofitTextView.class);
    target.mFri4 = Utils.findRequiredViewAsType(source, R.id.fri4, "field 'mFri4'", AutofitTextView.class);
    target.mFri5 = Utils.findRequiredViewAsType(source, R.id.fri5, "field 'mFri5'", AutofitTextView.class);
    target.mFri6 = Utils.findRequiredViewAsType(source, R.id.fri6, "field 'mFri6'", AutofitTextView.class);
    target.mFri7 = Utils.findRequiredViewAsType(source, R.id.fri7, "field 'mFri7'", AutofitTextView.class);
    target.mFri8 = Utils.findRequiredViewAsType(source, R.id.fri8, "field 'mFri8'", AutofitTextView.class);
    target.mFri9 = Utils.findRequiredViewAsType(source, R.id.fri9, "field 'mFri9'", AutofitTextView.class);
    target.mFri10 = Utils.findRequiredViewAsType(source, R.id.fri10, "field 'mFri10'", AutofitTextView.class);
    target.mFri11 = Utils.findRequiredViewAsType(source, R.id.fri11, "field 'mFri11'", AutofitTextView.class);
    target.mFri12 = Utils.findRequiredViewAsType(source, R.id.fri12, "field 'mFri12'", AutofitTextView.class);
    target.mSat1 = Utils.findRequiredViewAsType(source, R.id.sat1, "field 'mSat1'", AutofitTextView.class);
    target.mSat2 = Utils.findRequiredViewAsType(source, R.id.sat2, "field 'mSat2'", AutofitTextView.class);
    target.mSat3 = Utils.findRequiredViewAsType(source, R.id.sat3, "field 'mSat3'", AutofitTextView.class);
    target.mSat4 = Utils.findRequiredViewAsType(source, R.id.sat4, "field 'mSat4'", AutofitTextView.class);
    target.mSat5 = Utils.findRequiredViewAsType(source, R.id.sat5, "field 'mSat5'", AutofitTextView.class);
    target.mSat6 = Utils.findRequiredViewAsType(source, R.id.sat6, "field 'mSat6'", AutofitTextView.class);
    target.mSat7 = Utils.findRequiredViewAsType(source, R.id.sat7, "field 'mSat7'", AutofitTextView.class);
    target.mSat8 = Utils.findRequiredViewAsType(source, R.id.sat8, "field 'mSat8'", AutofitTextView.class);
    target.mSat9 = Utils.findRequiredViewAsType(source, R.id.sat9, "field 'mSat9'", AutofitTextView.class);
    target.mSat10 = Utils.findRequiredViewAsType(source, R.id.sat10, "field 'mSat10'", AutofitTextView.class);
    target.mSat11 = Utils.findRequiredViewAsType(source, R.id.sat11, "field 'mSat11'", AutofitTextView.class);
    target.mSat12 = Utils.findRequiredViewAsType(source, R.id.sat12, "field 'mSat12'", AutofitTextView.class);
    // The declared types must match the widgets in the layout. For example, class_section_divider
    // and satuday_linear must be LinearLayouts. A mismatch fails here at bind time rather than
    // later when the field is used.
    target.mClassSectionDivider = Utils.findRequiredViewAsType(source, R.id.class_section_divider, "field 'mClassSectionDivider'", LinearLayout.class);
    target.mClassSection = Utils.findRequiredViewAsType(source, R.id.class_section, "field 'mClassSection'", TextView.class);
    target.mNine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'mNine'", TextView.class);
    target.mSatudayLinear = Utils.findRequiredViewAsType(source, R.id.satuday_linear, "field 'mSatudayLinear'", LinearLayout.class);
    // The button is only looked up here and no listener is attached to it, so any click handling
    // has to be set up by the fragment itself.
    target.teacherTimeTable = Utils.findRequiredViewAsType(source, R.id.teacherTimeTable, "field 'teacherTimeTable'", Button.class);
  }

  @Override
  public void unbind() {
    TimeTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this also releases this object's hold on the fragment once the views are let go.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the fragment no
    // longer holds views from a destroyed layout. Fragment code that reads these fields after
    // unbind gets null and must not assume they are set.
    target.classSpinner = null;
    target.secondText = null;
    target.sectionSpinner = null;
    target.mMon1 = null;
    target.mMon2 = null;
    target.mMon3 = null;
    target.mMon4 = null;
    target.mMon5 = null;
    target.mMon6 = null;
    target.mMon7 = null;
    target.mMon8 = null;
    target.mMon9 = null;
    target.mMon10 = null;
    target.mMon11 = null;
    target.mMon12 = null;
    target.mTue1 = null;
    target.mTue2 = null;
    target.mTue3 = null;
    target.mTue4 = null;
    target.mTue5 = null;
    target.mTue6 = null;
    target.mTue7 = null;
    target.mTue8 = null;
    target.mTue9 = null;
    target.mTue12 = null;
    target.mTue10 = null;
    target.mTue11 = null;
    target.mWed1 = null;
    target.mWed2 = null;
    target.mWed3 = null;
    target.mWed4 = null;
    target.mWed5 = null;
    target.mWed6 = null;
    target.mWed7 = null;
    target.mWed8 = null;
    target.mWed9 = null;
    target.mWed10 = null;
    target.mWed11 = null;
    target.mWed12 = null;
    target.mThu1 = null;
    target.mThu2 = null;
    target.mThu3 = null;
    target.mThu4 = null;
    target.mThu5 = null;
    target.mThu6 = null;
    target.mThu7 = null;
    target.mThu8 = null;
    target.mThu9 = null;
    target.mThu10 = null;
    target.mThu11 = null;
    target.mThu12 = null;
    target.mFri1 = null;
    target.mFri2 = null;
    target.mFri3 = null;
    target.mFri4 = null;
    target.mFri5 = null;
    target.mFri6 = null;
    target.mFri7 = null;
    target.mFri8 = null;
    target.mFri9 = null;
    target.mFri10 = null;
    target.mFri11 = null;
    target.mFri12 = null;
    target.mSat1 = null;
    target.mSat2 = null;
    target.mSat3 = null;
    target.mSat4 = null;
    target.mSat5 = null;
    target.mSat6 = null;
    target.mSat7 = null;
    target.mSat8 = null;
    target.mSat9 = null;
    target.mSat10 = null;
    target.mSat11 = null;
    target.mSat12 = null;
    target.mClassSectionDivider = null;
    target.mClassSection = null;
    target.mNine = null;
    target.mSatudayLinear = null;
    // This is the last binding. This list and the constructor's list must stay in step: a field
    // added there but not here would keep its view alive after unbind.
    target.teacherTimeTable = null;
  }
}
