/*
 * Renders a titled, horizontally scrolling row of merchant cards from the bound biz data. refresh
 * resets the per-bind flags and reads the area info, page index and item list. It logs an
 * exposure, then scans the items once per field to set flags that tell whether any card has
 * two-line names, promotions, a description or price data. The inner adapter reads itemList,
 * itemWidth, nameLines and those flags while it binds each card. So refresh must set them before
 * it calls notifyDataSetChanged, and a field missing from one card then keeps its space when
 * another card has it. refreshTitle styles the header on its own, from the same biz data.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.holder.CommonViewHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioImageView;
import android.util.TypedValue;

class FeaturedMerchantResolver$Holder extends IntlResolverHolder {
    /**
     * Resolved once per holder and used as the placeholder while a promotion icon loads.
     */
    final int defaultPromotionResId = getDrawableResId("promotion_default");

    /**
     * Outer margin before the first card and after the last one. itemSpacing is the right margin
     * after every other card.
     */
    static final int edgeSpacing = CommonUtils.dp2Px(15.0F);
    static final int itemSpacing = CommonUtils.dp2Px(12.0F);
    String itemLayoutName;
    AreaInfo areaInfo;
    int pageIndex;
    JSONArray itemList;
    boolean hasPromotions;
    boolean hasDesc;
    boolean hasPrice;
    /**
     * Either 1 or 2, set by refresh, and applied to every card's name so the card heights match.
     */
    int nameLines;
    /**
     * Computed once in the constructor and used both as the card width and as the width for the
     * cover image request.
     */
    int itemWidth;
    private TextView titleView;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        public int getItemCount() {
            // A null list counts as zero cards, so refresh returns false and nothing binds.
            return FeaturedMerchantResolver$Holder.this.itemList != null ? FeaturedMerchantResolver$Holder.this.itemList.size() : 0;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout name comes from the resolver config through refresh. Each card gets a
            // fixed width of itemWidth and a WRAP_CONTENT height (-2).
            View itemView = FeaturedMerchantResolver$Holder.this.inflate(FeaturedMerchantResolver$Holder.this.itemLayoutName, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(FeaturedMerchantResolver$Holder.this.itemWidth, -2));
            ((FixedRatioImageView) itemView.findViewWithTag("cover_image")).getFixedRatioSupporter().setRatio(1.67F);
            return new CommonViewHolder(itemView);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (FeaturedMerchantResolver$Holder.this.itemList != null) {
                final JSONObject item = FeaturedMerchantResolver$Holder.this.itemList.getJSONObject(position);
                final View itemView = holder.itemView;
                int itemCount = this.getItemCount();
                // Margins are reset on every bind because recycled views keep the margins of their
                // last position. With 3 cards: card 0 gets 15dp left and 12dp right, card 1 gets 0
                // left and 12dp right, and card 2 gets 0 left and 15dp right. With a single card,
                // only the position-0 branch runs, so its right margin stays at itemSpacing.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = FeaturedMerchantResolver$Holder.itemSpacing;
                if (position == 0) {
                    layoutParams.leftMargin = FeaturedMerchantResolver$Holder.edgeSpacing;
                } else if (position == itemCount - 1) {
                    layoutParams.rightMargin = FeaturedMerchantResolver$Holder.edgeSpacing;
                }

                itemView.setLayoutParams(layoutParams);
                ImageView coverImageView = (ImageView) itemView.findViewWithTag("cover_image");
                // The cover image URL is read from hrefUrl, not imageUrl, and is requested at the
                // card width.
                IntlImageUrlBinder.newBinder().width(FeaturedMerchantResolver$Holder.this.itemWidth).url(item.getString("hrefUrl")).bizId("O2OIntl_home").bind(coverImageView);
                TextView textView = (TextView) itemView.findViewWithTag("anchor_text_view");
                String anchorName;
                // The first card gets the red anchor background and all the others get yellow.
                if (position == 0) {
                    anchorName = "featured_merchant_anchor_red_bg";
                } else {
                    anchorName = "featured_merchant_anchor_yellow_bg";
                }

                textView.setBackgroundResource(FeaturedMerchantResolver$Holder.this.getDrawableResId(anchorName));
                boolean showCollectedView = DynamicUtils.Json.getBooleanSafe(item, "showCollectedView");
                boolean hasCollectedCount = !TextUtils.isEmpty(item.getString("collectedCount"));
                // Even when showCollectedView is true, the row is hidden if the item has neither a
                // collected count nor a distance.
                if (!hasCollectedCount && TextUtils.isEmpty(item.getString("distance"))) {
                    showCollectedView = false;
                }

                View collectedLayout = itemView.findViewWithTag("collected_layout");
                collectedLayout.setVisibility(showCollectedView ? View.VISIBLE : View.GONE);
                if (showCollectedView) {
                    TextView collectedView = (TextView) itemView.findViewWithTag("collected");
                    // The icon shows only when a count is present. It is red when the item is
                    // marked collected and white otherwise, and a missing flag is read as not
                    // collected.
                    if (hasCollectedCount) {
                        collectedView.setVisibility(View.VISIBLE);
                        boolean isCollected = DynamicUtils.Json.getBooleanSafe(item, "collected");
                        Resources resources = itemView.getResources();
                        String iconName = isCollected ? "collected_red" : "collected_white";
                        collectedView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(FeaturedMerchantResolver$Holder.this.getDrawableResId(iconName)), null, null, null);
                    } else {
                        collectedView.setVisibility(View.GONE);
                    }
                }

                // The visibility rules below run after this generic binding, so they take the
                // final say on the name, desc, price and promotion views.
                FeaturedMerchantResolver$Holder.this.bindView(itemView, item);
                // The seed id combines the page index with the 1-based card position. For example,
                // the third card uses position 3.
                final String spmId = IntlSpmTracker.buildSeedID__X_M$N("a108.b553.c3803", FeaturedMerchantResolver$Holder.this.pageIndex, position + 1);
                FeaturedMerchantResolver$Holder.this.setViewSpmTag(itemView, spmId);
                itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AlipayUtils.executeUrl(item.getString("actionUrl"));
                        // The click first opens actionUrl, then logs the item id, the block's
                        // cdpSpaceCode, the name and the area. areaInfo must be non-null here,
                        // just as it must be in refresh.
                        FeaturedMerchantResolver$Holder.this.newSpmTracker(spmId).addExtParam("objectid", item.getString("objectId")).addExtParam("cdpspacecode", FeaturedMerchantResolver$Holder.this.mBizData.getString("cdpSpaceCode")).addExtParam("name", item.getString("name")).addExtParam("areaType", FeaturedMerchantResolver$Holder.this.areaInfo.areaType).addExtParam("areaCode", FeaturedMerchantResolver$Holder.this.areaInfo.areaCode).click(FeaturedMerchantResolver$Holder.this.mContext);
                    }
                });
                TextView nameView = (TextView) itemView.findViewWithTag("name_view");
                nameView.setLines(FeaturedMerchantResolver$Holder.this.nameLines);
                View descView = itemView.findViewWithTag("desc_view");
                if (TextUtils.isEmpty(item.getString("desc"))) {
                    // INVISIBLE keeps the space when some other item has a desc, so the cards
                    // align. GONE applies when no item has one.
                    descView.setVisibility(FeaturedMerchantResolver$Holder.this.hasDesc ? View.INVISIBLE : View.GONE);
                } else {
                    descView.setVisibility(View.VISIBLE);
                }

                View priceSaleLayout = itemView.findViewWithTag("price_sale_layout");
                View priceLayout = itemView.findViewWithTag("price_layout");
                View priceGap = itemView.findViewWithTag("price_gap");
                boolean hasAveragePrice = !TextUtils.isEmpty(item.getString("averagePrice"));
                boolean hasSaleDesc = !TextUtils.isEmpty(item.getString("saleDesc"));
                // When the card has neither an average price nor a sale description, the row is
                // INVISIBLE if another card has price data and GONE otherwise. The gap shows only
                // when both parts are present.
                if (!hasAveragePrice && !hasSaleDesc) {
                    priceSaleLayout.setVisibility(FeaturedMerchantResolver$Holder.this.hasPrice ? View.INVISIBLE : View.GONE);
                } else {
                    priceSaleLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(hasAveragePrice ? View.VISIBLE : View.GONE);
                    priceGap.setVisibility(hasAveragePrice && hasSaleDesc ? View.VISIBLE : View.GONE);
                }

                JSONArray promotionArray = item.getJSONArray("promotions");
                View promotionContainer = itemView.findViewWithTag("promotions_container");
                // Only the first promotion in the array is shown.
                if (promotionArray != null && !promotionArray.isEmpty()) {
                    promotionContainer.setVisibility(View.VISIBLE);
                    JSONObject promotionObject = promotionArray.getJSONObject(0);
                    ImageView iconView = (ImageView) itemView.findViewWithTag("promotion_icon");
                    TextView nameViewRef = (TextView) itemView.findViewWithTag("promotion_name");
                    IntlImageUrlBinder.newBinder().useViewSize().url(promotionObject.getString("imageUrl")).defaultImage(FeaturedMerchantResolver$Holder.this.defaultPromotionResId).bizId("O2OIntl_home").bind(iconView);
                    nameViewRef.setText(promotionObject.getString("promotionName"));
                } else {
                    // Same alignment rule as desc and price, driven by hasPromotions.
                    promotionContainer.setVisibility(FeaturedMerchantResolver$Holder.this.hasPromotions ? View.INVISIBLE : View.GONE);
                }
            }

        }
    };

    public FeaturedMerchantResolver$Holder(View itemView) {
        super(itemView);
        this.titleView = (TextView) this.findViewWithTag("title_view");
        this.recyclerView = (RecyclerView) this.findViewWithTag("recycler_view");
        int paddingStart = this.recyclerView.getPaddingLeft();
        int screenWidth = DynamicUtils.getScreenWidth();
        // Example: with a screen width of 1080, left padding of 45 and itemSpacing of 36 px, the
        // width is (1080 - 45 - 108 - 72) / 2 = 427 after integer division. Because this uses
        // screen width and not the parent's width, it stays fixed for the life of the holder.
        this.itemWidth = (screenWidth - paddingStart - screenWidth / 10 - itemSpacing * 2) / 2;
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Returns whether there are cards to show. The flags are reset first because the holder is
     * reused across binds and a flag left true would keep empty space in every card.
     */
    public boolean refresh(String itemName) {
        this.nameLines = 1;
        this.hasPromotions = false;
        this.hasDesc = false;
        this.hasPrice = false;
        this.itemLayoutName = itemName;
        // The area info is read from biz data under "_areaInfo" and is dereferenced right away for
        // the exposure and later in every card click.
        this.areaInfo = (AreaInfo) this.mBizData.get("_areaInfo");
        this.pageIndex = DynamicUtils.Json.getIntSafe(this.mBizData, "indexInPage");
        this.itemList = this.mBizData.getJSONArray("itemList");
        this.newSpmTracker(IntlSpmTracker.buildSeedID__X_N("a108.b553.c3803", this.pageIndex))
                .addExtParam("areaType", this.areaInfo.areaType)
                .addExtParam("areaCode", this.areaInfo.areaCode)
                .exposure(this.mContext);
        // When any item has a field, items without it keep its space so all cards line up
        int i;
        JSONObject item;
        if (this.itemList != null) {
            for (i = 0; i < this.itemList.size(); ++i) {
                item = this.itemList.getJSONObject(i);
                // Only a value of exactly 2 raises the line count. Any other value, including a
                // missing one, leaves it at 1.
                if (DynamicUtils.Json.getIntSafe(item, "nameLines") == 2) {
                    this.nameLines = 2;
                    break;
                }
            }
        }

        if (this.itemList != null) {
            for (i = 0; i < this.itemList.size(); ++i) {
                item = this.itemList.getJSONObject(i);
                JSONArray promotions = null;
                if (item != null) {
                    promotions = item.getJSONArray("promotions");
                }

                // A null or empty promotions array does not count.
                if (promotions != null && !promotions.isEmpty()) {
                    this.hasPromotions = true;
                    break;
                }
            }
        }

        if (this.itemList != null) {
            for (i = 0; i < this.itemList.size(); ++i) {
                item = this.itemList.getJSONObject(i);
                if (!TextUtils.isEmpty(item.getString("desc"))) {
                    this.hasDesc = true;
                    break;
                }
            }
        }

        if (this.itemList != null) {
            for (i = 0; i < this.itemList.size(); ++i) {
                item = this.itemList.getJSONObject(i);
                boolean hasAveragePrice = !TextUtils.isEmpty(item.getString("averagePrice"));
                boolean hasSaleDesc = !TextUtils.isEmpty(item.getString("saleDesc"));
                // Either field alone is enough to reserve the price row on every card.
                if (hasAveragePrice || hasSaleDesc) {
                    this.hasPrice = true;
                    break;
                }
            }
        }

        // Resets the scroll so that a rebound list starts at its first card and not at the old
        // offset.
        this.recyclerView.getLayoutManager().scrollToPosition(0);
        this.adapter.notifyDataSetChanged();
        // False when itemList is null or empty.
        return this.adapter.getItemCount() > 0;
    }

    /**
     * The title is hidden when empty. Its size comes from the titleSize string when set and is
     * 15dp otherwise. The color falls back to -16777216, which is opaque black (0xFF000000), when
     * parseColor gets nothing usable.
     */
    public void refreshTitle() {
        String title = this.mBizData.getString("title");
        this.titleView.setText(title);
        this.titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String size = this.mBizData.getString("titleSize");
        if (!TextUtils.isEmpty(size)) {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DynamicUtils.stringToPixel(size, true));
        } else {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dp2Px(15.0F));
        }

        String color = this.mBizData.getString("titleColor");
        this.titleView.setTextColor(DynamicUtils.parseColor(color, -16777216));
    }
}
