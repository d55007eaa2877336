/*
 * Pairs a BaseCard, which GroupUtil.requireParams checks before it is stored, with a client card
 * id; PendingFeeds reads the card through the card field.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

public final class PendingCard {
    final BaseCard card;
    private final String clientCardId;

    public PendingCard(BaseCard baseCard, String str) {
        GroupUtil.requireParams(baseCard);
        this.card = baseCard;
        this.clientCardId = str;
    }
}
