/*
 * Serves two H5 bridge actions for pages: getAuthCode obtains an OAuth auth code through an RPC
 * facade, and getAuthUserInfo returns auth info only when a per-session grant flag is set.
 * getAuthCode runs on the "URGENT" executor. It either calls executeAuth directly or calls
 * getAuthContentOrAutoAuth, which can return a code at once, report a business failure, or post a
 * consent dialog to the main thread. Confirming that dialog leads back to executeAuth on the
 * executor. Results reach the page through the bridge context as JSON carrying the code and the
 * success and error scopes. The plugin shares h5Page, activity and sessionId across these calls,
 * and it creates the RPC proxy lazily on first use.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthNoticeDialog;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.openauth.biz.service.impl.rpc.Oauth2AuthCodeFacade;
import com.alipay.openauth.common.service.facade.request.EntryStringString;
import com.alipay.openauth.common.service.facade.request.WalletAuthExecuteRequestPB;
import com.alipay.openauth.common.service.facade.request.WalletAuthSkipRequestPB;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthExecuteResultPB;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthSkipResultPB;

import java.util.List;
import java.util.Map;

public class H5OpenAuthPlugin extends H5SimplePlugin {

    private static final String TAG = "H5OpenAuthPlugin";
    /**
     * Sent as fromSystem in both the skip request and the execute request.
     */
    private static final String FROM_SYSTEM = "mobilegw_android";
    /**
     * Sent unchanged as the state field of every skip and execute request.
     */
    private static final String STATE = "QnJpbmcgc21hbGwgYW5kIGJlYXV0aWZ1bCBjaGFuZ2VzIHRvIHRoZSB3b3JsZA==";
    private static final String GET_AUTH_CODE = "getAuthCode";
    private static final String GET_AUTH_USER_INFO = "getAuthUserInfo";
    /**
     * Scope nick whose successful grant opens getAuthUserInfo for the current session.
     */
    private static final String auth_user = "auth_user";
    /**
     * Set in onInitialize and again on each handled event, cleared in onRelease. The dialog
     * runnables read it when presenting the auth dialog.
     */
    H5Page h5Page;
    /**
     * Refreshed on every handled event. Both dialog methods return early while it is null or
     * finishing.
     */
    Activity activity;
    /**
     * Key for the H5Flag grant flag. It is read once from the page params in onInitialize and is
     * never changed by a later event.
     */
    private String sessionId;
    /**
     * Cached RPC proxy, filled on first use by getOauth2AuthCodeFacade.
     */
    private Oauth2AuthCodeFacade oauth2AuthCodeFacade;

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Only these two actions reach handleEvent.
        filter.addAction(GET_AUTH_CODE);
        filter.addAction(GET_AUTH_USER_INFO);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Events not aimed at a page return false, so the action is left unhandled here.
        if (!(event.getTarget() instanceof H5Page)) {
            return false;
        }
        h5Page = (H5Page) event.getTarget();
        if (h5Page == null) {
            return false;
        }
        // Taken from each event so the dialogs attach to the activity of the latest call.
        this.activity = event.getActivity();
        String action = event.getAction();
        if (GET_AUTH_CODE.equals(action)) {
            // The RPC must not block the caller, so it runs on the executor. Returning true only
            // claims the event; the result is sent later from the task.
            H5Utils.getExecutor("URGENT").execute(new GetAuthCodeTask(event, bridgeContext));
            return true;
        } else if (GET_AUTH_USER_INFO.equals(action)) {
            // Only the success paths of getAuthContentOrAutoAuth and executeAuth set this flag,
            // and only when auth_user was granted without error.
            if (H5Flag.getOpenAuthGrantFlag(this.sessionId)) {
                bridgeContext.sendBridgeResult(H5Utils.getAuthInfo());
                return true;
            } else {
                H5Log.d(TAG, "getAuthUserInfo not granted, sessionId is " + this.sessionId);
                bridgeContext.sendNoRigHtToInvoke();
                return true;
            }
        }
        // Any other action is left to other handlers.
        return false;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Later dialog calls see a null activity and return without showing anything.
        this.h5Page = null;
        this.activity = null;
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        this.h5Page = (H5Page) node;
        this.sessionId = H5Utils.getString(h5Page.getParams(), "sessionId");
    }

    /**
     * Runs on the executor thread. There are three outcomes. An explicit isSuccess of false posts
     * the failure dialog. A true canSkipAuth replies at once with the code and scopes. Otherwise,
     * when auth content is present, the consent dialog is posted. A null RPC result, a null
     * authExecuteResult, or a missing authContentResult ends the call without any bridge reply.
     */
    final void getAuthContentOrAutoAuth(final String appId, final String currentPageUrl, final List<String> scopeNicks, final H5BridgeContext bridgeContext,
                                          final H5Event h5Event, final boolean ignoreSubWindow) {
        WalletAuthSkipRequestPB requestPB = new WalletAuthSkipRequestPB();
        requestPB.appId = appId;
        requestPB.currentPageUrl = currentPageUrl;
        requestPB.fromSystem = FROM_SYSTEM;
        requestPB.scopeNicks = scopeNicks;
        requestPB.state = STATE;
        Exception exception = null;
        try {
            WalletAuthSkipResultPB resultPB = getOauth2AuthCodeFacade().getAuthContentOrAutoAuth(requestPB);
            if (resultPB == null) {
                return;
            }
            // Only an explicit false counts as failure; a null isSuccess falls through to the
            // canSkipAuth check.
            if (resultPB.isSuccess != null && !resultPB.isSuccess) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc !isSuccess");
                H5Utils.runOnMain(new BusinessFailedRunnable(resultPB, bridgeContext, ignoreSubWindow));
            } else if (resultPB.canSkipAuth != null && resultPB.canSkipAuth) {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc canSkipAuth");
                if (resultPB.authExecuteResult == null) {
                    return;
                }
                String authCode = resultPB.authExecuteResult.authCode;
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc authCode is " + (authCode == null ? "null" : "present"));
                if (bridgeContext == null) {
                    return;
                }
                JSONObject responseData = new JSONObject();
                // The same code goes under both key spellings, so either key reads the same value.
                responseData.put("authCode", authCode);
                responseData.put("authcode", authCode);
                JSONArray authSuccessScopes = new JSONArray();
                // For example, successScopes ["auth_user"] gives authSuccessScopes ["auth_user"].
                // A null or empty list gives an empty array, not a missing key.
                if (resultPB.authExecuteResult.successScopes != null && !resultPB.authExecuteResult.successScopes.isEmpty()) {
                    for (String scope : resultPB.authExecuteResult.successScopes) {
                        authSuccessScopes.add(scope);
                    }
                }
                responseData.put("authSuccessScopes", authSuccessScopes);
                JSONObject authErrorScopes = new JSONObject();
                // Each entry becomes key to value in one object, for example an entry auth_user to
                // "denied" gives {"auth_user":"denied"}. If a key repeats, the later entry
                // overwrites the earlier one.
                if (resultPB.authExecuteResult.errorScopes != null && resultPB.authExecuteResult.errorScopes.entries != null && !resultPB.authExecuteResult.errorScopes.entries.isEmpty()) {
                    for (EntryStringString entry : (List<EntryStringString>) resultPB.authExecuteResult.errorScopes.entries) {
                        authErrorScopes.put(entry.key, entry.value);
                    }
                }
                responseData.put("authErrorScopes", authErrorScopes);
                // The grant is set only when auth_user was requested and is not among the error
                // scopes, and nothing here clears it.
                if (scopeNicks != null && scopeNicks.contains(auth_user) && !authErrorScopes.containsKey(auth_user)) {
                    H5Flag.setOpenAuthGrantFlag(this.sessionId, true);
                }
                bridgeContext.sendBridgeResult(responseData);
            } else {
                H5Log.d(TAG, "getAuthContentOrAutoAuth rpc !canSkipAuth");
                if (resultPB.authContentResult != null) {
                    H5Log.d(TAG, "getAuthContentOrAutoAuth rpc begin present auth dialog");
                    // The dialog touches views, so it is built on the main thread with the
                    // original request arguments kept for the later executeAuth call.
                    H5Utils.runOnMain(new AuthDialogRunnable(resultPB, bridgeContext, appId, currentPageUrl, scopeNicks, h5Event, ignoreSubWindow));
                }
            }
        } catch (Exception e) {
            exception = e;
            H5Log.e(TAG, "getAuthContentOrAutoAuth rpc exception ", exception);
            sendError(bridgeContext, exception);
        }
    }

    /**
     * Called directly from GetAuthCodeTask when authExecute is set, and from the dialog callbacks
     * after the user confirms. A null isSuccess is treated as success. A null bridgeContext skips
     * both the reply and the grant flag.
     */
    final void executeAuth(final String appId, final String currentPageUrl, final List<String> scopeNicks, final H5BridgeContext bridgeContext, boolean ignoreSubWindow) {
        WalletAuthExecuteRequestPB authRequestPB = new WalletAuthExecuteRequestPB();
        authRequestPB.appId = appId;
        authRequestPB.currentPageUrl = currentPageUrl;
        authRequestPB.fromSystem = FROM_SYSTEM;
        authRequestPB.scopeNicks = scopeNicks;
        authRequestPB.state = STATE;
        Exception exception = null;
        try {
            WalletAuthExecuteResultPB result = getOauth2AuthCodeFacade().executeAuth(authRequestPB);
            // A null result sends nothing to the page.
            if (result == null) {
                return;
            }
            if (result.isSuccess == null || result.isSuccess) {
                H5Log.d(TAG, "executeAuth rpc isSuccess");
                String authCode = result.authCode;
                H5Log.d(TAG, "executeAuth rpc authCode is " + (authCode == null ? "null" : "present"));
                if (bridgeContext != null) {
                    JSONObject responseData = new JSONObject();
                    responseData.put("authCode", authCode);
                    responseData.put("authcode", authCode);
                    JSONArray authSuccessScopes = new JSONArray();
                    if (result.successScopes != null && !result.successScopes.isEmpty()) {
                        for (String scope : result.successScopes) {
                            authSuccessScopes.add(scope);
                        }
                    }
                    responseData.put("authSuccessScopes", authSuccessScopes);
                    JSONObject authErrorScopes = new JSONObject();
                    if (result.errorScopes != null && result.errorScopes.entries != null && !result.errorScopes.entries.isEmpty()) {
                        for (EntryStringString entry : (List<EntryStringString>) result.errorScopes.entries) {
                            authErrorScopes.put(entry.key, entry.value);
                        }
                    }
                    responseData.put("authErrorScopes", authErrorScopes);
                    // Same grant rule as the skip path: only a request that includes auth_user, with
                    // no error for it, opens getAuthUserInfo for this session.
                    if (scopeNicks != null && scopeNicks.contains(auth_user) && !authErrorScopes.containsKey(auth_user)) {
                        H5Flag.setOpenAuthGrantFlag(this.sessionId, true);
                    }
                    bridgeContext.sendBridgeResult(responseData);
                }
            } else {
                H5Log.d(TAG, "executeAuth rpc !isSuccess");
                // The failure dialog needs the main thread, so it is posted there with the
                // result's detail.
                H5Utils.runOnMain(new ExecuteFailedRunnable(result, bridgeContext, ignoreSubWindow));
            }
        } catch (Exception e) {
            exception = e;
            H5Log.e(TAG, "executeAuth rpc exception ", exception);
            sendError(bridgeContext, exception);
        }
    }

    /**
     * Looks up the RpcService once and caches a protobuf RPC proxy for the facade. Callers invoke
     * it inside their try blocks, so a failed lookup becomes an error reply.
     */
    private Oauth2AuthCodeFacade getOauth2AuthCodeFacade() {
        if (oauth2AuthCodeFacade == null) {
            RpcService rpcService = (RpcService) NebulaBiz.findServiceByInterface(RpcService.class.getName());
            oauth2AuthCodeFacade = rpcService.getPBRpcProxy(Oauth2AuthCodeFacade.class);
        }
        return oauth2AuthCodeFacade;
    }

    /**
     * An RpcException supplies its own code and message. Any other exception uses code 10 and its
     * toString. For example, new IllegalStateException("x") gives
     * {"error":10,"errorMessage":"java.lang.IllegalStateException: x"}.
     */
    private void sendError(H5BridgeContext bridgeContext, Exception e) {
        if (bridgeContext == null) {
            return;
        }
        int errorCode = 10;
        String errorMessage = e.toString();
        JSONObject errorInfo = new JSONObject();
        if (e instanceof RpcException) {
            RpcException rpcException = (RpcException) e;
            errorCode = rpcException.getCode();
            errorMessage = rpcException.getMsg();
            errorInfo.put("error", errorCode);
            errorInfo.put("errorMessage", errorMessage);
            bridgeContext.sendBridgeResult(errorInfo);
        } else {
            errorInfo.put("error", errorCode);
            errorInfo.put("errorMessage", errorMessage);
            bridgeContext.sendBridgeResult(errorInfo);
        }
    }

    /**
     * Runs on the main thread through the failure runnables. It replies with error 15 and the
     * server's resultDetail, which may be null. The modal dialog is shown only when
     * ignoreSubWindow is true.
     */
    final void showBusinessFailedDialog(final String errorDetail, final H5BridgeContext bridgeContext, boolean ignoreSubWindow) {
        String tout = "服务正忙,请稍后再试";
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        JSONObject info = new JSONObject();
        info.put("error", 15);
        info.put("errorMessage", errorDetail);
        // The bridge reply is sent before any dialog, so the page gets the error whether or not a
        // dialog follows.
        bridgeContext.sendBridgeResult(info);
        H5Log.d(TAG, "showBusinessFailedDialog showErrorTip: " + ignoreSubWindow);
        if (ignoreSubWindow) {
            AUImageDialog aUImageDialog = AUImageDialog.getInstance(this.activity);
            // The dialog cannot be dismissed by touching outside it, so the user must press the
            // confirm button.
            aUImageDialog.setCanceledOnTouch(false);
            aUImageDialog.setTitle(tout);
            aUImageDialog.setSubTitle("耽误您的时间，我们深表歉意");
            aUImageDialog.setConfirmBtnText("确定");
            aUImageDialog.showWithoutAnim();
        }
    }

    /**
     * Runs on the main thread after the consent dialog closes with the "-1" key. It shows a notice
     * with two buttons. The positive button re-presents the same auth content through
     * AuthAgainClickListener. The negative button replies with error 105 through
     * ExitAuthClickListener.
     */
    final void handleAuthDialogClose(final WalletAuthSkipResultPB resultPB, final H5BridgeContext bridgeContext, final String appId, final String currentPageUrl, final List<String> scopeNicks, final H5Event h5Event, final boolean ignoreSubWindow) {
        String stitle = "提示";
        String tout = "取消授权，可能会使部分服务无法使用，或页面信息不完整";
        String positive = "重新授权";
        String negative = "我知道了";
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        H5OpenAuthNoticeDialog openAuthUseConfirmDialog = new H5OpenAuthNoticeDialog(this.activity, stitle, tout, positive, negative, false);
        openAuthUseConfirmDialog.setPositiveListener(new AuthAgainClickListener(openAuthUseConfirmDialog, resultPB, bridgeContext, appId, currentPageUrl, scopeNicks, h5Event, ignoreSubWindow));
        openAuthUseConfirmDialog.setNegativeListener(new ExitAuthClickListener(openAuthUseConfirmDialog, bridgeContext));
        openAuthUseConfirmDialog.show();
    }

    /**
     * Reads the page URL when the task is created on the calling thread, not when it later runs on
     * the executor.
     */
    class GetAuthCodeTask implements Runnable {
        private H5Event event;
        private H5BridgeContext bridgeContext;
        private String pageUrl;

        public GetAuthCodeTask(H5Event event, H5BridgeContext bridgeContext) {
            this.event = event;
            this.bridgeContext = bridgeContext;
            if (event != null && event.getTarget() instanceof H5Page) {
                this.pageUrl = ((H5Page) event.getTarget()).getUrl();
            }
        }

        @Override
        public void run() {
            JSONObject params = this.event.getParam();
            String appId = H5Utils.getString(params, "appId");
            String currentPageUrl = this.pageUrl;
            // scopeNicks arrives as a JSON string. For example, "[\"auth_user\"]" becomes the list
            // ["auth_user"].
            JSONArray scopeNickArray = H5Utils.parseArray(params.getString("scopeNicks"));
            List<String> scopeNicks = scopeNickArray == null ? null : scopeNickArray.toJavaList(String.class);
            // A missing flag reads as false, so by default no image dialog follows a business
            // failure.
            boolean ignoreSubWindow = params.getBooleanValue("ignoreSubWindow");
            // All of appId, the page URL and at least one scope are required. Otherwise the page
            // gets INVALID_PARAM, or nothing when bridgeContext is null.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(currentPageUrl) && scopeNicks != null && scopeNicks.size() > 0) {
                try {
                    // With authExecute set, the call goes straight to executeAuth and skips the
                    // consent check and dialog.
                    if (params.getBooleanValue("authExecute")) {
                        H5Log.d(TAG, "auth from execute");
                        executeAuth(appId, currentPageUrl, scopeNicks, this.bridgeContext, ignoreSubWindow);
                    } else {
                        getAuthContentOrAutoAuth(appId, currentPageUrl, scopeNicks, this.bridgeContext, this.event, ignoreSubWindow);
                    }
                } catch (Exception e) {
                    H5Log.e(TAG, "getAuthCode exception ", e);
                    sendError(this.bridgeContext, e);
                }
            } else if (this.bridgeContext != null) {
                H5Log.d(TAG, "getAuthCode invalid param");
                this.bridgeContext.sendError(this.event, H5Event.Error.INVALID_PARAM);
            }
        }
    }

    /**
     * Carries a failed skip result to the main thread and pulls out its resultDetail, leaving it
     * null when result or detail is missing.
     */
    class BusinessFailedRunnable implements Runnable {
        WalletAuthSkipResultPB resultPB;
        H5BridgeContext bridgeContext;
        private boolean ignoreSubWindow;

        public BusinessFailedRunnable(WalletAuthSkipResultPB resultPB, H5BridgeContext bridgeContext, boolean ignoreSubWindow) {
            this.resultPB = resultPB;
            this.bridgeContext = bridgeContext;
            this.ignoreSubWindow = ignoreSubWindow;
        }

        @Override
        public void run() {
            String errorDetail = null;
            if (!(this.resultPB.result == null || this.resultPB.result.resultDetail == null)) {
                errorDetail = this.resultPB.result.resultDetail;
            }
            showBusinessFailedDialog(errorDetail, this.bridgeContext, this.ignoreSubWindow);
        }
    }

    /**
     * Same as BusinessFailedRunnable, but for a failed execute result.
     */
    class ExecuteFailedRunnable implements Runnable {

        WalletAuthExecuteResultPB result;
        H5BridgeContext bridgeContext;
        private boolean ignoreSubWindow;

        public ExecuteFailedRunnable(WalletAuthExecuteResultPB result, H5BridgeContext bridgeContext, boolean ignoreSubWindow) {
            this.result = result;
            this.bridgeContext = bridgeContext;
            this.ignoreSubWindow = ignoreSubWindow;
        }

        @Override
        public void run() {
            String errorDetail = null;
            if (!(this.result.result == null || this.result.result.resultDetail == null)) {
                errorDetail = this.result.result.resultDetail;
            }
            showBusinessFailedDialog(errorDetail, this.bridgeContext, this.ignoreSubWindow);
        }
    }

    /**
     * Presents the consent dialog on the main thread and serves as its callback. It keeps the
     * original request arguments so that a confirm can replay them through executeAuth.
     */
    class AuthDialogRunnable implements Runnable, H5OpenAuthCallback {
        final String appId;
        final String currentPageUrl;
        final List<String> scopeNicks;
        final H5Event h5Event;
        WalletAuthSkipResultPB resultPB;
        H5BridgeContext bridgeContext;
        Dialog dialog;
        private boolean ignoreSubWindow;

        public AuthDialogRunnable(WalletAuthSkipResultPB resultPB, H5BridgeContext bridgeContext, String appId, String currentPageUrl, List<String> scopeNicks, H5Event h5Event, boolean ignoreSubWindow) {
            this.resultPB = resultPB;
            this.bridgeContext = bridgeContext;
            this.appId = appId;
            this.currentPageUrl = currentPageUrl;
            this.scopeNicks = scopeNicks;
            this.h5Event = h5Event;
            this.ignoreSubWindow = ignoreSubWindow;
        }

        @Override
        public void run() {
            // Stored so that onAuth can dismiss the same dialog it presented.
            this.dialog = H5_AuthUtils.presentAuthDialog(this.resultPB.authContentResult, this, H5OpenAuthPlugin.this.h5Page, this.bridgeContext);
            if (this.dialog == null) {
                // A null dialog means no dialog could be presented, so the page gets
                // UNSUPPORT_ACTION instead.
                this.bridgeContext.sendError(this.h5Event, H5Event.Error.UNSUPPORT_ACTION);
            }
        }

        @Override
        public void onAuth(boolean closedFromButton, Map<String, String> params) {
            // A button close means consent. The RPC is moved off the main thread onto the
            // executor.
            if (closedFromButton) {
                H5Log.d(TAG, "onAuth before executeAuth");
                H5Utils.getExecutor("URGENT").execute(new Runnable() {
                    @Override
                    public void run() {
                        executeAuth(AuthDialogRunnable.this.appId, AuthDialogRunnable.this.currentPageUrl, AuthDialogRunnable.this.scopeNicks, AuthDialogRunnable.this.bridgeContext, AuthDialogRunnable.this.ignoreSubWindow);
                    }
                });
            } else {
                JSONObject errorJO = new JSONObject();
                // Any other close replies with error 105 and an empty message.
                errorJO.put("error", Integer.valueOf(105));
                errorJO.put("errorMessage", "");
                this.bridgeContext.sendBridgeResult(errorJO);
                H5Log.d(TAG, "handleAuthDialogClose params: " + params);
                // The follow-up notice is shown only when the params carry the key "-1".
                if (params != null && params.containsKey("-1")) {
                    handleAuthDialogClose(this.resultPB, this.bridgeContext, this.appId, this.currentPageUrl, this.scopeNicks, this.h5Event, this.ignoreSubWindow);
                }
            }
            // Dismissed after handling in both branches, and only if it is still showing. The
            // reference is then dropped so it is not reused.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            this.dialog = null;
        }
    }

    /**
     * Positive button of the close notice. It dismisses the notice and presents the same auth
     * content again. Only a button close of that second dialog leads to executeAuth; any other
     * close sends no further reply.
     */
    class AuthAgainClickListener implements AUNoticeDialog.OnClickPositiveListener {
        WalletAuthSkipResultPB resultPB;
        H5BridgeContext bridgeContext;
        Dialog dialog;
        final String appId;
        final String currentPageUrl;
        final List<String> scopeNicks;
        final H5Event h5Event;
        private boolean ignoreSubWindow;

        public AuthAgainClickListener(Dialog dialog, WalletAuthSkipResultPB resultPB, H5BridgeContext bridgeContext, String appId, String currentPageUrl, List<String> scopeNicks, H5Event h5Event, boolean ignoreSubWindow) {
            this.dialog = dialog;
            this.resultPB = resultPB;
            this.bridgeContext = bridgeContext;
            this.appId = appId;
            this.currentPageUrl = currentPageUrl;
            this.scopeNicks = scopeNicks;
            this.h5Event = h5Event;
            this.ignoreSubWindow = ignoreSubWindow;
        }

        @Override
        public void onClick() {
            this.dialog.dismiss();
            // holder so the callback can dismiss the dialog it was created with
            final Dialog[] authDialog = new Dialog[1];
            authDialog[0] = H5_AuthUtils.presentAuthDialog(this.resultPB.authContentResult, new H5OpenAuthCallback() {
                @Override
                public void onAuth(boolean closedFromButton, Map<String, String> params) {
                    H5Log.d(TAG, "auth again closedFromButton:" + closedFromButton);
                    if (closedFromButton) {
                        H5Utils.getExecutor("URGENT").execute(new Runnable() {
                            @Override
                            public void run() {
                                executeAuth(AuthAgainClickListener.this.appId, AuthAgainClickListener.this.currentPageUrl, AuthAgainClickListener.this.scopeNicks, AuthAgainClickListener.this.bridgeContext, AuthAgainClickListener.this.ignoreSubWindow);
                            }
                        });
                    }
                    if (authDialog[0] != null && authDialog[0].isShowing()) {
                        authDialog[0].dismiss();
                    }
                }
            }, H5OpenAuthPlugin.this.h5Page, this.bridgeContext);
            // If the dialog cannot be presented again, the page gets UNSUPPORT_ACTION.
            if (authDialog[0] == null) {
                this.bridgeContext.sendError(this.h5Event, H5Event.Error.UNSUPPORT_ACTION);
            }
        }

    }

    /**
     * Negative button of the close notice. It dismisses the notice and replies with error 105 and
     * an empty message.
     */
    class ExitAuthClickListener implements AUNoticeDialog.OnClickNegativeListener {
        H5BridgeContext bridgeContext;
        Dialog dialog;

        public ExitAuthClickListener(Dialog dialog, H5BridgeContext bridgeContext) {
            this.dialog = dialog;
            this.bridgeContext = bridgeContext;
        }

        @Override
        public void onClick() {
            this.dialog.dismiss();
            JSONObject info = new JSONObject();
            info.put("error", Integer.valueOf(105));
            info.put("errorMessage", "");
            this.bridgeContext.sendBridgeResult(info);
        }
    }
}
