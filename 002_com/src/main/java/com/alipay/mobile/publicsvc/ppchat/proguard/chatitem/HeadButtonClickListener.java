package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.publiccore.client.message.NotifyMsgEntry;

/**
 * Click handler for the header button. It keeps the holder rather than its handler, so
 * its source is read at click time.
 */
final class HeadButtonClickListener implements View.OnClickListener {
    final ExtendedChatMessage data;
    final NotifyMsgEntry entry;
    final NotifyTextItem owner;
    final ChatTimeStampHolder viewHolder;

    HeadButtonClickListener(NotifyTextItem owner, ChatTimeStampHolder holder, ExtendedChatMessage convertMessage, NotifyMsgEntry entry) {
        this.owner = owner;
        this.viewHolder = holder;
        this.data = convertMessage;
        this.entry = entry;
    }

    public final void onClick(View v) {
        // If no source is set, the action is skipped, but the click is still logged with the
        // message id and button URL.
        if (this.viewHolder.source != null) {
            this.viewHolder.source.buildAction(this.entry.headBtnActionType, this.entry.headBtnUrl, null);
        }
        String referId = this.entry.msgId;
        String targetUrl = this.entry.headBtnUrl;
        BehaviorLogEvent logEvent = new BehaviorLogEvent("UC-FFC-1125-02", "clicked", "20000042", "", "", "viewFFCC", "");
        logEvent.viewCode = "viewFFCC";
        logEvent.messageId = referId;
        logEvent.targetUrl = targetUrl;
        LogAgentUtil2.writeLog5(logEvent);
    }
}
