/*
 * Builds the legal-tender trading hall. It holds a two-page ViewPager of
 * LegalCoinTransactionFragment with a TabLayout bound to it, plus buttons that open the order, ad
 * and merchant screens. Each page gets its exchange type through its arguments bundle.
 */
package com.garlelio.chat.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.ui.adapter.MyPagerAdapter;
import com.garlelio.chat.ui.find.fragment.LegalCoinTransactionFragment;
import com.garlelio.commonlib.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 法币交易大厅: the buy and sell advertisement lists, one LegalCoinTransactionFragment each
 * (exchangeType 1 buy, 2 sell), and the ways to one's orders, one's ads and the merchant application.
 */
public class LegalTenderDealActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_legal_tender_deal;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.legal_tender_deal);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // Each of these buttons starts a plain activity with no extras.
        findViewById(R.id.tv_my_orders).setOnClickListener(v -> startActivity(new Intent(this, OrderManagerActivity.class)));
        findViewById(R.id.tv_my_ads).setOnClickListener(v -> startActivity(new Intent(this, MyAdActivity.class)));
        findViewById(R.id.tv_gold_merchants).setOnClickListener(v -> startActivity(new Intent(this, GoldMerchantsActivity.class)));

        // titles and fragments are filled in the same order. Index 0 is the buy page with
        // exchangeType 1, and index 1 is the sell page with exchangeType 2. Changing one list
        // without the other mislabels the tabs.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tv_coin_item_buy));
        titles.add(getString(R.string.tv_coin_item_sell));
        List<Fragment> fragments = new ArrayList<>();
        for (int exchangeType = 1; exchangeType <= 2; exchangeType++) {
            LegalCoinTransactionFragment fragment = new LegalCoinTransactionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("exchangeType", exchangeType);
            // The type is passed as arguments rather than through a constructor, so it is restored
            // with the fragment when the system recreates it.
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager viewPager = findViewById(R.id.vp_legal_tender);
        // The child fragment manager is not used here; the pages belong to this activity's support
        // fragment manager.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tl_legal_tender)).setupWithViewPager(viewPager);
    }
}
