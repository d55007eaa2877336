/*
 * Bridges page script calls to platform services and screens page loads. onPrepare registers the
 * actions. interceptEvent sees the two page-load events first and may consume them, while
 * handleEvent routes each remaining action to one handler. Login, pre-authorisation, app checks
 * and auth-code requests are queued on executors instead of running on the calling thread, and
 * their results come back through the bridge context or an AuthorizeCallback rather than through a
 * return value. All fields are constant strings, so every handler reads its inputs from the event
 * parameters and from services looked up through NebulaBiz or H5Utils.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.common.utils.BundleUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.openplatform.app.ExtAppStatus;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;
import com.alipay.mobile.framework.service.ext.openplatform.service.ThirdPartyAuthorizeService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.H5CacheHelper;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.security.securitycommon.AutoReadSmsCheckCode;
import com.alipay.mobileapp.core.model.app.MobileAppAuthStatusVO;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.net.URI;
import java.util.regex.PatternSyntaxException;

/** 
 * nebula-Service plugin
 */
public class H5ServicePlugin extends H5SimplePlugin {
    public static final String TAG = "H5ServicePlugin";

    public static final String LOGIN = "login";
    public static final String GET_THIRD_PARTY_AUTH_CODE = "getThirdPartyAuthcode";
    public static final String GET_SMS_CODE = "getSMSCode";
    public static final String THIRD_PARTY_AUTH = "thirdPartyAuth";
    public static final String CHECK_APP = "checkApp";
    //config keyS
    private static final String UUID = "uuid";
    private static final String RPC_URL = "rpcUrl";
    private static final String DID = "did";

    /**
     * Action answered by getConfig with whichever of rpcUrl, uuid and did were asked for.
     */
    public static final String GET_CONFIG = "getConfig";

    /**
     * Only the two page-load actions can be consumed here; any other action yields false.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean intercept = false;
        String action = event.getAction();
        if ("h5PageShouldLoadUrl".equals(action)) {
            intercept = shouldInterceptUrl(event);
        } else if ("h5PageLoadUrl".equals(action)) {
            intercept = interceptLoadUrl(event);
        }

        return intercept;
    }

    /**
     * Hands alipay/alipays scheme urls to the scheme service.
     * Urls that cannot be parsed are intercepted as well.
     *
     * @param event   event
     * @return true if the url is intercepted
     */
    private boolean shouldInterceptUrl(H5Event event) {
        final String url = H5Utils.getString(event.getParam(), "url");
        Uri uri = H5UrlHelper.parseUrl(url);
        // A url that cannot be parsed is consumed rather than let through, so a null Uri returns
        // true.
        if (uri == null) {
            H5Log.w(TAG, "load url intercepted for failed to parse url.");

            return true;
        }

        String scheme = uri.getScheme();
        // Only the alipay and alipays schemes, in any letter case, go on to the scheme service;
        // every other url returns false.
        if (!("alipays".equalsIgnoreCase(scheme) || "alipay".equalsIgnoreCase(scheme))) {
            return false;
        }

        // A result of 0 counts as handled and consumes the url; any other result returns false.
        int result = NebulaBiz.goToSchemeService(uri);
        H5Log.d(TAG, "scheme service processed " + (result == 0) + " [url] " + url);

        return result == 0;
    }

    /**
     * Consumes the load only when the param carries requestPreAuth=true. It then hands the work to
     * PreAuthRunnable on a background thread, with a bundle that sets directAuth, and returns
     * before that work runs.
     */
    private boolean interceptLoadUrl(H5Event event) {
        boolean interceptUrl = false;

        JSONObject param = event.getParam();
        // A missing key reads as false, so plain loads are never intercepted here.
        boolean requestPreAuth = H5Utils.getBoolean(param, "requestPreAuth", false);
        if (event != null && requestPreAuth) {
            interceptUrl = true;
        }
        if (interceptUrl) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("directAuth", true);
            BackgroundExecutor.execute(new PreAuthRunnable(this, bundle, param, event));
        }
        return  interceptUrl;
    }

    /**
     * Returns true for each action it routes and false for any other. Any reply is sent later
     * through bridgeContext by the chosen handler or runnable; keyboardBecomeVisible sends none.
     */
    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        boolean handleSend = false;
        String action = event.getAction();
        if (LOGIN.equals(action)) {
            login(bridgeContext);
            handleSend = true;
        } else if (GET_THIRD_PARTY_AUTH_CODE.equals(action)) {
            getThirdPartyAuthcode(event, bridgeContext);
            handleSend = true;
        } else if (CHECK_APP.equals(action)) {
            // The app check is queued on the URGENT executor rather than run on the calling
            // thread.
            H5Utils.getExecutor("URGENT").execute(new CheckAppRunnable(this, event,bridgeContext));
            handleSend = true;
        } else if (GET_SMS_CODE.equals(action)) {
            getSMSCode(event, bridgeContext);
            handleSend = true;
        } else if (THIRD_PARTY_AUTH.equals(action)) {
            thirdPartyAuth(event, bridgeContext);
            handleSend = true;
        } else if ("keyboardBecomeVisible".equals(action)) {
            checkInputSafety(event.getParam());
            handleSend = true;
        } else if (GET_CONFIG.equals(action)) {
            getConfig(event, bridgeContext);
            handleSend = true;
        }
        return handleSend;
    }

    private void login(H5BridgeContext bridgeContext) {
        BackgroundExecutor.execute(new LoginRunnable(this, bridgeContext));
    }

    /**
     * An empty or missing appId fails at once with INVALID_PARAM; otherwise the outcome arrives
     * later through AuthResultCallback, which holds the bridge context.
     */
    private void getThirdPartyAuthcode(H5Event h5Event, final H5BridgeContext bridgeContext) {
        JSONObject param = h5Event.getParam();
        String appId = H5Utils.getString(param, "appId");
        if (TextUtils.isEmpty(appId)) {
            bridgeContext.sendError(h5Event, H5Event.Error.INVALID_PARAM);
        } else {
            auth(appId, new AuthResultCallback(this, bridgeContext));
        }
    }

    /**
     * Queues the check on the RPC executor and returns at once, so callers learn the outcome only
     * through the callback.
     */
    public static void auth(String appId, AuthorizeCallback callback) {
        H5Utils.getExecutor("RPC").execute(new AuthCheckRunnable(appId, callback));
    }

    /**
     * With a logged-in user, the auth status is fetched for that user's id. Otherwise
     * AuthService.auth() is called, and if it returns true the whole request is queued again
     * through auth. A null UserInfo, a false result from auth() or any Throwable ends in
     * onAuthFailed.
     */
    static void checkLoginAndAuth(String appId, AuthorizeCallback callback) {
        AuthService service = (AuthService) NebulaBiz
                .getExtServiceByInterface(AuthService.class.getName());
        if (service.isLogin()) {
            try {
                UserInfo userInfo = service.getUserInfo();
                if (userInfo != null) {
                    authAfterLogin(appId, userInfo.getUserId(), callback);
                } else {
                    callback.onAuthFailed();
                }

            } catch (Throwable throwable) {
                // Throwables from authAfterLogin land here too, for example a null status from
                // getAuthStatus; the progress dialog is dismissed before failure is reported.
                H5Log.e(TAG, "third party auth exception", throwable);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().dismissProgressDialog();
                callback.onAuthFailed();
            }
        } else {
            try {
                if (service.auth()) {
                    auth(appId, callback);
                } else {
                    callback.onAuthFailed();
                }
            } catch (Throwable throwable) {
                H5Log.e(TAG, "auth exception", throwable);
                callback.onAuthFailed();
            }
        }
    }

    /**
     * Has three outcomes: a signed status succeeds at once with its auth code, result code 1000
     * hands signing to authSign with the same callback, and any other code fails.
     */
    private static void authAfterLogin(String appId, String userId, AuthorizeCallback callback) {
        ThirdPartyAuthorizeService authorizeService = (ThirdPartyAuthorizeService) NebulaBiz.getExtServiceByInterface(ThirdPartyAuthorizeService.class.getName());
        MobileAppAuthStatusVO authStatusVO = authorizeService.getAuthStatus(appId, userId, "");
        if (authStatusVO.isSignStatus()) {
            callback.onAuthSuccess(userId, authStatusVO.getAuthCode());
        } else {
            if (authStatusVO.getResultCode() == 1000) {
                authorizeService.authSign(appId, userId, authStatusVO, callback, "");
            } else {
                callback.onAuthFailed();
            }
        }
    }

    /**
     * Starts an SMS read through AutoReadSmsCheckCode with a pattern of 4 to 6 digits, and results
     * go to AutoReadSmsCallback. baseTime defaults to the current time in milliseconds and
     * phoneNumber to a fixed sender when the params lack them.
     */
    private void getSMSCode(H5Event h5Event, final H5BridgeContext bridgeContext) {
        JSONObject paramsJSONObject = h5Event.getParam();
        Long baseTime = System.currentTimeMillis();
        String paramBaseTime = "baseTime";
        if (paramsJSONObject.containsKey(paramBaseTime)) {
            baseTime = paramsJSONObject.getLong(paramBaseTime);
        }
        String phoneNumber = "95188";
        String paramPhoneNumber = "phoneNumber";
        if (paramsJSONObject.containsKey(paramPhoneNumber)) {
            phoneNumber = paramsJSONObject.getString(paramPhoneNumber);
        }
        AutoReadSmsCheckCode autoReadSmsCheckCode = new AutoReadSmsCheckCode(null, new AutoReadSmsCallback(this, bridgeContext));
        autoReadSmsCheckCode.readsms("(\\d{4,6})", 1, baseTime, 60, "", new String[]{phoneNumber});
    }

    /**
     * Builds a launch bundle and passes it with appId, pkgName and needAuthorize to authAndLaunch.
     * An empty appId fails with INVALID_PARAM before any service lookup.
     */
    private void thirdPartyAuth(H5Event h5Event, final H5BridgeContext bridgeContext) {
        JSONObject paramsJSONObject = h5Event.getParam();
        String appId = H5Utils.getString(paramsJSONObject, "appId");
        if (TextUtils.isEmpty(appId)) {
            bridgeContext.sendError(h5Event, H5Event.Error.INVALID_PARAM);
            return;
        }
        Class service = AppManageService.class;
        try {
            AppManageService appManageService = (AppManageService) NebulaBiz.getExtServiceByInterface(service.getName());
            String pkgName = H5Utils.getString(paramsJSONObject, "pkgName");
            boolean needAuthorize = H5Utils.getBoolean(paramsJSONObject, "needAuthorize", false);

            Bundle combindParam;
            if (paramsJSONObject.containsKey("param")) {
                String paramString = paramsJSONObject.getString("param");
                URI url = URI.create(paramString);
                combindParam = BundleUtil.serialBundle(url.getQuery());
            } else {
                combindParam = new Bundle();
            }
            // needAuthorize is stored as the string true or false, and appWakeup carries pkgName.
            combindParam.putString("needAuthorize", String.valueOf(needAuthorize));
            combindParam.putString("appWakeup", pkgName);

            if (appManageService != null && appId != null) {
                appManageService.authAndLaunch(appId, pkgName, needAuthorize, combindParam);
            }
        } catch (Exception ex) {
            bridgeContext.sendError(h5Event, H5Event.Error.UNKNOWN_ERROR);
        }
    }

    /**
     * Does nothing when bridgeContext is null. It replies {error: 2} for an empty appId and
     * {error: 3} when the service or the status is missing. Otherwise the reply holds exist,
     * status, and either type for micro apps or extStatus and version.
     */
    final void checkApp(H5Event event, H5BridgeContext bridgeContext) {
        if (bridgeContext != null) {
            JSONObject param = event.getParam();
            String appId = H5Utils.getString(param, "appId");
            String stageCode = H5Utils.getString(param, "stageCode", "");
            JSONObject result = new JSONObject();
            if (TextUtils.isEmpty(appId)) {
                result.put("error", 2);
                bridgeContext.sendBridgeResult(result);
            } else {
                AppManageService appManageService = (AppManageService) NebulaBiz.getExtServiceByInterface(AppManageService.class.getName());
                if (appManageService == null) {
                    returnAsUnknownError(bridgeContext);
                } else {
                    ExtAppStatus status = appManageService.getAppStatusByStage(appId, stageCode);
                    H5Log.d(TAG, "app status of app(appId: " + appId + ") " + (status == null ? "null" : status.toString()));
                    if (status == null) {
                        returnAsUnknownError(bridgeContext);
                    } else {
                        result.put("exist", status.exist);
                        if (status.status != null) {
                            result.put("status", status.status);
                        }
                        // A missing app always reports uninstall, overwriting any status put just
                        // above; exist=false with status "x" yields status uninstall.
                        if (!status.exist) {
                            result.put("status", "uninstall");
                        }

                        if ("microApp".equals(status.type)) {
                            result.put("type", status.type);
                        } else {
                            if (!TextUtils.isEmpty(status.extStatus)) {
                                result.put("extStatus", status.extStatus);
                            }
                            // For Nebula apps, the version and package nick come from
                            // H5AppProvider and take the place of status.version; the nick is
                            // added only when non-empty.
                            H5AppProvider appProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
                            if (appProvider != null && appProvider.isNebulaApp(appId)) {
                                String version = appProvider.getVersion(appId);
                                String nick = appProvider.getPackageNick(appId, version);
                                if (!TextUtils.isEmpty(nick)) {
                                    result.put("package_nick", nick);
                                }
                                result.put("version", version);
                            } else if (!TextUtils.isEmpty(status.version)) {
                                result.put("version", status.version);
                            }
                        }
                        bridgeContext.sendBridgeResult(result);
                    }
                }
            }
        }
    }

    /**
     * A null event, null or empty params, or a missing or empty configKeys array all fail with
     * INVALID_PARAM.
     */
    private void getConfig(H5Event event, H5BridgeContext context) {
        if (event == null || event.getParam() == null  || event.getParam().isEmpty()) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        } else {
            JSONArray jsonArray = H5Utils.getJSONArray(event.getParam(), "configKeys", null);
            if (jsonArray == null || jsonArray.isEmpty()) {
                context.sendError(event, H5Event.Error.INVALID_PARAM);
            } else {
                JSONObject data = new JSONObject();
                // Walks the keys from last to first. Unknown keys and entries whose getString
                // throws are skipped, and a repeated key rewrites the same slot, so
                // ["did","foo","did"] yields only {did: ...}. The reply is {data: {...}}, which
                // may be an empty object.
                for (int i = jsonArray.size() - 1; i >= 0; i--) {
                    String configName;
                    try {
                        configName = jsonArray.getString(i);
                    } catch (Exception e) {
                        configName = null;
                    }
                    if (RPC_URL.equals(configName)) {
                        Activity activity = event.getActivity();
                        data.put(RPC_URL, ReadSettingServerUrl.getInstance().getGWFURL(activity));
                    } else if (UUID.equals(configName)) {
                        data.put(UUID, getUserId());
                    } else if (DID.equals(configName)) {
                        data.put(DID, DeviceInfo.getInstance().getmDid());
                    }
                }
                JSONObject result = new JSONObject();
                result.put("data", data);
                context.sendBridgeResult(result);
            }
        }
    }

    /**
     * Returns an MD5 of the login id written three times, so id 123 hashes the string 123123123.
     * The result is null when there is no account service or no logged-in id.
     */
    private String getUserId() {
        String uid = null;
        AccountService accountService = (AccountService) NebulaBiz
                .getExtServiceByInterface(AccountService.class.getName());
        if (accountService != null) {
            String userId = accountService.getCurrentLoginUserId();
            if (!TextUtils.isEmpty(userId)) {
                uid = H5SecurityUtil.getMD5(userId + userId + userId);
            }
        }
        return uid;
    }

    /**
     * Shows the input warning tip only when both server switches allow it and the page is not let
     * through; mainSwitch defaults to on and inputWhiteListSwitch to off. A page is let through
     * when its url matches a regex in h5_InputBoxWhitelist. Failing that, and only with a
     * publicId, it is let through when the url contains a domain from the cached auth whitelist.
     */
    private void checkInputSafety(JSONObject param) {
        boolean inputWhiteListSwitch = NebulaBiz.getSwitchVal("h5_entranceWhiteListSwitch", "inputWhiteListSwitch", false);
        if (NebulaBiz.getSwitchVal("h5_entranceWhiteListSwitch", "mainSwitch", true) && inputWhiteListSwitch) {
            if (param != null) {
                String publicId = H5Utils.getString(param, "publicId");
                String pageUrl = H5Utils.getString(param, "url");
                boolean allowTrigger = false;

                H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
                if (configProvider != null) {
                    JSONArray jsonArray = configProvider.getConfigJSONArray("h5_InputBoxWhitelist");
                    if (jsonArray != null) {
                        boolean hit = false;
                        for (int i = 0; i < jsonArray.size(); i++) {
                            String rule = jsonArray.getString(i);
                            if (!TextUtils.isEmpty(rule)) {
                                try {
                                    // A rule with bad regex syntax is logged and skipped, so later
                                    // rules are still tried.
                                    hit = H5PatternHelper.matchRegex(rule, pageUrl);
                                } catch (PatternSyntaxException e) {
                                    H5Log.e(TAG, "exception detail", e);
                                    continue;
                                }
                                if (hit) {
                                    allowTrigger = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // With a publicId but no url, or no cached domain whitelist, the method returns
                // without any tip. Without a publicId this block is skipped, and an unmatched page
                // gets the tip.
                if (!allowTrigger && !TextUtils.isEmpty(publicId)) {
                    H5AppAuthWithLoginRes auth = H5CacheHelper.getAuthResult(publicId);
                    if (!TextUtils.isEmpty(pageUrl) && auth != null && auth.domainWhiteList != null && !auth.domainWhiteList.isEmpty()) {
                        for (String domain : auth.domainWhiteList) {
                            if (pageUrl.contains(domain)) {
                                allowTrigger = true;
                                break;
                            }
                        }
                    } else {
                        return;
                    }
                }

                if (!allowTrigger) {
                    String inputContent = NebulaBiz.getConfig("h5_inputWarningText");
                    if (TextUtils.isEmpty(inputContent)) {
                        // &#8230; is the HTML character reference for an ellipsis, appended to the
                        // default resource text when no configured text exists.
                        inputContent = NebulaBiz.getResources().getString(R.string.inputsafe) +"&#8230;";
                    }
                    prompt(inputContent);
                }
            }
        } else {
            H5Log.d(TAG, "prompt input safety tip cancelled as server-side switch off");
        }
    }

    /**
     * Empty tips are dropped; otherwise a showTips event carrying tip_content is sent through the
     * H5Service found by NebulaBiz.
     */
    private void prompt(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            JSONObject params = new JSONObject();
            params.put("tip_content", tip);

            H5Event.Builder builder = new H5Event.Builder();
            builder.action("showTips").param(params);
            ((H5Service) NebulaBiz
                    .findServiceByInterface(H5Service.class.getName())).sendEvent(builder
                    .build());
        }
    }

    /**
     * Shared {error: 3} reply for checkApp when no app service or no status is available.
     */
    private void returnAsUnknownError(final H5BridgeContext bridgeContext) {
        JSONObject result = new JSONObject();
        result.put("error", 3);
        bridgeContext.sendBridgeResult(result);
    }

    /**
     * This list must stay in step with the action checks in interceptEvent and handleEvent.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(LOGIN);
        filter.addAction(GET_THIRD_PARTY_AUTH_CODE);
        filter.addAction(GET_SMS_CODE);
        filter.addAction(THIRD_PARTY_AUTH);
        filter.addAction(CHECK_APP);
        filter.addAction("keyboardBecomeVisible");
        filter.addAction(GET_CONFIG);

        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("h5PageLoadUrl");


    }

}
