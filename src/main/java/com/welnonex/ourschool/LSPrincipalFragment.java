/*
 * Shows the principal's leave status as two tabbed pages. A ViewPager adapter makes the
 * student-request page at position 0 and the staff-request page at position 1. SmartTabLayout
 * draws the tabs from the same adapter's titles.
 */
package com.welnonex.ourschool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The principal's leave status: tabs over two pages, students' requests (LSSPrincipalFragment) and
 * staff requests (LSTPrincipalFragment).
 */
public class LSPrincipalFragment extends Fragment {
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leave_status_fragment, container, false);
        ButterKnife.bind(this, view);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed; the other
        // page held by the pager stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the staff page. getItem is called only when the
                // child fragment manager holds no fragment for that position yet.
                return position == 0 ? new LSSPrincipalFragment() : new LSTPrincipalFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Students" : "Staff";
            }
        });
        // This is called after setAdapter, because setViewPager reads the adapter's count and
        // titles to build the tabs.
        tabLayout.setViewPager(viewPager);
        return view;
    }
}
