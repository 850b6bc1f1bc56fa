package com.garlelio.commonlib.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that hands only afterTextChanged on to its listener.
 */
public class TextWatcherCustom implements TextWatcher {
    public interface OnTextChangedListener {
        void afterTextChanged(Editable s);
    }

    private final OnTextChangedListener mListener;

    public TextWatcherCustom(OnTextChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mListener.afterTextChanged(s);
    }
}
