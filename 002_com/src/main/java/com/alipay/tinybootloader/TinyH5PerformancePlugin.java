package com.alipay.tinybootloader;

import android.os.SystemClock;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Page plugin that H5Util registers for tracked apps: feeds page start, finish and render into
 * TinyH5PerformanceLogger, and times a page switch from pushWindow to the next page finish.
 * Events are only watched, never consumed.
 */
public class TinyH5PerformancePlugin extends H5SimplePlugin {
    /** Time of the last pushWindow, -1 when no page switch is pending. */
    private long pushWindowTime = -1;

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageStarted");
        filter.addAction("h5PageFinished");
        filter.addAction("h5PageRender");
        filter.addAction("pushWindow");
        filter.addAction("h5PageClosed");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        String url = H5Utils.getString(event.getParam(), "url");
        if ("h5PageStarted".equals(action)) {
            TinyH5PerformanceLogger.track(TinyH5PerformanceLogger.TrackType.STARTUP_PAGE_START);
            // The first page started is the one the startup is reported for.
            if (TinyH5PerformanceLogger.currentPage == null) {
                TinyH5PerformanceLogger.currentPage = url;
            }
        } else if ("h5PageFinished".equals(action)) {
            TinyH5PerformanceLogger.track(TinyH5PerformanceLogger.TrackType.STARTUP_PAGE_FINISH);
            // logStartup reports each startup once, so later page finishes log nothing more.
            TinyH5PerformanceLogger.logStartup();
            if (pushWindowTime > 0) {
                TinyH5PerformanceLogger.logPageSwitch((int) (SystemClock.elapsedRealtime() - pushWindowTime), url);
                pushWindowTime = -1;
            }
        } else if ("h5PageRender".equals(action)) {
            TinyH5PerformanceLogger.track(TinyH5PerformanceLogger.TrackType.STARTUP_PAGE_RENDER);
        } else if ("pushWindow".equals(action)) {
            pushWindowTime = SystemClock.elapsedRealtime();
        } else if ("h5PageClosed".equals(action)) {
            // A page closed before it finished loading ends the pending switch unreported.
            pushWindowTime = -1;
        }
        return super.interceptEvent(event, context);
    }
}
