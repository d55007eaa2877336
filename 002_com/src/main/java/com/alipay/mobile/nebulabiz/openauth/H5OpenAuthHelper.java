package com.alipay.mobile.nebulabiz.openauth;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.provider.H5OpenAuthProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthNoticeDialog;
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
 * need the user's consent, shows the consent dialog when they do (AuthDialogTask) and runs the
 * authorization once the user agrees. The answer goes to the bridge context when there is one,
 * else to the listener: the code ("authCode"), the scopes granted and refused, or an error (15 a
 * refusal of the service, 105 the user's cancel, the RPC's own code, else 10).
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
            if (resultPB == null) {
                sendError(null, new RpcException(Integer.valueOf(10), "no result"));
            } else if (resultPB.isSuccess != null && !resultPB.isSuccess) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc !isSuccess");
                sendBusinessFailed(null, resultPB.result == null ? null : resultPB.result.resultDetail);
            } else if (resultPB.canSkipAuth != null && resultPB.canSkipAuth && resultPB.authExecuteResult != null) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc canSkipAuth");
                sendResult(null, authResult(resultPB.authExecuteResult));
            } else if (resultPB.authContentResult != null) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc begin present auth dialog");
                H5Utils.runOnMain(new AuthDialogTask(this, resultPB.authContentResult, null, null, appId, scopeNicks,
                        FROM_SYSTEM, scope, extInfo));
            } else {
                sendBusinessFailed(null, null);
            }
        } catch (Exception e) {
            H5Log.e(TAG, "getAuthContentOrAutoAuth rpc exception ", e);
            sendError(null, e);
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
            if (result == null) {
                sendError(bridgeContext, new RpcException(Integer.valueOf(10), "no result"));
            } else if (result.isSuccess == null || result.isSuccess) {
                sendResult(bridgeContext, authResult(result));
            } else {
                sendBusinessFailed(bridgeContext, result.result == null ? null : result.result.resultDetail);
            }
        } catch (Exception e) {
            H5Log.e(TAG, "executeAuth rpc exception ", e);
            sendError(bridgeContext, e);
        }
    }

    /**
     * The user closed the consent dialog. Closed by its reject button ("reject"), the user may
     * still authorize from a notice; any other close answers the cancel (105) at once.
     */
    final void handleAuthDialogClose(String closeSource, final H5Event event, final H5BridgeContext bridgeContext,
                                     final String appId, final List scopes, final String authMode, final String pageUrl,
                                     final MapStringString extras) {
        H5Log.d(TAG, "handleAuthDialogClose " + closeSource);
        if (!"reject".equals(closeSource) || activity == null || activity.isFinishing()) {
            sendCancel(bridgeContext);
            return;
        }
        final H5OpenAuthNoticeDialog noticeDialog = new H5OpenAuthNoticeDialog(activity, "提示",
                "取消授权，可能会使部分服务无法使用，或页面信息不完整", "重新授权", "我知道了", false);
        noticeDialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            public void onClick() {
                noticeDialog.dismiss();
                H5Utils.getExecutor("URGENT").execute(new Runnable() {
                    public void run() {
                        executeAuth(event, bridgeContext, appId, scopes, authMode, pageUrl, extras);
                    }
                });
            }
        });
        noticeDialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            public void onClick() {
                noticeDialog.dismiss();
                sendCancel(bridgeContext);
            }
        });
        noticeDialog.show();
    }

    /** Logs the user's action on the dialog's control spm for the business. */
    final void markSpmBehavor(String spm, String action, String bizCode) {
        Behavor behavor = new Behavor.Builder("UC-OPENAUTH").setSeedID(spm).setBehaviourPro(bizCode).build();
        LoggerFactory.getBehavorLogger().event(action, behavor);
    }

    private static JSONObject authResult(WalletAuthExecuteResultPB result) {
        JSONObject responseData = new JSONObject();
        responseData.put("authCode", result.authCode);
        responseData.put("authcode", result.authCode);
        JSONArray authSuccessScopes = new JSONArray();
        if (result.successScopes != null) {
            authSuccessScopes.addAll(result.successScopes);
        }
        responseData.put("authSuccessScopes", authSuccessScopes);
        JSONObject authErrorScopes = new JSONObject();
        if (result.errorScopes != null && result.errorScopes.entries != null) {
            for (Object entry : result.errorScopes.entries) {
                authErrorScopes.put(((EntryStringString) entry).key, ((EntryStringString) entry).value);
            }
        }
        responseData.put("authErrorScopes", authErrorScopes);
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

    private void sendBusinessFailed(H5BridgeContext bridgeContext, String errorDetail) {
        JSONObject info = new JSONObject();
        info.put("error", Integer.valueOf(15));
        info.put("errorMessage", errorDetail);
        sendResult(bridgeContext, info);
    }

    private void sendError(H5BridgeContext bridgeContext, Exception e) {
        JSONObject info = new JSONObject();
        if (e instanceof RpcException) {
            info.put("error", Integer.valueOf(((RpcException) e).getCode()));
            info.put("errorMessage", ((RpcException) e).getMsg());
        } else {
            info.put("error", Integer.valueOf(10));
            info.put("errorMessage", e.toString());
        }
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
