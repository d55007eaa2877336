/*
 * Handles the switch button: with a callback set and the click coming from switch_input, it closes
 * the keyboard, clearing the shown flag, then tells the host to switch to the menu.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;

class SwitchInputClickListener implements View.OnClickListener {
    final ChatInputer chatInputer;

    SwitchInputClickListener(ChatInputer arg1) {
        chatInputer = arg1;
    }

    public void onClick(View v) {
        if (chatInputer.chatInputerCallback != null) {
            if (v.getId() == com.alipay.mobile.publicsvc.common.R.id.switch_input) {
                chatInputer.closeInputBoard();
                chatInputer.chatInputerCallback.onSwitchMenuClick();
            }
        }
    }
}
