package com.alipay.mobile.personalbase.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.ui.ShareEntryActivity_;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing a page's text to a friend: the chat service (what the share app's contact channel calls)
 * asks the share service, declared in this package's MetaInfo, to share it; that opens the chat
 * SDK's share page with the text, and the page shows its list with the new-chat entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialSdkShareServiceTest {
    @Test
    public void aFriendShareOpensTheSharePageWithTheText() throws Exception {
        Boot.program();
        Robolectric.buildActivity(BaseActivity.class).setup();
        SocialSdkChatService chat = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(SocialSdkChatService.class.getName());
        ShareContent content = new ShareContent();
        content.setContentType("text");
        content.setContent("Split 3 ways");
        chat.shareMessage(content);
        Intent intent = Boot.nextStartedActivity();
        while (intent != null && (intent.getComponent() == null
                || !ShareEntryActivity_.class.getName().equals(intent.getComponent().getClassName()))) {
            intent = Boot.nextStartedActivity();
        }
        assertNotNull(intent);
        assertEquals("Split 3 ways", ((ShareModel) intent.getSerializableExtra("shareContent")).getText());
        ShareEntryActivity_ page = Robolectric.buildActivity(ShareEntryActivity_.class, intent).setup().get();
        assertNotNull(page.findViewById(R.id.open_contact_list));
    }
}
