/*
 * Takes private-tips sync messages from the long-link sync service and submits each as a
 * PrivateTipsSyncTask. The tasks go to an ordered executor, keyed by the message's biz value.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class PrivateTipsSyncCallback implements ISyncCallback {

    /**
     * Looked up when the callback is constructed, so TaskScheduleService must already be
     * registered then.
     */
    private final OrderedExecutor executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireOrderedExecutor();

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        this.executor.submit(syncMessage.biz, new PrivateTipsSyncTask(this, syncMessage));
    }

    /**
     * Sync commands are ignored.
     */
    @Override
    public void onReceiveCommand(SyncCommand command) {
    }
}
