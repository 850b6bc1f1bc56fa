/*
 * Switches discussion conversations in the Rong IM conversation list to the REMIND_ONLY unread
 * style. Row creation and every other conversation type pass straight to the base adapter.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapterEx extends ConversationListAdapter {

    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The style is written onto the UIConversation before super.bindView runs, so the base
        // binding already sees it. Null data skips the check.
        if (data != null) {
            if(data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)){
                data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
            }
        }

        super.bindView(v, position, data);
    }
}
