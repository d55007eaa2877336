package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;

class ChatInputer$6 implements View.OnClickListener {
    final ChatInputer chatInputer;

    ChatInputer$6(ChatInputer arg1) {
        chatInputer = arg1;
    }

    /**
     * Without a callback the keyboard is not closed.
     */
    public void onClick(View v) {
        if (chatInputer.chatInputerCallback != null) {
            if (v.getId() == com.alipay.mobile.publicsvc.common.R.id.switch_input) {
                // The keyboard is closed before the callback, so the menu switch starts with the
                // shown flag false.
                chatInputer.closeInputBoard();
                chatInputer.chatInputerCallback.onSwitchMenuClick();
            }
        }
    }
}
