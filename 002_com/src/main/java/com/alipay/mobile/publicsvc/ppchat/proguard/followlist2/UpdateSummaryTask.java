/*
 * Refreshes the conversation summary for targetId from a loaded list of life home cards, through
 * presenter.chatApi. When the list has cards, it compares the first card with the stored
 * follow-account record and writes a summary from that card if the card is at least as new or the
 * stored summary came from the feeds box. When the list is empty, it reuses the last stored
 * summary for the target, or clears the summary when no stored message exists.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.pb.MessagePayload;

import java.sql.SQLException;
import java.util.List;

final class UpdateSummaryTask implements Runnable {
    final List messages;
    final String targetId;
    final LifeHomePresenter presenter;

    UpdateSummaryTask(LifeHomePresenter lifehomepresenter, List list, String s) {
        presenter = lifehomepresenter;
        messages = list;
        targetId = s;
    }

    public final void run() {
        // messages must be non-null; an empty list takes the fallback branch below.
        if (messages.size() > 0) {
            LogCatUtil.debug("PP_LifeHomePresenter", "localMsgList.size() > 0");
            FollowAccountShowModel showModel = null;
            // A failed lookup is only logged. showModel then stays null, which counts as having no
            // stored record and lets the card overwrite the summary.
            try {
                showModel = DaoHelper.getFollowAccountInfoDaoInstance()
                        .getFollowAccountShowModel(PpChatUtils.getCurrentUserId(), targetId);
            } catch (SQLException sqlexception) {
                LogCatUtil.error("PP_LifeHomePresenter", sqlexception);
            }
            // Every element is expected to be a LifeBaseCard; any other type fails this cast.
            LifeBaseCard firstCard = (LifeBaseCard) messages.get(0);
            // Only overwrite the summary when the first card is newer than the stored one or the stored one came from feeds.
            if (showModel == null || firstCard.createTime >= showModel.latestMsgTime || TextUtils.equals(showModel.latestMsgBox, "feeds")) {
                // Example: with a stored latestMsgTime of 1000 and a box other than feeds, a card
                // with createTime 900 is skipped, while 1000 or 1200 passes. When the stored box
                // is feeds, any card time passes.
                if (showModel == null) {
                    LogCatUtil.debug("PP_LifeHomePresenter", "updateSummary: \u5217\u8868\u7684\u7b2c\u4e00\u6761\u6d88\u606f\u662f\u65b0\u6d88\u606f");
                } else {
                    LogCatUtil.debug("PP_LifeHomePresenter", (new StringBuilder("updateSummary: \u5217\u8868\u7684\u7b2c\u4e00\u6761\u6d88\u606f\u65f6\u95f4=")).append(firstCard.createTime).append("\uff1b\u6458\u8981=").append(firstCard.mSum).append(";\u6570\u636e\u5e93\u4e2d\u6700\u540e\u4e00\u6761\u6d88\u606f\u65f6\u95f4=").append(showModel.latestMsgTime).append("\uff1b\u6458\u8981=").append(showModel.latestMsg).toString());
                }
                // A server payload is turned into a feeds-box ChatMessage with an empty ext. A
                // card that already wraps a ChatMessage is passed through as it is, and any other
                // msgObject leaves the summary untouched.
                if (firstCard.msgObject instanceof MessagePayload) {
                    MessagePayload payload = (MessagePayload) firstCard.msgObject;
                    ChatMessage chatMessage = new ChatMessage();
                    // The time and the summary text come from the card; the remaining fields come
                    // from the payload.
                    chatMessage.bTime = firstCard.createTime;
                    chatMessage.toId = targetId;
                    chatMessage.mSum = firstCard.mSum;
                    chatMessage.mNewSum = payload.mNewSum;
                    chatMessage.mBox = "feeds";
                    chatMessage.mSendType = payload.mSendType;
                    chatMessage.contentId = payload.contentId;
                    chatMessage.msgBizType = MsgBizType.FEEDS.getCode();
                    chatMessage.lifeTemplateId = payload.lifeTemplateId;
                    chatMessage.mExt = "";
                    presenter.chatApi.updateSummary(chatMessage);
                } else if (firstCard.msgObject instanceof ChatMessage) {
                    presenter.chatApi.updateSummary((ChatMessage) firstCard.msgObject);
                }
            }
        } else {
            LogCatUtil.debug("PP_LifeHomePresenter", "updateSummary: \u7b2c\u4e00\u9875\u6ca1\u6709\u4efb\u4f55\u6570\u636e\uff0c\u4ece\u6570\u636e\u5e93\u4e2d\u53d6\u6458\u8981");
            TargetSummary lastSummary = presenter.chatApi.getLastSummeryForTarget(targetId, null);
            // A stored summary is reused only when it has a non-null msg. A null summary or a null
            // msg clears the target's summary instead.
            if (lastSummary != null && lastSummary.msg != null) {
                LogCatUtil.debug("PP_LifeHomePresenter", "updateSummary: \u8bf7\u6c42\u540e\u6ca1\u6709\u4efb\u4f55\u6d88\u606f, \u4f46\u6570\u636e\u5e93\u4e2d\u6709\u6d88\u606f\uff0c\u66f4\u65b0\u6458\u8981");
                presenter.chatApi.updateSummary(lastSummary.msg);
            } else {
                LogCatUtil.debug("PP_LifeHomePresenter", "updateSummary: \u8bf7\u6c42\u540e\u6ca1\u6709\u4efb\u4f55\u6d88\u606f, \u4e14\u6570\u636e\u5e93\u4e2d\u6ca1\u6709\u4efb\u4f55\u6d88\u606f\uff0c\u6e05\u7a7a\u6458\u8981");
                presenter.chatApi.updateNoSummary(targetId);
            }
        }
    }
}
