package com.welnonex.ourschool.autofit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A TextView whose text shrinks to fit its bounds, from the layout's text size down to 6sp. The
 * fitting is AppCompat's uniform auto-size.
 */
public class AutofitTextView extends AppCompatTextView {

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int min = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6,
                getResources().getDisplayMetrics()));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, min,
                Math.round(getTextSize()), 1, TypedValue.COMPLEX_UNIT_PX);
    }
}
