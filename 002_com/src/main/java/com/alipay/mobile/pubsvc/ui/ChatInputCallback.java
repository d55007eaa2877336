/*
 * Handles the chat input bar's callbacks for the activity. A send builds a text ChatMessage for
 * the current public id and shop id and sends it through the chat fragment's chat api. It then
 * shows the stored copy in the message list, logs the upstream message and clears the input.
 * Switching to the menu turns on the menu input and logs the click; text edits are ignored.
 */
package com.alipay.mobile.pubsvc.ui;

import android.text.Editable;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.ui.component.ChatInputer;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.PublicChatFragment;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.PPLogAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;

final class ChatInputCallback implements ChatInputer.ChatInputerCallback {
    final PPChatActivity activity;

    ChatInputCallback(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void onSendTextClick(String text) {
        // Starts true and is cleared below unless the fragment's publicInfo exists and is marked
        // followed.
        boolean followed = true;
        // With no fragment nothing is sent or logged, but the input is still cleared at the end.
        if (this.activity.chatFragment != null) {
            PublicChatFragment publicChatFragment = this.activity.chatFragment;
            String publicId = this.activity.publicParams.publicId;
            String shopId = this.activity.shopId;
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.mType = MessageType.ChatText.value;
            chatMessage.mData = text;
            chatMessage.toId = publicId;
            chatMessage.shopId = shopId;
            chatMessage.bTime = System.currentTimeMillis();
            int sendMessage = publicChatFragment.messageAdapter.getChatApi().sendMessage(chatMessage);
            // The returned value is used as a local message id; a negative one skips showing the
            // message, while the logging below still runs.
            if (sendMessage >= 0) {
                // The message is read back by that id, so the list shows the stored record with
                // its mId rather than the draft built above.
                ChatMessage queryLocalMsgByLocalId = publicChatFragment.messageAdapter.getChatApi().queryLocalMsgByLocalId(sendMessage);
                if (queryLocalMsgByLocalId != null) {
                    LoggerFactory.getTraceLogger().debug("PP_ChatFragment", publicChatFragment.hashCode() + " sendTextMessage mId:" + queryLocalMsgByLocalId.mId + "   data:" + queryLocalMsgByLocalId.mData);
                    publicChatFragment.messageAdapter.addMessage(queryLocalMsgByLocalId);
                    publicChatFragment.scrollToBottomDelayed();
                }
            }
            // The shop log runs only for a non-blank shop id, with the same followed test written
            // inline.
            if (StringUtils.isNotBlank(shopId)) {
                PPLogAgent.logShopUpMsg(shopId, publicChatFragment.publicInfo != null && publicChatFragment.publicInfo.followed);
            }
            if (publicChatFragment.publicInfo == null || !publicChatFragment.publicInfo.followed) {
                followed = false;
            }
            PPLogAgent.logUpMsg(publicId, followed);
        }
        // The input is cleared whether or not the send succeeded.
        this.activity.popMenuTemplate.clearInputText();
    }

    public final void onSwitchMenuClick() {
        this.activity.popMenuTemplate.closeExpandPan();
        // The field is set first and then passed on, so the activity and the menu template agree;
        // MenuClickListener.onSwitchChat reverses it.
        this.activity.showMenuInput = true;
        this.activity.popMenuTemplate.switchMenuInput(this.activity.showMenuInput);
        String publicId = this.activity.publicParams.publicId;
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent("UC-FFC-0916-02", "clicked", "20000042", "", "", "changeMenuBtn", "");
        behaviorLogEvent.seedId = "changeMenuBtn";
        behaviorLogEvent.publicId = publicId;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }
}
