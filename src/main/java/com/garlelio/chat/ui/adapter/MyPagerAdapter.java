/*
 * Supplies fragments and tab titles to a ViewPager from two parallel lists. The title at index i
 * belongs to the fragment at index i. The page count follows the fragment list only.
 */
package com.garlelio.chat.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTitleLis;


    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitleLis) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitleLis = mTitleLis;
    }

    /**
     * These setters only swap references and do not call notifyDataSetChanged, so the pager sees
     * the change only after the caller notifies it.
     */
    public void setmFragments(List<Fragment> mFragmentList) {
        this.mFragmentList = mFragmentList;
    }

    public void setmTitle(List<String> mTitleLis) {
        this.mTitleLis = mTitleLis;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The title list needs at least this many entries, or getPageTitle throws for positions
        // beyond it.
        return mFragmentList.size();
    }

    //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleLis.get(position);
    }
}
