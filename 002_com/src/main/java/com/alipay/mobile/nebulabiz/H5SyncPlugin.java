/*
 * Lets H5 pages subscribe to long-link sync messages by business type through LongLinkSyncService.
 * registerSync stores the page's bizType, registers it with the service and registers this plugin
 * as its callback. onReceiveMessage then pushes each message's msgData to the page as event
 * "syncMessage_" plus the message biz, and queues a LongLinkReportRunnable. unregisterSync and
 * refreshSyncSkey call the same lazily cached service, and refreshSyncSkey passes the userId taken
 * from the most recent message. The bridgeContext field is replaced on every handled event and is
 * used for both success replies and pushes. onRelease unregisters the callback for the last stored
 * bizType and then clears the context and the service.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class H5SyncPlugin extends H5SimplePlugin implements ISyncCallback {
    public static final String TAG = "H5SyncPlugin";

    private static final String REGISTER_SYNC = "registerSync";
    private static final String UNREGISTER_SYNC = "unregisterSync";
    private static final String REFRESH_SYNC_SKEY = "refreshSyncSkey";
    private static final String RESPONSE_SYNC_NOTIFY = "responseSyncNotify";

    /**
     * Prefix of the page event name. A message with biz "abc" is sent as "syncMessage_abc".
     */
    private static final String SYNC_LISTENER = "syncMessage_";

    /**
     * Holds the last bizType given to registerSync, assigned even when empty. onRelease
     * unregisters the callback only for this value.
     */
    private String bizType = "";
    private LongLinkSyncService longLinkSyncService;
    /**
     * Holds msgData of the most recent message.
     */
    private String message = "";

    /**
     * Receives pushes from onReceiveMessage. It is null after onRelease, and then pushes are
     * skipped.
     */
    private H5BridgeContext bridgeContext;

    /**
     * Stays "" until a message arrives, and refreshSyncSkey sends whatever value it holds at the
     * time.
     */
    String userID = "";

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        // This is assigned before the action check, so even actions answered with false replace
        // the context used by later pushes and success replies.
        this.bridgeContext = bridgeContext;
        String action = event.getAction();
        if (REGISTER_SYNC.equals(action)) {
            registerSync(event, bridgeContext);
        } else if (UNREGISTER_SYNC.equals(action)) {
            unregisterSync(event, bridgeContext);
        } else if (RESPONSE_SYNC_NOTIFY.equals(action)) {
            JSONObject param = event.getParam();
            String message = H5Utils.getString(param, "message");
            // Only a message equal to the empty string gets error 11. Any other value is
            // acknowledged with success.
            if (TextUtils.equals(message, "")) {
                JSONObject result = new JSONObject();
                result.put("error", "11");
                result.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
                bridgeContext.sendBridgeResult(result);
                return true;
            }
            this.bridgeContext.sendBridgeResult("success", "true");
        } else if (REFRESH_SYNC_SKEY.equals(action)) {
            refreshSyncSkey(event, bridgeContext);
        } else {
            // Returning false leaves unknown actions to other handlers.
            return false;
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(REFRESH_SYNC_SKEY);
        filter.addAction(REGISTER_SYNC);
        filter.addAction(UNREGISTER_SYNC);
        filter.addAction(RESPONSE_SYNC_NOTIFY);
    }

    @Override
    public void onRelease() {
        // Nothing is unregistered if no service was ever obtained or no bizType was stored.
        if (longLinkSyncService != null && !TextUtils.isEmpty(bizType)) {
            try {
                // Exceptions are swallowed so the fields below are still cleared.
                longLinkSyncService.unregisterBizCallback(bizType);
            } catch (Exception e) {
            }
        }
        bridgeContext = null;
        longLinkSyncService = null;
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {

    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // userID and message are overwritten by each message, so the next refreshSyncSkey uses the
        // sender of the latest message.
        userID = syncMessage.userId;
        this.message = syncMessage.msgData;
        String biz = syncMessage.biz;
        String id = syncMessage.id;
        // The report runs on the "NORMAL" executor with the message's biz and id, off the calling
        // thread.
        H5Utils.getExecutor("NORMAL").execute(new LongLinkReportRunnable(this, biz, id));
        JSONObject body = new JSONObject();
        // The page receives {"data": msgData}.
        body.put("data", message);

        if (bridgeContext != null) {
            bridgeContext.sendToWeb(SYNC_LISTENER + syncMessage.biz, body, null);
        }
    }


    private void registerSync(H5Event mH5Event, H5BridgeContext h5bridgecontext) {
        JSONObject params = mH5Event.getParam();
        // The field is written before validation, so an empty value replaces the previous bizType
        // here.
        bizType = H5Utils.getString(params, "bizType");
        if (TextUtils.isEmpty(bizType)) {
            JSONObject result = new JSONObject();
            result.put("error", "11");
            result.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
            h5bridgecontext.sendBridgeResult(result);
        } else {
            // This local shadows the field, but obtainLongLinkSyncService also caches the service
            // in the field, which lets onRelease reach it.
            LongLinkSyncService longLinkSyncService = obtainLongLinkSyncService();
            if (longLinkSyncService != null) {
                try {
                    // If either call throws, the page gets error 12 with the registration-failure
                    // text.
                    longLinkSyncService.registerBiz(bizType);
                    longLinkSyncService.registerBizCallback(bizType, this);
                    // Success goes through the field, which handleEvent set to this same context.
                    bridgeContext.sendBridgeResult("success", "true");
                } catch (Exception e) {
                    JSONObject result = new JSONObject();
                    result.put("error", "12");
                    result.put("errorMessage", NebulaBiz.getResources().getString(R.string.registerfail));
                    h5bridgecontext.sendBridgeResult(result);
                }
            } else {
                JSONObject result = new JSONObject();
                result.put("error", "12");
                result.put("errorMessage", NebulaBiz.getResources().getString(R.string.registerfail));
                h5bridgecontext.sendBridgeResult(result);
            }
        }
    }

    private void unregisterSync(H5Event mH5Event, H5BridgeContext h5bridgecontext) {
        JSONObject params = mH5Event.getParam();
        // This is a local, so the field and the callback that onRelease removes stay unchanged.
        String bizType = H5Utils.getString(params, "bizType");
        if(TextUtils.isEmpty(bizType)){
            JSONObject result = new JSONObject();
            result.put("error", "11");
            result.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
            h5bridgecontext.sendBridgeResult(result);
        }else{
            LongLinkSyncService longLinkSyncService = obtainLongLinkSyncService();
            if (longLinkSyncService != null) {
                try {
                    // Only the business type is unregistered here; the callback registration is
                    // left in place.
                    longLinkSyncService.unregisterBiz(bizType);
                    bridgeContext.sendBridgeResult("success", "true");
                } catch (Exception e) {
                    JSONObject result = new JSONObject();
                    result.put("error", "12");
                    result.put("errorMessage", NebulaBiz.getResources().getString(R.string.logoutfail));
                    h5bridgecontext.sendBridgeResult(result);
                }
            } else {
                JSONObject result = new JSONObject();
                result.put("error", "12");
                result.put("errorMessage", NebulaBiz.getResources().getString(R.string.logoutfail));
                h5bridgecontext.sendBridgeResult(result);
            }
        }
    }

    /**
     * The lookup is cached once it succeeds. A null result is not cached, so the next call tries
     * again.
     */
    public LongLinkSyncService obtainLongLinkSyncService(){
        // 获得 LongLinkSyncService 实例
        if(longLinkSyncService == null){
            longLinkSyncService = (LongLinkSyncService) NebulaBiz.getExtServiceByInterface(LongLinkSyncService.class.getName());
        }
        return longLinkSyncService;
    }

    private void refreshSyncSkey(H5Event mH5Event, H5BridgeContext h5bridgecontext) {
        JSONObject params = mH5Event.getParam();
        String _bizType = H5Utils.getString(params, "bizType");
        String _sKey = H5Utils.getString(params, "sKey");
        // Both bizType and sKey are required; if either is missing the page gets error 11.
        if(TextUtils.isEmpty(_bizType) || TextUtils.isEmpty(_sKey)){
            JSONObject result = new JSONObject();
            result.put("error", "11");
            result.put("errorMessage", NebulaBiz.getResources().getString(R.string.lossparam));
            h5bridgecontext.sendBridgeResult(result);
        }else{
            LongLinkSyncService longLinkSyncService = obtainLongLinkSyncService();
            if (longLinkSyncService != null) {
                try {
                    // The sync key is updated for the userID from the last received message, which
                    // is "" if none has arrived.
                    longLinkSyncService.updateBizSyncKey(userID, _bizType, _sKey);
                    bridgeContext.sendBridgeResult("success", "true");
                } catch (Exception e) {
                    JSONObject result = new JSONObject();
                    result.put("error", "12");
                    result.put("errorMessage", NebulaBiz.getResources().getString(R.string.syncupfail));
                    h5bridgecontext.sendBridgeResult(result);
                }
            } else {
                JSONObject result = new JSONObject();
                result.put("error", "12");
                result.put("errorMessage", NebulaBiz.getResources().getString(R.string.syncupfail));
                h5bridgecontext.sendBridgeResult(result);
            }
        }
    }
}
