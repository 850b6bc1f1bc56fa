/*
 * Renders the payment and transfer record list. Each DealRecordBean becomes an item_deal_info row
 * with a currency icon, a counterpart avatar, a label, a signed amount and the arrival time. Two
 * codes pick the wording: transferType separates transfer (1) from payment (2), and type separates
 * outgoing (1) from incoming (anything else).
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class DealInfoAdapter extends BaseQuickAdapter<DealRecordBean, BaseViewHolder> {
    private Context mContext;


    public DealInfoAdapter(Context context, List<DealRecordBean> data) {
        super(R.layout.item_deal_info, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealRecordBean item) {
        helper.getLayoutPosition();
        RoundImageView img_user = helper.getView(R.id.img_user);
        TextView tv_trading_type = helper.getView(R.id.tv_trading_type);
        TextView tv_trading_num = helper.getView(R.id.tv_trading_num);
        ImageView img_currency = helper.getView(R.id.img_currency);
        TextView tv_trading_time = helper.getView(R.id.tv_trading_time);

        // This one RequestOptions, with the same gray placeholder and error color, is shared by
        // the currency icon and every avatar load below.
        RequestOptions req_opt = new RequestOptions()
                .placeholder(R.color.FFDDDDDD)
                .error(R.color.FFDDDDDD);
        Glide.with(mContext)
                .load(item.getCurrencyIcon())
                .apply(req_opt)
                .into(img_currency);

        int transferType = item.getTransferType();//转账类型 （1 转账，2付款）
        int type = item.getType();//交易类型 （1 出账，其他入账）

        String cha = item.getChangeAmount();
        // Formatted once and reused by every branch, which only adds "-" or "+".
        String chaStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(cha)));
        // Outgoing rows name and picture the payee; incoming rows use the payor. For example,
        // transferType 2 with type 1 gives "付款-" plus the payee nickname and a "-" amount, while
        // type 3 gives "收款-" plus the payor and "+". Transfers use "转账-" in both directions.
        if (transferType==1){
            if (type==1){//出账

                tv_trading_type.setText("转账-"+item.getPayeeNickName());
                tv_trading_num.setText("-" + chaStr);
                Glide.with(mContext)
                        .load(item.getPayeeHeadImg())
                        .apply(req_opt)
                        .into(img_user);

            }else{//入账
                tv_trading_type.setText("转账-"+item.getPayorNickName());
                tv_trading_num.setText("+" + chaStr);

                Glide.with(mContext)
                        .load(item.getPayorHeadImg())
                        .apply(req_opt)
                        .into(img_user);
            }
        }else if (transferType==2){
            if (type==1){//出账
                tv_trading_type.setText("付款-"+item.getPayeeNickName());
                tv_trading_num.setText("-" + chaStr);

                Glide.with(mContext)
                        .load(item.getPayeeHeadImg())
                        .apply(req_opt)
                        .into(img_user);
            }else{//入账
                tv_trading_type.setText("收款-"+item.getPayorNickName());
                tv_trading_num.setText("+" + chaStr);

                Glide.with(mContext)
                        .load(item.getPayorHeadImg())
                        .apply(req_opt)
                        .into(img_user);
            }
        }

        // A transferType other than 1 or 2 skips both branches, leaving the label, amount and
        // avatar from an earlier binding of this view.
        tv_trading_time.setText("" + item.getArriveTime());

    }
}
