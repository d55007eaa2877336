/*
 * Handles a feed change in the background. It checks the notification URI and its payload, then
 * posts a CardPushTask to the UI thread with three path segments and the changed list.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.android.phone.wallet.profileapp.actions.CardPushTask;
import com.alipay.android.phone.wallet.profileapp.actions.ProfileListController;

import java.util.List;

final class FeedChangeTask implements Runnable {
    private final FeedChangeObserver observer;
    private final Uri uri;
    private final boolean selfChange;
    private final Object data;

    FeedChangeTask(FeedChangeObserver observer, Uri uri, boolean selfChange, Object data) {
        this.observer = observer;
        this.uri = uri;
        this.selfChange = selfChange;
        this.data = data;
    }

    public final void run() {
        ProfileActivity activity = observer.activity;
        List<String> pathSegments = uri.getPathSegments();
        // At least four path segments are needed because indices 1 to 3 are read. A payload that
        // is not a List, including null, drops the notification.
        if (pathSegments != null && pathSegments.size() >= 4 && data instanceof List) {
            List list = (List) data;
            // 路径第 2 至第 4 段
            String segmentAt1 = pathSegments.get(1);
            String segmentAt2 = pathSegments.get(2);
            String segmentAt3 = pathSegments.get(3);
            ProfileListController listController = activity.listController;
            if (list != null) {
                // The argument order differs from the segment order: index 3 goes first, then
                // index 1, the list, then index 2. For example, path a/b/c/d passes d, b, list, c.
                listController.activity.runOnUiThread(
                        new CardPushTask(listController, segmentAt3, segmentAt1, list, segmentAt2));
            }
        }
    }
}
