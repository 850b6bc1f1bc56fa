/*
 * Tab host that swaps four fragments in one container. initData connects each tab view to showTab
 * with its index and opens tab 0. showTab creates a tab's fragment the first time it is chosen,
 * hides the current one, shows or adds the new one, commits at once, and marks only the chosen tab
 * view as selected. The two badge views are public fields that other code can update.
 */
package com.garlelio.chat.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.ui.fragment.ContactsFragment;
import com.garlelio.chat.ui.fragment.DiscoveryFragment;
import com.garlelio.chat.ui.fragment.RecentMessageFragment;
import com.garlelio.chat.ui.me.fragment.MeFragment;
import com.garlelio.commonlib.framework.BaseActivity;

/**
 * The app's tab screen: messages, contacts, discovery and me, with the badges of the contacts
 * and discovery tabs.
 */
public class MainActivity extends BaseActivity {
    public TextView mTvContactCount;
    public TextView mTvDiscoveryCount;

    private final int[] mTabIds = {R.id.tv_tab_message, R.id.tv_tab_contacts, R.id.tv_tab_discovery, R.id.tv_tab_me};
    /**
     * Filled lazily by showTab; index i matches mTabIds[i] and createTab case i.
     */
    private final Fragment[] mFragments = new Fragment[mTabIds.length];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        mTvContactCount = findViewById(R.id.tv_contact_count);
        mTvDiscoveryCount = findViewById(R.id.tv_discovery_count);
        for (int i = 0; i < mTabIds.length; i++) {
            final int index = i;
            findViewById(mTabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new RecentMessageFragment();
            case 1:
                return new ContactsFragment();
            case 2:
                return new DiscoveryFragment();
            case 3:
                return new MeFragment();
            default:
                return null;
        }
    }

    public void showTab(int index) {
        // Tapping the current tab again does nothing.
        if (index == mCurrent) {
            return;
        }
        if (mFragments[index] == null) {
            mFragments[index] = createTab(index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0 && mFragments[mCurrent] != null) {
            transaction.hide(mFragments[mCurrent]);
        }
        if (mFragments[index] != null) {
            // Fragments are hidden rather than removed, so each keeps its state; a fragment is
            // added only the first time it is shown.
            if (mFragments[index].isAdded()) {
                transaction.show(mFragments[index]);
            } else {
                transaction.add(R.id.fl_main_content, mFragments[index]);
            }
        }
        // Committing now applies the change before the selected flags update, and allowing state
        // loss lets it run even after the state is saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < mTabIds.length; i++) {
            findViewById(mTabIds[i]).setSelected(i == index);
        }
        mCurrent = index;
    }
}
