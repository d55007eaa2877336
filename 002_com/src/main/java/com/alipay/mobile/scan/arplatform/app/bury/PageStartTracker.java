/*
 * Starts a page-view track for the given page object through TrackIntegrator; PageEndTracker
 * closes the same SPM id.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.monitor.track.TrackIntegrator;

final class PageStartTracker implements Runnable {

    final Object page;

    PageStartTracker(Object page) {
        this.page = page;
    }

    @Override
    public void run() {
        TrackIntegrator.getInstance().logPageStartWithSpmId("a161.b1597", page);
    }
}
