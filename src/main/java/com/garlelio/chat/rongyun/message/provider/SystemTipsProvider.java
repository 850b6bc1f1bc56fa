/*
 * Renders SystemTipsMessage as a line of text centred in the chat, with no portrait and no sender
 * name in the summary. newView stores the single TextView in a ViewHolder set as the view's tag,
 * and bindView puts the message content into it. Clicks and long presses have no effect.
 */
package com.garlelio.chat.rongyun.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.message.msg.SystemTipsMessage;
import com.garlelio.commonlib.utils.ObjUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 聊天中间文字消息
 */
@ProviderTag(messageContent = SystemTipsMessage.class, showReadState = true, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class SystemTipsProvider extends IContainerItemProvider.MessageProvider<SystemTipsMessage> {
    private Context mContext;

    /**
     * Stores the only child view so that recycled views skip the lookup.
     */
    private static class ViewHolder {
        TextView tvInfo;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_systemtips_message, null);
        ViewHolder vh = new ViewHolder();
        vh.tvInfo = view.findViewById(R.id.tv_info);
        view.setTag(vh);
        return view;
    }

    @Override
    public void bindView(View view, int i, SystemTipsMessage systemTipsMessage, UIMessage uiMessage) {
        ViewHolder vh = (ViewHolder) view.getTag();
        // The text is the raw content and carries none of the direction styling used for transfer
        // bubbles.
        vh.tvInfo.setText(systemTipsMessage.getContent());
    }

    @Override
    public Spannable getContentSummary(SystemTipsMessage systemTipsMessage) {
        // A null content becomes an empty summary instead of passing null to SpannableString.
        return new SpannableString(ObjUtil.isObjNull(systemTipsMessage.getContent()) ? "" : systemTipsMessage.getContent());
    }


    /**
     * The body is empty, so tapping a tip does nothing.
     */
    @Override
    public void onItemClick(View view, int i, SystemTipsMessage orderMessage, UIMessage uiMessage) {

    }


    /**
     * The body is empty, so a long press shows no copy or delete menu.
     */
    @Override
    public void onItemLongClick(final View view, int position, final SystemTipsMessage orderMessage, final UIMessage uiMessage) {

    }

}
