/*
 * Shows a titled screen whose ViewPager holds one OrderManagerFragment page per entry in
 * mTitleList, with a SlidingTabLayout tied to the pager as its tab strip. initData fills the title
 * list with four titles, then initFragments builds the matching fragments, each given a
 * managerType argument. It then attaches the pager adapter and the tab layout.
 */
package com.garlelio.chat.ui.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.adapter.MyPagerAdapter;
import com.garlelio.chat.ui.find.fragment.OrderManagerFragment;
import com.garlelio.commonlib.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Order management screen with one tab per order state.
 */

public class OrderManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.vp_order_manager)
    ViewPager vpOrderManager;
    @BindView(R.id.tl_order_manager)
    SlidingTabLayout tlOrderManager;

    /**
     * Kept in step with mFragmentList, because the adapter receives both lists: position i in one
     * must match position i in the other.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(R.string.mine_order_manager);

        // The order here sets the tab order, and initFragments matches these exact strings.
        // Changing a title here without changing it there leaves that title with no fragment.
        mTitleList.add("进行中");
        mTitleList.add("申诉中");
        mTitleList.add("已完成");
        mTitleList.add("已取消");

        initFragments(mTitleList);
    }

    private void initFragments(List<String> mTitleList) {
        for (int i = 0; i < mTitleList.size(); i++) {
            String title = mTitleList.get(i);

            Bundle bundle = new Bundle();
            // Each branch creates a fragment and sets managerType 0 to 3 by title; for example,
            // the third title gives managerType 2. A title that matches no branch adds no
            // fragment, so the title list would then be longer than the fragment list.
            if (title.equals("进行中")) {
                OrderManagerFragment orderManagerFragment = new OrderManagerFragment();
                mFragmentList.add(orderManagerFragment);
                bundle.putInt("managerType", 0);
                orderManagerFragment.setArguments(bundle);
            } else if (title.equals("申诉中")) {
                OrderManagerFragment orderManagerFragment = new OrderManagerFragment();
                mFragmentList.add(orderManagerFragment);
                bundle.putInt("managerType", 1);
                orderManagerFragment.setArguments(bundle);
            }  else if (title.equals("已完成")) {
                OrderManagerFragment orderManagerFragment = new OrderManagerFragment();
                mFragmentList.add(orderManagerFragment);
                bundle.putInt("managerType", 2);
                orderManagerFragment.setArguments(bundle);
            } else if (title.equals("已取消")) {
                OrderManagerFragment orderManagerFragment = new OrderManagerFragment();
                mFragmentList.add(orderManagerFragment);
                bundle.putInt("managerType", 3);
                orderManagerFragment.setArguments(bundle);
            }
        }

        // The adapter and tab strip are set only after every fragment has been added to the list.
        vpOrderManager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        tlOrderManager.setViewPager(vpOrderManager);
    }

    /**
     * position is a tab index, 0 to 3 for the titles added in initData.
     */
    public void showMsg(int position) {
        tlOrderManager.showDot(position);
    }

    public void hideMsg(int i) {
        tlOrderManager.hideMsg(i);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
