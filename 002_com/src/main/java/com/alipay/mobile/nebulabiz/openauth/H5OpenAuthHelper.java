package com.alipay.mobile.nebulabiz.openauth;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.provider.H5OpenAuthProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.openauth.biz.service.impl.rpc.Oauth2AuthCodeFacade;
import com.alipay.openauth.common.service.facade.request.EntryStringString;
import com.alipay.openauth.common.service.facade.request.MapStringString;
import com.alipay.openauth.common.service.facade.request.WalletAuthExecuteRequestPB;
import com.alipay.openauth.common.service.facade.request.WalletAuthSkipRequestPB;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthExecuteResultPB;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthSkipResultPB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Gets an app an authorization code for an activity: asks the open-auth service whether the scopes
 * need the user's consent, shows the consent dialog when they do (LoadGroupsTask) and runs the
 * authorization once the user agrees. The answer goes to the bridge context when there is one,
 * else to the listener: the code ("authCode") or an error (105 the user's cancel, else 10 with
 * the reason). A page's own authorization is H5OpenAuthPlugin's.
 */
public class H5OpenAuthHelper {
    private static final String TAG = "H5OpenAuthHelper";
    private static final String FROM_SYSTEM = "mobilegw_android";

    final Activity activity;
    final H5OpenAuthProvider.OnGetAuthListener listener;
    private String state;
    private Oauth2AuthCodeFacade oauth2AuthCodeFacade;

    public H5OpenAuthHelper(Activity activity, H5OpenAuthProvider.OnGetAuthListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The map's entries as the service's string map; null for a null map. */
    public static MapStringString mapToMapStringString(Map map) {
        if (map == null) {
            return null;
        }
        MapStringString result = new MapStringString();
        List entries = new ArrayList();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            EntryStringString item = new EntryStringString();
            item.key = entry.getKey() == null ? null : String.valueOf(entry.getKey());
            item.value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            entries.add(item);
        }
        result.entries = entries;
        return result;
    }

    /**
     * Asks for the code of the app at the page url (scope) for the scopes; runs on the calling
     * thread, so the caller keeps it off the main thread. isForceDk goes to the service among the
     * extInfo entries; product is the app's own ext info.
     */
    public void getAuthContentOrAutoAuth(String appId, String scope, List scopeNicks, String state, MapStringString extInfo,
                                         boolean isForceDk, MapStringString product) {
        this.state = state;
        WalletAuthSkipRequestPB requestPB = new WalletAuthSkipRequestPB();
        requestPB.appId = appId;
        requestPB.currentPageUrl = scope;
        requestPB.fromSystem = FROM_SYSTEM;
        requestPB.scopeNicks = scopeNicks;
        requestPB.state = state;
        if (isForceDk) {
            if (extInfo == null) {
                extInfo = new MapStringString();
                extInfo.entries = new ArrayList();
            }
            EntryStringString forceDk = new EntryStringString();
            forceDk.key = "isForceDk";
            forceDk.value = "true";
            extInfo.entries.add(forceDk);
        }
        requestPB.extInfo = extInfo;
        requestPB.appExtInfo = product;
        try {
            WalletAuthSkipResultPB resultPB = getOauth2AuthCodeFacade().getAuthContentOrAutoAuth(requestPB);
            if (resultPB == null || resultPB.isSuccess != null && !resultPB.isSuccess) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc !isSuccess");
                sendFailed(null, resultPB == null || resultPB.result == null ? null : resultPB.result.resultDetail);
            } else if (resultPB.canSkipAuth != null && resultPB.canSkipAuth && resultPB.authExecuteResult != null) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc canSkipAuth");
                sendResult(null, authResult(resultPB.authExecuteResult));
            } else if (resultPB.authContentResult != null) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc begin present auth dialog");
                H5Utils.runOnMain(new LoadGroupsTask(this, resultPB.authContentResult, null, null, appId, scopeNicks,
                        FROM_SYSTEM, scope, extInfo));
            } else {
                sendFailed(null, null);
            }
        } catch (Exception e) {
            H5Log.e(TAG, "getAuthContentOrAutoAuth rpc exception ", e);
            sendFailed(null, e.toString());
        }
    }

    /** Runs the authorization the user agreed to; authMode is the system the request is from. */
    final void executeAuth(H5Event event, H5BridgeContext bridgeContext, String appId, List scopes, String authMode,
                           String pageUrl, MapStringString extras) {
        WalletAuthExecuteRequestPB requestPB = new WalletAuthExecuteRequestPB();
        requestPB.appId = appId;
        requestPB.currentPageUrl = pageUrl;
        requestPB.fromSystem = authMode == null ? FROM_SYSTEM : authMode;
        requestPB.scopeNicks = scopes;
        requestPB.state = this.state;
        H5Log.d(TAG, "executeAuth " + appId + " extras " + (extras == null ? null : extras.entries));
        try {
            WalletAuthExecuteResultPB result = getOauth2AuthCodeFacade().executeAuth(requestPB);
            if (result != null && (result.isSuccess == null || result.isSuccess)) {
                sendResult(bridgeContext, authResult(result));
            } else {
                sendFailed(bridgeContext, result == null || result.result == null ? null : result.result.resultDetail);
            }
        } catch (Exception e) {
            H5Log.e(TAG, "executeAuth rpc exception ", e);
            sendFailed(bridgeContext, e.toString());
        }
    }

    /** The user closed the consent dialog: answers the cancel (105). */
    final void handleAuthDialogClose(String closeSource, H5Event event, H5BridgeContext bridgeContext, String appId,
                                     List scopes, String authMode, String pageUrl, MapStringString extras) {
        H5Log.d(TAG, "handleAuthDialogClose " + closeSource);
        sendCancel(bridgeContext);
    }

    /** Logs the user's action on the dialog's control spm for the business. */
    final void markSpmBehavor(String spm, String action, String bizCode) {
        Behavor behavor = new Behavor.Builder("UC-OPENAUTH").setSeedID(spm).setBehaviourPro(bizCode).build();
        LoggerFactory.getBehavorLogger().event(action, behavor);
    }

    private static JSONObject authResult(WalletAuthExecuteResultPB result) {
        JSONObject responseData = new JSONObject();
        responseData.put("authCode", result.authCode);
        return responseData;
    }

    final void sendResult(H5BridgeContext bridgeContext, JSONObject result) {
        if (bridgeContext != null) {
            bridgeContext.sendBridgeResult(result);
        } else if (listener != null) {
            listener.onResult(result);
        }
    }

    final void sendCancel(H5BridgeContext bridgeContext) {
        JSONObject info = new JSONObject();
        info.put("error", Integer.valueOf(105));
        info.put("errorMessage", "");
        sendResult(bridgeContext, info);
    }

    private void sendFailed(H5BridgeContext bridgeContext, String reason) {
        JSONObject info = new JSONObject();
        info.put("error", Integer.valueOf(10));
        info.put("errorMessage", reason);
        sendResult(bridgeContext, info);
    }

    private Oauth2AuthCodeFacade getOauth2AuthCodeFacade() {
        if (oauth2AuthCodeFacade == null) {
            RpcService rpcService = (RpcService) NebulaBiz.findServiceByInterface(RpcService.class.getName());
            oauth2AuthCodeFacade = rpcService.getPBRpcProxy(Oauth2AuthCodeFacade.class);
        }
        return oauth2AuthCodeFacade;
    }
}
