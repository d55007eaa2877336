/*
 * Maps a change URI to a controller operation by its fourth path segment. Segment "2" needs a
 * non-empty second segment and dispatches 11, while "3", "4" and "5" dispatch 12, 14 and 15. "1"
 * is only logged and anything else is ignored. obj is passed along unchanged and selfLoading is
 * not read.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.util.List;

final class NotificationObserver implements DataContentObserver {
    final HomeCardListController controller;

    NotificationObserver(HomeCardListController _this) {
        controller = _this;
    }

    @Override
    public final void onChanged(Uri uri, boolean selfLoading, Object obj) {
        List<String> segments = uri.getPathSegments();
        // Fewer than four segments are ignored. Example: path /a/b/c/4 gives segments a, b, c, 4,
        // so segment 3 is "4" and operation 14 runs with obj.
        if (segments != null && segments.size() >= 4) {
            String modelType = segments.get(3);
            if (TextUtils.equals("1", modelType)) {
            	SocialLogger.error("hf", "不会收到此类通知消息新增类型1");
            } else if (TextUtils.equals("2", modelType)) {
                if (!TextUtils.isEmpty(segments.get(1))) {
                    controller.dispatchManualOperation(11, obj);
                }
            } else if (TextUtils.equals("3", modelType)) {
                controller.dispatchManualOperation(12, obj);
            } else if (TextUtils.equals("4", modelType)) {
                controller.dispatchManualOperation(14, obj);
            } else if (TextUtils.equals("5", modelType)) {
                controller.dispatchManualOperation(15, obj);
            }
        }
    }
}
