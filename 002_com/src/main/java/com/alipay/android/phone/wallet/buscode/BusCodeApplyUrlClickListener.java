/*
 * Opens the apply page of the first card in the captured list when the view is clicked, passing
 * false as openUrl's second flag.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

import java.util.List;

final class BusCodeApplyUrlClickListener implements View.OnClickListener {

    final List cards;
    final BusCodePresenter presenter;

    BusCodeApplyUrlClickListener(BusCodePresenter busCodePresenter, List cards) {
        this.presenter = busCodePresenter;
        this.cards = cards;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The list must hold at least one card whose extInfo is set, or this call throws.
        this.presenter.openUrl(((VirtualCardInfo) this.cards.get(0)).extInfo.cardApplyUrl, false);
    }
}
