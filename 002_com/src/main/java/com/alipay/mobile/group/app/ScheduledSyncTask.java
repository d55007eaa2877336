package com.alipay.mobile.group.app;

import android.net.Uri;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;

import java.util.TimerTask;

/**
 * Runs 5000 ms after a login: watches the home card data again (logout stopped it), refreshes
 * both sync businesses after a password login or account switch, and refreshes the box.
 */
final class ScheduledSyncTask extends TimerTask {
    final GroupReceiver receiver;
    final boolean switchAccount;

    ScheduledSyncTask(GroupReceiver receiver, boolean switchAccount) {
        this.receiver = receiver;
        this.switchAccount = switchAccount;
    }

    @Override
    public final void run() {
        try {
            DataSetNotificationService service = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(DataSetNotificationService.class.getName());
            if (service != null) {
                service.registerContentObserver(Uri.parse("content://homecarddb/basecard_home"), true, receiver.contentObserver);
            }
            GroupSyncManager manager = GroupSyncManager.instance;
            if (switchAccount && manager != null && manager.longLinkSyncService != null) {
                manager.longLinkSyncService.refreshBiz("UCF-COMMUNITY");
                manager.longLinkSyncService.refreshBiz("UCF-COMMUNITY-WALL");
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
        receiver.submitBoxRefreshTask();
    }
}
