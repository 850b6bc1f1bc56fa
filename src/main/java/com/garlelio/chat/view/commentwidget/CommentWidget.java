/*
 * Renders one IComment as a single styled text: the creator's name, then optionally the reply word
 * and the answered user's name, then a colon and the content. Each name is a ClickableSpan that
 * reports the comment and that name to the listener given by the owning layout. The
 * LinkMovementMethod set in the constructor is what lets these spans receive taps.
 */
package com.garlelio.chat.view.commentwidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;

/**
 * One comment of a moment: the names are links (they go to the commenter's listener), the rest of
 * the text is the comment.
 */
public class CommentWidget extends TextView {
    /**
     * The comment last passed to setCommentText; name clicks report this field as it is at click
     * time.
     */
    private IComment data;
    private CommentContentsLayout.OnCommentWidgetItemClickListener onItemClickListener;

    public CommentWidget(Context context) {
        this(context, null);
    }

    public CommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.FF333333));
        // 14 is in sp, the default unit of setTextSize.
        setTextSize(14);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public IComment getData() {
        return data;
    }

    public void setOnCommentWidgetItemClickListener(CommentContentsLayout.OnCommentWidgetItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setCommentText(@NonNull IComment comment) {
        this.data = comment;
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendName(text, comment.getCommentCreatorName());
        // A null or empty replyer name means no reply part, so the line is just the creator, the
        // colon and the content.
        if (!TextUtils.isEmpty(comment.getReplyerName())) {
            text.append(getContext().getString(R.string.moment_reply));
            appendName(text, comment.getReplyerName());
        }
        // Null content shows as nothing after the colon.
        text.append(": ").append(comment.getCommentContent() == null ? "" : comment.getCommentContent());
        setText(text);
    }

    private void appendName(SpannableStringBuilder text, String name) {
        final String shown = name == null ? "" : name;
        int start = text.length();
        text.append(shown);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCommentItemClicked(data, shown);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.FF5B6A91));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
