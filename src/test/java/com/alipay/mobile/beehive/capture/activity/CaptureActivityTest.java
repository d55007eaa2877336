package com.alipay.mobile.beehive.capture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.LauncherApplication;
import com.eg.android.AlipayGphone.AlipayLogin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Taking a photo as a bundle asks for one: the framework hands out the capture service, which opens
 * the capture screen; its shutter takes the picture (the phone's camera is a stand-in) and the
 * caller's listener gets the file. It boots the program as StartTest does, in the same sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
    @Test
    public void theShutterHandsThePictureToTheCaller() {
        Robolectric.buildActivity(AlipayLogin.class).setup();
        LauncherApplication application = LauncherApplication.getInstance();
        long end = System.currentTimeMillis() + 20000;
        while (!application.bootFinish() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        CaptureService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CaptureService.class.getName());
        final List<MediaInfo> taken = new ArrayList<MediaInfo>();
        final List<Boolean> cancelled = new ArrayList<Boolean>();
        Bundle params = new Bundle();
        params.putInt("CAPTURE_MODE", 2);
        service.capture(null, new CaptureListener() {
            public void onAction(boolean isCancel, MediaInfo mediaInfo) {
                cancelled.add(isCancel);
                taken.add(mediaInfo);
            }
        }, "test", params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        // The shutter, the last button of the control panel in photo mode.
        ((ViewGroup) activity.controlPanel).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, taken.size());
        assertFalse(cancelled.get(0));
        MediaInfo picture = taken.get(0);
        assertEquals(0, picture.mediaType);
        assertTrue(picture.path.startsWith("file://"));
        assertTrue(new File(picture.path.substring("file://".length())).length() > 0);
        assertTrue(activity.isFinishing());
    }
}
