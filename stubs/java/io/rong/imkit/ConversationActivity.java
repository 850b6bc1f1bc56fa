// Stand-in for the cloud IM UI kit's conversation screen: lists the stored messages of one
// conversation, each drawn by its registered provider or as plain text, with a button for each
// plugin the app registered (private chats only).
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlike the kit's conversation screen, this stub has no input bar, so messages are only listed,
 * and the plugins the app registered show as plain buttons under the list.
 */
public class ConversationActivity extends Activity {
    public static final String EXTRA_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    private Conversation.ConversationType mType;
    private String mTargetId;
    private List<Message> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The kit reads the conversation type and target id from the launch Uri, while this stub
        // reads them from the plain extras that RongIM.startConversation puts on its explicit
        // Intent.
        mType = Conversation.ConversationType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        mTargetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        ListView listView = new ListView(this);
        mAdapter = new MessageAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Message message = mMessages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageProvider(message.getContent());
            if (provider != null) {
                provider.onItemClick(view, position, message.getContent(), new UIMessage(message));
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            Message message = mMessages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageProvider(message.getContent());
            if (provider != null) {
                provider.onItemLongClick(view, position, message.getContent(), new UIMessage(message));
            }
            return provider != null;
        });
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (mType == Conversation.ConversationType.PRIVATE) {
            for (Map.Entry<String, RongIM.ConversationPlugin> plugin : RongIM.sPlugins.entrySet()) {
                Button button = new Button(this);
                button.setText(plugin.getKey());
                button.setOnClickListener(v -> plugin.getValue().onClick(this, mTargetId));
                content.addView(button);
            }
        }
        setContentView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    /**
     * Also after a dialog of a provider closes, as it may have deleted a message.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            reload();
        }
    }

    private void reload() {
        mMessages = RongIMClient.getInstance().getMessages(mType, mTargetId);
        mAdapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mMessages.get(position).getMessageId();
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = mMessages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageProvider(message.getContent());
            if (provider != null) {
                View view = provider.newView(ConversationActivity.this, parent);
                provider.bindView(view, position, message.getContent(), new UIMessage(message));
                return view;
            }
            TextView textView = new TextView(ConversationActivity.this);
            textView.setPadding(24, 16, 24, 16);
            textView.setText(RongIM.getInstance().getContentSummary(message.getContent()));
            return textView;
        }
    }
}
