package com.alipay.android.phone.mobilesdk.monitor.handlers;

import static org.junit.Assert.assertFalse;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The monitor's background jobs are taken off the timer when they are cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MonitorBackgroundHandlerTest {
    @Test
    public void aCancelledPendingJobDoesNotRun() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        MonitorBackgroundHandler handler = MonitorBackgroundHandler.createInstance(RuntimeEnvironment.getApplication());
        handler.jobLevel1 = new AbstractBackgroundJob() {
            @Override
            protected boolean isCompleted() {
                return false;
            }

            @Override
            protected void run() {
                ran.countDown();
            }
        };
        APMTimer.getInstance().scheduleDelayed(handler.jobLevel1, 1000);
        handler.cancelAllJobs();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertFalse(ran.await(1, TimeUnit.SECONDS));
    }
}
