/*
 * Receives long-link sync pushes for the "BUGME-SWITCH" business type and turns their payloads
 * into H5 debug switch settings. registerSync looks up the sync service, registers the business
 * type and binds the single shared instance as its callback. Commands are only acknowledged as
 * received. Messages are parsed, each valid payload applies its flags through H5DevConfig, receipt
 * is reported, and if an ackId was found, a SyncAckReporter posts it on the "RPC" executor.
 */
package com.alipay.mobile.nebulabiz.dev;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class H5BugMeSyncCallback implements ISyncCallback {
    private static H5BugMeSyncCallback sInstance;
    private static final String TAG = "H5BugMeSyncCallback";
    private static final String BIZ_TYPE = "BUGME-SWITCH";
    private LongLinkSyncService mLongLinkSyncService;

    private H5BugMeSyncCallback() {
    }

    /**
     * Lazily creates the one shared instance; holding the class lock makes concurrent first calls
     * get the same object.
     */
    public static H5BugMeSyncCallback getInstance() {
        synchronized (H5BugMeSyncCallback.class) {
            if (sInstance == null) {
                sInstance = new H5BugMeSyncCallback();
            }
            return sInstance;
        }
    }

    /**
     * Looks the service up once through the micro-application context and caches it in the field,
     * so later calls reuse it; if the lookup yields null, the next call tries again.
     */
    private LongLinkSyncService getSyncService() {
        if (mLongLinkSyncService == null) {
            mLongLinkSyncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
        }
        return mLongLinkSyncService;
    }

    @Override // com.alipay.mobile.rome.longlinkservice.ISyncCallback
    public void onReceiveCommand(SyncCommand syncCommand) {
        if (syncCommand == null) {
            H5Log.e(TAG, "syncCommand == null");
            return;
        }
        H5Log.d(TAG, new StringBuilder("onReceiveCommand ").append(syncCommand.toString()).toString());
        // Tells the sync service the command arrived, using the command's user, business type and
        // id.
        getSyncService().reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
    }

    @Override // com.alipay.mobile.rome.longlinkservice.ISyncCallback
    public void onReceiveMessage(SyncMessage syncMessage) {
        JSONObject config;
        if (syncMessage == null) {
            H5Log.e(TAG, "syncMessage == null");
            return;
        }
        H5Log.d(TAG, new StringBuilder("onReceiveMessage ").append(syncMessage.toString()).toString());
        // msgData is a JSON array whose items each carry a "pl" string that is itself JSON.
        JSONArray messages = H5Utils.parseArray(syncMessage.msgData);
        // ackId of the last valid payload is acknowledged
        String ackId = null;
        for (int i = 0; i < messages.size(); i++) {
            JSONObject item = (JSONObject) messages.get(i);
            String payload = H5Utils.getString(item, "pl");
            // Items with an empty "pl", or one that does not parse to a non-empty object, are
            // skipped without changing any setting.
            if (!TextUtils.isEmpty(payload) && (config = H5Utils.parseObject(payload)) != null && !config.isEmpty()) {
                boolean debugSwitch = H5Utils.getBoolean(config, "debugSwitch", false);
                boolean domDebug = H5Utils.getBoolean(config, "domDebug", false);
                boolean traceSwitch = H5Utils.getBoolean(config, "traceSwitch", false);
                boolean showIcon = H5Utils.getBoolean(config, "showIcon", false);
                // Each flag missing from the payload falls back to false, except wiredDebug, which
                // falls back to NebulaBiz.DEBUG. For example, a "pl" of
                // {"debugSwitch":true,"ackId":"a1"} turns debugging on, sets domDebug, traceSwitch
                // and showIcon off, and queues "a1" for acknowledgement.
                boolean wiredDebug = H5Utils.getBoolean(config, "wiredDebug", NebulaBiz.DEBUG);
                ackId = H5Utils.getString(config, "ackId");
                // Every applied payload also marks the user as a BugMe super user; payloads apply
                // in order, so the last valid one decides the final switch values.
                H5DevConfig.setBooleanConfig("h5_bug_me_super_user", true);
                H5DevConfig.debugSwitch(debugSwitch, domDebug, wiredDebug, showIcon, traceSwitch);
            }
        }
        // Receipt is reported after all items are handled, whether or not any payload was valid.
        getSyncService().reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
        if (ackId != null) {
            // The acknowledgement runs on the "RPC" executor, so its HTTP request does not block
            // the thread delivering the sync message.
            H5Utils.getExecutor("RPC").execute(new SyncAckReporter(this, ackId));
        }
    }

    /**
     * Does nothing if the sync service cannot be found; otherwise it registers the business type
     * and then binds this instance as that type's callback.
     */
    public void registerSync() {
        H5Log.d(TAG, "registerSync");
        if (getSyncService() != null) {
            getSyncService().registerBiz(BIZ_TYPE);
            getSyncService().registerBizCallback(BIZ_TYPE, this);
        }
    }
}
