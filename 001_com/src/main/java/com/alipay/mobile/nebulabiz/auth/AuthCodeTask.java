/*
 * Asks the plugin's auth-code facade for an authorization URL built from the stored request and
 * loads it into the event's page through the plugin. The fallback URL is loaded instead when the
 * response is null, unsuccessful or has no destination URL, or when anything is thrown; when the
 * facade is absent nothing is loaded.
 */
package com.alipay.mobile.nebulabiz.auth;

import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.openauth.core.model.auth.WalletAuthCodeCreateReq;
import com.alipay.openauth.core.model.auth.WalletAuthCodeCreateRes;

final class AuthCodeTask implements Runnable {
    private static final String TAG = "H5AuthPlugin";

    final WalletAuthCodeCreateReq request;
    final H5Event event;
    final String fallbackUrl;
    final H5AuthPlugin plugin;

    AuthCodeTask(H5AuthPlugin plugin, WalletAuthCodeCreateReq request, H5Event event, String fallbackUrl) {
        this.plugin = plugin;
        this.request = request;
        this.event = event;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void run() {
        try {
            if (plugin.getOauth2AuthCodeFacade() == null) {
                return;
            }
            WalletAuthCodeCreateRes res = plugin.getOauth2AuthCodeFacade().createAuthCodeUrl(request);
            // All three conditions must hold; a successful response with a null authDestUrl still
            // goes to the fallback branch.
            boolean success = res != null && res.success && res.authDestUrl != null;
            H5Log.d(TAG, "requestAuthUrl success " + success);
            if (success) {
                String authUrl = res.authDestUrl;
                H5Log.d(TAG, "requestAuthUrl authUrl " + authUrl);
                plugin.loadUrl(authUrl, event);
            } else {
                plugin.loadUrl(fallbackUrl, event);
            }
        } catch (Throwable e) {
            // Catching Throwable covers failures from loadUrl on the success path too, which then
            // triggers one more loadUrl with the fallback URL.
            H5Log.e(TAG, "requestAuthUrl exception ", e);
            plugin.loadUrl(fallbackUrl, event);
        }
    }
}
