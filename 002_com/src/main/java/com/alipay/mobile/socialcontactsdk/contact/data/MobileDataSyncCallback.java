/*
 * Handles long-link sync for contacts. Commands are only logged at debug level, while each message
 * is handed to an ordered executor under its biz key and processed by a MobileSyncMessageRunnable.
 * The executor comes from the TaskScheduleService looked up once at construction, so that service
 * must be registered before this callback is created.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class MobileDataSyncCallback implements ISyncCallback{
    TraceLogger logger;
    private final OrderedExecutor orderedExecutor;

    public MobileDataSyncCallback(){
        logger = LoggerFactory.getTraceLogger();
        orderedExecutor=((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName())).acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        logger.debug("SocialSdk_Sdk", "收到通讯录Sync命令:"+command.command+"-"+command.id);
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        // The runnable also receives this callback instance along with the message.
        orderedExecutor.submit(message.biz, new MobileSyncMessageRunnable(MobileDataSyncCallback.this, message));

    }
}
