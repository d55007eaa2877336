package com.alipay.android.widget.fortune;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.widget.fh.service.FortuneCacheService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The fortune home app (20001688) hands its start params to the fortune data processor: the toast
 * it is given waits in the fortune cache (the field that the fortune page's checkToast shows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class FortuneHomeAppTest {
    @Test
    public void theAppHandsItsToastToTheFortuneHome() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("cardTypeId", "ALIPAY_WEALTH_TAB_FOOTER");
        params.putString("toast", "Saved");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001688", params);
        assertEquals("Saved", FortuneCacheService.getInstance().getUserId());
    }
}
