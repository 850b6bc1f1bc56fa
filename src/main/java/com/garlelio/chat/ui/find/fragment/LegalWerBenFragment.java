/*
 * Lets the user post a buy or sell advert, with the side set by the exchangeType argument. During
 * setup it creates two presenters and shows the balance row and price label for that side. It also
 * attaches the same input limit to the four numeric fields and asks for the current price and
 * balance. The balance reply fills in the reference price and, when selling, the balance that
 * later caps the quantity. Tapping publish checks the fields and sends them through the advert
 * presenter; on success it opens LegalTenderDealActivity and finishes the host activity.
 */
package com.garlelio.chat.ui.find.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.LegalWerBenBalanceContract;
import com.garlelio.chat.contract.LegalWerBenContract;
import com.garlelio.chat.model.legalwerbenbalance.SalePriceBalanceBean;
import com.garlelio.chat.presenter.LegalWerBenBalancePresenter;
import com.garlelio.chat.presenter.LegalWerBenPresenter;
import com.garlelio.chat.ui.find.LegalTenderDealActivity;
import com.garlelio.chat.ui.me.activity.BankCardActivity;
import com.garlelio.commonlib.framework.BaseReplaceFragment;
import com.garlelio.commonlib.utils.InputKeyBordUtil;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class LegalWerBenFragment extends BaseReplaceFragment implements LegalWerBenContract.ILegalWerBenView, LegalWerBenBalanceContract.ILegalWerBenBalanceView {


    @BindView(R.id.tv_tallest_price)
    TextView tvTallestPrice;
    @BindView(R.id.edit_unit_price)
    EditText editUnitPrice;
    @BindView(R.id.tv_means_exchange)
    TextView tvMeansExchange;
    @BindView(R.id.tv_amend)
    TextView tvAmend;
    @BindView(R.id.et_min_quota)
    EditText etMinQuota;
    @BindView(R.id.et_max_quota)
    EditText etMaxQuota;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.edit_input_num)
    EditText editInputNum;
    @BindView(R.id.et_deal_hint)
    EditText etDealHint;
    @BindView(R.id.tv_wer_ben)
    TextView tvWerBen;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;

    /**
     * Read from the arguments in initData and reused by the layout switches, the balance check and
     * the tradingType request value.
     */
    private int exchangeType = 1;//1为买 2为卖

    private LegalWerBenPresenter legalWerBenPresenter;

    private LegalWerBenBalancePresenter legalWerBenBalancePresenter;


    private String userId;

    //小数点前后位数
    private int beforeDot = -1;
    /**
     * Both limits go to InputKeyBordUtil.judge for every numeric field, so changing them changes
     * the accepted format of price, quantity and both quotas together.
     */
    private int afterDot = 8;

    /**
     * Kept as text and stays "0" until a sell-side balance reply replaces it, so a sell check made
     * before that reply compares against zero.
     */
    private String balanceNum = "0";


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_legal_wer_ben;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() is used without a null check, so the fragment must be created with a
        // bundle; a missing key gives 0, which matches neither 1 nor 2.
        exchangeType = getArguments().getInt("exchangeType");
        userId = UserConfig.getInstance().getUserId();
        legalWerBenPresenter = new LegalWerBenPresenter(this);
        // Both presenters must exist before getSaleBalance runs at the end of this method, which
        // is why that call comes last.
        legalWerBenBalancePresenter = new LegalWerBenBalancePresenter(this);
        //exchangeType 卖出状态下有fabi余额  买入则隐藏
        if (exchangeType == 2) {
            llBalance.setVisibility(View.VISIBLE);
        } else {
            llBalance.setVisibility(View.GONE);
        }
        initView();
        getSaleBalance();
    }

    private void initView() {
        if (exchangeType == 1) {
            tvPriceHint.setText("当前最高购买价");
        } else {
            tvPriceHint.setText("当前最低出售价");
        }
        // Each numeric field gets the same kind of watcher: after every edit the text goes to
        // InputKeyBordUtil.judge with the dot limits, and the other two callbacks do nothing.
        editUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputKeyBordUtil.judge(s, beforeDot, afterDot);

            }
        });
        editInputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputKeyBordUtil.judge(s, beforeDot, afterDot);
            }
        });

        etMinQuota.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputKeyBordUtil.judge(s, beforeDot, afterDot);
            }
        });

        etMaxQuota.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputKeyBordUtil.judge(s, beforeDot, afterDot);
            }
        });
    }


    /**
     * Clicks on both views reach this method through the listeners set up in the binding class.
     */
    @OnClick({R.id.tv_amend, R.id.tv_wer_ben})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_amend://收款方式
                Intent intent = new Intent();
                intent.setClass(mActivity, BankCardActivity.class);
                intent.putExtra("issetting", 6);
                startActivity(intent);
                break;
            case R.id.tv_wer_ben://确定发布
                releaseAdvertising();
                break;
        }
    }


    /**
     * 余额查询
     */
    private void getSaleBalance() {
        // The request carries an empty map; its reply is delivered to getSalePriceBalanceBean.
        HashMap<String, String> params = new HashMap<>();
        legalWerBenBalancePresenter.getSalePriceBalanceBean(params);
    }


    /**
     * 发布广告请求
     */
    private void releaseAdvertising() {
        String unitPrice = editUnitPrice.getText().toString();
        String legalMinQuota = etMinQuota.getText().toString();
        String legalMaxQuota = etMaxQuota.getText().toString();
        String quantityNum = editInputNum.getText().toString();
        String dealHint = etDealHint.getText().toString();

        // The checks run in a fixed order and stop at the first empty field, so a tap shows one
        // hint at most; with price and minimum quota both empty, only the price hint appears.
        if (StringUtils.isEmpty(unitPrice)) {
            ToastUtil.showShort("请输入单价");
            return;
        }
        if (StringUtils.isEmpty(legalMinQuota)) {
            ToastUtil.showShort("请输入最小限额");
            return;
        }
        if (StringUtils.isEmpty(legalMaxQuota)) {
            ToastUtil.showShort("请输入最大限额");
            return;
        }
        if (StringUtils.isEmpty(quantityNum)) {
            ToastUtil.showShort("请输入数量");
            return;
        }
        //判断余额不足 (只在卖出时 使用余额)
        if (exchangeType == 2) {
            // Both strings must parse as BigDecimal or the constructor throws. A result of 1 from
            // the helper is treated as the quantity being over the balance and stops the request;
            // any other result lets it continue.
            BigDecimal inputBigToString = new BigDecimal(quantityNum);//出售输入数量
            BigDecimal balanceBigToString = new BigDecimal(balanceNum);//余额
            int result = NumberUtils.bigDecimalCompareTo(inputBigToString, balanceBigToString);
            if (result == 1) {
                ToastUtil.showShort("余额不足");
                return;
            }
        }
        // The entered strings are sent as typed. tradingType becomes the text form of
        // exchangeType, for example "2" when selling, and remark is only added when a message was
        // entered.
        Map<String, String> params = new HashMap<>();
        params.put("unitPrice", unitPrice);
        params.put("paymentType", "3");
        params.put("minQuota", legalMinQuota);
        params.put("maxQuota", legalMaxQuota);
        params.put("quantity", quantityNum);
        params.put("tradingType", exchangeType + "");//交易类型（1 为买入，2 为卖出）
        if (!StringUtils.isEmpty(dealHint)) {
            params.put("remark", dealHint);//广告留言
        }
        legalWerBenPresenter.getLegalWerBenData(params);


    }

    @Override
    public void getLegalWerBenData(Object data) {
        ToastUtil.showShort("发布成功");
        startActivity(new Intent(getActivity(), LegalTenderDealActivity.class));
        getActivity().finish();
    }

    @Override
    public void getSalePriceBalanceBean(SalePriceBalanceBean salePriceBalanceBean) {
        // Leaves the views untouched when StringUtils.isEmpty reports the bean as empty.
        if (StringUtils.isEmpty(salePriceBalanceBean)) {
            return;
        }

        if (exchangeType == 1) {//买
            String minimumString = NumberUtils.BigToString(salePriceBalanceBean.getMaximumPurchase());
            BigDecimal bigToString = new BigDecimal(minimumString);
            String format = NumberUtils.numberFormatterTwo(bigToString);
            tvTallestPrice.setText(format + "CNY");
        } else if (exchangeType == 2) {//卖
            String minimumString = NumberUtils.BigToString(salePriceBalanceBean.getMinimumSale());
            BigDecimal bigToString = new BigDecimal(minimumString);
            String format = NumberUtils.numberFormatterTwo(bigToString);
            tvTallestPrice.setText(format + "CNY");

            // Only the sell branch stores the balance, since releaseAdvertising checks it only
            // when selling. The raw string is kept for that check, while the label shows the
            // BigToString form with "PAX".
            balanceNum = salePriceBalanceBean.getBalance();
            String s = NumberUtils.BigToString(balanceNum);
            tvBalance.setText(s + "PAX");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
