/*
 * Handles a whole-row click by first offering the item's click action to the card's event
 * listener, and routing it through BaseCardRouter otherwise.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class ItemJumpClickListener implements OnClickListener {
    final BuyRecommendAdapter adapter;
    final BuyItem item;

    ItemJumpClickListener(BuyRecommendAdapter buyRecommendAdapter, BuyItem buyItem) {
        this.adapter = buyRecommendAdapter;
        this.item = buyItem;
    }

    public final void onClick(View v) {
        // The listener is asked only for template "biz024", under the key "id_024_list"; the
        // router jump runs when there is no listener, the template differs, or the listener
        // returns false.
        if (this.adapter.recommend.mEventListener == null || !TextUtils.equals("biz024", this.adapter.recommend.mCardData.templateId) || !this.adapter.recommend.mEventListener.onSubViewEventTrigger(this.adapter.recommend.mCardData, "id_024_list", this.item.clickAction)) {
            BaseCardRouter.jump(this.adapter.recommend.mCardData, this.item.clickAction);
        }
    }
}
