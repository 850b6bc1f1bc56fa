/*
 * Holds one int count, newFriendCound, which is 0 until it is set.
 */
package com.garlelio.chat.bean;

public class NewFriend {

    private int newFriendCound;

    public int getNewFriendCound() {
        return newFriendCound;
    }

    public void setNewFriendCound(int newFriendCound) {
        this.newFriendCound = newFriendCound;
    }
}
