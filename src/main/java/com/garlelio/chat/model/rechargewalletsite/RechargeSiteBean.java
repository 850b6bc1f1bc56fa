package com.garlelio.chat.model.rechargewalletsite;

/**
 * The wallet address to recharge one currency to.
 */
public class RechargeSiteBean {

    private String walletAddress;

    public String getWalletAddress() {
        return walletAddress;
    }
}
