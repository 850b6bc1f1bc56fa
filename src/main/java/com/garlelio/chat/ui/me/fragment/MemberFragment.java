/*
 * Shows a user's member records page by page in a RecyclerView, with pull-to-refresh and
 * load-more. The typeRecord argument picks one of three API calls, and initData sets up the list
 * and loads page 1. The refresh and load-more listeners both go through getData, with pageNum as
 * the shared cursor: refresh resets it to 1 and each non-empty successful reply advances it by
 * one. A reply whose request page no longer matches pageNum is ignored.
 */
package com.garlelio.chat.ui.me.fragment;

import android.graphics.Color;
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
import com.garlelio.chat.bean.MemberBean;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.adapter.MenberAdapter;
import com.garlelio.commonlib.framework.BaseReplaceFragment;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.BaseResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberFragment extends BaseReplaceFragment {

    @BindView(R.id.recordRecord)
    RecyclerView recordRecord;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MenberAdapter menberAdapter;
    /**
     * Level read from the arguments; 3 and 2 pick their own endpoints, and any other value,
     * including the default 0, uses the level-1 call.
     */
    private int typeRecord = 0;
    /**
     * pageNum is the next page to request, starting at 1; numPerPage is both the page size sent to
     * the server and the threshold that decides whether a first page is also the last.
     */
    private int pageNum = 1, numPerPage = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null here; if it lacks the typeRecord key, getInt returns 0,
        // which falls back to the level-1 endpoint.
        typeRecord = getArguments().getInt("typeRecord");
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        recordRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        menberAdapter = new MenberAdapter(typeRecord, null, getActivity());
        View emptyView = View.inflate(getActivity(), R.layout.rv_empty_view, null);
        TextView tv_empty_hint = emptyView.findViewById(R.id.tv_empty_hint);
        tv_empty_hint.setText("还没有旗下会员");
        tv_empty_hint.setTextColor(mActivity.getResources().getColor(R.color.white));
        menberAdapter.setEmptyView(emptyView);
        // Load-more is attached to the RecyclerView, and an auto-load size of 5 asks for the next
        // page once scrolling comes within 5 items of the end.
        menberAdapter.setOnLoadMoreListener(loadMoreListener, recordRecord);
        menberAdapter.setAutoLoadMoreSize(5);
        recordRecord.setAdapter(menberAdapter);
        // Reset so the first request is always page 1, even if this instance set up its data
        // before.
        pageNum = 1;
        getData();
    }

    /**
     * 下拉刷新OnRefreshListener
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout
            .OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped right away instead of waiting for the reply; onSuccess and
            // onFailure stop it as well.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
            getData();
        }
    };

    //加载更多
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.
            RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Requests whatever pageNum holds now, which onSuccess already advanced past the last
            // page shown.
            getData();
        }
    };

    private void getData() {
        getrecordData();
    }

    /**
     * 1：1级
     * 2：2级
     * 3：3级
     */
    private void getrecordData() {
        // Public parameters, paging, a fixed status of 3, the level and the user id are all
        // gathered first, because the signature is computed over exactly this map.
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("numPerPage", "" + numPerPage);
        params.put("pageNum", "" + pageNum);
        // Example: page 3 is in flight and a pull to refresh sets pageNum to 1; when page 3
        // returns, 3 != 1, so onSuccess drops it.
        final int requestPage = pageNum;
        params.put("status", "" + 3);
        params.put("type", "" + typeRecord);
        params.put("userId", UserConfig.getInstance().getUserId());

        // The sent map is the signed parameters plus sign, which is computed before it is added
        // and so is not part of its own input.
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("sign", BaseParam.CreateSign(params));
        commonParams.putAll(params);

        Observable<BaseResultBean<BasePageResultBean<MemberBean>>> observable = null;
        if (typeRecord == 3) {
            observable = RetrofitUtils.newInstence("https://api.chat.example/").create(APIService.class).getThreeLimitMember(commonParams);
        } else if (typeRecord == 2) {
            observable = RetrofitUtils.newInstence("https://api.chat.example/").create(APIService.class).getTwoLimitMember(commonParams);
        } else {  //默认是1
            observable = RetrofitUtils.newInstence("https://api.chat.example/").create(APIService.class).getOneLimitMember(commonParams);
        }

        // The request runs on a new thread and the reply arrives on the main thread, where the
        // adapter and refresh layout are updated.
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<MemberBean>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<MemberBean> bean) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (requestPage != pageNum) {
                            return;// a pull refresh reset the page, so this older page is dropped
                        }
                        List<MemberBean> list = bean.getRecordList();
                        if (list != null && list.size() > 0) {
                            // Page 1 replaces the whole list; later pages are appended to it.
                            if (pageNum == 1) {
                                menberAdapter.setNewData(list);
                                // A first page shorter than numPerPage, for example 7 of 10, ends
                                // loading at once, and loadMoreEnd(true) hides the footer; later
                                // pages are not size-checked, and an empty page ends loading
                                // instead.
                                if (list.size() < numPerPage) {
                                    menberAdapter.loadMoreEnd(true);
                                } else {
                                    menberAdapter.loadMoreComplete();
                                }
                            } else {
                                menberAdapter.addData(list);
                                menberAdapter.loadMoreComplete();
                            }
                            // Advanced only after rows were shown, so the next load-more asks for
                            // the page that follows.
                            pageNum++;
                        } else {
                            // An empty or null list on page 1 clears the rows so the empty view
                            // appears; on later pages the rows already loaded stay.
                            if (pageNum == 1) {
                                menberAdapter.setNewData(null);
                            }
                            menberAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A failure ends load-more instead of leaving the footer loading; pageNum
                        // is not changed.
                        menberAdapter.loadMoreEnd();
                    }
                });
    }
}
