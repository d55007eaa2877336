package com.alipay.mobile.rome.longlinkservice;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * Receives what the sync link brings down for one business: data messages and commands.
 */
public interface ISyncCallback {

    void onReceiveMessage(SyncMessage message);

    void onReceiveCommand(SyncCommand command);
}
