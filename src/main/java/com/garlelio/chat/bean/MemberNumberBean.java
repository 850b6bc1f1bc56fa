/*
 * Serializable holder for counts and rewards at three user levels, named One, Two and Three. The
 * counts are ints that start at 0, and the rewards are BigDecimals that stay null until set.
 * toString lists the fields in declaration order: One, Three, Two.
 */
package com.garlelio.chat.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and then older serialized instances no longer match.
 */
public class MemberNumberBean implements Serializable {

    /**
     * The explicit 0 is the same as the int default, so an unset count and a real zero look alike.
     */
    private int userOneCount = 0;
    /**
     * The reward fields are null until set. Code that calls BigDecimal methods on a getter result
     * must handle null first.
     */
    private BigDecimal userOneReward;
    private int userThreeCount = 0;
    private BigDecimal userThreeReward;
    private int userTwoCount = 0;
    private BigDecimal userTwoReward;

    public int getUserOneCount() {
        return userOneCount;
    }

    public void setUserOneCount(int userOneCount) {
        this.userOneCount = userOneCount;
    }

    public BigDecimal getUserOneReward() {
        return userOneReward;
    }

    public void setUserOneReward(BigDecimal userOneReward) {
        this.userOneReward = userOneReward;
    }

    public int getUserThreeCount() {
        return userThreeCount;
    }

    public void setUserThreeCount(int userThreeCount) {
        this.userThreeCount = userThreeCount;
    }

    public BigDecimal getUserThreeReward() {
        return userThreeReward;
    }

    public void setUserThreeReward(BigDecimal userThreeReward) {
        this.userThreeReward = userThreeReward;
    }

    public int getUserTwoCount() {
        return userTwoCount;
    }

    public void setUserTwoCount(int userTwoCount) {
        this.userTwoCount = userTwoCount;
    }

    public BigDecimal getUserTwoReward() {
        return userTwoReward;
    }

    public void setUserTwoReward(BigDecimal userTwoReward) {
        this.userTwoReward = userTwoReward;
    }

    @Override
    public String toString() {
        return "MemberNumberBean{" +
                "userOneCount=" + userOneCount +
                ", userOneReward=" + userOneReward +
                ", userThreeCount=" + userThreeCount +
                ", userThreeReward=" + userThreeReward +
                ", userTwoCount=" + userTwoCount +
                ", userTwoReward=" + userTwoReward +
                '}';
    }
}
