/*
 * Handles a choice in the message's pop-up list dialog by mapping the chosen position back to its
 * menu entry.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

import java.util.List;

final class ListItemClickListener implements AUListDialog.OnItemClickListener {
    final String msgId;
    final View view;
    final MessageRenderer factory;
    final List items;
    final ExtendedChatMessage message;
    final ChatCardBase holder;

    ListItemClickListener(MessageRenderer factory, List items, ChatCardBase holder, ExtendedChatMessage message, String msgId, View view) {
        this.factory = factory;
        this.items = items;
        this.holder = holder;
        this.message = message;
        this.msgId = msgId;
        this.view = view;
    }

    public final void onItemClick(int position) {
        MenuEntry entry = (MenuEntry)this.items.get(position);
        // An entry without its own action asks the host to fill the card's share record for this
        // message. Any other entry runs its action with the anchor view, its color and the
        // message.
        if(entry.action == null) {
            this.holder.source.fillShareInfo(this.message, this.msgId, this.holder.shareInfo);
        } else {
            entry.action.onRowClick(this.view, entry.color, this.message);
        }

    }
}
