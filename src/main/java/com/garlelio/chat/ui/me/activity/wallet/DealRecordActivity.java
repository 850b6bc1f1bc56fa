/*
 * Shows the signed-in user's transaction records as a paged list with pull-to-refresh and
 * load-more. initData builds the presenter and adapter and asks for page 1. The presenter answers
 * through getDealRecord, which either replaces or appends rows and then advances pageNum. The
 * refresh listener resets pageNum to 1 and the load-more listener requests the current pageNum, so
 * both share that counter with the callback. Tapping a row opens BillDetailsActivity for that
 * record's id.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.DealRecordContract;
import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.chat.presenter.DealRecordPresenter;
import com.garlelio.chat.ui.adapter.DealInfoAdapter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class DealRecordActivity extends BaseActivity implements DealRecordContract.IDealRecordView {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.base_view)
    LinearLayout baseView;
    @BindView(R.id.rv_detailsRecord)
    RecyclerView rvDetailsRecord;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String userId;
    private DealRecordPresenter dealRecordPresenter;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and only grows in
     * getDealRecord after a non-empty page.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the presenter; the first page's row count is compared against it to decide
     * whether more pages may exist.
     */
    private int numPerPage = 10;
    private List<DealRecordBean> addDeal = new ArrayList<>();
    private DealInfoAdapter dealListRecordAdapter;


    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(R.string.deal_record);
        StatusBarUtil.transparentStatusBar(mActivity);
        StatusBarUtil.setStatusBar(mActivity, viewTop);
        StatusBarUtil.setLightMode(mActivity);
        userId = UserConfig.getInstance().getUserId();
        dealRecordPresenter = new DealRecordPresenter(this);
        /*下拉刷新*/
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        rvDetailsRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        rvDetailsRecord.setHasFixedSize(true);
        rvDetailsRecord.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data, so the empty view set later in setAdapterClick shows until the
        // first response arrives.
        dealListRecordAdapter = new DealInfoAdapter(mActivity,null);
        // Scrolling to the end of rvDetailsRecord asks for pageNum through loadMoreListener.
        dealListRecordAdapter.setOnLoadMoreListener(loadMoreListener,rvDetailsRecord);
        rvDetailsRecord.setAdapter(dealListRecordAdapter);
        // The first request uses pageNum 1, so its response takes the replace branch of
        // getDealRecord.
        dealRecordPresenter.getDealRecord(numPerPage,pageNum,userId);
        setAdapterClick();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_deal_record;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }


    private void setAdapterClick() {
        // Inflated without a parent; the adapter shows this layout whenever it holds no rows.
        View empty = LayoutInflater.from(mActivity).inflate(R.layout.rv_empty_view, null);
        ImageView imgEmpty = (ImageView) empty.findViewById(R.id.img_empty);
        TextView emptyHint = (TextView) empty.findViewById(R.id.tv_empty_hint);
        emptyHint.setText("暂无交易记录");
        dealListRecordAdapter.setEmptyView(empty);
        dealListRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isNotFastClick()) {
                    return;
                }
                // position indexes the adapter's current data, which after load-more includes the
                // appended pages.
                int id = dealListRecordAdapter.getData().get(position).getId();
                Intent intent = new Intent();
                intent.setClass(DealRecordActivity.this, BillDetailsActivity.class);
                intent.putExtra("transferLogId", id);
                startActivity(intent);
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once rather than when the response arrives. Setting
            // pageNum back to 1 makes the next response replace the list instead of appending to
            // it.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
            dealRecordPresenter.getDealRecord(numPerPage, pageNum, userId);
        }
    };

    //获取到数据往adapter设置
    @Override
    public void getDealRecord(List<DealRecordBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null result leaves the rows and pageNum unchanged, so the next load-more asks for the
        // same page again.
        if (list == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                dealListRecordAdapter.setNewData(list);
                // Example: 7 rows on page 1 is under numPerPage 10, so load-more ends at once with
                // true passed; 10 rows keep it open for page 2.
                if (list.size() < numPerPage) {
                    dealListRecordAdapter.loadMoreEnd(true);
                } else {
                    dealListRecordAdapter.loadMoreComplete();
                }
            } else {
                // Later pages append. Even a short later page, say 4 rows, only completes the
                // load, so the next scroll asks for one more page and stops on an empty answer.
                dealListRecordAdapter.addData(list);
                dealListRecordAdapter.loadMoreComplete();
            }
            // Example: after pages 1 and 2 both return rows, pageNum is 3 for the next request.
            pageNum++;
        } else {
            // An empty first page clears the adapter so the empty view appears; an empty later
            // page keeps the earlier rows.
            if (pageNum == 1) {
                dealListRecordAdapter.setNewData(null);
            }
            dealListRecordAdapter.loadMoreEnd();
        }
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            dealRecordPresenter.getDealRecord(numPerPage, pageNum, userId);
        }
    };
}
