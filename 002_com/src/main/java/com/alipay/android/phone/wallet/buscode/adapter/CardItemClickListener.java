/*
 * Turns a tap on a change-card row into one call on the card-select callback, reading the tapped
 * CardItem2 from the adapter's cards list at the same position the adapter bound.
 */
package com.alipay.android.phone.wallet.buscode.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.wallet.buscode.BusCodeCardSelectListener;
import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

public final class CardItemClickListener implements OnItemClickListener {
    final ChangeCardAdapter          adapter;
    final BusCodeCardSelectListener callback;

    public CardItemClickListener(ChangeCardAdapter adapter, BusCodeCardSelectListener callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CardItem2 clickedItem = (CardItem2) adapter.cards.get(position);
        // 所有
        if (clickedItem.type == 3 || clickedItem.cardInfo == null) {
            // Type 3 rows and rows without card data report no card and set only the last flag,
            // which is the only case that sets it.
            callback.onCardSelected(null, false, false, true);
        } else {
            // Other rows pass the card, its selection state and whether it is type 2; a selected
            // type 1 row gives (card, true, false, false).
            callback.onCardSelected(clickedItem.cardInfo, clickedItem.selected, clickedItem.type == 2, false);
        }
    }
}
