/*
 * Handles a click by showing the first card of the opened list, then rebuilding the card list from
 * the opened and available lists captured at construction; the opened list needs at least one
 * entry.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

import java.util.List;

final class BusCodeApplyCardClickListener implements View.OnClickListener {

    final List openedCards;
    final List availableCards;
    final BusCodePresenter presenter;

    BusCodeApplyCardClickListener(BusCodePresenter busCodePresenter, List openedCards, List availableCards) {
        this.presenter = busCodePresenter;
        this.openedCards = openedCards;
        this.availableCards = availableCards;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // renderCardInfo runs before showCardList, with flags false and true; an empty opened list
        // throws here before any list is shown.
        this.presenter.renderCardInfo((VirtualCardInfo) this.openedCards.get(0), false, true);
        this.presenter.showCardList(this.openedCards, this.availableCards);
    }
}
