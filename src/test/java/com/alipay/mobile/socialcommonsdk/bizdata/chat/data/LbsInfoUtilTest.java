package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.eg.android.AlipayGphone.Boot;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The location-share states of the chats are those of the signed-in user alone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LbsInfoUtilTest {
    private static final String ENABLED = "{\"command\":{\"operation\":\"enable\"}}";
    private static final String DISABLED = "{\"command\":{\"operation\":\"disable\"}}";

    @Test
    public void anotherUsersShareStateIsNotTheCurrentUsers() {
        Boot.program();
        Boot.signIn();
        String me = BaseHelperUtil.obtainUserId();
        LbsInfoUtil.setChatLBSState(null, "biz", "friend", DISABLED);
        SocialPreferenceManager.putString(2, "chat_state_lbs_share_biz_friend_2088000000000009", ENABLED);
        SocialPreferenceManager.putString(2, "chat_state_lbs_share_biz_other_2088000000000009", ENABLED);

        HashMap status = LbsInfoUtil.getChatLbsStatus();

        assertEquals("2088000000000001", me);
        assertEquals(1, status.size());
        assertEquals(Boolean.FALSE, status.get("friend_biz"));
    }
}
