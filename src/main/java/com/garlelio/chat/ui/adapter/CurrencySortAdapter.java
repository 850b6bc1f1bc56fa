/*
 * Fills the sort popup with one item_sort_pop row per CurrencyInfo, showing only the currency
 * name.
 */
package com.garlelio.chat.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.model.currencylist.CurrencyInfo;

import java.util.List;

public class CurrencySortAdapter extends BaseQuickAdapter<CurrencyInfo, BaseViewHolder> {

    public CurrencySortAdapter(@Nullable List<CurrencyInfo> data) {
        super(R.layout.item_sort_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyInfo item) {
        // Concatenating with "" makes a null name display as the text "null" instead of failing.
        helper.setText(R.id.tv_sort_name,""+item.getName());
    }
}
