/*
 * Shows a wallet's transfer history. Each DealDetailRecordBean becomes an item_deal_detail_info
 * row with the destination address, a signed amount colored by direction, and the operation time.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.model.dealdetailrecord.DealDetailRecordBean;
import com.garlelio.commonlib.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class DealDetailInfoAdapter extends BaseQuickAdapter<DealDetailRecordBean, BaseViewHolder> {
    private Context mContext;


    public DealDetailInfoAdapter(Context context, List<DealDetailRecordBean> data) {
        super(R.layout.item_deal_detail_info, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealDetailRecordBean item) {
        helper.getLayoutPosition();
        TextView tv_walletName = helper.getView(R.id.tv_walletName);
        TextView tv_deal_time = helper.getView(R.id.tv_deal_time);
        TextView tv_profit_loss = helper.getView(R.id.tv_profit_loss);


        String amount = item.getAmount();
        // The amount is converted through BigToString, BigDecimal and numberFormatterEight once,
        // before any sign is chosen.
        String amStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(amount)));

        int type = item.getType();//转账类型 （1 入账，2出账）

        // Type 2 prefixes "-" and uses dark text, and type 1 prefixes "+" and uses green text.
        // Both show getToAddress. Any other type sets neither view, so a reused row keeps its
        // earlier address and amount.
        if (type==2){
            tv_walletName.setText(item.getToAddress());
            tv_profit_loss.setText("-"+ amStr);
            tv_profit_loss.setTextColor(mContext.getResources().getColor(R.color.FF333333));
        }else if(type==1){
            tv_walletName.setText(item.getToAddress());
            tv_profit_loss.setText("+"+ amStr);
            tv_profit_loss.setTextColor(mContext.getResources().getColor(R.color.FF1AAD19));
        }
        tv_deal_time.setText("" + item.getOperateTime());

    }
}
