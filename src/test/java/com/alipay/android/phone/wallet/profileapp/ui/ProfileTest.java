package com.alipay.android.phone.wallet.profileapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A stored friend, opened as the contacts list's row opens it, shows the friend's profile page (20000283,
 * actionType profile) with the profile app bundle's layout: the friend's name;
 * its title bar's settings button opens the friend's settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class ProfileTest {
    @Test
    public void aFriendsRowOpensTheProfile() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        ContactAccount friend = new ContactAccount();
        friend.userId = "2088000000000002";
        friend.account = "friend@example.com";
        friend.nickName = "Friend";
        friend.friendStatus = 1;
        ((AliAccountDaoOp) UserIndependentCache.getCacheObj(AliAccountDaoOp.class)).createOrUpdateAccountInfo(friend);
        // As the contacts list's row does (ContactListMainPageFragment.selectItem).
        friend.sourceDec = "by_contactlist";
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_aliaccount", friend);
        bundle.putBoolean("from_contact_main_page", true);
        ((SocialSdkContactService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName())).openPersonalProfilePage(bundle);

        Intent started = Boot.nextStartOf(ProfileActivity_.class);
        ProfileActivity_ profile = Robolectric.buildActivity(ProfileActivity_.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) profile.listView.findViewById(ProfileAppId.tv_name);
        assertEquals("Friend", name.getText().toString());
        assertTrue(name.isShown());

        profile.titleBar.getRightButton().performClick();
        assertNotNull(Boot.nextStartOf(ProfileSettingActivity_.class));
    }
}
