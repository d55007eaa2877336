package com.alipay.mobile.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The debugger takes the app's own broadcasts and is closed to other apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DescriptionDebuggerTest {

    @Test
    public void debuggerTakesOwnBroadcastOnly() {
        Application app = RuntimeEnvironment.getApplication();
        final String[] received = {null};
        DescriptionDebugger debugger = new DescriptionDebugger(app) {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getAction();
            }
        };

        app.sendBroadcast(new Intent("com.alipay.mobile.framework.desc.verify"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.alipay.mobile.framework.desc.verify", received[0]);
        boolean notExported = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver == debugger) {
                notExported = (wrapper.flags & Context.RECEIVER_NOT_EXPORTED) != 0;
            }
        }
        assertTrue(notExported);
    }
}
