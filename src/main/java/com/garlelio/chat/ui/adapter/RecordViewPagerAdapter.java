/*
 * Serves a ViewPager with fragments and tab titles from two parallel lists, so that position i
 * shows mFragments.get(i) under the title mTitle.get(i). The page count comes from the fragment
 * list alone. The setters only swap the references, and the caller must then notify the pager
 * itself.
 */
package com.garlelio.chat.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 *<pre>
 *     desc   : 记录的ViewPagerAdapter
 * </pre>
 */

public class RecordViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments ;
    /**
     * Indexed by the same positions as mFragments, so it needs at least as many entries as there
     * are pages.
     */
    private List<String> mTitle ;


    public void setmFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
    }

    public void setmTitle(List<String> mTitle) {
        this.mTitle = mTitle;
    }

    public RecordViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitle) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitle = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes only from mFragments, so getPageTitle assumes that mTitle has a title
        // for each of these positions.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
