/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry.
 */
package com.example.lyc.securitybox.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through the given fragments in list order.
 */
public class ContentFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public ContentFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list itself is kept, so getCount and getItem always reflect its current contents.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
