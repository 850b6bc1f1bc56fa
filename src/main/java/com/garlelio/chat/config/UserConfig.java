/*
 * Keeps the session as string values in one private SharedPreferences file named by PREFS, reached
 * through a lazily created singleton. Each store method writes its keys in a single editor and
 * finishes with apply. Each getter reads one key through get. removeAll wipes the file, after
 * which every getter falls back to its empty default.
 */
package com.garlelio.chat.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlelio.commonlib.utils.Utils;

/**
 * The signed-in user's session, kept in SharedPreferences so that it outlives the process.
 */
public class UserConfig {
    private static final String PREFS = "user_config";
    private static final String PHONE = "phone";
    private static final String PSD = "psd";
    private static final String USER_ID = "userId";
    private static final String TOKEN = "token";
    private static final String IM_ID = "imId";
    private static final String HEAD_PHOTO = "headPhoto";
    private static final String NICK_NAME = "nickName";
    private static final String U_CODE = "uCode";
    private static final String COVER_IMAGE = "coverImage";
    private static final String PAYMENT_PASSWORD = "paymentPassword";
    private static final String FRIEND_QR_CODE = "friendQrCodeInfo";

    private static UserConfig sInstance;

    private UserConfig() {
    }

    /**
     * Synchronized, so two threads calling it at once cannot build two instances. The instance
     * holds no data itself; everything lives in the preferences file.
     */
    public static synchronized UserConfig getInstance() {
        if (sInstance == null) {
            sInstance = new UserConfig();
        }
        return sInstance;
    }

    /**
     * Fetched again on each call through Utils.getApp rather than cached. Within one process
     * Android hands back the same SharedPreferences object for the same name.
     */
    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A key that was never stored, or was cleared, yields an empty string instead of null.
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        // apply is asynchronous. A read straight afterwards already sees the new value in memory,
        // but the disk write completes later.
        prefs().edit().putString(key, value).apply();
    }

    public void storeLoginInfo(String phone, String psd) {
        // Both keys go in one editor, so they are applied together rather than one at a time.
        prefs().edit().putString(PHONE, phone).putString(PSD, psd).apply();
    }

    public void storeUserInfo(String userId, String token) {
        prefs().edit().putString(USER_ID, userId).putString(TOKEN, token).apply();
    }

    public void storePersonalData(String headPhoto, String nickName, String uCode, String coverImage) {
        prefs().edit().putString(HEAD_PHOTO, headPhoto).putString(NICK_NAME, nickName)
                .putString(U_CODE, uCode).putString(COVER_IMAGE, coverImage).apply();
    }

    /**
     * "0" while the user has no payment password, "1" once one is set.
     */
    public void storePaymentPassword(String state) {
        // Stored exactly as passed. getIsPaymentPassword returns the same string, or the empty
        // default if it was never set.
        put(PAYMENT_PASSWORD, state);
    }

    public void storefriendQrCodeInfo(String info) {
        put(FRIEND_QR_CODE, info);
    }

    public void setIMId(String imId) {
        put(IM_ID, imId);
    }

    public void updatHead(String headPhoto) {
        put(HEAD_PHOTO, headPhoto);
    }

    public void updateNickName(String nickName) {
        put(NICK_NAME, nickName);
    }

    public String getPhoneNumber() {
        return get(PHONE);
    }

    public String getPsd() {
        return get(PSD);
    }

    public String getUserId() {
        return get(USER_ID);
    }

    public String getToken() {
        return get(TOKEN);
    }

    public String getHeadPhoto() {
        return get(HEAD_PHOTO);
    }

    public String getNickName() {
        return get(NICK_NAME);
    }

    public String getUCode() {
        return get(U_CODE);
    }

    public String getCoverImage() {
        return get(COVER_IMAGE);
    }

    public String getIsPaymentPassword() {
        return get(PAYMENT_PASSWORD);
    }

    public String getFriendQrCodeInfo() {
        return get(FRIEND_QR_CODE);
    }

    /**
     * Forgets the whole session (log out, or a token the server no longer knows).
     */
    public void removeAll() {
        // clear drops every key in the file, including the saved phone, password and personal
        // data, not only the token.
        prefs().edit().clear().apply();
    }
}
