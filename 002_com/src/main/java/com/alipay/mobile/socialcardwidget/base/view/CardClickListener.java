/*
 * Handles a click on a whole card view: card data with state 1 only shows the uploading toast;
 * otherwise the view's event listener may take the click, and if it does not, the card router
 * jumps.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import android.view.View;

import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class CardClickListener implements View.OnClickListener {

    final BaseCardView      cardView;

    CardClickListener (BaseCardView view) {
        cardView = view;
    }

    @Override
    public final void onClick(View v) {
        if (null != cardView.mCardData && cardView.mCardData.state == 1) {
            CommonUtil.showUploadingToast(cardView.mContext);
            return;
        }

        // A true result from onWholeEventTrigger means the listener consumed the click, so no
        // router jump follows.
        if (null != cardView.mEventListener && cardView.mEventListener.onWholeEventTrigger(cardView.mCardData,
                                                                                           cardView.wholeAction)) {
            return;
        }
        BaseCardRouter.jump(cardView.mCardData, cardView.wholeAction);
    }
}
