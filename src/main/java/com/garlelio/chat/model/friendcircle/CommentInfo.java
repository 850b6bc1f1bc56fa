package com.garlelio.chat.model.friendcircle;

import com.garlelio.chat.view.commentwidget.IComment;

import java.io.Serializable;

/**
 * A comment on a friend circle post; replyerName names the user answered (empty for a comment on
 * the post itself).
 */
public class CommentInfo implements Serializable, IComment {

    private int userId;
    private String commentCreatorName;
    private String replyerName;
    private String content;

    public int getUserId() {
        return userId;
    }

    @Override
    public String getCommentCreatorName() {
        return commentCreatorName;
    }

    @Override
    public String getReplyerName() {
        return replyerName;
    }

    @Override
    public String getCommentContent() {
        return content;
    }
}
