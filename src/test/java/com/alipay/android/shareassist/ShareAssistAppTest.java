package com.alipay.android.shareassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.ui.ShareEntryActivity_;
import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing into a group from a page: the share service starts the share app (10000012) with the
 * content, and the app hands it to the group share listener. It boots the program as StartTest does,
 * in the same sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAssistAppTest {
    @Test
    public void aGroupShareReachesTheGroupListenerThroughTheShareApp() {
        Boot.program();
        // The page that shares is on top, as when a user shares from it.
        Robolectric.buildActivity(BaseActivity.class).setup();
        ShareService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ShareService.class.getName());
        assertNotNull(service);
        final List<ShareContent> shared = new ArrayList<ShareContent>();
        service.setGroupShareListener(new GroupShareListener() {
            public void shareMessage(ShareContent content) {
                shared.add(content);
            }
        });
        ShareContent content = new ShareContent();
        content.setTitle("Dinner bill");
        content.setContent("Split 3 ways");
        service.silentShare(content, 8192, "test");
        long end = System.currentTimeMillis() + 10000;
        while (shared.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(1, shared.size());
        assertEquals("Dinner bill", shared.get(0).getTitle());
    }

    /**
     * The friend channel (1024): the listener that the share valve sets opens the chat SDK's share
     * page, whose contact entry opens the friend picker.
     */
    @Test
    public void aFriendShareOpensTheChatSharePage() throws Exception {
        Boot.program();
        Robolectric.buildActivity(BaseActivity.class).setup();
        ShareService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ShareService.class.getName());
        assertTrue(service.getContactShareListener() != null);
        ShareContent content = new ShareContent();
        content.setContentType("text");
        content.setContent("Split 3 ways");
        service.silentShare(content, 1024, "test");
        Intent started = Boot.nextStartOf(ShareEntryActivity_.class);
        assertEquals("Split 3 ways", ((ShareModel) started.getSerializableExtra("shareContent")).getText());
        Robolectric.buildActivity(ShareEntryActivity_.class, started).setup().get().findViewById(R.id.open_contact_list).performClick();
        Intent picker = Boot.nextStartOf(FriendSelectActivity.class);
        assertNotNull(picker);
        Robolectric.buildActivity(FriendSelectActivity.class, picker).setup();
    }
}
