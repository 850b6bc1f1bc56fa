/*
 * Holds the content of a scanned app QR code. qrCodeType gives the kind of code, and the other
 * fields carry the user, currency, invite link, or group and its owner. All the fields are
 * read-only.
 */
package com.garlelio.chat.model.wallet;

/**
 * Content of an app QR code: qrCodeType 1 user, 2 group, 3 payment, 4 invite link.
 */
public class ScanSiteBean {

    private int qrCodeType;
    private String userId;
    private String currencyName;
    private String inviteRegisterUrl;
    private String groupId;
    private String groupOwner;

    public int getQrCodeType() {
        return qrCodeType;
    }

    public String getUserId() {
        return userId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getInviteRegisterUrl() {
        return inviteRegisterUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupOwner() {
        return groupOwner;
    }
}
