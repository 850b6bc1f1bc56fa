package com.garlelio.chat.ui.discovery.moment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.friendcircle.CommentInfo;
import com.garlelio.chat.model.friendcircle.CommentModel;
import com.garlelio.chat.model.friendcircle.LikeModel;
import com.garlelio.chat.model.friendcircle.LikesInfo;
import com.garlelio.chat.view.commentwidget.CommentWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Likes and comments of the moments on a screen: sends them through LikeModel and CommentModel
 * and hands the changed lists back to the view.
 */
public class MomentPresenter {
    private IMomentView momentView;
    private LikeModel likeModel = new LikeModel();
    private CommentModel commentModel = new CommentModel();

    public MomentPresenter(IMomentView momentView) {
        this.momentView = momentView;
    }

    /**
     * The server likes the moment, or takes the like back when this user has already liked it.
     */
    public void addLike(Context context, int itemPos, String momentId, List<LikesInfo> likeList) {
        likeModel.like(context, momentId, userId -> {
            List<LikesInfo> likes = likeList == null ? new ArrayList<>() : new ArrayList<>(likeList);
            LikesInfo own = null;
            for (LikesInfo info : likes) {
                if (userId.equals(info.getUserId() + "")) {
                    own = info;
                }
            }
            if (own != null) {
                likes.remove(own);
            } else {
                likes.add(new LikesInfo(Integer.parseInt(userId), UserConfig.getInstance().getNickName()));
            }
            momentView.onLikeChange(itemPos, likes);
        });
    }

    /**
     * replyUserId is the user whose comment is answered, or null for a comment on the moment.
     */
    public void addComment(Context context, int itemPos, String momentId, @Nullable String replyUserId, String content, List<CommentInfo> commentList) {
        commentModel.comment(context, momentId, replyUserId, content, commentInfo -> {
            List<CommentInfo> comments = commentList == null ? new ArrayList<>() : new ArrayList<>(commentList);
            comments.add(commentInfo);
            momentView.onCommentChange(itemPos, comments);
        });
    }

    public void showCommentBox(@Nullable View anchorView, int itemPos, String momentId, CommentWidget widget) {
        momentView.showCommentBox(anchorView, itemPos, momentId, widget);
    }
}
