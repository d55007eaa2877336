/*
 * Binds one cover-image card in a featured list. The constructor fixes the image ratio and the
 * click handling once. Each refresh builds an SPM id from the item's position, tags the root and
 * reports exposure, then loads hrefUrl into the image. The click handler reads the current data
 * when tapped, opens actionUrl and logs a click with the same id. The overridden newSpmTracker
 * attaches name, objectid and cdpspacecode, so exposure and click events carry the same extra
 * fields.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioImageView;

public class FeaturedCircleItemResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View root) {
        return new Holder(root);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ((Holder) holder).refresh();
        return true;

    }

    private static class Holder extends IntlResolverHolder {
        private FixedRatioImageView coverImage;

        public Holder(View root) {
            super(root);
            coverImage = (FixedRatioImageView) findViewWithTag("cover_image");
            // Keeps a 690:270 shape, so an image laid out 690 pixels wide is 270 pixels high.
            coverImage.getFixedRatioSupporter().setRatio(690f, 270f);


            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before any data is bound does nothing, instead of reading fields from
                    // missing data.
                    if (mBizData == null) {
                        return;
                    }
                    AlipayUtils.executeUrl(mBizData.getString(Attrs.actionUrl));
                    newSpmTracker(buildSpmId()).click(v.getContext());
                }
            });
        }

        final String buildSpmId() {
            // The index is shifted by one, so the item at _itemIndex 0 is reported as position 1
            // on the c3802 seed.
            return IntlSpmTracker.buildSeedID__X$N("a108.b553.c3802", DynamicUtils.Json.getIntSafe(mBizData, Attrs._itemIndex) + 1);
        }

        @Override
        public IntlSpmTracker newSpmTracker(String spmId) {
            IntlSpmTracker spmTracker = super.newSpmTracker(spmId);
            // These fields are read when the tracker is created, so each event carries the data
            // bound at that moment.
            spmTracker.addExtParam("name", mBizData.getString(Attrs.name));
            spmTracker.addExtParam("objectid", mBizData.getString(Attrs.objectId));
            spmTracker.addExtParam("cdpspacecode", mBizData.getString(Attrs.cdpSpaceCode));
            return spmTracker;
        }

        public void refresh() {
            String spmId = buildSpmId();
            setViewSpmTag(mRootView, spmId);
            // Exposure is reported on every refresh, so binding the same holder again reports
            // again.
            newSpmTracker(spmId).exposure(mContext);

            IntlImageUrlBinder.newBinder()
                    .averageScreenWidthAlone()
                    .url(mBizData.getString(Attrs.hrefUrl))
                    .bizId("O2OIntl_home")
                    .bind(coverImage);
        }
    }

    private static class Attrs {
        public static final String actionUrl = "actionUrl";

        public static final String hrefUrl = "hrefUrl";

        // CDP运营的唯一标识
        public static final String cdpSpaceCode = "cdpSpaceCode";

        // cdp 中的 名称
        public static final String name = "name";

        // 内容信息的id
        public static final String objectId = "objectId";

        public static final String _itemIndex = "_itemIndex";

        private static class Config {
            // 推荐频道
            public static final String item = "item";
        }
    }
}
