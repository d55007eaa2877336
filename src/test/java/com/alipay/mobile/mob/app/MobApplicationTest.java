package com.alipay.mobile.mob.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mob.components.goods.GoodsPurchaseActivity;
import com.eg.android.AlipayGphone.AlipayLogin;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * App 20000053, started over a screen with a goods bizType, opens the goods purchase screen with
 * the bizData.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MobApplicationTest {
    @Test
    public void aGoodsStartOpensTheGoodsPurchase() throws Exception {
        ActivityController<AlipayLogin> launcher = Robolectric.buildActivity(AlipayLogin.class).setup();
        Boot.finish();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The launcher screen is in front, as a screen that comes to the front tells the framework.
        context.updateActivity(launcher.get());
        Bundle params = new Bundle();
        params.putString("bizType", "goods");
        params.putString("bizData", "{\"goodsId\":\"1\"}");
        context.startApp(null, "20000053", params);
        Intent started = Boot.nextStartOf(GoodsPurchaseActivity.class);
        assertEquals("{\"goodsId\":\"1\"}", started.getStringExtra("bizData"));
    }
}
