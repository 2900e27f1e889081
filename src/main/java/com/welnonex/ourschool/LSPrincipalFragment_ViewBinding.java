/*
 * Binds LSPrincipalFragment's tab strip and view pager to views found by id when constructed, and
 * unbind clears both fields; construction fails if either id is missing or its view has another
 * type.
 */
package com.welnonex.ourschool;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class LSPrincipalFragment_ViewBinding implements Unbinder {
    private LSPrincipalFragment target;

    public LSPrincipalFragment_ViewBinding(LSPrincipalFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LSPrincipalFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
