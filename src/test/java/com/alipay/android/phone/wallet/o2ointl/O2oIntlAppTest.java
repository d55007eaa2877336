package com.alipay.android.phone.wallet.o2ointl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.wallet.o2ointl.activity.search.O2oIntlSearchActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The overseas o2o app (20000870) routes its "target" to a screen: "searchHome" opens the search
 * screen with the o2ointl bundle's layout (the search view and the default page with its history).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class O2oIntlAppTest {
    @Test
    public void theSearchHomeTargetOpensTheSearchScreen() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("target", "searchHome");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        Intent intent = Boot.nextStartedActivity();
        assertEquals(O2oIntlSearchActivity.class.getName(), intent.getComponent().getClassName());
        O2oIntlSearchActivity search = Robolectric.buildActivity(O2oIntlSearchActivity.class, intent).setup().get();
        assertTrue(search.findViewById(R.id.search_view).isShown());
        assertTrue(search.findViewById(R.id.default_search_page) != null);
    }
}
