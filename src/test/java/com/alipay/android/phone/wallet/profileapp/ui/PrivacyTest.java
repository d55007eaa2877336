package com.alipay.android.phone.wallet.profileapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The privacy app (20000723, the settings screen's privacy row) opens the privacy screen with the
 * profile app bundle's layout: its switches and the blacklist row show, with their labels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyTest {
    @Test
    public void thePrivacyAppOpensItsSwitches() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000723", new Bundle());
        Intent started = Boot.nextStartOf(PrivacyActivity_.class);
        PrivacyActivity_ privacy = Robolectric.buildActivity(PrivacyActivity_.class, started).setup().get();
        assertTrue(privacy.findViewById(ProfileAppId.add_me_need_verify).isShown());
        AUSingleTitleListItem blacklist = (AUSingleTitleListItem) privacy.findViewById(ProfileAppId.blacklist);
        assertTrue(blacklist.isShown());
        assertEquals("Blacklist", blacklist.getLeftTextView().getText().toString());
    }
}
