/*
 * Listens for card changes and acts only on data changes, saving each changed card off the calling
 * thread through CardUpdateTask. Praise, reward and reply callbacks are ignored.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CardDataListener implements CardDataChangedListener {
    final ProfileListController owner;

    CardDataListener(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final void onPraiseCallback(BaseCard baseCard, boolean z) {
    }

    public final void onRewardCallback(BaseCard baseCard, String str) {
    }

    public final void onReplyCallback(BaseCard baseCard) {
    }

    public final void onDataChanged(BaseCard baseCard) {
        // BackgroundExecutor keeps the database write off the caller's thread.
        BackgroundExecutor.execute(new CardUpdateTask(this, baseCard));
    }
}
