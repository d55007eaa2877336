/*
 * Listens for user data changes and reads the changed ids by calling a public no-argument
 * getUserIds() on the payload through reflection, so any payload type with that method works. When
 * the result is a HashSet and the presenter has an executor, it runs QueryAccountsTask there with
 * those ids.
 */
package com.alipay.mobile.group.view.activity;

import android.net.Uri;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.lang.reflect.Method;
import java.util.HashSet;

public final class UserIdsObserver implements DataContentObserver {
    final GroupFeedDetailActivity activity;

    public UserIdsObserver(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object tranInfo) {
        Object userIds;
        try {
            // When the method is absent, getMethod throws NoSuchMethodException rather than
            // returning null. A null tranInfo also throws here. Both cases are caught and treated
            // as having no ids.
            Method method = tranInfo.getClass().getMethod("getUserIds", new Class[0]);
            if (method == null) {
                return;
            }
            userIds = method.invoke(tranInfo, new Object[0]);
        } catch (Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);
            userIds = null;
        }
        // Any other result type, including a Set that is not a HashSet, is ignored.
        if (userIds instanceof HashSet) {
            try {
                if (this.activity.presenter != null && this.activity.presenter.getExecutor() != null) {
                    this.activity.presenter.getExecutor().execute(new QueryAccountsTask(this, userIds));
                }
            } catch (Throwable e2) {
                LogCatLog.e("GroupFeedDetailActivity", e2);
            }
        }
    }
}
