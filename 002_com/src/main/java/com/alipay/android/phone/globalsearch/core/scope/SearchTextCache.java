/*
 * Keeps process-wide strings for the search UI in three static maps: tab labels, recommendation
 * text and hint text, each keyed by a name. Setters overwrite any earlier value for the key.
 * Recommendation and hint lookups fall back to other text when the key has no entry.
 */
package com.alipay.android.phone.globalsearch.core.scope;

import com.alipay.android.phone.globalsearch.core.SearchConfig;

import java.util.HashMap;

public final class SearchTextCache {

    private static final HashMap<String, String> text = new HashMap<String, String>();

    private static final HashMap<String, String> recommend = new HashMap<String, String>();

    private static final HashMap<String, String> hint = new HashMap<String, String>();

    public static String currentScene;

    /**
     * Returns null for a key that was never set; the empty string is returned only if the lookup
     * throws.
     */
    public static String getText(String key) {
        String result = "";
        try {
            result = text.get(key);
        } catch (Throwable t) {
        }
        return result;
    }

    public static void setText(String key, String value) {
        if (text.containsKey(key)) text.remove(key);
        text.put(key, value);
    }

    /**
     * Keys with no entry use the "default-no-recommend" entry; if that is also missing, the result
     * is the empty string.
     */
    public static String getRecommend(String key) {
        String result = "";
        try {
            if (recommend.containsKey(key))
                result = recommend.get(key);
            else if (recommend.containsKey("default-no-recommend")) {
                result = recommend.get("default-no-recommend");
            }
        } catch (Throwable e) {
        }
        return result;
    }

    public static void setRecommend(String key, String value) {
        if (recommend.containsKey(key)) recommend.remove(key);
        recommend.put(key, value);
    }

    /**
     * Keys with no cached hint read the config value "search_hint_<key>", e.g.
     * "search_hint_contact" for key "contact".
     */
    public static String getHint(String key) {
        String result = "";
        try {
            if (hint.containsKey(key))
                result = hint.get(key);
            else {
                result = SearchConfig.getConfigValue(String.format("search_hint_%s", key));
            }
        } catch (Throwable t) {
        }
        return result;
    }

    public static void setHint(String key, String value) {
        if (hint.containsKey(key)) hint.remove(key);
        hint.put(key, value);
    }

}
