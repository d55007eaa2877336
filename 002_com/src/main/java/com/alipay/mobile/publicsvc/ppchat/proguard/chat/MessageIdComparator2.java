/*
 * Orders ChatMessage objects by ascending local id mId. Comparing 7 with 3 returns 1, comparing 3
 * with 7 returns -1, and equal ids return 0. Arguments are cast unchecked, so other types throw
 * ClassCastException.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;

import java.util.Comparator;

final class MessageIdComparator2 implements Comparator {
    final PublicChatFragment fragment;
    MessageIdComparator2(PublicChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public final int compare(Object obj, Object obj2) {
        ChatMessage chatMessage = (ChatMessage)obj;
        ChatMessage chatMessage2 = (ChatMessage)obj2;

        if (chatMessage != null && chatMessage2 != null && chatMessage.mId == chatMessage2.mId) {
            return 0;
        }
        if (chatMessage != null && chatMessage2 != null && chatMessage.mId > chatMessage2.mId) {
            return 1;
        }
        return -1;
    }
}
