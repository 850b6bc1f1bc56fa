/*
 * Holds one order's details as plain mutable properties, with two nested list item types: payment
 * configurations and customer service name/value pairs. Every property is a private field read and
 * written only through its getter and setter, with no validation or conversion.
 * OrderDetailLegalModel hands this type to callers as a single object, and OrderManagerModel hands
 * it over as page records. Unset int fields read as 0, booleans as false, and Strings and lists as
 * null.
 */
package com.garlelio.chat.model.orderdetaillegal;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, Java serialization of an instance also writes both nested
 * lists, which works only because each nested bean type implements Serializable too.
 */
public class OrderInfoEntity implements Serializable {

    /**
     * Amount-like values such as totalPrice, unitPrice, quantity and finishingRate are kept as
     * text; nothing here parses them, so any arithmetic or comparison has to parse them first.
     */
    private String totalPrice;
    /**
     * passTime and expirationTime are ints, while startTime, paymentTime and finishTime are
     * Strings; this class never converts between the two forms.
     */
    private int passTime;
    private String orderNum;
    private String remark;
    private String finishingRate;
    private int paymentType;
    private int tradingUserId;
    private String currencyName;
    private String legalCurrencyName;
    private int legalCurrencyType;
    private int tradingType;
    private int merchantId;
    /**
     * unreadMessageNum is a plain int set from outside; nothing here counts or resets it.
     */
    private int unreadMessageNum;
    private int customerId;
    private String startTime;
    /**
     * The int id and the String orderNum are separate fields; neither is derived from the other
     * here.
     */
    private int id;
    private int currencyId;
    private String paymentTime;
    private String unitPrice;
    private String finishTime;
    private String quantity;
    private String tradingUserName;
    private String appealCode;
    private String headPhoto;
    private int onLineStatus;
    private int advertisId;
    private int totalOrder;
    /**
     * The boolean flags use is-prefixed getters, isCanAppeal and isCanCancelAppeal, following the
     * JavaBean convention for boolean properties.
     */
    private boolean canAppeal;
    /**
     * status and appealStatus are separate ints with no link enforced here; changing one does not
     * update the other or the canAppeal and canCancelAppeal flags.
     */
    private int status;
    private boolean canCancelAppeal;
    private int appealStatus;
    private String remarkCode;
    /**
     * Both list fields are stored and returned by reference, so a caller that changes a returned
     * list changes this entity; they stay null until a setter assigns them.
     */
    private List<PamentConfigBean> pamentConfig;
    private List<CustomerServiceInformationBean> customerServiceInformation;
    private int expirationTime;

    /**
     * The accessors do not follow field order: legalCurrencyType, canCancelAppeal and appealStatus
     * come first, and expirationTime sits among the later ones, so find them by name rather than
     * by position.
     */
    public int getLegalCurrencyType() {
        return legalCurrencyType;
    }

    public void setLegalCurrencyType(int legalCurrencyType) {
        this.legalCurrencyType = legalCurrencyType;
    }

    public boolean isCanCancelAppeal() {
        return canCancelAppeal;
    }

    public void setCanCancelAppeal(boolean canCancelAppeal) {
        this.canCancelAppeal = canCancelAppeal;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPassTime() {
        return passTime;
    }

    public void setPassTime(int passTime) {
        this.passTime = passTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getTradingUserId() {
        return tradingUserId;
    }

    public void setTradingUserId(int tradingUserId) {
        this.tradingUserId = tradingUserId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getLegalCurrencyName() {
        return legalCurrencyName;
    }

    public void setLegalCurrencyName(String legalCurrencyName) {
        this.legalCurrencyName = legalCurrencyName;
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

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTradingUserName() {
        return tradingUserName;
    }

    public void setTradingUserName(String tradingUserName) {
        this.tradingUserName = tradingUserName;
    }

    public String getAppealCode() {
        return appealCode;
    }

    public void setAppealCode(String appealCode) {
        this.appealCode = appealCode;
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

    public int getAdvertisId() {
        return advertisId;
    }

    public void setAdvertisId(int advertisId) {
        this.advertisId = advertisId;
    }

    /**
     * Returns 0 when expirationTime was never set, and callers cannot tell that apart from an
     * explicit zero.
     */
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

    public boolean isCanAppeal() {
        return canAppeal;
    }

    public void setCanAppeal(boolean canAppeal) {
        this.canAppeal = canAppeal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * May return null, so callers iterating the payment configurations need a null check first.
     */
    public List<PamentConfigBean> getPamentConfig() {
        return pamentConfig;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes made by the caller show up
     * here.
     */
    public void setPamentConfig(List<PamentConfigBean> pamentConfig) {
        this.pamentConfig = pamentConfig;
    }

    public List<CustomerServiceInformationBean> getCustomerServiceInformation() {
        return customerServiceInformation;
    }

    public void setCustomerServiceInformation(List<CustomerServiceInformationBean> customerServiceInformation) {
        this.customerServiceInformation = customerServiceInformation;
    }

    public String getRemarkCode() {
        return remarkCode;
    }

    public void setRemarkCode(String remarkCode) {
        this.remarkCode = remarkCode;
    }

    /**
     * One entry of pamentConfig. Its fields are scattered between the accessors; otherMessage, uId
     * and openBank are declared after the methods that use them, which Java allows because field
     * position inside a class does not affect member access.
     */
    public static class PamentConfigBean implements Serializable {

        private String account;
        /**
         * This status belongs to the payment entry and is independent of the order-level status
         * field of the enclosing entity.
         */
        private int status;
        private String qrCode;
        private String branchBank;
        private String createTime;

        public String getBranchBank() {
            return branchBank;
        }

        public void setBranchBank(String branchBank) {
            this.branchBank = branchBank;
        }

        public String getOtherMessage() {
            return otherMessage;
        }

        public void setOtherMessage(String otherMessage) {
            this.otherMessage = otherMessage;
        }

        private String otherMessage;
        private int type;
        private String name;
        private int id;
        /**
         * version is only stored and returned here; nothing in this class increments or compares
         * it.
         */
        private int version;

        public int getUId() {
            return uId;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        private int uId;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * openBank and branchBank are separate String fields with independent accessors, so
         * setting one leaves the other unchanged.
         */
        public String getOpenBank() {
            return openBank;
        }

        public void setOpenBank(String openBank) {
            this.openBank = openBank;
        }

        private String openBank;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


    /**
     * A pair of Strings, name and value; customerServiceInformation holds a list of these, and
     * both fields are null until set.
     */
    public static class CustomerServiceInformationBean implements Serializable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Stores the given String as is, including null or an empty string.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
