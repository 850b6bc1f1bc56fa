package com.garlelio.chat.model.currencybalance;

/**
 * The user's balance of one currency.
 */
public class CurrencyBalanceBean {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
