package com.alipay.android.phone.wallet.o2ointl.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlBizDynamicUtils;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shop's map link (the detail page's location row) opens the map screen, whose fragment embeds
 * an H5 page: the page's content view, the web view, goes into the fragment's container, which
 * fills the room under the shop's name and address.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlGeneralMapTest {
    @Test
    public void theMapLinkShowsTheMapPage() throws Exception {
        Boot.program();
        IntlBizDynamicUtils.showMap(RuntimeEnvironment.getApplication(), "2015", "Shop", "Street 1", 139.7, 35.6,
                "https://example.com/map");
        Intent intent = Boot.nextStartOf(IntlGeneralMapActivity.class);
        IntlGeneralMapActivity map = Robolectric.buildActivity(IntlGeneralMapActivity.class, intent).setup().get();
        ViewGroup container = (ViewGroup) map.findViewById(R.id.h5_page_container);
        assertTrue(container.getChildAt(0) instanceof WebView);
        assertTrue(container.getHeight() > 0);
    }
}
