/*
 * Shows the form for publishing either a buy or a sell ad. Two tab buttons switch between them,
 * and their selected state marks the active one. Each switch puts a fresh LegalWerBenFragment into
 * the container.
 */
package com.garlelio.chat.ui.find;

import android.os.Bundle;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.ui.find.fragment.LegalWerBenFragment;
import com.garlelio.commonlib.framework.BaseActivity;

/**
 * 发布广告: the buy or sell ad form (LegalWerBenFragment), picked by the two tabs on top.
 */
public class LegalWerBenActivity extends BaseActivity {

    private TextView tvBuy;
    private TextView tvSell;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_legal_wer_ben;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText("发布广告");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tvBuy = findViewById(R.id.tv_ad_buy);
        tvSell = findViewById(R.id.tv_ad_sell);
        tvBuy.setOnClickListener(v -> showForm(1));
        tvSell.setOnClickListener(v -> showForm(2));
        // The caller may preselect the form through the exchangeType extra; without it, the buy
        // form opens. tvBuy and tvSell must be assigned before this call, because showForm uses
        // them.
        showForm(getIntent().getIntExtra("exchangeType", 1));
    }

    /**
     * exchangeType 1 publishes a buy ad, 2 a sell ad.
     */
    private void showForm(int exchangeType) {
        // A value other than 1 or 2 leaves both tabs unselected, but it is still passed to the
        // form.
        tvBuy.setSelected(exchangeType == 1);
        tvSell.setSelected(exchangeType == 2);
        LegalWerBenFragment fragment = new LegalWerBenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("exchangeType", exchangeType);
        fragment.setArguments(bundle);
        // replace discards the previous form, including anything typed into it. A tap on the tab
        // already selected also yields a new, empty form. commitNow applies the change at once,
        // and AllowingStateLoss keeps it from throwing once the activity's state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_legal_wer_ben, fragment)
                .commitNowAllowingStateLoss();
    }
}
