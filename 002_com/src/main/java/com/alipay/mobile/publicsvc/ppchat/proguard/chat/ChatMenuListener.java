/*
 * Adapts chat rows to the fragment: each row passed to handleMessage becomes selectable and gets
 * three text actions whose handler is the fragment, and notifyMessage reacts to incoming messages
 * by scrolling, forwarding to the fragment's optional message host and checking activity state.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class ChatMenuListener extends MessageHandler {
    final PublicChatFragment fragment;

    ChatMenuListener(PublicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(MessageType type, ChatItemView chatItemView) {
        chatItemView.setSelectable(true);

        // -65535 deletes, -65533 complains; both are handled in PublicChatFragment.onRowClick
        chatItemView.setActionHandler(this.fragment.getActivity().getString(StringIds.ChatFragment_374), this.fragment);
        chatItemView.setActionHandlerWithIndex(this.fragment.getActivity().getString(StringIds.ChatFragment_375), this.fragment, -65535);
        chatItemView.setActionHandlerWithIndex(this.fragment.getActivity().getString(StringIds.ChatFragment_376), this.fragment, -65533);

    }

    @Override
    public final void notifyMessage(boolean notify, ChatMessage message) {
        // The delayed scroll and the forward both happen only when notify is true; with false only
        // the activity check runs.
        if (notify) {
            this.fragment.scrollToBottomDelayed();
        }
        if ((this.fragment.messageHandler != null) && notify) {
            this.fragment.messageHandler.addMessage(message);
        }
        this.fragment.checkActivityState();
    }
}
