/*
 * Serves bridge calls from H5 pages. handleEvent dispatches seven actions: login, third-party auth
 * code, app status, SMS code reading, app authorize-and-launch, input-safety tip and config
 * lookup. interceptEvent decides whether the two page-load actions are taken over, and onPrepare
 * registers all nine actions. Each call looks up the services it needs from NebulaBiz, and the
 * plugin keeps no instance state apart from constants. Login, third-party auth and pre-auth
 * loading leave the caller's thread through BackgroundExecutor or a new Thread, so their replies
 * come later from the task or callback they were given.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.info.DeviceInfo;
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
import com.alipay.mobile.nebula.util.H5Log;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class H5ServicePlugin extends H5SimplePlugin {

    public static final String LOGIN = "login";

    public static final String GET_SMS_CODE = "getSMSCode";

    public static final String GET_THIRD_PARTY_AUTH_CODE = "getThirdPartyAuthcode";
    
	public static final String THIRD_PARTY_AUTH = "thirdPartyAuth";

    public static final String CHECK_APP = "checkApp";

    public static final String GET_CONFIG = "getConfig";

    private static final String RPC_URL = "rpcUrl";

    private static final String UUID = "uuid";

    private static final String DID = "did";

    public static final String TAG = "H5ServicePlugin";

    /**
     * The task gets the bridge context and owns the reply, so handleEvent returns true before any
     * result has been sent.
     */
    private void login(final H5BridgeContext bridgeContext) {
        BackgroundExecutor.execute(new LoginTask(this, bridgeContext));
    }

    /**
     * A missing or empty appId is answered at once with INVALID_PARAM. Otherwise auth starts a
     * background thread, and ThirdPartyAuthCallback keeps the bridge context so it can answer once
     * authorization settles.
     */
    private void getThirdPartyAuthcode(final H5Event event, final H5BridgeContext bridgeContext) {
        JSONObject params = event.getParam();
        String appid = H5Utils.getString(params, "appId");

        if (TextUtils.isEmpty(appid)) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        auth(appid, new ThirdPartyAuthCallback(H5ServicePlugin.this, bridgeContext));
    }

    /**
     * Reply codes: error 2 means appId is missing, and error 3 (returnAsUnknownError) means
     * AppManageService is absent or returned no status. stageCode defaults to an empty string when
     * not given.
     */
    private void checkApp(H5Event event, H5BridgeContext h5Context) {
        JSONObject params = event.getParam();
        String appId = H5Utils.getString(params, "appId");
        String stageCode = H5Utils.getString(params, "stageCode", "");
        final JSONObject result = new JSONObject();

        if (TextUtils.isEmpty(appId)) {
            result.put("error", 2);
            h5Context.sendBridgeResult(result);
            return;
        }

        AppManageService appManageService = (AppManageService) NebulaBiz.getExtServiceByInterface(AppManageService.class.getName());
        if (null == appManageService) {
            returnAsUnknownError(h5Context);
            return;
        }

        ExtAppStatus extAppStatus = appManageService.getAppStatusByStage(appId, stageCode);

        H5Log.d(TAG, "app status of app(appId: " + appId + ") " + (null == extAppStatus ? "null" : extAppStatus.toString()));

        if (null == extAppStatus) {
            returnAsUnknownError(h5Context);
            return;
        }

        // "exist" is always sent. A status copied from the service is replaced by "uninstall" when
        // the app does not exist. For example, exist=false with status "installed" is sent as
        // status "uninstall".
        result.put("exist", extAppStatus.exist);

        if (null != extAppStatus.status) {
            result.put("status", extAppStatus.status);
        }

        boolean exists = extAppStatus.exist;
        if (!exists) {
            result.put("status", "uninstall");
        }

        // For a microApp only the type is added and extStatus and version are left out. For any
        // other type the type itself is not sent, only non-empty extStatus and version.
        if ("microApp".equals(extAppStatus.type)) {
            result.put("type", extAppStatus.type);
        } else {
            //extStatus is related to type, add only when type not exist;
            if (!TextUtils.isEmpty(extAppStatus.extStatus)) {
                result.put("extStatus", extAppStatus.extStatus);
            }

            if (!TextUtils.isEmpty(extAppStatus.version)) {
                result.put("version", extAppStatus.version);
            }
        }

        h5Context.sendBridgeResult(result);
    }

    /**
     * Expects a logged-in userId and passes an empty string as the extra argument. A signed status
     * yields success with its auth code, result code 1000 hands the same callback to authSign, and
     * anything else fails. When reached from checkLoginAndAuth, exceptions thrown here land in its
     * Throwable catch.
     */
    private static void authAfterLogin(final String appId, String userId, final AuthorizeCallback callback) {
    	  ThirdPartyAuthorizeService authorizeService = (ThirdPartyAuthorizeService) NebulaBiz.getExtServiceByInterface(ThirdPartyAuthorizeService.class.getName());
          MobileAppAuthStatusVO authStatus = authorizeService.getAuthStatus(appId, userId,"");
          if (authStatus.isSignStatus()) {
              callback.onAuthSuccess(userId, authStatus.getAuthCode());
          } else if (authStatus.getResultCode() == 1000) {//need authorize
              authorizeService.authSign(appId, userId, authStatus, callback,"");
          } else {
              callback.onAuthFailed();
          }
    }

    /**
     * Each call starts its own Thread rather than using BackgroundExecutor, and the caller learns
     * the outcome only through the callback.
     */
    public static void auth(final String appID, final AuthorizeCallback callback) {
        new Thread(new AuthRunnable(appID, callback)).start();
    }

    /**
     * If the user is logged in, fetches the user info and delegates to authAfterLogin, and null
     * user info fails the callback. If not, authService.auth() runs on the current thread: false
     * or an exception fails the callback, while true calls auth again, so the logged-in branch
     * runs on a fresh thread.
     */
    static void checkLoginAndAuth(String appId,
            final AuthorizeCallback callback) {
        final AuthService authService = (AuthService) NebulaBiz
                .getExtServiceByInterface(AuthService.class.getName());
        if (authService.isLogin()) {
            try {
                UserInfo userInfo = authService.getUserInfo();
                if (userInfo != null) {
                    String userId = userInfo.getUserId();
                    authAfterLogin(appId, userId, callback);
                }else{
                    callback.onAuthFailed();
                }
            } catch (Throwable e) {
                H5Log.e(TAG, "third party auth exception", e);
                // Only this logged-in exception path dismisses the progress dialog. The
                // not-logged-in catch below only logs and fails.
                LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext()
                        .dismissProgressDialog();
                callback.onAuthFailed();
            }
        } else {
            try {
                if (!authService.auth()) {
                    callback.onAuthFailed();
                    return;
                }
                auth(appId, callback);
            } catch (Throwable e) {
                H5Log.e(TAG, "auth exception", e);
                callback.onAuthFailed();
            }
        }
    }

    /**
     * Shows the given text as a tip on the page.
     *
     * @param text the tip content
     */
    private void prompt(String text) {
        // Null or empty text is dropped. The tip goes out as a "showTips" event through H5Service
        // rather than the bridge context, so no bridge result is produced.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        JSONObject param = new JSONObject();
        param.put("tip_content", text);

        H5Service h5Service = ((H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName()));
        H5Event.Builder builder = new H5Event.Builder();
        builder.action("showTips").param(param);
        h5Service.sendEvent(builder.build());
    }

    /**
     * The input switch defaults to off and the main switch to on, so both must be on to go
     * further. A page counts as allowed if its url matches any regex in the h5_InputBoxWhitelist
     * config, or if the publicId's cached auth result lists a domain contained in the url.
     * Anything else shows the warning tip.
     */
    private void checkInputSafety(JSONObject params) {
        boolean inputSwitch = NebulaBiz.getSwitchVal("h5_entranceWhiteListSwitch", "inputWhiteListSwitch", false);
        boolean mainSwitch = NebulaBiz.getSwitchVal("h5_entranceWhiteListSwitch", "mainSwitch", true);

        if (!mainSwitch || !inputSwitch) {
            H5Log.d(TAG, "prompt input safety tip cancelled as server-side switch off");
            return;
        }

        if (params == null) {
            return;
        }

        String publicId = H5Utils.getString(params, "publicId");
        String sourceUrl = H5Utils.getString(params, "url");

        boolean inputWhitelist = false;
        String inputList = NebulaBiz.getConfigVal("h5_InputBoxWhitelist", null, null);
        JSONArray list = null;
        // A config that fails to parse is logged and leaves list null, so no regex can match. A
        // single invalid pattern is skipped through the PatternSyntaxException catch, and the loop
        // goes on.
        if (!TextUtils.isEmpty(inputList)) {
            try {
                list = JSONObject.parseArray(inputList);
            } catch (Exception e) {
                H5Log.e(TAG, "exception detail", e);
            }
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    String pattern = list.getString(i);
                    try{
                        if (!TextUtils.isEmpty(pattern)) {
                            Pattern r = Pattern.compile(pattern);

                            Matcher m = r.matcher(sourceUrl);

                            if(m==null ) continue;

                            if (m.find()) {
                                inputWhitelist = true;
                                break;
                            }
                        }
                    }catch(PatternSyntaxException e){
                        H5Log.e(TAG, "exception detail", e);
                    }
                }
            }
        }

        boolean legit = false;

        // The domain check runs only when no regex matched and a publicId is present. With an
        // empty publicId, legit stays false and the warning follows.
        if (!inputWhitelist && !TextUtils.isEmpty(publicId)) {
            H5AppAuthWithLoginRes authResult = H5CacheHelper.getAuthResult(publicId);
            // without a url or a domain whitelist there is nothing to check against, so no tip is shown
            if (TextUtils.isEmpty(sourceUrl) || authResult == null || authResult.domainWhiteList == null || authResult.domainWhiteList.isEmpty()) {
                return;
            }
            for (String domain : authResult.domainWhiteList) {
                if (sourceUrl.contains(domain)) {
                    legit = true;
                    break;
                }
            }
        }

        if (inputWhitelist || legit) {
            return;
        }

        // A server-configured text wins. Otherwise the local string resource is used with the HTML
        // ellipsis entity appended.
        String warning = NebulaBiz.getConfig("h5_inputWarningText");
        if (TextUtils.isEmpty(warning)) {
            warning = NebulaBiz.getResources().getString(R.string.inputsafe) + "&#8230;";
        }

        prompt(warning);
    }

    /**
     * Returns null when there is no AccountService or no logged-in user. Otherwise returns the MD5
     * of the id repeated three times, so the id "abc" hashes "abcabcabc" and the page gets only
     * the hash.
     */
    private String getUserId() {
        AccountService accountService = (AccountService) NebulaBiz.getExtServiceByInterface(AccountService.class.getName());

        if (null == accountService) {
            return null;
        }

        String sid = accountService.getCurrentLoginUserId();

        String uid = null;

        if (!TextUtils.isEmpty(sid)) {
            uid = H5SecurityUtil.getMD5(sid + sid + sid);
        }
        return uid;
    }

    /**
     * A null event, empty params or a missing or empty configKeys array yields INVALID_PARAM. Keys
     * are read from last to first, unknown keys are ignored and a repeated key overwrites the same
     * entry. For example, ["did","foo"] gives {"data":{"did":<device id>}}.
     */
    private void getConfig(H5Event event, H5BridgeContext bridgeContext) {
        if (null == event || null == event.getParam() || event.getParam().isEmpty()) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        JSONArray keyList = H5Utils.getJSONArray(event.getParam(), "configKeys", null);

        if (null == keyList || keyList.isEmpty()) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        JSONObject data = new JSONObject();
        String configKey = null;
        for (int i = keyList.size() - 1; i >= 0; i--) {
            try {
                // An element that cannot be read as a string becomes null, matches no branch and
                // is skipped.
                configKey = keyList.getString(i);
            } catch (Exception e) {
                configKey = null;
            }
            if (RPC_URL.equals(configKey)) {//gw url
                Activity activity = event.getActivity();
                data.put(RPC_URL, ReadSettingServerUrl.getInstance().getGWFURL(activity));
            } else if (UUID.equals(configKey)) {//hashed login user id
                data.put(UUID, getUserId());
            } else if (DID.equals(configKey)) { //device id
                data.put(DID, DeviceInfo.getInstance().getmDid());
            }
        }

        JSONObject rst = new JSONObject();
        rst.put("data", data);
        bridgeContext.sendBridgeResult(rst);
    }

    /**
     * Error 3 is the generic failure code for checkApp, separate from 2 for a missing appId.
     */
    private void returnAsUnknownError(H5BridgeContext h5Context) {
        JSONObject result = new JSONObject();
        result.put("error", 3);
        h5Context.sendBridgeResult(result);
    }

    /**
     * baseTime defaults to the current time, and phoneNumber to a fixed value when absent. The
     * regex captures a run of 4 to 6 digits, so "code 123456" yields "123456". SmsCodeCallback
     * holds the bridge context for the reply.
     */
    private void getSMSCode(H5Event event, final H5BridgeContext bridgeContext) {
        JSONObject jsonObject = event.getParam();
        Long baseTime = System.currentTimeMillis();
        if (jsonObject.containsKey("baseTime")) {
            baseTime = jsonObject.getLong("baseTime");
        }
        String phoneNumber = "99999";
        if (jsonObject.containsKey("phoneNumber")) {
            phoneNumber = jsonObject.getString("phoneNumber");
        }
        AutoReadSmsCheckCode autoReadSmsCheckCode = new AutoReadSmsCheckCode(null,
                new SmsCodeCallback(this, bridgeContext));
        autoReadSmsCheckCode.readsms("(\\d{4,6})", 1, baseTime, 60, "", new String[]{phoneNumber});
    }

    /**
     * A missing appId is answered with INVALID_PARAM. The optional "param" string is read as a URI
     * whose query fills the Bundle, and needAuthorize and pkgName (as appWakeup) are added as
     * strings. Any exception gives UNKNOWN_ERROR. On the normal path, and when AppManageService is
     * missing, no bridge result is sent here.
     */
    private void thirdPartyAuth(final H5Event event, final H5BridgeContext bridgeContext) {
    	JSONObject jsonParams = event.getParam();
		String appid = H5Utils.getString(jsonParams, "appId");
		if (!TextUtils.isEmpty(appid)) {
			try {
				AppManageService appManageService = (AppManageService) NebulaBiz
						.getExtServiceByInterface(AppManageService.class.getName());
				String pkgName = H5Utils.getString(jsonParams,"pkgName");
				boolean needAuthorize = H5Utils.getBoolean(jsonParams,"needAuthorize", false);
				
				Bundle ext = null;
				if(jsonParams.containsKey("param")){
					URI param = URI.create(jsonParams.getString("param"));
					ext = BundleUtil.serialBundle(param.getQuery());
				}else{
					ext = new Bundle();
				}
				ext.putString("needAuthorize", String.valueOf(needAuthorize));
				ext.putString("appWakeup", pkgName);
				if (appManageService == null || appid == null)
					return;
				appManageService.authAndLaunch(appid, pkgName,needAuthorize, ext);
			} catch (Exception e) {
				bridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
			}
		} else {
			bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
		}
    }

    /**
     * Returns true for the seven handled actions and false for the rest. keyboardBecomeVisible
     * sends no bridge reply and at most shows a tip.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (LOGIN.equals(action)) {
            login(bridgeContext);
        } else if (GET_THIRD_PARTY_AUTH_CODE.equals(action)) {
            getThirdPartyAuthcode(event, bridgeContext);
        } else if (CHECK_APP.equals(action)) {
            checkApp(event, bridgeContext);
        } else if (GET_SMS_CODE.equals(action)) {
            getSMSCode(event, bridgeContext);
        } else if (THIRD_PARTY_AUTH.equals(action)) {
            thirdPartyAuth(event, bridgeContext);
        } else if ("keyboardBecomeVisible".equals(action)) {
            checkInputSafety(event.getParam());
        } else if (GET_CONFIG.equals(action)) {
            getConfig(event, bridgeContext);
        } else {
            return false;
        }
        return true;
    }
    
    /**
     * Returning true stops the load. That happens when the url cannot be parsed, or when its
     * scheme equals one of the two custom schemes (ignoring case) and goToSchemeService returns 0.
     * An https url returns false without calling the service.
     */
    private boolean shouldInterceptUrl(H5Event event){
    	boolean ret = false;
    	JSONObject params = event.getParam();
    	String url = H5Utils.getString(params, "url");
    	Uri uri = H5UrlHelper.parseUrl(url);
    	if(uri == null) {
    		H5Log.w(TAG,"load url intercepted for failed to parse url.");
    		return true;
    	}
    	String scheme = uri.getScheme();
    	if("alipays".equalsIgnoreCase(scheme) || "alipay".equalsIgnoreCase(scheme)){
    		int goTo = NebulaBiz.goToSchemeService(uri);
    		ret = goTo == 0;
			H5Log.d(TAG, "scheme service processed " + ret + " [url] " + url);
    	}
    	return ret;
    }
    
    /**
     * requestPreAuth defaults to false. When it is true, PreAuthLoadTask runs in the background
     * with directAuth set, and returning true keeps the default load from going ahead.
     */
    private boolean interceptLoadUrl(H5Event event){
    	JSONObject params = event.getParam();
    	boolean preAuth = H5Utils.getBoolean(params, "requestPreAuth", false);
    	if(event != null && preAuth){
    		Bundle extBundle = new Bundle();
    		extBundle.putBoolean("directAuth", true);
    		BackgroundExecutor.execute(new PreAuthLoadTask(this, extBundle, params, event));
    		return true;
    	}
    	return false; 
    }

    /**
     * Only the two page-load actions are intercepted. Every other event, including this plugin's
     * own actions, falls through to handleEvent.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
    	String action = event.getAction();
    	if("h5PageShouldLoadUrl".equals(action)){
    		return shouldInterceptUrl(event);
    	}else if("h5PageLoadUrl".equals(action)){
    		return interceptLoadUrl(event);
    	}
        return false;
    }

    /**
     * An action reaches handleEvent or interceptEvent only if it is registered here, so a new
     * action needs both an entry here and a branch in the dispatcher.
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
