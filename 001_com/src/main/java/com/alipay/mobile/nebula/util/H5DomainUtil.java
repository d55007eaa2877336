package com.alipay.mobile.nebula.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Matches urls against domain white lists. A list holds regular expressions over
 * "scheme://host" (for example ^https\:\/\/.*[.]alipay[.]com$), given as a JSON array in the config.
 */
public class H5DomainUtil {
    private static final String TAG = "H5DomainUtil";

    /** The "scheme://host" part of a url, which the white lists match; the input when it has none. */
    public static String getNewDomainSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return url;
        }
        return uri.getScheme() + "://" + uri.getHost();
    }

    /** True when the domain matches one of the patterns of the JSON array config. */
    public static boolean isSomeDomainInternal(String domain, String config) {
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(config)) {
            return false;
        }
        JSONArray patterns;
        try {
            patterns = JSON.parseArray(config);
        } catch (RuntimeException e) {
            Log.e(TAG, "white list is not a JSON array: " + config, e);
            return false;
        }
        return isInDomain(domain, patterns);
    }

    /** True when the domain matches one of the patterns of the list. */
    public static boolean isInDomain(String domain, List whiteList) {
        if (TextUtils.isEmpty(domain) || whiteList == null) {
            return false;
        }
        for (Object item : whiteList) {
            if (item == null) {
                continue;
            }
            try {
                if (Pattern.compile(item.toString()).matcher(domain).find()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                Log.e(TAG, "bad pattern " + item, e);
            }
        }
        return false;
    }
}
