/*
 * Holds the service charge that CurrencyFreeModel delivers, kept as an unparsed string.
 */
package com.garlelio.chat.model.currencyfree;

public class CurrencyFreeBean {

    private String serviceCharge;

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
