/*
 * Ends a page-view track through TrackIntegrator with the same SPM id that PageStartTracker
 * starts, passing "Scan" and null for the extra map.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.monitor.track.TrackIntegrator;

final class PageEndTracker implements Runnable {

    final Object page;

    PageEndTracker(Object page) {
        this.page = page;
    }

    @Override
    public void run() {
        TrackIntegrator.getInstance().logPageEndWithSpmId("a161.b1597", page, "Scan", null);
    }
}
