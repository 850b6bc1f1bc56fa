/*
 * Serializable data holder for a record with two trading sets, two prices and a wave value, all
 * kept as strings. It also holds id, version, createTime, sign and three toFixed length ints. The
 * accessors do no checking or conversion. toString prints every field.
 */
package com.garlelio.chat.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the derived one, and older
 * serialized instances then fail to load.
 */
public class QuotationEntity implements Serializable {

    private String createTime;
    private String sign;
    /**
     * These length ints default to 0 when unset and have no bounds check.
     */
    private int toFixedQuantityLength;
    private int id;
    private int toFixedPriceLength;
    private int toFixedTotalQuantityLength;
    private int version;
    /**
     * Prices are kept as text. "0.10" and "0.1" stay distinct strings, and no parsing errors can
     * come from this class.
     */
    private String priceA;
    private String tradingSetB;
    /**
     * Also a raw string. No sign or format is checked.
     */
    private String wave;
    private String priceB;
    private String tradingSetA;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getToFixedQuantityLength() {
        return toFixedQuantityLength;
    }

    public void setToFixedQuantityLength(int toFixedQuantityLength) {
        this.toFixedQuantityLength = toFixedQuantityLength;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToFixedPriceLength() {
        return toFixedPriceLength;
    }

    public void setToFixedPriceLength(int toFixedPriceLength) {
        this.toFixedPriceLength = toFixedPriceLength;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPriceA() {
        return priceA;
    }

    public void setPriceA(String priceA) {
        this.priceA = priceA;
    }

    public String getTradingSetB() {
        return tradingSetB;
    }

    public void setTradingSetB(String tradingSetB) {
        this.tradingSetB = tradingSetB;
    }

    public String getWave() {
        return wave;
    }

    public void setWave(String wave) {
        this.wave = wave;
    }

    public String getPriceB() {
        return priceB;
    }

    public void setPriceB(String priceB) {
        this.priceB = priceB;
    }

    public String getTradingSetA() {
        return tradingSetA;
    }

    public void setTradingSetA(String tradingSetA) {
        this.tradingSetA = tradingSetA;
    }

    /**
     * The total-length accessors come after the others, but toString prints this field right after
     * toFixedPriceLength, following the field order.
     */
    public int getToFixedTotalQuantityLength() {
        return toFixedTotalQuantityLength;
    }

    public void setToFixedTotalQuantityLength(int toFixedTotalQuantityLength) {
        this.toFixedTotalQuantityLength = toFixedTotalQuantityLength;
    }

    @Override
    public String toString() {
        return "QuotationEntity{" +
                "createTime='" + createTime + '\'' +
                ", sign='" + sign + '\'' +
                ", toFixedQuantityLength=" + toFixedQuantityLength +
                ", id=" + id +
                ", toFixedPriceLength=" + toFixedPriceLength +
                ", toFixedTotalQuantityLength=" + toFixedTotalQuantityLength +
                ", version=" + version +
                ", priceA='" + priceA + '\'' +
                ", tradingSetB='" + tradingSetB + '\'' +
                ", wave='" + wave + '\'' +
                ", priceB='" + priceB + '\'' +
                ", tradingSetA='" + tradingSetA + '\'' +
                '}';
    }
}
