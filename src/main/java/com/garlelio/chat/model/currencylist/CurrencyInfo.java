/*
 * Plain data holder for one currency's settings and figures as the server returns them:
 * CurrencyInfoModel delivers a single instance and CurrencyListModel a List of them, each reaching
 * the caller's callback on the main thread. It has no logic; every field is private with a
 * matching getter and setter, and nothing checks or converts values on the way in or out. Amounts,
 * rates, dates, addresses and quotas are kept as strings, while the remaining fields, apart from
 * one boolean, are plain ints.
 */
package com.garlelio.chat.model.currencylist;

public class CurrencyInfo {

    /**
     * String fields have no initial value, so each reads as null until it is set; callers should
     * check for null before using any of them.
     */
    private String blockQueryUrl;
    private String contractAddress;
    private String crawdataAddressUrl;
    /**
     * Int fields such as this one start at 0, so a value that was never set cannot be told apart
     * from an explicit 0.
     */
    private int crawdataType;
    private String createTime;
    /**
     * The only boolean field; it starts as false and is read through isErc20 rather than a
     * get-prefixed getter.
     */
    private boolean erc20;
    /**
     * Prices and rates are held as text, not numbers; callers must parse them before arithmetic,
     * and a null or non-numeric string fails at that point, not here.
     */
    private String evaluatePrice;
    private String exchangeRate;
    private String feeRatio;
    private String fullName;
    private String icon;
    /**
     * Numeric id, 0 until set, unlike the string identifiers such as name.
     */
    private int id;
    private int isFbtradeType;
    private String issueDate;
    private String issueQuantity;
    private String name;
    private String officialWebsite;
    private String rechargeDescription;
    private int rechargeSwitch;
    private String refTradingSetName;
    /**
     * All the quota fields are strings, so a range check must parse both bounds first: compared as
     * text, "10" sorts before "9".
     */
    private String singleDayRechargeMaxQuota;
    private String singleDayWithdrawMaxQuota;
    private String singleTimeRechargeMaxQuota;
    private String singleTimeRechargeMinQuota;
    private String singleTimeWithdrawMaxQuota;
    /**
     * Its getter and setter repeat this exact spelling, so a rename has to change all three
     * together.
     */
    private String singleTimeWithdrawMixQuota;
    private int sort;
    private int state;
    /**
     * Held as int while the price and quantity values themselves are strings; both length fields
     * start at 0.
     */
    private int toFixedPriceLength;
    private int toFixedQuantityLength;
    private String totalValue;
    /**
     * Spelled tradingStauts here and in getTradingStauts and setTradingStauts; renaming one
     * without the others breaks the pairing.
     */
    private int tradingStauts;
    private int transferType;
    private int type;
    private int version;
    private String whitePaperUrl;
    private String withdrawDescription;
    private int withdrawSwitch;

    public String getBlockQueryUrl() {
        return blockQueryUrl;
    }

    /**
     * Setters store the value as given, with no validation or trimming; strings are immutable, so
     * no copy is needed.
     */
    public void setBlockQueryUrl(String blockQueryUrl) {
        this.blockQueryUrl = blockQueryUrl;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getCrawdataAddressUrl() {
        return crawdataAddressUrl;
    }

    public void setCrawdataAddressUrl(String crawdataAddressUrl) {
        this.crawdataAddressUrl = crawdataAddressUrl;
    }

    public int getCrawdataType() {
        return crawdataType;
    }

    public void setCrawdataType(int crawdataType) {
        this.crawdataType = crawdataType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean.
     */
    public boolean isErc20() {
        return erc20;
    }

    public void setErc20(boolean erc20) {
        this.erc20 = erc20;
    }

    public String getEvaluatePrice() {
        return evaluatePrice;
    }

    public void setEvaluatePrice(String evaluatePrice) {
        this.evaluatePrice = evaluatePrice;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getFeeRatio() {
        return feeRatio;
    }

    public void setFeeRatio(String feeRatio) {
        this.feeRatio = feeRatio;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFbtradeType() {
        return isFbtradeType;
    }

    public void setIsFbtradeType(int isFbtradeType) {
        this.isFbtradeType = isFbtradeType;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getIssueQuantity() {
        return issueQuantity;
    }

    public void setIssueQuantity(String issueQuantity) {
        this.issueQuantity = issueQuantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public String getRechargeDescription() {
        return rechargeDescription;
    }

    public void setRechargeDescription(String rechargeDescription) {
        this.rechargeDescription = rechargeDescription;
    }

    public int getRechargeSwitch() {
        return rechargeSwitch;
    }

    public void setRechargeSwitch(int rechargeSwitch) {
        this.rechargeSwitch = rechargeSwitch;
    }

    public String getRefTradingSetName() {
        return refTradingSetName;
    }

    public void setRefTradingSetName(String refTradingSetName) {
        this.refTradingSetName = refTradingSetName;
    }

    public String getSingleDayRechargeMaxQuota() {
        return singleDayRechargeMaxQuota;
    }

    public void setSingleDayRechargeMaxQuota(String singleDayRechargeMaxQuota) {
        this.singleDayRechargeMaxQuota = singleDayRechargeMaxQuota;
    }

    public String getSingleDayWithdrawMaxQuota() {
        return singleDayWithdrawMaxQuota;
    }

    public void setSingleDayWithdrawMaxQuota(String singleDayWithdrawMaxQuota) {
        this.singleDayWithdrawMaxQuota = singleDayWithdrawMaxQuota;
    }

    public String getSingleTimeRechargeMaxQuota() {
        return singleTimeRechargeMaxQuota;
    }

    public void setSingleTimeRechargeMaxQuota(String singleTimeRechargeMaxQuota) {
        this.singleTimeRechargeMaxQuota = singleTimeRechargeMaxQuota;
    }

    public String getSingleTimeRechargeMinQuota() {
        return singleTimeRechargeMinQuota;
    }

    public void setSingleTimeRechargeMinQuota(String singleTimeRechargeMinQuota) {
        this.singleTimeRechargeMinQuota = singleTimeRechargeMinQuota;
    }

    public String getSingleTimeWithdrawMaxQuota() {
        return singleTimeWithdrawMaxQuota;
    }

    public void setSingleTimeWithdrawMaxQuota(String singleTimeWithdrawMaxQuota) {
        this.singleTimeWithdrawMaxQuota = singleTimeWithdrawMaxQuota;
    }

    /**
     * Returns the field spelled singleTimeWithdrawMixQuota, beside the Max quota above it.
     */
    public String getSingleTimeWithdrawMixQuota() {
        return singleTimeWithdrawMixQuota;
    }

    public void setSingleTimeWithdrawMixQuota(String singleTimeWithdrawMixQuota) {
        this.singleTimeWithdrawMixQuota = singleTimeWithdrawMixQuota;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public int getTradingStauts() {
        return tradingStauts;
    }

    public void setTradingStauts(int tradingStauts) {
        this.tradingStauts = tradingStauts;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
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

    public String getWhitePaperUrl() {
        return whitePaperUrl;
    }

    public void setWhitePaperUrl(String whitePaperUrl) {
        this.whitePaperUrl = whitePaperUrl;
    }

    public String getWithdrawDescription() {
        return withdrawDescription;
    }

    public void setWithdrawDescription(String withdrawDescription) {
        this.withdrawDescription = withdrawDescription;
    }

    public int getWithdrawSwitch() {
        return withdrawSwitch;
    }

    public void setWithdrawSwitch(int withdrawSwitch) {
        this.withdrawSwitch = withdrawSwitch;
    }
}
