package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Eight samples, as when the thread count is stable from launch, still give the thread metrics.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadWatcherTest {
    @Test
    public void snapshotAfterEightStableSamples() {
        ThreadWatcher watcher = new ThreadWatcher();
        for (int i = 0; i < 8; i++) {
            watcher.onTick();
        }
        assertNotNull(watcher.getSnapshot().get("lastTN"));
    }
}
