/*
 * Binds each friend application to a row that shows the name and avatar, and either the examine
 * button or the "added" label. A click on the examine button passes that row's application to the
 * listener set through setExamineListener.
 */
package com.garlelio.chat.rongyun.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.listener.ItemExamineListener;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.commonlib.glide.GlideImgManager;

import java.util.List;

/**
 * The friend applications: a pending one (status 0) offers its examine button, an approved one
 * reads "added".
 */
public class NewFriendAdapter extends BaseQuickAdapter<NewFriendBean.FriendsApplicationListBean, BaseViewHolder> {

    private Context mContext;
    private ItemExamineListener mExamineListener;

    public NewFriendAdapter(Context context, List<NewFriendBean.FriendsApplicationListBean> data) {
        super(R.layout.item_new_friend, data);
        mContext = context;
    }

    public void setExamineListener(ItemExamineListener examineListener) {
        mExamineListener = examineListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendBean.FriendsApplicationListBean item) {
        helper.setText(R.id.tv_new_friend_name, item.getNickName());
        GlideImgManager.display(mContext, (ImageView) helper.getView(R.id.iv_new_friend_head), item.getImg());
        // Only status 0 counts as pending. Any other status shows the added label and hides the
        // button.
        boolean pending = item.getStatus() == 0;
        helper.setVisible(R.id.tv_new_friend_examine, pending);
        helper.setVisible(R.id.tv_new_friend_added, !pending);
        // The listener is read at click time, so one set after binding still receives clicks, and
        // with none set a click does nothing. The click handler is replaced on each bind, so a
        // recycled row reports its current item.
        helper.getView(R.id.tv_new_friend_examine).setOnClickListener(v -> {
            if (mExamineListener != null) {
                mExamineListener.onExamineClick(item);
            }
        });
    }
}
