package com.alipay.mobile.common.utils;

import android.os.Bundle;

/**
 * Turns a url query ("a=1&b=2") into a Bundle of string values. Pairs without a key or a value
 * are skipped.
 */
public class BundleUtil {

    public static Bundle serialBundle(String query) {
        Bundle bundle = new Bundle();
        if (query != null && query.length() > 0) {
            for (String pair : query.split("&")) {
                int index = pair.indexOf('=');
                if (index > 0 && index < pair.length() - 1) {
                    bundle.putString(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        }
        return bundle;
    }
}
