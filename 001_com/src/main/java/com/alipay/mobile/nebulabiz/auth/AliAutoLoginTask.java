/*
 * Performs one automatic login through AliAuthService with a prepared Bundle and then, if asked,
 * loads a page through the owning H5AuthPlugin. The constructor stores every input in final
 * fields, and run does the whole job. It calls autoLogin, picks which url to load, and, only when
 * NebulaBiz.DEBUG is set, logs the result fields and whether login cookies exist for a fixed list
 * of domains. No failure escapes run; each one is logged.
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

final class AliAutoLoginTask implements Runnable {

    /**
     * Same string as the plugin's class name, not this class's name.
     */
    private static final String TAG = "H5AuthPlugin";

    /**
     * All inputs are fixed at construction. loadPage decides whether any page is loaded at all,
     * useRedirect decides whether the server's redirect url may replace url, and event is passed
     * unchanged to every loadUrl call.
     */
    final Bundle loginParams;
    final boolean loadPage;
    final boolean useRedirect;
    final String url;
    final H5Event event;
    final H5AuthPlugin plugin;

    AliAutoLoginTask(final H5AuthPlugin plugin, final Bundle loginParams,
            final boolean loadPage, final boolean useRedirect, final H5Event event,
            final String url) {
        this.plugin = plugin;
        this.loginParams = loginParams;
        this.loadPage = loadPage;
        this.useRedirect = useRedirect;
        this.event = event;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            AliAuthResult result;
            try {
                // Catching Throwable here, and not only in the outer block, keeps a failed login
                // from skipping the page load that follows.
                result = AliAuthService.getService().autoLogin(loginParams);
            } catch (Throwable e) {
                H5Log.e(TAG, "autoLogin Throwable ", e);
                result = null;
            }
            // A null result, or a throw from autoLogin, counts as a failure, so the original url
            // is loaded when loadPage is set.
            if(result != null && result.success){
                H5Log.d(TAG, "aliAutoLogin parseAuthResult, redirectUrl = " + result.redirectUrl);
                if (loadPage) {
                    // Example: with loadPage and useRedirect both true, an empty redirectUrl loads
                    // url and a non-empty one loads redirectUrl. With useRedirect false, url is
                    // loaded even when redirectUrl is set.
                    if (useRedirect && !TextUtils.isEmpty(result.redirectUrl)) {
                        plugin.loadUrl(result.redirectUrl, event);
                    } else {
                        plugin.loadUrl(url, event);
                    }
                }
                // In non-debug builds the method ends here, so none of the diagnostic logging or
                // CookieManager lookups below run.
                if (!NebulaBiz.DEBUG) {
                    return;
                }
                final StringBuilder sb = new StringBuilder();
                sb.append("aliAutoLogin success:").append(result.success).append(" , ");
                sb.append("resultStatus:").append(result.resultStatus).append(" , ");
                sb.append("memo:").append(result.memo).append(" , ");
                // the session id itself is never logged
                sb.append("sid:").append(TextUtils.isEmpty(result.sid) ? "empty" : "present").append(" , ");
                sb.append("ecode:").append(result.ecode).append(" , ");
                sb.append("tbUserId:").append(result.tbUserId).append(" , ");
                sb.append("tbNick:").append(result.tbNick).append(" , ");
                sb.append("noticeUrl:").append(result.noticeUrl).append(" , ");
                sb.append("redirectUrl:").append(result.redirectUrl).append(" , ");
                sb.append("statusAction:").append(result.statusAction).append(" , ");
                sb.append("timeStamp:").append(result.timeStamp);
                H5Log.d(TAG, sb.toString());

                // only the presence of session cookies is logged, not their values
                H5Log.d(TAG, "aliAutoLogin, cookie .taobao.com present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".taobao.com")));
                H5Log.d(TAG, "aliAutoLogin, cookie .tmall.com present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".tmall.com")));
                H5Log.d(TAG, "aliAutoLogin, cookie .etao.com present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".etao.com")));
                H5Log.d(TAG, "aliAutoLogin, cookie .hitao.com present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".hitao.com")));
                H5Log.d(TAG, "aliAutoLogin, cookie .tmall.hk present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".tmall.hk")));
                H5Log.d(TAG, "aliAutoLogin, cookie .alibaba.com present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".alibaba.com")));
                H5Log.d(TAG, "aliAutoLogin, cookie .1688.com present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".1688.com")));
                H5Log.d(TAG, "aliAutoLogin, cookie .weibo.cn present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".weibo.cn")));
                H5Log.d(TAG, "aliAutoLogin, cookie .weibo.com present: " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(".weibo.com")));
            }else{
                if (loadPage) {
                    plugin.loadUrl(url, event);
                }
            }
        } catch (Throwable e) {
            // The outer catch covers loadUrl and the debug logging, so a throw there is logged
            // rather than passed to whatever runs this task.
            H5Log.e(TAG, "autoLogin Throwable ", e);
        }
    }
}
