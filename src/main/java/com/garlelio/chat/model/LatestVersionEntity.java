/*
 * Plain data holder for the latest-release record, with one getter and one setter per field and no
 * checks or logic.
 */
package com.garlelio.chat.model;

public class LatestVersionEntity {

    /**
     * The int fields read 0 until set, while the String fields start as null.
     */
    private int appCount;
    private String appNum;
    private int upgradeWay;
    private String htmlUpgradeAddress;
    /**
     * version is an int while appNum is a String, so only version can be compared numerically
     * without parsing.
     */
    private int version;
    /**
     * Android and iOS each have their own release number and upgrade address; nothing in this
     * class ties the pairs together.
     */
    private int androidRelease;
    /**
     * Held as a String rather than a boolean, so callers must compare its text instead of testing
     * it directly.
     */
    private String isUp;
    private String androidUpgradeAddress;
    /**
     * Kept as raw text; no date parsing is done here.
     */
    private String createTime;
    private int iosRelease;
    private String intro;
    private int id;
    private String iosUpgradeAddress;

    public int getAppCount() {
        return appCount;
    }

    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    public String getAppNum() {
        return appNum;
    }

    public void setAppNum(String appNum) {
        this.appNum = appNum;
    }

    public int getUpgradeWay() {
        return upgradeWay;
    }

    public void setUpgradeWay(int upgradeWay) {
        this.upgradeWay = upgradeWay;
    }

    public String getHtmlUpgradeAddress() {
        return htmlUpgradeAddress;
    }

    public void setHtmlUpgradeAddress(String htmlUpgradeAddress) {
        this.htmlUpgradeAddress = htmlUpgradeAddress;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getAndroidRelease() {
        return androidRelease;
    }

    public void setAndroidRelease(int androidRelease) {
        this.androidRelease = androidRelease;
    }

    public String getIsUp() {
        return isUp;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }

    public String getAndroidUpgradeAddress() {
        return androidUpgradeAddress;
    }

    public void setAndroidUpgradeAddress(String androidUpgradeAddress) {
        this.androidUpgradeAddress = androidUpgradeAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIosRelease() {
        return iosRelease;
    }

    public void setIosRelease(int iosRelease) {
        this.iosRelease = iosRelease;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIosUpgradeAddress() {
        return iosUpgradeAddress;
    }

    public void setIosUpgradeAddress(String iosUpgradeAddress) {
        this.iosUpgradeAddress = iosUpgradeAddress;
    }
}
