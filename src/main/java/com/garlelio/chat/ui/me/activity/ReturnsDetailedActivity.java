/*
 * Shows the reward records as a list that grows page by page. initData builds the list and its
 * adapter and loads page one, and the adapter's load-more listener calls getData for each further
 * page. pageNum is the only paging state. It moves on only after a page with rows has arrived, so
 * a page that brings nothing is requested again on the next load-more.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.ReturnsDetailedBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.adapter.PlannedIncomeAdapter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.BasePageResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 城市合伙人 收益详情：奖励明细分页列表
 */
public class ReturnsDetailedActivity extends BaseActivity {

    private PlannedIncomeAdapter adapter;
    /**
     * pageNum is the next page to request, counting from 1. numPerPage is both the page size sent
     * to the server and the threshold that decides whether more pages exist.
     */
    private int pageNum = 1, numPerPage = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_returns_detailed;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText("收益详情");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView rvReturns = findViewById(R.id.rv_returns);
        rvReturns.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, and getData appends each page. The empty view shows while no row
        // has come.
        adapter = new PlannedIncomeAdapter(null, this);
        View emptyView = View.inflate(this, R.layout.rv_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_hint)).setText("暂无收益");
        adapter.setEmptyView(emptyView);
        // Registered before the first load, so scrolling to the end fetches pageNum as it stands
        // at that moment.
        adapter.setOnLoadMoreListener(this::getData, rvReturns);
        rvReturns.setAdapter(adapter);
        getData();
    }

    //查询奖励明细
    private void getData() {
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("numPerPage", "" + numPerPage);
        params.put("pageNum", "" + pageNum);
        Map<String, String> commonParams = new HashMap<>();
        // The sign is made over the public parameters plus the paging pair, and is then sent
        // alongside them in a separate map.
        commonParams.put("sign", BaseParam.CreateSign(params));
        commonParams.putAll(params);
        RetrofitUtils.newInstence("https://api.chat.example/").create(APIService.class)
                .queryRewards(commonParams).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<ReturnsDetailedBean>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<ReturnsDetailedBean> bean) {
                        List<ReturnsDetailedBean> list = bean.getRecordList();
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                            pageNum++;
                        }
                        // A short page ends paging. With 10 per page and 23 records, the first two
                        // pages bring 10 each and call loadMoreComplete, and the third brings 3
                        // and calls loadMoreEnd. With exactly 20 records the third page is empty,
                        // adds nothing and ends paging.
                        if (list == null || list.size() < numPerPage) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }
}
