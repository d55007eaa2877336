package com.alipay.mobile.chatsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.mobile.chatsdk.api.ChatMessage;

import org.junit.Test;

/**
 * A public-account chat message gets its list summary: a text message without one takes its body,
 * a message the user sent is marked "[我: ]" once however often it is completed, a received one is
 * not, and life data keeps its summary as it came.
 */
public class SummaryUtilTest {
    @Test
    public void sentTextIsMarkedOnceAndLifeDataIsLeftAlone() {
        ChatMessage sent = message("s", "hello");
        SummaryUtil.completeMsgSummary(sent);
        SummaryUtil.completeMsgSummary(sent);
        assertEquals("[我: ]hello", sent.mSum);

        ChatMessage received = message("r", "hi");
        received.mBox = "box";
        assertEquals("hi", SummaryUtil.completeMsgSummary(received).mSum);

        ChatMessage life = message("s", "hello");
        life.isLifeData = true;
        assertNull(SummaryUtil.completeMsgSummary(life).mSum);
    }

    private static ChatMessage message(String direction, String text) {
        ChatMessage message = new ChatMessage();
        message.msgDirection = direction;
        message.mType = MessageTypes.TEXT_TYPE;
        message.mData = text;
        return message;
    }
}
