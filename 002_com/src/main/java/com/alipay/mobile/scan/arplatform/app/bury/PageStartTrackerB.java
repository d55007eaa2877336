/*
 * Starts page-view tracking under a second SPM id; PageEndWithSourcesTracker ends tracking under
 * that same id.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.monitor.track.TrackIntegrator;

final class PageStartTrackerB implements Runnable {

    final Object page;

    PageStartTrackerB(Object page) {
        this.page = page;
    }

    @Override
    public void run() {
        TrackIntegrator.getInstance().logPageStartWithSpmId("a161.b1596", page);
    }
}
