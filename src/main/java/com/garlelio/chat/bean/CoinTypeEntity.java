/*
 * Plain data holder for one coin type's settings: recharge and withdraw switches and quotas,
 * descriptions, an icon, a contract address, display lengths, a price, a fee ratio and version
 * data. Every accessor is a bare getter or setter with no checks, so limits or ranges are not
 * enforced here. Unlike the other beans, it does not override toString, equals or hashCode, so
 * printing it shows only Object's default identity string.
 */
package com.garlelio.chat.bean;

public class CoinTypeEntity {

    /**
     * The switch fields are ints, not booleans. Their meaning as codes is not defined in this
     * class, and an unset value reads as 0.
     */
    private int withdrawSwitch;
    /**
     * This quota is held as an int, while the other quota fields are doubles.
     */
    private int singleDayRechargeMaxQuota;
    /**
     * Unset double fields read as 0.0, which cannot be told apart from a quota that was really set
     * to zero.
     */
    private double singleTimeRechargeMaxQuota;
    private String withdrawDescription;
    private String crawdataAddressUrl;
    private String icon;
    /**
     * String fields such as this one are null until they are set, and the getters return that null
     * unchanged.
     */
    private String contractAddress;
    private double singleDayWithdrawMaxQuota;
    /**
     * Kept under the name singleTimeWithdrawMixQuota; its getter and setter use the same spelling,
     * so renaming means changing all three.
     */
    private double singleTimeWithdrawMixQuota;
    private int type;
    /**
     * The only boolean field here. Its getter follows the isX form rather than getX.
     */
    private boolean erc20;
    private int rechargeSwitch;
    private String refTradingSetName;
    private int id;
    private double singleTimeRechargeMinQuota;
    private int state;
    /**
     * These length fields are plain ints with no bounds check, so a negative value is stored as
     * given.
     */
    private int toFixedPriceLength;
    private String rechargeDescription;
    private double evaluatePrice;
    private int isFbtradeType;
    /**
     * The name is kept as tradingStauts in the field and in both accessors.
     */
    private int tradingStauts;
    private int version;
    /**
     * The creation time is kept as a raw string. No date parsing or time-zone handling happens in
     * this class.
     */
    private String createTime;
    private double singleTimeWithdrawMaxQuota;
    private int crawdataType;
    private String name;
    private int toFixedQuantityLength;
    /**
     * The fee ratio is a double with no range check. For example, setFeeRatio(-1) is stored and
     * then returned by getFeeRatio as -1.0.
     */
    private double feeRatio;

    public int getWithdrawSwitch() {
        return withdrawSwitch;
    }

    public void setWithdrawSwitch(int withdrawSwitch) {
        this.withdrawSwitch = withdrawSwitch;
    }

    public int getSingleDayRechargeMaxQuota() {
        return singleDayRechargeMaxQuota;
    }

    public void setSingleDayRechargeMaxQuota(int singleDayRechargeMaxQuota) {
        this.singleDayRechargeMaxQuota = singleDayRechargeMaxQuota;
    }

    public double getSingleTimeRechargeMaxQuota() {
        return singleTimeRechargeMaxQuota;
    }

    public void setSingleTimeRechargeMaxQuota(double singleTimeRechargeMaxQuota) {
        this.singleTimeRechargeMaxQuota = singleTimeRechargeMaxQuota;
    }

    public String getWithdrawDescription() {
        return withdrawDescription;
    }

    public void setWithdrawDescription(String withdrawDescription) {
        this.withdrawDescription = withdrawDescription;
    }

    public String getCrawdataAddressUrl() {
        return crawdataAddressUrl;
    }

    public void setCrawdataAddressUrl(String crawdataAddressUrl) {
        this.crawdataAddressUrl = crawdataAddressUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public double getSingleDayWithdrawMaxQuota() {
        return singleDayWithdrawMaxQuota;
    }

    public void setSingleDayWithdrawMaxQuota(double singleDayWithdrawMaxQuota) {
        this.singleDayWithdrawMaxQuota = singleDayWithdrawMaxQuota;
    }

    public double getSingleTimeWithdrawMixQuota() {
        return singleTimeWithdrawMixQuota;
    }

    public void setSingleTimeWithdrawMixQuota(double singleTimeWithdrawMixQuota) {
        this.singleTimeWithdrawMixQuota = singleTimeWithdrawMixQuota;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isErc20() {
        return erc20;
    }

    public void setErc20(boolean erc20) {
        this.erc20 = erc20;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getSingleTimeRechargeMinQuota() {
        return singleTimeRechargeMinQuota;
    }

    public void setSingleTimeRechargeMinQuota(double singleTimeRechargeMinQuota) {
        this.singleTimeRechargeMinQuota = singleTimeRechargeMinQuota;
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

    public String getRechargeDescription() {
        return rechargeDescription;
    }

    public void setRechargeDescription(String rechargeDescription) {
        this.rechargeDescription = rechargeDescription;
    }

    public double getEvaluatePrice() {
        return evaluatePrice;
    }

    public void setEvaluatePrice(double evaluatePrice) {
        this.evaluatePrice = evaluatePrice;
    }

    public int getIsFbtradeType() {
        return isFbtradeType;
    }

    public void setIsFbtradeType(int isFbtradeType) {
        this.isFbtradeType = isFbtradeType;
    }

    public int getTradingStauts() {
        return tradingStauts;
    }

    public void setTradingStauts(int tradingStauts) {
        this.tradingStauts = tradingStauts;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getSingleTimeWithdrawMaxQuota() {
        return singleTimeWithdrawMaxQuota;
    }

    public void setSingleTimeWithdrawMaxQuota(double singleTimeWithdrawMaxQuota) {
        this.singleTimeWithdrawMaxQuota = singleTimeWithdrawMaxQuota;
    }

    public int getCrawdataType() {
        return crawdataType;
    }

    public void setCrawdataType(int crawdataType) {
        this.crawdataType = crawdataType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getToFixedQuantityLength() {
        return toFixedQuantityLength;
    }

    public void setToFixedQuantityLength(int toFixedQuantityLength) {
        this.toFixedQuantityLength = toFixedQuantityLength;
    }

    /**
     * Returns the stored double as is, 0.0 if it was never set.
     */
    public double getFeeRatio() {
        return feeRatio;
    }

    public void setFeeRatio(double feeRatio) {
        this.feeRatio = feeRatio;
    }
}
