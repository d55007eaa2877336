package com.alipay.android.phone.wallet.o2ointl.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * On a shop's detail page (the overseas app's "merchant" target), its recommendations (the page
 * template's call) open the recommends screen, which lists each recommendation with its name.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRecommendsTest {
    @Test
    public void theRecommendationsAreListed() throws Exception {
        Boot.program();
        Bundle merchant = new Bundle();
        merchant.putString("target", "merchant");
        merchant.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", merchant);
        ShopDetailDynamicActivity detail = Robolectric.buildActivity(ShopDetailDynamicActivity.class,
                Boot.nextStartOf(ShopDetailDynamicActivity.class)).setup().get();
        IntlDetailDynamicUtils.showRecommends(detail,
                JSONArray.parseArray("[{\"imageUrl\":\"https://example.com/tea.jpg\",\"name\":\"Green tea\"}]"));
        Intent intent = Boot.nextStartOf(ShopRecommendsActivity.class);
        ShopRecommendsActivity page = Robolectric.buildActivity(ShopRecommendsActivity.class, intent).setup().get();
        assertEquals("Green tea", ((TextView) page.findViewById(R.id.shop_recommends_description)).getText().toString());
    }
}
