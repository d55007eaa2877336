package com.alipay.android.phone.businesscommon.language;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The login's language switch starts app 20000777, which opens the language setting screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageAppTest {
    @Test
    public void theLoginsLanguageSwitchOpensTheLanguageSettings() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000008", "20000777", null);
        Intent started = Boot.nextStartOf(LanguageSettingActivity.class);
        assertNotNull(started);
    }
}
