/*
 * Builds one RecentSession row from the messages collected for a single conversation target.
 * Callers fill messages, and may set atMeText and lastClientMsgId, before calling buildSession.
 * buildSession picks the newest message by localId and copies its fields into the session along
 * with the unread count passed in. Fixed values such as top false, an empty displayName, the
 * numeric badge style and isStranger false are written each time, so any other values must be
 * applied by the caller afterwards.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import android.text.TextUtils;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.ArrayList;
import java.util.List;

final class RecentSessionBuilder {
    protected String atMeText;
    protected String itemId;
    protected String lastClientMsgId;
    protected List messages;

    protected RecentSessionBuilder(String targetId) {
        this.messages = new ArrayList();
        this.itemId = targetId;
    }

    /**
     * Expects at least one message, since the chosen message is read without a null check.
     */
    protected final RecentSession buildSession(String bizType, int unReadCount) {
        int voiceFlag = 1;
        ChatMsgObj lastMsg = null;
        int index = 0;
        while (index < this.messages.size()) {
            // The >= makes the later list entry win on equal localIds, so for localIds 5, 9, 9 the
            // third message is chosen.
            if (lastMsg == null || ((ChatMsgObj) this.messages.get(index)).localId >= lastMsg.localId) {
                lastMsg = (ChatMsgObj) this.messages.get(index);
            }
            index++;
        }
        RecentSession session = new RecentSession();
        session.itemType = RecentSession.getItemType(bizType);
        session.itemId = this.itemId;
        // sessionId combines the item type derived from bizType with the target id through
        // BaseHelperUtil.composeId.
        session.sessionId = BaseHelperUtil.composeId(new StringBuilder(String.valueOf(session.itemType)).toString(), session.itemId);
        session.lastCreateTime = lastMsg.createTime;
        session.lastSide = lastMsg.side;
        session.lastBizType = lastMsg.bizType;
        session.lastBizMemo = lastMsg.bizMemo;
        session.lastBizIcon = lastMsg.bizIcon;
        session.redPointStyle = BadgeView.STYLE_NUM;
        session.lastLocalId = lastMsg.localId;
        session.operationLocalId = session.lastCreateTime;
        session.top = false;
        session.displayName = "";
        session.unread = unReadCount;
        session.atMe = this.atMeText;
        // A lastClientMsgId set by the caller overrides the chosen message's own clientMsgId.
        if (TextUtils.isEmpty(this.lastClientMsgId)) {
            session.lastCMsgId = lastMsg.clientMsgId;
        } else {
            session.lastCMsgId = this.lastClientMsgId;
        }
        session.isStranger = false;
        session.memoParseType = 0;
        session.bizRemind = lastMsg.bizRemind;
        // Templates 12 and 712 set voiceNotReadState to true only when the last message was
        // received (side 0). Template 11 gives memoParseType 1, a received template 17 gives 2,
        // and anything else keeps 0.
        if ("12".equals(lastMsg.templateCode) || "712".equals(lastMsg.templateCode)) {
            if (lastMsg.side != 0) {
                voiceFlag = 0;
            }
            session.voiceNotReadState = voiceFlag != 0;
        } else if ("11".equals(lastMsg.templateCode)) {
            session.memoParseType = 1;
        } else if ("17".equals(lastMsg.templateCode) && lastMsg.side == 0) {
            session.memoParseType = 2;
        }
        // For a received group message, lastSenderId is copied unless the template code starts
        // with 80. The early return gives the same session, only without a sender id.
        if (lastMsg instanceof GroupChatMsgObj) {
            GroupChatMsgObj groupMsg = (GroupChatMsgObj) lastMsg;
            if (lastMsg.side == 0) {
                if (!lastMsg.templateCode.startsWith("80")) {
                    session.lastSenderId = groupMsg.senderId;
                } else {
                    return session;
                }
            }
        }
        return session;
    }
}
