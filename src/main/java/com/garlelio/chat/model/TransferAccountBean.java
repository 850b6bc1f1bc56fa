package com.garlelio.chat.model;

/**
 * Answer to a transfer: fromId is the transfer log id that the chat message carries.
 */
public class TransferAccountBean {

    private String fromId;

    public String getFromId() {
        return fromId;
    }
}
