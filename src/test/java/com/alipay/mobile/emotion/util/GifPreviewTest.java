package com.alipay.mobile.emotion.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.eg.android.AlipayGphone.Boot;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * An emotion's preview is decoded by the multimedia image processor that the framework finds by
 * its interface, bounded to 240 pixels on its longer side.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifPreviewTest {
    @Test
    public void anEmotionPreviewIsDecodedWithinItsBound() throws Exception {
        Boot.program();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "emotion.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Bitmap preview = MagicZipFileReader.getBitmapFromGif(file);
        assertEquals(240, preview.getWidth());
        assertEquals(160, preview.getHeight());
    }
}
