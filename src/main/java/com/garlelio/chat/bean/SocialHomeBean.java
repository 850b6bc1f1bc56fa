/*
 * Plain data holder for a user's invite and social summary: a QR code string, a count, an image,
 * invite rewards and URL, a nickname, their own invitation code, and income as a BigDecimal.
 * toString prints every field.
 */
package com.garlelio.chat.bean;

import java.math.BigDecimal;

public class SocialHomeBean {

    /**
     * Kept as a plain string. No encoding or decoding happens in this class.
     */
    private String appInviteRegisterQrCode;
    /**
     * An int that defaults to 0 when unset, the same as a real zero.
     */
    private int count;
    private String img;
    /**
     * The rewards are held as text, unlike socialIncome, which is a BigDecimal.
     */
    private String inviteRewards;
    private String inviterUrl;
    private String nickName;
    private String ownInvitationCode;
    /**
     * Null until set, so callers doing arithmetic on the getter result must handle null. toString
     * prints "null" in that case.
     */
    private BigDecimal socialIncome;

    public String getAppInviteRegisterQrCode() {
        return appInviteRegisterQrCode;
    }

    public void setAppInviteRegisterQrCode(String appInviteRegisterQrCode) {
        this.appInviteRegisterQrCode = appInviteRegisterQrCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInviteRewards() {
        return inviteRewards;
    }

    public void setInviteRewards(String inviteRewards) {
        this.inviteRewards = inviteRewards;
    }

    public String getInviterUrl() {
        return inviterUrl;
    }

    public void setInviterUrl(String inviterUrl) {
        this.inviterUrl = inviterUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOwnInvitationCode() {
        return ownInvitationCode;
    }

    public void setOwnInvitationCode(String ownInvitationCode) {
        this.ownInvitationCode = ownInvitationCode;
    }

    public BigDecimal getSocialIncome() {
        return socialIncome;
    }

    public void setSocialIncome(BigDecimal socialIncome) {
        this.socialIncome = socialIncome;
    }

    @Override
    public String toString() {
        // The output includes the invitation code, the invite URL and the nickname, so any log
        // line that prints this object contains them.
        return "SocialHomeBean{" +
                "appInviteRegisterQrCode='" + appInviteRegisterQrCode + '\'' +
                ", count=" + count +
                ", img='" + img + '\'' +
                ", inviteRewards='" + inviteRewards + '\'' +
                ", inviterUrl='" + inviterUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", ownInvitationCode='" + ownInvitationCode + '\'' +
                ", socialIncome=" + socialIncome +
                '}';
    }
}
