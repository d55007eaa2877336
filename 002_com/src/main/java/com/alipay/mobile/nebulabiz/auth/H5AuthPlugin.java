/*
 * Attaches session state to web pages loaded in the H5 container when a user is logged in outside
 * the tiny-app process. Page URL loads (handleEvent) and resource loads (interceptEvent) share one
 * path: the URL's domain type is checked, and for the zmxy type a login-token cookie is written
 * after the page's pre-connect request is cleared. After that, a config switch can queue an
 * auto-login task on the RPC executor. Page loads of http or https OAuth authorize URLs take a
 * separate path, handlePublicAuth, which filters by config and may start an auth-code request in
 * the background. The service and facade lookups are cached lazily, and the static ones are shared
 * by all plugin instances.
 */
package com.alipay.mobile.nebulabiz.auth;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.api.H5SsoFlagHolder;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.provider.H5PreConnectProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.securitycommon.aliauth.AliAuthService;
import com.alipay.mobilesecurity.biz.gw.service.h5app.H5AppManagerFacade;
import com.alipay.openauth.biz.service.impl.rpc.Oauth2AuthCodeFacade;
import com.alipay.openauth.biz.service.impl.rpc.req.WalletAuthCodeCreateReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class H5AuthPlugin extends H5SimplePlugin {
    private static final String TAG = "H5AuthPlugin";

    /**
     * Static, so the first lookup by any instance is reused by all later instances.
     */
    private static AuthService authService;
    private static Oauth2AuthCodeFacade facade;
    /**
     * Per-instance lazy caches, filled on first use by the getters below; they stay null while the
     * service cannot be found.
     */
    private H5AppManagerFacade h5AppManagerFacade;
    RpcService rpcService = null;

    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_REDIRECT_URI = "redirect_uri";

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Only these actions reach handleEvent or interceptEvent; the global black-list action is
        // registered but neither method acts on it.
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("syncH5GlobalBlackList");
        filter.addAction("h5PageLoadResource");
    }

    @Override
    public void onRelease() {
        // Clears the login flag kept by H5AuthHelper when the plugin is released.
        H5AuthHelper.clearLoginFlag();
    }

    /**
     * Always returns false, so the zmxy branch never marks the event as handled.
     */
    private boolean handleZmxyDomain(String url) {
        H5Log.d(TAG, "handleZmxyDomain install cookie");
        installZmxyCookie(H5UrlHelper.getOnlineHost(url), NebulaBiz.getLoginToken(), url);
        // Resets the zmxy SSO flag after each cookie install.
        H5SsoFlagHolder.setFlag("zmxyDomains", false);// reset
        return false;
    }

    /**
     * The url argument is the online host from handleZmxyDomain, so the contains checks match
     * against a host name, and jumpUrl is only used for logging.
     */
    private void installZmxyCookie(String url, String loginToken, String jumpUrl) {
        try {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            // An empty or null token still produces a cookie string; that case is reported further
            // down instead of being skipped.
            String zmxycookie = "loginToken=" + loginToken;
            H5Log.d(TAG, "LoginToken empty = " + TextUtils.isEmpty(loginToken));
            // At most one cookie domain is written, chosen by the first suffix the host contains;
            // a host with none of the three suffixes gets no cookie, but the sync and logging
            // still run.
            if (url.contains(".zhimaxy.net")) {
                instance.setCookie(".zhimaxy.net", zmxycookie);
            }else if (url.contains(".zmxy.com.cn")) {
                instance.setCookie(".zmxy.com.cn", zmxycookie);
            } else if (url.contains(".alipaydev.com")) {
                instance.setCookie(".alipaydev.com", zmxycookie);
            }
            // Sync pushes the newly set cookie to persistent storage so the WebView sees it before
            // the page load continues.
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(NebulaBiz.getContext());
            cookieSyncManager.sync();
            if (url.contains(".zhimaxy.net")) {
                H5Log.d(TAG, "install zhimaxy cookie, present = " + !TextUtils.isEmpty(instance.getCookie(".zhimaxy.net")));
            } else {
                H5Log.d(TAG, "install zmxy cookie, present = " + !TextUtils.isEmpty(instance.getCookie(".zmxy.com.cn")));
            }
            // A missing token is reported as a "nologin" event with the jump URL, so failed cookie
            // installs can be traced.
            if (TextUtils.isEmpty(loginToken)) {
                Class cls = H5LogProvider.class;
                H5LogProvider h5LogProvider = (H5LogProvider) H5Utils.getProvider(cls.getName());
                if (h5LogProvider != null) {
                    h5LogProvider.logV2("H5_AL_SESSION_ZHIMALOGIN", null, null, "info=nologin^url=" + jumpUrl, null, null, "H-EM");
                }
            }
        } catch (Throwable e) {
            H5Log.e(TAG, e);
        }
    }

    /**
     * Returns true only when handleAutoLogin accepted the URL, which means an OAuth interception
     * or a queued pre-SSO auto-login.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean handle = false;
        if ("h5PageShouldLoadUrl".equals(event.getAction())) {
            // Skips all work in the tiny-app process or when no user is logged in.
            if(!H5Utils.isInTinyProcess() && NebulaBiz.login()){
                JSONObject param = event.getParam();
                String url = H5Utils.getString(param, "url");
                H5Log.d(TAG, "handleEvent, H5_PAGE_SHOULD_LOAD_URL url = " + url);
                if (param != null) {
                    H5Log.d(TAG, "handleEvent param = " + param.toJSONString());
                }
                handle = handleAutoLogin(url, event);
            }else{
                H5Log.d(TAG, "handleEvent, H5_PAGE_SHOULD_LOAD_URL uid empty");
            }
        }
        
        return handle;
    }
    
    /**
     * Order matters: non-http schemes exit first, OAuth authorize URLs are handed off before any
     * cookie work, and the zmxy cookie is installed for every other http URL before the start-up
     * check.
     */
    private boolean handleAutoLogin(String targetUrl, H5Event event) {
        try {
            Uri uri = H5UrlHelper.parseUrl(targetUrl);
            if (uri == null) {
                return false;
            }
            String scheme = uri.getScheme();
            boolean isHttpScheme = false;
            // The scheme is compared without case, so HTTPS and https are both accepted.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                isHttpScheme = true;
            }
            if (!isHttpScheme) {
                return false;
            }
            if (isOauthUrl(targetUrl)) {
                return handlePublicAuth(targetUrl, event);
            }
            
            JSONObject param = event.getParam();
            boolean isStartUpUrl = H5Utils.getBoolean(param, "start_up_url", false);
            H5Log.d(TAG, "handleAutoLogin isStartUpUrl " + isStartUpUrl);
            
            String domainType = H5AuthHelper.parseDomainType(targetUrl);
            H5Log.d(TAG, "handleEvent domainType = " + domainType);
            handleHttpScheme(event, targetUrl, domainType);
            
            // Pre-SSO auto-login runs only for the page's start-up URL, when the config switch
            // allows the appId and the "ps" param is YES.
            if(isStartUpUrl){
                String appId = H5Utils.getString(param, "appId");
                boolean newAutoLoginSwitch = newAutoLoginSwitch(appId);
                String h5PreSSOLoginSwitch = H5Utils.getString(param, "ps");
                if(newAutoLoginSwitch && "YES".equalsIgnoreCase(h5PreSSOLoginSwitch)){
                    boolean canAutoLogin = false;
                    String preSSOLoginUrl = H5Utils.getString(param, "psu");
                    String autoLoginUrl = preSSOLoginUrl;
                    boolean isAutoLoginUrl = false;
                    if(TextUtils.isEmpty(autoLoginUrl)){
                        isAutoLoginUrl = true;
                        autoLoginUrl = targetUrl;
                    }
                    canAutoLogin = AliAuthService.getService().canAutoLogin(autoLoginUrl);
                    if(canAutoLogin){
                        String autoLoginSwitchValue = NebulaBiz.getConfig("h5_autologinbind");
                        String preSSOLoginBindingPage = H5Utils.getString(param, "psb");
                        // The page's "psb" param wins over the global h5_autologinbind config, and
                        // only a YES value (any case) turns on the binding UI.
                        if (TextUtils.isEmpty(preSSOLoginBindingPage)) {
                            preSSOLoginBindingPage = autoLoginSwitchValue;
                        }
                        boolean loginFlag = "YES".equalsIgnoreCase(preSSOLoginBindingPage);
                        H5Log.d(TAG, "autoLoginSwitchValue " + autoLoginSwitchValue + ", preSSOLoginBindingPage " + preSSOLoginBindingPage + ", bindingPage " + loginFlag);
                        return aliAutoLogin(autoLoginUrl, loginFlag, event, true, isAutoLoginUrl, targetUrl);
                    }
                }
            }
        } catch (Throwable e) {
            H5Log.e(TAG, "handleAutoLogin exception ", e);
        }
        return false;
    }

    /**
     * Returns true only if the zmxy branch does, which it currently never does.
     */
    private boolean handleHttpScheme(H5Event event, String url, String domainType) {
        boolean ret = false;
        if ("zmxyDomains".equals(domainType)) {
            clearPreRequest(event);
            ret = handleZmxyDomain(url);
        }
        return ret;
    }

    /**
     * Works on resource loads the same way handleEvent works on page loads, but never consumes the
     * event, and its auto-login runs without UI and without pre-SSO.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if("h5PageLoadResource".equals(event.getAction())){
            if(!H5Utils.isInTinyProcess() && NebulaBiz.login()){
                JSONObject param = event.getParam();
                String url = H5Utils.getString(param, "url");
                H5Log.d(TAG, "interceptEvent, H5_PAGE_LOAD_RESOURCE url = " + url);
                if (param != null) {
                    H5Log.d(TAG, "interceptEvent param = " + param.toJSONString());
                }
                String domainType = H5AuthHelper.parseDomainType(url);
                H5Log.d(TAG, "interceptEvent domainType = " + domainType);
                handleHttpScheme(event, url, domainType);
                String appId = H5Utils.getString(param, "appId");
                boolean newAutoLoginSwitch = newAutoLoginSwitch(appId);
                // canAutoLogin is asked only after the switch passes, so no auth service call is
                // made when the feature is off.
                if(newAutoLoginSwitch && AliAuthService.getService().canAutoLogin(url)){
                    aliAutoLogin(url, false, event, false, true, url);
                }
            }else{
                H5Log.d(TAG, "interceptEvent, H5_PAGE_LOAD_RESOURCE uid empty");
            }
        }
        return false;
    }

    /**
     * The switch config "on" enables every app, and "list" enables only appIds found (ignoring
     * case) in the JSON array white list; any other value, including null, gives false.
     */
    private boolean newAutoLoginSwitch(String appId){
        String h5AliAutoLoginSwitch = NebulaBiz.getConfig("h5_aliAutoLoginSwitch");
        String h5AliAutoLoginWhiteList = NebulaBiz.getConfig("h5_aliAutoLoginWhiteList");
        H5Log.d(TAG, "newAutoLoginSwitch h5AliAutoLoginSwitch = " + h5AliAutoLoginSwitch + ", h5AliAutoLoginWhiteList = " + h5AliAutoLoginWhiteList);
        if ("on".equalsIgnoreCase(h5AliAutoLoginSwitch)) {
            return true;
        }
        if ("list".equalsIgnoreCase(h5AliAutoLoginSwitch)) {
    
            if (TextUtils.isEmpty(h5AliAutoLoginWhiteList)) {
                H5Log.d(TAG, "newAutoLoginSwitch h5AliAutoLoginSwitch is List, but list is null");
                return false;
            } else {
                try {
                    JSONArray jsonArray = JSONObject.parseArray(h5AliAutoLoginWhiteList);
                    if (jsonArray != null) {
                        int len = jsonArray.size();
                        for (int i = 0; i < len; i++) {
                            String id = jsonArray.getString(i);
                            // A null appId throws here inside the try, so it ends in the catch and
                            // gives false.
                            if (appId.equalsIgnoreCase(id)) {
                                H5Log.d(TAG, "newAutoLoginSwitch h5AliAutoLoginSwitch List, appId = " + appId);
                                return true;
                            }
                        }
                        
                    }
                } catch (Exception e) {
                    H5Log.e(TAG, "newAutoLoginSwitch whiteList parse error : invalid h5AliAutoLoginWhiteList value. ", e);
                    return false;
                }
            }
        }
        
        return false;
    }
    
    /**
     * The URI is not null here because isOauthUrl already parsed the same URL.
     */
    private boolean handlePublicAuth(String targetUrl, H5Event event) {
        H5Log.d(TAG, "handlePublicAuth begin");
        boolean res = false;
        Uri uri = H5UrlHelper.parseUrl(targetUrl);
        String redirectUri = uri.getQueryParameter("redirect_uri");
        String scope = uri.getQueryParameter("scope");
        String publicId = uri.getQueryParameter(KEY_APP_ID);
        JSONObject config = H5Utils.parseObject(NebulaBiz.getConfig("h5_interceptAuthConfig"));
        // Each check below returns false, so the event is left to the default flow; true is
        // returned only after every check and the login check pass.
        if (publicId == null || config == null) {
            H5Log.w(TAG, "invalid publicId or empty config");
            return res;
        }
        // Check enable auth or not
        boolean enableAuth = "YES".equalsIgnoreCase(H5Utils
                .getString(config, "canInterceptAuth"));
        H5Log.w(TAG, "enableAuth " + enableAuth);
        if (!enableAuth) {
            return res;
        }
        
        // 1. black list first
        String blackListStr = H5Utils.getString(config, "interceptAuthBlackList");
        // Black list entries are matched by exact string, and a hit stops the flow even if the
        // white list would match.
        if (!TextUtils.isEmpty(blackListStr)) {
            JSONArray blackList = H5Utils.parseArray(blackListStr);
            if ((blackList != null) && !blackList.isEmpty()) {
                for (int index = 0; index < blackList.size(); index++) {
                    if (TextUtils.equals(blackList.getString(index), publicId)) {
                        // publicId in black list, no need do anything, just call
                        // default
                        H5Log.d(TAG, "publicId in black list " + publicId);
                        return res;
                    }
                }
            }
        }
        
        // 2. white list
        String whiteListStr = config.getString("interceptAuthWhiteList");
        // A missing white list allows every publicId; a present one is treated as a regex the
        // publicId must match.
        if (whiteListStr != null && !H5PatternHelper.matchRegex(whiteListStr, publicId)) {
            H5Log.d(TAG, "publicId not in white list " + publicId);
            return res;
        }
        
        // 3. check scope and redirect uri
        boolean useNewRpc = "YES".equalsIgnoreCase(H5Utils.getString(config,"shouldUseNewRPC"));
        H5Log.d(TAG, "useNewRpc " + useNewRpc);
        // The old flow needs scope auth_userinfo and a redirect URI; the new RPC flow needs the
        // scope to match the authScopeList regex, so an empty list rejects every scope.
        if (!useNewRpc) {
            if (!"auth_userinfo".equals(scope) || redirectUri == null) {
                return res;
            }
        } else {
            boolean result = false;
            String authScopeListStr = config.getString("authScopeList");
            if (!TextUtils.isEmpty(authScopeListStr)) {
                result = H5PatternHelper.matchRegex(authScopeListStr, scope);
    
            }
            if (!(scope != null && result && redirectUri != null)) {
                return res;
            }
        }
        
        //4. login
        boolean login = NebulaBiz.login();
        if(!login){
            H5Log.e(TAG, "handlePublicAuth failed to get user id");
            return res;
        }
        
        // In the old flow nothing is requested, yet the URL is still reported as handled.
        if (!useNewRpc) {
            H5Log.d(TAG, "handlePublicAuth already delete code");
        } else {
            // create auth code
            requestAuthUrl(targetUrl, event);
        }
        
        return true;
    }
    
    /**
     * Builds an h5PageDoLoadUrl event for the same target page with force set, so the container
     * loads the URL again.
     */
    final void loadUrl(String url, H5Event event) {
        H5Log.d(TAG, "loadUrl " + url);
        JSONObject param = new JSONObject();
        param.put("url", url);
        param.put("force", true);
        JSONObject original = event.getParam();
        // The original Referer is copied so the reload keeps the header of the first request.
        if(original != null && original.containsKey("Referer")){
            param.put("Referer", original.get("Referer"));
        }
        H5Event doLoadUrlEvent = buildEvent("h5PageDoLoadUrl", event, param);
        H5Service service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
        service.sendEvent(doLoadUrlEvent);
    }

    /**
     * Returns true once the task is queued, not when login succeeds; the AutoLoginTask gets the
     * event, both flags and the origin URL to act on the result.
     */
    private boolean aliAutoLogin(String url, boolean bindingPage, H5Event event, boolean isPreSSO, boolean isAutoLoginUrl, String originUrl){
        H5Page h5Page = (H5Page) event.getTarget();
        if(h5Page != null){
            // Pages that set preventAutoLoginLoop skip auto-login so a redirect back to the same
            // page cannot start it again.
            boolean preventLoop = H5Utils.getBoolean(h5Page.getParams(), "preventAutoLoginLoop", false);
            H5Log.d(TAG, "aliAutoLogin preventAutoLoginLoop " + preventLoop);
            if(preventLoop){
                return false;
            }
        }
        if (getAuthService() == null) {
            return false;
        }
        UserInfo userInfo = getAuthService().getUserInfo();
        Bundle bundle = new Bundle();
        // Login and user ids are added only when user info is available; the other keys are always
        // set.
        if (userInfo != null) {
            bundle.putString("loginId", userInfo.getLogonId());
            bundle.putString("userId", userInfo.getUserId());
        }
        bundle.putString("sourceType", "H5");
        // showUi carries the binding-page choice from the caller: false for resource loads, and
        // YES from psb or config for pre-SSO.
        bundle.putBoolean("showUi", bindingPage);
        bundle.putString("targetUrl", url);
        H5Utils.getExecutor("RPC").execute(new AutoLoginTask(this, bundle, event, isPreSSO, isAutoLoginUrl, originUrl));
        return true;
    }
    
    /**
     * Returns null for an empty action; otherwise the new event targets the same page as the
     * source event.
     */
    private H5Event buildEvent(String action, H5Event event, JSONObject param) {
        H5Event h5Event = null;
    
        if (TextUtils.isEmpty(action)) {
            return h5Event;
        }
    
        H5Event.Builder eventBuilder = new H5Event.Builder();
        eventBuilder.action(action).target(event.getTarget()).param(param);
        h5Event = eventBuilder.build();
        return h5Event;
    }
    
    /**
     * Clears the pre-connect request of the event's page.
     *
     * @param event
     */
    final void clearPreRequest(H5Event event) {
        // Only page targets have a pre-connect request to clear, so other targets are ignored.
        if (event.getTarget() instanceof H5Page) {
            H5Log.d(TAG, "clear preRequest for auth cookie.");
            H5PreConnectProvider h5PreConnectProvider = (H5PreConnectProvider) H5Utils.getProvider(H5PreConnectProvider.class.getName());
            if (h5PreConnectProvider != null) {
                h5PreConnectProvider.clearPreRequest((H5Page) event.getTarget());
            }
        }
        
    }
    
    private AuthService getAuthService() {
        if (authService == null) {
            authService = (AuthService) H5Utils.findServiceByInterface(AuthService.class.getName());
        }
        return authService;
    }
    
    private H5AppManagerFacade getH5AppManagerFacade() {
        if (h5AppManagerFacade == null && getRpcService() != null) {
            h5AppManagerFacade = (H5AppManagerFacade) getRpcService().getRpcProxy(H5AppManagerFacade.class);
        }
        return h5AppManagerFacade;
    }
    
    /**
     * Package-private and cached in a static field; returns null while no RpcService can be found.
     */
    final Oauth2AuthCodeFacade getOauth2AuthCodeFacade() {
        if (facade == null && getRpcService() != null) {
            facade = (Oauth2AuthCodeFacade) getRpcService().getRpcProxy(Oauth2AuthCodeFacade.class);
        }
        return facade;
    }
    
    private RpcService getRpcService() {
        if (rpcService == null) {
            rpcService = (RpcService) NebulaBiz.findServiceByInterface(RpcService.class.getName());
        }
        return rpcService;
    }
    
    /**
     * Matches only when the host starts with "openauth" and the path is exactly the public app
     * authorize page; query parameters are not checked here.
     */
    public static boolean isOauthUrl(String targetUrl) {
        boolean res = false;
        Uri uri = H5UrlHelper.parseUrl(targetUrl);
        if (uri == null) {
            return res;
        }
        
        String host = uri.getHost();
        String path = uri.getPath();
        
        return (host != null) && host.startsWith("openauth")
                && "/oauth2/publicAppAuthorize.htm".equals(path);
    }
    
    /**
     * The URL is sent as the auth source on a background executor, so the page thread is not
     * blocked by the RPC.
     */
    private void requestAuthUrl(String targetUrl, H5Event event) {
        H5Log.d(TAG, "requestAuthUrl " + targetUrl);
        WalletAuthCodeCreateReq request = new WalletAuthCodeCreateReq();
        request.authSrcUrl = targetUrl;
        BackgroundExecutor.execute(new AuthCodeRequestTask(this, request, event, targetUrl));
    }
}
