/*
 * Click handler that HorizontalCardAdapter binds to an item's bottom panel. A click routes the
 * item's bottomAction through BaseCardRouter with the sublist's card data, and falls back to the
 * plain action when bottomAction is null or empty.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class ItemLinkClickListener implements View.OnClickListener {
    final HorizontalCardAdapter adapter;
    final CardItem2 item;

    ItemLinkClickListener(HorizontalCardAdapter horizontalCardAdapter, CardItem2 cardItem2) {
        this.adapter = horizontalCardAdapter;
        this.item = cardItem2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.item.bottomAction)) {
            BaseCardRouter.jump(this.adapter.subList.mCardData, this.item.bottomAction);
        } else {
            BaseCardRouter.jump(this.adapter.subList.mCardData, this.item.action);
        }
    }
}
