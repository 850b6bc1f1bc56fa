/*
 * Holds a countNum integer and a headImg string, each with a getter and setter; countNum reads 0
 * until set.
 */
package com.garlelio.chat.model.friendcircle;

public class NoticeCountEntity {

    private int countNum;
    private String headImg;

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
