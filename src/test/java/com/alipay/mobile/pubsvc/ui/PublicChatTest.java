package com.alipay.mobile.pubsvc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ChatMsgUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.app.util.PublicMessageEntry;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The public chat app (20000042), started with an account's id as its callers start it, opens the
 * chat screen: its title bar (the public account bundle) and its input row (the public platform
 * common bundle) show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicChatTest {
    @Test
    public void theChatAppOpensTheChatOfAnAccount() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("publicId", "2014000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000042", params);
        Intent started = Boot.nextStartOf(PPChatActivity.class);
        PPChatActivity chat = Robolectric.buildActivity(PPChatActivity.class, started).setup().get();
        assertTrue(chat.findViewById(ViewIds.title_bar).isShown());
        assertTrue(chat.findViewById(com.alipay.mobile.publicsvc.common.R.id.input_edit).isShown());
    }

    /** An image message that gives no size still becomes a chat row with its picture. */
    @Test
    public void anImageMessageWithoutItsSizeStillBecomesAChatRow() {
        ChatMessage message = new ChatMessage();
        message.mType = "Image";
        message.mData = "{\"src\":\"https://example.com/a.jpg\"}";
        PublicMessageEntry entry = (PublicMessageEntry) ChatMsgUtils.toPPChatMessage(message).baseMsgEntry;
        assertEquals("https://example.com/a.jpg", entry.name);
    }
}
