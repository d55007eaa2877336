/*
 * Listens to an H5 container page and removes the receiver's scheduled transaction when the page
 * is destroyed. This stops the receiver's pending work from outliving the page. Creation and
 * session callbacks do nothing.
 */
package com.alipay.android.widgets.asset;

import android.text.TextUtils;

import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

final class H5PageListener implements H5Listener {
    final WealthHomeBroadcastReceiver receiver;

    H5PageListener(WealthHomeBroadcastReceiver wealthHomeBroadcastReceiver) {
        this.receiver = wealthHomeBroadcastReceiver;
    }

    public final void onPageCreated(H5Page page) {
    }

    public final void onPageDestroyed(H5Page page) {
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.TAG, "onPageDestroyed");
        // When taskId is null or empty there is nothing scheduled to remove, so the service lookup
        // is skipped.
        if (!TextUtils.isEmpty(this.receiver.taskId)) {
            ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).removeTransaction(this.receiver.taskId);
        }
    }

    public final void onSessionCreated(H5Session session) {
    }

    public final void onSessionDestroyed(H5Session session) {
    }
}
