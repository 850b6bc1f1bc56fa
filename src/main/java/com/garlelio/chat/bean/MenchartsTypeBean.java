/*
 * Plain data holder for a set of type codes (apply, apply condition, bank card, real name, type)
 * plus one BigDecimal amount. toString prints every field.
 */
package com.garlelio.chat.bean;

import java.math.BigDecimal;

public class MenchartsTypeBean {

    /**
     * The int codes default to 0 when unset. This class does not define what each value means.
     */
    private int applyConditionType;
    private int applyType;
    private int bankCardType;
    /**
     * Null until set, and toString then prints "null". BigDecimal.equals also compares scale: 2.0
     * and 2.00 are not equal, but compareTo returns 0 for them.
     */
    private BigDecimal expendableCapital;
    private int realNameType;
    private int type;

    public int getApplyConditionType() {
        return applyConditionType;
    }

    public void setApplyConditionType(int applyConditionType) {
        this.applyConditionType = applyConditionType;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(int bankCardType) {
        this.bankCardType = bankCardType;
    }

    public BigDecimal getExpendableCapital() {
        return expendableCapital;
    }

    public void setExpendableCapital(BigDecimal expendableCapital) {
        this.expendableCapital = expendableCapital;
    }

    public int getRealNameType() {
        return realNameType;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MenchartsTypeBean{" +
                "applyConditionType=" + applyConditionType +
                ", applyType=" + applyType +
                ", bankCardType=" + bankCardType +
                ", expendableCapital=" + expendableCapital +
                ", realNameType=" + realNameType +
                ", type=" + type +
                '}';
    }
}
