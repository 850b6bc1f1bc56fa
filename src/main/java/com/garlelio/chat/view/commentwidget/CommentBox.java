/*
 * Keeps one reply target, a moment id plus an optional comment. toggleCommentBox sets it, and the
 * send click, getCommentType and getMomentid read it. Showing the box focuses the text field and
 * raises the soft keyboard; dismissCommentBox hides the keyboard and the box and can clear the
 * draft. The send button passes the trimmed text and the current target to the listener without
 * checking the text, so empty text reaches the listener too.
 */
package com.garlelio.chat.view.commentwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlelio.chat.R;

/**
 * The feed's comment box at the bottom of the screen: hidden until a moment or a comment is
 * answered; its send button hands the text on with the comment answered (null for the moment).
 */
public class CommentBox extends LinearLayout {
    public static final int TYPE_CREATE = 0;
    public static final int TYPE_REPLY = 1;

    private EditText etContent;
    /**
     * The target stays set after the box is dismissed, until the next toggleCommentBox replaces
     * it.
     */
    private String momentid;
    private IComment commentInfo;
    private OnCommentSendClickListener onCommentSendClickListener;

    public CommentBox(Context context) {
        this(context, null);
    }

    public CommentBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.moment_comment_bg);
        // 8 dp of padding on every side, in pixels.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.widget_comment_box, this, true);
        etContent = findViewById(R.id.et_comment);
        findViewById(R.id.btn_send_comment).setOnClickListener(v -> {
            if (onCommentSendClickListener != null) {
                onCommentSendClickListener.onCommentSendClick(v, commentInfo, etContent.getText().toString().trim());
            }
        });
        setVisibility(GONE);
    }

    public void setOnCommentSendClickListener(OnCommentSendClickListener listener) {
        this.onCommentSendClickListener = listener;
    }

    public int getCommentType() {
        // A null target comment means a comment on the moment itself; any non-null one means a
        // reply.
        return commentInfo == null ? TYPE_CREATE : TYPE_REPLY;
    }

    public String getMomentid() {
        return momentid;
    }

    /**
     * Shows the box for the moment momentid, answering commentInfo when it is not null; when the
     * box shows already and isAutoHideWhenShowing is set, hides it instead.
     */
    public void toggleCommentBox(String momentid, IComment commentInfo, boolean isAutoHideWhenShowing) {
        if (getVisibility() == VISIBLE && isAutoHideWhenShowing) {
            // Hiding this way keeps the typed draft.
            dismissCommentBox(false);
            return;
        }
        this.momentid = momentid;
        // The draft is not cleared when the target changes, so text typed for one target stays in
        // the field for the next.
        this.commentInfo = commentInfo;
        etContent.setHint(commentInfo == null ? getContext().getString(R.string.moment_comment)
                : getContext().getString(R.string.moment_reply_hint, commentInfo.getCommentCreatorName()));
        setVisibility(VISIBLE);
        // Focus comes before showSoftInput because the keyboard is shown for the focused field.
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, 0);
    }

    public void dismissCommentBox(boolean clearDraft) {
        if (clearDraft) {
            clearDraft();
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the field's window token before the box itself is hidden.
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        setVisibility(GONE);
    }

    public void clearDraft() {
        etContent.setText("");
    }

    public interface OnCommentSendClickListener {
        void onCommentSendClick(View v, IComment comment, String commentContent);
    }
}
