/*
 * Runs an automatic login through AliAuthService with the given bundle, then, if asked to,
 * navigates the event's page. Once the login call returns or fails, and before any page is loaded,
 * the plugin's pending pre-request for the event is cleared. On success the result's redirect URL
 * is used when useRedirectUrl is set and the URL is non-empty. Otherwise, and on every failure,
 * the fallback URL is used. In debug builds the result fields and the cookies for a fixed list of
 * domains are logged afterwards.
 */
package com.alipay.mobile.nebulabiz.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.securitycommon.aliauth.AliAuthResult;
import com.alipay.mobile.securitycommon.aliauth.AliAuthService;

final class AutoLoginTask implements Runnable {

    private static final String TAG = "H5AuthPlugin";

    final Bundle loginBundle;
    final H5Event event;
    /**
     * When false, the task only logs in and clears the pre-request, and no URL is loaded on either
     * outcome.
     */
    final boolean shouldLoadUrl;
    /**
     * On success it chooses between the result's redirect URL and fallbackUrl; on failure it is
     * ignored.
     */
    final boolean useRedirectUrl;
    final String fallbackUrl;
    final H5AuthPlugin plugin;

    AutoLoginTask(H5AuthPlugin plugin, Bundle loginBundle, H5Event event, boolean shouldLoadUrl, boolean useRedirectUrl, String fallbackUrl) {
        this.plugin = plugin;
        this.loginBundle = loginBundle;
        this.event = event;
        this.shouldLoadUrl = shouldLoadUrl;
        this.useRedirectUrl = useRedirectUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void run() {
        try {
            AliAuthResult authResult;
            // The inner catch turns a throwing login into a null result, so the pre-request is
            // still cleared and the fallback path still runs; without it the outer catch would
            // skip both.
            try {
                authResult = AliAuthService.getService().autoLogin(loginBundle);
            } catch (Throwable e) {
                H5Log.e(TAG, "autoLogin Throwable ", e);
                authResult = null;
            }
            // Cleared before the result is checked, so it happens on success and failure alike; a
            // throw from autoLogin counts as failure.
            plugin.clearPreRequest(event);

            if (authResult == null || !authResult.success) {
                if (shouldLoadUrl) {
                    plugin.loadUrl(fallbackUrl, event);
                }
                return;
            }

            H5Log.d(TAG, "aliAutoLogin parseAuthResult, redirectUrl = " + authResult.redirectUrl);
            if (shouldLoadUrl) {
                // For example, useRedirectUrl true with an empty redirectUrl still loads
                // fallbackUrl.
                if (useRedirectUrl && !TextUtils.isEmpty(authResult.redirectUrl)) {
                    plugin.loadUrl(authResult.redirectUrl, event);
                } else {
                    plugin.loadUrl(fallbackUrl, event);
                }
            }

            // Runs only after loadUrl has been called. It reads the cookies from the process-wide
            // CookieManager, so they reflect whatever the login call stored there.
            if (NebulaBiz.DEBUG) {
                H5Log.d(TAG, "aliAutoLogin success:" + authResult.success
                        + " , resultStatus:" + authResult.resultStatus
                        + " , memo:" + authResult.memo
                        + " , sid:" + authResult.sid
                        + " , ecode:" + authResult.ecode
                        + " , tbUserId:" + authResult.tbUserId
                        + " , tbNick:" + authResult.tbNick
                        + " , noticeUrl:" + authResult.noticeUrl
                        + " , redirectUrl:" + authResult.redirectUrl
                        + " , statusAction:" + authResult.statusAction
                        + " , timeStamp:" + authResult.timeStamp);
                H5Log.d(TAG, "aliAutoLogin, cookie .taobao.com " + CookieManager.getInstance().getCookie(".taobao.com"));
                H5Log.d(TAG, "aliAutoLogin, cookie .tmall.com " + CookieManager.getInstance().getCookie(".tmall.com"));
                H5Log.d(TAG, "aliAutoLogin, cookie .etao.com " + CookieManager.getInstance().getCookie(".etao.com"));
                H5Log.d(TAG, "aliAutoLogin, cookie .hitao.com " + CookieManager.getInstance().getCookie(".hitao.com"));
                H5Log.d(TAG, "aliAutoLogin, cookie .tmall.hk " + CookieManager.getInstance().getCookie(".tmall.hk"));
                H5Log.d(TAG, "aliAutoLogin, cookie .alibaba.com " + CookieManager.getInstance().getCookie(".alibaba.com"));
                H5Log.d(TAG, "aliAutoLogin, cookie .1688.com " + CookieManager.getInstance().getCookie(".1688.com"));
                H5Log.d(TAG, "aliAutoLogin, cookie .weibo.cn " + CookieManager.getInstance().getCookie(".weibo.cn"));
                H5Log.d(TAG, "aliAutoLogin, cookie .weibo.com " + CookieManager.getInstance().getCookie(".weibo.com"));
            }
        } catch (Throwable e) {
            // After any later throw, nothing more is loaded.
            H5Log.e(TAG, "autoLogin Throwable ", e);
        }
    }

}
