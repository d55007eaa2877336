package com.alipay.mobile.contactsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity_;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileSettingActivity_;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.ui.AddFriendActivity_;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.ui.ContactMainPageActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The contacts app (20000186) opens the contacts page on the booted program: its layout is the
 * contact SDK bundle's own (android-phone-wallet-socialcontactsdk, package 0x76), and it shows the
 * contact list with the title bar's "Contacts" title; a friend in the account store shows there by
 * name under the letter of its name's pinyin, and a tap on its row opens the friend's profile page
 * (20000283, actionType profile) with the profile app bundle's layout, whose title bar's settings
 * button opens the friend's settings. Started for the add-friend search, the app opens the search
 * page, whose tip row shows the typed word while the error line stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsAppTest {
    @Test
    public void theContactListShowsAFriendWhoseRowOpensTheProfile() throws Exception {
        Boot.program();
        Boot.signIn();
        Boot.storeFriend();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000186", null);
        Intent started = Boot.nextStartOf(ContactMainPageActivity.class);
        ContactMainPageActivity activity = Robolectric.buildActivity(ContactMainPageActivity.class, started).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.account_contacts_list);
        assertTrue(list.isShown());
        int row = list.getHeaderViewsCount();
        long until = System.currentTimeMillis() + 10000;
        while (list.getChildCount() <= row && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        View friendRow = list.getChildAt(row);
        assertEquals("Z", ((TextView) friendRow.findViewById(R.id.list_item_head_text)).getText().toString());
        assertEquals("\u5f20\u4e09", ((TextView) friendRow.findViewById(R.id.list_item_title)).getText().toString());
        APTitleBar titleBar = (APTitleBar) activity.findViewById(R.id.title_name);
        assertEquals("Contacts", titleBar.getTitleTextView().getText().toString());

        list.performItemClick(friendRow, row, list.getItemIdAtPosition(row));
        ProfileActivity_ profile = Robolectric.buildActivity(ProfileActivity_.class,
                Boot.nextStartOf(ProfileActivity_.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) profile.listView.findViewById(ProfileAppId.tv_name);
        assertEquals("\u5f20\u4e09", name.getText().toString());
        assertTrue(name.isShown());
        profile.titleBar.getRightButton().performClick();
        assertNotNull(Boot.nextStartOf(ProfileSettingActivity_.class));
    }

    @Test
    public void typingOnTheAddFriendSearchPageShowsTheTipAndNoError() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("actionType", "actionTypeSearchPage");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000186", params);
        AddFriendActivity_ activity = Robolectric.buildActivity(AddFriendActivity_.class,
                Boot.nextStartOf(AddFriendActivity_.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        APSocialSearchBar searchBar = (APSocialSearchBar) activity.findViewById(com.alipay.mobile.contactsapp.R.id.add_friend_searchArea);
        searchBar.getSearchInputEdit().setText("abc");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(com.alipay.mobile.contactsapp.R.id.search_tip_TableView).isShown());
        assertEquals("Search: abc", ((TextView) activity.findViewById(com.alipay.mobile.contactsapp.R.id.leftText)).getText().toString());
        assertFalse(activity.findViewById(com.alipay.mobile.contactsapp.R.id.search_failed).isShown());
    }
}
