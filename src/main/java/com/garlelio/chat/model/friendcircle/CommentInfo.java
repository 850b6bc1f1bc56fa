package com.garlelio.chat.model.friendcircle;

import java.io.Serializable;

/**
 * A comment on a friend circle post.
 */
public class CommentInfo implements Serializable {

    private int userId;
    private String commentCreatorName;

    public int getUserId() {
        return userId;
    }

    public String getCommentCreatorName() {
        return commentCreatorName;
    }
}
