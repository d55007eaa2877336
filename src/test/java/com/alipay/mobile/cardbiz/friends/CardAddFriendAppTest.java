package com.alipay.mobile.cardbiz.friends;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.cardbiz.friends.ui.CardAddFriendTransparentActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The card add-friend app (20000302), started with a card's arguments, opens its see-through screen
 * (the card bundle's layout, android-phone-wallet-cardbiz, package 0x5f), which asks with a dialog
 * whether to add the person, with the bundle's default prompt when the card gives no tips.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardAddFriendAppTest {
    @Test
    public void theAppAsksWhetherToAddTheFriend() throws Exception {
        Boot.program();
        Bundle args = new Bundle();
        args.putString("userId", "2088000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000302", args);
        Intent started = Boot.nextStartOf(CardAddFriendTransparentActivity.class);
        Robolectric.buildActivity(CardAddFriendTransparentActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "Add this person as a friend?"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "Add"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
