/*
 * Feeds a ViewPager with the given fragments and labels each tab from a fixed two-entry title
 * table by position.
 */
package com.misara.bill.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misara.base.MBaseFragment;

import java.util.List;

/**
 * Pages of the bill import entry screen, titled in the order of CreBillLeadEntryFragmentType.
 */
public class CreBillLeadEntryAdapter extends FragmentPagerAdapter {
    private List<MBaseFragment> fragments;
    /**
     * getPageTitle indexes this array, so the fragment list must have at most two entries; a third
     * position would throw.
     */
    private static final String[] TITLES = {"网银导入", "邮箱导入"};

    public CreBillLeadEntryAdapter(FragmentManager fm, List<MBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public MBaseFragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions the fragment manager does not already
        // hold.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
