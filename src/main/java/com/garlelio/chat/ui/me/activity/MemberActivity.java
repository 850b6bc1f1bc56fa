/*
 * Shows a title bar and three tabs of members, one per level, each labelled with a count read from
 * a MemberNumberBean passed in the intent. initData builds the three labels, keeps them in fields
 * and then calls initFragments. initFragments walks the labels, adds a tab for each one, and
 * creates a MemberFragment whose typeRecord argument is chosen by matching the label against those
 * fields. The fragments and labels are handed to a RecordViewPagerAdapter and the tab bar is
 * linked to the pager, while the back view finishes the activity.
 */
package com.garlelio.chat.ui.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garlelio.chat.R;
import com.garlelio.chat.bean.MemberNumberBean;
import com.garlelio.chat.ui.adapter.RecordViewPagerAdapter;
import com.garlelio.chat.ui.me.fragment.MemberFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.record_tabLayout)
    XTabLayout recordTabLayout;
    @BindView(R.id.vp_details)
    ViewPager vpDetails;
    /**
     * Intent extra key under which the caller must put a MemberNumberBean, because initData reads
     * the counts from it without a null check.
     */
    public static final String NUMBER="Number";
    private ArrayList<Fragment> fragments;
    private List<String> tab_text;
    MemberNumberBean memberNumberdata;
    /**
     * The labels are kept as fields because initFragments compares each tab label against them to
     * decide the fragment type.
     */
    private String OneNumStr,TwoNumStr,ThreeNumStr;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_member;
    }
    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentStatus(this);
        // Precondition: this extra must be present and of this type, since the next three lines
        // call its getters.
        memberNumberdata=(MemberNumberBean) getIntent().getSerializableExtra(NUMBER);
        // Example: a level-one count of 12 gives the label 一度会员（12）, which later equals OneNumStr
        // and so gets typeRecord 1.
        OneNumStr="一度会员（"+memberNumberdata.getUserOneCount()+"）";
        TwoNumStr="二度会员（"+memberNumberdata.getUserTwoCount()+"）";
        ThreeNumStr="三度会员（"+memberNumberdata.getUserThreeCount()+"）";
        tvTitle.setText("旗下会员");
        fragments =new ArrayList<>();
        tab_text =new ArrayList<>();
        tab_text.add(OneNumStr);
        tab_text.add(TwoNumStr);
        tab_text.add(ThreeNumStr);
        // Called only after the three labels and both lists exist, since initFragments reads all
        // of them.
        initFragments(tab_text);

    }

    /**
     * 初始化tablayout，并且和vp绑定，适配器中设置fragment
     */
    private void initFragments(List<String> tab_text) {
        for (int i = 0; i < tab_text.size(); i++) {
            String string = tab_text.get(i);
            recordTabLayout.addTab(recordTabLayout.newTab().setText(string + ""));
            MemberFragment memberFragment = null;
            Bundle bundle =new Bundle();
            // The three labels always differ by their prefix, so each label matches exactly one
            // branch even when the counts are equal.
            if (string.equals(OneNumStr)){
                memberFragment = new MemberFragment();
                fragments.add(memberFragment);
                int typeRecord=1;
                bundle.putInt("typeRecord", typeRecord);
                memberFragment.setArguments(bundle);
            }else if (string.equals(TwoNumStr)){
                memberFragment = new MemberFragment();
                fragments.add(memberFragment);
                int typeRecord=2;
                bundle.putInt("typeRecord", typeRecord);
                memberFragment.setArguments(bundle);
            }else if (string.equals(ThreeNumStr)){
                memberFragment = new MemberFragment();
                fragments.add(memberFragment);
                int typeRecord=3;
                bundle.putInt("typeRecord", typeRecord);
                memberFragment.setArguments(bundle);
            }


        }
        // Fragments and titles are added in the same loop order, so index 0 is level one in both
        // lists and the adapter pairs them by position.
        RecordViewPagerAdapter ordersAdapter = new RecordViewPagerAdapter(getSupportFragmentManager(), fragments, tab_text);
        //给ViewPager设置适配器
        vpDetails.setAdapter(ordersAdapter);
        recordTabLayout.getTabAt(0).select();
        //将TabLayout和ViewPager关联起来。
        recordTabLayout.setupWithViewPager(vpDetails);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
