/*
 * Renders RedPackageMessage transfer bubbles in the RongIM conversation view. newView inflates the
 * layout and stores its child views in a ViewHolder set as the view's tag, and bindView reads that
 * tag back to fill in the amount, description and an info line that depends on whether the message
 * was sent or received. A tap opens TransferDetailsActivity with the message id and a type of 1
 * for sent or 2 for received, which that activity uses to choose its status text. A long press
 * shows a two-option popup whose second option deletes the message by its id.
 */
package com.garlelio.chat.rongyun.message.provider;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.message.msg.RedPackageMessage;
import com.garlelio.commonlib.utils.ObjUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * The tag maps RedPackageMessage content to this provider, so the kit sends those messages here,
 * and showReadState lets the kit show read receipts on them.
 */
@ProviderTag(messageContent = RedPackageMessage.class, showReadState = true)
public class RedPackageItemProvider extends IContainerItemProvider.MessageProvider<RedPackageMessage> {
    private Context mContext;

    /**
     * Holds the looked-up child views so bindView can reuse a recycled view without calling
     * findViewById again.
     */
    private static class ViewHolder {
        TextView tvPrice, tvInfo, tvDesc;
        RelativeLayout message;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.mContext = context;
        // Inflated with no parent, so the kit's container attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpackage_message, null);
        ViewHolder vh = new ViewHolder();
        vh.message = view.findViewById(R.id.ll_msg);
        vh.tvPrice = view.findViewById(R.id.tv_coin_price);
        vh.tvInfo = view.findViewById(R.id.tv_info);
        vh.tvDesc = view.findViewById(R.id.tv_desc);
        view.setTag(vh);
        return view;
    }

    @Override
    public void bindView(View view, int i, RedPackageMessage rpMessage, UIMessage uiMessage) {
        ViewHolder vh = (ViewHolder) view.getTag();
        // Direction picks both the bubble background and the info text: a sent message shows its
        // own info, and a received one shows a fixed Chinese label.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            vh.message.setBackgroundResource(R.drawable.bg_zhuanzhang_you_nor);
            vh.tvInfo.setText(rpMessage.getInfo());
        } else {
            vh.message.setBackgroundResource(R.drawable.bg_zhuanzhang_zuo_nor);
            vh.tvInfo.setText("转账给你");
        }
        // The currency name follows the amount with no space, so an amount of 10 and a currency
        // name of "ABC" shows as "10ABC".
        vh.tvPrice.setText(rpMessage.getChangeAmount() + rpMessage.getCurrencyName());
        vh.tvDesc.setText(rpMessage.getDesc());
    }

    @Override
    public Spannable getContentSummary(RedPackageMessage redPackageMessage) {
        // A null description becomes an empty string, because SpannableString cannot wrap null.
        return new SpannableString(ObjUtil.isObjNull(redPackageMessage.getDesc()) ? "" : redPackageMessage.getDesc());
    }


    @Override
    public void onItemClick(View view, int i, RedPackageMessage tipsMessage, UIMessage uiMessage) {
        String desc = tipsMessage.getDesc();
        // The "type" extra is 1 when this side sent the transfer and 2 when it received it;
        // TransferDetailsActivity reads it with a default of 0.
        view.getContext().startActivity(new Intent(view.getContext(), TransferDetailsActivity.class)
                .putExtra("transferLogId",tipsMessage.getId())
                .putExtra("type",
                        uiMessage.getMessageDirection() == Message.MessageDirection.SEND ? 1 : 2));

    }


    @Override
    public void onItemLongClick(final View view, int position, final RedPackageMessage redPackageMessage, final UIMessage uiMessage) {

        // The array order fixes the option indices: 0 is copy and 1 is delete.
        String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_copy),
                view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};

        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            public void onOptionsItemClicked(int which) {
                // The value of which is the index of the chosen entry in items.
                if (which == 0) {
                    ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                } else if (which == 1) {
                    // The callback is null, so the result of the delete is not reported back.
                    RongIM.getInstance().deleteMessages(new int[]{uiMessage.getMessageId()}, (RongIMClient.ResultCallback) null);
                }
            }
        }).show();
    }

}
