package com.alipay.android.phone.wallet.o2ointl.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shop page opened from the search results (with the shop id and city the list hands it): its
 * saved-shops button opens the overseas app's common dynamic page with the saved shops' page type.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailWebTest {
    @Test
    public void theSavedShopsButtonOpensTheSavedShopsPage() throws Exception {
        Boot.program();
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), ShopDetailWebActivity.class);
        shop.putExtra("shopId", "2015000000000001");
        shop.putExtra("currentCity", "HKG");
        ShopDetailWebActivity page = Robolectric.buildActivity(ShopDetailWebActivity.class, shop).setup().get();
        page.findViewById(R.id.shop_detail_web_collect).performClick();
        Intent saved = Boot.nextStartOf(IntlCommonDynamicPageActivity.class);
        assertEquals("b2308", saved.getStringExtra("pageType"));
    }
}
