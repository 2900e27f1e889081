/*
 * Finds ten views by id under one root and writes each into the activity's matching field, and
 * unbind reverses that by nulling the same fields. The Utils used here is Butter Knife's internal
 * helper, not the app's Utils class. Its findRequiredViewAsType throws IllegalStateException
 * naming the field when a view is missing or of another type.
 */
package com.welnonex.ourschool.youtube;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welnonex.ourschool.R;
import com.welnonex.ourschool.utils.MultiSelectSpinner;

/**
 * Binds the upload form's views to the activity's fields and clears them again in unbind.
 */
public class YoutubeUploadActivity_ViewBinding implements Unbinder {
    private YoutubeUploadActivity target;

    public YoutubeUploadActivity_ViewBinding(YoutubeUploadActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public YoutubeUploadActivity_ViewBinding(YoutubeUploadActivity target, View source) {
        this.target = target;

        target.sectionSpinner = Utils.findRequiredViewAsType(source, R.id.section_spinner, "field 'sectionSpinner'", Spinner.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressBar.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", MaterialEditText.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MaterialEditText.class);
        target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'typeSpinner'", Spinner.class);
        // The layout's view at this id must be a MultiSelectSpinner, not a plain Spinner, or
        // binding throws.
        target.individualSpinner = Utils.findRequiredViewAsType(source, R.id.individual_spinner, "field 'individualSpinner'", MultiSelectSpinner.class);
        target.sectionLayout = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'sectionLayout'", LinearLayout.class);
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
        target.mClassSection = Utils.findRequiredViewAsType(source, R.id.class_section, "field 'mClassSection'", LinearLayout.class);
        target.classSpinner = Utils.findRequiredViewAsType(source, R.id.class_spinner, "field 'classSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        YoutubeUploadActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields let the views be collected with the old layout and make any later use fail
        // with NullPointerException.
        target.sectionSpinner = null;
        target.progressWheel = null;
        target.subject = null;
        target.message = null;
        target.typeSpinner = null;
        target.individualSpinner = null;
        target.sectionLayout = null;
        target.nameLayout = null;
        target.mClassSection = null;
        target.classSpinner = null;
    }
}
