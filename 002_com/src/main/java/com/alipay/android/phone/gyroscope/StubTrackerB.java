/*
 * Tracker with no overrides: every hook is a no-op and frames get the identity matrix.
 */
package com.alipay.android.phone.gyroscope;

final class StubTrackerB extends BaseTracker2 {
	StubTrackerB(TrackEnvironment context, int type) {
        super(context, type);
    }
}
