/*
 * Read-only values of one open order: an int id, plus price, amount, dealt amount and time as
 * strings. Parse those strings before doing any arithmetic with them.
 */
package com.garlelio.chat.bean;

/**
 * An open entrusted order of the user in coin trading.
 */
public class ProxyEntity {

    private int orderId;
    private String createTime;
    private String price;
    private String num;
    private String deal;

    public int getOrderId() {
        return orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getDeal() {
        return deal;
    }
}
