/*
 * One post, made Serializable together with its LikesInfo and CommentInfo lists so the whole post
 * can be serialized. The constructor sets only content, images and time. The display date, counts
 * and lists have setters, so a post can be changed in place after loading.
 */
package com.garlelio.chat.model.friendcircle;

import java.io.Serializable;
import java.util.List;

/**
 * A friend circle post. dynamicImages is a JSON array of image URLs, or "take" on the album's
 * placeholder row. showTime is the date label the album sets on the first post of each day.
 */
public class FriendCircleEntity implements Serializable {

    /**
     * id is the post's own number; userId is its author's.
     */
    private int id;
    private int userId;
    private String nickName;
    private String headImg;
    private String content;
    private String dynamicImages;
    private String createTime;
    private String leadTime;
    private String showTime;
    private int likeCount;
    private int commentCount;
    /**
     * Stay null on a post built by the constructor until the setters fill them, so check for null
     * before iterating.
     */
    private List<LikesInfo> likeList;
    private List<CommentInfo> listComment;

    /**
     * Every other field keeps its default: 0 for the ids and counts, and null for the names, times
     * and lists.
     */
    public FriendCircleEntity(String content, String dynamicImages, String createTime) {
        this.content = content;
        this.dynamicImages = dynamicImages;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getContent() {
        return content;
    }

    public String getDynamicImages() {
        return dynamicImages;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLeadTime() {
        return leadTime;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * Set on the first post of each day and left null on the others, so a null value means no date
     * label is shown.
     */
    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<LikesInfo> getLikeList() {
        return likeList;
    }

    /**
     * Replaces only the list. likeCount is untouched, so update both to keep them in step; for
     * example, three likes need setLikeCount(3) as well.
     */
    public void setLikeList(List<LikesInfo> likeList) {
        this.likeList = likeList;
    }

    public List<CommentInfo> getListComment() {
        return listComment;
    }

    /**
     * Like setLikeList, this leaves commentCount unchanged, so set the count separately.
     */
    public void setListComment(List<CommentInfo> listComment) {
        this.listComment = listComment;
    }
}
