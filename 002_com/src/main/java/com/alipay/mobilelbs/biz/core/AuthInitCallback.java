/*
 * Bridges authenticator init to the Amap app fallback: code 0 sets OnceLocator's shared init flag,
 * and any code then runs the owner's locateFromAmapApp.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.amapservice.AlipayAuthenticator;

final class AuthInitCallback implements AlipayAuthenticator.InitCallback {
    final OnceLocator owner;

    AuthInitCallback(OnceLocator onceLocator) {
        this.owner = onceLocator;
    }

    public final void callback(int code) {
        if (code == 0) {
            OnceLocator.alipayAuthenticatorInit = true;
        }
        this.owner.locateFromAmapApp();
    }
}
