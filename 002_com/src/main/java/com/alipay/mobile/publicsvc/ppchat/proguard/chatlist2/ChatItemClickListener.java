/*
 * Handles a tap on a chat card. A debounce check runs first. The tap then either reports itself
 * and sends the card's action to its host, or, when the card carries menu items, opens a pop-up
 * menu instead.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.pubsvc.app.PPChatApp;

final class ChatItemClickListener implements View.OnClickListener {
    final String msgId;
    final int msgType;
    final String extra;
    final View view;
    final String actionParam;
    final MessageRenderer factory;
    final ChatCardBase holder;
    final ExtendedChatMessage message;
    final String msgText;

    /**
     * All values are captured once by the renderer. msgId is the action target later given to the
     * host, and actionParam is used only for the pop-up menu.
     */
    ChatItemClickListener(MessageRenderer factory, ChatCardBase holder, ExtendedChatMessage message, String msgId, String msgText, int msgType, String extra, View view, String actionParam) {
        this.factory = factory;
        this.holder = holder;
        this.message = message;
        this.msgId = msgId;
        this.msgText = msgText;
        this.msgType = msgType;
        this.extra = extra;
        this.view = view;
        this.actionParam = actionParam;
    }

    public final void onClick(View clickedView) {
        // Taps that arrive before the debounce interval has passed are ignored entirely.
        if(PPChatApp.isDebounceElapsed()) {
            // An empty item list means the card has no menu, so the tap is treated as a direct
            // action.
            if(this.holder.items.size() == 0) {
                MessageRenderer renderer = this.factory;
                ChatCardBase cardHolder = this.holder;
                ExtendedChatMessage chatMessage = this.message;
                String id = this.msgId;
                String text = this.msgText;
                int type = this.msgType;
                String extraInfo = this.extra;
                // Click reporting and source tracking both key on the message's recipient id, so
                // both are skipped when no message is attached.
                if(chatMessage != null) {
                    renderer.reportClick(chatMessage.toId, chatMessage, text, id, type);
                    ChannelTracker.trackSourceExposure(chatMessage.toId, chatMessage.baseMsgEntry.msgType, text, id);
                }

                // The action reaches the card's host only when there is a target id, the H5
                // service is registered and the card has a host set.
                if(!TextUtils.isEmpty(id)) {
                    H5Service h5Service = (H5Service)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                    if(h5Service != null && cardHolder.source != null) {
                        cardHolder.source.buildAction(text, id, extraInfo);
                    }
                }
            } else {
                this.factory.showPopMenu(this.holder.items, this.message, this.view, this.holder, this.actionParam);
            }

        }
    }
}
