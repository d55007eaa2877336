package com.alipay.android.phone.falcon.falconimg.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pictures are laid out in a grid by their number: five or more share the five-cell grid, and the
 * last cell counts the pictures that don't fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultLayoutTest {
    @Test
    public void manyPicturesShareTheFiveCellGrid() {
        LayoutDetail layout = DefaultLayout.getLayoutDetail(8);
        assertEquals(KeyManager.PIC5_1, layout.layoutType);
        assertEquals(5, layout.itemList.size());
        assertEquals(3, layout.addNum);
        assertEquals(3, ((CellDetail) layout.itemList.get(4)).addNum);

        assertEquals(2, DefaultLayout.getLayoutDetail(2).itemList.size());
        assertNull(DefaultLayout.getLayoutDetail(0));
    }
}
