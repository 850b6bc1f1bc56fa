/*
 * Shows the signed-in user's ads in a paged list with pull-to-refresh and load-more. initData sets
 * up the views and adapter, then fetches page 1. getMyAdData builds a signed request and runs it
 * on a background thread. Its callback then replaces or appends adapter data depending on the
 * page. pageNum is the shared cursor: refresh and initData reset it to 1, each non-empty
 * successful page advances it, and load-more requests whatever page it points at. A response whose
 * captured page no longer equals pageNum is dropped, so a refresh cannot be overwritten by a late
 * older page.
 */
package com.garlelio.chat.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.MyAdBean;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.adapter.MyAdAdapter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.BasePageResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * *********************************************************
 * <p>
 * 文件描述：我的广告
 *
 *
 * *********************************************************
 */

public class MyAdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recordRecord)
    RecyclerView recordRecord;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private MyAdAdapter myAdAdapter;
    /**
     * Next page to request, 1-based; it only advances after a page with at least one record
     * arrives.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server, and also the test for the end: a first page with fewer records
     * than this means there is nothing more to load.
     */
    private int numPerPage = 10;

    /**
     * Stops the spinner at once and restarts from page 1; the old list stays visible until the new
     * first page replaces it in the callback.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeLayout.setRefreshing(false);
            pageNum = 1;
            getMyAdData();
        }
    };

    /**
     * Does not touch pageNum, because the previous successful page already advanced it, so this
     * fetches the following page; after a failure it retries the same page.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getMyAdData();
        }
    };


    @Override
    public void initData() {
        super.initData();

        tvTitle.setText("我的广告");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新建");

        swipeLayout.setOnRefreshListener(mOnRefreshListener);
        swipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        recordRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts without data, so the empty view below is what shows until a page
        // arrives.
        myAdAdapter = new MyAdAdapter(null,mActivity);
        View view = View.inflate(mActivity,R.layout.rv_empty_view,null);
        TextView tv_empty_hint = (TextView) view.findViewById(R.id.tv_empty_hint);
        tv_empty_hint.setText("还没有发布过广告");
        tv_empty_hint.setTextColor(mActivity.getResources().getColor(R.color.white));
        myAdAdapter.setEmptyView(view);
        myAdAdapter.setOnLoadMoreListener(loadMoreListener, recordRecord);
        // Sets how close to the end of the list the adapter starts asking for the next page, so
        // loading can begin before the user reaches the last row.
        myAdAdapter.setAutoLoadMoreSize(5);
        recordRecord.setAdapter(myAdAdapter);

        // Reset before the first fetch so the response is treated as page 1 and replaces the
        // adapter data.
        pageNum = 1;
        getMyAdData();
    }


    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(mActivity,LegalWerBenActivity.class));
                break;
        }
    }

    public void getMyAdData() {
        // The signature is computed over the public, merchant and paging parameters before it is
        // added, then the two maps are merged, so the sign value never covers itself.
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("merchantId", UserConfig.getInstance().getUserId()+"");
        param.put("pageNum", pageNum + "");
        param.put("numPerPage", numPerPage + "");
        // Captured so the callback can tell whether pageNum moved while this request was in
        // flight.
        final int requestPage = pageNum;

        Map<String, String> httpParam = new HashMap<>();
        httpParam.put("sign", BaseParam.CreateSign(param));
        httpParam.putAll(param);

        // Work runs on a new thread and results come back on the main thread, because the
        // callbacks touch the swipe layout and adapter.
        RetrofitUtils.newInstence("http://api.service-host.example/").create(APIService.class)
                .advertis_myall(httpParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<MyAdBean>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<MyAdBean> bean) {
                        Log.e("我发布的广告", "===" + bean.toString());
                        swipeLayout.setRefreshing(false);
                        // Example: a load-more for page 3 is in flight, then a refresh sets
                        // pageNum to 1; the page 3 response has requestPage 3 against pageNum 1
                        // and is ignored.
                        if (requestPage != pageNum) {
                            return;
                        }
                        if (bean.getRecordList() != null) {
                            List<MyAdBean> myAdBeanList = bean.getRecordList();
                            if (myAdBeanList != null && myAdBeanList.size() > 0) {
                                // On page 1, 7 records with a page size of 10 ends loading;
                                // exactly 10 lets another page load. Later pages only append, so a
                                // short later page is followed by one more request that comes back
                                // empty.
                                if (pageNum == 1) {
                                    myAdAdapter.setNewData(myAdBeanList);
                                    if (myAdBeanList.size() < numPerPage) {
                                        myAdAdapter.loadMoreEnd(true);
                                    } else {
                                        myAdAdapter.loadMoreComplete();
                                    }
                                } else {
                                    myAdAdapter.addData(myAdBeanList);
                                    myAdAdapter.loadMoreComplete();
                                }
                                pageNum++;
                            } else {
                                // An empty first page clears the list so the empty hint shows; an
                                // empty page of any number stops further load-more requests.
                                if (pageNum == 1) {
                                    myAdAdapter.setNewData(null);
                                }
                                myAdAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        swipeLayout.setRefreshing(false);
                        // pageNum is left unchanged, so the retry offered by the adapter asks for
                        // the same page again.
                        myAdAdapter.loadMoreFail();
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_myadlayout;
    }
}
