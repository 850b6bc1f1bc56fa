/*
 * Builds one styled text from a list of likes: a heart prefix, then each nickname separated by a
 * full-width comma. Each nickname is a link that opens that user's page through JumpUserUtils. The
 * LinkMovementMethod set in the constructor lets the spans receive taps.
 */
package com.garlelio.chat.view.praisewidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.model.friendcircle.LikesInfo;
import com.garlelio.chat.utils.JumpUserUtils;

import java.util.List;

/**
 * The names of those who liked a moment, each a link to the user.
 */
public class PraiseWidget extends TextView {

    public PraiseWidget(Context context) {
        this(context, null);
    }

    public PraiseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setDatas(List<LikesInfo> likes) {
        SpannableStringBuilder text = new SpannableStringBuilder("♡ ");
        // A null or empty list leaves just the heart prefix.
        if (likes != null) {
            for (int i = 0; i < likes.size(); i++) {
                final LikesInfo like = likes.get(i);
                // The separator goes before every name but the first, so three likes give A，B，C.
                if (i > 0) {
                    text.append("，");
                }
                int start = text.length();
                // A null nickname adds nothing, which leaves a zero-length span that cannot be
                // tapped.
                text.append(like.getNickName() == null ? "" : like.getNickName());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The user id is turned into a string by concatenating it with an empty
                        // string.
                        JumpUserUtils.jumpToUser(getContext(), like.getUserId() + "");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.FF5B6A91));
                        // The names take the link colour without an underline, and the rest of the
                        // text keeps the view's colour.
                        ds.setUnderlineText(false);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }
}
