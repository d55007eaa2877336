package com.alipay.mobile.fund.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.fund.ui.FundTransferInActivity_;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The fund app (20000032) started from the signed-in home with the transfer-in path opens the
 * transfer-in screen in the fund bundle's own layout (package 0x1b): its title bar shows its
 * title, and an amount typed into the amount box enables the confirm button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class FundAppTest {
    @Test
    public void theFundAppOpensTransferInAndAnAmountEnablesConfirm() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("path", "transferIn");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000032", params);
        Intent started = Boot.nextStartedActivity();
        assertEquals(FundTransferInActivity_.class.getName(), started.getComponent().getClassName());
        FundTransferInActivity_ screen = Robolectric.buildActivity(FundTransferInActivity_.class, started).setup().get();

        APTitleBar titleBar = (APTitleBar) screen.findViewById(R.id.action_bar);
        assertTrue(titleBar.isShown());
        assertEquals("Transfer in", titleBar.getTitleTextView().getText().toString());
        View confirm = screen.findViewById(R.id.confirm_btn);
        assertFalse(confirm.isEnabled());
        ((APInputBox) screen.findViewById(R.id.transfer_fee)).getEtContent().setText("100");
        assertTrue(confirm.isEnabled());
    }
}
