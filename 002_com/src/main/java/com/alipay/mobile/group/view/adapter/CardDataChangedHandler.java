/*
 * Receives card data and interaction callbacks for the feed list of GroupHomeMsgAdapter and
 * answers each one through that adapter's activity and groupHelper. A data change is only logged.
 * Praise and reward events are logged and then tracked with the activity's groupId. A reply opens
 * the feed detail and then tracks the click the same way.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;

final class CardDataChangedHandler implements CardDataChangedListener {
    /**
     * Shared adapter. Its activity supplies groupId and hasJoined, and its groupHelper opens the
     * feed detail.
     */
    final GroupHomeMsgAdapter adapter;

    CardDataChangedHandler(GroupHomeMsgAdapter groupHomeMsgAdapter) {
        this.adapter = groupHomeMsgAdapter;
    }

    public final void onDataChanged(BaseCard baseCard) {
        LogCatLog.d("GroupHomeMsgAdapter", "onDataChanged, baseCard: " + baseCard);
    }

    public final void onPraiseCallback(BaseCard baseCard, boolean z) {
        LogCatLog.d("GroupHomeMsgAdapter", "onPraiseCallback, boolean: " + z);
        GroupTracker.trackParamClick("a24.b83.c220.d290", this.adapter.activity.groupId);
    }

    public final void onReplyCallback(BaseCard baseCard) {
        // The activity's hasJoined flag is passed through unchanged with the card.
        this.adapter.groupHelper.openFeedDetail(baseCard, this.adapter.activity.hasJoined);
        GroupTracker.trackParamClick("a24.b83.c220.d291", this.adapter.activity.groupId);
    }

    public final void onRewardCallback(BaseCard baseCard, String str) {
        LogCatLog.d("GroupHomeMsgAdapter", "onRewardCallback, String: " + str);
        GroupTracker.trackParamClick("a24.b83.c220.d295", this.adapter.activity.groupId);
    }
}
