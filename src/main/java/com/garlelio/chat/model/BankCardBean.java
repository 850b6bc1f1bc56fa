/*
 * Read-only holder of the card holder's name, bank, account number and branch, all strings. The
 * class never assigns the fields itself, so unset ones read as null.
 */
package com.garlelio.chat.model;

/**
 * The user's saved bank card.
 */
public class BankCardBean {

    private String name;
    private String openBank;
    private String account;
    private String branchBank;

    public String getName() {
        return name;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getAccount() {
        return account;
    }

    public String getBranchBank() {
        return branchBank;
    }
}
