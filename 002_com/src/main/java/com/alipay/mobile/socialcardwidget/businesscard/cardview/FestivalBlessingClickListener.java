/*
 * Routes a click on a festival blessing through BaseCardRouter, using the blessing's card data and
 * its imageAction as read at click time.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class FestivalBlessingClickListener implements OnClickListener {
    final FestivalBlessing blessing;

    FestivalBlessingClickListener(FestivalBlessing festivalBlessing) {
        this.blessing = festivalBlessing;
    }

    public final void onClick(View v) {
        BaseCardRouter.jump(this.blessing.mCardData, this.blessing.imageAction);
    }
}
