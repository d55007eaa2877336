package com.alipay.android.phone.wallet.o2ointl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oPromotionInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oVoucher;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shop's vouchers (the detail page's call) open the vouchers screen, whose list rows show each
 * voucher with its name and saves; the shop's navigation card lays its names and addresses out
 * under its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopVouchersTest {
    @Test
    public void theVouchersAreListed() throws Exception {
        Boot.program();
        O2oVoucher voucher = new O2oVoucher();
        voucher.name = "10% off";
        voucher.totalClaims = 3;
        O2oPromotionInfo promotion = new O2oPromotionInfo();
        promotion.vouchers = new ArrayList<O2oVoucher>();
        promotion.vouchers.add(voucher);
        IntlDetailDynamicUtils.showAllVouchers(RuntimeEnvironment.getApplication(), "2015", promotion);
        ShopVouchersActivity page = Robolectric.buildActivity(ShopVouchersActivity.class,
                Boot.nextStartOf(ShopVouchersActivity.class)).setup().get();
        assertEquals("10% off", ((TextView) page.findViewById(R.id.shop_voucher_name)).getText().toString());
        assertEquals("Saved 3 times", ((TextView) page.findViewById(R.id.shop_voucher_total_favorites)).getText().toString());
    }

    @Test
    public void theNavigationCardShowsTheShop() throws Exception {
        Boot.program();
        IntlDetailDynamicUtils.showShopNaviCard(RuntimeEnvironment.getApplication(), "2015", null, "Shop", "Street 1", "Mise", "Chome 1");
        ShopNavigationCardActivity card = Robolectric.buildActivity(ShopNavigationCardActivity.class,
                Boot.nextStartOf(ShopNavigationCardActivity.class)).setup().get();
        TextView name = (TextView) card.findViewById(R.id.shop_navigation_card_name);
        assertEquals("Shop", name.getText().toString());
        assertTrue(name.getHeight() > 0);
    }
}
