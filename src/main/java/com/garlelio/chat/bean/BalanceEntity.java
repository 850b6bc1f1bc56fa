/*
 * Plain data holder for two named amounts, A and B, all kept as strings. toString prints all four
 * fields.
 */
package com.garlelio.chat.bean;

public class BalanceEntity {

    private String nameA;
    /**
     * The amounts are stored as text exactly as they are set. No numeric parsing, rounding or
     * checks happen here, so a null or non-numeric value is kept unchanged.
     */
    private String amtA;
    private String nameB;
    private String amtB;

    public String getNameA() {
        return nameA;
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    public String getAmtA() {
        return amtA;
    }

    public void setAmtA(String amtA) {
        this.amtA = amtA;
    }

    public String getNameB() {
        return nameB;
    }

    public void setNameB(String nameB) {
        this.nameB = nameB;
    }

    public String getAmtB() {
        return amtB;
    }

    public void setAmtB(String amtB) {
        this.amtB = amtB;
    }

    @Override
    public String toString() {
        return "BalanceEntity{" +
                "nameA='" + nameA + '\'' +
                ", amtA='" + amtA + '\'' +
                ", nameB='" + nameB + '\'' +
                ", amtB='" + amtB + '\'' +
                '}';
    }
}
