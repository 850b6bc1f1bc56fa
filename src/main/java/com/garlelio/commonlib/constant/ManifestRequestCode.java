package com.garlelio.commonlib.constant;

/**
 * 配置清单权限请求码
 */
public class ManifestRequestCode {


    /**
     * 存储写入
     */
    public final static int GET_WRITE_EXTERNAL_STORAGE = 1001;
    /**
     * 读取手机状态
     */
    public final static int GET_READ_PHONE_STATE = 1002;
    /**
     * 存储读取
     */
    public final static int GET_READ_EXTERNAL_STORAGE = 1003;

}
