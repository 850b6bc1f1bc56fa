/*
 * Lays out the text with a toggle below it. setText and setOnStateKeyGenerateListener both rerun
 * showText, which shows the full text and waits for layout to count its lines. Only then does
 * showState decide whether to cut the text, applying the stored open state. The state table is
 * static, so a row reused for another text reads the state of the text it now shows.
 */
package com.garlelio.chat.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelio.chat.R;

/**
 * A moment's text: long texts show their first lines and a "全文" switch that opens them (and
 * "收起" closes them). Whether a text is open is kept under a key per text and row.
 */
public class ClickShowMoreLayout extends LinearLayout {
    private static final int MAX_LINES = 6;
    /**
     * Shared by every instance. A missing key reads as false, so each text starts closed.
     */
    private static final SparseBooleanArray OPENED = new SparseBooleanArray();

    private TextView tvContent;
    private TextView tvMore;
    private OnStateKeyGenerateListener onStateKeyGenerateListener;
    private int stateKey;
    private boolean isLong;

    public ClickShowMoreLayout(Context context) {
        this(context, null);
    }

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.FF333333));
        tvContent.setTextSize(15);
        tvMore = new TextView(context);
        tvMore.setTextColor(ContextCompat.getColor(context, R.color.FF5B6A91));
        tvMore.setTextSize(15);
        tvMore.setVisibility(GONE);
        tvMore.setOnClickListener(v -> {
            // Flips the stored state first and then redraws from it, so the choice survives the
            // view being rebound.
            OPENED.put(stateKey, !OPENED.get(stateKey));
            showState();
        });
        addView(tvContent);
        addView(tvMore);
    }

    public void setOnStateKeyGenerateListener(OnStateKeyGenerateListener listener) {
        this.onStateKeyGenerateListener = listener;
        showText();
    }

    public void setText(CharSequence text) {
        tvContent.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        showText();
    }

    private void showText() {
        CharSequence text = tvContent.getText();
        int originKey = text == null ? 0 : text.toString().hashCode();
        // With a listener, the row can be mixed into the key, so the same text in two rows keeps
        // two states. Without one, equal texts share a single state.
        stateKey = onStateKeyGenerateListener == null ? originKey : onStateKeyGenerateListener.onStateKeyGenerated(originKey);
        // Shown uncut before measuring, so getLineCount counts every line and not only the six of
        // an earlier cut.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvMore.setVisibility(GONE);
        isLong = false;
        // Line counts are known only after layout, so the check waits for a posted callback.
        tvContent.post(() -> {
            isLong = tvContent.getLineCount() > MAX_LINES;
            showState();
        });
    }

    private void showState() {
        // A text of six lines or fewer keeps the toggle hidden.
        if (!isLong) {
            return;
        }
        boolean opened = OPENED.get(stateKey);
        tvContent.setMaxLines(opened ? Integer.MAX_VALUE : MAX_LINES);
        tvMore.setText(opened ? R.string.moment_collapse : R.string.moment_full_text);
        tvMore.setVisibility(VISIBLE);
    }

    public interface OnStateKeyGenerateListener {
        /**
         * The key under which the open state of this text is kept, made from originKey.
         */
        int onStateKeyGenerated(int originKey);
    }
}
