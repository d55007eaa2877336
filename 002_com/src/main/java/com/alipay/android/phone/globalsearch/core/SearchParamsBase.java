/*
 * Provides the key names and static helpers used to turn Intent extras and JSON-derived maps into
 * search parameter fields. Every map lookup helper removes the key it matches, so a caller that
 * resolves several fields leaves behind only the unmatched entries. String results are normalized
 * so that the text "null" in any case becomes a real null.
 */
package com.alipay.android.phone.globalsearch.core;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.IDisposable;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class SearchParamsBase implements IDisposable {
    public static String CLOSE_SUGGEST_KEY = "closeSuggest";
    public static String EXT_PARAMS_KEY = "extParams";
    public static String FILTER_ARGS_KEY = "filterArgs";
    public static String FRONT_CODE_KEY = "frontCode";
    public static String GROUP_ID_KEY = "groupId";
    public static String HOME_TYPE_KEY = "homeType";
    public static String HOT_WORD_KEY = "hot_word_key";
    public static String IS_RECOMMEND_KEY = "isRecommend";
    public static String KEYWORD_KEY = "keyword";
    public static String NEED_FOCUS_KEY = "needFocus";
    public static String NEED_HEADER_KEY = "needHeader";
    public static String NEED_HISTORY_KEY = "needHistory";
    public static String NEED_MORE_ITEM_KEY = "needMoreItem";
    public static String QUERY_HINT_KEY = "queryHint";
    public static String QUERY_WORD_KEY = "queryWord";
    public static String SUGGEST_ACTION_SRC_KEY = "suggestActionSrc";
    public static String WID_KEY = "wid";

    public abstract void parseIntent(Intent intent);

    private static String normalizeNullString(String value) {
        if (!"null".equalsIgnoreCase(value)) {
            return value;
        }
        return null;
    }

    /**
     * The key is removed even when its value does not parse. For example, "12" gives 12, while
     * "abc" gives deft. Map values must be Strings.
     */
    public static int getIntParam(String key, int deft, Map params) {
        if (params.containsKey(key)) {
            String intStr = (String) params.get(key);
            params.remove(key);
            try {
                return Integer.valueOf(intStr).intValue();
            } catch (Exception e) {
                return deft;
            }
        } else {
            return deft;
        }
    }

    /**
     * Only true, yes, false and no (ignoring case) are recognized. Anything else, such as "1", is
     * consumed and returns deft.
     */
    public static boolean getBooleanParam(String key, boolean deft, Map params) {
        if (params.containsKey(key)) {
            String boolStr = (String) params.get(key);
            params.remove(key);
            if ("true".equalsIgnoreCase(boolStr) || "yes".equalsIgnoreCase(boolStr)) {
                return true;
            }
            if ("false".equalsIgnoreCase(boolStr) || "no".equalsIgnoreCase(boolStr)) {
                return false;
            }
        }
        return deft;
    }

    /**
     * Each value is stored as its string form, and a later call overwrites earlier keys. For "{}"
     * the first next() throws, and the catch logs it. A parse error stops the loop but keeps the
     * keys already written.
     */
    public static void parseJsonInto(String jsonStr, Map outMap) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                Iterator it = json.keys();
                do {
                    String key = (String) it.next();
                    String str = json.getString(key);
                    if (outMap.containsKey(key)) {
                        outMap.remove(key);
                    }
                    outMap.put(key, str);
                } while (it.hasNext());
            } catch (Exception e) {
                LogCatLog.e("search", e);
            }
        }
    }

    /**
     * An extra holding "null" in any case is returned as null.
     */
    public static String getStringParam(String keyIn, Intent intent) {
        return normalizeNullString(intent.getStringExtra(keyIn));
    }

    /**
     * Keeps deftValue when it is non-empty. Otherwise it takes a non-empty map value. The key is
     * removed either way, and a final "null" text becomes null.
     */
    public static String resolveStringParam(String key, String deftValue, Map params) {
        String str = deftValue;
        if (params.containsKey(key)) {
            if (TextUtils.isEmpty(str)) {
                String value = (String) params.get(key);
                if (!TextUtils.isEmpty(value)) {
                    str = value;
                }
            }
            params.remove(key);
        }
        return normalizeNullString(str);
    }
}
