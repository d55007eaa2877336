package com.alipay.android.phone.globalsearch.category;

import java.util.HashMap;

/**
 * This is a text cache for searching data, key is the category name, value is a string.
 */
public final class SearchTextCache {

    /**
     * text cache
     */
    private static final HashMap<String, String> textByKey = new HashMap<String, String>();
    /**
     * noRecommendByKey cache
     */
    private static final HashMap<String, String> noRecommendByKey = new HashMap<String, String>();
    /**
     * hintByKey cache
     */
    private static final HashMap<String, String> hintByKey = new HashMap<String, String>();
    /**
     * current search keyword
     */
    public static String currentKeyword;

    /**
     * get text
     *
     * @param key
     * @return String
     */
    public static String getText(String key) {
        try {

            // Returns null, not "", for a key that was never put; the "" below is reached only if
            // the lookup throws.
            return textByKey.get(key);
        } catch (Throwable throwable) {
        }

        return "";
    }

    /**
     * put text
     *
     * @param key
     * @param text
     */
    public static void putText(String key, String text) {
        if (textByKey.containsKey(key)) {
            textByKey.remove(key);
        }

        textByKey.put(key, text);
    }

    /**
     * Gets the cached search content without recommendation word
     */
    public static String getNoRecommend(String key) {
        try {
            // A cached value, even a null one, takes precedence over online config. Only keys that
            // were never put fall through.
            if (noRecommendByKey.containsKey(key)) {
                return noRecommendByKey.get(key);
            } else {
                // The config key is built from the category key, so "app" reads
                // "search_no_recommend_app". The result is null when no config service is found.
                return SearchConfig.getConfig(String.format("search_no_recommend_%s",
                        key));
            }
        } catch (Throwable throwable) {
        }

        return "";
    }

    /**
     * put no recommend
     *
     * @param key
     * @param text
     */
    public static void putNoRecommend(String key, String text) {
        if (noRecommendByKey.containsKey(key)) {
            noRecommendByKey.remove(key);
        }

        noRecommendByKey.put(key, text);
    }

    /**
     * get hint.
     *
     * @param key
     * @return String
     */
    public static String getHint(String key) {
        try {
            if (hintByKey.containsKey(key)) {
                return hintByKey.get(key);
            } else {
                // Uses the same fallback as getNoRecommend, reading "search_hint_<key>".
                return SearchConfig.getConfig(String.format("search_hint_%s", key));
            }
        } catch (Throwable throwable) {
        }

        return "";
    }

    /**
     * put hint.
     *
     * @param key
     * @param text
     */
    public static void putHint(String key, String text) {
        if (hintByKey.containsKey(key)) {
            hintByKey.remove(key);
        }

        hintByKey.put(key, text);
    }
}
