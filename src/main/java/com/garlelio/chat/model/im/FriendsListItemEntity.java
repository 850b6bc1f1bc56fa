package com.garlelio.chat.model.im;

/**
 * A friend in the contact list. letters is the sort text whose first char groups the list.
 */
public class FriendsListItemEntity {

    private String friendsId;
    private String nickName;
    private String img;
    private String letters;
    private String remark;
    private String userId;

    public FriendsListItemEntity(String friendsId, String nickName, String img, String letters, String remark, String userId) {
        this.friendsId = friendsId;
        this.nickName = nickName;
        this.img = img;
        this.letters = letters;
        this.remark = remark;
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public String getLetters() {
        return letters;
    }

    public String getUserId() {
        return userId;
    }
}
