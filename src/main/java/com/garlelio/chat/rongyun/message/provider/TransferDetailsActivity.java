/*
 * Shows the details of one transfer. onCreate sets the layout and binds the view fields with
 * ButterKnife, then initData reads the transfer id and direction type from the launching Intent
 * and requests the details from the API. onSuccess fills in the currency icon, the formatted
 * amount, a status line and the arrival time. Binding has to come before initData, because the
 * success callback writes to the bound fields.
 */
package com.garlelio.chat.rongyun.message.provider;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.model.im.TransferDetailsBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.RYBaseActivity;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Map;

public class TransferDetailsActivity extends RYBaseActivity {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.iv_price)
    ImageView iv_price;

    private String mTransferLogId;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since bind looks up these ids in the
        // content view.
        setContentView(R.layout.activity_transfer_details);
        ButterKnife.bind(this);
        setTitle("转账详情");
        initData();
    }

    private void initData() {
        // These keys match the extras that RedPackageItemProvider.onItemClick puts in the Intent;
        // a missing type gives 0, which the status logic handles like a received transfer.
        mTransferLogId = getIntent().getStringExtra("transferLogId");
        mType = getIntent().getIntExtra("type", 0);
        reqGetTransferDetails();
    }

    private void reqGetTransferDetails() {
        // Adds the transfer id to the shared public request parameters.
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("transferLogId", mTransferLogId);

        // The method references route the API result to onSuccess and any error to onFailure.
        APIServiceImplement.getTransferDetails(this, param, this::onSuccess, this::onFailure);
    }

    private void onSuccess(TransferDetailsBean bean) {
        GlideImgManager.display(this, iv_price, bean.getCurrencyIcon());
        String changeAmount = bean.getChangeAmount();
        // The amount string is converted by NumberUtils.BigToString and then parsed as a
        // BigDecimal, which throws NumberFormatException if the converted text is not numeric; the
        // result is then formatted for display.
        String s = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(changeAmount)));
        mTvMoney.setText("" + s);
        int transferType = bean.getTransferType();
        bean.getType();
        String payorNickName = bean.getPayorNickName();
        String payeeNickName = bean.getPayeeNickName();
        // The status line changes only when transferType is 1; otherwise it keeps the text from
        // the layout. In that case, mType 1 (sender) shows that the payee received the money, and
        // any other value shows that the payor sent it, with fixed wording when the nickname is
        // empty.
        if (transferType == 1) {
            if (mType == 1) {
                if (!StringUtils.isEmpty(payeeNickName)) {
                    mTvContent.setText( payeeNickName+ "已收钱");
                } else {
                    mTvContent.setText("对方已收钱");
                }
            } else {
                if (!StringUtils.isEmpty(payorNickName)) {
                    mTvContent.setText( payorNickName+ "向你转账");
                } else {
                    mTvContent.setText("已收款");
                }
            }
        }
        // The arrival time is shown as returned, after a fixed label.
        mTvTime.setText("转账时间: " + bean.getArriveTime());
    }

    /**
     * A failed request leaves every view as it was laid out.
     */
    private void onFailure(Integer code, String msg) {

    }
}
