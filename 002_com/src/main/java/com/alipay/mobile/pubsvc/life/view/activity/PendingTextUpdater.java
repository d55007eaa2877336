/*
 * Removes one item, keyed by the string given at construction, from the life service view's list
 * adapter. If the adapter has not been created yet, the task does nothing.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.pubsvc.life.view.fragment.LifeServiceView;

final class PendingTextUpdater implements Runnable {
    final LifeServiceActivity activity;
    final String pendingText;

    PendingTextUpdater(LifeServiceActivity lifeServiceActivity, String str) {
        this.activity = lifeServiceActivity;
        this.pendingText = str;
    }

    public final void run() {
        LifeServiceView lifeServiceView = activity.serviceView;
        if (lifeServiceView.adapter != null) {
            lifeServiceView.adapter.removeItem(pendingText);
        }
    }
}
