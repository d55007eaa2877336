/*
 * Handles events from the card widgets in the adapter's list. A like toggle recomputes the count
 * from the template's "praise" action, updates the card's template data, and queues a
 * MessageAction through MessageActionTask. It then logs the click with the card's 1-based
 * position. A reply rewrites the "comment" action URL with the adapter's addPayInfoToUrl and
 * pushes the change back to the card. Data-change and reward callbacks do nothing.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.publiccore.client.pb.MessageAction;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** view事件通知listener */
final class CardChangeListener implements CardDataChangedListener {
    /**
     * Adapter that supplies card positions, pageId and URL rewriting; MessageActionTask also
     * reaches its action sender through this field.
     */
    final HomeMsgListAdapter owner;

    CardChangeListener(HomeMsgListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChanged(BaseCard basecard) {
    }

    /** 点赞事件 */
    @Override
    public final void onPraiseCallback(BaseCard basecard, boolean liked) {
        // The cast assumes every card here is a LifeBaseCard. If the actions array cannot be read,
        // likedCount stays null and the null count is still sent.
        LifeBaseCard lifeCard = (LifeBaseCard) basecard;
        Long likedCount = null;
        try {
            JSONArray actions = lifeCard.getTemplateDataJsonObj().getJSONArray("actions");
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.getJSONObject(i);
                String widgetType = action.optString("widgetType");
                if (StringUtils.equals(widgetType, "praise")) {
                    likedCount = action.optLong("count");
                    if (likedCount != null) {
                        // Moves the stored count to match the new state: 5 becomes 6 on like, and
                        // unliking at 0 stays 0 because of the max. If there are several "praise"
                        // entries, the last one wins.
                        likedCount = liked ? likedCount + 1 : Math.max(likedCount - 1, 0);
                    }
                }
            }
        } catch (JSONException e) {
            LogCatUtil.error(HomeMsgListAdapter.TAG, e);
        }

        lifeCard.templateData = BeanConverter.updateLikedState(lifeCard.getTemplateDataJsonObj(), liked);

        MessageAction messageAction = new MessageAction();
        messageAction.likedCount = likedCount;
        messageAction.alreadyLiked = liked;
        // 后台发送异步请求
        BackgroundExecutor.execute(new MessageActionTask(this, lifeCard, messageAction));

        // findCardPosition returns 1 both for the first card and for a card it cannot find.
        ChannelTracker.logCardContentClick(owner.findCardPosition(basecard), owner.pageId, basecard.cardId, 
        		basecard.getTemplateId(), basecard.bizNo);
    }

    /** 回复事件 */
    @Override
    public final void onReplyCallback(BaseCard baseCard) {
        // Logged before the null check, so the click is recorded even when the template cannot be
        // updated.
        ChannelTracker.logContentIdClick(owner.findCardPosition(baseCard), owner.pageId, baseCard.cardId, 
        		baseCard.getTemplateId(), baseCard.bizNo);

        JSONObject templateData = baseCard.getTemplateDataJsonObj();
        if (templateData == null) {
            LogCatUtil.error(HomeMsgListAdapter.TAG, "onReplyCallback: baseCard getTemplateDataJsonObj() return null");
            return;
        }

        try {
            // actions 在模板字段中
            JSONArray actions = templateData.getJSONArray("actions");
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.getJSONObject(i);
                String widgetType = action.optString("widgetType");
                if (StringUtils.equals(widgetType, "comment")) {
                    String oldActionUrl = action.optString("action");
                    // 回复url中加入付款信息
                    String newActionUrl = owner.addPayInfoToUrl(oldActionUrl);
                    // Only the first "comment" action is rewritten. When addPayInfoToUrl returns
                    // null for an empty URL, putOpt leaves the old value in place.
                    action.putOpt("action", newActionUrl);
                    LogCatUtil.debug(HomeMsgListAdapter.TAG, "update reply action,oldActionUrl=" + oldActionUrl + ";newActionUrl=" + newActionUrl);
                    break;
                }
            }
            // Runs even when no "comment" action was found; any Throwable in this block is only
            // logged.
            baseCard.updateTemplateAction(baseCard);
        } catch (Throwable e) {
            LogCatUtil.error(HomeMsgListAdapter.TAG, e);
        }
    }

    @Override
    public final void onRewardCallback(BaseCard basecard, String btnActionUrl) {
    }
}
