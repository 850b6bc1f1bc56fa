package com.garlelio.chat.ui.discovery.moment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.List;

import com.garlelio.chat.model.friendcircle.CommentInfo;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.model.friendcircle.LikesInfo;
import com.garlelio.chat.view.commentwidget.CommentWidget;

/**
 * A screen that shows moments and lets the user like and comment them (the feed, the details).
 */
public interface IMomentView {

    void onLikeChange(int itemPos, List<LikesInfo> likeList);

    void onCommentChange(int itemPos, List<CommentInfo> commentList);

    /**
     * Opens the comment box for the moment momentId; widget is the comment being replied to, or
     * null for a comment on the moment itself.
     */
    void showCommentBox(@Nullable View anchorView, int itemPos, String momentId, CommentWidget widget);

    void onDeleteMomentsInfo(@NonNull FriendCircleEntity circleEntity);
}
