package com.alipay.mobile.alipassapp.ui.list;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The privilege badge is drawn in the colour its owner gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class KbPrivilegeViewTest {
    @Test
    public void theBadgeIsFilledWithTheColourItIsGiven() {
        Boot.program();
        KbPrivilegeView badge = new KbPrivilegeView(RuntimeEnvironment.getApplication());

        badge.setBackgroundColor(Color.RED);

        GradientDrawable background = (GradientDrawable) badge.getBackground();
        assertEquals(Color.RED, background.getColor().getDefaultColor());
    }
}
