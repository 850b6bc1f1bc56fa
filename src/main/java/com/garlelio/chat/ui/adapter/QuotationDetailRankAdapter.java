/*
 * Binds each order-book entry to a row showing its rank, formatted quantity and price, and colours
 * the price by the type given at construction. An entry whose sort is zero gets blank cells. A
 * price with fewer than eight decimal digits in its Double.toString form is shown as it is; any
 * other price goes through formatTapePrice.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.bean.TradingEntity;
import com.garlelio.commonlib.utils.ObjUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 行情详情的挂单 adapter
 *
 */

public class QuotationDetailRankAdapter extends CommonAdapter<TradingEntity.SaleListBean> {


    /**
     * Read on every bind; a value of 1 selects com_FFDF7F80 for the price text, and any other
     * value selects com_FF7ECCA0.
     */
    private int type; // 为 1 时价格使用另一种颜色

    public QuotationDetailRankAdapter(Context context, int layoutId, List<TradingEntity.SaleListBean> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }


    @Override
    protected void convert(ViewHolder holder, TradingEntity.SaleListBean item, int position) {

        if (ObjUtil.isObjNull(item)) {
            return;
        }

        String rank = "";
        String number = "";
        String price = "";

        // With a sort of zero all three strings stay empty, so a recycled row is cleared rather
        // than keeping old text, but it still gets the price colour.
        if ( item.getSort() != 0) {
            rank = item.getSort() + "";
            number = StringUtils.formatTapeNum(item.getNum());
            int length = getDecimalsLenth(item.getPrice());
            // Example: 0.125 gives "0.125" with length 3, so it is shown raw; 1.0E-8 splits into
            // "1" and "0E-8", contains "E", gives -1 and goes through formatTapePrice.
            if ( length >= 0 && length < 8) {
                price = item.getPrice() + "";
            } else {
                price = StringUtils.formatTapePrice(item.getPrice());
            }
        }
        holder.setText(R.id.tv_item_rank, rank);
        holder.setText(R.id.tv_item_number, number);
        TextView tv = holder.getView(R.id.tv_item_price);
        tv.setTextColor(mContext.getResources().getColor(type == 1 ? R.color.com_FFDF7F80 : R.color.com_FF7ECCA0));
        tv.setText(price);
    }

    /**
     * Counts the digits after the dot in Double.toString, for example 12.5 gives 1, and returns -1
     * for scientific notation.
     */
    private static int getDecimalsLenth(double value) {
        String text = Double.toString(value);
        String[] textArr = text.split("\\.");
        return !TextUtils.isEmpty(textArr[1]) && !text.contains("E") ? textArr[1].length() : -1;
    }

}
