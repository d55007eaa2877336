package com.alipay.mobile.fund.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.fund.ui.FundTransferInActivity_;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    /** With the gateway unreachable (its stand-in), the transfer-in screen's channel query says so in an alert. */
    @Test
    public void theTransferInScreenSaysTheNetworkIsDown() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("path", "transferIn");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000032", params);
        FundTransferInActivity_ screen = Robolectric.buildActivity(FundTransferInActivity_.class, Boot.nextStartedActivity()).setup().get();
        String text = screen.getString(com.alipay.mobile.beehive.R.string.network_error);
        long end = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** A failed fund result that carries no result code still shows its message. */
    @Test
    public void aFailedResultWithoutACodeShowsItsMessage() throws Exception {
        Boot.signedInHome();
        CommonResult result = new CommonResult();
        result.resultView = "Service busy";
        CommonResultUtil.showErrorResult(result, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Service busy", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong pay password (192) shown with no app: the user taps the button to find the password. */
    @Test
    public void aWrongPayPasswordWithoutAnAppLetsTheUserFindThePassword() throws Exception {
        Boot.signedInHome();
        CommonResult result = new CommonResult();
        result.resultCode = "192";
        result.resultView = "Wrong pay password";
        CommonResultUtil.showErrorResult(result, null);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    private static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())
                    || child instanceof ViewGroup && shows((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
