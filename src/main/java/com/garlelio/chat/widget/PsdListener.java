package com.garlelio.chat.widget;

/**
 * Receives the payment password typed into a PasswordDialog.
 */
public interface PsdListener {
    void getPsd(String psd);
}
