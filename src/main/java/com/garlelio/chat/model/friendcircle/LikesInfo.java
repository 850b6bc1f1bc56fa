/*
 * A liker's numeric user id and nickname, fixed at construction since there are no setters. It is
 * Serializable so it can travel inside a serialized post's like list.
 */
package com.garlelio.chat.model.friendcircle;

import java.io.Serializable;

/**
 * A like on a friend circle post.
 */
public class LikesInfo implements Serializable {

    private int userId;
    private String nickName;

    public LikesInfo(int userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
