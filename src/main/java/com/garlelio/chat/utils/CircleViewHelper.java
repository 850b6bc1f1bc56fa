package com.garlelio.chat.utils;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlelio.chat.view.commentwidget.CommentBox;

/**
 * Keeps the feed's row (or comment) being answered in sight above the comment box: scrolls the
 * list so that it ends where the box begins, and back when the box goes.
 */
public class CircleViewHelper {
    private Activity activity;
    private View commentAnchorView;
    private int commentItemDataPosition;
    private int scrolledBy;

    public CircleViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCommentAnchorView(View commentAnchorView) {
        this.commentAnchorView = commentAnchorView;
    }

    /** The adapter position (header counted) of the row being answered. */
    public void setCommentItemDataPosition(int commentItemDataPosition) {
        this.commentItemDataPosition = commentItemDataPosition;
    }

    public int getCommentItemDataPosition() {
        return commentItemDataPosition;
    }

    /**
     * Scrolls the list so the anchor's bottom meets the box's top; returns the anchor.
     */
    public View alignCommentBoxToView(RecyclerView recyclerView, CommentBox commentBox, int commentType) {
        if (commentAnchorView == null || activity.isFinishing()) {
            return null;
        }
        int[] anchor = new int[2];
        int[] box = new int[2];
        commentAnchorView.getLocationInWindow(anchor);
        commentBox.getLocationInWindow(box);
        scrolledBy = anchor[1] + commentAnchorView.getHeight() - box[1];
        recyclerView.smoothScrollBy(0, scrolledBy);
        return commentAnchorView;
    }

    /**
     * Scrolls the list back by what alignCommentBoxToView moved it.
     */
    public void alignCommentBoxToViewWhenDismiss(RecyclerView recyclerView, CommentBox commentBox, int commentType, View anchorView) {
        if (anchorView == null) {
            return;
        }
        recyclerView.smoothScrollBy(0, -scrolledBy);
        scrolledBy = 0;
    }
}
