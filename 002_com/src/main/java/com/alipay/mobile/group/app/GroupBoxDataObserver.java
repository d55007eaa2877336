package com.alipay.mobile.group.app;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

/**
 * Watches the home card data (the community content the box counts); any change refreshes the
 * friend tab's box.
 */
final class GroupBoxDataObserver implements DataContentObserver {
    final GroupReceiver receiver;

    GroupBoxDataObserver(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onChanged(Uri uri, boolean notifyDescendants, Object data) {
        receiver.submitBoxRefreshTask();
    }
}
