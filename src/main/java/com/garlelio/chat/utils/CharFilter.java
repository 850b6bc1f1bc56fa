package com.garlelio.chat.utils;

/**
 * Filters of typed text: what is left after the characters a field does not take are removed.
 */
public class CharFilter {

    /**
     * Keeps letters, digits, Chinese characters and spaces: no punctuation or symbols.
     */
    public static String filterCharToNormal(String str) {
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5 ]", "");
    }

    /**
     * Keeps what an account name takes: letters, digits, '_' and '-'.
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9_-]", "");
    }
}
