/*
 * Lists income records from ReturnsDetailedBean, using the memo as the type text, the update time
 * and the formatted amount. The sign view always shows a plus.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.bean.ReturnsDetailedBean;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class PlannedIncomeAdapter extends BaseQuickAdapter<ReturnsDetailedBean,BaseViewHolder> {

    public PlannedIncomeAdapter(List<ReturnsDetailedBean> data, Context context) {
        super(R.layout.rv_planned_income_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnsDetailedBean item) {
        RoundImageView img_user =  helper.getView(R.id.img_user);      //用户头像
        TextView tv_trading_type =  helper.getView(R.id.tv_trading_type); //交易单类型
        TextView tv_trading_time =  helper.getView(R.id.tv_trading_time);   //交易时间
        TextView tv_trading_num =  helper.getView(R.id.tv_trading_num);  //收入额
        TextView tv_pm =  helper.getView(R.id.tv_pm);  //正负
        RoundImageView img_currency =  helper.getView(R.id.img_currency);  //币种logo

        tv_trading_type.setText(""+item.getMemo());
        // The sign is fixed to "+", so no row shows a minus whatever the amount.
        tv_pm.setText("+");
        tv_trading_time.setText(""+item.getUpdateTime());
        String money = item.getAmount();
        // The amount passes through BigToString, back into BigDecimal and then
        // numberFormatterEight; if BigDecimal cannot parse the string, it throws
        // NumberFormatException.
        tv_trading_num.setText("" + NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(money))));
    }
}
