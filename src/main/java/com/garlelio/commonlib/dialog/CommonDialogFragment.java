/*
 * Shows a dialog with an optional title and content and either one button or a left/right pair.
 * Builder writes straight into one fragment instance, and onCreateDialog reads those fields when
 * the fragment manager creates the dialog, so every setter must be called before show. Any text
 * left empty hides its view. A non-empty single-button text wins over the pair.
 */
package com.garlelio.commonlib.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlelio.commonlib.R;

/**
 * 通用提示弹框：标题、内容，以及左右两个按钮或一个单独按钮。由 Builder 构建，show(FragmentManager) 显示。
 * Any button click closes the dialog and then runs that button's listener, if one was set.
 */
public class CommonDialogFragment extends DialogFragment {
    /**
     * The fixed fragment tag used by show(FragmentManager).
     */
    private static final String TAG = "CommonDialogFragment";

    private CharSequence titleText;
    private CharSequence contentText;
    private int contentGravity = Gravity.CENTER;
    private CharSequence leftButtonText;
    private CharSequence rightButtonText;
    private CharSequence singleButtonText;
    // 0 keeps the layout's own colour.
    private int leftButtonTextColor;
    private int rightButtonTextColor;
    private int singleButtonTextColor;
    private View.OnClickListener leftButtonClickListener;
    private View.OnClickListener rightButtonClickListener;
    private View.OnClickListener singleButtonClickListener;
    /**
     * Outside touches close the dialog unless the Builder turns this off.
     */
    private boolean canceledOnTouchOutside = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.com_Dialog);
        // Inflated without a parent because the dialog takes the view through setContentView
        // below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.com_dialog_common, null);
        TextView title = view.findViewById(R.id.com_dialog_title);
        TextView content = view.findViewById(R.id.com_dialog_content);
        View twoButtons = view.findViewById(R.id.com_dialog_two_buttons);
        TextView left = view.findViewById(R.id.com_dialog_left);
        View buttonDivider = view.findViewById(R.id.com_dialog_button_divider);
        TextView right = view.findViewById(R.id.com_dialog_right);
        TextView single = view.findViewById(R.id.com_dialog_single);

        // Title and content pass colour 0, so they keep the layout's colours and are hidden when
        // their text is empty.
        setText(title, titleText, 0);
        setText(content, contentText, 0);
        content.setGravity(contentGravity);
        // A single button replaces the left and right pair.
        if (!TextUtils.isEmpty(singleButtonText)) {
            twoButtons.setVisibility(View.GONE);
            setButton(single, singleButtonText, singleButtonTextColor, singleButtonClickListener);
        } else {
            // In pair mode, the left and right texts decide which buttons show.
            single.setVisibility(View.GONE);
            setButton(left, leftButtonText, leftButtonTextColor, leftButtonClickListener);
            setButton(right, rightButtonText, rightButtonTextColor, rightButtonClickListener);
            // The divider shows only when both buttons have text; with only a right-button text,
            // the left button and the divider are hidden and the right one stands alone.
            if (left.getVisibility() == View.GONE || right.getVisibility() == View.GONE) {
                buttonDivider.setVisibility(View.GONE);
            }
        }
        dialog.setContentView(view);
        // Applied to the built dialog, so the Builder's choice holds, and by default a touch
        // outside closes it.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /**
     * Empty or null text hides the view and skips the colour; a non-zero colour replaces the
     * layout's text colour.
     */
    private void setText(TextView textView, CharSequence text, int color) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(text);
        if (color != 0) {
            textView.setTextColor(color);
        }
    }

    private void setButton(TextView button, CharSequence text, int color, final View.OnClickListener listener) {
        setText(button, text, color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so a listener can open another dialog or
                // screen while this one is already closing.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    /**
     * Each Builder owns one fragment, and every setter returns the Builder so calls can be
     * chained.
     */
    public static class Builder {
        private final CommonDialogFragment fragment = new CommonDialogFragment();

        public Builder setTitleText(CharSequence text) {
            fragment.titleText = text;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            fragment.contentText = text;
            return this;
        }

        /**
         * Gravity of the content text, e.g. Gravity.LEFT; centred when not set.
         */
        public Builder setContentGravity(int gravity) {
            fragment.contentGravity = gravity;
            return this;
        }

        public Builder setLeftButtonText(CharSequence text) {
            fragment.leftButtonText = text;
            return this;
        }

        public Builder setLeftButtonTextColor(int color) {
            fragment.leftButtonTextColor = color;
            return this;
        }

        public Builder setLeftButtonClickListener(View.OnClickListener listener) {
            fragment.leftButtonClickListener = listener;
            return this;
        }

        public Builder setRightButtonText(CharSequence text) {
            fragment.rightButtonText = text;
            return this;
        }

        public Builder setRightButtonTextColor(int color) {
            fragment.rightButtonTextColor = color;
            return this;
        }

        public Builder setRightButtonClickListener(View.OnClickListener listener) {
            fragment.rightButtonClickListener = listener;
            return this;
        }

        public Builder setSingleButtonText(CharSequence text) {
            fragment.singleButtonText = text;
            return this;
        }

        public Builder setSingleButtonTextColor(int color) {
            fragment.singleButtonTextColor = color;
            return this;
        }

        public Builder setSingleButtonClickListener(View.OnClickListener listener) {
            fragment.singleButtonClickListener = listener;
            return this;
        }

        /**
         * A touch outside no longer closes the dialog; only its buttons (or back) do.
         */
        public Builder forbidCanceledOnTouchOutside() {
            fragment.canceledOnTouchOutside = false;
            return this;
        }

        public CommonDialogFragment create() {
            // Returns the same instance on every call, so setters called after create still change
            // that fragment.
            return fragment;
        }
    }
}
