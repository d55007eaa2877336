/*
 * Maps an event type string to a tracker wrapping the given builder: "clicked" gives ClickTracker,
 * "slided" gives SlideTracker and "exposure" gives ExposeTracker.
 */
package com.alipay.android.phone.wallet.spmtracker.monitor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.spmtracker.monitor.tracker.BaseTracker;
import com.alipay.android.phone.wallet.spmtracker.monitor.tracker.ClickTracker;
import com.alipay.android.phone.wallet.spmtracker.monitor.tracker.ExposeTracker;
import com.alipay.android.phone.wallet.spmtracker.monitor.tracker.SlideTracker;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 操作记录工厂类
 *
 */
public class TrackerFactory {
    public TrackerFactory() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static BaseTracker createTracker(String trackerType, Behavor.Builder behavorBuilder) {
        BaseTracker tracker = null;

        // A switch on a null String throws NullPointerException. Any unmatched string, such as
        // "click", skips every case and returns null, which TrackerExecutor.commitTracker ignores.
        switch (trackerType) {
            case "clicked":
                tracker = new ClickTracker(behavorBuilder);
                break;
            case "slided":
                tracker = new SlideTracker(behavorBuilder);
                break;
            case "exposure":
                tracker = new ExposeTracker(behavorBuilder);
                break;
        }

        return tracker;
    }
}
