package com.alipay.android.phone.gyroscope;

import static org.junit.Assert.assertNull;

import com.alipay.android.phone.gles.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A track mode with none of the tracker flags leaves every slot empty; a frame must not crash.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackControllerTest {
    @Test
    public void aFrameWithNoActiveTrackerIsSkipped() {
        TrackController controller = new TrackController(null,
                new PlayerState(RuntimeEnvironment.getApplication(), null));
        controller.setTrackMode(4);

        controller.onFrameTime(1000L, 1000L);

        assertNull(controller.processors[controller.currentIndex]);
    }
}
