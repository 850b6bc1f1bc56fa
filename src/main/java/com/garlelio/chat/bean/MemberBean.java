package com.garlelio.chat.bean;

/**
 * An invited member: avatar, name and whether the member holds a position (0 = none).
 */
public class MemberBean {

    private String img;
    private String nickName;
    private int isPosition;

    public String getImg() {
        return img;
    }

    public String getNickName() {
        return nickName;
    }

    public int getIsPosition() {
        return isPosition;
    }
}
