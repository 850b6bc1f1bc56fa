/*
 * Builds request parameters and a signature for network calls. CreateSign merges a fixed set of
 * common fields with the caller's map, orders every entry by key and hashes the joined text with
 * getMD5. getPublicParam returns the same common fields filled from UserConfig, and subclasses
 * supply their own fields through getParam.
 */
package com.garlelio.chat.param;

import android.os.Build;

import com.garlelio.chat.config.UserConfig;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public abstract class BaseParam implements Serializable {

    public static String APPKEY = "YOUR_APP_KEY";

    /**
     * Returns eight characters: six random decimal digits, an "s" at index time % 8 and a "k" at
     * index 7 minus that. Because 7 is odd the two indexes never coincide; for time = 13, 13 % 8 =
     * 5 puts "s" at index 5 and "k" at index 2. A negative time gives a negative index, so neither
     * letter is placed.
     */
    public static String createRandomNumber(Long time) {

        Random random = new SecureRandom();

        int index = (int) (time % 8);
        String randomNumber_ = "";

        for (int i = 0; i < 8; i++) {

            String string = "";

            string = string + random.nextInt(10);

            if (i == index) {

                string = "s";
            }
            if (i == 7 - index) {
                string = "k";
            }
            randomNumber_ = randomNumber_ + string;
        }
        return randomNumber_;
    }


    public static String CreateSign(Map<String, String> map) {

        Map<String, String> requestMap = new HashMap<>();

        //公共参数
        requestMap.put("uId", "");
        requestMap.put("appversion", "");
        requestMap.put("machinemodel", Build.MODEL);
        requestMap.put("platformtype", "2");
        requestMap.put("osversion", "");
        requestMap.put("clientId", System.currentTimeMillis() + "");
        requestMap.put("clientTimestamp", System.currentTimeMillis() + "");
        requestMap.put("token", "");
        requestMap.put("randomNumber", createRandomNumber(System.currentTimeMillis()));
        requestMap.put("sessionId", "");
        requestMap.put("sessionTime", "");

        // The app key is added once as a prefix. Each sorted entry then adds the separator, its
        // key and its value, and a null value is appended as the text "null".
        StringBuilder stringBuilder = new StringBuilder("appKey" + APPKEY);
        for (String str : map.keySet()) {

            // Caller entries are copied after the defaults, so a caller key such as "token"
            // replaces the blank common value.
            requestMap.put(str, map.get(str));
        }

        // TreeMap orders keys in natural String order, so the signed text does not depend on
        // HashMap iteration order.
        Map<String, String> sortMap = new TreeMap<>();
        sortMap.putAll(requestMap);

        for (String key : sortMap.keySet()) {
            // An entry named "sign" never becomes part of the hashed text.
            if ("sign".equals(key)) {
                continue;
            }
            stringBuilder.append("&showki&" + key + sortMap.get(key));
        }

        return getMD5(stringBuilder.toString());
    }

    //md5加密
    public static String getMD5(String password) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(password.getBytes("UTF-8"));
            byte b[] = md5.digest();
            int i;
            // Each digest byte becomes two zero-padded hex digits, and the whole string is then
            // upper-cased. Byte -1 gives 255 and "ff"; byte 10 gives "a", padded to "0a". Sixteen
            // bytes make 32 characters.
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (Integer.toHexString(i & 0xFF).length() == 1) {
                    sb.append("0").append(Integer.toHexString(i & 0xFF));
                } else {
                    sb.append(Integer.toHexString(i & 0xFF));
                }
            }
        } catch (Throwable e) {
        }

        return sb.toString().toUpperCase();
    }

    /**
     * A new map is built on each call, so clientId, clientTimestamp and randomNumber are fresh
     * each time, and userId and uId carry the same value.
     */
    public static Map<String, String> getPublicParam() {
        Map<String, String> requestMap = new HashMap<>();
        //公共参数
        requestMap.put("userId", UserConfig.getInstance().getUserId());
        requestMap.put("uId", UserConfig.getInstance().getUserId());
        requestMap.put("appversion", "1.0.5");
        requestMap.put("machinemodel", Build.MODEL);
        requestMap.put("platformtype", "2");
        requestMap.put("osversion", "");
        requestMap.put("clientId", System.currentTimeMillis() + "");
        requestMap.put("clientTimestamp", System.currentTimeMillis() + "");
        requestMap.put("token", UserConfig.getInstance().getToken());
        requestMap.put("randomNumber", createRandomNumber(System.currentTimeMillis()));
        requestMap.put("sessionId", "");
        requestMap.put("sessionTime", "");
        return requestMap;
    }


    protected abstract Map<String, String> getParam();

}
