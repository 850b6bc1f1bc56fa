/*
 * Drives the moments feed: each FriendCircleEntity becomes a row with avatar, name, collapsible
 * text, an image grid, a likes strip and comments. Avatar and comment taps open user profiles
 * through JumpUserUtils, and likes, comments and replies go to the MomentPresenter given at
 * construction. A single popup with like and comment buttons is shared by all rows, and showMore
 * repoints it at the tapped row.
 */
package com.garlelio.chat.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.friendcircle.CommentInfo;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.model.friendcircle.LikesInfo;
import com.garlelio.chat.ui.discovery.moment.MomentPresenter;
import com.garlelio.chat.utils.JumpUserUtils;
import com.garlelio.chat.view.ClickShowMoreLayout;
import com.garlelio.chat.view.FriendsCircleImageLayout;
import com.garlelio.chat.view.commentwidget.CommentContentsLayout;
import com.garlelio.chat.view.commentwidget.CommentWidget;
import com.garlelio.chat.view.commentwidget.IComment;
import com.garlelio.chat.view.praisewidget.PraiseWidget;

import java.util.List;

public class FriendCircleAdapter extends BaseQuickAdapter<FriendCircleEntity, BaseViewHolder> {
    /**
     * Created on the first showMore call and reused afterwards. rlLike, rlComment and tvLike point
     * into its content view.
     */
    private PopupWindow mMorePopupWindow;
    /**
     * Popup size measured once at creation and used to position it beside the anchor.
     */
    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;
    private RelativeLayout rlLike;
    private RelativeLayout rlComment;
    private TextView tvLike;
    private Gson gson = new Gson();
    private MomentPresenter momentPresenter;

    public FriendCircleAdapter(@Nullable List<FriendCircleEntity> data, MomentPresenter momentPresenter) {
        super(R.layout.item_friend_circle, data);
        this.momentPresenter = momentPresenter;
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, FriendCircleEntity item) {
        helper.setText(R.id.tv_item_name, item.getNickName()).setText(R.id.tv_item_time,
                item.getLeadTime());
        Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.iv_item_head));
        helper.setOnClickListener(R.id.iv_item_head,view -> {
            JumpUserUtils.jumpToUser(mContext,""+item.getUserId());
        });

        ClickShowMoreLayout clickShowMoreLayout = helper.getView(R.id.expandable_textview);
        clickShowMoreLayout.setText(item.getContent());
        // Collapse state is keyed by adding the row position, so origin key 100 in row 3 becomes
        // 103.
        clickShowMoreLayout.setOnStateKeyGenerateListener(new ClickShowMoreLayout.OnStateKeyGenerateListener() {
            @Override
            public int onStateKeyGenerated(int originKey) {
                //为了防止position相同，因此采用itemPosition + viewPosition作为key
                return originKey + helper.getPosition();
            }
        });

        FriendsCircleImageLayout friendsCircleImageLayout = helper.getView(R.id.friends_circle_il);

        // A null or empty list hides the grid. A single image first waits for its bitmap to get an
        // aspect ratio, while several images use ratio 1.
        List<String> images = gson.fromJson(item.getDynamicImages(),new TypeToken<List<String>>(){}.getType());
        // Tagging the layout with its item lets the asynchronous load below notice that a recycled
        // view now shows another post.
        friendsCircleImageLayout.setTag(R.id.friends_circle_il, item);
        friendsCircleImageLayout.setVisibility(images != null && images.size() > 0 ? View.VISIBLE : View.GONE);
        if (images != null && images.size() == 1) {
            // The single image is requested through an OSS query resized to height 200, which is
            // enough to learn width over height. For example, a 300 by 200 bitmap gives ratio 1.5.
            Glide.with(mContext).asBitmap().load(images.get(0) + "?x-oss-process=image/resize,h_200").into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // A stale bitmap is dropped if the view was rebound to another item while
                    // loading.
                    if (friendsCircleImageLayout.getTag(R.id.friends_circle_il) != item) {
                        return;
                    }
                    float width = (float) (resource.getWidth() * 1.0);
                    float height = (float) (resource.getHeight() * 1.0);
                    friendsCircleImageLayout.setImageUrls(images, width / height);
                }
            });
        } else if(images != null && images.size() > 0) {
            friendsCircleImageLayout.setImageUrls(images, 1f);
        }

        helper.setOnClickListener(R.id.iv_item_comment, (view) -> {
            showMore(view, mContext, helper.getLayoutPosition(), item.getId(),chechHasLiked(item.getLikeList()),helper.getConvertView());
        });

        PraiseWidget praiseListView = (PraiseWidget) helper.getView(R.id.praise);
        praiseListView.setDatas(item.getLikeList());

        CommentContentsLayout comment_layout = helper.getView(R.id.comment_layout);
        comment_layout.setMode(0);
        comment_layout.setOnCommentItemClickListener(new CommentContentsLayout.OnCommentItemClickListener() {
            @Override
            public void onCommentWidgetClick(@NonNull CommentWidget widget) {
                IComment data = widget.getData();
                // Tapping another user's comment opens the comment box aimed at that widget.
                // Tapping one's own comment, or a non-CommentInfo entry, does nothing. User ids
                // are compared as strings.
                CommentInfo commentInfo = (data instanceof CommentInfo) ? (CommentInfo) data : null;
                if(commentInfo==null)
                    return;
                if (!("" +commentInfo.getUserId()).equals(UserConfig.getInstance().getUserId())) {
                    momentPresenter.showCommentBox(null,helper.getLayoutPosition(),"" +item.getId(),widget);
                }
            }
        });
        comment_layout.setOnCommentItemLongClickListener(onCommentItemLongClickListener);
        comment_layout.setOnCommentWidgetItemClickListener(onCommentWidgetItemClickListener);

        comment_layout.addComments(item.getListComment());

        View view_comment = helper.getView(R.id.view_comment);

        // With likes and comments everything shows. With likes only, the divider and comments
        // hide. With comments only, the likes strip and divider hide, so the divider appears only
        // between both. With neither, ll_comment is removed entirely.
        if (item.getLikeList().size() > 0) {
            praiseListView.setVisibility(View.VISIBLE);

            if (!(item.getListComment().size() > 0)) {
                view_comment.setVisibility(View.GONE);
                comment_layout.setVisibility(View.GONE);
            } else {
                comment_layout.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.VISIBLE);
            }

        } else {
            praiseListView.setVisibility(View.GONE);
            view_comment.setVisibility(View.GONE);
            if (!(item.getListComment().size() > 0)) {
                comment_layout.setVisibility(View.GONE);
            } else {
                comment_layout.setVisibility(View.VISIBLE);
            }
        }

        if (!(item.getLikeList().size() > 0) && !(item.getListComment().size() > 0)) {
            helper.getView(R.id.ll_comment).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the shared popup next to the tapped comment icon, or closes it if it is already
     * showing.
     */
    private void showMore(View v, Context context, int layoutPosition, int momentID, boolean hasLiked, View convertView) {

        if (mMorePopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = layoutInflater.inflate(R.layout.popwindow_more, null, false);
            mMorePopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            //设置PopupWindow的背景为透明
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置点击popupWindow以外的地方使得popupWindow自动消失
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);

            // Measuring with UNSPECIFIED before the first show gives the natural size needed for
            // the offsets.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            mShowMorePopupWindowWidth = contentView.getMeasuredWidth();
            mShowMorePopupWindowHeight = contentView.getMeasuredHeight();

            View view = mMorePopupWindow.getContentView();

            rlLike = view.findViewById(R.id.rl_like);
            rlComment = view.findViewById(R.id.rl_comment);
            tvLike = view.findViewById(R.id.tv_like);


            // The like button reads 取消 when the current user already liked the post, and 赞
            // otherwise.
            tvLike.setText(hasLiked?"取消":"赞");

            rlLike.setOnClickListener(v1 -> {
                // Liking passes layoutPosition - 1 as both the presenter index and the getData()
                // index, so layout position 3 reads item 2. Commenting passes layoutPosition
                // unchanged.
                momentPresenter.addLike(mContext, layoutPosition - 1,"" +getData().get(layoutPosition - 1).getId(),
                        getData().get(layoutPosition - 1).getLikeList());
                mMorePopupWindow.dismiss();
            });

            rlComment.setOnClickListener(v1 -> {
                momentPresenter.showCommentBox(convertView,layoutPosition,"" +momentID,null);
                mMorePopupWindow.dismiss();
            });


        }else{
            // Because the popup is built only once, its label and both listeners are reset on each
            // later call. This makes them capture this row's position, id and view instead of the
            // first row's.
            tvLike.setText(hasLiked?"取消":"赞");
            rlLike.setOnClickListener(v1 -> {

                momentPresenter.addLike(mContext,layoutPosition - 1,"" +getData().get(layoutPosition - 1).getId(),
                        getData().get(layoutPosition - 1).getLikeList());
                mMorePopupWindow.dismiss();
            });

            rlComment.setOnClickListener(v1 -> {
                momentPresenter.showCommentBox(convertView, layoutPosition, "" + momentID,null);
                mMorePopupWindow.dismiss();
            });
        }


        //判断是否弹出
        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            int height = v.getHeight();
            // The popup's right edge sits 10 pixels left of the anchor, and it is centered
            // vertically on the anchor. For example, a popup height of 100 and an anchor height of
            // 40 give a y offset of -70, so the popup spans -30 to 70 around an anchor spanning 0
            // to 40.
            mMorePopupWindow.showAsDropDown(v, -mShowMorePopupWindowWidth - 10, -(mShowMorePopupWindowHeight + height) / 2);

        }


    }

    /**
     * Clicking text inside a comment opens the profile of that comment's author.
     */
    private CommentContentsLayout.OnCommentWidgetItemClickListener onCommentWidgetItemClickListener = new CommentContentsLayout.OnCommentWidgetItemClickListener() {
        @Override
        public void onCommentItemClicked(@NonNull IComment comment, CharSequence itemText) {

            if (comment instanceof CommentInfo) {
                CommentInfo info = (CommentInfo) comment;
                JumpUserUtils.jumpToUser(mContext,""+info.getUserId());
            }
        }
    };

    /**
     * Returning false leaves long presses unconsumed.
     */
    private CommentContentsLayout.OnCommentItemLongClickListener onCommentItemLongClickListener = new CommentContentsLayout.OnCommentItemLongClickListener() {
        @Override
        public boolean onCommentWidgetLongClick(@NonNull CommentWidget widget) {
            return false;
        }
    };


    /**
     * Compares each like's numeric user id with the current id parsed as an int. An empty list
     * gives false, and a non-numeric current id makes Integer.parseInt throw
     * NumberFormatException.
     */
    private boolean chechHasLiked(List<LikesInfo> likeList) {

        boolean hasLiked = false;

        for (LikesInfo info : likeList) {

            if(info.getUserId() == Integer.parseInt(UserConfig.getInstance().getUserId())){
                hasLiked = true;
            }
        }

        return hasLiked;
    }

}
