/*
 * Fills in one shop comment list item: the user's avatar goes into a circular image, the shop
 * score goes into a rating bar, and an exposure event is logged. Tapping the item logs a click and
 * opens its jump URL. The resolver creates a Holder for each view, and each bind calls refresh().
 * Refresh() stores the tracking ID that onClick later reuses, so clicks depend on a prior bind.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.ShopScoreRatingBar;
import com.alipay.mobile.commonui.widget.APCircleImageView;

public class ShopDetailCommentItemResolver extends IntlResolver {
    public static final String TAG = "ShopDetailCommentItemResolver";

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ((Holder)holder).refresh();
        return true;
    }

    private static final class Attrs {
        public static final String jumpUrl = "jumpUrl";
        public static final String shopScore = "shopScore";
        public static final String userImage = "userImage";
        public static final String _itemIndex = "_itemIndex";

        private Attrs() {
        }
    }

    private static final class Holder extends IntlResolverHolder implements View.OnClickListener {
        /**
         * Field initializers run after the base constructor returns, so these tag lookups happen
         * once per holder, before the click listener is set.
         */
        private APCircleImageView userImageView = (APCircleImageView) findViewWithTag("user_image");
        private ShopScoreRatingBar scoreRatingBar = (ShopScoreRatingBar)findViewWithTag("score_rating");
        /**
         * Computed in refresh() and reused by onClick; it is still null if the item is tapped
         * before its first bind.
         */
        private String spmId;

        public Holder(View rootView) {
            super(rootView);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on a holder with no bound data are ignored, so no event is sent and no URL is
            // opened.
            if (mBizData != null) {
                newSpmTracker(spmId).click(mContext);
                AlipayUtils.executeUrl(mBizData.getString(Attrs.jumpUrl));
            }
        }

        public void refresh() {
            IntlImageUrlBinder.newBinder().useViewSize()
                    .url(mBizData.getString(Attrs.userImage))
                    .bizId("O2OIntl_home_mc")
                    .bind(userImageView);

            double score = DynamicUtils.Json.getDoubleSafe(mBizData, Attrs.shopScore);
            // A negative or malformed score is clamped, so a value of -1 shows as an empty rating
            // bar instead of reaching setScore.
            if (score < 0) {
                score = 0;
            }
            scoreRatingBar.setBarStyle(ShopScoreRatingBar.Style.Yelp);
            scoreRatingBar.setScore(score);

            // The item index is zero-based, so the first item gets position 1 in its tracking ID.
            spmId = IntlSpmTracker.buildSeedID__X$N("a108.b1606.c5660", mBizData.getIntValue(Attrs._itemIndex) + 1);
            setViewSpmTag(mRootView, spmId);
            newSpmTracker(spmId).exposure(mContext);
        }
    }
}
