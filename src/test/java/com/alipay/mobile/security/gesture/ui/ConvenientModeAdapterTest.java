package com.alipay.mobile.security.gesture.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alipay.mobile.security.gesture.data.ConfigItemData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With convenient mode on, the list shows its three fixed rows, a row for each config item and the
 * "more settings" footer last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvenientModeAdapterTest {
    @Test
    public void everyItemGetsARowAboveTheFooter() {
        ConvenientModeAdapter adapter = new ConvenientModeAdapter();
        adapter.switchItem.on = 1;
        adapter.items = Arrays.asList(new ConfigItemData(), new ConfigItemData());

        assertEquals(6, adapter.getCount());
        assertEquals(3, adapter.getItemViewType(4)); // the second item, not the footer
        assertEquals(4, adapter.getItemViewType(5));
    }
}
