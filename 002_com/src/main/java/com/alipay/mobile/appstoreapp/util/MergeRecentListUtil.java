/*
 * Merges two lists of recent app IDs by moving each entry of the older list to the front of the
 * newer one. Duplicates are removed and the result is capped at 100 items.
 */
package com.alipay.mobile.appstoreapp.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class MergeRecentListUtil {

    //合成列表,拼接新数据到列表前端
    public static List mergeRecentList(List recentAppList,
                                       List newRecentAppList) {
        // If either list is null or empty, the other list is returned unchanged, so the result can
        // be null when recentAppList is empty and newRecentAppList is null.
        if (recentAppList == null || recentAppList.size() <= 0) {
            return newRecentAppList;
        }
        if (newRecentAppList == null || newRecentAppList.size() <= 0) {
            return recentAppList;
        }
        try {
            // newRecentAppList is changed in place. Each older item is inserted at index 0, so
            // older items end up at the front in reverse order: recent [a,b] and new [b,c] give
            // [a,b,c], then [b,a,c].
            for (String newItem : (List<String>) recentAppList) {
                if (newRecentAppList.contains(newItem)) {
                    newRecentAppList.remove(newItem);
                }
                newRecentAppList.add(0, newItem);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "getMergeRecentList"+e.toString());
        }
        // The cap returns a subList view backed by the merged list, not a separate copy.
        if (newRecentAppList.size() > 100) {
            return newRecentAppList.subList(0, 100);
        } else {
            return newRecentAppList;
        }
    }

    private static final String TAG = "MergeRecentListUtil";
}
