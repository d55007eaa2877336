/*
 * Callbacks fired for a card: a general data change, a praise state change, a reply, and a reward
 * with its info text.
 */
package com.alipay.mobile.socialcardwidget.service.listener;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

public interface CardDataChangedListener {
    void onDataChanged(BaseCard baseCard);

    void onPraiseCallback(BaseCard baseCard, boolean praised);

    void onReplyCallback(BaseCard baseCard);

    void onRewardCallback(BaseCard baseCard, String rewardInfo);
}
