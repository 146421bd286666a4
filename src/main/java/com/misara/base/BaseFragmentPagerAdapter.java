/*
 * Pager adapter serving fragments and their tab titles from two parallel lists supplied by the
 * caller.
 */
package com.misara.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {


    private List<String> titles;
    private List<MBaseFragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> t, List<MBaseFragment> f) {
        super(fm);
        this.titles = t;
        this.fragments = f;
    }

    @Override
    public MBaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The pager shows no pages unless both lists exist, titles is not empty and both sizes
        // match; 3 fragments with 2 titles give a count of 0.
        return fragments == null || titles == null || titles.size() == 0 || fragments.size() != titles.size() ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the titles list fall back to the superclass title.
        return titles != null && titles.size() > position ? titles.get(position) : super.getPageTitle(position);
    }
}
