/*
 * Routes menu events on life cards in HomeMsgListAdapter. A menu open is tracked with the card's
 * list position and content id, while a chosen menu item is dispatched by MenuModel.type. "delete"
 * hands the card to the adapter's loadMoreCallback and tracks it as a long click. "report" builds
 * a complaint-flow address and passes it to JumpUtils. Both paths read a bizMonitor string from
 * the JSON in a ChatMessage's mExt; other menu types only run that lookup and do nothing more.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.text.TextUtils;

import com.alipay.mobile.cardbiz.lifecard.LifeCardMenuRouter;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

import java.text.MessageFormat;

import org.json.JSONObject;

final class CardMenuHandler extends LifeCardMenuRouter {

    private static final String LOGTAG = "PP_HomeMsgListAdapter";

    final HomeMsgListAdapter adapter;

    CardMenuHandler(HomeMsgListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCardMenuClick(BaseCard baseCard) {
        // The base router runs first, so its handling precedes the tracking below.
        super.onCardMenuClick(baseCard);
        LogCatUtil.error(LOGTAG, "onCardMenuClick: start to handle spm d19760");
        // A null card is only logged; no tracking call is made.
        if (baseCard == null) {
            LogCatUtil.error(LOGTAG, "onCardMenuClick: baseCard is null.");
        } else {
            int listViewPosition = adapter.findCardPosition(baseCard);
            String bizMonitor = "";
            try {
                LifeBaseCard lifeCard = (LifeBaseCard) baseCard;
                Object msgObj = lifeCard.msgObject;
                if(msgObj instanceof ChatMessage) {
                    ChatMessage chatMessage = (ChatMessage) lifeCard.msgObject;
                    if(chatMessage != null) {
                        String mExt = chatMessage.mExt;
                        // bizMonitor is read only from an mExt that starts with "{"; parse errors
                        // are caught and leave it empty.
                        if (!TextUtils.isEmpty(mExt) && mExt.startsWith("{")) {
                            JSONObject mExtObj = new JSONObject(mExt);
                            bizMonitor = mExtObj.optString("bizMonitor");
                        }
                    }
                }
            } catch (Throwable e) {
                LogCatUtil.error(LOGTAG, "onCardMenuClick: ", e);
            }
            // This cast sits outside the try, so a card that is not a LifeBaseCard throws here.
            ChannelTracker.trackContentClick(adapter.activity, listViewPosition, adapter.pageId, baseCard.cardId,
                    baseCard.templateId, ((LifeBaseCard) baseCard).contentId, adapter.tag, bizMonitor);
        }
    }

    @Override
    public final void operationDispatcher(MenuModel menuModel, BaseCard baseCard) {
        int listViewPosition = adapter.findCardPosition(baseCard);
        String bizMonitor = "";
        try {
            LifeBaseCard lifeCard = (LifeBaseCard) baseCard;
            Object msgObj = lifeCard.msgObject;
            if(msgObj instanceof ChatMessage) {
                ChatMessage chatMessage = (ChatMessage) lifeCard.msgObject;
                if(chatMessage == null) {
                    return;
                }
                String mExt = chatMessage.mExt;
                if (!TextUtils.isEmpty(mExt) && mExt.startsWith("{")) {
                    JSONObject mExtObj = new JSONObject(mExt);
                    bizMonitor = mExtObj.optString("bizMonitor");
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(LOGTAG, "operationDispatcher: ", e);
        }
        // Delete and report are the only handled types; for any other type the method ends after
        // the bizMonitor lookup.
        if (StringUtils.equals(menuModel.type, "delete")) {
            // The card is handed to the callback before the delete is tracked.
            adapter.loadMoreCallback.deleteCard((LifeBaseCard) baseCard);
            ChannelTracker.trackContentClickLong(adapter.activity, listViewPosition, adapter.pageId, baseCard.cardId,
                    baseCard.templateId, ((LifeBaseCard) baseCard).contentId, adapter.tag, bizMonitor);
        } else if (StringUtils.equals(menuModel.type, "report")) {
            String bizTemplateId = "";
            try {
                // bizMonitor is itself JSON; for example a value of {"bizTemplateId":"T1"} gives
                // T1. If it fails to parse, the catch skips the tracking call below and
                // bizTemplateId stays empty.
                if(!TextUtils.isEmpty(bizMonitor)){
                    JSONObject monitorObj = new JSONObject(bizMonitor);
                    bizTemplateId = monitorObj.optString("bizTemplateId");
                }
                ChannelTracker.trackContentClickIndex(adapter.activity, listViewPosition, adapter.pageId, baseCard.cardId,
                        baseCard.templateId, ((LifeBaseCard) baseCard).contentId, adapter.tag, bizMonitor);
            } catch (Throwable e) {
                LogCatUtil.error(LOGTAG, "operationDispatcher: ", e);
            }
            String url;
            // The environment check only chooses the host; both patterns take the same five
            // placeholders.
            if(PubSvcUtil.isTestEnvironment(AlipayApplication.getInstance().getApplicationContext())){
                url = "http://securityassistant.stable.example/flow/enterFlow.htm?" +
                        "flowId=complain_{0}&complainScene=complain&complainSubScene={1}&" +
                        "complainType={2}&complainTargetId={3}&complainContentId={4}";
            }else {
                url = "https://securityassistant.example/flow/enterFlow.htm?" +
                        "flowId=complain_{0}&complainScene=complain&complainSubScene={1}&" +
                        "complainType={2}&complainTargetId={3}&complainContentId={4}";
            }
            // Placeholders 0 to 2 all take the same scene constant, 3 takes the adapter's pageId
            // and 4 takes bizTemplateId, which may be empty.
            url = MessageFormat.format(url,
                    "life_business_message",
                    "life_business_message",
                    "life_business_message",
                    adapter.pageId, bizTemplateId);
            JumpUtils.handleActionUrl(url);
        }
    }
}
