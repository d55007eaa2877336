/*
 * Handles a click anywhere on a card. While the card data's state is 1, it shows the uploading
 * toast and takes no action. Otherwise the holder's event listener may consume the whole-card
 * action, and if there is no listener or it returns false, the action is routed through
 * BaseCardRouter.
 */
package com.alipay.mobile.socialcardwidget.base.mist;

import android.view.View;

import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class WholeCardClickListener implements View.OnClickListener {
    final BaseMistHolder holder;

    WholeCardClickListener(BaseMistHolder baseMistHolder) {
        this.holder = baseMistHolder;
    }

    public final void onClick(View v) {
        // Null card data skips the toast branch, so the action still runs with a null card.
        if (this.holder.mCardData == null || this.holder.mCardData.state != 1) {
            if (this.holder.mEventListener == null || !this.holder.mEventListener.onWholeEventTrigger(this.holder.mCardData, this.holder.mWholeAction)) {
                BaseCardRouter.jump(this.holder.mCardData, this.holder.mWholeAction);
                return;
            }
            return;
        }
        CommonUtil.showUploadingToast(this.holder.mContext);
    }
}
