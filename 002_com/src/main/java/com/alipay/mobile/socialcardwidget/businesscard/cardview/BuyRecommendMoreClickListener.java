package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

/**
 * Click on the trailing "more" entry of a BuyRecommend card: opens the more entry's clickAction,
 * which bindData keeps in moreAction.
 */
final class BuyRecommendMoreClickListener implements OnClickListener {
    final BuyRecommend recommend;

    BuyRecommendMoreClickListener(BuyRecommend buyRecommend) {
        this.recommend = buyRecommend;
    }

    @Override
    public final void onClick(View v) {
        BaseCardRouter.jump(this.recommend.mCardData, this.recommend.moreAction);
    }
}
