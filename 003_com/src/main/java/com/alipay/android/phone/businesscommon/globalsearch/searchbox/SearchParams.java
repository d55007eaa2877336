/*
 * Reads the search box options from an intent into public fields, turning the literal text "null"
 * into a real null for several string fields. Two static helpers let values from a string map fill
 * in or override those options. Fields keep their declared defaults until applyIntentExtras runs.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.base.SearchHolder;

import java.util.Map;

/**
 * 从Intent读取的搜索参数
 *
 */
public final class SearchParams implements SearchHolder {
    public String   groupId;
    public String   filtArgs;

    public String   keyword;
    public String   queryHint;
    public String   queryWord;

    public String   hotWordKey;  //热词key
    /**
     * Defaults to true here and also in the intent read, so a header is shown unless a caller
     * explicitly passes false.
     */
    public boolean  needHeader   = true;
    public boolean  isRecommend  = false; //是否是推荐
    public boolean  needHistory  = false; //是否需要历史
    public boolean  closeSuggest = false; //是否关闭suggest功能
    public boolean  needFocus    = false;

    @Override
    public final void release() {
    }

    @Override
    public final void applyIntentExtras(Intent intent) {
        groupId = intent.getStringExtra("groupId");
        filtArgs = intent.getStringExtra("filtArgs");
        keyword = intent.getStringExtra("keyword");
        queryHint = intent.getStringExtra("queryHint");
        queryWord = intent.getStringExtra("queryWord");
        hotWordKey = intent.getStringExtra("hot_word_key");
        // Normalising runs before the boolean reads and covers filtArgs, keyword, queryHint and
        // hotWordKey. It does not cover groupId or queryWord, which keep a literal "null".
        normalizeFields();
        // The extra is read under the key "needFoucs", so senders must use that exact spelling for
        // focus to be requested.
        needFocus = intent.getBooleanExtra("needFoucs", false);
        needHeader = intent.getBooleanExtra("needHeader", true);
        isRecommend = intent.getBooleanExtra("isRecommend", false);
        needHistory = intent.getBooleanExtra("needHistory", false);
        closeSuggest = intent.getBooleanExtra("closeSuggest", false);

    }

    /**
     * Public so that fields set directly, rather than read from an intent, can be cleaned the same
     * way.
     */
    public final void normalizeFields() {
        filtArgs = nullIfLiteralNull(filtArgs);
        keyword = nullIfLiteralNull(keyword);
        queryHint = nullIfLiteralNull(queryHint);
        hotWordKey = nullIfLiteralNull(hotWordKey);
    }

    /**
     * The match ignores case, so "NULL" and "Null" also become null. Other strings, including the
     * empty string, pass through unchanged.
     */
    private static String nullIfLiteralNull(String text) {
        String result = text;
        if ("null".equalsIgnoreCase(text)) {
            result = null;
        }
        return result;
    }

    /**
     * Takes the map value only when currentValue is empty and the map holds a non-empty value
     * under origin. Example: ("keyword", "", {keyword: "tea"}) gives "tea", while ("keyword",
     * "milk", {keyword: "tea"}) keeps "milk".
     */
    public static String getStringParam(String origin, String currentValue, Map<String, String> data) {
        if (TextUtils.isEmpty(currentValue) && data.containsKey(origin)) {
            String value = data.get(origin);
            if (!TextUtils.isEmpty(value)) {
                currentValue = value;
            }
        }
        return currentValue;
    }

    /**
     * The map overrides the flag, but only with the exact strings "true" or "false". "TRUE", "1"
     * or a missing key leave currentValue unchanged.
     */
    public static boolean getBooleanParam(String origin, boolean currentValue,
                                          Map<String, String> data) {
        if (data.containsKey(origin)) {
            String value = data.get(origin);
            if ("true".equals(value)) {
                return true;
            } else if ("false".equals(value)) {
                return false;
            }
        }
        return currentValue;
    }
}
