package com.alipay.android.phone.wallet.profileapp.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ui.PrivacyActivity_;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The friend request's message list shows each message in a row of the profile app bundle's
 * layout: an empty message gives an empty row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageListAdapterTest {
    @Test
    public void anEmptyMessageShowsAnEmptyRow() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000723", new Bundle());
        Intent started = Boot.nextStartOf(PrivacyActivity_.class);
        PrivacyActivity_ screen = Robolectric.buildActivity(PrivacyActivity_.class, started).setup().get();
        MessageListAdapter adapter = new MessageListAdapter(screen);
        adapter.items.add("");
        View row = adapter.getView(0, null, new ListView(screen));
        assertEquals("", ((TextView) row.findViewById(ProfileAppId.message_item)).getText().toString());
    }
}
