/*
 * Shows one wallet transaction. initData reads a transferLogId extra, creates a
 * BillDetailsPresenter with this activity as its view, and asks it for the record. The presenter
 * returns the result through getBillDetails, which fills in the label, amount, avatar, time, order
 * number and remark. The amount's sign, the counterparty shown and the label prefix depend on the
 * record's transferType and type. The back button closes the screen, guarded by the base class's
 * fast-click check.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlelio.chat.R;
import com.garlelio.chat.contract.BillDetailsContract;
import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.chat.presenter.BillDetailsPresenter;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;

import java.math.BigDecimal;

/**
 * description:账单详情
 */
public class BillDetailsActivity extends BaseActivity implements BillDetailsContract.IBillDetailsView {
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
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.base_view)
    LinearLayout baseView;

    @BindView(R.id.img_user)
    RoundImageView imgUser;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.img_currency)
    ImageView imgCurrency;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_bill_time)
    TextView tvBillTime;
    @BindView(R.id.tv_bill_order)
    TextView tvBillOrder;
    @BindView(R.id.tv_bill_remark)
    TextView tvBillRemark;
    private BillDetailsPresenter billDetailsPresenter;
    /**
     * Record id from the launching intent. It is -1 when the extra is absent, and it goes to the
     * presenter as text, so a missing extra becomes the request "-1".
     */
    private int transferLogId;

    @Override
    public void initData() {
        super.initData();
        // Makes the status bar transparent, lets viewTop take its place, then sets light mode, all
        // through the shared StatusBarUtil.
        StatusBarUtil.transparentStatusBar(mActivity);
        StatusBarUtil.setStatusBar(mActivity, viewTop);
        StatusBarUtil.setLightMode(mActivity);
        baseDivider.setVisibility(View.VISIBLE);
        tvTitle.setText("账单详情");

        transferLogId = getIntent().getIntExtra("transferLogId", -1);

        // A new presenter is created with this view on each initData. The id is sent as a string,
        // so an id of 42 is requested as "42".
        billDetailsPresenter=new BillDetailsPresenter(this);
        billDetailsPresenter.getBillDetails(""+transferLogId);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill_details;
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // isNotFastClick returning false means the click came too soon after the previous one, and
        // the click is ignored instead of finishing the screen.
        if (!isNotFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public void getBillDetails(DealRecordBean dealRecordBean) {
          // When the presenter reports an empty record, nothing is set and the layout keeps its
          // defaults.
          if (!StringUtils.isEmpty(dealRecordBean)){
            // Both image loads share these options: a light grey colour fills the view while
            // loading and after a failed load.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.FFDDDDDD)
                    .error(R.color.FFDDDDDD);
            Glide.with(mActivity).load(dealRecordBean.getCurrencyIcon()).apply(requestOptions).into(imgCurrency);

            String changeAmount = dealRecordBean.getChangeAmount();
            // The amount goes through BigToString, then a BigDecimal, then numberFormatterEight.
            // The sign is not taken from this value; it is prefixed below according to type.
            String changeAmountStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(changeAmount)));

            int transferType = dealRecordBean.getTransferType();
            int type = dealRecordBean.getType();
            // transferType 1 is a transfer and 2 a payment. Within each, type 1 is money going
            // out: those rows show the payee's name and avatar with "-", and any other type shows
            // the payer with "+". Example: transferType 2 with type 0 gives the receipt label, the
            // payer's nickname and "+" before the formatted amount.
            if (transferType==1){//转账
                if (type==1){//出账
                    tvDealType.setText("转账-"+dealRecordBean.getPayeeNickName());
                    tvNum.setText("-"+changeAmountStr);
                    Glide.with(mActivity).load(dealRecordBean.getPayeeHeadImg()).apply(requestOptions).into(imgUser);
                }else{//入账
                    tvDealType.setText("转账-"+dealRecordBean.getPayorNickName());
                    tvNum.setText("+"+changeAmountStr);
                    Glide.with(mActivity).load(dealRecordBean.getPayorHeadImg()).apply(requestOptions).into(imgUser);
                }
            }else if (transferType==2){//付款/收款
                if (type==1){//出账
                    tvDealType.setText("付款-"+dealRecordBean.getPayeeNickName());
                    tvNum.setText("-"+changeAmountStr);
                    Glide.with(mActivity).load(dealRecordBean.getPayeeHeadImg()).apply(requestOptions).into(imgUser);
                }else{//入账
                    tvDealType.setText("收款-"+dealRecordBean.getPayorNickName());
                    tvNum.setText("+"+changeAmountStr);
                    Glide.with(mActivity).load(dealRecordBean.getPayorHeadImg()).apply(requestOptions).into(imgUser);
                }
            }

            // Time, order number and remark are set for every non-empty record. This includes a
            // transferType other than 1 or 2, where the label, amount and avatar stay unset.
            tvBillTime.setText(""+dealRecordBean.getOperateTime());
            tvBillOrder.setText(""+dealRecordBean.getOrderNum());
            tvBillRemark.setText(""+dealRecordBean.getRemark());
        }
    }
}
