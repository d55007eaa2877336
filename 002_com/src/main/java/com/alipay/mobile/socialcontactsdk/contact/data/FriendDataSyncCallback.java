/*
 * Receives long-link sync commands and messages and does no work inline. Each one is wrapped in a
 * runnable that holds this callback and the payload, then submitted to one shared ordered executor
 * keyed by the payload's biz.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class FriendDataSyncCallback implements ISyncCallback{
    private final OrderedExecutor executor = ThreadExecutorUtil.acquireOrderedExecutor();
    @Override
    public void onReceiveCommand(SyncCommand command) {
        executor.submit(command.biz, new FriendSyncCommandRunnable(FriendDataSyncCallback.this, command));
    }
    @Override
    public void onReceiveMessage(SyncMessage message) {
        executor.submit(message.biz,new FriendSyncMessageRunnable(FriendDataSyncCallback.this, message));
    }
}
