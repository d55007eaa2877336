package com.alipay.mobile.alipassapp.ui.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Message;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Showing a code full screen raises the brightness step by step from where the screen is: with
 * no window brightness set, the first step starts from the system brightness.
 */
@RunWith(RobolectricTestRunner.class)
public class BrightnessFadeHandlerTest {
    @Test
    public void theFirstStepStartsFromTheSystemBrightness() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        Message msg = new Message();
        msg.obj = activity;
        msg.what = 100000;
        ImageBiggerClick.brightnessHandler.handleMessage(msg);
        // 102 / 255 = 0.4, one step up gives 0.5
        assertEquals(0.5F, activity.getWindow().getAttributes().screenBrightness, 0.001F);
    }
}
