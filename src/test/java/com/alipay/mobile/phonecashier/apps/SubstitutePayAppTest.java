package com.alipay.mobile.phonecashier.apps;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Substitute pay (20001099) with the friends channel loads the social SDK for the signed-in user
 * and opens the friend picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubstitutePayAppTest {
    @Test
    public void theFriendsChannelOpensThePicker() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("channel", "friends");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, SubstitutePayApp.SUBSTITUTE_PAY_APP_ID, params);
        Intent picker = Boot.nextStartOf(FriendSelectActivity.class);
        assertFalse(Robolectric.buildActivity(FriendSelectActivity.class, picker).setup().get().isFinishing());
    }
}
