/*
 * Supplies the bill home pager with fragments from a list the caller passes in, and titles each
 * page by position from a fixed three-entry array, so the fragment list order has to match the
 * title order.
 */
package com.misara.bill.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misara.base.MBaseFragment;

import java.util.List;

public class BillHomeViewPagerAdapter extends FragmentPagerAdapter {
    private List<MBaseFragment> fragments;
    private static final String[] TITLES = {"全部", "网贷账单", "信用卡账单"};

    public BillHomeViewPagerAdapter(FragmentManager fm, List<MBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public MBaseFragment getItem(int position) {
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
