/*
 * Receives long-link sync pushes for the "APP-CREDIT-G" business and acknowledges them.
 * registerSync looks up the sync service, registers the business key and attaches the shared
 * singleton as that key's callback. After that, onReceiveMessage hands the payload to
 * H5SyncUtil.doSync and then reports receipt, while onReceiveCommand only reports receipt. The
 * service reference is fetched lazily and cached in the instance, so later reports reuse it.
 */
package com.alipay.mobile.nebulabiz.appsync;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulaappproxy.api.H5SyncUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class H5AppCreditGlobal implements ISyncCallback {
    private final static String TAG = "H5AppCreditGlobal";
    private LongLinkSyncService longLinkSyncService;
    /**
     * The one shared instance, created on the first getInstance call and returned on every later
     * call.
     */
    private static H5AppCreditGlobal h5AppCreditGlobal;

    public static final H5AppCreditGlobal getInstance() {
        // Locking on the class object means concurrent first calls create only one instance.
        synchronized (H5AppCreditGlobal.class) {
            if (h5AppCreditGlobal == null) {
                h5AppCreditGlobal = new H5AppCreditGlobal();
            }
        }
        return h5AppCreditGlobal;
    }

    private LongLinkSyncService obtainLongLinkSyncService() {
        // The lookup runs only while the cached field is null, so a lookup that returned null is
        // tried again on the next call.
        if(longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());        }
        return longLinkSyncService;
    }


    private H5AppCreditGlobal(){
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
        H5Log.d(TAG, "h5onReceiveMessage  APP-CREDIT-G");
        if (syncMessage == null) {
            H5Log.e(TAG, "syncMessage == null");
            return;
        }
        // The payload is processed before receipt is reported, so an exception thrown from doSync
        // leaves the message unreported.
        H5SyncUtil.doSync(syncMessage.msgData);
        reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
    }

    public void registerSync() {
        H5Log.d(TAG, "registerSync");
        // Each call goes through the lookup again, but after the first success it just returns the
        // cached reference.
        if(obtainLongLinkSyncService() != null) {
            // The business key is registered before a callback is attached to the same key.
            obtainLongLinkSyncService().registerBiz("APP-CREDIT-G");
            obtainLongLinkSyncService().registerBizCallback("APP-CREDIT-G", this);
        }else{
            H5Log.e(TAG, "obtainLongLinkSyncService==null");
        }
    }
}
