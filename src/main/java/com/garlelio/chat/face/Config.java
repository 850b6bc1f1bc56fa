package com.garlelio.chat.face;

public class Config {
    /**
     * 控制台获取的 License ID（必填项）
     */
    public static String licenseID = "caiLiaoRelease-face-android"; // 替换成测试 APP 的 licenseID
    /**
     * assets 目录下的 License 文件名
     */
    public static String licenseFileName = "idl-license.face-android"; // 替换 assets 目录下从百度官网下载的 License 文件
    /**
     * 百度AI开放平台上获取的API Key（必填项）
     */
    public static String apiKey = "替换为你的apiKey(ak)"; // 替换成测试 APP 的 API Key
    /**
     * 百度AI开放平台上获取的Secret Key（必填项）
     */
    public static String secretKey = "替换为你的secretKey(sk)"; // 替换成测试 APP 的 Secret Key
    /**
     * 百度AI开放平台上注册成功后手动获取的用户组ID（必填项）
     */
    public static String groupID = "替换为你的人脸组groupID";
}
