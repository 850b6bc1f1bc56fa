/*
 * Shows the messages tab. It asks the RongIM client for its conversation list whenever the
 * fragment resumes or is shown again, rebuilds the adapter from the result, and opens a chat with
 * the tapped conversation's target. onClick opens the friend search when it is given the
 * right-hand title icon.
 */
package com.garlelio.chat.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.Communicate;
import com.garlelio.chat.rongyun.ui.activity.SearchFriendActivity;
import com.garlelio.chat.ui.adapter.ConversationListAdapterEx;
import com.garlelio.commonlib.framework.BaseFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * MainActivity's messages tab: the conversations that the IM client holds, newest first.
 */
public class RecentMessageFragment extends BaseFragment {
    /**
     * initData uses tvBack and tvTitle directly, so both must be assigned before it runs.
     */
    TextView tvTitle;
    TextView tvBack;
    ImageView imRightImage;
    TextView tvRight;

    private ConversationListAdapterEx mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recent_message;
    }

    @Override
    public void initData() {
        super.initData();
        tvBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.tab_message);
        ListView lvConversation = getView().findViewById(R.id.lv_conversation);
        mAdapter = new ConversationListAdapterEx(mActivity);
        lvConversation.setAdapter(mAdapter);
        lvConversation.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter holds UIConversation wrappers. The Conversation inside supplies the type
            // and target id needed to open the chat.
            Conversation conversation = mAdapter.getItem(position).getConversation();
            UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            // The chat title is the target's cached user name, or the target id itself when the IM
            // kit has no user info for it yet.
            Communicate.startConversation(mActivity, conversation.getConversationType(), conversation.getTargetId(),
                    userInfo != null ? userInfo.getName() : conversation.getTargetId());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        reqConversations();
    }

    /**
     * A fragment shown through hide and show skips onResume, so this refresh covers tab switches.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reqConversations();
        }
    }

    private void reqConversations() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The list is cleared and refilled in full on each success, so conversations the
                // client no longer returns disappear here. A null result leaves the list empty.
                mAdapter.clear();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        mAdapter.add(new UIConversation(conversation));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // Errors are ignored, and the previous list stays on screen.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public void onClick(View view) {
        // Only the right-hand title icon is handled; any other view id does nothing.
        if (view.getId() == R.id.iv_right) {
            startActivity(new Intent(mActivity, SearchFriendActivity.class));
        }
    }
}
