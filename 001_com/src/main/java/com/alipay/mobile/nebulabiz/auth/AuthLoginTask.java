/*
 * Runs the login-authorization RPC for an H5 page, then loads the resulting URL. In SSO mode it
 * also installs returned cookies, updates shared state in H5SsoFlagHolder and broadcasts the
 * auto-login result. A per-domain flag is read before and after the RPC; false means auto login
 * already finished, so the task only loads the URL (if loadAfter) and stops. In non-SSO mode a
 * differing target URL is handed to AuthRedirectTask on the main thread. The plugin's
 * loginFailTimes counter is shared: raised on SSO failure, reset on SSO success.
 */
package com.alipay.mobile.nebulabiz.auth;

import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SsoFlagHolder;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginReq;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginRes;

final class AuthLoginTask implements Runnable {
    private static final String TAG = "H5AuthPlugin";

    final H5AuthPlugin plugin;
    final boolean sso;
    final String domain;
    final boolean loadAfter;
    final String url;
    final H5Event event;
    final H5AppAuthWithLoginReq request;
    final H5Page page;

    AuthLoginTask(H5AuthPlugin plugin, boolean sso, String domain, boolean loadAfter, String url, H5Event event, H5AppAuthWithLoginReq request, H5Page page) {
        this.plugin = plugin;
        this.sso = sso;
        this.domain = domain;
        this.loadAfter = loadAfter;
        this.url = url;
        this.event = event;
        this.request = request;
        this.page = page;
    }

    @Override
    public final void run() {
        // Both flags are read only by the notification after the try; any return inside the try
        // skips it. If an exception hits mid cookie loop, needSendEvent is already true and
        // cookieInstalled still false, so FAIL is sent.
        boolean cookieInstalled = false;
        boolean needSendEvent = false;

        H5Log.d(TAG, "doRpcRequest start rpc");

        // 触发rpc请求
        try {
            // sso模式下调rpc前先检查是否已完成自动登录
            if (sso) {
                // A false flag is the same value this task writes after a successful SSO login, so
                // it means the domain needs no further RPC.
                if (!H5SsoFlagHolder.getFlag(domain)) {
                    H5Log.d(TAG, "doRpcRequest auto login rpc already done.");
                    if (loadAfter) {
                        plugin.loadUrl(url, event);
                    }
                    return;
                }
            }

            // rpc invoke
            long rpcStart = System.currentTimeMillis();
            H5Log.d(TAG, "doRpcRequest rpc invoke start " + rpcStart);
            // Without the facade the task returns before any page load, even with loadAfter set.
            if (plugin.getH5AppManagerFacade() == null)
                return;
            H5AppAuthWithLoginRes h5AppAuthWithLoginRes = plugin.getH5AppManagerFacade().authH5UrlWithLogin(request);
            H5Log.d(TAG, "doRpcRequest rpc invoke " + (System.currentTimeMillis() - rpcStart));

            // login fail
            boolean loginSuccess = h5AppAuthWithLoginRes != null && h5AppAuthWithLoginRes.success;
            H5Log.d(TAG, "doRpcRequest loginSucceed " + loginSuccess);
            if (!loginSuccess) {
                JSONObject rpcErrorMap = new JSONObject();
                if (h5AppAuthWithLoginRes != null) {
                    rpcErrorMap.put("errorCode", h5AppAuthWithLoginRes.getResultCode());
                    H5Log.d(TAG, "doRpcRequest errorMessage " + h5AppAuthWithLoginRes.getMessage());
                    H5Log.d(TAG, "doRpcRequest errorCode " + h5AppAuthWithLoginRes.getResultCode());
                }
                event.getTarget().sendEvent(H5Plugin.CommonEvents.H5_AL_SESSION_ENTRYRPC_ERROR, rpcErrorMap);

                if (sso) {
                    H5Log.e(TAG, "doRpcRequest sso login failed");
                    // 记录sso登录失败次数
                    plugin.loginFailTimes++;
                }

                if (loadAfter) {
                    plugin.loadUrl(url, event);
                }
                return;
            }

            // An empty or null server target falls back to the requested url, e.g. targetUrl ""
            // gives url.
            String targetUrl = TextUtils.isEmpty(h5AppAuthWithLoginRes.targetUrl) ? url : h5AppAuthWithLoginRes.targetUrl;
            H5Log.d(TAG, "doRpcRequest targetUrl " + targetUrl + " url " + url);

            // async
            if (!sso) {
                // do exitPage and loadUrl for targetUrl
                if (!targetUrl.equals(this.url)) {
                    H5Log.d(TAG, "doRpcRequest async rpc exitPage and loadUrl for targetUrl");
                    H5Utils.runOnMain(new AuthRedirectTask(this, targetUrl));
                }
            } else {
                // rpc期间已完成自动登录时无需再执行
                if (!H5SsoFlagHolder.getFlag(domain)) {
                    H5Log.d(TAG, "doRpcRequest auto login rpc already done.");
                    if (loadAfter) {
                        plugin.loadUrl(targetUrl, event);
                    }
                    return;
                }

                // Set only after the second flag check passes, so the auto-login event is sent
                // only for SSO runs that reached this point.
                needSendEvent = true;

                // 标记为正在copy cookie到mmstat
                H5SsoFlagHolder.sCopyToMmstat = true;

                // 登录成功，重置失败次数
                plugin.loginFailTimes = 0;

                // do install    cookies can be empty
                boolean emptyCookie = h5AppAuthWithLoginRes.cookies == null || h5AppAuthWithLoginRes.cookies.isEmpty();
                H5Log.d(TAG, "doRpcRequest with cookie " + !emptyCookie);
                if (!emptyCookie) {
                    if (url.equals(targetUrl)) {
                        H5Log.e(TAG, "doRpcRequest no cookie and no redirect url!");
                    }
                    H5Log.d(TAG, "doRpcRequest install cookie");
                    // Computed once from the response's raw targetUrl, not the local fallback
                    // value, and reused for every cookie.
                    boolean isTaobaoDomain = H5AuthHelper.isTaobaoDomains(h5AppAuthWithLoginRes.targetUrl);
                    for (String cookie : h5AppAuthWithLoginRes.cookies) {
                        plugin.installCookie(cookie, domain);
                        // cookie添加后copy到mmstat
                        boolean ret = H5SsoFlagHolder.copyCookieToMmstat(NebulaBiz.getContext(), isTaobaoDomain, cookie);
                        // One successful copy clears the flag for the rest of the run; later
                        // failed copies do not set it back.
                        if (ret)
                            H5SsoFlagHolder.sCopyToMmstat = false;
                    }
                    // A single sync after the loop flushes every installed cookie.
                    CookieSyncManager.createInstance(NebulaBiz.getContext()).sync();
                    cookieInstalled = true;
                }

                // update taobao login time after taobao domain succeed
                if ("taobaoDomains".equals(domain)) {
                    H5Log.d(TAG, "doRpcRequest update taobao login time.");
                    H5SsoFlagHolder.setTbLoginTime(System.currentTimeMillis());
                }

                // Clearing the flag makes later runs, and their post-RPC checks, return early; the
                // INVALID_DOMAIN key is never cleared here, so it keeps triggering the RPC.
                if (!"INVALID_DOMAIN".equals(domain)) {
                    H5SsoFlagHolder.setFlag(domain, false);
                }

                // With loadAfter the target loads normally; without it a silent load happens only
                // when no cookies came back, and after installing cookies nothing is loaded here.
                if (loadAfter) {
                    plugin.loadUrl(targetUrl, event);
                } else if (emptyCookie) {
                    // loadurl 后无需silent
                    plugin.silentLoadUrl(targetUrl, event);
                }
            }

            // Reached in both modes after success: launchParams values YES or NO toggle the title
            // bar and toolbar through plugin-built events; other values or missing keys change
            // nothing.
            H5Log.e(TAG, "doRpcRequest access " + h5AppAuthWithLoginRes.access);
            if (h5AppAuthWithLoginRes.launchParams != null) {
                H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
                if (h5AppAuthWithLoginRes.launchParams.containsKey("showTitleBar")) {
                    String showTitlebar = h5AppAuthWithLoginRes.launchParams.get("showTitleBar");
                    if (TextUtils.equals("YES", showTitlebar)) {
                        h5Service.sendEvent(plugin.buildEvent("showTitlebar", event, null));
                    } else if (TextUtils.equals("NO", showTitlebar)) {
                        h5Service.sendEvent(plugin.buildEvent("hideTitlebar", event, null));
                    }
                }

                if (h5AppAuthWithLoginRes.launchParams.containsKey("showToolBar")) {
                    String showToolbar = h5AppAuthWithLoginRes.launchParams.get("showToolBar");
                    if (TextUtils.equals("YES", showToolbar)) {
                        h5Service.sendEvent(plugin.buildEvent("showToolbar", event, null));
                    } else if (TextUtils.equals("NO", showToolbar)) {
                        h5Service.sendEvent(plugin.buildEvent("hideToolbar", event, null));
                    }
                }

            }
            // Persisting happens only after a successful response, in either mode.
            plugin.persistentAuthResult(h5AppAuthWithLoginRes);

        } catch (Throwable e) {
            H5Log.e(TAG, "doRpcRequest exception.", e);
            // The original url is loaded, since targetUrl may not exist yet when the failure
            // occurred.
            if (loadAfter) {
                plugin.loadUrl(url, event);
            }
        }

        // 通知sso自动登录结果
        if (needSendEvent) {
            // For example, an SSO run that installed two cookies sends SUCCESS; an SSO run with an
            // empty cookie list sends FAIL despite a successful login.
            JSONObject data = new JSONObject();
            data.put("result", cookieInstalled ? "SUCCESS" : "FAIL");
            // The original request url is reported even when a different targetUrl was loaded.
            data.put("url", url);
            H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
            h5Service.sendEvent(new H5Event.Builder().action(H5Plugin.CommonEvents.H5_AL_SESSION_AUTOLOGIN).param(data).build());
        }
    }
}
