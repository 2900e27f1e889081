/*
 * Looks up the timetable screen's views by resource id and stores them in fields of a
 * StaffTimeTableActivity, then lets the caller release those references through unbind. The views
 * are a grid of AutofitTextView cells, twelve per day from Monday to Saturday, plus day header
 * TextViews, a period label, a staff Spinner, two LinearLayouts and a divider view. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and fails if its id is absent. The only state is the target reference, which unbind clears so
 * that a second unbind call is rejected.
 */
package com.welnonex.ourschool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.ourschool.autofit.AutofitTextView;

/**
 * Implements the Butter Knife Unbinder contract, so callers keep the returned object and call
 * unbind on it to undo the field assignments made in the constructor.
 */
public class StaffTimeTableActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that bindings were
     * already cleared, so nothing else should reset it.
     */
    private StaffTimeTableActivity target;

    /**
     * Uses the window's decor view as the search root, which covers the whole window including the
     * content set with setContentView; calling this before the layout is set makes the first
     * required lookup fail.
     */
    public StaffTimeTableActivity_ViewBinding(StaffTimeTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the given source view's tree for the id, casts the result to the
     * requested class, and uses the quoted field description in the error if the view is missing
     * or of another type.
     */
    public StaffTimeTableActivity_ViewBinding(StaffTimeTableActivity target, View source) {
        this.target = target;

        // Monday cells mon1 to mon12 fill twelve fields; the same pattern repeats for each day
        // through Saturday, giving 72 cells in all, so a layout must declare all twelve ids for
        // every day.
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
        // Tuesday's twelfth cell is bound before the tenth and eleventh; each assignment is
        // independent, so the order has no effect and all twelve Tuesday fields are still set.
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
        // The header fields and fSat1 are bound as plain TextView rather than AutofitTextView, so
        // the layout may use any TextView subclass for them.
        target.fSat1 = Utils.findRequiredViewAsType(source, R.id.fSat1, "field 'fSat1'", TextView.class);
        target.fMon = Utils.findRequiredViewAsType(source, R.id.fMon, "field 'fMon'", TextView.class);
        target.fTue = Utils.findRequiredViewAsType(source, R.id.fTue, "field 'fTue'", TextView.class);
        target.fWed = Utils.findRequiredViewAsType(source, R.id.fWed, "field 'fWed'", TextView.class);
        target.fThu = Utils.findRequiredViewAsType(source, R.id.fThu, "field 'fThu'", TextView.class);
        target.fFri = Utils.findRequiredViewAsType(source, R.id.fFri, "field 'fFri'", TextView.class);
        target.fSat = Utils.findRequiredViewAsType(source, R.id.fSat, "field 'fSat'", TextView.class);
        // nameLayout is looked up as a LinearLayout, so the id name_layout must refer to a
        // LinearLayout or a subclass, otherwise the cast check fails.
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
        // The field period9 is filled from the id nine; field name and id differ, and the error
        // description uses the field name, not the id.
        target.period9 = Utils.findRequiredViewAsType(source, R.id.nine, "field 'period9'", TextView.class);
        // The staff Spinner is bound here like the other views; any listeners on it are attached
        // elsewhere, since this binding sets no callbacks.
        target.staffSpinner = Utils.findRequiredViewAsType(source, R.id.staffSpinner, "field 'staffSpinner'", Spinner.class);
        // The id is spelled satuday_linear, so the layout must declare it with exactly that
        // spelling for the lookup to succeed.
        target.mSaturdayHeader = Utils.findRequiredViewAsType(source, R.id.satuday_linear, "field 'mSaturdayHeader'", LinearLayout.class);
        // Uses findRequiredView without a type argument, so the divider is accepted as whatever
        // View subclass the layout declares, with only the presence check applied.
        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    }

    @Override
    public void unbind() {
        // Copies the reference into a local first so the field can be nulled before the activity's
        // fields are cleared while the local still reaches them.
        StaffTimeTableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field before clearing the views is what makes a repeated unbind hit the
        // check above and throw.
        this.target = null;

        // Setting each view field to null drops the activity's references to the views; every
        // field assigned in the constructor has a matching line here, and a field added to one
        // list needs adding to the other.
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
        // As in the constructor, Tuesday's twelfth cell is cleared before the tenth and eleventh;
        // order does not matter since each line only writes null to its own field.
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
        // The header TextViews are cleared after all 72 grid cells, mirroring the order they were
        // bound in the constructor.
        target.fSat1 = null;
        target.fMon = null;
        target.fTue = null;
        target.fWed = null;
        target.fThu = null;
        target.fFri = null;
        target.fSat = null;
        target.nameLayout = null;
        target.period9 = null;
        target.staffSpinner = null;
        target.mSaturdayHeader = null;
        // After this line the activity holds no bound view references, and any later access to
        // these fields sees null rather than a view.
        target.dividerLine = null;
    }
}
