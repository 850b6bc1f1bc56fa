/*
 * IM message content carrying a transfer: its id, amount and currency name as strings, plus an
 * info line and a description. The constructor sets all five values once, and they are only read
 * afterwards.
 */
package com.garlelio.chat.rongyun.message.msg;

import io.rong.imlib.model.MessageContent;

/**
 * 转账消息: the transfer's id, amount and currency, the sender's info line and the description.
 */
public class RedPackageMessage extends MessageContent {

    private String id;
    private String changeAmount;
    private String currencyName;
    private String info;
    private String desc;

    /**
     * The arguments go as id, amount, currency, info, desc. All are Strings, so a swapped pair
     * still compiles.
     */
    public RedPackageMessage(String id, String changeAmount, String currencyName, String info, String desc) {
        this.id = id;
        this.changeAmount = changeAmount;
        this.currencyName = currencyName;
        this.info = info;
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getInfo() {
        return info;
    }

    public String getDesc() {
        return desc;
    }
}
