package com.garlelio.chat.bean;

/**
 * One reward entry of the city partner income list.
 */
public class ReturnsDetailedBean {

    private String memo;
    private String updateTime;
    private String amount;

    public String getMemo() {
        return memo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAmount() {
        return amount;
    }
}
