package com.alipay.mobile.scan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alipay.mobile.scan.ui.BaseScanFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomControllerTest {

    @Test
    public void zoomsInTenStepsUpToTheWholeAmount() {
        final List<Integer> zooms = new ArrayList<Integer>();
        BaseScanFragment fragment = new BaseScanFragment() {
            @Override
            public void setZoom(int factor) {
                zooms.add(factor);
            }
        };
        ZoomController controller = new ZoomController(fragment);
        controller.zooming = true;

        controller.scheduleZoomStep(0, 25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(10, zooms.size());
        assertEquals(Integer.valueOf(2), zooms.get(0));
        assertEquals(Integer.valueOf(25), zooms.get(9));
        assertFalse(controller.zooming);
    }
}
