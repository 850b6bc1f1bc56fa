/*
 * Lets the user send an amount of a chosen currency to another user and then records the transfer
 * in their private chat. On start it reads the currency, payee and transfer type from the intent,
 * loads the payee's profile and requests the currency list. The list callback picks the currency
 * and its decimal limit, then requests that currency's balance, which the send button checks
 * against. A valid amount opens the password dialog, and its input builds the transfer request; a
 * type-1 success sends a chat message to the payee and adds a local notice, while wrong-password
 * and unset-password errors open matching prompts. The currency popup reuses the loaded list, and
 * picking a currency clears the amount and reloads the balance.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.CurrencyBalanceContract;
import com.garlelio.chat.contract.NumCurrencyListContract;
import com.garlelio.chat.contract.TransferAccountContract;
import com.garlelio.chat.model.TransferAccountBean;
import com.garlelio.chat.model.currencybalance.CurrencyBalanceBean;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.model.im.FriendsInfoEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.presenter.CurrencyBalancePresenter;
import com.garlelio.chat.presenter.NumCurrencyListPresenter;
import com.garlelio.chat.presenter.TransferAccountPresenter;
import com.garlelio.chat.rongyun.message.msg.RedPackageMessage;
import com.garlelio.chat.ui.adapter.CurrencySortAdapter;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.widget.PasswordDialog;
import com.garlelio.chat.widget.PsdListener;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.utils.InputKeyBordUtil;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.SystemUtil;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.ResponseCode;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日注释:[转账页面]
 */
public class TransferAccountActivity extends BaseActivity implements NumCurrencyListContract.INumCurrencyListView
        , CurrencyBalanceContract.ICurrencyBalanceView
        , TransferAccountContract.ITransferAccountView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.tv_select_currency)
    TextView tvSelectCurrency;
    @BindView(R.id.img_currency)
    ImageView imgCurrency;
    @BindView(R.id.edit_input_num)
    EditText editInputNum;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.base_view)
    LinearLayout baseView;
    /**
     * 小数点位数
     */
    private int beforeDot = -1;
    /**
     * Maximum decimal places, passed with beforeDot to InputKeyBordUtil.judge on every edit. It
     * starts at 8 and is replaced by the currency's getToFixedQuantityLength once the list loads
     * or a currency is picked; a currency with 2 makes 2 the new limit.
     */
    private int afterDot = 8;
    private NumCurrencyListPresenter numCurrencyListPresenter;
    private CurrencyBalancePresenter currencyBalancePresenter;
    private TransferAccountPresenter transferAccountPresenter;
    private PopupWindow popupWindow;
    private PasswordDialog passwordDialog;
    /**
     * Copy of the amount field kept by the text watcher; the click and transfer paths read
     * editInputNum directly.
     */
    private String input_num = "";
    /**
     * Currency of the transfer, taken from the intent, else set to the first listed currency, and
     * changed by the popup. It is used in the balance request, the transfer map and the chat
     * message.
     */
    private String currencyName;
    /**
     * Receiving user, from the intent. A non-empty value triggers the profile request, and it is
     * also the target id of the private conversation.
     */
    private String payeeUserId;
    private String userId;
    /**
     * Payee profile, set only by a successful friend-info response; while it is null the chat
     * message uses a generic title.
     */
    private FriendsInfoEntity mInfoEntity;
    /**
     * Currencies from the list response, shared with the popup adapter so the picker needs no
     * further request.
     */
    private List<CurrencyInfo> sortList = new ArrayList<>();
    /**
     * Balance of the selected currency as a decimal string. It stays "0" until the balance
     * response arrives, so before that any positive amount hits the over-balance hint.
     */
    private String balance = "0";
    /**
     * 转账类型:1：转给好友
     */
    private int transferType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    public void initData() {
        super.initData();
        baseDivider.setVisibility(View.VISIBLE);
        StatusBarUtil.transparentStatusBar(mActivity);
        StatusBarUtil.setStatusBar(mActivity, viewTop);
        StatusBarUtil.setLightMode(mActivity);//白色状态栏
        // transferType defaults to 1 when the extra is absent, and type 1 is also the only type
        // that enables the currency picker.
        currencyName = getIntent().getStringExtra("currencyName");
        payeeUserId = getIntent().getStringExtra("payeeUserId");
        transferType = getIntent().getIntExtra("transferType", 1);
        userId = UserConfig.getInstance().getUserId();
        tvTitle.setText("转账");
        numCurrencyListPresenter = new NumCurrencyListPresenter(this);
        currencyBalancePresenter = new CurrencyBalancePresenter(this);
        transferAccountPresenter = new TransferAccountPresenter(this);
        // Starts the data chain: the list callback chooses the currency and only then requests its
        // balance, so the balance cannot arrive before this call returns.
        numCurrencyListPresenter.getNumCurrency(1);
        // The profile is fetched only when a payee id was passed; otherwise the header stays empty
        // and mInfoEntity stays null.
        if (!StringUtils.isEmpty(payeeUserId)) {
            reqFriendInfo(payeeUserId);
        }

        /**
         * 输入金额监听
         */
        editInputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides an over-balance hint left by an earlier attempt, then checks the
                // input against beforeDot and afterDot, and enables the send button only for
                // non-empty text.
                tvHint.setVisibility(View.GONE);
                InputKeyBordUtil.judge(s, beforeDot, afterDot);
                input_num = editInputNum.getText().toString();
                if (input_num.length() > 0) {
                    tvTransfer.setEnabled(true);
                } else {
                    tvTransfer.setEnabled(false);
                }
            }
        });
        // The password dialog is built once and reused; its callback is the only caller of
        // getTransfer.
        initDialog();
    }

    @OnClick({R.id.tv_back, R.id.tv_select_currency, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_select_currency:
                // Repeated fast taps are dropped when isNotFastClick returns false.
                if (!isNotFastClick()) {
                    return;
                }
                /**
                 * 仅转给好友时可选择币种
                 */
                if (transferType == 1) {
                    // Closes the password dialog and both keyboards first so they do not sit over
                    // the popup.
                    if (passwordDialog != null) {
                        passwordDialog.dismiss();
                    }
                    InputKeyBordUtil.closeKeybord(editInputNum, mActivity);
                    InputKeyBordUtil.closeKeybord(etMark, mActivity);
                    showChoiceCurrency();
                }
                break;
            case R.id.tv_transfer:
                if (!isNotFastClick()) {
                    return;
                }
                // The checks run in a fixed order: payment password flag "0", empty balance, empty
                // amount, non-positive amount, then amount above balance. The password dialog
                // opens only when all of them pass.
                if ("0".equals(UserConfig.getInstance().getIsPaymentPassword())) {
                    passwordSettingDialog();
                    return;
                }
                String num = editInputNum.getText().toString();
                if (StringUtils.isEmpty(balance)) {
                    ToastUtil.showShort("暂无余额");
                    return;
                }
                if (StringUtils.isEmpty(num)) {
                    ToastUtil.showShort("请输入金额");
                    return;
                } else {
                    // Only a helper result of 1 for amount versus zero lets the amount through;
                    // any other result shows the toast and stops.
                    int compare = NumberUtils.bigDecimalCompareTo(new BigDecimal(num), new BigDecimal("0"));
                    if (compare != 1) {
                        ToastUtil.showShort("输入金额不能小于0");
                        return;
                    }
                }
                /**
                 * 输入金额大于余额
                 */
                int compareTo = NumberUtils.bigDecimalCompareTo(new BigDecimal(num), new BigDecimal(balance));
                // Over balance: the hint shows the balance formatted to eight places plus the
                // currency name, and sending stops. The next edit hides the hint again.
                if (compareTo == 1) {
                    tvHint.setVisibility(View.VISIBLE);
                    String balanceStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(balance)));
                    tvHint.setText("超出你的账户余额" + balanceStr + currencyName);
                    return;
                }
                if (editInputNum != null) {
                    InputKeyBordUtil.closeKeybord(editInputNum, mActivity);
                }
                // The flow continues in the dialog's PsdListener, which calls getTransfer with the
                // entered password.
                if (passwordDialog != null && !passwordDialog.isShowing()) {
                    passwordDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 密码输入框
     */
    private void initDialog() {
        passwordDialog = new PasswordDialog(this, new PsdListener() {
            @Override
            public void getPsd(String psd) {
                // An empty password only shows a toast and leaves the dialog as it is.
                if (!StringUtils.isEmpty(psd)) {
                    getTransfer(psd);
                } else {
                    ToastUtil.showShort("请输入密码");
                }
            }
        });
    }

    /**
     * 转账
     */
    private void getTransfer(String psd) {
        // The request carries the field's current amount, the currency, the MD5 of the password,
        // the payer and payee, and the type as text, so type 1 becomes "1".
        String inputNum = editInputNum.getText().toString();
        String remark = etMark.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("amount", inputNum);
        map.put("currencyName", currencyName);
        map.put("payPassword", BaseParam.getMD5(psd));
        // The remark is added only when it is non-empty, so an empty note leaves the key out.
        if (!StringUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("payeeUserId", payeeUserId);
        map.put("transferType", transferType + "");//转账类型
        map.put("userId", userId);
        // The password is wiped and the dialog closed before the request, so a retry after an
        // error starts from an empty entry.
        if (passwordDialog != null) {
            passwordDialog.clean();
            passwordDialog.dismiss();
        }
        // The response arrives in getTransferAccount on success or in getField on failure.
        transferAccountPresenter.getTransferAccount(map);
    }

    /**
     * 转账返回
     */
    @Override
    public void getTransferAccount(TransferAccountBean bean) {
        // Only type 1 notifies the payee. Type 2 just closes the screen, and any other type leaves
        // it open.
        switch (transferType) {
            case 1:
                ToastUtil.showLong("转账成功!");
                /**
                 * 私聊时发红包
                 */
                Conversation.ConversationType CURRENTTYPE = Conversation.ConversationType.PRIVATE;
                RedPackageMessage rongMessage;//封装的文字消息
                // When a note is typed it becomes the message text. Otherwise the text names the
                // payee's nickname, or uses a generic line when the profile never loaded.
                if (!StringUtils.isEmpty(etMark.getText().toString())) {
                    rongMessage = new RedPackageMessage(bean.getFromId(), editInputNum.getText().toString(), currencyName
                            , etMark.getText().toString(), "已转账,请查收");
                } else {
                    rongMessage = new RedPackageMessage(bean.getFromId(), editInputNum.getText().toString(), currencyName
                            , transferType == 1 && mInfoEntity != null ? "转账给" + mInfoEntity.getNickName() : "转账给你", "已转账,请查收");
                }
                //发送给谁
                Message message = Message.obtain(payeeUserId, CURRENTTYPE, rongMessage);
                // The send callbacks only log, and the screen finishes right after sending without
                // waiting for the outcome.
                RongIM.getInstance().sendMessage(message, "已转账,请查收", "GGGGGG", new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onProgress(Message message, int progress) {
                        LogUtils.d("onProgress....");
                    }

                    @Override
                    public void onCanceled(Message message) {
                        LogUtils.d("onCanceled....");
                    }

                    @Override
                    public void onAttached(Message message) {
                        LogUtils.d("onAttached....");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        LogUtils.d("onSuccess....");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        LogUtils.d("onError....");
                    }
                });
                // A notice is inserted into the same conversation with the current user as sender;
                // it is inserted, not sent.
                InformationNotificationMessage msg = InformationNotificationMessage.obtain("对方已收到你的转账");
                RongIM.getInstance().getRongIMClient().insertMessage(Conversation.ConversationType.PRIVATE, payeeUserId
                        , UserConfig.getInstance().getUserId(), msg);
                finish();
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 请求失败:1009 密码错误,1313 未设置支付密码
     */
    @Override
    public void getField(int code, String msg) {
        // Only the wrong-password and unset-password codes get a prompt; any other failure code is
        // ignored here and the user sees no message.
        switch (code) {
            case ResponseCode.ERROE_PASSWORD:
                passwordErrorDialog();
                break;
            case ResponseCode.NO_SET_PASSWORD:
                passwordSettingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 默认币种选择逻辑:
     * 选择币种页面传递名字,没传递默认选择所有币种的第一个展示
     */
    @Override
    public void getNumCurrency(List<CurrencyInfo> resultBean) {
        // A null or empty list leaves currencyName, afterDot and balance unchanged, and no balance
        // request is made.
        if (!StringUtils.isEmpty(resultBean)) {
            String imgPath = "";
            sortList.addAll(resultBean);
            // A name from the intent is matched against the list. If none matches, the icon path
            // stays empty and afterDot keeps its earlier value, while the name is still shown and
            // queried.
            if (!StringUtils.isEmpty(currencyName)) {
                for (CurrencyInfo infoBean : resultBean) {
                    if (infoBean.getName().equals(currencyName)) {
                        imgPath = infoBean.getIcon();
                        afterDot = infoBean.getToFixedQuantityLength();
                        break;
                    }
                }
            } else {
                // With no name passed, the first currency is chosen; a first entry that allows 2
                // decimals sets afterDot to 2.
                currencyName = resultBean.get(0).getName();
                imgPath = resultBean.get(0).getIcon();
                afterDot = resultBean.get(0).getToFixedQuantityLength();
            }
            tvSelectCurrency.setText(currencyName + "");
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.FFDDDDDD)
                    .error(R.color.FFDDDDDD);
            Glide.with(mActivity).load(imgPath).apply(options).into(imgCurrency);
            // The balance request for the chosen currency, whose response sets balance.
            currencyBalancePresenter.getCurrencyBalance(userId, currencyName + "");
        }
    }

    /**
     * 币种余额
     */
    @Override
    public void getCurrencyBalance(CurrencyBalanceBean resultBean) {
        // A null or empty response keeps the previous balance value.
        if (!StringUtils.isEmpty(resultBean)) {
            balance = resultBean.getBalance();
        }
    }

    /**
     * 选择币种
     */
    private void showChoiceCurrency() {
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_sort_choice, null);
        // The popup fills the width and half the screen height, so a screen 1920 px tall gives a
        // popup 960 px tall.
        int height = StringUtils.getScreenHeight(mActivity);
        popupWindow = //设置窗口的大小
                new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, height / 2, true) {
                    @Override
                    public void showAtLocation(View parent, int gravity, int x, int y) {
                        // Showing dims the activity to 0.7 alpha and every dismiss restores 1.0.
                        // Because both happen inside these overrides, the cancel button, the item
                        // click, outside touches and onDestroy all undo the dimming.
                        SystemUtil.setBackgroundAlpha(TransferAccountActivity.this, 0.7f);               //弹出框外部窗体半透明
                        super.showAtLocation(parent, gravity, x, y);
                    }

                    @Override
                    public void dismiss() {
                        super.dismiss();
                        SystemUtil.setBackgroundAlpha(TransferAccountActivity.this, 1.0f);              //恢复外部窗体透明度
                    }
                };
        //设置弹出方式
        popupWindow.setFocusable(true);
        //设置弹出窗口是可点击的
        popupWindow.setTouchable(true);
        //设置点击窗口外面窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        RecyclerView gridView = (RecyclerView) popView.findViewById(R.id.rv_all_currency);
        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);

        //设置显示的位置
        if (!popupWindow.isShowing()) {
            // Anchored at the bottom of the window; the title view is used only to reach the
            // window.
            popupWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.dismiss();
        }
        gridView.setLayoutManager(new LinearLayoutManager(mActivity));
        gridView.setHasFixedSize(true);
        gridView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares sortList, so it shows whatever the list responses have added.
        CurrencySortAdapter currencySortAdapter = new CurrencySortAdapter(sortList);
        gridView.setAdapter(currencySortAdapter);
        currencySortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isNotFastClick()) {
                    return;
                }
                // Clearing the amount also disables the send button through the text watcher. The
                // code then switches the name, icon and decimal limit and reloads the balance for
                // the new currency.
                editInputNum.setText("");
                CurrencyInfo sortBean = (CurrencyInfo) currencySortAdapter.getData().get(position);
                String imgPath = sortBean.getIcon();
                currencyName = sortBean.getName();
                tvSelectCurrency.setText(currencyName + "");
                int toFixedQuantityLength = sortBean.getToFixedQuantityLength();
                afterDot = toFixedQuantityLength;
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.FFDDDDDD)
                        .error(R.color.FFDDDDDD);
                Glide.with(mActivity).load(imgPath).apply(options).into(imgCurrency);
                currencyBalancePresenter.getCurrencyBalance(userId, currencyName + "");
                popupWindow.dismiss();
            }
        });
        /**
         * 取消
         */
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        /**
         * 弹出框
         */
        popView.setOnTouchListener(new View.OnTouchListener() {
            // Any touch that reaches the popup's root view closes the popup and is consumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
    }

    /**
     * 密码错误
     */
    private void passwordErrorDialog() {
        // The left button opens the password page with the same extras as the setting prompt. The
        // right button reopens the already-cleared password dialog for another attempt.
        new CommonDialogFragment.Builder()
                .setTitleText("支付密码错误，请重试")
                .setLeftButtonText("忘记密码")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonText("重试")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TransferAccountActivity.this.startActivity(new Intent(TransferAccountActivity.this
                                , ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME", "2").putExtra("title", "设置密码"));
                    }
                })
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isNotFastClick()) {
                            return;
                        }
                        if (passwordDialog != null && !passwordDialog.isShowing()) {
                            passwordDialog.show();
                        }
                    }
                })
                .create()
                .show(getFragmentManager());
    }

    /**
     * 密码设置提示
     */
    private void passwordSettingDialog() {
        // Only the right button gets a listener, which opens the password page; the left button
        // has no listener set here.
        new CommonDialogFragment.Builder()
                .setTitleText("未设置支付密码，前往设置")
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF000000))
                .setRightButtonText("去设置")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TransferAccountActivity.this.startActivity(new Intent(TransferAccountActivity.this
                                , ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME", "2").putExtra("title", "设置密码"));
                    }
                })
                .create()
                .show(getFragmentManager());
    }

    /**
     * 查看用户好友信息
     */
    private void reqFriendInfo(String friendsId) {
        // Sends the public request params plus the current user and the friend id; results go to
        // onSuccess or onFailure.
        Map map = BaseParam.getPublicParam();
        map.put("userId", userId);
        map.put("friendsId", friendsId);
        APIServiceImplement.viewFriendsInfo(this, map, entity -> onSuccess(entity),
                (code, msg) -> onFailure(code, msg));
    }

    private void onFailure(Integer code, String msg) {
        // Shows the message text from the failed profile request.
        ToastUtil.showShort(msg);
    }

    private void onSuccess(FriendsInfoEntity entity) {
        // A null or empty profile is ignored. Otherwise the profile is kept for the chat message,
        // and the header shows the rounded avatar (radius argument 4) and the nickname.
        if (!StringUtils.isEmpty(entity)) {
            mInfoEntity = entity;
            GlideImgManager.loadRoundImage(mActivity, mInfoEntity.getImg(), imgHead, 4);
            tvUserName.setText("" + mInfoEntity.getNickName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both windows are closed on destroy so neither stays attached to the finished activity,
        // and the typed password is wiped first.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (passwordDialog != null) {
            passwordDialog.clean();
            passwordDialog.dismiss();
        }
    }
}
