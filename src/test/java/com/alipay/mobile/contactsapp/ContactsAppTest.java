package com.alipay.mobile.contactsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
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
 * name under the letter of its name's pinyin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsAppTest {
    @Test
    public void theContactsAppOpensTheContactList() throws Exception {
        Boot.program();
        Boot.signIn();
        ContactAccount friend = new ContactAccount();
        friend.userId = "2088000000000002";
        friend.name = "\u5f20\u4e09";
        friend.friendStatus = 1;
        ((AliAccountDaoOp) UserIndependentCache.getCacheObj(AliAccountDaoOp.class)).createOrUpdateAccountInfo(friend);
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
    }
}
