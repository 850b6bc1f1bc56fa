/*
 * One entry of the user's group chat list, with the group's id, name and owner, each exposed
 * through a getter only.
 */
package com.garlelio.chat.model.im;

/**
 * One group chat of the user.
 */
public class GroupListItemEntity {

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
