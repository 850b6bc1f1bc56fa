package com.garlelio.chat.ui.discovery.moment;

import com.garlelio.chat.model.friendcircle.CommentInfo;

/**
 * Answer of a comment request: the comment as the server stored it.
 */
public interface OnCommentChangeCallback {
    void onAddComment(CommentInfo commentInfo);
}
