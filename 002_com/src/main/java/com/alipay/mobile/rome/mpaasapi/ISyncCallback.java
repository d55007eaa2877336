package com.alipay.mobile.rome.mpaasapi;

import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

/**
 * Receives what the sync link brings down for one business (mPaaS interface).
 */
public interface ISyncCallback {

    void onReceiveMessage(SyncMessage message);

    void onReceiveCommand(SyncCommand command);
}
