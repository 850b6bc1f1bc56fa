/*
 * Holds a single base request code, 1000, as a public constant.
 */
package com.garlelio.commonlib.constant;

public class ApiBaseRequestCode {
    public static final int BASE_MANIFEST_CODE = 1000;
}
