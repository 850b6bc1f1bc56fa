/*
 * A serializable bean of 33 fields (plain ints and Strings) describing one advertisement record,
 * with a getter and setter for each field and a toString dump. It holds no logic beyond storing
 * what it is given.
 */
package com.garlelio.chat.model.legaltender;

import java.io.Serializable;

/**
 * Every field starts as null or 0 until a setter runs or a deserializer fills it; no constructor
 * or setter checks any value.
 */
public class AdvertisementEntity implements Serializable{

    private String code;
    private String digiCcyName;
    private String remark;
    /**
     * Rates, prices, quantities, quotas and volumes are kept as String rather than a numeric type,
     * so this class does no parsing or rounding and callers must convert them.
     */
    private String finishingRate;
    /**
     * type, tradingType, digiCcyType, fbCurrencyType, onLineStatus and status are raw int codes;
     * nothing in this class defines their allowed values.
     */
    private int type;
    private String paymentType;
    private int tradingType;
    private int merchantId;
    private int digiCcyType;
    /**
     * As a primitive int, an unset id reads as 0 rather than null, so 0 cannot be told apart from
     * a missing value; the same holds for merchantId and the other int fields.
     */
    private int id;
    private String unitPrice;
    /**
     * publishTime, createTime and endTime are free-form strings with no format enforced here,
     * while expirationTime and validity are plain ints.
     */
    private String publishTime;
    private String fbCurrencyName;
    private String quantity;
    private String nickName;
    private String minQuota;
    private String transactionVolume;
    private String surplusVolume;
    private String headPhoto;
    private int onLineStatus;
    private String frozenVolume;
    private String merchantPhone;
    private String createTime;
    private int expirationTime;
    private int totalOrder;
    private int deposit;
    private int fbCurrencyType;
    private String maxQuota;
    private String endTime;
    private int validity;
    private int status;
    /**
     * toFixedPriceLength and toFixedQuantityLength are the only two fields that toString does not
     * print.
     */
    private int toFixedPriceLength;
    private int toFixedQuantityLength;
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDigiCcyName() {
        return digiCcyName;
    }

    public void setDigiCcyName(String digiCcyName) {
        this.digiCcyName = digiCcyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFinishingRate() {
        return finishingRate;
    }

    public void setFinishingRate(String finishingRate) {
        this.finishingRate = finishingRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getTradingType() {
        return tradingType;
    }

    public void setTradingType(int tradingType) {
        this.tradingType = tradingType;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getDigiCcyType() {
        return digiCcyType;
    }

    public void setDigiCcyType(int digiCcyType) {
        this.digiCcyType = digiCcyType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getFbCurrencyName() {
        return fbCurrencyName;
    }

    public void setFbCurrencyName(String fbCurrencyName) {
        this.fbCurrencyName = fbCurrencyName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMinQuota() {
        return minQuota;
    }

    public void setMinQuota(String minQuota) {
        this.minQuota = minQuota;
    }

    public String getTransactionVolume() {
        return transactionVolume;
    }

    public void setTransactionVolume(String transactionVolume) {
        this.transactionVolume = transactionVolume;
    }

    public String getSurplusVolume() {
        return surplusVolume;
    }

    public void setSurplusVolume(String surplusVolume) {
        this.surplusVolume = surplusVolume;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public String getFrozenVolume() {
        return frozenVolume;
    }

    public void setFrozenVolume(String frozenVolume) {
        this.frozenVolume = frozenVolume;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getFbCurrencyType() {
        return fbCurrencyType;
    }

    public void setFbCurrencyType(int fbCurrencyType) {
        this.fbCurrencyType = fbCurrencyType;
    }

    public String getMaxQuota() {
        return maxQuota;
    }

    public void setMaxQuota(String maxQuota) {
        this.maxQuota = maxQuota;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getToFixedPriceLength() {
        return toFixedPriceLength;
    }

    public void setToFixedPriceLength(int toFixedPriceLength) {
        this.toFixedPriceLength = toFixedPriceLength;
    }

    public int getToFixedQuantityLength() {
        return toFixedQuantityLength;
    }

    public void setToFixedQuantityLength(int toFixedQuantityLength) {
        this.toFixedQuantityLength = toFixedQuantityLength;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and ints without them; a null string
        // prints as 'null' and embedded quotes are not escaped. For example, code "A1" and type 2
        // give output beginning AdvertisementEntity{code='A1', and later , type=2.
        return "AdvertisementEntity{" +
                "code='" + code + '\'' +
                ", digiCcyName='" + digiCcyName + '\'' +
                ", remark='" + remark + '\'' +
                ", finishingRate='" + finishingRate + '\'' +
                ", type=" + type +
                ", paymentType='" + paymentType + '\'' +
                ", tradingType=" + tradingType +
                ", merchantId=" + merchantId +
                ", digiCcyType=" + digiCcyType +
                ", id=" + id +
                ", unitPrice='" + unitPrice + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", fbCurrencyName='" + fbCurrencyName + '\'' +
                ", quantity='" + quantity + '\'' +
                ", nickName='" + nickName + '\'' +
                ", minQuota='" + minQuota + '\'' +
                ", transactionVolume='" + transactionVolume + '\'' +
                ", surplusVolume='" + surplusVolume + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", onLineStatus=" + onLineStatus +
                ", frozenVolume='" + frozenVolume + '\'' +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", createTime='" + createTime + '\'' +
                ", expirationTime=" + expirationTime +
                ", totalOrder=" + totalOrder +
                ", deposit=" + deposit +
                ", fbCurrencyType=" + fbCurrencyType +
                ", maxQuota='" + maxQuota + '\'' +
                ", endTime='" + endTime + '\'' +
                ", validity=" + validity +
                ", status=" + status +
                '}';
    }
}
