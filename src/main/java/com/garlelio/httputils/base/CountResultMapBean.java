package com.garlelio.httputils.base;

/**
 * Profile of the album owner sent with an album page: name, avatar and cover.
 */
public class CountResultMapBean {

    private String nickName;
    private String img;
    private String coverImg;

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
