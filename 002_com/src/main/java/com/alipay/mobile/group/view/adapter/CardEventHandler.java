/*
 * Routes card clicks from the feed widget to GroupHomeMsgAdapter's groupHelper. Sub-view events
 * that carry a View are not handled and return false. String-keyed sub-view events and whole-card
 * clicks return whatever the helper reports.
 */
package com.alipay.mobile.group.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

final class CardEventHandler implements CardEventListener {
    final GroupHomeMsgAdapter adapter;

    CardEventHandler(GroupHomeMsgAdapter groupHomeMsgAdapter) {
        this.adapter = groupHomeMsgAdapter;
    }

    public final boolean onSubViewEventTrigger(BaseCard baseCard, View view, String str) {
        return false;
    }

    public final boolean onSubViewEventTrigger(BaseCard baseCard, String str, String str2) {
        // Along with both event strings, forwards the activity's permCode, groupTitle and
        // nickName.
        return this.adapter.groupHelper.onWidgetClick(baseCard, str, str2, this.adapter.activity.permCode, this.adapter.activity.groupTitle, this.adapter.activity.nickName);
    }

    public final boolean onWholeEventTrigger(BaseCard baseCard, String str) {
        // Every card except one whose bizType is "community_comment_adv" is remembered as the
        // adapter's lastCard before its action opens.
        if (!TextUtils.equals("community_comment_adv", baseCard.bizType)) {
            this.adapter.lastCard = baseCard;
        }
        return this.adapter.groupHelper.openCardAction(baseCard, str, "community");
    }
}
