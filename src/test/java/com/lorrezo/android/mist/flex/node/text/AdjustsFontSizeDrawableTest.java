package com.lorrezo.android.mist.flex.node.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lorrezo.android.mist.flex.MistContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Shrink-to-fit text drawn from its bitmap lands in the same place on every draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustsFontSizeDrawableTest {
    @Test
    public void aSecondDrawMatchesTheFirst() {
        MistContext.density = 1f;
        Bitmap text = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.WHITE);
        AdjustsFontSizeDrawable drawable = new AdjustsFontSizeDrawable(
                text, new float[]{20, 10, 8}, 0.5f, 0, 0, new int[]{5, 0, 0, 0}, false);
        drawable.setBounds(0, 0, 40, 10);
        Bitmap first = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(first));
        Bitmap second = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(second));
        assertEquals(Color.WHITE, first.getPixel(6, 5));
        assertTrue(second.sameAs(first));
    }
}
