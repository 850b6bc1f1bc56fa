package com.garlelio.chat.model.orderpaylegal;

/**
 * Order state after paying a legal tender order.
 */
public class OrderBackEntity {

    private int status;
    private int appealStatus;
    private int expirationTime;

    public int getStatus() {
        return status;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public int getExpirationTime() {
        return expirationTime;
    }
}
