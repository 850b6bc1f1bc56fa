/*
 * Shows one legal-currency trade order to its buyer or its seller, and moves it through payment,
 * cancellation, appeal and coin release. Each action shows a loading dialog and calls a presenter;
 * the answer comes back to one of the view-interface callbacks, which update mOrderInfo and redraw
 * through setOrderState and updateViewData. The order status decides which of three button rows is
 * visible and what reminder text is shown. When that text has a countdown template, a TextWatcher
 * on tvPayRemind starts a TimeCount; its ticks refill the template, and when it finishes the order
 * detail is requested again. Releasing coins takes two requests in order: a pay-password check,
 * then the release itself.
 */
package com.garlelio.chat.ui.find;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.OrderCancelLegalContract;
import com.garlelio.chat.contract.OrderDetailLegalContract;
import com.garlelio.chat.contract.OrderPayLegalContract;
import com.garlelio.chat.contract.OrderReleaseContract;
import com.garlelio.chat.contract.VerifyPasswordContract;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.chat.model.orderpaylegal.OrderBackEntity;
import com.garlelio.chat.presenter.OrderCancelLegalPresenter;
import com.garlelio.chat.presenter.OrderDetailLegalPresenter;
import com.garlelio.chat.presenter.OrderPayLegalPresenter;
import com.garlelio.chat.presenter.OrderReleasePresenter;
import com.garlelio.chat.presenter.VerifyPasswordPresenter;
import com.garlelio.chat.utils.ViewStyleUtils;
import com.garlelio.chat.widget.ReleaseDialog;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.listener.TextWatcherCustom;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.ObjUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.TextCopyUtil;
import com.garlelio.commonlib.utils.TimeCount;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.commonlib.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买币/出售订单付款页面
 */
public class OrderBuyPayActivity extends BaseActivity implements TimeCount.TimeCountCallback, OrderDetailLegalContract.IOrderDetailLegalView, OrderPayLegalContract.IOrderPayLegalView, OrderCancelLegalContract.IOrderCancelLegalView, VerifyPasswordContract.IVerifyPasswordView, OrderReleaseContract.IOrderReleaseView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exchage_type)
    TextView tvExchageType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_eth_num)
    TextView tvEthNum;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay_remind)
    TextView tvPayRemind;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_pay_way_account)
    TextView tvPayWayAccount;
    @BindView(R.id.tv_copy_account)
    TextView tvCopyAccount;
    @BindView(R.id.tv_receipt_name)
    TextView tvReceiptName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.btn_appeal)
    Button btnAppeal;
    @BindView(R.id.btn_wait_coin)
    Button btnWaitCoin;
    @BindView(R.id.btn_paid)
    Button btnPaid;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.ll_apy_account)
    LinearLayout llApyAccount;
    @BindView(R.id.tv_copy_card_num)
    TextView tvCopyCardNum;
    @BindView(R.id.tv_note_yards)
    TextView tvNoteYards;
    @BindView(R.id.tv_copy_note)
    TextView tvCopyNote;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.iv_look_qrcode)
    ImageView ivLookQrcode;
    @BindView(R.id.tv_save_qrcode)
    TextView tvSaveQrcode;
    @BindView(R.id.tv_copy_address)
    TextView tvCopyAddress;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_receipt_account)
    TextView tvReceiptAccount;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * This row and the other two button rows are never shown together once a state is drawn,
     * because showLinearLayout hides all three before it shows one.
     */
    @BindView(R.id.ll_button_wait_coin)
    LinearLayout llButtonWaitCoin;
    @BindView(R.id.ll_button_pay)
    LinearLayout llButtonPay;
    @BindView(R.id.ll_button_complete)
    LinearLayout llButtonComplete;
    /**
     * Order id from the orderId extra, or 0 if the extra is missing. It is sent as a string in the
     * detail, pay, cancel and release requests, and passed on to the appeal screen.
     */
    private int mOrderId;
    /**
     * 1 means buy and any other value means sell. It starts from the ExchangeType extra, with 1 as
     * the default. getOrderDetailLegalData then replaces it with the order's trading type, so the
     * server value decides the labels once the order has loaded.
     */
    private int mExchangeType;
    private int isOnline;
    /**
     * Pay-password dialog opened from the seller's confirm-release button. Its OK callback starts
     * the verify-then-release chain.
     */
    private ReleaseDialog releaseDialog;
    /**
     * The running countdown, or null when there is none. It is cancelled and set to null before
     * the detail, pay and cancel callbacks redraw, and on destroy.
     */
    private TimeCount timeCount;
    /**
     * Format string with one %s for the remaining time. setOrderState sets it just before it
     * writes tvPayRemind. An empty value tells the watcher that the current state has no
     * countdown.
     */
    private String remindTemplate;
    /**
     * Watcher kept on tvPayRemind between a server response and the start of its countdown. It
     * turns the first text change after that response into a timer start.
     */
    private TextWatcherCustom countDownTextWatcherCustom;
    /**
     * Wall-clock time in millis after which the appeal button opens the appeal form even when the
     * order says appeal is not yet allowed.
     */
    private long mCanAppealTime;
    /**
     * Latest order detail. It is null until the first detail callback, and the pay and release
     * callbacks change it in place.
     */
    private OrderInfoEntity mOrderInfo;
    //银行账户checked
    private final HashMap<String, OrderInfoEntity.PamentConfigBean> hashMap = new HashMap<>();
    //当前  选中的 银行账户 用于 申请打款
    private OrderInfoEntity.PamentConfigBean mDefaultPamentConfigBean;
    //所有的支付类型
    private final List<String> pays = new ArrayList<>();
    /**
     * One presenter for each request type. Each is built with this activity as its view and
     * answers through the matching get...Data callback below.
     */
    private OrderDetailLegalPresenter orderDetailLegalPresenter;
    private OrderPayLegalPresenter orderPayLegalPresenter;
    private OrderCancelLegalPresenter orderCancelLegalPresenter;
    private VerifyPasswordPresenter verifyPasswordPresenter;
    private OrderReleasePresenter orderReleasePresenter;
    /**
     * Current user's id, read once from UserConfig in initData and sent with the detail, pay,
     * verify and release requests.
     */
    private String userId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_buy_pay;
    }

    @Override
    public void initData() {
        super.initData();
        // If the orderId extra is missing, 0 is used and sent in the detail request as it is.
        mOrderId = getIntent().getIntExtra("orderId", 0);
        mExchangeType = getIntent().getIntExtra("ExchangeType", 1);
        this.userId = UserConfig.getInstance().getUserId();
        orderDetailLegalPresenter = new OrderDetailLegalPresenter(this);
        orderPayLegalPresenter = new OrderPayLegalPresenter(this);
        orderCancelLegalPresenter = new OrderCancelLegalPresenter(this);
        verifyPasswordPresenter = new VerifyPasswordPresenter(this);
        orderReleasePresenter = new OrderReleasePresenter(this);
        // initViews must run before reqInitData. The detail callback attaches
        // countDownTextWatcherCustom, and initViews is where that watcher is created.
        initViews();
        reqInitData();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Placeholder title and type text until the detail arrives. updateTopView sets them again
        // from string resources.
        if (mExchangeType == 1) {
            tvTitle.setText("订单付款");
            tvExchageType.setText("购买");
        } else {
            tvTitle.setText("订单出售");
            tvExchageType.setText("出售");
        }
        // Hidden until setOrderState picks a button row for the loaded status.
        llButtonComplete.setVisibility(View.GONE);
        releaseDialog = new ReleaseDialog(this, new ReleaseDialog.OkListener() {
            @Override
            public void ok(String pwd) {
                //请求
                reqVerifyPaypwd(pwd);
            }
        }, true);

        // Runs after each change to tvPayRemind while the watcher is attached. setOrderState
        // assigns remindTemplate before it calls setText, so the template here already belongs to
        // the new state.
        countDownTextWatcherCustom = new TextWatcherCustom(new TextWatcherCustom.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(remindTemplate)) {
                    return;
                }
                //进入页面开启倒计时
                long millis = mOrderInfo.getExpirationTime();
                // With 1000 ms or less left, no timer starts and the reminder keeps the text
                // setOrderState gave it.
                if (millis <= 1000) {
                    return;
                }
                // The watcher is removed before the timer starts, so the setText calls in onTick
                // cannot start a second timer. The next server response attaches it again.
                tvPayRemind.removeTextChangedListener(countDownTextWatcherCustom);
                // Counts down the remaining millis in 1000 ms steps and calls back into this
                // activity's onTick and onFinish.
                timeCount = new TimeCount(millis, 1000);
                timeCount.setCountCallback(OrderBuyPayActivity.this);
                timeCount.start();
            }
        });
    }


    /**
     * Fills the header from mOrderInfo. It must run after mExchangeType has been updated from the
     * order, so the buy or sell labels match the loaded order.
     */
    private void updateTopView() {
        if (mExchangeType == 1) {
            tvTitle.setText(R.string.tv_order_title);
            tvExchageType.setText(R.string.tv_coin_item_buy);
        } else {
            tvTitle.setText(R.string.tv_order_title_sell);
            tvExchageType.setText(R.string.tv_coin_item_sell);
            // The seller view hides the description block.
            tvDescription.setVisibility(View.GONE);
        }
        tvName.setText(mOrderInfo.getTradingUserName());
        tvEthNum.setText(StringUtils.joinTwoStringWithSpace(mOrderInfo.getQuantity(), mOrderInfo.getCurrencyName()));
        // The unit price is turned into a string, passed through StringUtils.subZeroAndDot, and
        // then CNY is added.
        tvUnitPrice.setText(StringUtils.subZeroAndDot("" + mOrderInfo.getUnitPrice()) + " CNY");
        tvTotalPrice.setText(mOrderInfo.getTotalPrice());
    }

    /**
     * 更新paymentview
     */
    private void updatePaymentView() {
        // If the order has no payment method and none was chosen before, the payment block keeps
        // what it already shows.
        if (mDefaultPamentConfigBean == null) {
            return;
        }
        int type = mDefaultPamentConfigBean.getType();
        // 1: 支付宝 2：微信 3：银行卡
        if (type == 3) {
            // Bank cards show the bank block and never the QR block.
            llBank.setVisibility(View.VISIBLE);
            llQrcode.setVisibility(View.GONE);
            tvPayWayAccount.setText("银行卡号");
            tvCopyAccount.setText("复制卡号");
            tvBankName.setText(mDefaultPamentConfigBean.getOpenBank());
            tvBankAddress.setText(mDefaultPamentConfigBean.getBranchBank());
            tvPayWay.setText("银行卡");
        } else if (type == 2) {
            tvPayWayAccount.setText("微信账号");
            tvCopyAccount.setText("复制账号");
            tvPayWay.setText("微信");
            llBank.setVisibility(View.GONE);
            // The QR block is shown only when this payment method has a non-empty QR code string.
            if (TextUtils.isEmpty(mDefaultPamentConfigBean.getQrCode())) {
                llQrcode.setVisibility(View.GONE);
            } else {
                llQrcode.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            tvPayWayAccount.setText("支付宝账号");
            tvCopyAccount.setText("复制账号");
            tvPayWay.setText("支付宝");
            llBank.setVisibility(View.GONE);
            //支付有 可能是微信支付宝的二维码
            if (TextUtils.isEmpty(mDefaultPamentConfigBean.getQrCode())) {
                llQrcode.setVisibility(View.GONE);
            } else {
                llQrcode.setVisibility(View.VISIBLE);
            }
        }
        // Name and account fill the same two views for every type; only the labels above change.
        // For a type other than 1, 2 or 3, only these lines run.
        tvReceiptName.setText(mDefaultPamentConfigBean.getName());
        tvCardNum.setText(mDefaultPamentConfigBean.getAccount());
        // 备注码
        tvNoteYards.setText(mOrderInfo.getRemarkCode() + "");
    }

    /**
     * Called after setOrderState in each server callback that does not close the page, so the
     * header and payment block show the same order.
     */
    private void updateViewData() {
        updateTopView();
        updatePaymentView();
    }

    /**
     * One handler for all the listed buttons, chosen by view id.
     */
    @OnClick({R.id.btn_appeal, R.id.btn_wait_coin, R.id.btn_paid, R.id.btn_cancel, R.id.tv_back, R.id.tv_copy_card_num, R.id.tv_copy_note, R.id.tv_copy_address, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                // 申诉
                break;
            case R.id.btn_appeal:
                // Appeal is blocked only when the order says it is not allowed and the local
                // appeal time is still ahead. Example: canAppeal false with mCanAppealTime 60 s
                // away shows a toast with that time, while canAppeal true opens
                // SubmitAppealActivity at once. This branch reads mOrderInfo, so it expects the
                // detail to have loaded.
                if (!mOrderInfo.isCanAppeal() && mCanAppealTime > System.currentTimeMillis()) {
                    ToastUtil.showShort("请于 " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(mCanAppealTime)) + "后申诉");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, SubmitAppealActivity.class);
                    // The appeal form gets the same order id and trade direction that this screen
                    // uses.
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra("ExchangeType", mExchangeType);
                    startActivity(intent);
                }
                break;
            //等待对方放币
            case R.id.btn_wait_coin:
                // Only the seller's state-2 layout leaves this button clickable. The dialog starts
                // the password check that has to come before the release.
                releaseDialog.resetState();
                releaseDialog.show();
                break;
            // 已付款
            case R.id.btn_paid:
                // 已付款
                new CommonDialogFragment.Builder()
                        // 必填参数 标题
                        .setTitleText(getResources().getString(R.string.tv_confirm_pay))
                        // 必填参 内容
                        .setContentText(getResources().getString(R.string.tv_dialog_paid_content))
                        .setContentGravity(Gravity.LEFT)
                        // 右侧
                        .setRightButtonText(getResources().getString(R.string.tv_dialog_confirm))
                        // 左侧
                        .setLeftButtonText(getResources().getString(R.string.tv_dialog_cancel))
                        // 使用内置监听器监听点击事件，这里是监听右侧按钮
                        .setRightButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The paid request is sent only from the confirm button of this
                                // dialog.
                                reqPayThisOrder();
                            }
                        })
                        // 构建参数
                        .create()
                        .show(getFragmentManager());
                break;
            // 取消
            case R.id.btn_cancel:
                new CommonDialogFragment.Builder()
                        // 必填参数 标题
                        .setTitleText(getResources().getString(R.string.tv_cancel_order))
                        // 必填参 内容
                        .setContentText(getResources().getString(R.string.tv_dialog_cancel_content))
                        .setContentGravity(Gravity.LEFT)
                        // 右侧
                        .setRightButtonText(getResources().getString(R.string.tv_dialog_confirm))
                        // 左侧
                        .setLeftButtonText(getResources().getString(R.string.tv_dialog_cancel))
                        // 使用内置监听器监听点击事件，这里是监听右侧按钮
                        .setRightButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel request is sent only from the confirm button. On
                                // success the page closes in getOrderCancelData.
                                reqCancelOrder();
                            }
                        })
                        // 构建参数
                        .create()
                        .show(getFragmentManager());
                break;
            case R.id.tv_copy_card_num:
                // Copies the shown text, which is the account of the payment type currently on
                // screen, whether card or app account.
                TextCopyUtil.copy(this, tvCardNum.getText().toString().trim(), "卡号");
                break;
            case R.id.tv_copy_note:
                TextCopyUtil.copy(this, tvNoteYards.getText().toString().trim(), "备注码");
                break;
            case R.id.tv_copy_address:
                // Copies tvBankAddress, which updatePaymentView fills with the branch bank.
                TextCopyUtil.copy(this, tvBankAddress.getText().toString().trim(), "开户行");
                break;
            case R.id.btn_complete:
                // Complete just closes the screen. This is also what the seller's waiting button
                // does in state 1.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void reqInitData() {
        // Reached from initData and from onFinish when a countdown ends. The loading dialog is
        // hidden in getOrderDetailLegalData.
        showLoadingDialog(false);
        Map<String, String> map = new HashMap<>();
        // Ids go out as strings built by concatenation. For example, order 42 is sent as "42", and
        // a null userId is sent as the text null.
        map.put("orderId", "" + mOrderId);
        map.put("userId", "" + userId);
        orderDetailLegalPresenter.getOrderDetailLegalData(map);
    }

    /**
     * 已支付
     */
    private void reqPayThisOrder() {
        // The result arrives in getOrderPayLegalData, which merges the new status into mOrderInfo
        // instead of loading the detail again.
        showLoadingDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + mOrderId);
        map.put("userId", "" + userId);
        orderPayLegalPresenter.getOrderPayLegalData(map);
    }

    /**
     * 撤销订单
     */
    private void reqCancelOrder() {
        showLoadingDialog(false);
        // Cancel sends only the order id as a string. The user id is not put in any map here.
        orderCancelLegalPresenter.getOrderCancelData(Integer.toString(mOrderId));
    }

    /**
     * 放币前校验支付密码
     *
     * @param pwd
     */
    private void reqVerifyPaypwd(String pwd) {
        // The loading dialog stays up through the verify callback and the release request that
        // follows. getOrderReleaseData hides it.
        showLoadingDialog(false);
        Map<String, String> map = new HashMap<>();
        // The map holds the output of EncryptUtils.encryptMD5ToString for the typed password, not
        // the password text.
        map.put("payPassword", EncryptUtils.encryptMD5ToString(pwd));
        map.put("userId", userId);
        verifyPasswordPresenter.getVerifyPasswordData(map);
    }

    /**
     * 确认放币
     */
    private void reqAdvertisOrderRelease() {
        // Second step after a passed password check. It is only called from getVerifyPasswordData.
        showLoadingDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + mOrderId);
        map.put("userId", "" + userId);
        orderReleasePresenter.getOrderReleaseData(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks cannot write to views, and its finish cannot request
        // the detail, after the activity is destroyed.
        if (!ObjUtil.isObjNull(timeCount)) {
            timeCount.cancel();
        }
        timeCount = null;
    }

    /**
     * 获取订单数据接口回调
     *
     * @param entity
     */
    @Override
    public void getOrderDetailLegalData(OrderInfoEntity entity) {
        // Hides the dialog from reqInitData, replaces the order snapshot and redraws everything
        // from it.
        hideLoadingDialog();
        //合同的 TimeCount
        //如果页面入口是 点击 orderitem item 进入的一定会请求一次订单详情，所以 在这里如果 timeCount不为空就直接 cancel
        if (!ObjUtil.isObjNull(timeCount)) {
            timeCount.cancel();
            timeCount = null;
        }
        mOrderInfo = entity;
        // The appeal time starts from when this response arrives. Example: received at time T with
        // 120000 ms left gives T+120000 for the appeal button check.
        mCanAppealTime = System.currentTimeMillis() + mOrderInfo.getExpirationTime();
        // From here on the order's own trading type replaces the intent extra, and the
        // setOrderState and updateTopView calls below read it.
        mExchangeType = mOrderInfo.getTradingType();
        isOnline = mOrderInfo.getOnLineStatus();
        // Both collections are rebuilt for each response. If two methods share a type, the later
        // one replaces the earlier in hashMap, while pays keeps both entries.
        hashMap.clear();
        pays.clear();
        //默认选中第一个支付方式
        if (ObjUtil.isCollectionNotEmpty(mOrderInfo.getPamentConfig())) {
            // The first payment method becomes the shown one. If the list is empty, the method
            // chosen before stays as it was.
            mDefaultPamentConfigBean = mOrderInfo.getPamentConfig().get(0);
            for (OrderInfoEntity.PamentConfigBean paymentInfosBean : mOrderInfo.getPamentConfig()) {
                hashMap.put(Integer.toString(paymentInfosBean.getType()), paymentInfosBean);
                pays.add(Integer.toString(paymentInfosBean.getType()));
            }
        }
        // Attached again before setOrderState writes tvPayRemind, so that write can start the
        // countdown for the new state.
        tvPayRemind.addTextChangedListener(countDownTextWatcherCustom);
        int appealStatus = mOrderInfo.getAppealStatus();
        int status = mOrderInfo.getStatus();
        long expirationTime = mOrderInfo.getExpirationTime();
        boolean canAppeal = mOrderInfo.isCanAppeal();
        // Runs before the status-0 check, so for a cancelled order the appeal status screen is
        // started first.
        setOrderState(status, entity);
        //订单已取消，关闭页面
        if (status == 0) {
            // For status 0, setOrderState has already started OrderAppealStatusActivity, and this
            // page closes behind it.
            finish();
        } else {
            updateViewData();
        }
    }

    /**
     * 状态改变
     *
     * @param status
     * @param entity
     */
    private void setOrderState(int status, OrderInfoEntity entity) {
        // Turns a status into reminder text, the visible button row and any navigation. Each write
        // to tvPayRemind here comes after remindTemplate is assigned, and statuses outside 0 to 3
        // change nothing.
        Intent intent = new Intent();
        // Remaining time in ms. If convertTimeToString returns an empty string, the fixed
        // 15-minute text is used with no template, so no countdown starts.
        int countDownTime = entity.getExpirationTime();
        String time = TimeCount.convertTimeToString(countDownTime);

        switch (status) {
            case 0:
                // Status 0 clears the template and opens the appeal status screen without touching
                // tvPayRemind.
                remindTemplate = "";
                intent.setClass(mActivity, OrderAppealStatusActivity.class);
                intent.putExtra("orderId", entity.getId());
                if (mExchangeType == 1) {
                    intent.putExtra("ExchangeType", 1);
                } else {
                    intent.putExtra("ExchangeType", 2);
                }
                startActivity(intent);
                break;
            case 1:
                //如果 时间小于2秒 直接去申诉
                if (countDownTime < 2 * 1000) {
                    intent.setClass(mActivity, OrderAppealStatusActivity.class);
                    intent.putExtra("orderId", entity.getId());
                    if (mExchangeType == 1) {
                        intent.putExtra("ExchangeType", 1);
                    } else {
                        intent.putExtra("ExchangeType", 2);
                    }
                    startActivity(intent);
                    return;
                }

                remindTemplate = "";
                // The buyer sees the pay row. The seller gets the complete row, styled as a
                // passive waiting button.
                if (mExchangeType == 1) {
                    String html;
                    if (TextUtils.isEmpty(time)) {
                        html = String.format("待支付,请于 <font color='red'>%s</font> 内完成支付", "15" + "分钟");
                    } else {
                        // The template is kept only when a time string exists, so only this branch
                        // can start a countdown.
                        remindTemplate = "待支付,请于 <font color='red'>%s</font> 内完成支付";
                        html = String.format("待支付,请于 <font color='red'>%s</font> 内完成支付", time);
                    }
                    showLinearLayout(llButtonPay);
                    tvPayRemind.setText(Html.fromHtml(html));
                } else {
                    String html;
                    if (TextUtils.isEmpty(time)) {
                        html = String.format("待支付,对方将于 <font color='red'>%s</font> 内完成支付", "15" + "分钟");
                    } else {
                        remindTemplate = "待支付,对方将于 <font color='red'>%s</font> 内完成支付";
                        html = String.format("待支付,对方将于 <font color='red'>%s</font> 内完成支付", time);
                    }
                    showLinearLayout(llButtonComplete);
                    tvPayRemind.setText(Html.fromHtml(html));
                    // The complete button still closes the page on tap; only its text and colours
                    // mark it as waiting.
                    btnComplete.setText("等待对方支付");
                    btnComplete.setBackgroundResource(R.drawable.ync_wait_coin_button_bg);
                    btnComplete.setTextColor(getResources().getColor(R.color.com_FFCCCCCC));
                }
                break;
            case 2:
                tvDescription.setVisibility(View.GONE);
                boolean canAppeal = entity.isCanAppeal();
                //如果 时间小于1秒 直接去申诉  这里有 push 就不处理了
                if (canAppeal && countDownTime < 1 * 1000) {
                    intent.setClass(mActivity, OrderAppealStatusActivity.class);
                    intent.putExtra("orderId", entity.getId());
                    if (mExchangeType == 1) {
                        intent.putExtra("ExchangeType", 1);
                    } else {
                        intent.putExtra("ExchangeType", 2);
                    }
                    startActivity(intent);
                    return;
                }

                remindTemplate = "";
                tvDescription.setVisibility(View.GONE);
                if (mExchangeType == 1) {
                    // The buyer's appeal button starts disabled and is enabled below only when
                    // canAppeal is true.
                    ViewStyleUtils.setButtonDisableStyle(Utils.getApp(), btnAppeal);
                    String html;
                    if (canAppeal) {
                        if (TextUtils.isEmpty(time)) {
                            html = String.format("已支付,请耐心等待放币." + "如有问题,您可在 <font color='red'>%s</font> 内进行申诉,否则系统将<font color='red'>自动取消订单</font>.", "15" + "分钟");
                        } else {
                            remindTemplate = "已支付,请耐心等待放币." + "如有问题,您可在 <font color='red'>%s</font> 内进行申诉,否则系统将<font color='red'>自动取消订单</font>.";
                            html = String.format("已支付,请耐心等待放币." + "如有问题,您可在 <font color='red'>%s</font> 内进行申诉,否则系统将<font color='red'>自动取消订单</font>.", time);
                        }
                        ViewStyleUtils.setButtonEnableStyle(Utils.getApp(), btnAppeal);
                    } else {
                        if (TextUtils.isEmpty(time)) {
                            html = String.format("已支付,请耐心等待放币." + "如有问题,您可在 <font color='red'>%s</font> 后进行申诉.", "15" + "分钟");
                        } else {
                            remindTemplate = "已支付,请耐心等待放币." + "如有问题,您可在 <font color='red'>%s</font> 后进行申诉.";
                            html = String.format("已支付,请耐心等待放币." + "如有问题,您可在 <font color='red'>%s</font> 后进行申诉.", time);
                        }
                    }
                    showLinearLayout(llButtonWaitCoin);
                    tvPayRemind.setText(Html.fromHtml(html));
                    btnWaitCoin.setText("等待对方放币");
                    // The buyer cannot tap this button in state 2. It only shows that the seller
                    // has to release the coins.
                    btnWaitCoin.setClickable(false);
                    ViewStyleUtils.setButtonDisableStyle(Utils.getApp(), btnWaitCoin);

                } else {
                    btnAppeal.setBackgroundResource(R.drawable.ync_wait_coin_button_bg);
                    btnAppeal.setTextColor(getResources().getColor(R.color.com_FFCCCCCC));
                    String html;
                    if (canAppeal) {
                        if (TextUtils.isEmpty(time)) {
                            // Without a time string, the seller text has no %s and no template, so
                            // no countdown runs.
                            html = "对方已经支付,请及时放币." + "如有问题,<font color='red'></font>您可以进行申诉.";
                        } else {
                            // %n is expanded by String.format here and again in onTick, where the
                            // same template is formatted on each tick.
                            remindTemplate = "对方已经支付,请及时放币." + "如有问题,您可在%n <font color='red'>%s</font> 内进行申诉.";
                            html = String.format("对方已经支付,请及时放币." + "如有问题,您可在%n <font color='red'>%s</font> 内进行申诉.", time);
                        }
                        ViewStyleUtils.setButtonEnableStyle(Utils.getApp(), btnAppeal);
                    } else {
                        if (TextUtils.isEmpty(time)) {
                            html = "对方已经支付,请及时放币." + "如有问题,<font color='red'></font>您可以进行申诉.";
                        } else {
                            remindTemplate = "对方已经支付,请及时放币." + "如有问题,您可在%n <font color='red'>%s</font> 后进行申诉.";
                            html = String.format("对方已经支付,请及时放币." + "如有问题,您可在%n <font color='red'>%s</font> 后进行申诉.", time);
                        }
                    }
                    showLinearLayout(llButtonWaitCoin);
                    tvPayRemind.setText(Html.fromHtml(html));
                    // The seller's button becomes the enabled confirm-release action that opens
                    // releaseDialog.
                    btnWaitCoin.setText("确认放行");
                    btnWaitCoin.setClickable(true);
                    ViewStyleUtils.setButtonEnableStyle(Utils.getApp(), btnWaitCoin);

                }
                break;
            case 3:
                // Completed orders have no countdown, so the watcher will not start a timer.
                remindTemplate = "";
                tvDescription.setVisibility(View.GONE);
                if (mExchangeType == 1) {
                    showLinearLayout(llButtonComplete);
                    tvPayRemind.setText("对方已完成放币");
                    btnComplete.setText("已完成");
                    ViewStyleUtils.setButtonEnableStyle(Utils.getApp(), btnComplete);
                } else {
                    showLinearLayout(llButtonComplete);
                    // The seller's completed view hides the reminder instead of setting its text.
                    tvPayRemind.setVisibility(View.GONE);
                    btnComplete.setText("出售完成");
                    ViewStyleUtils.setButtonEnableStyle(Utils.getApp(), btnComplete);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Makes exactly one of the three button rows visible. A null view, or any view that is not one
     * of those rows, leaves the visibility of all rows as it was.
     */
    public void showLinearLayout(View view) {
        if (ObjUtil.isObjNull(view)) {
            return;
        }

        if (view != llButtonPay && view != llButtonWaitCoin && view != llButtonComplete) {
            return;
        }

        llButtonPay.setVisibility(View.GONE);
        llButtonWaitCoin.setVisibility(View.GONE);
        llButtonComplete.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }


    /**
     * 点击已支付
     */
    @Override
    public void getOrderPayLegalData(OrderBackEntity entity) {
        // Hides the dialog from reqPayThisOrder and stops any countdown. It then merges the
        // server's status, appeal status and remaining time into the existing mOrderInfo and
        // redraws the same way a detail load does.
        hideLoadingDialog();
        //合同的 TimeCount
        //如果页面入口是 点击 orderitem item 进入的一定会请求一次订单详情，所以 在这里如果 timeCount不为空就直接 cancel
        if (!ObjUtil.isObjNull(timeCount)) {
            timeCount.cancel();
            timeCount = null;
        }
        // Attached before setOrderState so the new paid-state reminder can start its own
        // countdown.
        tvPayRemind.addTextChangedListener(countDownTextWatcherCustom);
        isOnline = mOrderInfo.getOnLineStatus();
        mOrderInfo.setStatus(entity.getStatus());
        mOrderInfo.setAppealStatus(entity.getAppealStatus());
        mOrderInfo.setExpirationTime(entity.getExpirationTime());
        int appealStatus = mOrderInfo.getAppealStatus();
        int status = mOrderInfo.getStatus();
        long expirationTime = mOrderInfo.getExpirationTime();
        boolean canAppeal = mOrderInfo.isCanAppeal();
        setOrderState(status, mOrderInfo);
        updateViewData();
    }

    /**
     * 取消订单回调
     */
    @Override
    public void getOrderCancelData(Object entity) {
        // The countdown is stopped before the page closes, so its finish cannot request the detail
        // of a cancelled order.
        hideLoadingDialog();
        //合同的 TimeCount
        //如果页面入口是 点击 orderitem item 进入的一定会请求一次订单详情，所以 在这里如果 timeCount不为空就直接 cancel
        if (!ObjUtil.isObjNull(timeCount)) {
            timeCount.cancel();
            timeCount = null;
        }
        ToastUtil.showLong("订单已取消");
        finish();
    }

    /**
     * 验证支付密码
     *
     * @param entity
     */
    @Override
    public void getVerifyPasswordData(Object entity) {
        //确认放行
        reqAdvertisOrderRelease();
    }

    /**
     * A successful release is applied locally without reloading. It sets status 3, appeal status
     * 0, no time left and no appeal, then draws the completed view.
     */
    @Override
    public void getOrderReleaseData(Object entity) {
        hideLoadingDialog();
        mOrderInfo.setStatus(3);
        mOrderInfo.setAppealStatus(0);
        mOrderInfo.setExpirationTime(0);
        mOrderInfo.setCanAppeal(false);
        setOrderState(3, mOrderInfo);
        updateViewData();
    }

    /**
     * 倒计时回调
     *
     * @param millisUntilFinished
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick formats remindTemplate with the remaining time and writes it back as HTML. The
        // watcher was removed when the timer started, so these writes do not start another timer.
        String time = TimeCount.convertTimeToString(millisUntilFinished);
        String html = String.format(remindTemplate, time);
        tvPayRemind.setText(Html.fromHtml(html));
    }

    @Override
    public void onFinish() {
        // The reference is cleared first, because the detail callback only cancels a non-null
        // timer. The reload then lets the server's status decide the next screen.
        timeCount = null;
        //倒计时完毕，重新请求一次订单详情
        reqInitData();
    }


}
