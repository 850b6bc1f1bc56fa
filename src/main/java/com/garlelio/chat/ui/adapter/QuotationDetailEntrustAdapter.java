/*
 * Lists open entrust orders with a CommonAdapter, writing time, price, number and dealt amount.
 * When a row's undo view is tapped, it passes that row's order id to the CancelListener given at
 * construction.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.view.View;

import com.garlelio.chat.R;
import com.garlelio.chat.bean.ProxyEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class QuotationDetailEntrustAdapter extends CommonAdapter<ProxyEntity> {

    private CancelListener listener;

    public QuotationDetailEntrustAdapter(Context context, int layoutId, List<ProxyEntity> datas,CancelListener listener) {
        super(context, layoutId, datas);
        this.listener=listener;
    }

    @Override
    protected void convert(ViewHolder holder, final ProxyEntity proxyEntity, final int position) {
        holder.setText(R.id.tv_item_entrust_time, proxyEntity.getCreateTime());
        holder.setText(R.id.tv_item_entrust_price, proxyEntity.getPrice() + "");
        holder.setText(R.id.tv_item_entrust_number, proxyEntity.getNum() + "");
        holder.setText(R.id.tv_item_entrust_deal, proxyEntity.getDeal() + "");
        holder.setOnClickListener(R.id.tv_item_entrust_undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(proxyEntity.getOrderId());
            }
        });

    }

    /**
     * Callback that receives the order id to cancel; the adapter calls it without a null check, so
     * the listener passed in must be non-null.
     */
    public interface CancelListener{
        void cancel(int orderId);
    }

}
