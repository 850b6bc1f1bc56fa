/*
 * Screen where the user enters an amount to buy from or sell to one advertisement, with the side
 * chosen by the "exchangeType" extra. The form is first drawn from the advertisement passed in the
 * intent. It is drawn again when LegalWerBenDetailsPresenter returns the server copy. A fiat field
 * and a coin field are linked so that typing in the focused one rewrites the other from the unit
 * price. Caps come from the remaining volume and the quotas, and the latest amounts are kept in
 * cnyNum and coinNum. On submit those amounts go to BuySellPresenter, and the returned order id
 * opens OrderBuyPayActivity and closes this screen.
 */
package com.garlelio.chat.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.BuySellContract;
import com.garlelio.chat.contract.LegalWerBenDetailsContract;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.presenter.BuySellPresenter;
import com.garlelio.chat.presenter.LegalWerBenDetailsPresenter;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.CiphertextUitl;
import com.garlelio.commonlib.utils.InputKeyBordUtil;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the view for both presenters: LegalWerBenDetailsPresenter answers through
 * getLegalWerBenDetails and BuySellPresenter through getBuySellData. Each callback hides the
 * loading dialog that its request showed.
 */
public class TransactionBuyActivity extends BaseActivity implements BuySellContract.IBuySellView, LegalWerBenDetailsContract.ILegalWerBenDetailsView {
    @BindView(R.id.et_eth_num)
    EditText etEthNum;
    @BindView(R.id.img_currency)
    TextView imgCurrency;
    @BindView(R.id.et_cny_num)
    EditText etCnyNum;
    @BindView(R.id.tv_cny_num)
    TextView tvCnyNum;
    @BindView(R.id.tv_all_pay)
    TextView tvAllPay;
    @BindView(R.id.btn_buy)
    Button btnBuySell;
    @BindView(R.id.tv_buy_remind)
    TextView tvBuyRemind;
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.vv_user_state_on_off_line)
    View vvUserState;
    @BindView(R.id.tv_complitepersent)
    TextView tvComplitepersent;
    @BindView(R.id.tv_tradingvolume)
    TextView tvTradingVolume;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private LegalWerBenDetailsPresenter legalWerBenDetailsPresenter;
    /**
     * Advertisement id sent with both the details request and the order; it falls back to -1 when
     * the intent has no "werBenId" extra.
     */
    private int werBenId;
    private TextWatcher mTextWatcherCustomCny;
    /**
     * Source of every price, quota, scale and label read by initViews: first the intent's copy,
     * then the server copy if the details call returns one.
     */
    private AdvertisementEntity mEntity;
    /**
     * Amounts sent on submit; each text change in a field overwrites the matching one with that
     * field's text.
     */
    private String cnyNum;
    private String coinNum;
    private int mExchangeType;//1 买入  2卖出

    private BuySellPresenter buySellPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transaction_buy;
    }

    @Override
    public void initData() {
        super.initData();
        // The default of 1 makes a missing extra show the buy labels.
        mExchangeType = getIntent().getIntExtra("exchangeType", 1);
        mEntity = (AdvertisementEntity) getIntent().getSerializableExtra("advertisementEntity");
        werBenId = getIntent().getIntExtra("werBenId", -1);
        legalWerBenDetailsPresenter = new LegalWerBenDetailsPresenter(this);
        buySellPresenter = new BuySellPresenter(this);
        if (mExchangeType == 1) {//1 买入  2卖出
            tvAllPay.setText("全部买入");
            btnBuySell.setText(R.string.tv_to_buy);
        } else {
            tvAllPay.setText("全部售出");
            btnBuySell.setText(R.string.tv_to_sell);
        }
        // The request goes out before initViews runs, so the form is built from the intent's copy
        // now and rebuilt when the server copy reaches getLegalWerBenDetails.
        reqAdvertisDetail();
        initViews();
    }

    /**
     * Set by initViews when the advertisement's minimum quota is above the total the remaining
     * volume can reach; handleSubmit refuses to send while it is true.
     */
    private boolean cannotDoBusiness = false;
    private TextWatcher mTextWatcherCustomCoin;
    /**
     * mTotalValue and mCoinCountMax are the fiat and coin caps; mTotalValueLimit and
     * mCoinCountLimit are the minimums, set only when trading is possible.
     */
    private String mTotalValue;
    private String mTotalValueLimit;
    private String mCoinCountMax;
    private String mCoinCountLimit;

    /**
     * Runs once from initData and again after the details reply; when mEntity is empty nothing is
     * drawn and no watchers are attached.
     */
    private void initViews() {

        if (!StringUtils.isEmpty(mEntity)) {
            final String digiCcyName = mEntity.getDigiCcyName();
            final int priseCo = mEntity.getToFixedPriceLength();
            final int quantityCo = mEntity.getToFixedQuantityLength();
            final String usdtPrice = mEntity.getUnitPrice();

            // The coin cap starts at the remaining volume, and total is that volume times the unit
            // price, e.g. 10 coins at 7 give a fiat cap of 70.
            mCoinCountMax = mEntity.getSurplusVolume();//给入币数最大值赋值--币
            BigDecimal total = NumberUtils.bigDecimalMultiply(new BigDecimal(mCoinCountMax), new BigDecimal(usdtPrice));//最大交易总额（最大值币*币价）
            mTotalValue = NumberUtils.BigToString(total.toPlainString(), 2);

            // Only a maxQuota below that product lowers the caps: with maxQuota 50 the fiat cap
            // becomes 50 and the coin cap is recomputed from 50 and the price at the quantity
            // scale, while a maxQuota of 100 leaves 10 and 70.
            if (NumberUtils.bigDecimalCompareTo(new BigDecimal(mEntity.getMaxQuota()), total) == -1) {//后台设置的最大交易总额度小于系统算出的最大交易总额度
                mTotalValue = mEntity.getMaxQuota();
                mCoinCountMax = NumberUtils.bigDecimalToBigDecimal(new BigDecimal(mTotalValue), new BigDecimal(usdtPrice), quantityCo
                ).toPlainString();
            }
            // The minimum is compared with the uncapped total: minQuota 80 against 70 yields 1 and
            // blocks trading, while 20 yields -1 and records the minimums.
            int result = NumberUtils.bigDecimalCompareTo(new BigDecimal(mEntity.getMinQuota()), total);
            if (result != -1 && result != 0) {
                cannotDoBusiness = true;
            } else {
                cannotDoBusiness = false;
                mTotalValueLimit = mEntity.getMinQuota();
                mCoinCountLimit = NumberUtils.bigDecimalToBigDecimal(new BigDecimal(mTotalValueLimit), new BigDecimal(usdtPrice), priseCo
                ).toPlainString();
            }
            etEthNum.setHint("交易数量" + NumberUtils.BigToString(mCoinCountMax, quantityCo) + digiCcyName + "数量");

            if (!TextUtils.isEmpty(mEntity.getRemark())) {
                // The remark may carry HTML line breaks; they become newlines because the TextView
                // shows plain text.
                String msg = mEntity.getRemark().replace("<br>", "\n");
                tvTipsContent.setText(msg);
            }

            if (mExchangeType == 1) {//1 买入  2卖出
                tvTitle.setText("购买" + digiCcyName);
            } else if (mExchangeType == 2) {
                tvTitle.setText("出售" + digiCcyName);
            }

            tvName.setText(mEntity.getNickName() + "");
            // Only status 0 shows the offline dot; any other value shows online.
            if (mEntity.getOnLineStatus() == 0) {//0离线 1在线
                vvUserState.setBackground(getResources().getDrawable(R.drawable.shape_user_offline));
            } else {
                vvUserState.setBackground(getResources().getDrawable(R.drawable.shape_user_online));
            }

            // Placeholder and error use the same flat colour, so a loading and a failed avatar
            // look alike.
            if (!TextUtils.isEmpty(mEntity.getHeadPhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.FFF5F5F5).error(R.color.FFF5F5F5);
                Glide.with(mActivity).load(mEntity.getHeadPhoto()).apply(options).into(ivHead);
            }
            String lin = StringUtils.formatForXianEQujian(NumberUtils.numberFormatterTwo(new BigDecimal(mEntity.getMinQuota())), NumberUtils.numberFormatterTwo(new BigDecimal(mEntity.getMaxQuota())), mEntity.getFbCurrencyName());
            tvLimit.setText(lin);
            etCnyNum.setHint("限额" + lin);
            String mFeiBiNum = NumberUtils.numberFormatterTwo(new BigDecimal(usdtPrice));
            tvCnyNum.setText(mFeiBiNum + " CNY");
            tvTradingVolume.setText(mEntity.getTotalOrder() + "");
            // The rate is a fraction scaled by 100 and shown with two decimals and a percent sign,
            // so 0.985 reads as about 98.5.
            if (!StringUtils.isEmpty(mEntity.getFinishingRate())) {
                String message = NumberUtils.bigDecimalMultiply(new BigDecimal("100"), new BigDecimal(mEntity.getFinishingRate())).toPlainString();
                tvComplitepersent.setText(NumberUtils.BigToString(message, 2) + "%");
            }
            // Both stored amounts start at the caps. handleSubmit sends these stored strings, which
            // the two field watchers below set from the typed text.
            cnyNum = NumberUtils.formatDouble(mTotalValue, quantityCo, true);
            coinNum = NumberUtils.formatDouble(mCoinCountMax, priseCo, true);
            // When this watcher runs, a fiat amount above mTotalValue is clamped so both fields
            // show the caps; otherwise the fiat amount is turned into a coin amount through
            // getCoinCount and stored in coinNum.
            mTextWatcherCustomCny = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    InputKeyBordUtil.judge(editable, beforeDot, afterDot);
                    final String money = etCnyNum.getText().toString();
                    cnyNum = money;
                    // The return after clamping skips the conversion, since both fields already
                    // hold matching caps.
                    if (NumberUtils.bigDecimalCompareTo(new BigDecimal(mTotalValue), new BigDecimal(cnyNum)) == -1) {//当前输入值大于交易最大总额
                        cnyNum = NumberUtils.formatDouble(mTotalValue, mEntity.getToFixedQuantityLength(), true);
                        CiphertextUitl.changeEditTextNoWatcher(etCnyNum, mTextWatcherCustomCny, etEthNum, mTextWatcherCustomCoin, () -> {
                            etCnyNum.setText(cnyNum);
                            etEthNum.setText(NumberUtils.formatDouble(mCoinCountMax, mEntity.getToFixedPriceLength(), true));
                        });
                        return;
                    } else {
                        if (!NumberUtils.equality(cnyNum, money)) {
                            CiphertextUitl.changeEditTextNoWatcher(etCnyNum, mTextWatcherCustomCny, etEthNum, mTextWatcherCustomCoin, () -> etCnyNum.setText(cnyNum));
                        }
                        String eth = getCoinCount(cnyNum);//最后的--币
                        CiphertextUitl.changeEditTextNoWatcher(etCnyNum, mTextWatcherCustomCny, () -> {
                                    String ethStr = NumberUtils.formatDouble(eth, mEntity.getToFixedPriceLength(), true);
                                    etEthNum.setText(ethStr);
                                    coinNum = ethStr;
                                }
                        );
                    }
                }
            };

            // Mirror of the fiat watcher: a coin amount above mCoinCountMax is clamped to both
            // caps; otherwise the fiat amount is derived through getYNC and stored in cnyNum.
            mTextWatcherCustomCoin = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    InputKeyBordUtil.judge(editable, beforeDot, afterDot);
                    final String eth = etEthNum.getText().toString();
                    coinNum = eth;
                    if (NumberUtils.bigDecimalCompareTo(new BigDecimal(mCoinCountMax), new BigDecimal(coinNum)) == -1) {//当前输入值大于交易最大
                        coinNum = NumberUtils.formatDouble(mCoinCountMax, mEntity.getToFixedPriceLength(), true);
                        CiphertextUitl.changeEditTextNoWatcher(etCnyNum, mTextWatcherCustomCny, etEthNum, mTextWatcherCustomCoin, () -> {
                            etEthNum.setText(coinNum);
                            etCnyNum.setText(NumberUtils.formatDouble(mTotalValue, mEntity.getToFixedQuantityLength(), true));
                        });
                        return;
                    } else {
                        if (!NumberUtils.equality(coinNum, eth)) {
                            CiphertextUitl.changeEditTextNoWatcher(etCnyNum, mTextWatcherCustomCny, etEthNum, mTextWatcherCustomCoin, () -> etEthNum.setText(coinNum));
                        }
                        String finalYNC = getYNC(coinNum);
                        CiphertextUitl.changeEditTextNoWatcher(etCnyNum, mTextWatcherCustomCny, () -> {
                                    String finalYNCStr = NumberUtils.formatDouble(finalYNC, mEntity.getToFixedQuantityLength(), true);
                                    etCnyNum.setText(finalYNCStr);
                                    cnyNum = finalYNCStr;
                                }
                        );
                    }
                }
            };
            // The focus flags record which field the user is typing in. The attached watchers
            // below only write into the other field when their own field has focus, so text they
            // set on the unfocused field is stored there but not converted back.
            etEthNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    mIsEthFocus = hasFocus;
                }
            });
            etCnyNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    mIsPtbFocus = hasFocus;
                }
            });
            // Because initViews runs again after the details reply, the previous watcher is
            // removed before a new one is added; otherwise each refresh would stack another
            // converter on the field.
            etCnyNum.removeTextChangedListener(mCnyWatcher);
            etCnyNum.addTextChangedListener(mCnyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @RequiresApi(api = 16)
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @SuppressLint("NewApi")
                @Override
                public void afterTextChanged(Editable editable) {
                    // The fiat field passes priseCo to judge, and its raw text lands in cnyNum
                    // whether or not it has focus.
                    InputKeyBordUtil.judge(editable, beforeDot, priseCo);
                    cnyNum = editable.toString();
                    if (mIsPtbFocus) {
                        if (!TextUtils.isEmpty(editable)) {
                            BigDecimal unitPriceBig = new BigDecimal(editable.toString());
                            BigDecimal usdtPriceBig = new BigDecimal(usdtPrice);
                            // The coin amount is derived from the typed fiat amount and the unit
                            // price at six decimal places, and the cursor is moved to the end of
                            // the new text; emptying the fiat field empties the coin field.
                            String countString = NumberUtils.BigToString(NumberUtils.bigDecimalToBigDecimal(unitPriceBig, usdtPriceBig, 6).toPlainString());
                            etEthNum.setText(countString);
                            etEthNum.setSelection(countString.length());
                        } else {
                            etEthNum.setText("");
                        }
                    }
                }
            });
            // Replaced on every initViews run for the same reason as the fiat watcher.
            etEthNum.removeTextChangedListener(mEthWatcher);
            etEthNum.addTextChangedListener(mEthWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @RequiresApi(api = 16)
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @SuppressLint("NewApi")
                @Override
                public void afterTextChanged(Editable editable) {
                    InputKeyBordUtil.judge(editable, beforeDot, quantityCo);
                    coinNum = editable.toString();
                    if (mIsEthFocus) {
                        if (!TextUtils.isEmpty(editable)) {
                            BigDecimal unitPriceBig = new BigDecimal(editable.toString());
                            BigDecimal usdtPriceBig = new BigDecimal(usdtPrice);
                            // The fiat amount is the product of the coin amount and the unit
                            // price, e.g. 2 coins at 7 give 14; an empty coin field clears the
                            // fiat field.
                            String uDes = NumberUtils.BigToString(NumberUtils.bigDecimalMultiply(unitPriceBig, usdtPriceBig).toPlainString());
                            etCnyNum.setText(uDes);
                            etCnyNum.setSelection(uDes.length());
                        } else {
                            etCnyNum.setText("");
                        }
                    }
                }
            });
        }
    }


    private TextWatcher mCnyWatcher;
    private TextWatcher mEthWatcher;
    /**
     * Both start false, so no conversion happens until a field has gained focus.
     */
    private boolean mIsEthFocus = false;
    private boolean mIsPtbFocus = false;
    /**
     * The two custom watchers pass beforeDot and afterDot to InputKeyBordUtil.judge; the attached
     * watchers pass beforeDot with a scale from the advertisement instead of afterDot.
     */
    private int beforeDot = -1;
    private int afterDot = 8;

    /**
     * Converts a coin amount to fiat by scaling mTotalValue by the share eth over mCoinCountMax,
     * at the quantity scale; with caps of 70 and 10, 2 coins give 14. A zero coin cap returns "0"
     * before the division step.
     */
    private String getYNC(String eth) {
        BigDecimal multiplication = NumberUtils.bigDecimalMultiply(new BigDecimal(mTotalValue), new BigDecimal(eth));
        if (NumberUtils.bigDecimalCompareTo(new BigDecimal(mCoinCountMax), new BigDecimal("0")) == 0) {
            return "0";
        }
        String yncStr = NumberUtils.bigDecimalToBigDecimal(multiplication, new BigDecimal(mCoinCountMax),
                mEntity.getToFixedQuantityLength()).toPlainString();

        return yncStr;
    }

    /**
     * Reverse of getYNC: mCoinCountMax times the fiat amount over mTotalValue, at the price scale,
     * so 14 against caps of 10 and 70 gives 2. A zero fiat cap returns "0". Both methods read the
     * caps, so initViews must have set them first.
     */
    private String getCoinCount(String ync) {
        BigDecimal multiplication = NumberUtils.bigDecimalMultiply(new BigDecimal(mCoinCountMax), new BigDecimal(ync));
        if (NumberUtils.bigDecimalCompareTo(new BigDecimal(mTotalValue), new BigDecimal("0")) == 0) {
            return "0";
        }
        String cnyStr = NumberUtils.bigDecimalToBigDecimal(multiplication, new BigDecimal(mTotalValue),
                mEntity.getToFixedPriceLength()).toPlainString();

        return cnyStr;
    }

    @OnClick({R.id.tv_all_pay, R.id.tv_back, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Does nothing while no advertisement is loaded.
            case R.id.tv_all_pay: {//全部买入全部售出
                if (!StringUtils.isEmpty(mEntity)) {
                    // Fills the fiat field with mTotalValue, the reachable cap, and focuses it so
                    // the coin field follows.
                    String money = NumberUtils.BigToString(mTotalValue);
                    etCnyNum.requestFocus();
                    etCnyNum.setText(money);
                    etCnyNum.setSelection(money.length());
                }
            }
            break;
            case R.id.btn_buy:
                handleSubmit();
                break;
        }
    }

    /**
     * Sends cnyNum and coinNum rather than re-reading the fields. The loading dialog shown here is
     * hidden by getBuySellData.
     */
    private void handleSubmit() {
        // The coin field is checked before the fiat field, and each failure shows its own toast
        // and stops.
        if (StringUtils.isEmpty(etEthNum.getText().toString())) {
            ToastUtil.showShort("法币数量不能为空!");
            return;
        }
        if (StringUtils.isEmpty(etCnyNum.getText().toString())) {
            ToastUtil.showShort("币数量不能为空!");
            return;
        }
        // Blocks the order when even the whole remaining volume cannot reach the minimum quota.
        if (cannotDoBusiness) {
            ToastUtil.showShort("超出可交易范围!");
            return;
        }
        showLoadingDialog(false);
        Map<String, String> params = new HashMap<>();
        // werBenId is -1 here if the intent carried no id.
        params.put("advertisId", Integer.toString(werBenId));
        params.put("digiCcyPrice", coinNum);
        params.put("fbCurrencyNum", cnyNum);
        params.put("userId", UserConfig.getInstance().getUserId());
        buySellPresenter.getBuySellData(params);
    }


    /**
     * 请求广告详情
     */
    private void reqAdvertisDetail() {
        showLoadingDialog(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("advertisId", Integer.toString(werBenId));
        legalWerBenDetailsPresenter.getLegalWerBenDetails(params);
    }

    /**
     * An empty reply keeps the intent's copy on screen; a non-empty one replaces mEntity, and
     * initViews rebuilds caps, labels and watchers from it.
     */
    @Override
    public void getLegalWerBenDetails(AdvertisementEntity mAdvertisementEntity) {
        hideLoadingDialog();
        //广告详情
        if (!StringUtils.isEmpty(mAdvertisementEntity)) {
            mEntity = mAdvertisementEntity;
            initViews();
        }
    }

    @Override
    public void getBuySellData(Object mObject) {
        hideLoadingDialog();
        Intent mIntent = new Intent(this, OrderBuyPayActivity.class);
        // The presenter's result must be a Number, read as the order id; any other type throws
        // ClassCastException.
        mIntent.putExtra("orderId", ((Number) mObject).intValue());
        // The exchange type goes on under "ExchangeType", and finish() then drops this form so
        // Back from the payment screen does not return to it.
        mIntent.putExtra("ExchangeType", mExchangeType);
        startActivity(mIntent);
        finish();
    }
}
