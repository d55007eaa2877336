package com.alipay.mobile.contactsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.mobile.commonui.widget.APTitleBar;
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
 * contact list with the title bar's "Contacts" title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsAppTest {
    @Test
    public void theContactsAppOpensTheContactList() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000186", null);
        Intent started = Boot.nextStartOf(ContactMainPageActivity.class);
        ContactMainPageActivity activity = Robolectric.buildActivity(ContactMainPageActivity.class, started).setup().get();

        View list = activity.findViewById(R.id.account_contacts_list);
        assertTrue(list instanceof ListView);
        assertTrue(list.isShown());
        APTitleBar titleBar = (APTitleBar) activity.findViewById(R.id.title_name);
        assertEquals("Contacts", titleBar.getTitleTextView().getText().toString());
    }
}
