package com.alipay.mobile.scan.capture.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.phone.scancode.config2.IdRes;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The scan app (10000007) opens its capture screen on the booted program: the scan fragment finds
 * the camera scan service, and its top view is the scan bundle's own (package 0x48), with the
 * camera preview and the album button. A tap on the album button asks the photo service for one
 * picture, whose code the picture decoder reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainCaptureTest {
    @Test
    public void theScanAppShowsTheCaptureScreenAndTheAlbumButtonOpensThePhotoPicker() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "10000007", null);
        Intent started = Boot.nextStartedActivity();
        while (started != null && !MainCaptureActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = Boot.nextStartedActivity();
        }
        MainCaptureActivity activity = Robolectric.buildActivity(MainCaptureActivity.class, started).setup().get();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(IdRes.surfaceView));
        TextView album = (TextView) activity.findViewById(IdRes.titleBar_album);
        assertTrue(album.isShown());
        assertEquals("Album", album.getText().toString());

        album.performClick();
        Intent picker = Boot.nextStartedActivity();
        assertNotNull(picker);
        assertEquals(1, picker.getIntExtra("maxSelect", 0));
    }
}
