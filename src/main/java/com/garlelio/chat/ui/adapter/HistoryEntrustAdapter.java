/*
 * Binds HistoryEntrustBean rows to history_entrust_item, writing creation time, entrusted price
 * and entrusted volume into their text views.
 */
package com.garlelio.chat.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.bean.HistoryEntrustBean;

import java.util.List;

public class HistoryEntrustAdapter extends BaseQuickAdapter<HistoryEntrustBean, BaseViewHolder> {

    private int  typeRecord;

    public HistoryEntrustAdapter(int typeRecord, List<HistoryEntrustBean> data) {
        super(R.layout.history_entrust_item, data);
        this.typeRecord = typeRecord;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEntrustBean item) {
        TextView tv_history_time = helper.getView(R.id.tv_history_time);
        TextView tv_history_money = helper.getView(R.id.tv_history_money);
        TextView tv_history_number = helper.getView(R.id.tv_history_number);
        TextView tv_history_status = helper.getView(R.id.tv_history_status);

        // Concatenating with "" turns whatever type each getter returns, numbers included, into
        // text; a null value would display as "null".
        tv_history_time.setText(item.getCreateTime()+"");
        tv_history_money.setText(item.getEntrustedPrice()+"");
        tv_history_number.setText(item.getEntrustedVolume()+"");

    }




}
