/*
 * Drives a single trading-pair screen: it shows the pair's order book, the user's balance and open
 * orders, and takes price and amount input to place buy or sell orders or cancel open ones. The
 * starting pair list and index come from the launching intent, and `tradingSetId`, `type` (0 buy,
 * 1 sell) and `mThreeTuple` record the current pair, side and decimal precisions. `reqData`
 * refreshes the screen by firing three groups of signed HTTP requests. It runs on a side switch, a
 * pair switch, after an order or a cancel, and every `time` milliseconds from a background
 * `HandlerThread`. The text watchers keep the trade total and the CNY estimate in step with the
 * inputs.
 */
package com.garlelio.chat.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.BalanceEntity;
import com.garlelio.chat.bean.ForPageSplitEntity;
import com.garlelio.chat.bean.ProxyEntity;
import com.garlelio.chat.bean.QuotationEntity;
import com.garlelio.chat.bean.TradingBuyEntity;
import com.garlelio.chat.bean.TradingEntity;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.server.utils.RongGen;
import com.garlelio.chat.ui.CommonWebViewActivity;
import com.garlelio.chat.ui.adapter.QuotationDetailEntrustAdapter;
import com.garlelio.chat.ui.adapter.QuotationDetailRankAdapter;
import com.garlelio.chat.ui.adapter.QuotationSlideMenuAdapter;
import com.garlelio.chat.utils.LoginCheckUtils;
import com.garlelio.chat.utils.NumberCalculationUtils;
import com.garlelio.chat.utils.SupportCoinConfig;
import com.garlelio.chat.utils.ThreeTuple;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.divider.HorizontalDividerItemDecoration;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.ArithUtil;
import com.garlelio.commonlib.utils.ObjUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared state runs along one path: fields set in `initData`, views and adapters wired in
 * `initView`, then the network callbacks update the lists on the main thread. The adapters hold
 * the same list instances that the callbacks clear and refill, so those lists are never reassigned
 * after the adapters are built.
 */
public class QuotationDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_quotation_right)
    TextView tvQutationRight;
    @BindView(R.id.rb_buy_quotation_detail)
    RadioButton rbBuyQuotationDetail;
    @BindView(R.id.rb_sell_quotation_detail)
    RadioButton rbSellQuotationDetail;
    @BindView(R.id.rv_quotation_left)
    ImageView rvQuotationLeft;
    @BindView(R.id.rv_quotation_right)
    ImageView rvQuotationRight;
    @BindView(R.id.tv_title_price_quotation)
    TextView tvTitlePriceQuotation;
    @BindView(R.id.tv_title_name_quotation)
    TextView tvTitleNameQuotation;
    @BindView(R.id.tv_quotation_price_number)
    TextView tvQuotationPriceNumber;
    @BindView(R.id.tv_quotation_price_equal)
    TextView tvQuotationPriceEqual;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_number_sub_add)
    EditText etNumberSubAdd;
    @BindView(R.id.tv_can_use_number)
    TextView tvCanUseNumber;
    @BindView(R.id.rl_sub_add_root)
    RelativeLayout rlSubAddRoot;
    @BindView(R.id.et_number_trade)
    EditText etNumberTrade;
    @BindView(R.id.tv_number_trade)
    TextView tvNumberTrade;
    @BindView(R.id.iv_select_icon0)
    ImageView ivSelectIcon0;
    @BindView(R.id.view_select_line1)
    View viewSelectLine1;
    @BindView(R.id.iv_select_icon1)
    ImageView ivSelectIcon1;
    @BindView(R.id.view_select_line2)
    View viewSelectLine2;
    @BindView(R.id.iv_select_icon2)
    ImageView ivSelectIcon2;
    @BindView(R.id.view_select_line3)
    View viewSelectLine3;
    @BindView(R.id.iv_select_icon3)
    ImageView ivSelectIcon3;
    @BindView(R.id.view_select_line4)
    View viewSelectLine4;
    @BindView(R.id.iv_select_icon4)
    ImageView ivSelectIcon4;
    @BindView(R.id.tv_trade_money)
    TextView tvTradeMoney;
    @BindView(R.id.tv_quotation_dish)
    TextView tvQuotationDish;
    @BindView(R.id.tv_quotation_price)
    TextView tvQuotationPrice;
    @BindView(R.id.tv_quotation_number)
    TextView tvQuotationNumber;
    @BindView(R.id.rv_buy_price_rank)
    RecyclerView rvBuyPriceRank;
    @BindView(R.id.rv_sell_price_rank)
    RecyclerView rvSellPriceRank;
    @BindView(R.id.tv_about_equal)
    TextView tvAboutEqual;
    @BindView(R.id.btn_confirm_trade)
    Button btnConfirmTrade;
    @BindView(R.id.tv_quotation_current_entrust)
    TextView tvQuotationCurrentEntrust;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_quotation_entrust_status)
    TextView tvQuotationEntrustStatus;
    @BindView(R.id.rv_quotation_current_entrust_content)
    RecyclerView rvQuotationCurrentEntrustContent;
    /**
     * Multiplier taken from `getValueB` of the latest order book; the price watcher multiplies the
     * entered price by it to show the CNY estimate.
     */
    private double value;
    /**
     * Trade total (price × amount) from `tradingDataChanged`, rounded to 8 decimals. It is 0
     * whenever either input is empty, and it is used for the buy balance check and sent as the
     * `amt` request field.
     */
    private double amt;
    private int tradingSetId;
    private List<ProxyEntity> entrustEntities = new ArrayList<>();
    /**
     * Current side: 0 when the buy radio button is checked, 1 for sell. It picks the endpoint, the
     * balance field shown and checked, and the selector colours.
     */
    private int type;
    private List<TradingEntity.SaleListBean> saleLists = new ArrayList<>();
    private List<TradingEntity.SaleListBean> buyLists = new ArrayList<>();
    private QuotationDetailRankAdapter buyRankAdapter;
    private QuotationDetailRankAdapter saleRankAdapter;
    private QuotationDetailEntrustAdapter entrustAdapter;
    @BindView(R.id.dl_quotation_detail)
    DrawerLayout dlQuotationDetail;
    @BindView(R.id.rv_slidemenu_content)
    RecyclerView rvSlidemenuContent;
    private QuotationSlideMenuAdapter slideMenuAdapter;
    /**
     * Pair list from the intent, later refilled in place by `reqBBData`; `mPosition` indexes into
     * it and the slide-menu adapter displays it.
     */
    private List<QuotationEntity> quotationEntities = new ArrayList<>();
    @BindView(R.id.iv_menu_navi_header)
    ImageView ivMenuNaviHeader;
    private int mPosition;
    /**
     * Precisions for the current pair: `first` limits price input, `second` limits amount input,
     * and `third` formats the trade total.
     */
    private ThreeTuple<Integer, Integer, Integer> mThreeTuple;
    /**
     * Starts as an empty entity rather than null, so the radio listener and `handlerTrade` can
     * read it before the first balance response arrives.
     */
    private BalanceEntity balanceEntity = new BalanceEntity();
    private Handler mHandler;
    private HandlerThread handlerThread;
    /**
     * Polling period in milliseconds for `sendEmptyMessageDelayed`: 100000 ms is 100 seconds
     * between refreshes.
     */
    private int time = 100000;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_quotation_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // "position" must be a valid index into the serialized "data" list, because the next lines
        // call `get(mPosition)` without a bounds check.
        mPosition = getIntent().getIntExtra("position", 0);
        quotationEntities = (List<QuotationEntity>) getIntent().getSerializableExtra("data");
        tradingSetId = quotationEntities.get(mPosition).getId();
        type = 0;
        // `mHandler` is created inside `initHandler`, so that call must come before the first
        // delayed message is posted.
        initHandler();
        mHandler.sendEmptyMessageDelayed(0, time);
        // `initView` reads `quotationEntities`, `mPosition` and `tradingSetId`, so it runs after
        // they are set; the first `reqData` happens inside it when the buy button is checked.
        initView();
    }


    /**
     * Fires three independent asynchronous refreshes (balance plus order book, open orders, pair
     * list). Their callbacks can arrive in any order, and each one updates only its own part of
     * the screen.
     */
    private void reqData() {
        reqTradingData();
        reqProxyData();
        reqBBData();
    }

    /**
     * Refreshes the pair list shown in the slide menu. It sends only the public parameters and
     * their signature.
     */
    private void reqBBData() {
        Map<String, String> map = BaseParam.getPublicParam();
        Map<String, String> params = new HashMap<>();
        // The signature is computed over the public map before it is merged into `params`, so
        // `sign` itself is not part of the signed data; every request here follows this pattern.
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                .getBbTradingSet(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<QuotationEntity>>(mActivity, true) {
                    @Override
                    public void onSuccess(List<QuotationEntity> list) {
                        // Clears and refills the same list instance the slide-menu adapter holds;
                        // assigning a new list would leave the adapter showing stale data.
                        quotationEntities.clear();
                        if (ObjUtil.isCollectionNotEmpty(list)) {
                            quotationEntities.addAll(list);
                        }
                        RongGen.getInstance(mActivity).getUserId();
                        slideMenuAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void reqProxyData() {
        Map<String, String> map = BaseParam.getPublicParam();
        map.put("userId", UserConfig.getInstance().getUserId());
        // Sends the current side, so the open-order list is fetched for buy or sell to match the
        // radio selection; only the first page of 10 is requested.
        map.put("type", type + "");
        map.put("tradingSetId", Integer.toString(tradingSetId));
        map.put("pageNum", "1");
        map.put("numPerPage", "10");
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                .getCurrentProxy(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ForPageSplitEntity<ProxyEntity>>(mActivity, true) {
                    @Override
                    public void onSuccess(ForPageSplitEntity<ProxyEntity> entity) {
                        // The list is cleared even when the response has no records, so the
                        // open-order view shows an empty list rather than keeping old rows.
                        entrustEntities.clear();
                        if (ObjUtil.isCollectionNotEmpty(entity.getRecordList())) {
                            entrustEntities.addAll(entity.getRecordList());
                        }
                        entrustAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Issues two requests for the current pair: the user's balances, then the order book with the
     * latest price.
     */
    private void reqTradingData() {
        Map<String, String> map = BaseParam.getPublicParam();
        map.put("userId", UserConfig.getInstance().getUserId());
        map.put("tradingSetId", tradingSetId + "");
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                .getUserCurrencyInfo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(BalanceEntity entity) {
                        balanceEntity = entity;
                        // A buy shows balance B because `handlerTrade` checks a buy total against
                        // `getAmtB`; a sell shows balance A, which it checks against the entered
                        // amount.
                        if (type == 0) {
                            tvCanUseNumber.setText("可用  " + balanceEntity.getAmtB() + balanceEntity.getNameB());
                        } else {
                            tvCanUseNumber.setText("可用  " + balanceEntity.getAmtA() + balanceEntity.getNameA());
                        }
                    }
                });

        Map<String, String> map1 = BaseParam.getPublicParam();
        map1.put("userId", UserConfig.getInstance().getUserId());
        map1.put("tradingSetId", tradingSetId + "");
        Map<String, String> params1 = new HashMap<>();
        params1.put("sign", BaseParam.CreateSign(map1));
        params1.putAll(map1);
        RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                .getTradingingData(params1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TradingEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(TradingEntity entity) {
                        saleLists.clear();
                        if (ObjUtil.isCollectionNotEmpty(entity.getSaleList())) {
                            saleLists.addAll(entity.getSaleList());
                        }
                        // The sale list is padded right after refilling and before its adapter is
                        // notified, so the sell column always has at least 5 rows.
                        fillSellData(saleLists);
                        buyLists.clear();
                        if (ObjUtil.isCollectionNotEmpty(entity.getBuyList())) {
                            buyLists.addAll(entity.getBuyList());
                        }
                        // Stored for the price watcher, which applies this rate to later input;
                        // the estimate shown here uses the same product, for example price 2 and
                        // valueB 6.5 give 13, formatted to 2 decimals.
                        value = entity.getValueB();
                        tvQuotationPriceNumber.setText(StringUtils.formatTapePrice(entity.getPrice()));
                        tvQuotationPriceEqual.setText("≈" + StringUtils.formatDouble(ArithUtil.mul(entity.getPrice(), entity.getValueB()), 2, true) + "CNY");
                        buyRankAdapter.notifyDataSetChanged();
                        saleRankAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initView() {
        tvTitle.setText(quotationEntities.get(mPosition).getTradingSetA() + "/" + quotationEntities.get(mPosition).getTradingSetB());
        // These precisions are looked up here for the pair at the initial position.
        mThreeTuple = SupportCoinConfig.getInstance().getFixedLengthTuple(quotationEntities.get(mPosition).getTradingSetA(), quotationEntities.get(mPosition).getTradingSetB());
        tvNumberTrade.setText(quotationEntities.get(mPosition).getTradingSetA());
        rvQuotationLeft.setImageResource(R.mipmap.nav_icon_procedure_sel);
        rvQuotationLeft.setVisibility(View.VISIBLE);
        rvQuotationRight.setImageResource(R.mipmap.nav_icon_more_sel);
        rvQuotationRight.setVisibility(View.VISIBLE);
        tvTradeMoney.setText("交易额  0");
        ((RadioGroup) findViewById(R.id.rg_trading)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each side switch resets the quick-amount selector to index 0, which clears the
                // amount field. It then refreshes the data and restyles the confirm button and
                // status text for that side.
                switch (i) {
                    case R.id.rb_buy_quotation_detail:
                        type = 0;
                        setSelectLines(0);
                        reqData();
                        btnConfirmTrade.setBackgroundResource(R.drawable.ync_shape_quotation_buy_confirm_bg);
                        btnConfirmTrade.setText(R.string.btn_confirm_trade_buy);
                        tvQuotationEntrustStatus.setText(R.string.tv_quotation_entrust_status_buy);
                        // Shows the cached balance at once; the balance callback from the
                        // `reqData` just issued overwrites this label when it arrives.
                        tvCanUseNumber.setText("可用  " + balanceEntity.getAmtB() + balanceEntity.getNameB());
                        break;
                    case R.id.rb_sell_quotation_detail:
                        type = 1;
                        setSelectLines(0);
                        reqData();
                        btnConfirmTrade.setBackgroundResource(R.drawable.ync_shape_quotation_sell_confirm_bg);
                        btnConfirmTrade.setText(R.string.btn_confirm_trade_sell);
                        tvQuotationEntrustStatus.setText(R.string.tv_quotation_entrust_status_sell);
                        tvCanUseNumber.setText("可用  " + balanceEntity.getAmtA() + balanceEntity.getNameA());
                        break;
                }
            }
        });
        ((RadioGroup) findViewById(R.id.rg_trading)).check(R.id.rb_buy_quotation_detail);

        // These watchers are attached after the initial radio check, so the amount clear made
        // during that check does not run `tradingDataChanged`.
        etNumberSubAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the price input using the precision `first` of the current pair's tuple.
                StringUtils.formatEditTextDecimals(s, etNumberSubAdd, 9, mThreeTuple.first);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the trade total first; the CNY estimate below depends only on the
                // price.
                tradingDataChanged();

                if (TextUtils.isEmpty(etNumberSubAdd.getText().toString().trim())) {
                    tvAboutEqual.setText("≈ 0.00 CNY");
                } else {
                    double d = Double.parseDouble(etNumberSubAdd.getText().toString().trim());
                    // For example, price 2.5 with `value` 6.5 gives 16.25, rounded half up to 2
                    // decimals, and shows "≈ 16.25 CNY"; an empty price shows a fixed zero
                    // estimate.
                    double e = new BigDecimal(ArithUtil.mul(d, value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvAboutEqual.setText("≈ " + e + " CNY");
                }
            }
        });
        etNumberTrade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the amount input using the precision `second`.
                StringUtils.formatEditTextDecimals(s, etNumberTrade, 9, mThreeTuple.second);
            }

            @Override
            public void afterTextChanged(Editable s) {
                tradingDataChanged();
            }
        });
        // Locking the drawer closed stops a swipe from opening it, so it opens only through the
        // right-hand icon in `onViewClicked`.
        dlQuotationDetail.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dlQuotationDetail.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Unlocks while open so the user can swipe the drawer shut; `onDrawerClosed` locks
                // it again.
                dlQuotationDetail.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                dlQuotationDetail.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        rvSlidemenuContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the `quotationEntities` instance from the intent, which `reqBBData`
        // later refills in place.
        slideMenuAdapter = new QuotationSlideMenuAdapter(this, R.layout.item_quotation_slidemenu, quotationEntities);
        rvSlidemenuContent.setAdapter(slideMenuAdapter);
        slideMenuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Switches the whole screen to the chosen pair. The inputs are left as they were.
                mPosition = position;
                // `mThreeTuple` is recomputed together with `tradingSetId`, so the input watchers
                // and the trade total use the new pair's precisions from then on.
                tradingSetId = quotationEntities.get(mPosition).getId();
                mThreeTuple = SupportCoinConfig.getInstance().getFixedLengthTuple(quotationEntities.get(mPosition).getTradingSetA(), quotationEntities.get(mPosition).getTradingSetB());
                tvTitle.setText(quotationEntities.get(mPosition).getTradingSetA() + "/" + quotationEntities.get(mPosition).getTradingSetB());
                tvNumberTrade.setText(quotationEntities.get(mPosition).getTradingSetA());
                // Reloads balance, order book and open orders for the new `tradingSetId`; the side
                // in `type` is kept.
                reqData();
                dlQuotationDetail.closeDrawer(Gravity.RIGHT);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The adapters are created here, after the first `reqData`. That works because the
        // callbacks are observed on the main thread and cannot run until `initView` returns.
        initProxyList();
        initBuyAndSaleList();
    }

    public void initHandler() {
        // A dedicated looper thread owns the polling messages, so the periodic timer does not run
        // on the UI thread.
        handlerThread = new HandlerThread("requestData");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper(), mCallback);
    }

    @Override
    public void finish() {
        // Removes pending poll messages as soon as the activity starts finishing, so no refresh is
        // triggered during shutdown.
        mHandler.removeCallbacksAndMessages(null);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        // Pending messages are removed before the looper quits; after `quit` the thread stops
        // processing its queue.
        handlerThread.quit();
        super.onDestroy();
    }

    /**
     * Created by a field initializer during construction, so it is already set when `initHandler`
     * passes it to the `Handler`.
     */
    Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Posts the next poll before running the refresh, so polling continues every `time` ms
            // for as long as the handler has messages.
            mHandler.sendEmptyMessageDelayed(0, time);
            reqData();
            return true;
        }
    };

    /**
     * Computes the trade total from both inputs. If either input is empty, it resets `amt` to 0
     * and shows a zero total, so a stale total never remains after a field is cleared.
     */
    private void tradingDataChanged() {
        String d = etNumberSubAdd.getText().toString().trim();
        String e = etNumberTrade.getText().toString().trim();
        if (TextUtils.isEmpty(d) || TextUtils.isEmpty(e)) {
            amt = 0.0;
            tvTradeMoney.setText("交易额  0");
            return;
        }
        // For example, price 0.5 and amount 3 give 1.5, which is stored as `amt` (8 decimals, half
        // up) and shown with `mThreeTuple.third` decimals.
        double a = ArithUtil.mul(Double.parseDouble(d), Double.parseDouble(e));
        amt = new BigDecimal(a).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTradeMoney.setText("交易额  " + StringUtils.formatDouble(amt,mThreeTuple.third, true));
    }

    private void initBuyAndSaleList() {
        // The two rank adapters get the same row layout; the final argument differs (0 for the buy
        // list, 1 for the sale list).
        buyRankAdapter = new QuotationDetailRankAdapter(this, R.layout.item_quotation_detail_rank, buyLists, 0);
        rvBuyPriceRank.setLayoutManager(new LinearLayoutManager(this));
        rvBuyPriceRank.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .size(15).build());
        rvBuyPriceRank.setAdapter(buyRankAdapter);
        buyRankAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Filling both inputs from a row fires their watchers, so the trade total and CNY
                // estimate update immediately.
                etNumberSubAdd.setText(StringUtils.formatTapePrice(buyLists.get(position).getPrice()));
                etNumberTrade.setText(buyLists.get(position).getNum() + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        saleRankAdapter = new QuotationDetailRankAdapter(this, R.layout.item_quotation_detail_rank, saleLists, 1);
        rvSellPriceRank.setLayoutManager(new LinearLayoutManager(this));
        rvSellPriceRank.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .size(15).build());
        rvSellPriceRank.setAdapter(saleRankAdapter);
        saleRankAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a sell row copies its price and amount the same way. Padding rows
                // created by `fillSellData` are also tappable.
                etNumberSubAdd.setText(StringUtils.formatTapePrice(saleLists.get(position).getPrice()));
                etNumberTrade.setText(saleLists.get(position).getNum() + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initProxyList() {
        // A cancel from a row opens a confirmation dialog; only its right button calls `reqCancel`
        // with that row's order id.
        entrustAdapter = new QuotationDetailEntrustAdapter(this, R.layout.item_quotation_detail_entrust, entrustEntities, new QuotationDetailEntrustAdapter.CancelListener() {
            @Override
            public void cancel(final int orderId) {
                new CommonDialogFragment.Builder()
                        .setContentText(getResources().getString(R.string.tv_dialog_appeal_cx))
                        .setContentGravity(Gravity.CENTER)
                        .setRightButtonText(getResources().getString(R.string.tv_dialog_confirm))
                        .setLeftButtonText(getResources().getString(R.string.tv_dialog_cancel))
                        .setRightButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reqCancel(orderId);
                            }
                        }).create().show(getFragmentManager());
            }
        });
        rvQuotationCurrentEntrustContent.setLayoutManager(new LinearLayoutManager(this));
        rvQuotationCurrentEntrustContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.TRANSPARENT).size(25).build());
        rvQuotationCurrentEntrustContent.setAdapter(entrustAdapter);
    }

    /**
     * One entry in the id list has no matching case in the switch, so a click on that view does
     * nothing here.
     */
    @OnClick({2131297680, R.id.btn_confirm_trade, R.id.iv_select_icon0, R.id.iv_select_icon1, R.id.iv_select_icon2, R.id.iv_select_icon3, R.id.iv_select_icon4, R.id.tv_add, R.id.tv_sub, R.id.tv_back, R.id.rv_quotation_left, R.id.rv_quotation_right, R.id.tv_quotation_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_trade:
                // Orders go through only when the login check returns true; otherwise that helper
                // handles the login path.
                if (LoginCheckUtils.checkLoginAndJump(mActivity)) {
                    handlerTrade();
                }
                break;
            case R.id.iv_select_icon0:
                setSelectLines(0);
                break;
            case R.id.iv_select_icon1:
                setSelectLines(1);
                break;
            case R.id.iv_select_icon2:
                setSelectLines(2);
                break;
            case R.id.iv_select_icon3:
                setSelectLines(3);
                break;
            case R.id.iv_select_icon4:
                setSelectLines(4);
                break;
            case R.id.tv_add:
                if (!TextUtils.isEmpty(etNumberSubAdd.getText().toString().trim())) {
                    // Step buttons act only when a price has been entered. The new text also fires
                    // the price watcher, and the caret moves to its end.
                    String add = NumberCalculationUtils.plusOneEnd(etNumberSubAdd.getText().toString().trim());
                    etNumberSubAdd.setText(add);
                    etNumberSubAdd.setSelection(add.length());
                }
                break;
            case R.id.tv_sub:
                if (!TextUtils.isEmpty(etNumberSubAdd.getText().toString().trim())) {
                    String sub = NumberCalculationUtils.subtractOneEnd(etNumberSubAdd.getText().toString().trim());
                    etNumberSubAdd.setText(sub);
                    etNumberSubAdd.setSelection(sub.length());
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.rv_quotation_left:
                Intent intent = new Intent(QuotationDetailActivity.this, CommonWebViewActivity.class);
                // Opens a web view with a chart URL and a title both built from the current pair's
                // two symbols.
                intent.putExtra("url_key", "https://www.charts.example/tradingview?trading=" + quotationEntities.get(mPosition).getTradingSetA() + "/" + quotationEntities.get(mPosition).getTradingSetB());
                intent.putExtra("title_key", quotationEntities.get(mPosition).getTradingSetA() + "/" + quotationEntities.get(mPosition).getTradingSetB());
                QuotationDetailActivity.this.startActivity(intent);
                break;
            case R.id.rv_quotation_right:
                dlQuotationDetail.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_quotation_right:
                startActivity(new Intent(mActivity, HistoryEntrustActivity.class));
                break;
        }
    }

    /**
     * Checks run in a fixed order: price present, amount present, then balance. The first failing
     * check shows its message and stops, so no request is sent.
     */
    private void handlerTrade() {
        if (TextUtils.isEmpty(etNumberSubAdd.getText().toString().trim())) {
            ToastUtil.showShort(R.string.please_input_price);
            return;
        }
        if (TextUtils.isEmpty(etNumberTrade.getText().toString().trim())) {
            ToastUtil.showShort(R.string.please_input_num);
            return;
        }
        if (type == 0) {
            // A buy compares the total against balance B; for example, price 2 and amount 3 give
            // `amt` 6, which is rejected if `getAmtB` is "5".
            if (balanceEntity != null && balanceEntity.getAmtB() != null && amt > Double.parseDouble(balanceEntity.getAmtB())) {
                ToastUtil.showShort(R.string.amt_no_enough);
                return;
            }
        } else {
            // A sell compares the entered amount itself against balance A, because selling spends
            // A rather than the total.
            if (balanceEntity.getAmtA() != null && Double.parseDouble(etNumberTrade.getText().toString().trim()) > Double.parseDouble(balanceEntity.getAmtA())) {
                ToastUtil.showShort(R.string.balance_enough);
                return;
            }
        }

        Map<String, String> map = BaseParam.getPublicParam();
        map.put("userId", UserConfig.getInstance().getUserId());
        map.put("tradingSetId", tradingSetId + "");
        map.put("price", etNumberSubAdd.getText().toString().trim());
        map.put("num", etNumberTrade.getText().toString().trim());
        // Sends the value computed by `tradingDataChanged` rather than recomputing it, so it
        // matches the total the user saw.
        map.put("amt", amt + "");
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        if (type == 0) {
            RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                    .buyCurrency(params)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<TradingBuyEntity>(mActivity, true) {
                        @Override
                        public void onSuccess(TradingBuyEntity entity) {
                            ToastUtil.showShort("委托成功");
                            // Clears the inputs before refreshing, so the next poll or tap starts
                            // from a zero total.
                            clearData();
                            reqData();
                        }
                    });
        } else {
            RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                    .saleCurrency(params)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<TradingBuyEntity>(mActivity, true) {
                        @Override
                        public void onSuccess(TradingBuyEntity entity) {
                            ToastUtil.showShort("委托成功");
                            clearData();
                            reqData();
                        }
                    });
        }
    }

    /**
     * Cancels one open order by id and then refreshes everything, so the open-order list drops the
     * cancelled entry.
     */
    private void reqCancel(int orderId) {
        Map<String, String> map = BaseParam.getPublicParam();
        map.put("userId", UserConfig.getInstance().getUserId());
        map.put("orderId", orderId + "");
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        RetrofitUtils.newInstence("https://api.app.example/").create(APIService.class)
                .cancelTradingProxy(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showShort("撤销成功");
                        reqData();
                    }
                });
    }

    /**
     * Each `setText("")` fires that field's watcher, which resets the trade total to 0 and the CNY
     * estimate to zero. `setSelectLines(0)` then clears the amount field again and resets the
     * selector icons.
     */
    private void clearData() {
        etNumberTrade.setText("");
        etNumberSubAdd.setText("");
        setSelectLines(0);
    }

    private void setSelectLines(int index) {
        switch (index) {
            case 0:
                ivSelectIcon0.setImageResource((type == 0) ? R.drawable.shape_trading_select_num_selected_green : R.drawable.shape_trading_select_num_selected_red);
                ivSelectIcon1.setImageResource(R.drawable.shape_trading_select_num_default);
                ivSelectIcon2.setImageResource(R.drawable.shape_trading_select_num_default);
                ivSelectIcon3.setImageResource(R.drawable.shape_trading_select_num_default);
                ivSelectIcon4.setImageResource(R.drawable.shape_trading_select_num_default);
                viewSelectLine1.setBackgroundResource(R.color.com_FFCCCCCC);
                viewSelectLine2.setBackgroundResource(R.color.com_FFCCCCCC);
                viewSelectLine3.setBackgroundResource(R.color.com_FFCCCCCC);
                viewSelectLine4.setBackgroundResource(R.color.com_FFCCCCCC);
                // Index 0 clears the amount rather than setting a fraction, which leaves the trade
                // total at zero.
                etNumberTrade.setText("");
                break;
            case 1:
                ivSelectIcon0.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon1.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_selected_green : R.drawable.shape_trading_select_num_selected_red);
                ivSelectIcon2.setImageResource(R.drawable.shape_trading_select_num_default);
                ivSelectIcon3.setImageResource(R.drawable.shape_trading_select_num_default);
                ivSelectIcon4.setImageResource(R.drawable.shape_trading_select_num_default);
                viewSelectLine1.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine2.setBackgroundResource(R.color.com_FFCCCCCC);
                viewSelectLine3.setBackgroundResource(R.color.com_FFCCCCCC);
                viewSelectLine4.setBackgroundResource(R.color.com_FFCCCCCC);
                // The icons are updated even when `setTradNum` returns without filling the amount,
                // for example when no price has been entered on the buy side.
                setTradNum(0.25);
                break;
            case 2:
                ivSelectIcon0.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon1.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon2.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_selected_green : R.drawable.shape_trading_select_num_selected_red);
                ivSelectIcon3.setImageResource(R.drawable.shape_trading_select_num_default);
                ivSelectIcon4.setImageResource(R.drawable.shape_trading_select_num_default);
                viewSelectLine1.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine2.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine3.setBackgroundResource(R.color.com_FFCCCCCC);
                viewSelectLine4.setBackgroundResource(R.color.com_FFCCCCCC);
                setTradNum(0.5);
                break;
            case 3:
                ivSelectIcon0.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon1.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon2.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon3.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_selected_green : R.drawable.shape_trading_select_num_selected_red);
                ivSelectIcon4.setImageResource(R.drawable.shape_trading_select_num_default);
                viewSelectLine1.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine2.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine3.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine4.setBackgroundResource(R.color.com_FFCCCCCC);
                setTradNum(0.75);
                break;
            case 4:
                ivSelectIcon0.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon1.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon2.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon3.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_unselect_green : R.drawable.shape_trading_select_num_unselect_red);
                ivSelectIcon4.setImageResource(type == 0 ? R.drawable.shape_trading_select_num_selected_green : R.drawable.shape_trading_select_num_selected_red);
                viewSelectLine1.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine2.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine3.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                viewSelectLine4.setBackgroundResource(type == 0 ? R.color.com_FF7ECCA0 : R.color.com_FFDF7F80);
                setTradNum(1);
                break;
        }
    }

    /**
     * Sets the amount to a fraction `a` of the available balance, rounded to 3 decimals (half up
     * for a buy, down for a sell).
     */
    private void setTradNum(double a) {
        // A buy converts the balance into an amount at the entered price, so it needs both a price
        // and balance B.
        if (type == 0) {
            // Balance may not be loaded yet
            if (!TextUtils.isEmpty(etNumberSubAdd.getText().toString().trim()) && balanceEntity.getAmtB() != null) {
                double t = Double.parseDouble(etNumberSubAdd.getText().toString().trim());
                // Returns at price zero because the division would give Infinity, and `new
                // BigDecimal` throws on an infinite double.
                if (t == 0) {
                    return;
                }
                // For example, balance B "100", price 4 and fraction 0.25 give 100 / 4 × 0.25 =
                // 6.25.
                double result = new BigDecimal(Double.parseDouble(balanceEntity.getAmtB()) / t * a).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                etNumberTrade.setText(StringUtils.formatDoubletoStringWithoutE(result,16,8));
            }
        } else if (balanceEntity.getAmtA() != null) {
            // Balance A is parsed exactly from its string. For example, "10.0005" × 0.5 = 5.00025,
            // truncated to 5.000.
            double result = new BigDecimal(balanceEntity.getAmtA()).multiply(BigDecimal.valueOf(a)).setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
            etNumberTrade.setText(StringUtils.formatDoubletoStringWithoutE(result,16,8));
        }
    }

    /**
     * Pads the given list in place to at least 5 entries with empty beans; a null list or one with
     * 5 or more entries is left unchanged.
     */
    private void fillSellData(List<TradingEntity.SaleListBean> saleListBeans) {
        while (saleListBeans != null && saleListBeans.size() < 5) {
            TradingEntity.SaleListBean e = new TradingEntity.SaleListBean();
            // Inserting at index 0 puts the blank rows before the real entries, so real entries
            // sit at the end of the list.
            saleListBeans.add(0, e);
        }
    }
}
