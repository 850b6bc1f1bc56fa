/*
 * Lists the coin-to-coin trading pairs fetched from the server and opens QuotationDetailActivity
 * for the tapped pair. quotationEntities is the adapter's backing list. The request fills it in
 * place and notifies the adapter, and a tap hands a copy of it, plus the tapped index, to the
 * detail screen. A successful fetch with a non-null list also records the pairs in
 * SupportCoinConfig.
 */
package com.garlelio.chat.ui.find;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.QuotationEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.adapter.QuotationSlideMenuAdapter;
import com.garlelio.chat.utils.SupportCoinConfig;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.httputils.RetrofitUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 币币闪兑: the coin-to-coin trading pairs; a pair opens its trading screen.
 */
public class FlashExchangeActivity extends BaseActivity {

    /**
     * This list is final and shared with the adapter by reference. Updates change its contents and
     * then call notifyDataSetChanged; they never swap in a new list.
     */
    private final ArrayList<QuotationEntity> quotationEntities = new ArrayList<>();
    private QuotationSlideMenuAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_flash_exchange;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText("币币闪兑");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView rvPairs = findViewById(R.id.rv_trading_set);
        rvPairs.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuotationSlideMenuAdapter(this, R.layout.item_quotation_slidemenu, quotationEntities);
        rvPairs.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, QuotationDetailActivity.class);
                intent.putExtra("position", position);
                // The detail screen gets the whole list and the index, not just one pair. The copy
                // is a plain ArrayList, so it travels as a Serializable extra and holds the pairs
                // as they were at the moment of the tap.
                intent.putExtra("data", new ArrayList<>(quotationEntities));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        // This runs after the adapter is created, because onSuccess writes to the adapter.
        getTradingSets();
    }

    private void getTradingSets() {
        Map<String, String> map = BaseParam.getPublicParam();
        Map<String, String> params = new HashMap<>();
        // The sign is computed from the public parameters alone, before it is added, and is then
        // sent together with them in one map.
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                .getBbTradingSet(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<QuotationEntity>>(mActivity, true) {
                    @Override
                    public void onSuccess(List<QuotationEntity> list) {
                        quotationEntities.clear();
                        // A null list leaves the screen empty and leaves the pairs already stored
                        // in SupportCoinConfig untouched.
                        if (list != null) {
                            quotationEntities.addAll(list);
                            SupportCoinConfig.getInstance().setTradingSets(list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
