/*
 * Shows historical orders in two tabs, sell and buy. Each tab is backed by its own
 * HistoryEntrustFragment, told which side to show through a "typeRecord" argument: 2 for sell, 1
 * for buy. Tabs and fragments are built in one loop, so a fragment's list position matches its
 * tab's position.
 */
package com.garlelio.chat.ui.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.adapter.RecordViewPagerAdapter;
import com.garlelio.chat.ui.find.fragment.HistoryEntrustFragment;
import com.garlelio.commonlib.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryEntrustActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.vp_details)
    ViewPager vpDetails;
    @BindView(R.id.record_tabLayout)
    XTabLayout recordTabLayout;
    private List<String> tab_text;
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history_entrust;
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("历史委托");
        // Both lists start empty on each initData, so initFragments always appends to fresh lists.
        fragments = new ArrayList<>();
        tab_text = new ArrayList<>();
        tab_text.add("卖出");
        tab_text.add("买入");
        initFragments(tab_text);
    }

    private void initFragments(List<String> tabNames) {
        for (int i = 0; i < tabNames.size(); i++) {
            String tabText = tabNames.get(i);
            //顶部栏创建数据
            recordTabLayout.addTab(recordTabLayout.newTab().setText("" + tabText));

            //创建fragment携带数据
            Bundle bundle = new Bundle();

            // Only these two labels create a fragment. Any other label in tab_text would get a tab
            // but no fragment, leaving the tabs and fragments misaligned.
            if (tabText.equals("卖出")) {
                HistoryEntrustFragment fragment = new HistoryEntrustFragment();
                fragments.add(fragment);
                bundle.putInt("typeRecord", 2);

                fragment.setArguments(bundle);

            } else if (tabText.equals("买入")) {
                HistoryEntrustFragment fragment = new HistoryEntrustFragment();
                fragments.add(fragment);
                bundle.putInt("typeRecord", 1);

                fragment.setArguments(bundle);
            }
        }

        // The adapter receives the fragments and the labels in the same order they were added.
        RecordViewPagerAdapter adapter = new RecordViewPagerAdapter(getSupportFragmentManager(), fragments, tabNames);
        vpDetails.setAdapter(adapter);
        // Selects the first tab, the sell side, before the tab layout is linked to the pager.
        recordTabLayout.getTabAt(0).select();
        recordTabLayout.setupWithViewPager(vpDetails);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
