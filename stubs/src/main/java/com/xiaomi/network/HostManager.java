/*
 * Stand-in for the host manager of a phone maker's push SDK (outside SDK; its host list server is
 * not reached here). It holds no fallback hosts, so requests go to the URL asked for. Only the
 * members the project calls.
 */
package com.xiaomi.network;

import java.net.MalformedURLException;
import java.net.URL;

public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    /** No fallback hosts are known, so there is none for any URL; a malformed URL is refused. */
    public Fallback getFallbacksByURL(String url) throws MalformedURLException {
        new URL(url).getHost();
        return null;
    }

    public void refreshFallbacks() {
    }
}
