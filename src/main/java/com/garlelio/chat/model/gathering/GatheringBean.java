package com.garlelio.chat.model.gathering;

/**
 * The receipt QR code content of the user for one currency.
 */
public class GatheringBean {

    private String qrCodeTypeAddress;

    public String getQrCodeTypeAddress() {
        return qrCodeTypeAddress;
    }
}
