/*
 * New friend circle activity for the user: the newest poster's avatar, a total of unread likes and
 * comments, and their entries. The class and its nested entries are Serializable, so the whole
 * notice can be serialized.
 */
package com.garlelio.chat.model.friendcircle;

import java.io.Serializable;
import java.util.List;

/**
 * New friend circle activity: the newest poster's avatar and the unread likes and comments.
 */
public class NoticeNewEntity implements Serializable {

    private String newFriendCircleDynamicHeadImg;
    /**
     * A field of its own, not derived from the list, so it can differ from the list's size.
     */
    private int newLikeAndCommentTotalNum;
    private List<NewLikeAndCommentListBean> newLikeAndCommentList;

    public String getNewFriendCircleDynamicHeadImg() {
        return newFriendCircleDynamicHeadImg;
    }

    public int getNewLikeAndCommentTotalNum() {
        return newLikeAndCommentTotalNum;
    }

    public List<NewLikeAndCommentListBean> getNewLikeAndCommentList() {
        return newLikeAndCommentList;
    }

    /**
     * A like or comment (type 1) on one of the user's posts.
     */
    public static class NewLikeAndCommentListBean implements Serializable {

        /**
         * An int, the same type as FriendCircleEntity.id.
         */
        private int dynamicId;
        /**
         * The value 1 marks a comment; content is then read as the comment's text.
         */
        private int type;
        private String nickName;
        private String headImg;
        private String leadTime;
        private String content;
        /**
         * Kept as a raw string, exactly as in FriendCircleEntity; it is not parsed here.
         */
        private String dynamicImages;

        public int getDynamicId() {
            return dynamicId;
        }

        public int getType() {
            return type;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLeadTime() {
            return leadTime;
        }

        public String getContent() {
            return content;
        }

        public String getDynamicImages() {
            return dynamicImages;
        }
    }
}
