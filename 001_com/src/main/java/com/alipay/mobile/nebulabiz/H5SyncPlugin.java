/*
 * Connects web pages to a long-link sync service: registering and unregistering a business type,
 * refreshing its sync key and acknowledging notifications. The service is looked up once and
 * cached. handleEvent stores the latest bridge context, which serves both success replies and
 * pushed messages. onReceiveMessage records the user id and data and queues a SyncMessageAckTask
 * on the "NORMAL" executor. It then sends the data to the page as "syncMessage_" plus the
 * message's biz. Failures reply with a JSON object whose "error" is "11" for a missing parameter
 * and "12" for a service failure. onRelease removes the callback for the remembered business type,
 * then clears the context and the service.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.provider.WalletThreadPoolProvider;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class H5SyncPlugin extends H5SimplePlugin implements ISyncCallback {
    private static final String REFRESH_SYNC_SKEY = "refreshSyncSkey";
    private static final String REGISTER_SYNC = "registerSync";
    private static final String RESPONSE_SYNC_NOTIFY = "responseSyncNotify";
    private static final String SYNC_LISTENER = "syncMessage_";
    public static final String TAG = "H5SyncPlugin";
    private static final String UNREGISTER_SYNC = "unregisterSync";
    /**
     * Only the last requested business type is kept, and onRelease removes the callback for that
     * one alone.
     */
    private String bizType = "";
    /**
     * Overwritten by every handled event; success replies go through this field, error replies
     * through the per-call context, which is the same object inside handleEvent.
     */
    private H5BridgeContext bridgeContext;
    private LongLinkSyncService longLinkSyncService;
    private String message = "";
    /**
     * Taken from the last received sync message and used by refreshSyncSkey; it stays empty until
     * a message arrives.
     */
    String userID = "";

    private void refreshSyncSkey(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        JSONObject param = h5Event.getParam();
        String string = H5Utils.getString(param, "bizType");
        String string2 = H5Utils.getString(param, "sKey");
        // Both bizType and sKey are required; if either is empty the reply is error "11" and the
        // service is not touched.
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string2)) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("error", "11");
            jSONObject.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
            h5BridgeContext.sendBridgeResult(jSONObject);
            return;
        }
        LongLinkSyncService obtainLongLinkSyncService = obtainLongLinkSyncService();
        if (obtainLongLinkSyncService != null) {
            try {
                // The key is updated for the user id seen in the last message, not for one passed
                // by the page.
                obtainLongLinkSyncService.updateBizSyncKey(userID, string, string2);
                bridgeContext.sendBridgeResult("success", "true");
            } catch (Exception e) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("error", "12");
                jSONObject2.put("errorMessage", NebulaBiz.getResources().getString(R.string.syncupfail));
                h5BridgeContext.sendBridgeResult(jSONObject2);
            }
        } else {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("error", "12");
            jSONObject2.put("errorMessage", NebulaBiz.getResources().getString(R.string.syncupfail));
            h5BridgeContext.sendBridgeResult(jSONObject2);
        }
    }

    private void registerSync(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // Stored in the field before validation; onRelease skips callback removal when the value
        // is empty.
        bizType = H5Utils.getString(h5Event.getParam(), "bizType");
        if (TextUtils.isEmpty(bizType)) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("error", "11");
            jSONObject.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
            h5BridgeContext.sendBridgeResult(jSONObject);
            return;
        }
        LongLinkSyncService obtainLongLinkSyncService = obtainLongLinkSyncService();
        if (obtainLongLinkSyncService != null) {
            try {
                // The business type is registered first, then this plugin becomes its callback so
                // that onReceiveMessage gets its messages.
                obtainLongLinkSyncService.registerBiz(bizType);
                obtainLongLinkSyncService.registerBizCallback(bizType, this);
                bridgeContext.sendBridgeResult("success", "true");
            } catch (Exception e) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("error", "12");
                jSONObject2.put("errorMessage", NebulaBiz.getResources().getString(R.string.registerfail));
                h5BridgeContext.sendBridgeResult(jSONObject2);
            }
        } else {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("error", "12");
            jSONObject2.put("errorMessage", NebulaBiz.getResources().getString(R.string.registerfail));
            h5BridgeContext.sendBridgeResult(jSONObject2);
        }
    }

    private void unregisterSync(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String string = H5Utils.getString(h5Event.getParam(), "bizType");
        if (TextUtils.isEmpty(string)) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("error", "11");
            jSONObject.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
            h5BridgeContext.sendBridgeResult(jSONObject);
            return;
        }
        LongLinkSyncService obtainLongLinkSyncService = obtainLongLinkSyncService();
        if (obtainLongLinkSyncService != null) {
            try {
                // Only the business registration is removed here; the callback and the bizType
                // field are left for onRelease.
                obtainLongLinkSyncService.unregisterBiz(string);
                bridgeContext.sendBridgeResult("success", "true");
            } catch (Exception e) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("error", "12");
                jSONObject2.put("errorMessage", NebulaBiz.getResources().getString(R.string.logoutfail));
                h5BridgeContext.sendBridgeResult(jSONObject2);
            }
        } else {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("error", "12");
            jSONObject2.put("errorMessage", NebulaBiz.getResources().getString(R.string.logoutfail));
            h5BridgeContext.sendBridgeResult(jSONObject2);
        }
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.bridgeContext = h5BridgeContext;
        String action = h5Event.getAction();
        if (REGISTER_SYNC.equals(action)) {
            registerSync(h5Event, h5BridgeContext);
        } else if (UNREGISTER_SYNC.equals(action)) {
            unregisterSync(h5Event, h5BridgeContext);
        } else if (RESPONSE_SYNC_NOTIFY.equals(action)) {
            // Only a message exactly equal to the empty string is rejected with "11"; any other
            // value is acknowledged and not used further.
            if (TextUtils.equals(H5Utils.getString(h5Event.getParam(), "message"), "")) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("error", "11");
                jSONObject.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
                h5BridgeContext.sendBridgeResult(jSONObject);
                return true;
            }
            bridgeContext.sendBridgeResult("success", "true");
        } else if (!REFRESH_SYNC_SKEY.equals(action)) {
            // Actions this plugin does not know return false, so they stay unhandled.
            return false;
        } else {
            refreshSyncSkey(h5Event, h5BridgeContext);
        }
        return true;
    }

    public LongLinkSyncService obtainLongLinkSyncService() {
        // A null lookup result is not cached as found, so each later call tries the lookup again.
        if (longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) NebulaBiz.getExtServiceByInterface(LongLinkSyncService.class.getName());
        }
        return longLinkSyncService;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(REFRESH_SYNC_SKEY);
        h5EventFilter.addAction(REGISTER_SYNC);
        h5EventFilter.addAction(UNREGISTER_SYNC);
        h5EventFilter.addAction(RESPONSE_SYNC_NOTIFY);
    }

    /**
     * Sync commands are received but ignored.
     */
    public void onReceiveCommand(SyncCommand syncCommand) {
    }

    public void onReceiveMessage(SyncMessage syncMessage) {
        userID = syncMessage.userId;
        message = syncMessage.msgData;
        String str = syncMessage.biz;
        // The acknowledgement for this message id is queued on a worker thread before the page is
        // notified, so sending to the page does not wait for it.
        new WalletThreadPoolProvider().getExecutor("NORMAL").execute(new SyncMessageAckTask(this, str, syncMessage.id));
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("data", message);
        // The event name carries the business type; for biz "abc" the page gets "syncMessage_abc"
        // with {"data": msgData}.
        bridgeContext.sendToWeb(SYNC_LISTENER + syncMessage.biz, jSONObject, null);
    }

    @Override
    public void onRelease() {
        // Exceptions from removing the callback are swallowed, so the context and service are
        // always cleared afterwards.
        if (longLinkSyncService != null && !TextUtils.isEmpty(bizType)) {
            try {
                longLinkSyncService.unregisterBizCallback(bizType);
            } catch (Exception e) {
            }
        }
        bridgeContext = null;
        longLinkSyncService = null;
    }
}
