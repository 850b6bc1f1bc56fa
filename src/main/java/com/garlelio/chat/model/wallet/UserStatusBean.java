package com.garlelio.chat.model.wallet;

/**
 * One status of the user, e.g. real name check or payment card setting.
 */
public class UserStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
