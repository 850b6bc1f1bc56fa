/*
 * Holds the details of one transfer between two users: the amount as text, the currency icon, two
 * int codes for the transfer kind and type, the payer's and payee's nicknames, and the arrival
 * time. The amount and the time stay strings, so nothing here parses a number or a date.
 */
package com.garlelio.chat.model.im;

/**
 * Details of one transfer between two users.
 */
public class TransferDetailsBean {

    private String currencyIcon;
    private String changeAmount;
    private int transferType;
    private int type;
    private String payorNickName;
    private String payeeNickName;
    private String arriveTime;

    public String getCurrencyIcon() {
        return currencyIcon;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public int getTransferType() {
        return transferType;
    }

    public int getType() {
        return type;
    }

    public String getPayorNickName() {
        return payorNickName;
    }

    public String getPayeeNickName() {
        return payeeNickName;
    }

    public String getArriveTime() {
        return arriveTime;
    }
}
