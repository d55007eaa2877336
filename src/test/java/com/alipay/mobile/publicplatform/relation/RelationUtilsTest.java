package com.alipay.mobile.publicplatform.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.publiccore.client.model.FollowAccountInfo;
import com.alipay.publiccore.client.model.OperateProperties;

import org.junit.Test;

import java.util.Date;

/**
 * The followed public accounts list orders its rows by the latest message's time, which for a
 * message the user sent is its client time alone and otherwise the later of server and client
 * time; an account whose top type is "default" is pinned to the top whatever the user set.
 */
public class RelationUtilsTest {
    @Test
    public void messageTimeAndDefaultTopDecideTheListOrder() {
        assertEquals(1000L, RelationUtils.calculateMsgTime(message("r", 1000L, 900L)));
        assertEquals(1500L, RelationUtils.calculateMsgTime(message("r", 1000L, 1500L)));
        assertEquals(900L, RelationUtils.calculateMsgTime(message("s", 1000L, 900L)));

        FollowAccountInfo plain = account(null);
        FollowAccountShowInfo plainRow = RelationUtils.mergeFollowAccountShowInfo("u1", plain);
        assertFalse(plainRow.top);
        assertEquals(5L, plainRow.topOperateTime);

        OperateProperties pinned = new OperateProperties();
        pinned.topType = "default";
        long before = System.currentTimeMillis();
        FollowAccountShowInfo pinnedRow = RelationUtils.mergeFollowAccountShowInfo("u1", account(pinned));
        assertTrue(pinnedRow.top);
        assertTrue(pinnedRow.topOperateTime >= before);
        assertEquals("acc", pinnedRow.followObjectId);
    }

    private static ChatMessage message(String direction, long serverTime, long clientTime) {
        ChatMessage message = new ChatMessage();
        message.msgDirection = direction;
        message.bTime = serverTime;
        message.mct = new Date(clientTime);
        return message;
    }

    private static FollowAccountInfo account(OperateProperties properties) {
        FollowAccountInfo info = new FollowAccountInfo();
        info.followObjectId = "acc";
        info.setTopTime = 5L;
        info.operateProperties = properties;
        return info;
    }
}
