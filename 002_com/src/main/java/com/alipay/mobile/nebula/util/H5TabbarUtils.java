package com.alipay.mobile.nebula.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The tab bar that an app's pages share: its config comes in the start params as "tabBarJson",
 * an object whose "items" each name the "url" of one tab's page.
 */
public class H5TabbarUtils {
    public static final String TAG = "H5TabbarUtils";

    /**
     * The index of the tab whose page the url opens (scheme, host and path alike; the query and
     * fragment are not compared), or -1 when the url is no tab's page. A relative item url is
     * matched against the url's path.
     */
    public static int ifUrlMatch(String appId, String url, Bundle params) {
        if (TextUtils.isEmpty(url) || params == null) {
            return -1;
        }
        JSONObject tabBar = H5Utils.parseObject(H5Utils.getString(params, "tabBarJson"));
        JSONArray items = tabBar == null ? null : H5Utils.getJSONArray(tabBar, "items", null);
        if (items == null) {
            return -1;
        }
        String page = stripQuery(url);
        String path = Uri.parse(url).getPath();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            String itemUrl = item == null ? null : H5Utils.getString(item, "url");
            if (TextUtils.isEmpty(itemUrl)) {
                continue;
            }
            String itemPage = stripQuery(itemUrl);
            if (itemPage.equals(page)) {
                return i;
            }
            if (!itemPage.contains("://") && path != null
                    && path.endsWith(itemPage.startsWith("/") ? itemPage : "/" + itemPage)) {
                return i;
            }
        }
        H5Log.d(TAG, "appId " + appId + " url not in tab bar " + url);
        return -1;
    }

    private static String stripQuery(String url) {
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
