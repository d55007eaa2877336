/*
 * Reacts to account table changes on the profile page. If the notified ids include the shown user,
 * it may post UI message 3. For every NotifyContainer payload it also queues a
 * UserIdsQueryRunnable that refreshes accounts cached by the list.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.NotifyContainer;

import java.util.List;

final class ProfileAccountObserver implements DataContentObserver {
    /**
     * Package-visible so that UserIdsQueryRunnable can reach the activity through the observer.
     */
    final ProfileActivity activity;

    ProfileAccountObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object data) {
        SocialLogger.info("pfap_", "profile aliaccount表变化");
        if (data instanceof NotifyContainer) {
            if (((NotifyContainer) data).getUserIds().contains(activity.userId)) {
                SocialLogger.info("pfap_", "profile + containsuserid");
                boolean needRefresh = true;
                List<String> paths = uri.getPathSegments();
                // 路径第三段与当前页面标记相同时不刷新
                if (paths != null && paths.size() >= 3) {
                    // For example, with path x/y/t where t equals activityTag, message 3 is
                    // skipped. With fewer than three segments the page always refreshes.
                    needRefresh = !TextUtils.equals(paths.get(2), activity.activityTag);
                }
                if (needRefresh) {
                    activity.sendUiMessage(3);
                }
            }
            // Queued whether or not the shown user is among the ids, because other notified ids
            // may be cached in the list's account map.
            activity.executor.execute(new UserIdsQueryRunnable(this, data));
        }
    }
}
