/*
 * Holds one group chat's id, name and owner; it has no setters, so callers can only read these
 * values.
 */
package com.garlelio.chat.model.im;

/**
 * Details of a group chat.
 */
public class GroupInfoEntity {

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
