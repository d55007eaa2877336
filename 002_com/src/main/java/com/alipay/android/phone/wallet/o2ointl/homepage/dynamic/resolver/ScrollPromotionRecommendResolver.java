/*
 * Renders a homepage promotion section as a horizontally paged carousel, where each page is one
 * entry of the business data's "groups" array and shows that group's cards stacked vertically.
 * bindInternal reads the card template name from the resolver config, sets up the "more" link,
 * then calls refresh, which rebuilds the list of non-empty groups and installs a fresh adapter.
 * Each PageViewHolder hands its card count to IntlMultipleViewReuse. Each card's ItemViewHolder is
 * stored as a view tag and binds the shop logo, promotion text and action button. Card taps open
 * URLs or claim vouchers through GetVoucherHelper, and every bind and tap reports tracking with an
 * spm id built from the page and card index.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.RecyclerViewPager;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.ScrollSpeedLinearLayoutManger;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.GetVoucherHelper;

import java.util.ArrayList;
import java.util.List;

public class ScrollPromotionRecommendResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View rootView) {
        return new Holder(rootView);
    }

    /**
     * The result is refresh's. It is true whenever the groups array has entries, even if no group
     * has a non-empty item list and so no page is added.
     */
    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        Holder h = (Holder) holder;
        String item = h.getResolverConfig().getString(Attrs.Config.item);
        // The "more" link is updated before refresh, so its visibility follows the current data
        // even when refresh returns false early.
        h.refreshMoreView();
        return h.refresh(item);
    }

    static class Holder extends IntlResolverHolder {
        View moreView;
        TextView titleView;
        ImageView titleIconView;
        View titleLineLeft;
        View titleLineRight;
        View titleLayout;
        RecyclerViewPager viewPager;
        O2OIndicatorView indicatorView;

        /**
         * Holds the groups that have a non-empty itemList, in server order. The adapter, the
         * page-change listener and the touch listener all read this list, and only refresh clears
         * and refills it.
         */
        List<JSONObject> items = new ArrayList<JSONObject>();

        public Holder(View rootView) {
            super(rootView);

            moreView = findViewWithTag("view_more");
            titleLayout = findViewWithTag("title_layout");
            titleView = (TextView) findViewWithTag("title");
            titleIconView = (ImageView) findViewWithTag("title_icon");
            titleLineLeft = findViewWithTag("title_line_left");
            titleLineRight = findViewWithTag("title_line_right");
            viewPager = (RecyclerViewPager) findViewWithTag("view_pager");
            indicatorView = (O2OIndicatorView) findViewWithTag("scroll_indicator");

            indicatorView.setIndicatorColor(0xffcccccc, 0xff888888);

            ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(mContext, LinearLayoutManager.HORIZONTAL, false);
            layoutManger.setSpeedCustomized(0.2f);
            viewPager.setLayoutManager(layoutManger);
            viewPager.setHasFixedSize(true);
            viewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                @Override
                public void OnPageChanged(int oldPosition, int newPosition) {
                    // With zero pages the modulo below would divide by zero, and with one page the
                    // indicator is hidden anyway.
                    if (items.size() <= 1) {
                        return;
                    }
                    // The modulo maps a pager position back onto a dot index. For example, with 3
                    // pages, position 4 selects dot 1.
                    int index2 = newPosition % items.size();
                    indicatorView.setSelection(index2);
                }
            });
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // with a single page, swallow everything except down/up so the pager can't be swiped
                    return items.size() <= 1 && event.getAction() != MotionEvent.ACTION_DOWN && MotionEvent.ACTION_UP != event.getAction();
                }
            });
        }

        /**
         * Leaves every view untouched and returns false when "groups" is missing or empty, so the
         * previous adapter and title stay in place. Otherwise it skips null groups and groups
         * without items, then updates the indicator, title and alignment, and installs an adapter
         * that captures itemTemplate for building cards.
         */
        public boolean refresh(final String itemTemplate) {
            items.clear();
            boolean notEmpty = false;
            JSONArray groups = mBizData.getJSONArray(Attrs.groups);
            if (groups != null && !groups.isEmpty()) {
                notEmpty = true;
                for (int i = 0; i < groups.size(); i++) {
                    JSONObject group = groups.getJSONObject(i);
                    if (group != null) {
                        JSONArray itemList = group.getJSONArray(Attrs.itemList);
                        if (itemList != null && !itemList.isEmpty()) {
                            items.add(group);
                        }
                    }
                }
                int pageCount = items.size();

                // Passing 0 resets the selection to the first dot on every refresh.
                indicatorView.setCount(pageCount, 0);
                // Hidden for one page, which matches the listener and touch handler that also
                // treat one page as not scrollable.
                indicatorView.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);
                IntlImageUrlBinder.newBinder()
                        .defaultImage(0)
                        .useViewSize()
                        .url(mBizData.getString(Attrs.titleIconUrl))
                        .bizId("O2OIntl_home")
                        .bind(titleIconView);
                titleView.setText(mBizData.getString(Attrs.title));

                // The value is compared case-insensitively. Any other value, including null,
                // centers the title and shows the decorative lines on both sides.
                if ("left".equalsIgnoreCase(mBizData.getString(Attrs.titlePosition))) {
                    titleLineLeft.setVisibility(View.GONE);
                    titleLineRight.setVisibility(View.GONE);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
                    lp.gravity = Gravity.LEFT;
                    lp.leftMargin = CommonUtils.dp2Px(15);
                    titleLayout.setLayoutParams(lp);
                } else {
                    titleLineLeft.setVisibility(View.VISIBLE);
                    titleLineRight.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
                    lp.gravity = Gravity.CENTER;
                    // The margin is reset to 0 so that a holder first bound in left mode (15dp)
                    // and later bound centered does not keep the old offset.
                    lp.leftMargin = CommonUtils.dp2Px(0);
                    titleLayout.setLayoutParams(lp);
                }

                // A new adapter is created on each refresh. It reads items live, so the list must
                // only change through refresh while the adapter is attached. Page views start as
                // empty vertical LinearLayouts that PageViewHolder fills.
                viewPager.setAdapter(new RecyclerView.Adapter<PageViewHolder>() {
                    @Override
                    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        LinearLayout pageView = new LinearLayout(getContext());
                        pageView.setOrientation(LinearLayout.VERTICAL);
                        pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new PageViewHolder(pageView, itemTemplate);
                    }

                    @Override
                    public void onBindViewHolder(PageViewHolder holder, int position) {
                        holder.bind(Holder.this, mBizData, items.get(position), position);
                    }

                    @Override
                    public int getItemCount() {
                        return items.size();
                    }
                });

            }
            return notEmpty;
        }

        /**
         * Hides the link when morePromotionUrl is null or empty. The URL is captured in a final
         * local, and each rebind replaces the listener, so a click always opens the latest bound
         * URL and then logs a click under a fixed spm id.
         */
        public void refreshMoreView() {
            setViewSpmTag(moreView, "a108.b553.c7398.d12884");
            final String moreUrl = mBizData.getString(Attrs.morePromotionUrl);
            moreView.setVisibility(TextUtils.isEmpty(moreUrl) ? View.GONE : View.VISIBLE);
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlipayUtils.executeUrl(moreUrl);
                    newSpmTracker("a108.b553.c7398.d12884").click(v.getContext());
                }
            });
        }
    }

    /**
     * Represents one carousel page. It passes its card count and itself, as creator and binder, to
     * IntlMultipleViewReuse, and its createItemView and bindItemView methods build and fill the
     * card views.
     */
    static class PageViewHolder extends RecyclerView.ViewHolder implements IntlMultipleViewReuse.SubViewCreatorAndBinder {
        /**
         * This key, the hash of a fixed string, is used to store each card's ItemViewHolder on the
         * card's root view.
         */
        private static final int itemHolderTagKey = "TAG_ITEM_HOLDER".hashCode();
        private IntlMultipleViewReuse viewReuse;
        private JSONArray items;
        private JSONObject bizData;
        private int position;
        private Holder holder;

        private String itemTemplate;

        public PageViewHolder(LinearLayout itemView, String template) {
            super(itemView);
            itemTemplate = template;
            viewReuse = new IntlMultipleViewReuse(itemView, this);
        }

        /**
         * The holder, page position and bizData are stored before ensureAndBind because
         * createItemView and bindItemView read them. createItemView inflates through holder, so
         * bind must run before any card is created.
         */
        public void bind(Holder holder, JSONObject bizData, JSONObject item, int position) {
            this.holder = holder;
            this.position = position;
            this.bizData = bizData;
            items = DynamicUtils.Json.getJSONArraySafe(item, Attrs.itemList);
            // When itemList is missing, the count passed is 0.
            viewReuse.ensureAndBind(items != null ? items.size() : 0, this);
        }

        @Override
        public void bindItemView(View view, int position) {
            // Views without the ItemViewHolder tag, or a page with no item array, are left
            // untouched.
            ItemViewHolder viewHolder = (ItemViewHolder) view.getTag(itemHolderTagKey);
            if (viewHolder != null && items != null) {
                JSONObject item = items.getJSONObject(position);
                // Passes both the page index and the card index within the page, which together
                // form the card's spm id.
                viewHolder.bindItem(holder, bizData, item, this.position, position);
            }
        }

        @Override
        public View createItemView(Context context, ViewGroup parent, int childType) {
            // The template root must be a FixedRatioFrameLayout with LinearLayout params, or these
            // casts throw. Cards of child type 0 get no top margin and all other types get 8dp.
            FixedRatioFrameLayout pageRoot = (FixedRatioFrameLayout) holder.inflate(itemTemplate, parent, false);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pageRoot.getLayoutParams();
            if (childType == 0) {
                lp.topMargin = 0;
            } else {
                lp.topMargin = CommonUtils.dp2Px(8);
            }
            pageRoot.setLayoutParams(lp);
            pageRoot.getFixedRatioSupporter().setRatio(5.07f);
            // Each card gets one ItemViewHolder here, which bindItemView later finds through
            // itemHolderTagKey.
            pageRoot.setTag(itemHolderTagKey, new ItemViewHolder(pageRoot));
            return pageRoot;
        }
    }

    /**
     * Represents one promotion card. Its fields hold the data from the latest bindItem and are
     * read later by the card click, the collect click and the voucher callback, so those handlers
     * always act on whatever the view currently shows.
     */
    static class ItemViewHolder implements View.OnClickListener {
        /**
         * This key stores the card's spm id on itemView and collectContainer so the click handlers
         * can read it back.
         */
        static final int spmTagKey = "spmId".hashCode();
        AreaInfo areaInfo;
        JSONObject bizData;
        JSONObject shopInfo;
        JSONObject promotion;
        View loadingView;
        View collectContainer;
        GetVoucherHelper voucherHelper;

        private View itemView;
        private View middleContainer;
        private TextView actionDescView;
        private TextView nameView;
        private TextView validTimeView;
        private ImageView logoView;
        private int position;
        private Holder holder;

        public ItemViewHolder(View view) {
            itemView = view;

            middleContainer = view.findViewWithTag("middle_container");
            collectContainer = view.findViewWithTag("collect_container");
            actionDescView = (TextView) view.findViewWithTag("action_desc");
            nameView = (TextView) view.findViewWithTag("name");
            validTimeView = (TextView) view.findViewWithTag("valid_time");
            logoView = (ImageView) view.findViewWithTag("logo_image");
            loadingView = view.findViewWithTag("get_voucher_loading");

            view.setOnClickListener(this);
            // Does nothing when promotion is null. For a collected voucher it opens actionUrl and
            // logs a "use" click. Otherwise it starts a claim, but only when areaInfo is present;
            // without it the tap has no effect.
            collectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (promotion != null) {
                        String spmTag = (String) collectContainer.getTag(spmTagKey);
                        boolean collected = DynamicUtils.Json.getBooleanSafe(promotion, Attrs.collected);
                        if (collected) {
                            AlipayUtils.executeUrl(promotion.getString(Attrs.actionUrl));
                            holder.newSpmTracker(spmTag)
                                    .addExtParam("couponid", promotion.getString(Attrs.promotionId))
                                    .addExtParam("couponname", promotion.getString(Attrs.promotionName))
                                    .addExtParam("coupontype", "use")
                                    .addExtParam("shopid", shopInfo != null ? shopInfo.getString(Attrs.shopId) : null)
                                    .addExtParam("areaType", areaInfo != null ? areaInfo.areaType : null)
                                    .addExtParam("areaCode", areaInfo != null ? areaInfo.areaCode : null)
                                    .click(v.getContext());
                        } else {
                            String promotionId = promotion.getString(Attrs.promotionId);
                            if (areaInfo != null) {
                                // The loading view stays visible until notifyVoucherChanged
                                // arrives for this promotion id, or until the next bindItem hides
                                // it.
                                loadingView.setVisibility(View.VISIBLE);
                                // The channel info comes from the "_chInfo" key of the section's
                                // bizData, and the spm tag is forwarded with it.
                                voucherHelper.addVoucher(promotionId, shopInfo != null ? shopInfo.getString(Attrs.shopId) : null, areaInfo.areaType, bizData.getString("_chInfo"), spmTag);
                            }
                        }
                    }
                }
            });

            // Results whose promotionId differs from the current promotion are ignored, because
            // the card may have been rebound while the request was pending. On success the new
            // state is written into the promotion JSON and the button is redrawn. On either
            // outcome the loading view is hidden and an "apply" click with success or fail is
            // logged.
            voucherHelper = new GetVoucherHelper(view.getContext()) {
                @Override
                protected void notifyVoucherChanged(boolean success, String promotionId, boolean collected, String actionText, String actionUrl) {
                    if (promotion != null && android.text.TextUtils.equals(promotion.getString(Attrs.promotionId), promotionId)) {
                        loadingView.setVisibility(View.GONE);
                        if (success) {
                            promotion.put(Attrs.collected, collected);
                            promotion.put(Attrs.actionText, actionText);
                            promotion.put(Attrs.actionUrl, actionUrl);
                            updateActionView();
                        }
                        String spmTag = (String) collectContainer.getTag(spmTagKey);
                        holder.newSpmTracker(spmTag)
                                .addExtParam("couponid", promotion.getString(Attrs.promotionId))
                                .addExtParam("couponname", promotion.getString(Attrs.promotionName))
                                .addExtParam("coupontype", "apply")
                                .addExtParam("couponstatus", success ? "success" : "fail")
                                .addExtParam("shopid", shopInfo != null ? shopInfo.getString(Attrs.shopId) : null)
                                .addExtParam("areaType", areaInfo != null ? areaInfo.areaType : null)
                                .addExtParam("areaCode", areaInfo != null ? areaInfo.areaCode : null)
                                .click(collectContainer.getContext());
                    }
                }
            };
        }

        /**
         * Requires promotion to be non-null. A collected promotion uses the
         * "promotion_action_text_bg" drawable and an uncollected one uses
         * "promotion_collect_text_bg", and the text color switches between two fixed ARGB values
         * to match.
         */
        final void updateActionView() {
            boolean collected = DynamicUtils.Json.getBooleanSafe(promotion, Attrs.collected);
            actionDescView.setText(promotion.getString(Attrs.actionText));
            actionDescView.setBackgroundResource(collected ? holder.getDrawableResId("promotion_action_text_bg") : holder.getDrawableResId("promotion_collect_text_bg"));
            actionDescView.setTextColor(collected ? 0xfff60630 : 0xffffffff);
        }

        /**
         * position is the page index in the carousel, and childPos is the card index within that
         * page. Both feed the spm id.
         */
        public void bindItem(Holder holder, JSONObject bizData, JSONObject item, int position, int childPos) {
            this.position = position;
            this.holder = holder;

            // reset loading flag
            loadingView.setVisibility(View.GONE);

            this.bizData = bizData;
            // "_areaInfo" must hold an AreaInfo instance if it is present, or this cast throws.
            // When it is absent, the collect click cannot start a claim.
            this.areaInfo = (AreaInfo) this.bizData.get("_areaInfo");
            this.shopInfo = item.getJSONObject(Attrs.shopInfo);
            this.promotion = item.getJSONObject(Attrs.promotion);
            this.holder.bindView(itemView, promotion);

            String logoUrl = shopInfo != null ? shopInfo.getString(Attrs.shopLogoUrl) : null;
            // The logo is requested as a 70dp square, and "loading_img" is shown until it loads or
            // when the URL is null.
            final int size = CommonUtils.dp2Px(70);
            IntlImageUrlBinder.newBinder()
                    .size(size, size)
                    .url(logoUrl)
                    .defaultImage(holder.getDrawableResId("loading_img"))
                    .bizId("O2OIntl_home_mc")
                    .bind(logoView);

            if (promotion != null) {
                String nameText;
                String validTime;
                // Without a merchantName, the card shows promotionName and validTime. With one, it
                // shows promotionContent and useCondition instead. The second line is hidden when
                // its chosen text is empty.
                if (TextUtils.isEmpty(promotion.getString(Attrs.merchantName))) {
                    nameText = promotion.getString(Attrs.promotionName);
                    validTime = promotion.getString(Attrs.validTime);
                } else {
                    nameText = promotion.getString(Attrs.promotionContent);
                    validTime = promotion.getString(Attrs.useCondition);
                }
                nameView.setText(nameText);
                validTimeView.setText(validTime);
                validTimeView.setVisibility(TextUtils.isEmpty(validTime) ? View.GONE : View.VISIBLE);
                updateActionView();
            } else {
                // Without a promotion the name and action texts are cleared and the second line is
                // hidden.
                nameView.setText(null);
                validTimeView.setVisibility(View.GONE);
                actionDescView.setText(null);
            }

            // The page and card indexes are shown 1-based. For example, page 0 and card 2 give
            // "a108.b553.c7398_1_3".
            String spmId = String.format("a108.b553.c7398_%d_%d", this.position + 1, childPos + 1);
            holder.setViewSpmTag(itemView, spmId);
            // Exposure is reported on every bind, so rebinding the same card reports it again.
            this.holder.newSpmTracker(spmId)
                    .addExtParam("couponid", promotion != null ? promotion.getString(Attrs.promotionId) : null)
                    .addExtParam("couponname", promotion != null ? promotion.getString(Attrs.promotionName) : null)
                    .addExtParam("shopid", shopInfo != null ? shopInfo.getString(Attrs.shopId) : null)
                    .addExtParam("areaType", areaInfo != null ? areaInfo.areaType : null)
                    .addExtParam("areaCode", areaInfo != null ? areaInfo.areaCode : null)
                    .exposure(itemView.getContext());
            // For example, "a108.b553.c7398_1_3" becomes "a108.b553.c7398_1_3.d22709". This one id
            // is shared by the card click and the collect click.
            spmId = spmId + ".d22709";
            holder.setViewSpmTag(middleContainer, spmId);
            // onClick receives itemView as v and reads this tag, so it must be set on every bind.
            itemView.setTag(spmTagKey, spmId);
            holder.setViewSpmTag(collectContainer, spmId);
            // The collect listener and the voucher callback read the spm id from this tag, not
            // from the spm helper.
            collectContainer.setTag(spmTagKey, spmId);
        }

        /**
         * A tap on the whole card opens jumpUrl and logs a "jump" click. It does nothing when the
         * card has no promotion.
         */
        @Override
        public void onClick(View v) {
            if (promotion != null) {
                AlipayUtils.executeUrl(promotion.getString(Attrs.jumpUrl));
                String spmTag = (String) v.getTag(spmTagKey);
                holder.newSpmTracker(spmTag)
                        .addExtParam("couponid", promotion.getString(Attrs.promotionId))
                        .addExtParam("couponname", promotion.getString(Attrs.promotionName))
                        .addExtParam("coupontype", "jump")
                        .addExtParam("shopid", shopInfo != null ? shopInfo.getString(Attrs.shopId) : null)
                        .addExtParam("areaType", areaInfo != null ? areaInfo.areaType : null)
                        .addExtParam("areaCode", areaInfo != null ? areaInfo.areaCode : null)
                        .click(v.getContext());
            }
        }
    }

    /**
     * These are the JSON keys read from the section's bizData, from each group, from each item,
     * and from an item's shopInfo and promotion objects.
     */
    private static class Attrs {
        public static final String groups = "groups";
        public static final String title = "title";
        public static final String titleIconUrl = "titleIconUrl";
        public static final String titlePosition = "titlePosition";
        public static final String morePromotionUrl = "morePromotionUrl";

        public static final String itemList = "itemList";
        public static final String shopInfo = "shopInfo";
        public static final String shopId = "shopId";
        public static final String shopLogoUrl = "shopLogoUrl";
        public static final String promotion = "promotion";
        public static final String collected = "collected";
        public static final String actionText = "actionText";
        public static final String actionUrl = "actionUrl";
        public static final String promotionId = "promotionId";
        public static final String promotionName = "promotionName";
        public static final String jumpUrl = "jumpUrl";

        public static final String promotionContent = "promotionContent";
        public static final String merchantName = "merchantName";
        public static final String useCondition = "useCondition";
        public static final String validTime = "validTime";

        private Attrs() {
        }

        static class Config {
            /**
             * This key names the layout template that is inflated for every card.
             */
            public static final String item = "item";

            private Config() {
            }
        }
    }
}
