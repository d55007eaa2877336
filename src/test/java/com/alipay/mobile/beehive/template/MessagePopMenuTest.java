package com.alipay.mobile.beehive.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity_;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The beehive pop menu, laid out from the beehive bundle (package 0x38): on the user's own
 * profile, opened by the profile app, the followed life accounts card's menu button pops the
 * public / not public menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagePopMenuTest {
    @Test
    public void theOwnProfilesCardMenuPopsItsChoices() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("actionType", "profile");
        params.putString("userId", "2088000000000001");
        params.putString("loginId", "user@example.com");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000283", params);
        ProfileActivity_ profile = Robolectric.buildActivity(ProfileActivity_.class,
                Boot.nextStartOf(ProfileActivity_.class)).setup().get();

        profile.cardViews.get("lifePersonalFollowed").getMenu().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals(2, ((ListView) menu.findViewById(R.id.pop_list)).getAdapter().getCount());
    }
}
