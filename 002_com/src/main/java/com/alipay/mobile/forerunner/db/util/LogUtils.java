/*
 * Builds the key=value^key=value string for a count's extra parameters, turning separator
 * characters inside keys and values into spaces so the pairs can be split apart again.
 */
package com.alipay.mobile.forerunner.db.util;

import java.util.Map;

public class LogUtils {
    private static final String TAG         = "LogUtils";
    private static final char EXT_PARAM_GAP = '^';
    private static final char LOG_GAP       = ',';

    /**
     * 根据extParam拼接成key=value^key=value的最终计数外参
     * 计算extParams中非法字符替换为空格
     */
    public static StringBuilder extParam2Str(StringBuilder stringBuilder, Map<String, String> extParams) {
        // A null builder gets a fresh one; otherwise the pairs are appended after whatever the
        // caller's builder already holds.
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder();
        }
        boolean isFirst = true;
        // extParams must not be null.
        for (Map.Entry<String, String> entry : extParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null key or value are skipped and leave isFirst unchanged, so no
            // stray '^' appears.
            if (key != null && value != null) {
                if (!isFirst) {
                    stringBuilder.append(EXT_PARAM_GAP);
                }else{
                    isFirst = false;
                }
                // Keys also lose '=' but values keep it: key "a=b" becomes "a b", and value
                // "1,2^3" becomes "1 2 3".
                key = key.replace(LOG_GAP, ' ').replace(EXT_PARAM_GAP, ' ').replace('=', ' ');
                value = value.replace(LOG_GAP, ' ').replace(EXT_PARAM_GAP, ' ');
                stringBuilder.append(key).append('=').append(value);
            }
        }
        new StringBuilder("extParam2Str = ").append(stringBuilder);//debug打印
        return stringBuilder;
    }
}
