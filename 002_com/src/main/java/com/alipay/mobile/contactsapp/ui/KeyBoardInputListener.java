package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.commonui.widget.controller.IKeyBoardController;
import com.alipay.mobile.commonui.widget.controller.KeyBoardModel;

final class KeyBoardInputListener implements IKeyBoardController {
    final FacingCreateChatRoom room;

    KeyBoardInputListener(FacingCreateChatRoom facingCreateChatRoom) {
        this.room = facingCreateChatRoom;
    }

    /**
     * Each key click passes the builder's whole current input to onNumberInput, not just the pressed
     * key.
     */
    public final void onKeyClicked(KeyBoardModel keyBoardModel, StringBuilder stringBuilder) {
        FacingCreateChatRoom.onNumberInput(this.room, stringBuilder.toString());
    }
}
