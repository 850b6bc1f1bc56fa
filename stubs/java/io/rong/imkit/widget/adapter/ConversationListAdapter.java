// Stand-in for the cloud IM UI kit's conversation list adapter: one text row a conversation with
// its title, the summary of its latest message and its unread mark.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListAdapter extends ArrayAdapter<UIConversation> {

    public ConversationListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(getContext(), position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /**
     * The kit inflates a row layout with a portrait and a time; this stub builds a bare TextView
     * with 24 px padding.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        TextView textView = new TextView(context);
        textView.setPadding(24, 24, 24, 24);
        return textView;
    }

    protected void bindView(View v, int position, UIConversation data) {
        Conversation conversation = data.getConversation();
        UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        String title = userInfo != null && userInfo.getName() != null ? userInfo.getName() : conversation.getTargetId();
        CharSequence summary = conversation.getLatestMessage() == null ? ""
                : RongIM.getInstance().getContentSummary(conversation.getLatestMessage().getContent());
        String unread = "";
        if (conversation.getUnreadMessageCount() > 0) {
            unread = data.getUnreadType() == UIConversation.UnreadRemindType.REMIND_ONLY
                    ? " •" : " (" + conversation.getUnreadMessageCount() + ")";
        }
        ((TextView) v).setText(title + unread + "\n" + summary);
    }
}
