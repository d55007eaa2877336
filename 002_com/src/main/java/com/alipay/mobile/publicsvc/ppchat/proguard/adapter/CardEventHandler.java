/*
 * Handles taps inside the feed cards of a CardListAdapter, acting only on sub-views whose tag is
 * the string "follow". The card's template flag commonTopOptionButton picks the action. With "1",
 * the card's ext map is set to show a progress bar, the list is redrawn, the publicId goes to the
 * adapter's dataListener and the click position is tracked. With "0", the account's home page
 * opens with that publicId.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.view.View;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

import java.util.Map;

final class CardEventHandler implements CardEventListener {
    final CardListAdapter adapter;

    CardEventHandler(CardListAdapter cardListAdapter) {
        this.adapter = cardListAdapter;
    }

    public final boolean onSubViewEventTrigger(BaseCard baseCard, View view, String str) {
        // Returning false leaves the tap to the caller. Once the tag matches, true is returned
        // even when the flag is neither "1" nor "0" and nothing is done.
        if (!(view.getTag() instanceof String) || !StringUtils.equals((String) view.getTag(), "follow")) {
            return false;
        }
        String optString = baseCard.getTemplateDataJsonObj().optString("commonTopOptionButton");
        String feedExtInfo = baseCard.getFeedExtInfo("publicId");
        if (StringUtils.equals(optString, "1")) {
            Map andParseExtMap = baseCard.getAndParseExtMap();
            if (andParseExtMap != null) {
                andParseExtMap.put("follow_status", "showProgressbar");
            }
            // Redraw so the card picks up the follow_status just written into its ext map.
            this.adapter.notifyDataSetChanged();
            this.adapter.dataListener.onError(feedExtInfo);
            ChannelTracker.trackCardClickIndex(this, this.adapter.findCardPosition(baseCard.cardId), feedExtInfo, baseCard.cardId);
        } else if (StringUtils.equals(optString, "0")) {
            JumpUtils.handleActionUrl("alipays://platformapi/startapp?appId=20001119&source=feeds-recommend&target=homePage&publicId=" + feedExtInfo);
        }
        return true;
    }

    public final boolean onSubViewEventTrigger(BaseCard baseCard, String str, String str2) {
        return false;
    }

    public final boolean onWholeEventTrigger(BaseCard baseCard, String str) {
        return false;
    }
}
