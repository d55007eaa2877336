/*
 * Fills in one featured-content item on the shop detail page: an optional source and author line,
 * plus a cover area whose layout depends on how many image URLs the data holds. No images hides
 * the cover, one image fills a single wide view, and two or more fill a fixed-ratio row of up to
 * three cells. Refresh() and the click listener both build the tracking ID from the current data
 * through buildSpmId(). Both also use the overridden newSpmTracker, so exposure and click events
 * carry the same extra parameters.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioLinearLayout;

public class ShopDetailFeaturedContentItemResolver extends IntlResolver {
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
        public static final String _itemIndex = "_itemIndex";
        public static final String objectId = "objectId";
        public static final String name = "name";
        public static final String author = "author";
        public static final String source = "source";
        public static final String imageList = "imageList";
        public static final String hrefUrl = "hrefUrl";
        public static final String actionUrl = "actionUrl";
        public static final String cdpSpaceCode = "cdpSpaceCode";

        private Attrs() {
        }
    }

    private static final class Holder extends IntlResolverHolder {
        /**
         * The single-image view and the multi-image row are alternatives, and each refresh() makes
         * at most one of them visible.
         */
        private FixedRatioLinearLayout coverLayout = (FixedRatioLinearLayout) findViewWithTag("cover_layout");
        private ImageView coverImage0 = (ImageView) findViewWithTag("cover_image_0");
        private ImageView coverImage1 = (ImageView) findViewWithTag("cover_image_1");
        private ImageView coverImage2 = (ImageView) findViewWithTag("cover_image_2");
        private ImageView coverImage3 = (ImageView) findViewWithTag("cover_image_3");
        private View sourceAuthorLine = findViewWithTag("source_author_line");

        public Holder(View rootView) {
            super(rootView);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBizData != null) {
                        AlipayUtils.executeUrl(mBizData.getString(Attrs.actionUrl));
                        newSpmTracker(buildSpmId()).click(v.getContext());
                    }
                }
            });
        }

        /**
         * The ID is rebuilt on every call instead of being cached, so a click always reports the
         * index of the data currently bound. getIntSafe is used for the index, which is
         * zero-based, hence the +1.
         */
        final String buildSpmId() {
            return IntlSpmTracker.buildSeedID__X$N("a108.b1606.c7402", DynamicUtils.Json.getIntSafe(mBizData, Attrs._itemIndex) + 1);
        }

        /**
         * Every tracker built by this holder carries these content fields, so exposure and click
         * events can be matched to the same article.
         */
        @Override
        public IntlSpmTracker newSpmTracker(String spmId) {
            return super.newSpmTracker(spmId)
                    .addExtParam("objectid", mBizData.getString(Attrs.objectId))
                    .addExtParam("cdpspacecode", mBizData.getString(Attrs.cdpSpaceCode))
                    .addExtParam("name", mBizData.getString(Attrs.name))
                    .addExtParam("author", mBizData.getString(Attrs.author))
                    .addExtParam("source", mBizData.getString(Attrs.source))
                    .addExtParam("actionUrl", mBizData.getString(Attrs.actionUrl));
        }

        public void refresh() {
            String spmId = buildSpmId();
            setViewSpmTag(mRootView, spmId);
            newSpmTracker(spmId).exposure(mContext);
            // The line is shown only when both author and source are non-empty; if either is
            // missing, the whole line is hidden.
            if (TextUtils.isEmpty(mBizData.getString(Attrs.author)) || TextUtils.isEmpty(mBizData.getString(Attrs.source))) {
                sourceAuthorLine.setVisibility(View.GONE);
            } else {
                sourceAuthorLine.setVisibility(View.VISIBLE);
            }
            JSONArray imageList = mBizData.getJSONArray(Attrs.imageList);
            // The early return skips all image binding, so a missing or empty list leaves the
            // cover area collapsed.
            if (imageList == null || imageList.size() == 0) {
                coverLayout.setVisibility(View.GONE);
                coverImage0.setVisibility(View.GONE);
                return;
            }
            if (imageList.size() == 1) {
                // 一张图
                coverLayout.setVisibility(View.GONE);
                coverImage0.setVisibility(View.VISIBLE);
                IntlImageUrlBinder.newBinder()
                        .useViewSize()
                        .url(imageList.getString(0))
                        .bizId("O2OIntl_detail")
                        .bind(coverImage0);
            } else {
                // 两张图或三张图
                coverLayout.setVisibility(View.VISIBLE);
                coverImage0.setVisibility(View.GONE);
                // For example, on a 1080 px wide screen where dp2Px(15) is 45 and dp2Px(6) is 18,
                // maxWidth is 1080 - 90 = 990. itemWidth is then (990 - 36) * 142 / 639 = 212
                // using integer division.
                int maxWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(15.0F) * 2;
                int itemGap = CommonUtils.dp2Px(6.0F);
                int itemWidth = (maxWidth - itemGap * 2) * 142 / 639;
                // The row's ratio is set from the full usable width and one cell's width, so its
                // size follows the screen width instead of the image sizes.
                coverLayout.getFixedRatioSupporter().setRatio(maxWidth, itemWidth);
                IntlImageUrlBinder.newBinder()
                        .useViewSize()
                        .url(imageList.getString(0))
                        .bizId("O2OIntl_detail")
                        .bind(coverImage1);
                IntlImageUrlBinder.newBinder()
                        .useViewSize()
                        .url(imageList.getString(1))
                        .bizId("O2OIntl_detail")
                        .bind(coverImage2);
                // INVISIBLE keeps the third cell's space, so with two images the first two cells
                // keep the same width as in a three-image row. From a longer list, only the first
                // three URLs are shown.
                if (imageList.size() == 2) {
                    coverImage3.setVisibility(View.INVISIBLE);
                } else {
                    coverImage3.setVisibility(View.VISIBLE);
                    IntlImageUrlBinder.newBinder()
                            .useViewSize()
                            .url(imageList.getString(2))
                            .bizId("O2OIntl_detail")
                            .bind(coverImage3);
                }
            }
        }
    }
}
