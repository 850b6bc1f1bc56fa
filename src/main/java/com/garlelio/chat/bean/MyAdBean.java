/*
 * Read-only values of one advertisement. Quotas, quantity and creation time are strings, and
 * tradingType is an int. With no setters, unset fields read as null or 0.
 */
package com.garlelio.chat.bean;

/**
 * One of the user's own legal tender advertisements.
 */
public class MyAdBean {

    private String minQuota;
    private String maxQuota;
    private String quantity;
    private String createTime;
    private int tradingType;

    public String getMinQuota() {
        return minQuota;
    }

    public String getMaxQuota() {
        return maxQuota;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTradingType() {
        return tradingType;
    }
}
