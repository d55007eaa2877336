/*
 * Builds a vertical list of promotion rows from nested bind data and wires each promotion card for
 * tracking, opening and collecting. refresh walks the outer itemList. It inflates a single-card
 * row when a row holds one promotion and a two-card row with a spacer otherwise, then hands each
 * card to bindPromotionItem. bindPromotionItem sends an exposure, sets the card's click-through,
 * sizes the collect button from the screen width and attaches a voucher helper. The collect layout
 * carries its collected flag and action URL as view tags. bindCollectButton writes these tags and
 * the click handler reads them, so a successful collection turns the next tap from collecting into
 * using.
 */
package com.alipay.android.phone.wallet.o2ointl.bizdistrict.dynamic.resolver;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioLinearLayout;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.GetVoucherHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;

class BizDistrictPromotionResolver$Holder extends IntlResolverHolder {

    // view tag keys holding the collect state and the action url of a collect layout
    static final int collectedTagKey = BizDistrictPromotionResolver$Attrs.collected.hashCode();
    static final int actionUrlTagKey = BizDistrictPromotionResolver$Attrs.actionUrl.hashCode();

    private ViewGroup container;
    private String childLayoutName;
    /**
     * Stays null when the common bundle's resources cannot be found, and the discount text then
     * keeps its default font.
     */
    private Typeface fontTypeface;

    public BizDistrictPromotionResolver$Holder(View rootView) {
        super(rootView);

        // The font ships in another bundle's assets, so that bundle's resources are fetched first.
        Resources resource = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon");
        if (resource != null) {
            this.fontTypeface = Typeface.createFromAsset(resource.getAssets(), "fonts/FjallaOneRegular.ttf");
        }

        this.container = (ViewGroup) findViewWithTag("container");
    }

    /**
     * Both tags are written before the view changes, so the click handler always sees the latest
     * state. Each state then has its own background drawable and text color.
     */
    final void bindCollectButton(View collectLayout, TextView collectView, boolean collected, String actionText, String actionUrl) {
        collectLayout.setTag(collectedTagKey, Boolean.valueOf(collected));
        collectLayout.setTag(actionUrlTagKey, actionUrl);

        collectView.setText(actionText);

        int resId = collected ? this.getDrawableResId("promotion_action_text_bg") : this.getDrawableResId("promotion_collect_text_bg");
        collectView.setBackgroundResource(resId);

        int color = collected ? 0xFFF60630 : 0xFFFFFFFF;
        collectView.setTextColor(color);
    }

    /**
     * Every card gets an exposure with its promotion id, name and area code at bind time, before
     * any click wiring.
     */
    private void bindPromotionItem(View itemView, final JSONObject data, final String spmKey) {

        this.setViewSpmTag(itemView, spmKey);

        this.newSpmTracker(spmKey).addExtParam("couponid", data.getString(BizDistrictPromotionResolver$Attrs.promotionId))
                .addExtParam("couponname", data.getString(BizDistrictPromotionResolver$Attrs.promotionName))
                .addExtParam("areacode", data.getString(BizDistrictPromotionResolver$Attrs.areaCode)).exposure();

        // promotion_left_layout
        final FixedRatioFrameLayout leftLayout = (FixedRatioFrameLayout)itemView.findViewWithTag("promotion_left_layout");
        leftLayout.getFixedRatioSupporter().setRatio(1.022F);

        // Card clicks, collect clicks and voucher results all track under this child key of the
        // card's own key.
        final String promDetailKey = spmKey + ".d22710";
        this.setViewSpmTag(leftLayout, promDetailKey);
        // The listener sits on the whole card, not only on the left block that carries the detail
        // tag. A click tracks a jump event and then opens jumpUrl.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BizDistrictPromotionResolver$Holder.this.newSpmTracker(promDetailKey).addExtParam("couponid", data.getString(BizDistrictPromotionResolver$Attrs.promotionId))
                        .addExtParam("couponname", data.getString(BizDistrictPromotionResolver$Attrs.promotionName))
                        .addExtParam("coupontype", "jump")
                        .addExtParam("areacode", data.getString(BizDistrictPromotionResolver$Attrs.areaCode))
                        .click(v.getContext());

                AlipayUtils.executeUrl(data.getString(BizDistrictPromotionResolver$Attrs.jumpUrl));
            }
        });

        // promotion_left_bg
        ImageView leftBgImageView = (ImageView)itemView.findViewWithTag("promotion_left_bg");
        IntlImageUrlBinder.newBinder().useViewSize().url(data.getString(BizDistrictPromotionResolver$Attrs.imageUrl))
                .bizId("O2oIntl_biz_district").useWebpFormat(true).bind(leftBgImageView);

        // discount_num_text
        TextView discountNumTextView = (TextView)itemView.findViewWithTag("discount_num_text");
        // The custom font applies only when the tagged text view exists and the font loaded.
        if (discountNumTextView != null && fontTypeface != null) {
            discountNumTextView.setTypeface(this.fontTypeface);
            DisplayMetrics displayMetrics = discountNumTextView.getResources().getDisplayMetrics();
            // hdpi mode need tight font setting
            if (displayMetrics.densityDpi < 300) {
                // The current size is read in pixels and reduced by one dp worth of pixels, so the
                // unit stays consistent.
                discountNumTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountNumTextView.getTextSize() - CommonUtils.dp2Px(1.0F));
            }
        }

        // promotion_collect_layout
        final View collectLayout = itemView.findViewWithTag("promotion_collect_layout");
        // collect_button
        final TextView collectButton = (TextView)itemView.findViewWithTag("collect_button");
        // adjust collect_button width
        int screenWidth = DynamicUtils.getScreenWidth();
        int innerPadding = CommonUtils.dp2Px(15.0F) * 2;
        int singleNumSize = CommonUtils.dp2Px(8.0F) * 2;
        // The width is 136/671 of the screen less 15dp padding on each side, minus 16dp. At 1080px
        // and 3x density, (136 * 990) / 671 = 200 by integer division, and 200 - 48 gives 152px.
        int collectBtnWidth = (136 * (screenWidth - innerPadding)) / 671 - singleNumSize;
        ViewGroup.LayoutParams layoutParams = collectButton.getLayoutParams();
        layoutParams.width = collectBtnWidth;
        collectButton.setLayoutParams(layoutParams);

        boolean collected = DynamicUtils.Json.getBooleanSafe(data, BizDistrictPromotionResolver$Attrs.collected);
        String actionText = data.getString(BizDistrictPromotionResolver$Attrs.actionText);
        String actionUrl = data.getString(BizDistrictPromotionResolver$Attrs.actionUrl);

        // The first state comes from the data. Later changes come only through the voucher
        // callback below.
        this.bindCollectButton(collectLayout, collectButton, collected, actionText, actionUrl);

        this.setViewSpmTag(collectLayout, promDetailKey);

        // The loading view starts hidden. It shows while a collect request runs and hides again on
        // its matching result.
        final View loadingView = itemView.findViewWithTag("get_promotion_loading");
        loadingView.setVisibility(View.GONE);
        final GetVoucherHelper voucherHelper = new GetVoucherHelper(itemView.getContext()) {
            @Override
            public void notifyVoucherChanged(boolean success, String promotionId, boolean collected, String actionText, String actionUrl) {
                // Results are filtered by promotion id, so each card reacts only to its own. The
                // loading view hides on any matching result, while the button and the apply event
                // change only on success.
                if (TextUtils.equals(data.getString(BizDistrictPromotionResolver$Attrs.promotionId), promotionId)) {
                    loadingView.setVisibility(View.GONE);
                    if (success) {
                        bindCollectButton(collectLayout, collectButton, collected, actionText, actionUrl);

                        newSpmTracker(promDetailKey).addExtParam("couponid", data.getString(BizDistrictPromotionResolver$Attrs.promotionId))
                                .addExtParam("couponname", data.getString(BizDistrictPromotionResolver$Attrs.promotionName))
                                .addExtParam("coupontype", "apply")
                                .addExtParam("couponstatus", (success ? "success" : "fail"))
                                .addExtParam("areacode", data.getString(BizDistrictPromotionResolver$Attrs.areaCode))
                                .click(collectLayout.getContext());
                    }
                }
            }
        };
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read from the tags, not from data, so it reflects any collection made
                // since binding. A missing or non-Boolean tag counts as not collected.
                Object tag = v.getTag(collectedTagKey);
                boolean collected = (tag != null && tag instanceof Boolean) ? (Boolean) tag : false;
                if (collected) {
                    tag = v.getTag(actionUrlTagKey);
                    String actionUrl = (tag != null && tag instanceof String) ? (String) tag : null;
                    // A collected card opens the stored action URL and tracks a use event.
                    AlipayUtils.executeUrl(actionUrl);

                    newSpmTracker(promDetailKey).addExtParam("couponid", data.getString(BizDistrictPromotionResolver$Attrs.promotionId))
                            .addExtParam("couponname", data.getString(BizDistrictPromotionResolver$Attrs.promotionName))
                            .addExtParam("coupontype", "use")
                            .addExtParam("areacode", data.getString(BizDistrictPromotionResolver$Attrs.areaCode))
                            .click(v.getContext());
                } else {
                    // Collecting needs area info. Without it the tap does nothing and no loading
                    // view appears.
                    AreaInfo areaInfo = (AreaInfo) mBizData.get("_areaInfo");
                    if (areaInfo != null) {
                        loadingView.setVisibility(View.VISIBLE);
                        // The request carries the promotion id, area code, area type, channel info
                        // and the detail spm key. The result comes back through
                        // notifyVoucherChanged above.
                        voucherHelper.addVoucher(data.getString(BizDistrictPromotionResolver$Attrs.promotionId), data.getString(BizDistrictPromotionResolver$Attrs.areaCode), areaInfo.areaType, mBizData.getString("_chInfo"), promDetailKey);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the container from scratch on every call. It returns true whenever the outer list
     * is non-empty, even if every row is then skipped as null or empty. The three arguments are
     * layout names for the single-card row, the two-card row and the card inside it.
     */
    public boolean refresh(String itemOne, String itemTwo, String itemTwoItem) {
        container.removeAllViews();

        childLayoutName = itemTwoItem;

        boolean refreshed = false;
        JSONArray list = mBizData.getJSONArray(BizDistrictPromotionResolver$Attrs.itemList);
        if (list != null && !list.isEmpty()) {
            refreshed = true;
            View itemLayout;
            JSONObject item;
            int count = list.size();
            for (int i = 0; i < count; i++) {
                item = list.getJSONObject(i);
                if (item != null) {
                    JSONArray promotionList = item.getJSONArray(BizDistrictPromotionResolver$Attrs.itemList);
                    if (promotionList != null && !promotionList.isEmpty()) {
                        // One promotion fills a whole row. Any larger list uses only its first two
                        // entries.
                        if (promotionList.size() == 1) {
                            // no divider
                            // itemOne
                            FixedRatioLinearLayout itemOneLayout = (FixedRatioLinearLayout) inflate(itemOne, container, false);
                            JSONObject promotion = promotionList.getJSONObject(0);
                            bindView(itemOneLayout, promotion);
                            // Both row kinds share the ratio 3.833, so rows of equal width get
                            // equal heights.
                            itemOneLayout.getFixedRatioSupporter().setRatio(3.833F);

                            // Spm keys use 1-based row and card positions. For example, the second
                            // row's first card gets the suffix _2_1.
                            bindPromotionItem(itemOneLayout, promotion, String.format("a108.b2124.c10607_%d_%d", 1 + i, 1));
                            itemLayout = itemOneLayout;
                        } else {
                            // with divider
                            FixedRatioLinearLayout itemTwoLayout = (FixedRatioLinearLayout) inflate(itemTwo, container, false);
                            itemTwoLayout.getFixedRatioSupporter().setRatio(3.833F);

                            JSONObject promotion;
                            for (int j = 0; j < 2; j++) {
                                // Cards are inflated with the row as parent for layout params.
                                // They are attached by addView below, after binding.
                                View view = inflate(childLayoutName, itemTwoLayout, false);

                                promotion = promotionList.getJSONObject(j);
                                bindView(view, promotion);

                                bindPromotionItem(view, promotion, String.format("a108.b2124.c10607_%d_%d", 1 + i, 1 + j));

                                itemTwoLayout.addView(view);

                                // A 10dp spacer follows only the first card, so it sits between
                                // the two.
                                if (j == 0) {
                                    Space space = new Space(itemTwoLayout.getContext());
                                    space.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dp2Px(10.0F), LinearLayout.LayoutParams.MATCH_PARENT));
                                    itemTwoLayout.addView(space);
                                }
                            }

                            itemLayout = itemTwoLayout;
                        }
                        container.addView(itemLayout);
                    }
                }
            }
        }
        return refreshed;
    }
}
