package com.alipay.android.phone.falcon.util.file;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A red camera frame (NV21: luma, then V/U pairs) comes out red. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilTest {
    @Test
    public void redCameraFrameStaysRed() {
        // BT.601 red: Y 82, U 90, V 240 for a 2x2 frame.
        byte[] frame = {82, 82, 82, 82, (byte) 240, 90};
        Bitmap bitmap = FileUtil.IntCalrawByteArray2RGBABitmaprgb(frame, 2, 2);
        int pixel = bitmap.getPixel(1, 1);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 240 && Color.green(pixel) < 24 && Color.blue(pixel) < 24);
    }
}
