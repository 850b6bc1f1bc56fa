/*
 * Shows the user's own adverts in myad_item, with a type label, quota range, amount and creation
 * time as plain text.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.bean.MyAdBean;

import java.util.List;

public class MyAdAdapter extends BaseQuickAdapter<MyAdBean, BaseViewHolder> {
    Context mContext;

    public MyAdAdapter( List<MyAdBean> data ,Context mContext) {
        super(R.layout.myad_item, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAdBean item) {
       TextView tv_adtype= helper.getView(R.id.tv_adtype);
       TextView tv_range_money=helper.getView(R.id.tv_range_money);
       TextView tv_trade_money=helper.getView(R.id.tv_trade_money);
       TextView tv_time=helper.getView(R.id.tv_time);


        // Min and max are joined by a dash with a fixed CNY suffix, e.g. 100 and 5000 give
        // "100-5000CNY".
        tv_range_money.setText(item.getMinQuota()+"-"+item.getMaxQuota()+"CNY");
        tv_trade_money.setText(item.getQuantity()+"CNY");
        tv_time.setText(""+item.getCreateTime());
        //交易类型 1-买入 2-卖出
        if(item.getTradingType()==1){
            // Only trading type 1 reads as buy; 2 and any other value read as sell.
            tv_adtype.setText("购买");
        }else{
            tv_adtype.setText("出售");
        }

    }




}
