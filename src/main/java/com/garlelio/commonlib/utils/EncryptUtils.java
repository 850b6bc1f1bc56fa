package com.garlelio.commonlib.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of passwords before they are sent.
 */
public class EncryptUtils {

    /**
     * MD5 of the UTF-8 bytes, as upper-case hex.
     */
    public static String encryptMD5ToString(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
