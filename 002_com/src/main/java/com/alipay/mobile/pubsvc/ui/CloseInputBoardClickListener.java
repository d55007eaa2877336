/*
 * Click handler that closes PPChatActivity's input area through a back key event and the menu
 * template's input bar.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.KeyEvent;
import android.view.View;

final class CloseInputBoardClickListener implements View.OnClickListener {
    final PPChatActivity activity;

    CloseInputBoardClickListener(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Simulate a back key press
        this.activity.onKeyDown(4, new KeyEvent(4, 4));
        // The input board is closed directly only when a menu template exists and showMenuInput is
        // false.
        if (this.activity.popMenuTemplate != null && !this.activity.showMenuInput) {
            this.activity.popMenuTemplate.getInputBar().closeInputBoard();
        }
    }
}
