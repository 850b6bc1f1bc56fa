/*
 * Shows a paged list of finished buy or sell entrust records, with pull-to-refresh and load-more.
 * initData reads the order type from the arguments, sets up the adapter with an empty view, and
 * fetches page 1. Refresh and load-more both go through getData to getrecordData, which sends a
 * signed request off the main thread and handles the reply on it. pageNum is the shared state: it
 * is the next page to fetch, it goes up after each non-empty page, and replies for a page that no
 * longer matches are dropped.
 */
package com.garlelio.chat.ui.find.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.HistoryEntrustBean;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.adapter.HistoryEntrustAdapter;
import com.garlelio.commonlib.framework.BaseReplaceFragment;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.BasePageResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 历史委托
 */

public class HistoryEntrustFragment extends BaseReplaceFragment {
    @BindView(R.id.recordRecord)
    RecyclerView recordRecord;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private HistoryEntrustAdapter historyEntrustAdapter;

    /**
     * Read from the "typeRecord" argument. It is sent as the request's "type" and passed to the
     * adapter.
     */
    private int typeRecord = 0;//买单还是卖单

    /**
     * The next page to request, starting at 1. Refresh resets it, and only a non-empty successful
     * reply advances it.
     */
    private int pageNum = 1;//当前页
    private int numPerPage = 10;//每页显示多少条

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // getArguments must not be null. A missing key gives 0.
        typeRecord = bundle.getInt("typeRecord");//获取传过来的买单卖单类型

        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        recordRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, so the first page is loaded with setNewData, not
        // addData.
        historyEntrustAdapter = new HistoryEntrustAdapter(typeRecord, null);

        View view = View.inflate(getActivity(), R.layout.rv_empty_view, null);
        ((TextView) view.findViewById(R.id.tv_empty_hint)).setText("还没有历史委托记录哟");
        historyEntrustAdapter.setEmptyView(view);
        historyEntrustAdapter.setOnLoadMoreListener(loadMoreListener, recordRecord);
        historyEntrustAdapter.setAutoLoadMoreSize(5);
        recordRecord.setAdapter(historyEntrustAdapter);

        pageNum = 1;
        getData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_record;
    }

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is hidden right away instead of waiting for the reply.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;//下拉刷新重置成第一页
            getData();
        }
    };

    /**
     * 上拉加载更多
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page number is left unchanged here because the previous successful reply already
            // advanced it.
            getData();
        }
    };

    /**
     * 统一调用网络接口
     */
    private void getData() {
        getrecordData();
    }

    private void getrecordData() {
        Map<String, String> params = BaseParam.getPublicParam();

        params.put("numPerPage", "" + numPerPage);
        params.put("pageNum", "" + pageNum);
        // Captures the page this request is for. For example, with page 3 in flight a refresh sets
        // pageNum to 1, so the page-3 reply sees 3 != 1 and is discarded.
        final int requestPage = pageNum;
        params.put("status", "3");//列表状态：历史记录
        params.put("type", "" + typeRecord);//操作类型
        params.put("userId", UserConfig.getInstance().getUserId());

        Map<String, String> map = new HashMap<>();
        // The sign is computed from params before they are copied in, so it covers every parameter
        // except itself.
        map.put("sign", BaseParam.CreateSign(params));
        map.putAll(params);

        RetrofitUtils.newInstence("https://api.sample-messenger.example/")
                .create(APIService.class)
                .getHistoryTradingData(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<HistoryEntrustBean>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<HistoryEntrustBean> resp) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (requestPage != pageNum) {
                            return;// 页码已被下拉刷新重置，丢弃旧页结果
                        }
                        List<HistoryEntrustBean> resultRecord = resp.getRecordList();

                        if (resultRecord != null && resultRecord.size() > 0) {
                            //第一页的时候，添加之前，需要完全清空。因为获取数据源的时候设置了一个空的源
                            if (pageNum == 1) {
                                historyEntrustAdapter.setNewData(resultRecord);

                                //判断是否已经加载完毕
                                if (resultRecord.size() < numPerPage) {
                                    historyEntrustAdapter.loadMoreEnd(true);//加载完毕，影藏加载更多
                                } else {
                                    historyEntrustAdapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages are appended even when short. The next load-more
                                // then gets an empty list and ends, for example when page 2
                                // returns 4 rows, pageNum becomes 3, and page 3 comes back empty.
                                historyEntrustAdapter.addData(resultRecord);
                                historyEntrustAdapter.loadMoreComplete();
                            }
                            // An empty or failed page leaves pageNum as is, so no page is skipped.
                            pageNum++;  //查询完以后将查询页码加1
                        } else {
                            if (pageNum == 1) {
                                // An empty first page clears old rows so the empty view shows.
                                historyEntrustAdapter.setNewData(null);
                            }
                            historyEntrustAdapter.loadMoreEnd();// 如果列表请求出来为空，那么就直接让其加载完毕
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Load-more is ended on failure with pageNum untouched. Pull-to-refresh
                        // restarts from page 1.
                        historyEntrustAdapter.loadMoreEnd();
                    }
                });
    }
}
