package com.alipay.android.phone.businesscommon.fontsize;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.FontSizeSlider;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A font size picked on the font size screen (opened as its app opens it, with a plain intent) is
 * saved by its back button, and the text views made afterwards show it through the INITED valve.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontSizeTest {
    @Test
    public void aPickedSizeIsSavedAndEnlargesNewTextViews() {
        Boot.program();
        FontSizeSettingActivity screen = Robolectric.buildActivity(FontSizeSettingActivity.class).setup().get();
        float plain = new TextView(screen).getTextSize();
        ((FontSizeSlider) screen.findViewById(R.id.slider)).setGearPos(3);
        screen.findViewById(R.id.back_button).performClick();

        assertEquals(true, screen.isFinishing());
        assertEquals(plain * 20 / 16f, new APTextView(screen).getTextSize(), 0.01f);
    }
}
