/*
 * Runnable that calls updateNetworkState on the captured observer's owner; the observer serves
 * only to reach that owner.
 */
package com.alipay.mobile.socialwidget.ui;

final class NetworkStateRefreshTask implements Runnable {
    final SocialHomePage.NetworkStateObserver observer;

    NetworkStateRefreshTask(SocialHomePage.NetworkStateObserver networkStateObserver) {
        this.observer = networkStateObserver;
    }

    public final void run() {
        this.observer.owner.updateNetworkState();
    }
}
