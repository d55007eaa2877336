/*
 * Ends a page-view track for the SPM id that PageStartTrackerB starts, attaching "sources" and
 * "arid" in an ext map.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.HashMap;
import java.util.Map;

final class PageEndWithSourcesTracker implements Runnable {

    final String sources;
    final String arId;
    final Object page;

    PageEndWithSourcesTracker(String sources, String arId, Object page) {
        this.sources = sources;
        this.arId = arId;
        this.page = page;
    }

    @Override
    public void run() {
        // A new map is built on each run, so no state is shared between calls.
        Map<String, String> ext = new HashMap<>();
        ext.put("sources", sources);
        ext.put("arid", arId);
        TrackIntegrator.getInstance().logPageEndWithSpmId("a161.b1596", page, "Scan", ext);
    }
}
