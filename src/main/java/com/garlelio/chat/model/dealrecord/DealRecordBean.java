/*
 * Serializable data holder for one deal record row, used as the element type of the deal record
 * page request, with a getter and setter per field and no logic of its own. Being Serializable
 * lets a record travel in an Intent extra or Bundle between screens, since every field is a String
 * or int. No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping a field changes it and breaks reading records serialized under the old
 * shape.
 */
package com.garlelio.chat.model.dealrecord;

import java.io.Serializable;

public class DealRecordBean implements Serializable {

    /**
     * The three amount fields are kept as strings exactly as received, so no arithmetic or
     * rounding happens here. Callers that compare or sum them must parse them first.
     */
    private String afterAmount;
    /**
     * The time fields are strings as well. Their format is whatever the server sends, and nothing
     * in this class parses them.
     */
    private String arriveTime;
    private String beforeAmount;
    private String changeAmount;
    private String createTime;
    private String currencyIcon;
    private String currencyName;
    /**
     * Ids and codes are primitive ints, so they read 0 until set, and a missing value cannot be
     * told apart from a real 0.
     */
    private int id;
    private String operateTime;
    private String orderNum;
    /**
     * The payee and payor groups mirror each other: account, head image, id and nickname for each
     * side.
     */
    private String payeeAccount;
    private String payeeHeadImg;
    private int payeeId;
    private String payeeNickName;
    private String payorAccount;
    private String payorHeadImg;
    private int payorId;
    private String payorNickName;
    private String remark;
    /**
     * status, transferType and type are raw int codes. This class defines no names or ranges for
     * them.
     */
    private int status;
    private int transferType;
    private int type;
    private int version;

    public String getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(String afterAmount) {
        this.afterAmount = afterAmount;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getBeforeAmount() {
        return beforeAmount;
    }

    public void setBeforeAmount(String beforeAmount) {
        this.beforeAmount = beforeAmount;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrencyIcon() {
        return currencyIcon;
    }

    public void setCurrencyIcon(String currencyIcon) {
        this.currencyIcon = currencyIcon;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getPayeeHeadImg() {
        return payeeHeadImg;
    }

    public void setPayeeHeadImg(String payeeHeadImg) {
        this.payeeHeadImg = payeeHeadImg;
    }

    public int getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(int payeeId) {
        this.payeeId = payeeId;
    }

    public String getPayeeNickName() {
        return payeeNickName;
    }

    public void setPayeeNickName(String payeeNickName) {
        this.payeeNickName = payeeNickName;
    }

    public String getPayorAccount() {
        return payorAccount;
    }

    public void setPayorAccount(String payorAccount) {
        this.payorAccount = payorAccount;
    }

    public String getPayorHeadImg() {
        return payorHeadImg;
    }

    public void setPayorHeadImg(String payorHeadImg) {
        this.payorHeadImg = payorHeadImg;
    }

    public int getPayorId() {
        return payorId;
    }

    public void setPayorId(int payorId) {
        this.payorId = payorId;
    }

    public String getPayorNickName() {
        return payorNickName;
    }

    public void setPayorNickName(String payorNickName) {
        this.payorNickName = payorNickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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


}
