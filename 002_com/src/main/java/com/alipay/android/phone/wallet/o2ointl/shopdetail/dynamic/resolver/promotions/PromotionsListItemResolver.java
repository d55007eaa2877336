/*
 * Binds one promotion row in a dynamic shop-detail list. The row is built from the shopInfo and
 * promotion JSON objects in mBizData: logo, title, subtitle, action button and SPM tags are all
 * set in refresh. Tapping the row opens the promotion's jumpUrl. Tapping the collect area opens
 * actionUrl if the promotion is already collected; otherwise it asks GetVoucherHelper to claim it
 * and shows a loading view. The helper's callback only applies a result whose promotion id matches
 * the currently bound promotion, writes the new state back into that JSON and redraws the button.
 * Click handlers read SPM ids that refresh stores under spmTagKey.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.promotions;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils.Json;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.GetVoucherHelper;

/**
 * Creates a Holder for each row and delegates every bind to Holder.refresh, which reads all of its
 * data from the holder's mBizData.
 */
public class PromotionsListItemResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View rootView) {
        return new Holder(rootView);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ((Holder) holder).refresh();
        return true;
    }

    /**
     * Key names used to read fields from mBizData and from the shopInfo and promotion JSON
     * objects.
     */
    public static class Attrs {
        public static final String _itemIndex = "_itemIndex";

        public static final String shopInfo = "shopInfo";
        public static final String shopId = "shopId";
        public static final String shopLogoUrl = "shopLogoUrl";
        public static final String merchantName = "merchantName";

        public static final String promotion = "promotion";
        public static final String promotionId = "promotionId";
        public static final String collected = "collected";
        public static final String actionText = "actionText";
        public static final String actionUrl = "actionUrl";
        public static final String promotionName = "promotionName";

        public static final String jumpUrl = "jumpUrl";
        public static final String validTime = "validTime";
        public static final String promotionContent = "promotionContent";
        public static final String useCondition = "useCondition";

        public static final String itemList = "itemList";
    }

    /**
     * Keeps the views found by tag in the row layout and the JSON of the item currently bound,
     * which a reused holder replaces on each refresh.
     */
    static class Holder extends IntlResolverHolder {
        private FixedRatioFrameLayout rootView;
        private View middleContainer;
        View collectContainer;
        private TextView actionTextView;
        private TextView nameTextView;
        private TextView validTimeTextView;
        private ImageView logoImageView;
        View loadingView;

        /**
         * Listeners and the voucher callback read these fields when they fire rather than
         * capturing them, so they always act on whatever item was bound last.
         */
        JSONObject shopInfo;
        JSONObject promotion;
        GetVoucherHelper voucherHelper;

        public Holder(View rootView) {
            super(rootView);

            // The casts rely on the layout's tagged views having these types; a view of another
            // type throws ClassCastException here.
            this.rootView = (FixedRatioFrameLayout) findViewWithTag("root_view");
            this.rootView.getFixedRatioSupporter().setRatio(5.07f);
            this.middleContainer = findViewWithTag("middle_container");
            this.collectContainer = findViewWithTag("collect_container");
            this.actionTextView = (TextView) findViewWithTag("action_desc");
            this.nameTextView = (TextView) findViewWithTag("name");
            this.validTimeTextView = (TextView) findViewWithTag("valid_time");
            this.logoImageView = (ImageView) findViewWithTag("logo_image");
            this.loadingView = findViewWithTag("get_voucher_loading");

            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click before the first refresh, or on an item without a promotion, does
                    // nothing.
                    if (promotion != null) {
                        AlipayUtils.executeUrl(promotion.getString(Attrs.jumpUrl));
                        // Reads the suffixed SPM id that refresh stored on rootView; before any
                        // refresh this is null.
                        String spmId = (String) v.getTag(spmTagKey);
                        newSpmTracker(spmId).addExtParam("coupontype", "jump").click(v.getContext());
                    }
                }
            });

            collectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (promotion != null) {
                        String spmId = (String) collectContainer.getTag(spmTagKey);
                        if (Json.getBooleanSafe(promotion, Attrs.collected)) {
                            // 已领取，去使用。
                            AlipayUtils.executeUrl(promotion.getString(Attrs.actionUrl));
                            newSpmTracker(spmId).addExtParam("coupontype", "use").click(v.getContext());
                        } else {
                            // 未领取，调领取接口。
                            String promotionId = promotion.getString(Attrs.promotionId);
                            // Without _areaInfo no claim request is made, no loading view is shown
                            // and nothing is tracked.
                            AreaInfo areaInfo = (AreaInfo) mBizData.get("_areaInfo");
                            if (areaInfo != null) {
                                // The loading view stays visible until notifyVoucherChanged hides
                                // it for the same promotion id, or until refresh hides it on
                                // rebinding.
                                loadingView.setVisibility(View.VISIBLE);
                                // The shop id is passed as null when shopInfo is absent.
                                voucherHelper.addVoucher(promotionId, shopInfo != null ? shopInfo.getString(Attrs.shopId) : null,
                                        areaInfo.areaType, mBizData.getString("_chInfo"), spmId);
                            }
                        }
                    }
                }
            });

            // The callback may arrive after this holder has been rebound to another promotion; the
            // id check on promotionId drops such stale results, so the new row's loading view and
            // button are left alone.
            voucherHelper = new GetVoucherHelper(mContext) {
                @Override
                protected void notifyVoucherChanged(final boolean success, final String promotionId, final boolean collected, final String actionText, final String actionUrl) {
                    if (promotion != null && TextUtils.equals(promotion.getString(Attrs.promotionId), promotionId)) {
                        loadingView.setVisibility(View.GONE);

                        if (success) {
                            // Updates the bound promotion object so the next tap on the collect
                            // area takes the "use" branch and the button shows the new action
                            // text.
                            promotion.put(Attrs.collected, collected);
                            promotion.put(Attrs.actionText, actionText);
                            promotion.put(Attrs.actionUrl, actionUrl);
                            updateCollectState();
                        }

                        // The apply event is tracked for both success and failure, with
                        // couponstatus telling them apart.
                        String spmId = (String) collectContainer.getTag(spmTagKey);
                        newSpmTracker(spmId).addExtParam("coupontype", "apply")
                                .addExtParam("couponstatus", success ? "success" : "fail").click(collectContainer.getContext());
                    }
                }
            };
        }

        /**
         * Sets the button text from actionText and picks its background and text colour from the
         * collected flag. With no promotion bound, it clears the text and uses the uncollected
         * style.
         */
        final void updateCollectState() {
            boolean isCollected = promotion != null && Json.getBooleanSafe(promotion, Attrs.collected);
            actionTextView.setText(promotion != null ? promotion.getString(Attrs.actionText) : null);
            actionTextView.setBackgroundResource(getDrawableResId(isCollected ? "promotion_action_text_bg" : "promotion_collect_text_bg"));
            actionTextView.setTextColor(isCollected ? 0xfff60630 : 0xffffffff);
        }

        /**
         * Key under which refresh stores the suffixed SPM id on rootView and collectContainer so
         * the click handlers can read it back.
         */
        static final int spmTagKey = "spmId".hashCode();

        /**
         * Every event carries the coupon name and id, and the shop id when shopInfo is present.
         * The coupon name and id are null when promotion is not bound.
         */
        @Override
        public IntlSpmTracker newSpmTracker(String suffix) {
            return super.newSpmTracker(suffix)
                    .addExtParam("couponname", promotion != null ? promotion.getString(Attrs.promotionName) : null)
                    .addExtParam("couponid", promotion != null ? promotion.getString(Attrs.promotionId) : null)
                    .addExtParam("shopid", shopInfo != null ? shopInfo.getString(Attrs.shopId) : null);
        }

        /**
         * Rebinds the holder to the current mBizData. promotion must be assigned before
         * updateCollectState and the SPM tracking run, because both read it.
         */
        public void refresh() {
            // Hides any loading view left over from the item this holder showed before.
            loadingView.setVisibility(View.GONE);

            shopInfo = mBizData.getJSONObject(Attrs.shopInfo);
            promotion = mBizData.getJSONObject(Attrs.promotion);
            bindView(rootView, promotion);

            String logoUrl = shopInfo != null ? shopInfo.getString(Attrs.shopLogoUrl) : null;
            // Requests a 70dp square logo, converted to pixels for this screen.
            int logoSize = CommonUtils.dp2Px(70);
            IntlImageUrlBinder.newBinder().size(logoSize, logoSize)
                    .url(logoUrl)
                    .defaultImage(getDrawableResId("loading_img"))
                    .bizId("O2OIntl_promotion_list_mc")
                    .bind(logoImageView);

            if (promotion != null) {
                // 有merchantName时，标题用promotionContent，下方显示useCondition
                // 否则标题用promotionName，下方显示validTime
                String validTimeText;
                if (!TextUtils.isEmpty(promotion.getString(Attrs.merchantName))) {
                    nameTextView.setText(promotion.getString(Attrs.promotionContent));
                    validTimeText = promotion.getString(Attrs.useCondition);
                } else {
                    nameTextView.setText(promotion.getString(Attrs.promotionName));
                    validTimeText = promotion.getString(Attrs.validTime);
                }

                // The subtitle is hidden when the chosen text is null or empty.
                validTimeTextView.setText(validTimeText);
                validTimeTextView.setVisibility(TextUtils.isEmpty(validTimeText) ? View.GONE : View.VISIBLE);
            } else {
                // With no promotion, the title is cleared and the subtitle hidden so values from a
                // previous item do not remain.
                nameTextView.setText(null);
                validTimeTextView.setVisibility(View.GONE);
            }

            updateCollectState();

            // Spm
            String spmId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c7398", Json.getIntSafe(mBizData, "_itemIndex") + 1);
            setViewSpmTag(rootView, spmId);
            // An exposure event is sent on every refresh, using the row-level id without the
            // suffix.
            newSpmTracker(spmId).exposure(mContext);

            // The suffixed id goes to the middle and collect containers and to rootView's
            // spmTagKey tag. Row clicks therefore report the suffixed id, while rootView's view
            // SPM tag keeps the base id.
            spmId += ".d22709";
            setViewSpmTag(middleContainer, spmId);
            rootView.setTag(spmTagKey, spmId);

            setViewSpmTag(collectContainer, spmId);
            collectContainer.setTag(spmTagKey, spmId);
        }
    }
}
