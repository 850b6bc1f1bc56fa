/*
 * Describes one currency entry in a user's asset list: balances, timestamps, switches and messages
 * for deposit and withdrawal, and an icon. It is a plain holder whose fields are only read and
 * written through accessors, with no logic between them.
 */
package com.garlelio.chat.model.myall;

public class PropertyBean {


    /**
     * createTime :
     * currencyId : 1
     * currencyName : BTC
     * estimate : 0.00
     * expendableCapital : 10000.00000000
     * frozenCapital : 0.00000000
     * id : 4
     * lastCashTime :
     * lastRechargeTime :
     * phone : 用户的手机号
     * totalQuantity : 0.00
     * type : 0
     * uId : 6
     * version : 0
     */

    private String createTime;
    private int currencyId;
    private String currencyName;
    /**
     * Amounts such as estimate, expendableCapital, frozenCapital and totalQuantity are kept as
     * strings, so a value like 10000.00000000 keeps all eight decimal places exactly as given
     * instead of passing through a binary float.
     */
    private String estimate;
    private String expendableCapital;
    private String frozenCapital;
    private int id;
    private String lastCashTime;
    private String lastRechargeTime;
    private String phone;
    private String totalQuantity;
    private int type;
    /**
     * uId has two getter and setter pairs, getUId/setUId and getuId/setuId, and both touch this
     * one field, so a value set through either is seen by both.
     */
    private int uId;
    private int version;
    /**
     * withdrawSwitch is an int flag paired with the text in withdrawMsg, just as rechargeSwitch
     * pairs with rechargeMsg; the code gives no meaning to particular values.
     */
    private int withdrawSwitch;
    private String withdrawMsg;
    private String currencyIcon;
    /**
     * Unlike the string amounts, evaluatePrice and priceRatio are floats, so they hold only about
     * seven significant digits and can round a long decimal.
     */
    private float evaluatePrice;
    private float priceRatio;
    private int rechargeSwitch;

    //充值说明
    private String rechargeMsg;

    public float getEvaluatePrice() {
        return evaluatePrice;
    }

    public void setEvaluatePrice(float evaluatePrice) {
        this.evaluatePrice = evaluatePrice;
    }

    public float getPriceRatio() {
        return priceRatio;
    }

    public void setPriceRatio(float priceRatio) {
        this.priceRatio = priceRatio;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public String getExpendableCapital() {
        return expendableCapital;
    }

    public void setExpendableCapital(String expendableCapital) {
        this.expendableCapital = expendableCapital;
    }

    public String getFrozenCapital() {
        return frozenCapital;
    }

    public void setFrozenCapital(String frozenCapital) {
        this.frozenCapital = frozenCapital;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastCashTime() {
        return lastCashTime;
    }

    public void setLastCashTime(String lastCashTime) {
        this.lastCashTime = lastCashTime;
    }

    public String getLastRechargeTime() {
        return lastRechargeTime;
    }

    public void setLastRechargeTime(String lastRechargeTime) {
        this.lastRechargeTime = lastRechargeTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the same field as getuId below, so either getter returns the same value.
     */
    public int getUId() {
        return uId;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Lower-case variant of getUId over the same field; renaming or removing uId must update both
     * pairs.
     */
    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public int getWithdrawSwitch() {
        return withdrawSwitch;
    }

    public void setWithdrawSwitch(int withdrawSwitch) {
        this.withdrawSwitch = withdrawSwitch;
    }

    public String getWithdrawMsg() {
        return withdrawMsg;
    }

    public void setWithdrawMsg(String withdrawMsg) {
        this.withdrawMsg = withdrawMsg;
    }

    public String getCurrencyIcon() {
        return currencyIcon;
    }

    public void setCurrencyIcon(String currencyIcon) {
        this.currencyIcon = currencyIcon;
    }

    /**
     * rechargeSwitch is stored and returned as given; nothing here checks its range.
     */
    public int getRechargeSwitch() {
        return rechargeSwitch;
    }

    public void setRechargeSwitch(int rechargeSwitch) {
        this.rechargeSwitch = rechargeSwitch;
    }

    public String getRechargeMsg() {
        return rechargeMsg;
    }

    public void setRechargeMsg(String rechargeMsg) {
        this.rechargeMsg = rechargeMsg;
    }
}
