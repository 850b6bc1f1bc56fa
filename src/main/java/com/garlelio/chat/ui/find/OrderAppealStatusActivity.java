/*
 * Shows one order's appeal state and lets the user cancel an appeal that is still open. initData
 * reads the order id and exchange type from the intent, sets the buy or sell labels and asks the
 * detail presenter for the order. The presenter calls getOrderDetailLegalData back; it stores the
 * order and fills the views in upDateViews. The cancel button goes through the cancel presenter,
 * whose getAppealCancel callback shows a toast and closes the screen. Each request opens a loading
 * dialog that its callback hides.
 */
package com.garlelio.chat.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.OrderAppealCancelContract;
import com.garlelio.chat.contract.OrderDetailLegalContract;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.chat.presenter.OrderAppealCancelPresenter;
import com.garlelio.chat.presenter.OrderDetailLegalPresenter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * *********************************************************
 * <p/>
 * 文件描述：订单详情(申诉状态)
 * <p/>
 *
 *
 * *********************************************************
 */

public class OrderAppealStatusActivity extends BaseActivity implements OrderDetailLegalContract.IOrderDetailLegalView,OrderAppealCancelContract.IOrderAppealCancelView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_exchage_type)
    TextView tvExchageType;
    @BindView(R.id.tv_eth_num)
    TextView tvEthNum;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_order_appeal)
    ImageView ivOrderAppeal;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_appeal_code)
    TextView tvAppealCode;
    @BindView(R.id.tv_appeal_note)
    TextView tvAppealNote;
    @BindView(R.id.btn_appeal_cancel)
    Button btnAppealCancel;

    private OrderDetailLegalPresenter orderDetailLegalPresenter;
    private OrderAppealCancelPresenter orderAppealCancelPresenter;
    private String userId;
    /**
     * Becomes 0 when the intent has no orderId extra.
     */
    private int mOrderId;
    /**
     * Starts at 1, which selects the buy labels; any other value selects sell. It is later
     * overwritten by the loaded order's trading type, but the labels set in initData are not
     * redrawn.
     */
    private int mExchangeType;
    /**
     * Stays null until the detail callback delivers a model, and upDateViews and canTalk read it
     * without a check, so they must run only after that.
     */
    private OrderInfoEntity mOrderInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_appeal;
    }

    @Override
    public void initData() {
        super.initData();
        mOrderId = getIntent().getIntExtra("orderId", 0);
        mExchangeType = getIntent().getIntExtra("ExchangeType", 1);

        userId = UserConfig.getInstance().getUserId();

        orderDetailLegalPresenter = new OrderDetailLegalPresenter(this);
        orderAppealCancelPresenter = new OrderAppealCancelPresenter(this);

        if (1 == mExchangeType) {
            tvTitle.setText(R.string.tv_order_title);
            tvExchageType.setText(R.string.tv_coin_item_buy);
        } else {
            tvTitle.setText(R.string.tv_order_title_sell);
            tvExchageType.setText(R.string.tv_coin_item_sell);
        }

        reqInitData();
    }


    @OnClick({R.id.tv_back, R.id.btn_appeal_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_appeal_cancel:   //取消申诉
                reqCancelAppeal();
                break;
        }
    }


    private void upDateViews() {
        tvName.setText(mOrderInfo.getTradingUserName());

        String curBigNumber = mOrderInfo.getQuantity();
        if (!StringUtils.isEmpty(curBigNumber)) {
            // The quantity string goes through BigToString and is then formatted by
            // numberFormatterEight before being joined with the currency name; an empty quantity
            // is shown as 0 with the currency.
            String curStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(curBigNumber)));
            tvEthNum.setText(StringUtils.joinTwoStringWithSpace(curStr, mOrderInfo.getCurrencyName()));
        } else {
            tvEthNum.setText(StringUtils.joinTwoStringWithSpace("0", mOrderInfo.getCurrencyName()));
        }

        tvUnitPrice.setText(mOrderInfo.getUnitPrice() + " CNY");
        tvTotalPrice.setText(mOrderInfo.getTotalPrice());
        tvAppealCode.setText(mOrderInfo.getOrderNum()+"");
        if (!StringUtils.isEmpty(mOrderInfo.getRemarkCode())) {
            tvAppealNote.setText(mOrderInfo.getRemarkCode() + "");
        } else {
            tvAppealNote.setText("");
        }

        // The appeal status picks the icon, the status text and whether cancel is offered; only
        // status 1 shows the cancel button. A value outside 0 to 3 leaves these views as the
        // layout defines them.
        switch (mOrderInfo.getAppealStatus()) {
            case 0:
                Glide.with(this).load(R.mipmap.order_payment_img_cancel).into(ivOrderAppeal);
                tvOrderStatus.setText(R.string.tv_order_canceled);
                btnAppealCancel.setVisibility(View.GONE);
                break;
            case 1: //申诉中订单详情
                Glide.with(this).load(R.mipmap.order_payment_img_appeal).into(ivOrderAppeal);
                tvOrderStatus.setText(R.string.tv_order_appealing);
                btnAppealCancel.setVisibility(View.VISIBLE);
                break;
            case 2://申诉结束
                Glide.with(this).load(R.mipmap.order_payment_img_appeal).into(ivOrderAppeal);
                tvOrderStatus.setText("申述结束");
                btnAppealCancel.setVisibility(View.GONE);
                break;
            case 3://订单已取消申诉
                Glide.with(this).load(R.mipmap.order_payment_img_appeal).into(ivOrderAppeal);
                tvOrderStatus.setText("订单已取消申诉");
                btnAppealCancel.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * True only for status 1, the same case in which upDateViews shows the cancel button.
     */
    private boolean canTalk() {
        switch (mOrderInfo.getAppealStatus()) {
            case 0:
            case 2:
            case 3:
                return false;
            case 1://1申诉中
                return true;
            default:
                return false;
        }
    }

    private void reqInitData() {
        // The dialog stays up until getOrderDetailLegalData hides it.
        showLoadingDialog(false);
        Map<String, String> param = new HashMap<>();
        param.put("orderId", mOrderId + "");
        param.put("userId", userId + "");
        orderDetailLegalPresenter.getOrderDetailLegalData(param);
    }

    //取消申述
    private void reqCancelAppeal() {
        showLoadingDialog(false);
        Map<String, String> param = new HashMap<>();
        param.put("orderId", mOrderId + "");
        param.put("userId", userId + "");
        // Sends the same order id and user id as the detail request.
        orderAppealCancelPresenter.getAppealCancel(param);
    }


    @Override
    public void getOrderDetailLegalData(OrderInfoEntity model) {
        hideLoadingDialog();
        // When the model is empty the dialog is still hidden, but the screen keeps only the labels
        // set in initData.
        if (!StringUtils.isEmpty(model)) {
            mOrderInfo = model;
            // From here on the order's own trading type replaces the type passed in the intent.
            mExchangeType = mOrderInfo.getTradingType();
            upDateViews();
        }
    }

    @Override
    public void getAppealCancel(Object model) {
        // The screen closes as soon as this callback runs, so the new appeal state is never shown
        // on it.
        hideLoadingDialog();
        ToastUtil.showShort("取消成功");
        finish();
    }
}
