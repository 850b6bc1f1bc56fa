package com.garlelio.chat.model.currencyfree;

/**
 * getServiceCharge and setServiceCharge read and write the currencyName field.
 */
public class CurrencyFreeBean {

    private String currencyName;

    public String getServiceCharge() {
        return currencyName;
    }

    public void setServiceCharge(String serviceCharge) {
        this.currencyName = serviceCharge;
    }
}
