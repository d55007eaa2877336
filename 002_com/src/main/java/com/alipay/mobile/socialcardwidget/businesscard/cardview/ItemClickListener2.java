/*
 * Click handler that HorizontalCardAdapter binds to one item's image; a click routes that item's
 * action through BaseCardRouter together with the owning sublist's card data.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class ItemClickListener2 implements View.OnClickListener {
    final HorizontalCardAdapter adapter;
    final CardItem2 item;

    ItemClickListener2(HorizontalCardAdapter horizontalCardAdapter, CardItem2 cardItem2) {
        this.adapter = horizontalCardAdapter;
        this.item = cardItem2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseCardRouter.jump(this.adapter.subList.mCardData, this.item.action);
    }
}
