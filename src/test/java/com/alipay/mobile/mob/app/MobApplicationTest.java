package com.alipay.mobile.mob.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mob.components.goods.GoodsPurchaseActivity;
import com.alipay.mobile.mob.components.operation.OperationCodeActivity;
import com.eg.android.AlipayGphone.AlipayLogin;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * App 20000053, started over a screen with a goods bizType, opens the goods purchase screen with
 * the bizData; with an activity bizType whose code is a web link, the operation code screen asks
 * before the link opens in the browser; a code of no known type closes its screen.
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

    @Test
    public void anOperationCodeOfAnUnknownTypeClosesItsScreen() throws Exception {
        ActivityController<AlipayLogin> launcher = Robolectric.buildActivity(AlipayLogin.class).setup();
        Boot.finish();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.updateActivity(launcher.get());
        Bundle params = new Bundle();
        params.putString("bizType", "activity");
        params.putString("bizData", "[{\"type\":\"text\",\"uri\":\"a\",\"desp\":\"a\",\"sort\":\"1\"}]");
        context.startApp(null, "20000053", params);
        OperationCodeActivity screen = Robolectric.buildActivity(OperationCodeActivity.class, Boot.nextStartOf(OperationCodeActivity.class)).setup().get();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWebOperationCodeOpensInTheBrowserWhenConfirmed() throws Exception {
        ActivityController<AlipayLogin> launcher = Robolectric.buildActivity(AlipayLogin.class).setup();
        Boot.finish();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.updateActivity(launcher.get());
        Bundle params = new Bundle();
        params.putString("bizType", "activity");
        params.putString("bizData", "[{\"type\":\"web\",\"uri\":\"https://example.com/a\",\"desp\":\"a\",\"sort\":\"1\"}]");
        context.startApp(null, "20000053", params);
        Robolectric.buildActivity(OperationCodeActivity.class, Boot.nextStartOf(OperationCodeActivity.class)).setup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Open this link in the browser? https://example.com/a", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent browser = Boot.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/a", browser.getDataString());
    }
}
