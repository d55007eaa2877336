package com.alipay.pushsdk.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alipay.pushsdk.push.connection.ConnectionConfiguration;
import com.alipay.pushsdk.push.connection.PushConnection;
import com.alipay.pushsdk.push.connection.proxy.ProxyInfo;
import com.alipay.pushsdk.push.connectionListener.ConnectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The push link waits 3 seconds before its first reconnect, 15 before the second, then twice as
 * long each time up to 5 minutes; a reset starts the count again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReconnectionTaskTest {
    @Test
    public void waitsGrowToFiveMinutesAndResetStartsOver() {
        ReconnectionTask.reset();
        int[] expected = {3, 15, 30, 60, 120, 240, 300, 300};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ReconnectionTask.nextWaitSeconds());
            assertEquals(i, ReconnectionTask.getReconnectCount());
        }

        ReconnectionTask.reset();
        assertEquals(3, ReconnectionTask.nextWaitSeconds());
    }

    @Test
    public void aLinkThatNeedsSslIsReportedLost() {
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", 443, ProxyInfo.createNoProxy());
        config.securityMode = ConnectionConfiguration.SecurityMode.required;
        final int[] lost = {0};
        new PushConnection(config, null).connect(new ConnectListener() {
            public void onConnected(PushConnection connection) {
            }

            public void onDisconnected(PushConnection connection) {
                lost[0]++;
            }
        });
        assertEquals(1, lost[0]);
    }
}
