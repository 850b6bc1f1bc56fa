/*
 * Holds the server's reply to creating a group chat: the new group's id, its name and its owner,
 * offered through getters only.
 */
package com.garlelio.chat.model.im;

/**
 * Answer to creating a group chat.
 */
public class GroupCreatedEntity {

    private String groupId;
    private String groupName;
    private String groupOwner;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupOwner() {
        return groupOwner;
    }
}
