package com.alipay.android.phone.o2o.o2ocommon.sync;

import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * 消息同步的回调
 * 
 */
public class O2oSyncCallback{

    /**
     * 收到命令的回调
     */
    public void onReceiveCommend(SyncCommand command) {

    }

    /**
     * 收到消息的回调
     */
    public void onReceiveMessage(SyncMessage message) {

    }

    /**
     * 消息上抛的结果回调
     * 
     * @param biz
     *            上报结果的biz
     * @param msgId
     *            消息id
     * @param state
     *            上报结果状态
     */
    public void onSyncUpResult(String biz, String msgId, ISyncUpCallback.SyncUpState state) {

    }
}
