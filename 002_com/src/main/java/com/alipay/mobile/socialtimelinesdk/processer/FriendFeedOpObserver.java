/*
 * Watches friend feed unread message changes, taking the operation code from the fourth URI path
 * segment. An update makes the processor refresh the feed session's unread messages, and a delete
 * clears the session message mark in the timeline data manager.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;

import java.util.List;

final class FriendFeedOpObserver implements DataContentObserver {
    final FriendFeedProcessor processor;

    FriendFeedOpObserver(FriendFeedProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onChanged(Uri uri, boolean b, Object data) {
        List<String> paths = uri.getPathSegments();
        // Shorter URIs and codes other than 2 and 3 cause no work.
        if (paths != null && paths.size() >= 4) {
            String op = paths.get(3);
            SocialLogger.info("tm_FriendFeedProcessor", "朋友动态未读消息变化 op = " + op);
            if ("3".equals(op)) {// 更新
                processor.refreshFeedSessionUnreadMsg(true);
            } else if ("2".equals(op)) { // 删除
                TimelineDataManager.getInstance().clearFeedSessionMsgMark(2);
            }
            return;
        }
    }
}
