/*
 * Asks the plugin's auth-code facade for an authorization URL and loads it into the event's page.
 * It loads the fallback URL instead when the response is missing, unsuccessful or has no URL, or
 * when anything throws. If the plugin returns no facade, run loads nothing.
 */
package com.alipay.mobile.nebulabiz.auth;

import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.openauth.biz.service.impl.rpc.req.WalletAuthCodeCreateReq;
import com.alipay.openauth.biz.service.impl.rpc.res.WalletAuthCodeCreateRes;

final class AuthCodeRequestTask implements Runnable {
    private static final String TAG = "H5AuthPlugin";

    final H5Event event;
    final String fallbackUrl;
    final WalletAuthCodeCreateReq request;
    final H5AuthPlugin plugin;

    AuthCodeRequestTask(H5AuthPlugin plugin, WalletAuthCodeCreateReq request, H5Event event, String fallbackUrl) {
        this.plugin = plugin;
        this.request = request;
        this.event = event;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void run() {
        try {
            if (plugin.getOauth2AuthCodeFacade() != null) {
                WalletAuthCodeCreateRes resp = plugin.getOauth2AuthCodeFacade().createAuthCodeUrl(request);
                // All three must hold: a response with success true but a null authDestUrl still
                // takes the fallback path.
                boolean success = (resp != null) && resp.success && (resp.authDestUrl != null);
                H5Log.d(TAG, "requestAuthUrl success " + success);
                if (success) {
                    String authUrl = resp.authDestUrl;
                    H5Log.d(TAG, "requestAuthUrl authUrl " + authUrl);
                    plugin.loadUrl(authUrl, event);
                } else {
                    plugin.loadUrl(fallbackUrl, event);
                }
            }
        } catch (Throwable t) {
            // The catch also covers loadUrl on the success path, so a throw there leads to a
            // second loadUrl with the fallback URL.
            H5Log.e(TAG, "requestAuthUrl exception ", t);
            plugin.loadUrl(fallbackUrl, event);
        }
    }

}
