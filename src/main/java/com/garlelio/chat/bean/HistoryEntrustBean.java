/*
 * Plain data holder for one entrust record: a raw time string plus price and volume values held as
 * floats.
 */
package com.garlelio.chat.bean;

public class HistoryEntrustBean {

    private String createTime;
    /**
     * Float keeps about seven significant digits. For example, 1234567.89 set here is stored as
     * 1234567.875, so larger prices or volumes lose their low digits.
     */
    private float entrustedPrice;
    private float entrustedVolume;
    private float transactionVolume;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public float getEntrustedPrice() {
        return entrustedPrice;
    }

    public void setEntrustedPrice(float entrustedPrice) {
        this.entrustedPrice = entrustedPrice;
    }

    public float getEntrustedVolume() {
        return entrustedVolume;
    }

    public void setEntrustedVolume(float entrustedVolume) {
        this.entrustedVolume = entrustedVolume;
    }

    public float getTransactionVolume() {
        return transactionVolume;
    }

    public void setTransactionVolume(float transactionVolume) {
        this.transactionVolume = transactionVolume;
    }
}
