/*
 * Renders like and comment notices from the friend circle. Each row shows the sender's name, time
 * and avatar. It then shows either the comment text or a like icon, depending on type. A cover is
 * taken from the first entry of a JSON-encoded image list.
 */
package com.garlelio.chat.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlelio.chat.R;
import com.garlelio.chat.model.friendcircle.NoticeNewEntity;
import com.garlelio.commonlib.utils.StringUtils;

import java.util.List;

public class FriendcircleMsgAdapter extends BaseQuickAdapter<NoticeNewEntity.NewLikeAndCommentListBean, BaseViewHolder> {
    public FriendcircleMsgAdapter(List<NoticeNewEntity.NewLikeAndCommentListBean> list) {
        super(R.layout.item_friendcircle_msg, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeNewEntity.NewLikeAndCommentListBean item) {
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, item.getLeadTime());
        // Only type 1 is treated as a comment; any other value falls to the like branch, which
        // hides the text view and shows the like icon.
        if (item.getType() == 1) {//评论
            helper.setVisible(R.id.tv_comment_content, true);
            helper.setVisible(R.id.iv_liked, false);
            helper.setText(R.id.tv_comment_content, item.getContent());
        } else {//点赞
            helper.setVisible(R.id.tv_comment_content, false);
            helper.setVisible(R.id.iv_liked, true);
        }
        Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.iv_head));
        // getDynamicImages holds a JSON array of URL strings that Gson parses on every bind; e.g.
        // ["a.jpg","b.jpg"] loads a.jpg as the cover.
        List<String> dynamicImgs = new Gson().fromJson(item.getDynamicImages(), new TypeToken<List<String>>() {
        }.getType());
        if (!StringUtils.isEmpty(dynamicImgs)) {
            Glide.with(mContext).load(dynamicImgs.get(0)).into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            // A null load is issued instead of skipping the call, so a recycled row does not keep
            // the previous row's cover.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
