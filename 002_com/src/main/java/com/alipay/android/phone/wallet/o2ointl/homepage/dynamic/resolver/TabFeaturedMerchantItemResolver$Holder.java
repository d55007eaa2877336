/*
 * Renders a featured merchant block from its business data as two item views, each with a logo, a
 * click target and an optional first promotion. refresh hides the block and returns false when
 * itemList is missing or has fewer than two entries. Otherwise it asks the IntlMultipleViewReuse
 * wrapper over the root view for two sub views, inflating each from the given template and binding
 * it through the anonymous creator and binder. Tracking ids combine a fixed seed with the
 * one-based block index and, for items, the one-based item position. The block's exposure is
 * reported after the items are bound.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioImageView;

class TabFeaturedMerchantItemResolver$Holder extends IntlResolverHolder {
    /**
     * Created once per holder over the root view, so every refresh goes through the same reuse
     * wrapper.
     */
    private IntlMultipleViewReuse itemViewReuse;

    public TabFeaturedMerchantItemResolver$Holder(final View itemView) {
        super(itemView);
        itemViewReuse = new IntlMultipleViewReuse((ViewGroup) mRootView);
    }

    /**
     * itemTemplate is the template name from the resolver config and is passed to inflate for each
     * sub view the wrapper creates; the result tells whether the block is shown.
     */
    public boolean refresh(final String itemTemplate) {
        final JSONArray jsonArray = mBizData.getJSONArray("itemList");

        // A null list and a one-entry list both count as nothing to show, and GONE collapses the
        // block so it takes no space.
        if (jsonArray == null || jsonArray.size() < 2) {
            setVisibility(View.GONE);
            return false;
        }
        setVisibility(View.VISIBLE);

        // The stored index is read with getIntSafe and made one-based for tracking, so a stored 0
        // gives index 1.
        final int index = DynamicUtils.Json.getIntSafe(mBizData, "_itemIndex") + 1;

        itemViewReuse.ensureAndBind(2, new IntlMultipleViewReuse.SubViewCreatorAndBinder() {

            @Override
            public View createItemView(final Context context, final ViewGroup parent, final int viewType) {
                return inflate(itemTemplate, parent, false);
            }

            @Override
            public void bindItemView(final View itemView, final int itemPosition) {
                // itemPosition indexes jsonArray directly, which relies on the size check above
                // leaving at least two entries for the two requested views.
                final JSONObject item = jsonArray.getJSONObject(itemPosition);
                bindView(itemView, item);

                FixedRatioImageView logoImage = (FixedRatioImageView) itemView.findViewWithTag("logo_image");
                // Fixes the logo at a width-to-height ratio of 1.5 before its image is bound.
                logoImage.getFixedRatioSupporter().setRatio(1.5f);

                // averageByScreenWidth(2) matches the two item views requested above.
                IntlImageUrlBinder
                        .newBinder()
                        .url(item.getString("hrefUrl"))
                        .bizId("O2OIntl_home_mc")
                        .averageByScreenWidth(2)
                        .bind(logoImage);

                // The first item of the block at stored index 0 gets a seed built from 1 and 1.
                final String spmId = IntlSpmTracker.buildSeedID__X_M$N("a108.b553.c6843", index, itemPosition + 1);
                setViewSpmTag(itemView, spmId);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures item and spmId from this bind, so a reused view
                        // opens the URL of the item it was last bound to.
                        AlipayUtils.executeUrl(item.getString("actionUrl"));
                        newSpmTracker(spmId).addExtParam("name", item.getString("name"))
                                .click(v.getContext());
                    }
                });


                // Only the first promotion is bound, and the container is hidden when there is
                // none, so a reused view does not keep an earlier item's promotion.
                View promotionContainer = itemView.findViewWithTag("promotion_container");
                JSONArray promotions = item.getJSONArray("promotions");
                if (promotions != null && !promotions.isEmpty()) {
                    promotionContainer.setVisibility(View.VISIBLE);
                    bindView(promotionContainer, promotions.getJSONObject(0));

                } else {
                    promotionContainer.setVisibility(View.GONE);
                }
            }

        });

        // The block-level id uses only the block index, and the exposure is sent on each refresh
        // that shows the block.
        final String rootSpmId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c6843", index);
        setViewSpmTag(mRootView, rootSpmId);
        newSpmTracker(rootSpmId).exposure(mContext);

        return true;
    }
}
