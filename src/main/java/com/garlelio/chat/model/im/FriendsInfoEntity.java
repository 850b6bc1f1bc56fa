package com.garlelio.chat.model.im;

/**
 * Profile of a friend with the friendship record id and recent post images (a JSON array).
 */
public class FriendsInfoEntity {

    private String friendId;
    private int userFriendsId;
    private String nickName;
    private String img;
    private String uCodeId;
    private String dynamicImages;

    public String getFriendId() {
        return friendId;
    }

    public int getUserFriendsId() {
        return userFriendsId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public String getUCodeId() {
        return uCodeId;
    }

    public String getDynamicImages() {
        return dynamicImages;
    }
}
