/*
 * Encrypts strings with AES in CBC mode under a key and IV fixed in this class, carries the result
 * as hex text, and reverses that. encryptAES encodes the text as UTF-8, encrypts it and returns
 * lowercase hex from bytesToHexString. decrypt uppercases its input, turns it back into bytes with
 * hexStringToByte, decrypts them and decodes UTF-8. Both methods build a new Cipher on each call,
 * so no cipher state is shared between calls.
 */
package com.garlelio.chat.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCipher {
    private static final String key = "AES_KEY_16_BYTES";
    private static final String IV_STRING = "AES_IV_16_BYTES_";
    /** * 算法/模式/补码方式 采用CBC模式 */
    private static final String CipherMode = "AES/CBC/PKCS7Padding";

    /**            * 加密            */
    public static String encryptAES(String content) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // 创建AES秘钥
        byte[] data = null;
        // Plain text is encoded as UTF-8, the same charset decrypt uses to rebuild the string.
        data = content.getBytes("UTF-8");
        // The key bytes come from the platform default charset and must total 16, 24 or 32 bytes
        // for AES, and the IV must be 16 bytes for CBC, or init throws.
        byte[] bytesKey = key.getBytes();

        SecretKeySpec secretKeySpec = new SecretKeySpec(bytesKey, "AES");

        // 创建密码器
        byte[] byteContent = data;
        byte[] bytesIV = IV_STRING.getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(bytesIV);
        Cipher cipher = Cipher.getInstance(CipherMode);
        // 初始化为加密模式的密码器
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec,ivParameterSpec);
        // 加密
        byte[] result = cipher.doFinal(byteContent);
        // The hex is lowercased here; decrypt uppercases it again because toByte only recognises
        // uppercase digits.
        return bytesToHexString(result).toLowerCase();
    }

    /** * 解密 */
    public static String decrypt(String content) {
        // Any failure, such as malformed hex, an input whose length is not a whole number of
        // blocks, or bad padding, is printed and turned into a null return.
        try {
            // 十六进制字符串转byte[]
            byte[] contentBs = hexStringToByte(content.toUpperCase());
            // 设置Cipher对象
            Cipher cipher = Cipher.getInstance(CipherMode);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            byte[] bytesIV = IV_STRING.getBytes();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytesIV);

            // 设置为解密模式
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec,ivParameterSpec);
            // 执行解密操作
            byte[] doFinal = cipher.doFinal(contentBs);
            return new String(doFinal, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** * 16进制字符串转byte[] *      * @param hex *            ：16进制字符串 * @return */
    public static byte[] hexStringToByte(String hex) {
        // Two characters make one byte, and an odd trailing character is ignored.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // The high digit is shifted into the top four bits and the low digit fills the bottom
            // four; for example "3F" gives 3 << 4 | 15 = 63.
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * Returns the character's position in the uppercase digit string, or -1 when it is not there,
     * as for lowercase letters.
     */
    private static byte toByte(char c) {
        byte b = (byte) "0123456789ABCDEF".indexOf(c); return b;
    }

    // 将bytes数组转化为16进制String;
    public static final String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, so the byte -1 becomes "ff"
            // rather than the hex of a negative int.
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            // Single-digit values get a leading zero so every byte takes two characters; for
            // example 10 becomes "0A".
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }
}
