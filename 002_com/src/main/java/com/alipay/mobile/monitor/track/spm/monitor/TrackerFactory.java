/*
 * Turns an event type string into the matching tracker subclass, which wraps the given builder for
 * a later commit.
 */
package com.alipay.mobile.monitor.track.spm.monitor;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.BaseTracker;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.ClickTracker;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.ExposeTracker;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.SlideTracker;

public class TrackerFactory {

    public static BaseTracker createTracker(String type, Behavor.Builder builder) {
        BaseTracker tracker = null;
        // Any other type returns null, which TrackerExecutor.commitTracker skips; a null type
        // throws NullPointerException, because switch on a String dereferences it.
        switch (type) {
            case "exposure":
                tracker = new ExposeTracker(builder);
                break;
            case "clicked":
                tracker = new ClickTracker(builder);
                break;
            case "slided":
                tracker = new SlideTracker(builder);
                break;
        }
        return tracker;
    }
}
