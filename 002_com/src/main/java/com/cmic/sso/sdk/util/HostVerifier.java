/*
 * Accepts a TLS hostname only when it occurs as a substring of the configured host and the
 * platform default verifier also accepts it. A null or empty configured host rejects every
 * hostname.
 */
package com.cmic.sso.sdk.util;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HostVerifier implements HostnameVerifier {
    private String host;

    public HostVerifier(String host) {
        super();
        this.host = null;
        this.host = host;
    }

    public final boolean verify(String hostname, SSLSession session) {
        boolean verified = TextUtils.isEmpty(this.host) || !this.host.contains(hostname) ? false : true;
        verified = verified && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        return verified;
    }
}

/* com.cmic.sso.sdk.util.HostVerifier */
