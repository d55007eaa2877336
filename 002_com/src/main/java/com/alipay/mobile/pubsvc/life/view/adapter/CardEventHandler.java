/*
 * Handles taps on life cards shown by HomeMsgListAdapter, both on a nested subview and on the
 * whole card. Each handled tap builds a ChatRecord from the action string and the card's message
 * id, logs the click through ChannelTracker and SocialLogUtil, then reads a title and schemaParam
 * from the card's template JSON. If schemaParam is non-empty and adapter.tryOpenByThirdApp accepts
 * it, that ends the tap; otherwise a non-empty action string is opened in the built-in browser
 * with the record. The only state kept is the adapter, whose pageId, title, tag and
 * findCardPosition feed the logging and navigation.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;
import com.alipay.publiccore.client.pb.MessagePayload;

import org.json.JSONArray;
import org.json.JSONObject;

final class CardEventHandler implements CardEventListener {

    private static final String LOGTAG = "PP_HomeMsgListAdapter";

    final HomeMsgListAdapter adapter;

    CardEventHandler(HomeMsgListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onSubViewEventTrigger(BaseCard baseCard, View sourceView, String nestedAction) {
        // The record carries the action as firstText, a fixed material marker as thirdText and the
        // message id as fourthText; fourthText stays empty unless msgObject is a ChatMessage or
        // MessagePayload.
        ChatRecord bMsg = new ChatRecord();
        bMsg.secondText = "";
        bMsg.firstText = nestedAction;
        bMsg.thirdText = "publicMaterial";
        bMsg.fourthText = "";
        try {
            // A card that is not a LifeBaseCard throws here; the catch only logs, so the record
            // keeps an empty message id.
            LifeBaseCard lifeCard = (LifeBaseCard) baseCard;
            Object msgObj = lifeCard.msgObject;
            if(msgObj instanceof ChatMessage){
                bMsg.fourthText = ((ChatMessage) lifeCard.msgObject).bMsgId;
            }else if(msgObj instanceof MessagePayload){
                bMsg.fourthText = ((MessagePayload) lifeCard.msgObject).bMsgId;
            }
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, "onSubViewEventTrigger", e);
        }
        // Nothing in this method fills bizMonitor, so subview clicks always log an empty monitor
        // string.
        String bizMonitor = "";
        // Defaults to the first article when the view carries no Integer index tag.
        int index = 0;
        int indexTagKey = R.id.tag_view_index;
        int contentIdTagKey = R.id.tag_view_contentId;
        LogCatUtil.debug(LOGTAG, "onSubViewEventTrigger: indexTagKey="+indexTagKey+";contentIdTagKey="+contentIdTagKey);
        if (sourceView != null && sourceView.getTag(indexTagKey) instanceof Integer) {
            index = (Integer) sourceView.getTag(indexTagKey);
        }
        String contentId = "";
        if (sourceView != null && sourceView.getTag(contentIdTagKey) instanceof String) {
            contentId = (String) sourceView.getTag(contentIdTagKey);
        }
        // A missing or empty content id tag on the view falls back to the card's own contentId.
        if (TextUtils.isEmpty(contentId)) {
            contentId = ((LifeBaseCard) baseCard).contentId;
        }
        int listViewPosition = adapter.findCardPosition(baseCard);
        LogCatUtil.debug(LOGTAG, "onSubViewEventTrigger:"
                + " listViewPosition="+listViewPosition
                + ";cardId="+baseCard.cardId
                + ";templateId="+baseCard.templateId
                + ";itemIndex="+index
                + ";contentId="+contentId);
        // The logged item index is one-based: a view tagged with index 2 is logged as item 3.
        ChannelTracker.logCardClick(listViewPosition, index + 1, adapter.pageId, baseCard.cardId,
                baseCard.templateId, contentId, adapter.tag, bizMonitor);
        SocialLogUtil.reportCommonCardClicked(baseCard, nestedAction);
        String title = null;
        String sparam = null;
        JSONObject templateJson = baseCard.getTemplateDataJsonObj();
        if (templateJson != null) {
            JSONArray articles = templateJson.optJSONArray("articles");
            // The bound check skips reading when the tag index has no matching article;
            // optJSONObject gives null for a non-object entry, handled below.
            if (articles != null && index < articles.length()) {
                JSONObject childJson = articles.optJSONObject(index);
                if (childJson != null) {
                    // optString gives an empty string for missing keys, so an article without
                    // schemaParam skips the third-app attempt.
                    title = childJson.optString("title");
                    sparam = childJson.optString("schemaParam");
                }
            }
        }
        boolean isUsed = false;
        if (!TextUtils.isEmpty(sparam)) {
            isUsed = adapter.tryOpenByThirdApp(sparam);
        }
        // The browser opens only when no third app took schemaParam and an action string exists; a
        // blank action with no taker does nothing.
        if (!isUsed && !TextUtils.isEmpty(nestedAction)) {
            ActionType.showBuildInBrowserActivity(nestedAction, "", adapter.pageId, adapter.title, false,
                    true, "", false, true, title, bMsg);
        }
        // Reports the event as consumed even when no page was opened.
        return true;
    }

    @Override
    public final boolean onSubViewEventTrigger(BaseCard baseCard, String s, String s2) {
        // This overload handles nothing and returns false to the caller.
        return false;
    }

    /**
     * Whole-card taps always log item index 1 and use bizNo as the content id.
     */
    @Override
    public final boolean onWholeEventTrigger(BaseCard baseCard, String s) {
        int listViewPosition = adapter.findCardPosition(baseCard);
        LogCatUtil.debug(LOGTAG, "onWholeEventTrigger:"
                + " listViewPosition="+listViewPosition
                + ";cardId="+baseCard.cardId
                + ";templateId="+baseCard.templateId
                + ";contentId="+baseCard.bizNo);
        String bizMonitor = "";
        ChatRecord bMsg = new ChatRecord();
        bMsg.secondText = "";
        bMsg.firstText = s;
        bMsg.thirdText = "publicMaterial";
        bMsg.fourthText = "";
        try {
            LifeBaseCard lifeCard = (LifeBaseCard) baseCard;
            Object msgObj = lifeCard.msgObject;
            if(msgObj instanceof ChatMessage){
                ChatMessage chatMessage = (ChatMessage) lifeCard.msgObject;
                String mExt = chatMessage.mExt;
                // Only an mExt that starts with "{" is parsed for bizMonitor; malformed JSON
                // throws into the catch before the message id below is set, leaving fourthText
                // empty.
                if (!TextUtils.isEmpty(mExt) && mExt.startsWith("{")) {
                    JSONObject mExtObj = new JSONObject(mExt);
                    bizMonitor = mExtObj.optString("bizMonitor");
                }
                bMsg.fourthText = ((ChatMessage) lifeCard.msgObject).bMsgId;
            }else if(msgObj instanceof MessagePayload){
                bMsg.fourthText = ((MessagePayload) lifeCard.msgObject).bMsgId;
            }
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, "onWholeEventTrigger", e);
        }
        ChannelTracker.logCardClick(listViewPosition, 1, adapter.pageId, baseCard.cardId,
                baseCard.templateId, baseCard.bizNo, adapter.tag, bizMonitor);
        SocialLogUtil.reportCommonCardClicked(baseCard, s);
        String title = null;
        // Unlike subview taps, title and schemaParam come from the top level of the template JSON
        // rather than from an article entry.
        if (baseCard.getTemplateDataJsonObj() != null) {
            title = baseCard.getTemplateDataJsonObj().optString("title");
        }
        String sparam = null;
        JSONObject templateJson = baseCard.getTemplateDataJsonObj();
        if (templateJson != null) {
            sparam = templateJson.optString("schemaParam");
        }
        boolean isUsed = false;
        if (!TextUtils.isEmpty(sparam)) {
            isUsed = adapter.tryOpenByThirdApp(sparam);
        }
        if (!isUsed && !TextUtils.isEmpty(s)) {
            ActionType.showBuildInBrowserActivity(s, "", adapter.pageId, adapter.title, false,
                    true, "", false, true, title, bMsg);
        }
        return true;
    }
}
