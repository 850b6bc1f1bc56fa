package com.garlelio.chat.model.friendcircle;

import java.io.Serializable;

/**
 * A like on a friend circle post.
 */
public class LikesInfo implements Serializable {

    private int userId;

    public int getUserId() {
        return userId;
    }
}
