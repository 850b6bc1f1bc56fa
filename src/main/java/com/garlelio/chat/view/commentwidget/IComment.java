package com.garlelio.chat.view.commentwidget;

/**
 * A comment as the comment widgets show it: "creator: content", or "creator 回复 replyer: content".
 */
public interface IComment {

    String getCommentCreatorName();

    /**
     * The name of the user answered, or empty for a comment on the moment itself.
     */
    String getReplyerName();

    String getCommentContent();
}
