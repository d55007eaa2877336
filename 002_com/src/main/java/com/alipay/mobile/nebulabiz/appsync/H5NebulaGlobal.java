/*
 * Subscribes to long-link sync pushes for the "NEBULA-G" business and reports each one back to the
 * sync service. registerSync registers that key and installs the singleton as its callback.
 * Incoming messages are passed to H5SyncUtil.doSync before their receipt is reported, and commands
 * are only reported. The service is looked up from the micro-application context on first need and
 * kept in an instance field for all later calls.
 */
package com.alipay.mobile.nebulabiz.appsync;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulaappproxy.api.H5SyncUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class H5NebulaGlobal implements ISyncCallback {
    private final static String TAG = "H5NebulaGlobal";
    private LongLinkSyncService longLinkSyncService;
    /**
     * Holds the singleton; it is set once by getInstance and never replaced.
     */
    private static H5NebulaGlobal h5NebulaGlobal;

    public static final H5NebulaGlobal getInstance() {
        // The null check and creation share one lock, so two threads racing on the first call
        // still get the same object.
        synchronized (H5NebulaGlobal.class) {
            if (h5NebulaGlobal == null) {
                h5NebulaGlobal = new H5NebulaGlobal();
            }
        }
        return h5NebulaGlobal;
    }

    private LongLinkSyncService obtainLongLinkSyncService() {
        // A lookup result of null is not cached, so the lookup is repeated until it succeeds.
        if(longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());        }
        return longLinkSyncService;
    }


    private H5NebulaGlobal(){
    }

    private void reportCmdReceived(String userId, String biz, String id){
        H5Log.d(TAG,"reportCmdReceived");
        obtainLongLinkSyncService().reportCmdReceived(userId, biz, id);
    }

    private void reportMsgReceived(String userId, String biz, String id){
        H5Log.d(TAG,"reportMsgReceived");
        obtainLongLinkSyncService().reportMsgReceived(userId, biz, id);
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        if (null != syncCommand)
            reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        H5Log.d(TAG, "h5onReceiveMessage  NEBULA-G");
        if (syncMessage == null) {
            H5Log.e(TAG, "syncMessage == null");
            return;
        }
        // doSync runs first and the report follows, so a failure in doSync means no receipt is
        // sent for this message.
        H5SyncUtil.doSync(syncMessage.msgData);
        reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
    }

    public void registerSync() {
        H5Log.d(TAG, "registerSync");
        // If no service is found, nothing is registered and only an error is logged, so no
        // callbacks will arrive for this key.
        if(obtainLongLinkSyncService() != null) {
            obtainLongLinkSyncService().registerBiz("NEBULA-G");
            obtainLongLinkSyncService().registerBizCallback("NEBULA-G", this);
        }else{
            H5Log.e(TAG, "obtainLongLinkSyncService==null");
        }
    }
}
