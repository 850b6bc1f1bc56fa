/*
 * Lists transaction records for one currency, page by page. initData sets up the list and adapter
 * and asks DealDetailRecordPresenter for page 1. The adapter's load-more listener and the
 * swipe-to-refresh listener send further requests using the shared pageNum and numPerPage. Every
 * response arrives in getDealDetailRecord, which replaces or appends data, tells the adapter
 * whether more pages exist and advances pageNum. pageNum is therefore the next page to fetch, and
 * a refresh resets it to 1 before asking again.
 */
package com.garlelio.chat.ui.me.activity.wallet;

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
import com.garlelio.chat.contract.DealDetailRecordContract;
import com.garlelio.chat.model.dealdetailrecord.DealDetailRecordBean;
import com.garlelio.chat.presenter.DealDetailRecordPresenter;
import com.garlelio.chat.ui.adapter.DealDetailInfoAdapter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.StatusBarUtil;

import java.util.List;

public class DealDetailRecordActivity extends BaseActivity implements DealDetailRecordContract.IDealDetailRecordView {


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

  /**
   * Next page to request, starting at 1; only getDealDetailRecord increments it, and only when the
   * result is non-empty.
   */
  private int pageNum = 1;
  /**
   * Page size sent with every request, and the threshold for deciding that the first page is also
   * the last.
   */
  private int numPerPage = 10;

  private DealDetailRecordPresenter dealDetailRecordPresenter;
  private String currencyName;
  private String userId;

  private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      // The spinner is hidden as soon as the refresh starts; the callback hides it again when data
      // arrives.
      mSwipeRefreshLayout.setRefreshing(false);

      // Resetting to 1 makes the next response replace the list instead of appending to it.
      pageNum = 1;
      dealDetailRecordPresenter.getDealDetailRecord(numPerPage, pageNum, currencyName, userId);
    }
  };

  private DealDetailInfoAdapter dealDetailRecordAdapter;
  private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
    @Override
    public void onLoadMoreRequested() {
      // Requests the page that pageNum already points at, since the previous response advanced it;
      // for example, after a full first page it asks for page 2.
      dealDetailRecordPresenter.getDealDetailRecord(numPerPage, pageNum, currencyName, userId);
    }
  };

  @Override
  public void initData() {
    super.initData();

    tvTitle.setText(R.string.deal_detail);
    StatusBarUtil.transparentStatusBar(mActivity);
    StatusBarUtil.setStatusBar(mActivity, viewTop);

    StatusBarUtil.setLightMode(mActivity);
    baseDivider.setVisibility(View.VISIBLE);
    currencyName = getIntent().getStringExtra("currencyName");
    userId = UserConfig.getInstance().getUserId();

    // Created before either listener can fire, since both listeners above call it.
    dealDetailRecordPresenter = new DealDetailRecordPresenter(this);
    mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
    rvDetailsRecord.setLayoutManager(new LinearLayoutManager(mActivity));
    rvDetailsRecord.setHasFixedSize(true);
    rvDetailsRecord.setItemAnimator(new DefaultItemAnimator());
    // Starts with null data, so the list is empty until the first response arrives.
    dealDetailRecordAdapter = new DealDetailInfoAdapter(mActivity, null);
    // Attaches load-more to this RecyclerView; the adapter calls loadMoreListener when the user
    // scrolls to its end.
    dealDetailRecordAdapter.setOnLoadMoreListener(loadMoreListener, rvDetailsRecord);
    rvDetailsRecord.setAdapter(dealDetailRecordAdapter);

    dealDetailRecordPresenter.getDealDetailRecord(numPerPage, pageNum, currencyName, userId);

    // Inflated without a parent and given its own hint text; the adapter shows it whenever its
    // data is empty.
    View inflate = LayoutInflater.from(mActivity).inflate(R.layout.rv_empty_view, null);
    ImageView imgEmpty = (ImageView) inflate.findViewById(R.id.img_empty);
    TextView tvEmptyHint = (TextView) inflate.findViewById(R.id.tv_empty_hint);
    tvEmptyHint.setText("暂无交易记录");
    dealDetailRecordAdapter.setEmptyView(inflate);
  }

  @OnClick(R.id.tv_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void getDealDetailRecord(List<DealDetailRecordBean> msgList) {
    mSwipeRefreshLayout.setRefreshing(false);

    // A null list leaves the adapter and pageNum unchanged, so the load-more state is not updated
    // either.
    if (msgList != null) {
      if (msgList != null && msgList.size() > 0) {
        if (pageNum == 1) {
          dealDetailRecordAdapter.setNewData(msgList);
          // A short first page is also the last page: with numPerPage at 10, 7 records end loading
          // more, while 10 records leave it open.
          if (msgList.size() < numPerPage) {
            dealDetailRecordAdapter.loadMoreEnd(true);
          } else {
            dealDetailRecordAdapter.loadMoreComplete();
          }
        } else {
          // Later pages are appended and load-more stays open even if the page is short; it ends
          // only when a later request returns no rows.
          dealDetailRecordAdapter.addData(msgList);
          dealDetailRecordAdapter.loadMoreComplete();
        }
        // pageNum advances only after rows were received, so an empty page is requested again next
        // time.
        pageNum += 1;
      } else {
        if (pageNum == 1) {
          // An empty first page clears the old rows so that the empty view appears.
          dealDetailRecordAdapter.setNewData(null);
        }
        // Calls loadMoreEnd with its default argument, so unlike the short-first-page case above,
        // the end-of-list footer is not hidden.
        dealDetailRecordAdapter.loadMoreEnd();
      }
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_deal_record;
  }
}
