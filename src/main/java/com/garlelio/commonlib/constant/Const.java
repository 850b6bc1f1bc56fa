package com.garlelio.commonlib.constant;

/**
 * <p>文件描述：常量管理类<p>
 */
public class Const {
    /**
     * 共享参数name
     */
    public static final String SP_NAME = "CH_SP";
}
