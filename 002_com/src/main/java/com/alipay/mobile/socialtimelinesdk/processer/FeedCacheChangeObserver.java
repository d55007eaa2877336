/*
 * Observer that reads an operation code from the fourth path segment of a change URI and forwards
 * the payload to the feed cache helper as an insert (1), delete (2) or update (3).
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.util.List;

final class FeedCacheChangeObserver implements DataContentObserver {
    final FeedCacheHelper cacheHelper;

    FeedCacheChangeObserver(FeedCacheHelper helper) {
        cacheHelper = helper;
    }

    @Override
    public final void onChanged(Uri uri, boolean b, Object o) {
        List<String> paths = uri.getPathSegments();
        // URIs with fewer than four segments are ignored; a delete also needs a non-empty second
        // segment, and any other code is dropped.
        if (paths != null && paths.size() >= 4) {
            String from = paths.get(3);
            if (TextUtils.equals("1", from)) {// 插入操作
                cacheHelper.handleChange(1, o);
            } else if (TextUtils.equals("2", from) && !TextUtils.isEmpty(paths.get(1))) {
                // 删除操作
                cacheHelper.handleChange(2, o);
            } else if (TextUtils.equals("3", from)) {// 更新操作
                cacheHelper.handleChange(3, o);
            }
            return;
        }
    }

}
