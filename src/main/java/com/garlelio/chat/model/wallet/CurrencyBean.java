/*
 * Mutable holder for one wallet currency entry: an image URL, a display name, a balance kept as
 * text and an integer type. The constructor sets all four together, and each can be replaced later
 * through its setter.
 */
package com.garlelio.chat.model.wallet;

public class CurrencyBean {

    private String currencyUrl;
    private String currencyName;
    /**
     * The balance is a String, so callers do any number parsing or formatting themselves.
     */
    private String balanceNum;
    private int type;

    public CurrencyBean(String currencyUrl, String currencyName, String balanceNum, int type) {
        this.currencyUrl = currencyUrl;
        this.currencyName = currencyName;
        this.balanceNum = balanceNum;
        this.type = type;
    }

    public String getCurrencyUrl() {
        return currencyUrl;
    }

    public void setCurrencyUrl(String currencyUrl) {
        this.currencyUrl = currencyUrl;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getBalanceNum() {
        return balanceNum;
    }

    public void setBalanceNum(String balanceNum) {
        this.balanceNum = balanceNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
