package com.alipay.mobile.phonecashier.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.substitute.channels.SocialChannelActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Substitute pay (20001099) with the friends channel loads the social SDK for the signed-in user
 * and opens the friend picker; a friend stored in the account store shows there under its name,
 * and tapping its row (a single pick confirms at once) opens the social channel screen, which hands
 * the cashier the pay-for-me order with that friend, and the cashier shows its failure (no gateway
 * here).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubstitutePayAppTest {
    @Test
    public void theFriendPickedOpensTheSocialChannel() throws Exception {
        Boot.program();
        Boot.signIn();
        Boot.storeFriend();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Bundle params = new Bundle();
        params.putString("channel", "friends");
        params.putString("session", "s1");
        context.startApp(null, SubstitutePayApp.SUBSTITUTE_PAY_APP_ID, params);
        Intent picker = Boot.nextStartOf(FriendSelectActivity.class);
        FriendSelectActivity page = Robolectric.buildActivity(FriendSelectActivity.class, picker).setup().get();
        ListView list = page.listView;
        int row = list.getHeaderViewsCount();
        long until = System.currentTimeMillis() + 10000;
        while (list.getChildCount() <= row && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        View friendRow = list.getChildAt(row);
        assertTrue(((TextView) friendRow.findViewById(R.id.list_item_title)).getText().toString().contains("\u5f20\u4e09"));
        list.performItemClick(friendRow, row, list.getItemIdAtPosition(row));
        Intent channel = Boot.nextStartOf(SocialChannelActivity.class);
        assertEquals("2088000000000002", channel.getStringExtra("friend_id"));
        Robolectric.buildActivity(SocialChannelActivity.class, channel).setup();
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gateway"));
    }
}
