/*
 * Confirm handler for delete-and-block. It stores the chosen card in the adapter's pendingCard and
 * then opens the blacklist flow tagged "card"; the card is not removed from the list here.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.DialogInterface;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

final class ConfirmCardListener implements DialogInterface.OnClickListener {
    final BaseCard card;
    final CardMenuRouter2 router;

    ConfirmCardListener(CardMenuRouter2 router, BaseCard baseCard) {
        this.router = router;
        this.card = baseCard;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.router.adapter.pendingCard = this.card;
        GroupUtil.openBlacklist("card");
    }
}
