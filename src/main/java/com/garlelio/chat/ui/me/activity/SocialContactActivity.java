/*
 * Shows a two-tab screen in which two radio buttons in one group choose which of two fragments is
 * visible inside a single frame container. initData shrinks each button's top icon, hooks up the
 * group's check listener, creates both fragments and adds them through FragmentUtils, using
 * curIndex to pick the one shown first. Later checks go through showCurrentFragment, which
 * switches visibility with showHide and does not replace the fragments. manager and mFragments are
 * set in initData before any check event can reach showCurrentFragment.
 */
package com.garlelio.chat.ui.me.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garlelio.chat.R;
import com.garlelio.chat.ui.me.fragment.SocialHomeFragment;
import com.garlelio.chat.ui.me.fragment.SocialMeFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.framework.BaseFragment;
import com.garlelio.commonlib.utils.FragmentUtils;

public class SocialContactActivity extends BaseActivity {

    RadioButton[] rb;
    FrameLayout mFragmentContainer;
    Drawable[] drawables;
    /**
     * Index 0 holds the home fragment and index 1 the me fragment, matching the rb array and the
     * switch cases below.
     */
    BaseFragment[] mFragments = new BaseFragment[2];
    private int curIndex = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_socialcontact;
    }

    @Override
    public void initData() {
        super.initData();
        mFragmentContainer=(FrameLayout) findViewById(R.id.v_flag_container);
        rb = new RadioButton[2];
        rb[0] = (RadioButton) findViewById(R.id.rb_home_capital);
        rb[1] = (RadioButton) findViewById(R.id.rb_me_quotation);
        for (int i = 0; i < rb.length; i++) {
            // getCompoundDrawables returns left, top, right and bottom in that order, so index 1
            // is the top icon.
            drawables = rb[i].getCompoundDrawables();

            // Scales the top icon to 3/5 of its minimum size using integer arithmetic; for
            // example, a 50 by 40 icon gets bounds of 30 by 24.
            Rect r = new Rect(0, 0, drawables[1].getMinimumWidth()*3/5, drawables[1].getMinimumHeight()*3/5);
            drawables[1].setBounds(r);
            // setCompoundDrawables uses the bounds just set, and passing null for the other sides
            // drops any left, right or bottom icon.
            rb[i].setCompoundDrawables(null, drawables[1], null, null);

        }
        RadioGroup mrg = (RadioGroup) findViewById(R.id.rg_main);
        mrg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home_capital:
                        showCurrentFragment(0);
                        break;
                    case R.id.rb_me_quotation:
                        showCurrentFragment(1);
                        break;
                }
            }
        });

        mFragments[0] = SocialHomeFragment.newInstance();
        mFragments[1] = SocialMeFragment.newInstance();
        manager = getSupportFragmentManager();
        // curIndex is passed as the index of the fragment to show first, and it is still 0 at this
        // point.
        FragmentUtils.add(manager, R.id.v_flag_container, curIndex, mFragments);
        currentFragment = mFragments[curIndex];
    }

    private BaseFragment currentFragment;

    private FragmentManager manager;

    private void showCurrentFragment(int curIndex) {
        this.curIndex = curIndex;
        currentFragment = mFragments[this.curIndex];
        // Both fragments stay added; showHide gets the chosen fragment and the whole array so that
        // it can hide the others.
        FragmentUtils.showHide(manager, currentFragment, mFragments);

    }
}
