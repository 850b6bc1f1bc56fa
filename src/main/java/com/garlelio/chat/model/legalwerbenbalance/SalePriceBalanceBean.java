/*
 * Carries the three limit values of one balance reply, each as text, with plain getters and
 * setters.
 */
package com.garlelio.chat.model.legalwerbenbalance;

/**
 * 用户可挂额度的账户余额
 */
public class SalePriceBalanceBean {
   /**
    * These are kept as String, so callers must parse them and handle null before doing any
    * arithmetic.
    */
   private String balance;
   private String maximumPurchase;
   private String minimumSale;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMaximumPurchase() {
        return maximumPurchase;
    }

    public void setMaximumPurchase(String maximumPurchase) {
        this.maximumPurchase = maximumPurchase;
    }

    public String getMinimumSale() {
        return minimumSale;
    }

    public void setMinimumSale(String minimumSale) {
        this.minimumSale = minimumSale;
    }
}
