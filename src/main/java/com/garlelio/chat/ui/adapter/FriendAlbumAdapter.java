/*
 * Builds a user's album timeline. Each FriendCircleEntity becomes an item_friend_album row with an
 * optional date header, the post text, and a cover image with a picture count.
 */
package com.garlelio.chat.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlelio.chat.R;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;

import java.util.List;

public class FriendAlbumAdapter extends BaseQuickAdapter<FriendCircleEntity, BaseViewHolder> {
    public FriendAlbumAdapter(@Nullable List<FriendCircleEntity> data) {
        super(R.layout.item_friend_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleEntity item) {
        View view_top = helper.getView(R.id.view_top);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_count = helper.getView(R.id.tv_count);
        // An empty show time removes the top divider but only makes the date INVISIBLE, so its
        // space stays and the content column keeps its alignment.
        if (TextUtils.isEmpty(item.getShowTime())) {
            view_top.setVisibility(View.GONE);
            tv_date.setVisibility(View.INVISIBLE);
        }else{
            view_top.setVisibility(View.VISIBLE);
            tv_date.setVisibility(View.VISIBLE);
            // Text longer than two characters keeps the first two at full size and wraps the rest
            // in three nested small tags. For example, "0512" renders "05" large and "12" much
            // smaller, while "05" is shown unchanged.
            tv_date.setText(Html.fromHtml(item.getShowTime().length()>2?(item.getShowTime().substring(0,2) +"<font><small><small><small>" + item.getShowTime().substring(2)+"</small></small></small></font>"):item.getShowTime()));
        }
        helper.setText(R.id.tv_content, item.getContent());
        // The literal "take" selects the bundled capture icon and hides the count. Anything else
        // must be a non-empty JSON string array; its size fills the count and its first URL
        // becomes the cover.
        if (item.getDynamicImages().equals("take")) {
            Glide.with(mContext).load(R.mipmap.icon_album_take).into((ImageView) helper.getView(R.id.iv_album));
            tv_count.setVisibility(View.GONE);
        } else {
            List<String> images = new Gson().fromJson(item.getDynamicImages(),new TypeToken<List<String>>(){}.getType());
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("共"+images.size() +"张");

            Glide.with(mContext).load(images.get(0)).into((ImageView) helper.getView(R.id.iv_album));
        }
    }
}
