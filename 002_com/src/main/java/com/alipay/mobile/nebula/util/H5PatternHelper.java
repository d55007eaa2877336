package com.alipay.mobile.nebula.util;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Regular expressions from config values, compiled once and kept.
 */
public class H5PatternHelper {
    private static final String TAG = "H5PatternHelper";
    private static final Map<String, Pattern> patterns = new ConcurrentHashMap<String, Pattern>();

    /**
     * The compiled pattern; null for empty or malformed text.
     */
    public static Pattern compile(String regex) {
        if (TextUtils.isEmpty(regex)) {
            return null;
        }
        Pattern pattern = patterns.get(regex);
        if (pattern == null) {
            try {
                pattern = Pattern.compile(regex);
            } catch (PatternSyntaxException e) {
                H5Log.e(TAG, "compile exception " + regex, e);
                return null;
            }
            patterns.put(regex, pattern);
        }
        return pattern;
    }

    /**
     * Whether the whole text matches the regular expression.
     */
    public static boolean matchRegex(String regex, String text) {
        if (text == null) {
            return false;
        }
        Pattern pattern = compile(regex);
        return pattern != null && pattern.matcher(text).matches();
    }
}
