/*
 * Listens to H5 page and session events for a WealthHomeBroadcastReceiver and acts only when a
 * page is destroyed. At that point, if the receiver holds a non-empty transactionId, it looks up
 * the TaskScheduleService and removes that transaction from it.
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

    H5PageListener(WealthHomeBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Page creation and both session events are ignored; only page destruction matters here.
     */
    public final void onPageCreated(H5Page page) {
    }

    public final void onPageDestroyed(H5Page page) {
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.getLogTag(), "onPageDestroyed");
        // A null or empty id means nothing was scheduled, so the service lookup is skipped
        // entirely.
        if (!TextUtils.isEmpty(this.receiver.transactionId)) {
            TaskScheduleService taskScheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            taskScheduleService.removeTransaction(this.receiver.transactionId);
        }
    }

    public final void onSessionCreated(H5Session session) {
    }

    public final void onSessionDestroyed(H5Session session) {
    }
}
