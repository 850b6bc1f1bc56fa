/*
 * Binds legal-tender orders into item_order_manager. Each row shows the counterparty's online
 * state, order direction with coin, name, avatar, start time, total with fiat name and an
 * unread-message marker. Two static helpers map appeal and order status codes to display labels.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.commonlib.utils.StringUtils;

import java.util.List;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderInfoEntity, BaseViewHolder> {

    private Context mContext;

    public OrderManagerAdapter(Context context, @Nullable List<OrderInfoEntity> data) {
        super(R.layout.item_order_manager, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoEntity item) {
        // Status 0 gives the offline shape, grey text and the offline label; any other value
        // counts as online.
        int onLineStatus = item.getOnLineStatus();
        TextView tv_item_user_status = helper.getView(R.id.tv_item_user_status);
        TextView tv_item_order_type = helper.getView(R.id.tv_item_order_type);
        String orderTypeName = "";

        if (onLineStatus == 0) {
            helper.setBackgroundRes(R.id.vv_user_state_on_off_line, R.drawable.shape_user_offline);
            tv_item_user_status.setTextColor(mContext.getResources().getColor(R.color.com_FFDBDBDB));
            tv_item_user_status.setText("离线");
        } else {
            helper.setBackgroundRes(R.id.vv_user_state_on_off_line, R.drawable.shape_user_online);
            tv_item_user_status.setTextColor(mContext.getResources().getColor(R.color.FF1AAD19));
            tv_item_user_status.setText("在线");
        }

        // Type 1 prefixes buy and type 2 prefixes sell; any other value leaves the prefix empty,
        // so only the currency name shows. For example, type 2 with currency "ABC" gives "出售ABC".
        int tradingType = item.getTradingType();
        if (tradingType == 1) {
            orderTypeName = "购买";
        } else if (tradingType == 2) {
            orderTypeName = "出售";
        }

        tv_item_order_type.setText(orderTypeName + item.getCurrencyName());

        helper.setText(R.id.tv_item_name, item.getTradingUserName());
        Glide.with(mContext)
                .load(item.getHeadPhoto())
                .into((ImageView) helper.getView(R.id.iv_item_head));
        helper.setText(R.id.tv_item_time, item.getStartTime());
        helper.setText(R.id.tv_item_order_money,
                StringUtils.joinTwoStringWithSpace(item.getTotalPrice(), item.getLegalCurrencyName()));
        // The unread marker shows only when at least one unread message exists.
        helper.setVisible(R.id.tv_item_order_status, item.getUnreadMessageNum() > 0);
    }

    /**
     * 0-未申诉 1-申诉中 2-申诉结束 3-申诉取消
     */
    public static String getAppealString(int appealStatus, boolean isSelf) {
        // Codes 0 to 3 map to not appealed, appealing, appeal ended and appeal cancelled; any
        // other code returns the unknown-status label.
        switch (appealStatus) {
            case 0:
                return "未申诉";
            case 1:
                return "申诉中";
            case 2:
                return "申诉结束";
            case 3:
                return "申诉取消";
            default:
                return "未知状态";
        }
    }

    public static String getStatusString(int orderStatus, boolean isSelf) {
        // 0 is cancelled, 1 unpaid, 2 awaiting coin release and 3 completed; other codes return
        // the unknown-status label.
        switch (orderStatus) {
            case 0:
                return "已取消";
            case 1:
                return "未支付";
            case 2:
                return "等待放币";
            case 3:
                return "已完成";
            default:
                return "未知状态";
        }
    }
}
