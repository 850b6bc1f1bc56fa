/*
 * Rebuilds its children from a comment list on each addComments call, capped by the mode. It keeps
 * three listeners. The click and long-click listeners for a whole comment are read when the event
 * happens. The name-link listener is handed to each CommentWidget as it is built, so it must be
 * set before addComments to reach those widgets.
 */
package com.garlelio.chat.view.commentwidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The comments of one moment, one CommentWidget each, top to bottom.
 */
public class CommentContentsLayout extends LinearLayout {

    /** Shows every comment; a mode above 0 shows at most that many. */
    public static final int MODE_ALL = 0;

    /**
     * Changed by setMode; a new limit applies only from the next addComments call.
     */
    private int mode = MODE_ALL;
    private OnCommentItemClickListener onCommentItemClickListener;
    private OnCommentItemLongClickListener onCommentItemLongClickListener;
    private OnCommentWidgetItemClickListener onCommentWidgetItemClickListener;

    public CommentContentsLayout(Context context) {
        this(context, null);
    }

    public CommentContentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.onCommentItemClickListener = listener;
    }

    public void setOnCommentItemLongClickListener(OnCommentItemLongClickListener listener) {
        this.onCommentItemLongClickListener = listener;
    }

    public void setOnCommentWidgetItemClickListener(OnCommentWidgetItemClickListener listener) {
        this.onCommentWidgetItemClickListener = listener;
    }

    /**
     * Replaces the shown comments with these.
     */
    public void addComments(List<? extends IComment> comments) {
        removeAllViews();
        if (comments == null) {
            // A null list leaves the layout empty, since the earlier comments are already removed.
            return;
        }
        // With mode 3 and five comments, three widgets are shown; a mode of 0 or below shows all
        // five.
        int count = mode > MODE_ALL ? Math.min(mode, comments.size()) : comments.size();
        for (int i = 0; i < count; i++) {
            CommentWidget widget = new CommentWidget(getContext());
            widget.setCommentText(comments.get(i));
            widget.setOnCommentWidgetItemClickListener(onCommentWidgetItemClickListener);
            // The listener fields are read at click time, so setting them after addComments still
            // takes effect.
            widget.setOnClickListener(v -> {
                if (onCommentItemClickListener != null) {
                    onCommentItemClickListener.onCommentWidgetClick(widget);
                }
            });
            // Without a long-click listener this returns false, so the long press is not consumed.
            widget.setOnLongClickListener(v -> onCommentItemLongClickListener != null
                    && onCommentItemLongClickListener.onCommentWidgetLongClick(widget));
            addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnCommentItemClickListener {
        void onCommentWidgetClick(@NonNull CommentWidget widget);
    }

    public interface OnCommentItemLongClickListener {
        boolean onCommentWidgetLongClick(@NonNull CommentWidget widget);
    }

    /**
     * A name in a comment was clicked.
     */
    public interface OnCommentWidgetItemClickListener {
        void onCommentItemClicked(@NonNull IComment comment, CharSequence itemText);
    }
}
