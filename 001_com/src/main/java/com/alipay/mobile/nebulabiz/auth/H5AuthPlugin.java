/*
 * Handles page-URL and resource-load events in an H5 web container for a logged-in user by
 * injecting login cookies and starting background login or authorization requests. Page loads go
 * to handleAutoLogin, which sends OAuth authorize URLs to handlePublicAuth and other http(s) URLs
 * to handleHttpScheme and, for start-up pages, to the silent aliAutoLogin path. Resource loads
 * take the same handleHttpScheme and aliAutoLogin steps in interceptEvent. handleHttpScheme checks
 * config switches, per-domain SSO flags and a failure counter before doRpcRequest hands an
 * H5AppAuthWithLoginReq to AuthLoginTask on BackgroundExecutor. The tasks receive this instance,
 * whose package-visible final methods install cookies, load pages, cache results and supply RPC
 * proxies, while loginFailTimes, startUpUrlFlag and the cached services persist across events.
 */
package com.alipay.mobile.nebulabiz.auth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.api.H5SsoFlagHolder;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.H5CacheHelper;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.securitycommon.aliauth.AliAuthService;
import com.alipay.mobilesecurity.biz.gw.service.h5app.H5AppManagerFacade;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginReq;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginRes;
import com.alipay.openauth.biz.service.impl.rpc.Oauth2AuthCodeFacade;
import com.alipay.openauth.core.model.auth.WalletAuthCodeCreateReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 淘宝/支付宝cookie注入插件
 */
public class H5AuthPlugin extends H5SimplePlugin {
    private static final String TAG = "H5AuthPlugin";

    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_REDIRECT_URI = "redirect_uri";

    /**
     * Static cache, so every plugin instance shares it. getAuthService fills it on first use and
     * looks again on each call while it is still null.
     */
    private static AuthService auth;

    /**
     * Static cache of the OAuth auth-code RPC proxy, filled lazily by getOauth2AuthCodeFacade. It
     * stays null as long as no RpcService can be found.
     */
    private static Oauth2AuthCodeFacade facade;

    /**
     * 静默登录最大失败次数
     */
    public static final int MAX_LOGIN_TRY = 18;

    /**
     * 静默失败次数计数
     */
    int loginFailTimes = 0;

    /**
     * 标识启动页面是否已处理
     */
    boolean startUpUrlFlag = false;

    /**
     * Per-instance lazy cache filled by getRpcService.
     */
    RpcService rpcService = null;

    /**
     * Per-instance lazy RPC proxy from getH5AppManagerFacade. It stays null while no RpcService is
     * available.
     */
    private H5AppManagerFacade h5AppManagerFacade;

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Page-URL loads are handled in handleEvent and resource loads in interceptEvent.
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("syncH5GlobalBlackList");
        filter.addAction("h5PageLoadResource");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        // Only page-URL loads for a logged-in user are processed, and handleAutoLogin's boolean is
        // returned unchanged. Any other action, or no login, gives false.
        if (TextUtils.equals(action, "h5PageShouldLoadUrl")) {
            if (NebulaBiz.login()) {
                JSONObject param = event.getParam();
                String url = H5Utils.getString(param, "url");
                H5Log.d(TAG, "handleEvent, H5_PAGE_SHOULD_LOAD_URL url = " + url);
                if (param != null) {
                    H5Log.d(TAG, "handleEvent param = " + param.toJSONString());
                }
                return handleAutoLogin(url, event);
            } else {
                H5Log.d(TAG, "handleEvent, H5_PAGE_SHOULD_LOAD_URL uid empty");
            }
        }
        return false;
    }

    @Override
    public boolean interceptEvent(H5Event event, final H5BridgeContext context) {
        String action = event.getAction();
        // interceptEvent returns false on every path, so it never blocks a resource load. Its work
        // is only the cookie/RPC side effects and the optional silent login task.
        if ("h5PageLoadResource".equals(action)) {
            if (!NebulaBiz.login()) {
                H5Log.d(TAG, "interceptEvent, H5_PAGE_LOAD_RESOURCE uid empty");
            } else {
                JSONObject param = event.getParam();
                String url = H5Utils.getString(param, "url");
                H5Log.d(TAG, "interceptEvent, H5_PAGE_LOAD_RESOURCE url = " + url);
                if (param != null) {
                    H5Log.d(TAG, "interceptEvent param = " + param.toJSONString());
                }
                String domainType = H5AuthHelper.parseDomainType(url);
                H5Log.d(TAG, "interceptEvent domainType = " + domainType);
                // loadUrl is passed as false here, so doRpcRequest is never asked to load a
                // returned URL for a resource event.
                handleHttpScheme(event, url, domainType, false);
                boolean ssaAutoLogin = newAutoLoginSwitch(H5Utils.getString(param, "appId"));
                if (ssaAutoLogin) {
                    AliAuthService authService = AliAuthService.getService();
                    if (authService.canAutoLogin(url)) {
                        // A resource load triggers login with startup false and allowLogin true,
                        // and the resource URL doubles as postUrl. The false return does not
                        // depend on whether the task was scheduled.
                        aliAutoLogin(url, false, event, false, true, url);
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onRelease() {
        H5AuthHelper.clearLoginFlag();
    }

    private boolean aliAutoLogin(String url, boolean showBtn, H5Event event, boolean startup,
            boolean allowLogin, String postUrl) {
        H5Page h5Page = (H5Page) event.getTarget();
        if (h5Page != null) {
            // A page can opt out of every silent login through the preventAutoLoginLoop page
            // parameter.
            boolean preventLoop =
                    H5Utils.getBoolean(h5Page.getParams(), "preventAutoLoginLoop", false);
            H5Log.d(TAG, "aliAutoLogin preventAutoLoginLoop " + preventLoop);
            if (preventLoop) {
                return false;
            }
        }

        // Returns true as soon as AliAutoLoginTask is queued, not when login succeeds. showBtn
        // becomes the bundle's showUi flag and url becomes targetUrl.
        if (getAuthService() != null) {
            UserInfo userInfo = getAuthService().getUserInfo();
            Bundle bundle = new Bundle();
            bundle.putString("loginId", userInfo.getLogonId());
            bundle.putString("userId", userInfo.getUserId());
            bundle.putString("sourceType", "H5");
            bundle.putBoolean("showUi", showBtn);
            bundle.putString("targetUrl", url);
            BackgroundExecutor.execute(new AliAutoLoginTask(this, bundle, startup, allowLogin,
                    event, postUrl));
            return true;
        }
        return false;
    }

    /**
     * The h5_aliAutoLoginSwitch config decides: "on" allows every app, "list" allows only appIds
     * found in the JSON-array whitelist (case-insensitive), and any other value gives false.
     * Example: switch "list", whitelist ["2018A","x"], appId "2018a" → true at the first element.
     */
    private boolean newAutoLoginSwitch(String appId) {
        final String h5AliAutoLoginSwitch = NebulaBiz.getConfig("h5_aliAutoLoginSwitch");
        final String h5AliAutoLoginWhiteList = NebulaBiz.getConfig("h5_aliAutoLoginWhiteList");
        H5Log.d(TAG, "newAutoLoginSwitch h5AliAutoLoginSwitch = " +  h5AliAutoLoginSwitch + ", h5AliAutoLoginWhiteList = " +  h5AliAutoLoginWhiteList);
        boolean ret = false;
        if ("on".equalsIgnoreCase(h5AliAutoLoginSwitch)) {
            ret = true;
        } else if ("list".equalsIgnoreCase(h5AliAutoLoginSwitch)) {
            // "list" mode with an empty whitelist config turns auto-login off.
            if (TextUtils.isEmpty(h5AliAutoLoginWhiteList)) {
                H5Log.d(TAG, "newAutoLoginSwitch h5AliAutoLoginSwitch is List, but list is null");
                ret = false;
            } else {
                try {
                    JSONArray whiteList = JSONObject.parseArray(h5AliAutoLoginWhiteList);
                    if (whiteList != null) {
                        int size = whiteList.size();
                        for (int i = 0; i < size; i++) {
                            String id = whiteList.getString(i);
                            if (appId.equalsIgnoreCase(id)) {
                                H5Log.d(TAG, "newAutoLoginSwitch h5AliAutoLoginSwitch List, appId = " + appId);
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A whitelist that is not a JSON array is logged and falls through to ret,
                    // which is still false in this branch.
                    H5Log.e(TAG, "newAutoLoginSwitch whiteList parse error : invalid h5AliAutoLoginWhiteList value. ", e);
                }
            }
        }
        return ret;
    }

    /**
     * Returns false for unparsable URLs and for any scheme other than http or https, so only web
     * pages reach the login logic.
     */
    private boolean handleAutoLogin(String url, H5Event event) {
        try {
            Uri uri = H5UrlHelper.parseUrl(url);
            if (uri == null) {
                return false;
            }
            String scheme = uri.getScheme();
            boolean isHttpScheme =
                    ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
            if (!isHttpScheme) {
                return false;
            }
            // An OAuth authorize URL is handled only by handlePublicAuth. The cookie, RPC and
            // silent-login steps below are skipped for it.
            if (isOauthUrl(url)) {
                return handlePublicAuth(url, event);
            } else {
                JSONObject params = event.getParam();
                boolean startUpUrl = H5Utils.getBoolean(params, "start_up_url", false);
                H5Log.d(TAG, "handleAutoLogin isStartUpUrl " + startUpUrl);

                String domainType = H5AuthHelper.parseDomainType(url);
                H5Log.d(TAG, "handleEvent domainType = " + domainType);
                // Cookie and RPC handling runs for every http(s) page load, whether or not it is
                // the start-up URL.
                handleHttpScheme(event, url, domainType, false);
                // Silent login is considered only for the start-up page, and only when
                // newAutoLoginSwitch allows the event's appId.
                boolean ssoLoginPSwitch = startUpUrl && newAutoLoginSwitch(H5Utils.getString(params, "appId"));
                if (ssoLoginPSwitch) {
                    boolean ssoLoginP = "YES".equalsIgnoreCase(H5Utils.getString(params, "ps"));
                    if (ssoLoginP) {
                        // If "psu" is given, it becomes the login target and allowLogin is false.
                        // Otherwise the page url is the target and allowLogin is true. Example:
                        // ps=YES, psu empty → target = url and allowLogin true. postUrl is always
                        // the page url.
                        String targetUrl = H5Utils.getString(params, "psu");
                        boolean allowLogin = true;
                        if (TextUtils.isEmpty(targetUrl)) {
                            targetUrl = url;
                        } else {
                            allowLogin = false;
                        }
                        AliAuthService authService = AliAuthService.getService();
                        if (authService.canAutoLogin(targetUrl)) {
                            boolean showBtn =
                                    "YES".equalsIgnoreCase(H5Utils.getString(params, "psb"));
                            return aliAutoLogin(targetUrl, showBtn, event, true, allowLogin, url);
                        }
                    }
                }
                return false;
            }
        } catch (Throwable e) {
            H5Log.e(TAG, "handleAutoLogin exception ", e);
        }
        return false;
    }

    /**
     * 处理http和https类型的scheme
     */
    private boolean handleHttpScheme(H5Event event, String url, String domainType, boolean loadUrl) {
        // zmxyDomains pages get their token cookie before the h5_deleteOldAuth check, so they are
        // handled even when that switch disables the rest.
        if ("zmxyDomains".equals(domainType)) {
            return handleZmxyDomain(url);
        }
        if ("YES".equalsIgnoreCase(NebulaBiz.getConfig("h5_deleteOldAuth"))) {
            H5Log.d(TAG, "handleHttpScheme h5_deleteOldAuth YES");
            return false;
        }
        H5Log.d(TAG, "handleHttpScheme " + domainType + " loadUrl " + loadUrl);
        boolean ssoLoginEnabled = true;
        H5Page h5Page = null;
        // When the target is not an H5Page, ssoLoginEnabled keeps its default of true and h5Page
        // stays null.
        H5CoreNode node = event.getTarget();
        if (node instanceof H5Page) {
            h5Page = (H5Page) node;
            Bundle params = h5Page.getParams();
            ssoLoginEnabled = H5Utils.getBoolean(params, "ssoLoginEnabled", true);
        }

        // set auto login flag by domain type
        boolean autoLogin = (ssoLoginEnabled && H5SsoFlagHolder.getFlag(domainType));
        // Taobao SSO is forced again once the last login is older than tbssoLoginTimeout, which
        // defaults to 2,700,000 ms (45 minutes). Example: 50 minutes since login gives elapse
        // 3,000,000 ≥ 2,700,000, so autoLogin becomes true and the flag is set again.
        if (ssoLoginEnabled && "taobaoDomains".equals(domainType) && !autoLogin) {
            long loginTime = H5SsoFlagHolder.getTbLoginTime();
            long elapse = System.currentTimeMillis() - loginTime;
            long interval =
                    Long.parseLong(NebulaBiz.getConfigVal("h5_entranceWhiteListSwitch",
                            "tbssoLoginTimeout", "2700000"));
            H5Log.d(TAG, "handleHttpScheme taobao login elapse " + elapse + " interval " + interval);
            if (elapse >= interval) {
                H5Log.d(TAG, "handleHttpScheme taobao login timeout, do login again");
                autoLogin = true;
                H5SsoFlagHolder.setFlag(domainType, true);
            }
        }
        H5Log.d(TAG, "handleHttpScheme autoLoginEnabled " + ssoLoginEnabled + " autoLoginFlag "
                + autoLogin);

        // startUpUrl only do register once.
        boolean startUpUrl = H5Utils.getBoolean(event.getParam(), "start_up_url", false);
        // startUpUrlFlag is per plugin instance and never reset here, so only the first
        // start_up_url event seen by this instance, from either handleEvent or interceptEvent,
        // counts as a start-up.
        if (startUpUrl && !startUpUrlFlag) {
            // first start up url.
            startUpUrlFlag = true;
        } else {
            startUpUrl = false;
        }

        H5Log.d(TAG, "handleHttpScheme startUpUrl " + startUpUrl);
        // Without auto-login, only that first start-up URL may go on to the RPC.
        if (!autoLogin && !startUpUrl) {
            H5Log.d(TAG, "handleHttpScheme abort async rpc for not start up url.");
            return false;
        }

        H5ConfigProvider provider =
                (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        // A start-up URL without auto-login is skipped when the config provider classes it as an
        // ali domain.
        if (!autoLogin && provider.isAliDomains(url)) {
            H5Log.d(TAG, "handleHttpScheme abort async rpc for ali domains.");
            return false;
        }

        // needVerifyUrl defaults to true. A start-up page that sets it to false skips the
        // verification RPC.
        boolean needVerifyUrl = H5Utils.getBoolean(event.getParam(), "needVerifyUrl", true);
        H5Log.d(TAG, "handleHttpScheme needVerifyUrl " + needVerifyUrl);
        if (startUpUrl && !needVerifyUrl) {
            H5Log.d(TAG, "handleHttpScheme abort async rpc for not verify start up url.");
            return false;
        }

        // With MAX_LOGIN_TRY 18, the RPC is skipped once loginFailTimes reaches 19.
        if (loginFailTimes > MAX_LOGIN_TRY) {
            H5Log.e(TAG, "handleHttpScheme abort async rpc for failed " + MAX_LOGIN_TRY + " times");
            return false;
        }

        // Both switches default to true when the config is missing. With mainSwitch off, nothing
        // is requested and false is returned.
        boolean autoLoginSwitch =
                NebulaBiz.getSwitchVal("h5_entranceWhiteListSwitch", "ssoLoginSwitch", true);
        boolean isMainSwitch =
                NebulaBiz.getSwitchVal("h5_entranceWhiteListSwitch", "mainSwitch", true);

        H5Log.d(TAG, "handleHttpScheme mainSwitch " + isMainSwitch + " autoLoginSwitch "
                + autoLoginSwitch);
        if (isMainSwitch) {
            // ssoLoginSwitch can only narrow autoLogin, and loadUrl survives only if the final
            // autoLogin is true.
            autoLogin = autoLoginSwitch && autoLogin;
            loadUrl = loadUrl && autoLogin;
            H5Log.d(TAG, "handleHttpScheme set final loadUrl " + loadUrl);
            boolean doRequest = doRpcRequest(url, domainType, event, autoLogin, loadUrl, h5Page);
            H5Log.d(TAG, "handleHttpScheme doRpcRequest result " + doRequest);
            return doRequest;
        }
        return false;
    }

    /**
     * 以script标签方式静默加载url
     */
    final void silentLoadUrl(String url, H5Event event) {
        // Builds a javascript: URL that appends a script element whose src is the given URL. This
        // makes the WebView fetch it silently without navigating the page.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        H5Log.d(TAG, "silentLoadUrl " + url);
        String js = "";
        js += "var newscript = document.createElement(\"script\");";
        // The URL is escaped before being placed inside the double-quoted src literal, so quotes
        // or backslashes in it cannot end the string early.
        js += "newscript.src=\"" + escapeJsString(url) + "\";";
        js += "document.body.appendChild(newscript);";
        String loadJS = "javascript:" + js;
        loadUrl(loadJS, event);
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-_.:/?=&#~,;+@!*()".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * 直接加载页面
     */
    final void loadUrl(String url, H5Event event) {
        H5Log.d(TAG, "loadUrl " + url);
        JSONObject param = new JSONObject();
        param.put("url", url);
        // force is set on the h5PageDoLoadUrl event sent through H5Service. The event targets the
        // same node as the source event, so the load reaches the page that raised it.
        param.put("force", true);
        H5Event h5event = buildEvent("h5PageDoLoadUrl", event, param);

        H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
        h5Service.sendEvent(h5event);
    }

    final H5Event buildEvent(String action, H5Event sourceEvent, JSONObject params) {
        // Returns null for an empty action. sourceEvent must be non-null because its target is
        // copied into the new event.
        if (TextUtils.isEmpty(action)) {
            return null;
        }

        H5Event.Builder builder = new H5Event.Builder();
        builder.action(action)
                .target(sourceEvent.getTarget())
                .param(params);
        return builder.build();
    }

    private AuthService getAuthService() {
        if (auth == null) {
            auth =
                    (AuthService) H5Utils.findServiceByInterface(AuthService.class.getName());
        }
        return auth;
    }

    /**
     * 异步请求H5应用授权及登录信息
     */
    private boolean doRpcRequest(String url, String domainType, H5Event event, boolean autoLogin,
            final boolean loadUrl, H5Page h5Page) {
        // h5Page is dereferenced right away, so callers must supply a page. isSsoLoginProMode
        // "YES" (exact case) becomes needBindingPage.
        String ps = H5Utils.getString(h5Page.getParams(), "isSsoLoginProMode");
        boolean pro = ("YES").equals(ps);
        boolean isVirtualDomain = H5AuthHelper.isVirtualDomain(url, h5Page.getParams());
        H5Log.d(TAG, "doRpcRequest autoLogin " + autoLogin + " loadUrl " + loadUrl);
        H5Log.d(TAG, "doRpcRequest virtualDomain " + isVirtualDomain + " bindPage " + pro);
        String appId = H5Utils.getString(h5Page.getParams(), "appId");
        // Non-auto-login requests are dropped when the page's bizScenario fully matches any regex
        // in h5_EntryBizScenarioWhiteList. Example: entry "ab.*" with bizScenario "abc" →
        // matches(), so false is returned.
        if (!autoLogin) {
            String bizScenario = H5Utils.getString(h5Page.getParams(), "bizScenario");
            H5Log.d(TAG, "doRpcRequest bizScenario " + bizScenario);
            JSONArray array = H5Utils.parseArray(NebulaBiz.getConfig("h5_EntryBizScenarioWhiteList"));
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    String regexStr = array.getString(i);
                    if (Pattern.compile(regexStr).matcher(bizScenario).matches()) {
                        H5Log.d(TAG, "doRpcRequest abort for biz scenario white list");
                        return false;
                    }
                }
            }
        }
        String publicId = H5Utils.getString(event.getParam(), "publicId");
        // The last cached result for this publicId, if any, supplies the tags below.
        H5AppAuthWithLoginRes oldRes = H5CacheHelper.getAuthResult(publicId);
        H5AppAuthWithLoginReq request = new H5AppAuthWithLoginReq();
        request.publicId = publicId;
        request.needBindingPage = pro;
        request.accessUrl = url;
        request.ssoLogin = autoLogin;
        if (!TextUtils.isEmpty(appId)) {
            request.appId = appId;
        }
        // 仅在wifi且非virtualDomain时请求返回淘宝ssoLogin链接
        boolean isWifi = "WIFI".equals(H5Utils.getNetworkType(NebulaBiz.getContext()));
        // Uses the network type from H5Utils, which must equal "WIFI" exactly.
        boolean autoLoginUrl = (isWifi && !isVirtualDomain);
        H5Log.d(TAG, "doRpcRequest wifi " + isWifi + " virtualDomain " + isVirtualDomain);
        request.returnTaobaoSsologinURL = autoLoginUrl;
        H5Log.d(TAG, "doRpcRequest appId [" + appId + "] publicId [" + publicId + "]"
                + " autoLoginUrl " + autoLoginUrl);
        // 把上次结果的tag带入请求
        if (oldRes != null) {
            String oldDomainTag = oldRes.domainWhiteListTag;
            String oldJsapiTag = oldRes.jsapiListTag;
            H5Log.d(TAG, "doRpcRequest old domainWhiteListTag " + oldDomainTag);
            H5Log.d(TAG, "doRpcRequest old jsapiTag " + oldJsapiTag);
            request.domainWhiteListTag = oldDomainTag;
            request.jsapiListTag = oldJsapiTag;
        }
        // The request runs in AuthLoginTask. This method returns the final autoLogin flag
        // immediately, without waiting for the RPC.
        BackgroundExecutor.execute(new AuthLoginTask(this, autoLogin, domainType, loadUrl, url,
                event, request, h5Page));
        return autoLogin;
    }

    private RpcService getRpcService() {
        if (rpcService == null) {
            rpcService =
                    (RpcService) NebulaBiz.findServiceByInterface(RpcService.class.getName());
        }
        return rpcService;
    }

    final H5AppManagerFacade getH5AppManagerFacade() {
        // Returns null when no RpcService is found, and the lookup is retried on the next call.
        if (h5AppManagerFacade == null) {
            if (getRpcService() != null) {
                h5AppManagerFacade = getRpcService().getRpcProxy(H5AppManagerFacade.class);
            }
        }
        return h5AppManagerFacade;
    }

    /**
     * Always returns false, so zmxy pages never start the auth RPC. The zmxyDomains SSO flag is
     * cleared after the token cookie is set.
     */
    private boolean handleZmxyDomain(String url) {
        H5Log.d(TAG, "handleZmxyDomain install cookie");
        installZmxyCookie(H5UrlHelper.getOnlineHost(url), NebulaBiz.getLoginToken(), url);
        H5SsoFlagHolder.setFlag("zmxyDomains", false);
        return false;
    }

    /**
     * CookieManager 注入下发的cookie
     */
    final void installCookie(String jsonStr, String domainType) {
        // jsonStr is expected to be an array of objects with name, value, domain, path, secure and
        // expiryDate. Anything that is not a parsable array installs nothing.
        JSONArray cookies = H5Utils.parseArray(jsonStr);
        if (cookies != null) {
            H5Log.e("H5AuthPluginauto", "install cookie count:" + cookies.size());
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                for (int i = 0; i < cookies.size(); i++) {
                    JSONObject cookie = cookies.getJSONObject(i);
                    String value = H5Utils.getString(cookie, "value");
                    String name = H5Utils.getString(cookie, "name");
                    // Entries missing a name or value are skipped. Entries without a domain are
                    // built but never set, because setCookie below needs a domain.
                    if (TextUtils.isEmpty(name)
                            || TextUtils.isEmpty(value)) {
                        H5Log.e(TAG, "install cookie invalid name or value");
                        continue;
                    }

                    // For weiboDomains, the value gains "&did=" plus device info and is
                    // URL-encoded as UTF-8. If encoding throws, the raw value is kept.
                    if ("weiboDomains".equals(domainType)) {
                        String encodeValue = null;
                        try {
                            encodeValue =
                                    URLEncoder.encode(value + "&did=" + getWeiboDeviceInfo(), "utf-8");
                        } catch (Throwable e) {
                            H5Log.e(TAG, "encode weibo value exception", e);
                        }
                        if (!TextUtils.isEmpty(encodeValue)) {
                            value = encodeValue;
                        }
                    }
                    String domain = H5Utils.getString(cookie, "domain");
                    String path = H5Utils.getString(cookie, "path");
                    boolean secure = H5Utils.getBoolean(cookie, "secure", false);
                    String expiryDate = H5Utils.getString(cookie, "expiryDate");
                    String expires = covertUnixTimeToGmt(expiryDate);
                    // Builds a Set-Cookie style string. Example:
                    // {"name":"a","value":"b","domain":"x.com","path":"/","secure":true} → "a=b;
                    // Path=/; Domain=x.com; Secure". An unusable expiryDate omits Expires, which
                    // makes it a session cookie.
                    String cookieStr = name + "=" + value;
                    H5Log.d(TAG, "expiryDate is " + expiryDate);
                    if (!TextUtils.isEmpty(expires)) {
                        cookieStr += ("; Expires=" + expires);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        cookieStr += "; Path=" + path;
                    }
                    if (!TextUtils.isEmpty(domain)) {
                        cookieStr += "; Domain=" + domain;
                    }
                    if (secure) {
                        cookieStr += "; Secure";
                    }
                    if (!TextUtils.isEmpty(domain)) {
                        // The leading dot is added only to the URL argument of setCookie. The
                        // Domain attribute inside cookieStr keeps the value as sent.
                        if (!domain.startsWith(".")) {
                            domain = "." + domain;
                        }
                        H5Log.d(TAG, "install domain " + domain + " cookie " + name);
                        cookieManager.setCookie(domain, cookieStr);
                        H5Log.w(TAG, "installed cookie at domain:" + domain
                                + " , " + name);
                    }
                }
            } catch (Throwable e) {
                // Any exception ends the whole loop, so entries after the failing one are not
                // installed.
                H5Log.e(TAG, "install cookie exception", e);
            }
        }
    }

    /**
     * 处理时间戳
     */
    private static String covertUnixTimeToGmt(String unixTimeStr) {
        // Returns null for an empty or non-numeric string. The number is read as milliseconds
        // since the epoch, as java.util.Date expects, and formatted in GMT with English names.
        // Example: "0" → "Thu, 01 Jan 1970 00:00:00 GMT".
        if (TextUtils.isEmpty(unixTimeStr)) {
            return null;
        }
        long unixTime;
        try {
            unixTime = Long.parseLong(unixTimeStr);
        } catch (NumberFormatException e) {
            H5Log.e(TAG, "exception detail", e);
            return null;
        }
        Date date = new Date(unixTime);
        DateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    /**
     * CookieManger注入芝麻login token
     */
    private void installZmxyCookie(String domain, String loginToken, String url) {
        // Sets the loginToken cookie on the first of three fixed parent domains that the host
        // contains, checked in order. A host containing none of them gets no cookie, although sync
        // and logging still run.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String loginTokenStr = "loginToken=" + loginToken;
        H5Log.d(TAG, "LoginToken empty = " + TextUtils.isEmpty(loginToken));
        if (domain.contains(".zhimaxy.net")) {
            cookieManager.setCookie(".zhimaxy.net", loginTokenStr);
        } else if (domain.contains(".zmxy.com.cn")) {
            cookieManager.setCookie(".zmxy.com.cn", loginTokenStr);
        } else if (domain.contains(".alipaydev.com")) {
            cookieManager.setCookie(".alipaydev.com", loginTokenStr);
        }
        // Flushes the WebView cookie store so the token takes effect right away.
        CookieSyncManager.createInstance(NebulaBiz.getContext()).sync();
        if (domain.contains(".zhimaxy.net")) {
            H5Log.d(TAG, "install zhimaxy cookie "
                    + (cookieManager.getCookie(".zhimaxy.net") != null));
        } else {
            H5Log.d(TAG, "install zmxy cookie "
                    + (cookieManager.getCookie(".zmxy.com.cn") != null));
        }
        // An empty token still produces a cookie here. It is also reported through H5LogProvider
        // with the page URL when that provider exists.
        if (TextUtils.isEmpty(loginToken)) {
            H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
            if(logProvider != null) {
                logProvider.logV2("H5_AL_SESSION_ZHIMALOGIN", null, null,
                        "info=nologin^url=" + url, null, null, "H-EM");
            }
        }
    }

    /**
     * 拼接微博cookie所用的设备信息
     */
    private static String getWeiboDeviceInfo() {
        // Builds an &-joined key=value string of imei, mac, os ("android" + release), model
        // (manufacturer and model) and, when a Bluetooth adapter with a name exists, devicename.
        // The parts are not encoded here; installCookie encodes the whole cookie value.
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        String cookieString = "";
        String imsi = getImei(context);
        cookieString += ("imei=" + imsi);
        String localMac = DeviceInfo.getInstance().getMacAddress();
        cookieString += "&mac=" + localMac;
        String os = "android" + Build.VERSION.RELEASE;
        cookieString += "&os=" + os;
        String model = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        cookieString += ("&model=" + model);
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba != null) {
            String devicename = ba.getName();
            if (devicename != null) {
                cookieString += ("&devicename=" + devicename);
            }
        }

        return cookieString;
    }

    // 无READ_PHONE_STATE权限或读取失败时返回全零IMEI
    public static String getImei(Context context) {
        // The permission is checked before TelephonyManager is touched, and a denied permission
        // returns the fixed fallback without any call.
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);
        if (permission == PackageManager.PERMISSION_DENIED) {
            H5Log.d(TAG, "getImei:PERMISSION_DENIED");
            return "000000000000000";
        }
        String imei = null;
        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager, an exception or an empty id all end in the same fixed
            // fallback string.
            imei = tm != null ? tm.getDeviceId() : null;
            if (tm != null) {
                H5Log.d(TAG, "getImei:" + imei);
            }
        } catch (Exception e) {
            H5Log.e(TAG, "getImei exception", e);
        }
        return TextUtils.isEmpty(imei) ? "000000000000000" : imei;
    }

    public static boolean isOauthUrl(String url) {
        // Matches only when the host starts with "openauth" and the path is exactly
        // "/oauth2/publicAppAuthorize.htm". Both checks are case-sensitive and the query is
        // ignored.
        Uri uri = H5UrlHelper.parseUrl(url);
        if (uri != null) {
            String host = uri.getHost();
            String path = uri.getPath();
            if (host != null && host.startsWith("openauth")) {
                if ("/oauth2/publicAppAuthorize.htm".equals(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean handlePublicAuth(String url, H5Event event) {
        H5Log.d(TAG, "handlePublicAuth begin");
        // The checks run in order: app_id and h5_interceptAuthConfig present, canInterceptAuth
        // YES, blacklist, whitelist, scope rule, then login. Returns true only when every check
        // passes and the user is logged in.
        Uri uri = H5UrlHelper.parseUrl(url);
        String redirectUri = uri.getQueryParameter(KEY_REDIRECT_URI);
        String authScope = uri.getQueryParameter("scope");
        String publicId = uri.getQueryParameter(KEY_APP_ID);

        JSONObject authConfig = H5Utils.parseObject(NebulaBiz.getConfig("h5_interceptAuthConfig"));
        if (publicId != null && authConfig != null) {
            boolean enableAuth = "YES".equalsIgnoreCase(H5Utils.getString(authConfig, "canInterceptAuth"));
            H5Log.w(TAG, "enableAuth " + enableAuth);
            if (enableAuth) {
                // check black list first
                String blackListStr = H5Utils.getString(authConfig, "interceptAuthBlackList");
                if (!TextUtils.isEmpty(blackListStr)) {
                    JSONArray blackList = H5Utils.parseArray(blackListStr);
                    if (blackList != null && !blackList.isEmpty()) {
                        for (int i = 0; i < blackList.size(); i++) {
                            String publicId1 = blackList.getString(i);
                            // A blacklist hit is an exact, case-sensitive match against app_id.
                            if (TextUtils.equals(publicId1, publicId)) {
                                H5Log.d(TAG, "publicId in black list " + publicId);
                                return false;
                            }
                        }
                    }
                }
                // check white list second
                String whiteList = authConfig.getString("interceptAuthWhiteList");
                // The whitelist is one regex that must match the whole publicId. An invalid
                // pattern is logged and the flow continues past this check.
                if (whiteList != null) {
                    try {
                        Pattern pattern = Pattern.compile(whiteList);
                        if (!pattern.matcher(publicId).matches()) {
                            H5Log.d(TAG, "publicId not in white list " + publicId);
                            return false;
                        }
                    } catch (PatternSyntaxException ex) {
                        H5Log.e(TAG, "exception detail", ex);
                    }
                }

                // check old logic
                boolean shouldUseNewRpc = "YES".equalsIgnoreCase(H5Utils.getString(authConfig, "shouldUseNewRPC"));
                H5Log.d(TAG, "useNewRpc " + shouldUseNewRpc);
                // In the old mode, only scope "auth_userinfo" with a redirect_uri passes. It then
                // returns true without sending any request.
                if (!shouldUseNewRpc) {
                    boolean allowAuth = ("auth_userinfo".equals(authScope) && redirectUri != null);
                    if (!allowAuth) {
                        return false;
                    }
                } else {
                    // check scope white list next
                    boolean isScopeInWhitelist = false;
                    // In the new mode, the scope must fully match the authScopeList regex. A
                    // missing list or an invalid pattern leaves isScopeInWhitelist false, which
                    // rejects the request.
                    String scopeWhiteList = authConfig.getString("authScopeList");
                    if (scopeWhiteList != null) {
                        try {
                            Pattern pattern = Pattern.compile(scopeWhiteList);
                            isScopeInWhitelist = pattern.matcher(authScope).matches();
                        } catch (PatternSyntaxException ex) {
                            H5Log.e(TAG, "exception detail", ex);
                            isScopeInWhitelist = false;
                        }
                    }
                    boolean allowAuth = (authScope != null && isScopeInWhitelist && redirectUri != null);
                    if (!allowAuth) {
                        return false;
                    }
                }
                if (NebulaBiz.login()) {
                    if (!shouldUseNewRpc) {
                        H5Log.d(TAG, "handlePublicAuth already delete code");
                    } else {
                        // Only the new mode starts an auth-code request. Both modes return true
                        // once the user is logged in.
                        requestAuthUrl(url, event);
                    }
                    return true;
                } else {
                    H5Log.e(TAG, "handlePublicAuth failed to get user id");
                }
            }
        } else {
            H5Log.w(TAG, "invalid publicId or empty config");
        }
        return false;
    }

    final void persistentAuthResult(H5AppAuthWithLoginRes result) {
        // Results without a publicId are ignored. The cache is written only when nothing is cached
        // yet or either tag differs. Example: cached ("d1","j1") and new ("d1","j2") → rewritten,
        // while identical tags keep the old entry.
        if (result == null || TextUtils.isEmpty(result.publicId)) {
            return;
        }
        H5AppAuthWithLoginRes oldRes = H5CacheHelper.getAuthResult(result.publicId);
        if (oldRes != null && !TextUtils.equals(oldRes.publicId, result.publicId)) {
            H5Log.e(TAG, "publicId not matched!");
        }
        if (oldRes == null || !TextUtils.equals(oldRes.domainWhiteListTag, result.domainWhiteListTag)
                || !TextUtils.equals(oldRes.jsapiListTag, result.jsapiListTag)) {
            H5CacheHelper.putAuthResult(result);
        }
    }

    private void requestAuthUrl(String url, H5Event event) {
        H5Log.d(TAG, "requestAuthUrl " + url);
        // The request carries only the original authorize URL. AuthCodeTask runs it in the
        // background with the event and URL.
        WalletAuthCodeCreateReq request = new WalletAuthCodeCreateReq();
        request.authSrcUrl = url;
        BackgroundExecutor.execute(new AuthCodeTask(this, request, event, url));
    }

    final Oauth2AuthCodeFacade getOauth2AuthCodeFacade() {
        // Uses the static cache, so one proxy serves every instance. It stays null and is retried
        // later when no RpcService is found.
        if (facade == null) {
            if (getRpcService() != null) {
                facade = getRpcService().getRpcProxy(Oauth2AuthCodeFacade.class);
            }
        }
        return facade;
    }
}
