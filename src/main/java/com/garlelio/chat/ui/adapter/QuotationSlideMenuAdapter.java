/*
 * Fills each slide-menu row with the two trading-set names of a QuotationEntity and its two
 * prices. The second price is prefixed with the yen sign and a space.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;

import com.garlelio.chat.R;
import com.garlelio.chat.bean.QuotationEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 行情滑动菜单 adapter
 *
 */

public class QuotationSlideMenuAdapter extends CommonAdapter<QuotationEntity> {


    public QuotationSlideMenuAdapter(Context context, int layoutId, List<QuotationEntity> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, QuotationEntity item, int position) {

        // The two coin labels and the two prices come straight from the entity, with no null or
        // format checks.
        holder.setText(R.id.tv_item_slidemenu_coin1, item.getTradingSetA());
        holder.setText(R.id.tv_item_slidemenu_coin2, item.getTradingSetB());
        // Concatenating with "" turns the price into its default string form, so it has no
        // rounding or grouping.
        holder.setText(R.id.tv_item_slidemenu_price_top, item.getPriceA() + "");
        holder.setText(R.id.tv_item_slidemenu_price_bottom, "\u00A5 " + item.getPriceB());
    }
}
