package com.alipay.mobile.rome.mpaasapi;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * The sync link for code written against the mPaaS interface: every call goes to the app's
 * LongLinkSyncService, and what it brings down is handed to the mPaaS callbacks in their models.
 */
public class SyncMpaasApi {

    static final String TAG = "SyncMpaasApi";

    private static final SyncMpaasApi INSTANCE = new SyncMpaasApi();

    public static SyncMpaasApi getInstance() {
        return INSTANCE;
    }

    private static LongLinkSyncService getService() {
        LongLinkSyncService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LongLinkSyncService.class.getName());
        if (service == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no LongLinkSyncService");
        }
        return service;
    }

    public static void registerBiz(String biz) {
        LongLinkSyncService service = getService();
        if (service != null) {
            service.registerBiz(biz);
        }
    }

    public static void registerBizCallback(String biz, final ISyncCallback callback) {
        LongLinkSyncService service = getService();
        if (service == null || callback == null) {
            return;
        }
        service.registerBizCallback(biz, new com.alipay.mobile.rome.longlinkservice.ISyncCallback() {
            @Override
            public void onReceiveMessage(SyncMessage message) {
                com.alipay.mobile.rome.mpaasapi.model.SyncMessage m = new com.alipay.mobile.rome.mpaasapi.model.SyncMessage();
                m.userId = message.userId;
                m.biz = message.biz;
                m.id = message.id;
                m.msgData = message.msgData;
                m.hasMore = message.hasMore;
                callback.onReceiveMessage(m);
            }

            @Override
            public void onReceiveCommand(SyncCommand command) {
                com.alipay.mobile.rome.mpaasapi.model.SyncCommand c = new com.alipay.mobile.rome.mpaasapi.model.SyncCommand();
                c.userId = command.userId;
                c.biz = command.biz;
                c.id = command.id;
                c.command = command.command;
                c.commandData = command.commandData;
                callback.onReceiveCommand(c);
            }
        });
    }

    public static void unregisterBizCallback(String biz) {
        LongLinkSyncService service = getService();
        if (service != null) {
            service.unregisterBizCallback(biz);
        }
    }

    public static void reportMsgReceived(String userId, String biz, String id) {
        LongLinkSyncService service = getService();
        if (service != null) {
            SyncMessage message = new SyncMessage();
            message.userId = userId;
            message.biz = biz;
            message.id = id;
            service.reportMsgReceived(message);
        }
    }

    public static void reportCmdReceived(String userId, String biz, String id) {
        LongLinkSyncService service = getService();
        if (service != null) {
            service.reportCmdReceived(userId, biz, id);
        }
    }

    public static void reportCommandHandled(String userId, String biz, String id) {
        LongLinkSyncService service = getService();
        if (service != null) {
            service.reportCommandHandled(userId, biz, id);
        }
    }
}
