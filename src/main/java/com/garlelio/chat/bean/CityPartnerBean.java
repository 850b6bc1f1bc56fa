/*
 * Holds the user's city partner figures, reward total, invited member count and review status with
 * its reasons. There are only getters, so the class never sets a field itself, and a field left
 * unset reads as null or 0.
 */
package com.garlelio.chat.bean;

import java.math.BigDecimal;

/**
 * City partner record of the user: holdings, the partner threshold, rewards and the review state.
 */
public class CityPartnerBean {

    /**
     * Amounts are BigDecimal, not double, so they keep exact decimals. Compare them with
     * compareTo, because equals also checks the scale.
     */
    private BigDecimal cityPartnerExpendableCaptial;
    private BigDecimal expendableCapital;
    private String rewardMoney;
    private int myMember;
    private int status;
    private String rejectReason;
    private String applicationReason;

    public BigDecimal getCityPartnerExpendableCaptial() {
        return cityPartnerExpendableCaptial;
    }

    public BigDecimal getExpendableCapital() {
        return expendableCapital;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public int getMyMember() {
        return myMember;
    }

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getApplicationReason() {
        return applicationReason;
    }
}
