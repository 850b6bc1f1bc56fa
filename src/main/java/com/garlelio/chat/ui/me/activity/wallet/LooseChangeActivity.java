/*
 * Shows the user's estimated total balance and asset list, refreshing them when the screen opens,
 * on pull-to-refresh and once a minute. initData wires the status bar, presenter, swipe layout and
 * list adapter, then calls getData, which asks MyAllPresenter for this user's data. The result
 * returns through getMyPropertyData, which rewrites the balance text and replaces the list
 * contents. A Timer posts to a main-thread Handler that calls getData again, and onDestroy cancels
 * the timer and task. Tapping an item opens a detail screen chosen by the item's type.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.garlelio.chat.contract.MyAllContract;
import com.garlelio.chat.model.myall.MyAllBean;
import com.garlelio.chat.model.myall.PropertyBean;
import com.garlelio.chat.presenter.MyAllPresenter;
import com.garlelio.chat.ui.adapter.CurrencyAdapter;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LooseChangeActivity extends BaseActivity implements MyAllContract.IMyAllView {

  private MyAllPresenter myAllPresenter;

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
  @BindView(R.id.img_user)
  RoundImageView imgUser;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.rv_currency)
  RecyclerView rvCurrency;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  private CurrencyAdapter currencyAdapter;
  private List<PropertyBean> currencyBeanList = new ArrayList<>();

  /**
   * The spinner is hidden at once rather than when the response arrives, so the pull gesture
   * triggers a fetch without showing progress during it.
   */
  private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      mSwipeRefreshLayout.setRefreshing(false);
      getData();
    }
  };

  private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
    @Override
    public void onLoadMoreRequested() {

    }
  };

  private String userId;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_loose_change;
  }

  @Override
  public void initData() {
    super.initData();
    StatusBarUtil.transparentStatusBar(mActivity);
    StatusBarUtil.setStatusBar(mActivity, viewTop);
    StatusBarUtil.setLightMode(mActivity);
    baseDivider.setVisibility(View.VISIBLE);
    tvTitle.setText(R.string.loose_change);

    // Read once here, so every later request, including timed ones, uses this id even if the
    // stored user changes.
    userId = UserConfig.getInstance().getUserId();

    myAllPresenter = new MyAllPresenter(this);

    //设置swipeLayout监听缓冲条
    mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

    rvCurrency.setLayoutManager(new LinearLayoutManager(mActivity));

    //设置item默认动画
    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    rvCurrency.setHasFixedSize(true);
    rvCurrency.setItemAnimator(itemAnimator);

    // The adapter starts with no data; getMyPropertyData supplies the list through setNewData.
    currencyAdapter = new CurrencyAdapter(mActivity, null);
    rvCurrency.setAdapter(currencyAdapter);

    setClickAdapter();

    getData();

    // The delay of 0 makes the first tick fire right away alongside the getData call above; the
    // period is 60 * 1000 = 60000 ms, one minute.
    mTimer = new Timer();
    mTask = new Task();
    mTimer.schedule(mTask, 0, 60 * 1000);
  }

  /**
   * 定时请求修改零钱余额
   */
  Timer mTimer;
  Task mTask;

  /**
   * Only sends the request; results are delivered asynchronously to getMyPropertyData.
   */
  private void getData() {
    myAllPresenter.myPresenter(userId);
  }

  private void setClickAdapter() {
    currencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when isNotFastClick reports a repeat tap, so one quick double tap opens
        // one screen.
        if (!isNotFastClick()) {
          return;
        }
        // After setNewData the adapter's data is this activity's currencyBeanList instance, so the
        // position indexes the last loaded list.
        PropertyBean propertyBean = currencyAdapter.getData().get(position);
        int type = propertyBean.getType();
        String currencyName = propertyBean.getCurrencyName();
        String totalQuantity = propertyBean.getTotalQuantity();
        String currencyIcon = propertyBean.getCurrencyIcon();
        int currencyId = propertyBean.getCurrencyId();

        Intent intent = new Intent();
        intent.putExtra("currencyName", currencyName);
        intent.putExtra("currencyId", currencyId);
        // The total quantity travels under the key "expendableCapital", which the receiving
        // activity must read by that name.
        intent.putExtra("expendableCapital", totalQuantity);
        intent.putExtra("currencyIcon", currencyIcon);
        // Type 2 opens IntegralCurrencyActivity; every other type, including unknown ones, opens
        // CurrencyActivity.
        intent.setClass(LooseChangeActivity.this, type == 2 ? IntegralCurrencyActivity.class : CurrencyActivity.class);
        startActivity(intent);
      }
    });
  }

  @OnClick({R.id.tv_back})
  public void onViewClicked() {
    finish();
  }

  @Override
  public void getMyPropertyData(MyAllBean bean) {
    // When StringUtils reports the bean as empty, nothing changes and the previous balance and
    // list stay on screen.
    if (!StringUtils.isEmpty(bean)) {
      String totalCost = bean.getTotalEstimate();
      // new BigDecimal throws NumberFormatException if the converted estimate is not numeric,
      // which would abort this update before the list is touched.
      String cost = NumberUtils.numberFormatterTwo(new BigDecimal(NumberUtils.BigToString(totalCost)));
      tvBalance.setText("≈¥" + cost);
      // This local shadows the field. It must not be null, since addAll(null) throws.
      List<PropertyBean> currencyBeanList = bean.getUcenterAssets();
      // The field is cleared and refilled rather than replaced, so the adapter keeps the same list
      // instance the click handler reads from.
      this.currencyBeanList.clear();
      this.currencyBeanList.addAll(currencyBeanList);
      currencyAdapter.setNewData(this.currencyBeanList);
    }
  }

  public class Task extends TimerTask {

    @Override
    public void run() {
      // TimerTask.run executes on the Timer's background thread, so it only posts message 1 and
      // leaves the fetch and UI work to the main thread.
      mHandler.sendEmptyMessage(1);
    }
  }

  /**
   * The no-argument Handler attaches to the looper of the thread that constructs the activity, the
   * main thread here, so handleMessage runs where views may be touched.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        getData();
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling the timer stops further scheduled runs; both references are nulled so the checks
    // make a repeated call harmless.
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
    if (mTask != null) {
      mTask.cancel();
      mTask = null;
    }
  }
}
