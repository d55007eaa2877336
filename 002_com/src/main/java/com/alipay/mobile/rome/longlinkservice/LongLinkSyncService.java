package com.alipay.mobile.rome.longlinkservice;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncInitInfo;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;

/**
 * The sync link service: businesses register for their data ("biz"), receive it through their
 * ISyncCallback, report what they received and handled, and send messages up the link.
 */
public abstract class LongLinkSyncService extends ExternalService {

    public abstract void registerBiz(String biz);

    public abstract void unregisterBiz(String biz);

    public abstract void refreshBiz(String biz);

    public abstract void registerBizCallback(String biz, ISyncCallback callback);

    public abstract void unregisterBizCallback(String biz);

    public abstract String sendSyncMsgWithResponse(SyncUpMessage message, ISyncUpResp<?> isync);

    public abstract boolean getLinkState();

    public abstract void updateUserInfo(String user_id, String pid);

    public abstract void setInitInfo(SyncInitInfo info);

    public abstract void updateBizSyncKey(String user_id, String biz_type, String sync_key);

    public abstract String getBizSyncKey(String user_id, String biz_type);

    public abstract void reportCmdReceived(String user_id, String biz_type, String push_id);

    public abstract void reportCommandHandled(String user_id, String biz_type, String push_id);

    public abstract void reportMsgReceived(SyncMessage syncMessage);

    public abstract void reportMsgReceived(String userId, String id, String content);

    public abstract void cancelSendSyncMsg(String biz, String msgId);

    public abstract void reportBizRequest(String biz_type, String key, String version, Long client_timestamp);

    public abstract String sendSyncMsg(SyncUpMessage syncUpMessage);

    public abstract boolean sendSyncMsg(String biz, String body);

    public abstract String sendSyncMsgNeedCallback(SyncUpMessage syncUpMessage);

    public abstract ISyncStateCallback.SyncState querySyncState();

    public abstract void registerSyncStateCallback(ISyncStateCallback iSyncStateCallback);

    public abstract void unregisterSyncStateCallback(ISyncStateCallback iSyncStateCallback);

    public abstract void registerSendCallback(String biz, ISyncUpCallback isyncCallback);

}
