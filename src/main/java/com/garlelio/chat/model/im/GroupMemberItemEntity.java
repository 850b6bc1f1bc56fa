/*
 * Holds one member of a group chat: the group and user ids, a version, the nickname, a creation
 * time and an avatar, all kept as strings. Unlike the group entities above, it has a full
 * constructor and a setter for every field, so a value can be built whole or changed one field at
 * a time.
 */
package com.garlelio.chat.model.im;

/**
 * A member of a group chat, also stored locally through GroupMemberItemEntityDao.
 */
public class GroupMemberItemEntity {

    private String groupId;
    private String userId;
    private String version;
    private String userNickName;
    private String createTime;
    private String userImg;

    /**
     * The arguments go in the order groupId, userId, version, nickname, createTime, userImg. All
     * six are Strings, so a swapped pair still compiles.
     */
    public GroupMemberItemEntity(String groupId, String userId, String version, String userNickName, String createTime, String userImg) {
        this.groupId = groupId;
        this.userId = userId;
        this.version = version;
        this.userNickName = userNickName;
        this.createTime = createTime;
        this.userImg = userImg;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
