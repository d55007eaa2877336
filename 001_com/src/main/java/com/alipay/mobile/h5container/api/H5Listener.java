package com.alipay.mobile.h5container.api;

/**
 * Told when the container creates and destroys pages and sessions.
 */
public interface H5Listener {

    void onPageCreated(H5Page page);

    void onPageDestroyed(H5Page page);

    void onSessionCreated(H5Session session);

    void onSessionDestroyed(H5Session session);
}
