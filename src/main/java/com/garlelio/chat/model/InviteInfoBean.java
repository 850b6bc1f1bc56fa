/*
 * Plain data holder for a user's invitation details, with one getter and one setter per field and
 * no logic.
 */
package com.garlelio.chat.model;

import java.util.List;

public class InviteInfoBean {

    private String appInviteRegisterQrCode;
    /**
     * Because this is an int it reads 0 until set, whereas the String fields start as null.
     */
    private int count;
    private String img;
    private String inviteRewards;
    private String inviterUrl;
    private String nickName;
    private String ownInvitationCode;
    /**
     * The element type is left as a wildcard, so callers get Object elements and must cast them,
     * and the setter accepts a list of any element type.
     */
    private List<?> otherInviterList;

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

    public List<?> getOtherInviterList() {
        return otherInviterList;
    }

    public void setOtherInviterList(List<?> otherInviterList) {
        this.otherInviterList = otherInviterList;
    }
}
