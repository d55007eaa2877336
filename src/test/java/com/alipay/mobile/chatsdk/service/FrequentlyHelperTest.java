package com.alipay.mobile.chatsdk.service;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.chatsdk.api.FrequentlyItemModel;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The frequently used public accounts: one kept in the list of all accounts (the vip one) but not
 * in the non-vip list stays in the vip list when it turns vip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrequentlyHelperTest {
    @Test
    public void anAccountOnlyInTheVipListStaysThereWhenItTurnsVip() {
        Boot.program();
        FrequentlyHelper.save("p1", true);

        FrequentlyHelper.changeNoVip2Vip("p1");

        List<FrequentlyItemModel> vip = FrequentlyHelper.readAll(true);
        assertEquals(1, vip == null ? 0 : vip.size());
        assertEquals("p1", vip.get(0).publicId);
    }
}
