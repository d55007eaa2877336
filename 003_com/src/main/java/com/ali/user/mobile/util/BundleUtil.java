/*
 * Converts a Bundle into a key=value&... string and parses such a string back into a Bundle of
 * strings. The two are not exact inverses, since parsing neither URL-decodes values nor restores
 * non-string types.
 */
package com.ali.user.mobile.util;

import android.net.Uri;
import android.os.Bundle;

import com.ali.user.mobile.log.AliUserLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BundleUtil {
    public static String deserialBundle(Bundle data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String key : data.keySet()) {
            Object rawValue = data.get(key);
            String value = rawValue == null ? null : rawValue.toString();
            if (null != value) {
                if (Uri.parse(value).getScheme() != null) {
                    try {
                        value = URLEncoder.encode(value, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        AliUserLog.e("BundleUtil", e);
                    }
                }
            }
            sb.append(key + "=" + value + "&");
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return null;
        }
    }

    public static Bundle serialBundle(String str) {
        Bundle args = new Bundle();
        if (str != null && str.length() > 0) {
            String params[] = str.split("&");
            for (String parameter : params) {
                int index = parameter.indexOf("=");
                // Splits on the first '=' only. Pieces with an empty key or empty value are
                // dropped, and a repeated key keeps its last value.
                if (index > 0 && index < parameter.length() - 1) {
                    args.putString(parameter.substring(0, index), parameter.substring(index + 1));
                }
            }
        }
        return args;
    }
}
