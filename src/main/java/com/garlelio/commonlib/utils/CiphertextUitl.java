package com.garlelio.commonlib.utils;

import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Password fields: show or hide the text, and change fields without firing their watchers.
 */
public class CiphertextUitl {

    /**
     * show true: the password becomes readable and the eye icon is selected; false hides it again.
     */
    public static void ciphertextShow(boolean show, ImageView eye, EditText editText) {
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setSelected(show);
        editText.setSelection(editText.getText().length());
    }

    public static void changeEditTextNoWatcher(EditText editText, TextWatcher watcher, Runnable change) {
        editText.removeTextChangedListener(watcher);
        change.run();
        editText.addTextChangedListener(watcher);
    }

    public static void changeEditTextNoWatcher(EditText first, TextWatcher firstWatcher,
                                               EditText second, TextWatcher secondWatcher, Runnable change) {
        second.removeTextChangedListener(secondWatcher);
        changeEditTextNoWatcher(first, firstWatcher, change);
        second.addTextChangedListener(secondWatcher);
    }
}
