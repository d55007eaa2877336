/*
 * Handles long-link sync traffic for the "NEBULA-U" business. Calling registerSync registers that
 * key with the sync service and makes the singleton its callback. Messages then go to
 * H5SyncUtil.doSync and are acknowledged afterwards, and commands are acknowledged without further
 * work. The sync service reference is resolved lazily through the launcher's micro-application
 * context and cached in the instance.
 */
package com.alipay.mobile.nebulabiz.appsync;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulaappproxy.api.H5SyncUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class H5NebulaUsers implements ISyncCallback {
    private final static String TAG = "H5NebulaUsers";
    /**
     * The singleton of this class despite the field's name; getInstance fills it once.
     */
    private static H5NebulaUsers h5NebulaGlobal;
    private LongLinkSyncService longLinkSyncService;

    public static final H5NebulaUsers getInstance() {
        // A class-level lock guards the first creation, so only one instance is built.
        synchronized (H5NebulaUsers.class) {
            if (h5NebulaGlobal == null) {
                h5NebulaGlobal = new H5NebulaUsers();
            }
        }
        return h5NebulaGlobal;
    }

    private LongLinkSyncService obtainLongLinkSyncService() {
        // The lookup repeats on each call until it returns a non-null service, which is then
        // reused.
        if(longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
        }
        return longLinkSyncService;
    }


    private H5NebulaUsers(){
    }

    private void reportCmdReceived(String userId, String biz, String id){
        H5Log.d(TAG,"reportCmdReceived");
        obtainLongLinkSyncService().reportCmdReceived(userId, biz, id);
    }

    private void reportMsgReceived(String userId, String biz, String id){
        H5Log.d(TAG,"reportMsgReceived:");
        obtainLongLinkSyncService().reportMsgReceived(userId, biz, id);
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        // Commands carry no payload to process here; only receipt is reported.
        if (null != syncCommand)
            reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        H5Log.d(TAG, "h5onReceiveMessage NEBULA-U ");
        if (syncMessage == null) {
            H5Log.e(TAG, "syncMessage == null");
            return;
        }
        // The payload is processed before receipt is reported; an exception from doSync skips the
        // report.
        H5SyncUtil.doSync(syncMessage.msgData);
        reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
    }
    public void registerSync() {
        H5Log.d(TAG, "registerSync");
        // Unlike the other sync registrars, a missing service returns silently here, with no error
        // log.
        if(obtainLongLinkSyncService() != null) {
            obtainLongLinkSyncService().registerBiz("NEBULA-U");
            obtainLongLinkSyncService().registerBizCallback("NEBULA-U", this);
        }
    }
}
