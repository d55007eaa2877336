/*
 * Intercepts outgoing transport requests and rejects any request whose URL path ends in .apk. It
 * does this only when the app's package name marks it as the Alipay client and the channel id
 * equals 5136, the id the log message names as the Google channel. A blocked request shows a toast
 * and then throws HttpException before it goes out; every other request passes untouched. The
 * package-name check is memoized in a static field shared by every instance.
 */
package com.alipay.mobile.base.network;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.transport.http.HttpException;
import com.alipay.mobile.common.transport.interceptors.TransportInterceptorAdapter;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Blocks APK downloads when running as the Google Play channel build.
 */
public class GoogleChannelInterceptor extends TransportInterceptorAdapter {

    // Tag
    private static final String TAG = "GoogleChannelInterceptor";

    private Context context;

    /**
     * Stays null until a non-empty package name has been checked, then holds that result for the
     * life of the process.
     */
    private static Boolean inAlipayClientCache;

    public GoogleChannelInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public void preRequestInterceptor(String url, Map headers) throws HttpException {
        try {

            // Uses the cached result when present; otherwise inAlipayClient both computes the
            // answer and stores it.
            boolean inAlipayClient = inAlipayClientCache != null ? inAlipayClientCache : inAlipayClient(context);
            if (!inAlipayClient) {
                LogCatUtil.warn(TAG, "Not in alipay client.");
                return;
            }

            String channelId = AppInfo.getInstance().getmChannels();
            if (!TextUtils.equals("5136", channelId)) {
                LogCatUtil.warn(TAG, "Current channel id is " + channelId
                        + ", it's not google channl id : 5136");
                return;
            }

            LogCatUtil.info(TAG, "Url is " + url);
            URL u = new URL(url);
            String file = u.getPath();

            if (TextUtils.isEmpty(file)) {
                // Do nothing
            } else if (file.endsWith(".apk")) {
                LogCatUtil.warn(TAG, "preRequestInterceptor finish. ");

                LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .Toast(context.getString(R.string.to_google_play), 1);

                // The exception aborts the request after the toast has been shown.
                throw new HttpException(Integer.valueOf(51),
                    "The Google channel package is not allowed to download the apk files。");
            }

        } catch (MalformedURLException e) {
            // An unparseable URL is only logged, so the request goes ahead unblocked.
            LogCatUtil.error(TAG, "preRequestInterceptor error. ", e);
        }
    }

    /**
     * Is in alipay client?
     */
    private static boolean inAlipayClient(Context context) {
        String packageName = context.getPackageName();
        // An empty package name returns false without caching, so the next call checks again.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // This is a prefix match, so package names that extend this one also count as the client.
        if (packageName.startsWith("com.eg.android.AlipayGphone")) {
            inAlipayClientCache = true;
            return true;
        }
        inAlipayClientCache = false;
        return false;
    }
}
