/*
 * Shows the shop's promotion activities as horizontally scrolling cards. bindInternal reads the
 * item template name from the resolver config and passes it to Holder.refresh. refresh stores the
 * template, area info and bizData's "activities" array in fields that the adapter reads, resets
 * the scroll and notifies the adapter. Its result tells the caller whether there is anything to
 * show. Each bound card gets its image, its text visibility, spm tags, an exposure log, and a
 * click that logs and opens detailUrl.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils.Json;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.holder.CommonViewHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.RoundCornerImageView;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;

/**
 * Horizontal list of the shop's promotion activities.
 */
public class ShopDetailActivityResolver extends IntlResolver {

    public static class Attrs {
        public static final String activities = "activities";
        public static final String imageUrl = "imageUrl";
        public static final String showText = "showText";
        public static final String promotionName = "promotionName";
        public static final String desc = "desc";
        public static final String validTime = "validTime";
        public static final String detailUrl = "detailUrl";
        public static final String promotionId = "promotionId";

        /**
         * Key in the resolver config that names the template inflated for each card.
         */
        public static class Config {
            public static final String item = "item";
        }
    }

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder sHolder) {
        // Returns false when there are no activities or no template name, so the block is not
        // shown in those cases.
        Holder holder = (Holder) sHolder;
        String itemTemplate = holder.getResolverConfig().getString(Attrs.Config.item);
        return holder.refresh(itemTemplate);
    }

    static class Holder extends IntlResolverHolder {
        /**
         * Screen width minus sidePadding on both sides, computed once in the constructor.
         */
        final int itemWidth;
        private RecyclerView recyclerView;
        /**
         * Field initializers run before the constructor body, so the adapter already exists when
         * the constructor attaches it.
         */
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflate(itemTemplate, parent, false);
                ((FixedRatioFrameLayout) view.findViewWithTag("activity_item"))
                        .getFixedRatioSupporter().setRatio(2.6666667f);
                // With more than one card, each card gets the fixed width. A single card gets -1
                // (match parent) so it fills the row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        getItemCount() > 1 ? itemWidth : -1,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // These margins are replaced in onBindViewHolder by position-based ones.
                layoutParams.setMargins(itemSpacing, 0, itemSpacing, 0);
                view.setLayoutParams(layoutParams);
                return new CommonViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                if (activities != null) {
                    final JSONObject item = activities.getJSONObject(position);
                    View view = holder.itemView;

                    bindView(view, item);

                    // The seed id takes the 1-based position, so the card at position 0 is
                    // reported as index 1.
                    final String spmId = IntlSpmTracker.buildSeedID__X$N("a108.b1606.c2903", position + 1);
                    setViewSpmTag(view, spmId);

                    // The exposure is logged on every bind, so a card scrolled out and back in is
                    // reported again.
                    newSpmTracker(spmId)
                            .addExtParam("promotionid", item.getString(Attrs.promotionId))
                            .addExtParam("name", item.getString(Attrs.promotionName))
                            .addExtParam("areaType", areaInfo.areaType)
                            .addExtParam("areaCode", areaInfo.areaCode)
                            .exposure();

                    // A new listener is set on each bind. It captures that bind's item and spm id,
                    // so a recycled view opens the right detail URL.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            newSpmTracker(spmId)
                                    .addExtParam("promotionid", item.getString(Attrs.promotionId))
                                    .addExtParam("name", item.getString(Attrs.promotionName))
                                    .addExtParam("areaType", areaInfo.areaType)
                                    .addExtParam("areaCode", areaInfo.areaCode)
                                    .click(v.getContext());
                            AlipayUtils.executeUrl(item.getString(Attrs.detailUrl));
                        }
                    });

                    RoundCornerImageView imageView =
                            (RoundCornerImageView) view.findViewWithTag("activity_image");
                    imageView.setCornerRadius(CommonUtils.dp2Px(5));
                    IntlImageUrlBinder.newBinder()
                            .url(item.getString(Attrs.imageUrl))
                            .averageScreenWidthAlone()
                            .ratio(2.6666667f)
                            .useWebpFormat(true)
                            .bizId("O2OIntl_detail_mc")
                            .bind(imageView);

                    // The width is reset to itemWidth. Margins put sidePadding at the outer edges
                    // and itemSpacing between cards. With three cards, the left margins are 27, 0
                    // and 0 dp and the right margins are 12, 12 and 27 dp.
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    layoutParams.width = itemWidth;
                    layoutParams.leftMargin = position == 0 ? sidePadding : 0;
                    layoutParams.rightMargin = position == getItemCount() - 1 ? sidePadding : itemSpacing;
                    view.setLayoutParams(layoutParams);

                    // The showText flag gates all three texts. Each text is shown only when the
                    // flag is set and its field is non-empty; otherwise it is GONE, so it takes no
                    // space.
                    boolean showText = Json.getBooleanSafe(item, Attrs.showText);

                    view.findViewWithTag("name_text").setVisibility(
                            showText && !TextUtils.isEmpty(item.getString(Attrs.promotionName)) ?
                                    View.VISIBLE : View.GONE
                    );

                    view.findViewWithTag("valid_time_text").setVisibility(
                            showText && !TextUtils.isEmpty(item.getString(Attrs.validTime)) ?
                                    View.VISIBLE : View.GONE
                    );

                    view.findViewWithTag("desc_text").setVisibility(
                            showText && !TextUtils.isEmpty(item.getString(Attrs.desc)) ?
                                    View.VISIBLE : View.GONE
                    );
                }
            }

            @Override
            public int getItemCount() {
                // Zero when bizData has no activities array, so nothing is bound.
                return activities != null ? activities.size() : 0;
            }
        };

        /**
         * Converted to pixels once, when the class loads.
         */
        static final int sidePadding = CommonUtils.dp2Px(27);
        static final int itemSpacing = CommonUtils.dp2Px(12);
        String itemTemplate;
        JSONArray activities;
        AreaInfo areaInfo;

        public Holder(View hostView) {
            super(hostView);
            // The host template must hold a view tagged "recycler_view". It also needs a layout
            // manager, because refresh calls scrollToPosition on it.
            recyclerView = (RecyclerView) findViewWithTag("recycler_view");
            recyclerView.setAdapter(adapter);
            itemWidth = DynamicUtils.getScreenWidth() - sidePadding * 2;
        }

        public boolean refresh(String itemTemplate) {
            this.itemTemplate = itemTemplate;
            // The area info is cast from the "_areaInfo" entry in bizData. Its type and code are
            // sent with every card's exposure and click.
            areaInfo = (AreaInfo) mBizData.get("_areaInfo");
            activities = mBizData.getJSONArray(Attrs.activities);
            // Each refresh starts the list back at the first card rather than keeping the old
            // scroll offset.
            recyclerView.getLayoutManager().scrollToPosition(0);
            adapter.notifyDataSetChanged();
            return adapter.getItemCount() > 0 && !TextUtils.isEmpty(itemTemplate);
        }
    }

    @Override
    protected String getExposureSpmId() {
        // The block-level exposure id is the same base id from which each card's seed id is built.
        return "a108.b1606.c2903";
    }
}
