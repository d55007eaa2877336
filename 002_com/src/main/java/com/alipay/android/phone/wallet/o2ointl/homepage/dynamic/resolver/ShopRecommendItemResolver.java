/*
 * Binds one shop recommendation card from the JSON in mBizData onto views that the holder finds by
 * tag. The card shows a logo, name, label chips, a price and sale row, either the first promotion
 * or a location line, and a collected-count area. It also sends tracking exposures and clicks. The
 * resolver's bindInternal calls Holder.refresh, which sets spmId, areaInfo, promotion, extParams
 * and voucherHelper. The click handlers and newSpmTracker read that state later, so refresh has to
 * run before any click is handled. Collecting a voucher goes through GetVoucherHelper, whose
 * callback rewrites the promotion JSON in place and restyles the button.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.GetVoucherHelper;
import com.alipay.mobile.commonui.widget.APProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a Holder for each card view and sends every bind to Holder.refresh, so all of the binding
 * logic lives in the holder.
 */
public class ShopRecommendItemResolver extends IntlResolver {

    public static final String TAG = "ShopRecommendItemResolver";

    /**
     * Keys read from the card's mBizData object. Some keys (title, collected, actionText,
     * actionUrl, promotionId) are also read from the promotion object.
     */
    static class Attrs {

        /**
         * Position of the card in its list. refresh adds 1 before putting it into seed ids, so
         * item 0 is reported as position 1.
         */
        public static final String _itemIndex = "_itemIndex";

        public static final String shopId = "shopId";
        public static final String title = "title";
        public static final String shopDistrict = "shopDistrict";
        public static final String shopLocation = "shopLocation";
        public static final String shopName = "shopName";
        public static final String shopLabel = "shopLabel";
        public static final String saleDesc = "saleDesc";
        public static final String distance = "distance";
        public static final String shopLogoUrl = "shopLogoUrl";
        public static final String averagePriceV2 = "averagePriceV2";
        public static final String collectedCount = "collectedCount";
        public static final String collected = "collected";
        public static final String promotions = "promotions";
        public static final String actionText = "actionText";
        public static final String actionUrl = "actionUrl";
        public static final String promotionId = "promotionId";
        public static final String showCollectedView = "showCollectedView";
        public static final String nameLines = "nameLines";
        public static final String jumpUrl = "jumpUrl";

        private Attrs() {}
    }

    @Override
    protected IntlResolverHolder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        // The cast relies on the holder having come from createHolder, which only makes Holder
        // instances.
        Holder h = (Holder) holder;
        h.refresh();
        return true;
    }

    /**
     * Caches the tagged child views once, in the constructor. The fields after the views hold
     * state for each bind; refresh replaces them every time the holder is bound again.
     */
    static class Holder extends IntlResolverHolder implements View.OnClickListener {

        private ImageView shopImage;
        private TextView nameView;
        private O2OFlowLayout labelFlow;
        private LinearLayout priceSaleLayout;
        private LinearLayout priceV2Layout;
        private View priceGap;
        private TextView locationView;
        private LinearLayout promotionView;
        private TextView promotionNameView;
        TextView promotionActionView;
        APProgressBar loadingView;
        private View promotionActionBlock;
        String spmId;
        AreaInfo areaInfo;
        /**
         * First entry of the promotions array, or null when there is none. notifyVoucherChanged
         * changes this object in place after a successful collect.
         */
        JSONObject promotion;
        GetVoucherHelper voucherHelper;
        /**
         * Coupon id, coupon name and the showPromotion flag. Every tracker built by newSpmTracker
         * merges these in, and refresh clears them at its start.
         */
        private Map extParams = new HashMap();

        public Holder(View rootView) {
            super(rootView);

            // Measures the root at exactly the screen width with no height limit before any child
            // is looked up.
            rootView.measure(View.MeasureSpec.makeMeasureSpec(DynamicUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            shopImage = (ImageView) findViewWithTag("shop_image");
            nameView = (TextView) findViewWithTag("name_view");

            labelFlow = (O2OFlowLayout) findViewWithTag("label_flow");
            // Gives each label chip 5dp margins on the last two sides and none on the first two.
            labelFlow.setChildrenMargin(0, 0, CommonUtils.dp2Px(5.0f), CommonUtils.dp2Px(5.0f));

            priceSaleLayout = (LinearLayout) findViewWithTag("price_sale_layout");
            priceV2Layout = (LinearLayout) findViewWithTag("price_v2_layout");
            priceGap = findViewWithTag("price_gap");
            locationView = (TextView) findViewWithTag("location_view");

            promotionView = (LinearLayout) findViewWithTag("promotion_view");
            promotionNameView = (TextView) findViewWithTag("promotion_name_view");
            promotionActionView = (TextView) findViewWithTag("promotion_action_view");
            loadingView = (APProgressBar) findViewWithTag("loading_view");
            promotionActionBlock = findViewWithTag("promotion_action_block");

            // A tap anywhere on the card runs onClick, which records a click and then opens
            // jumpUrl.
            rootView.setOnClickListener(this);
        }

        /**
         * When show is false, the line is always hidden. Otherwise shopDistrict is shown first and
         * shopLocation is the fallback. Example: district "" with location "Main St" shows "Main
         * St"; if both are empty the view is hidden even though show was true.
         */
        private void updateLocation(boolean show) {
            if (!show) {
                locationView.setVisibility(View.GONE);
                return;
            }

            locationView.setVisibility(View.VISIBLE);

            String district = mBizData.getString(Attrs.shopDistrict);
            String location = mBizData.getString(Attrs.shopLocation);
            if (!TextUtils.isEmpty(district)) {
                locationView.setText(district);
            } else if (!TextUtils.isEmpty(location)) {
                locationView.setText(location);
            } else {
                locationView.setVisibility(View.GONE);
            }
        }

        /**
         * Returns false when the promotion has no actionText; in that case it hides the promotion
         * block and shows the location line. Otherwise it only styles the action button and leaves
         * promotionView visibility to the caller. notifyVoucherChanged calls it again after a
         * collect, so an empty actionText in that result hides the promotion at that point.
         */
        private boolean bindPromotion(String promotionSpmId) {
            boolean show = true;

            String actionText = promotion.getString(Attrs.actionText);
            if (TextUtils.isEmpty(actionText)) {
                promotionView.setVisibility(View.GONE);
                updateLocation(show);

                show = false;
            } else {
                boolean collected = DynamicUtils.Json.getBooleanSafe(promotion, Attrs.collected);

                setViewSpmTag(promotionActionView, promotionSpmId);
                promotionActionView.setText(actionText);
                // A collected coupon gets the action background with red text. An uncollected one
                // gets the collect background with white text.
                promotionActionView.setBackgroundResource(collected ? getDrawableResId("promotion_action_text_bg") : getDrawableResId("promotion_collect_text_bg"));
                promotionActionView.setTextColor(collected ? 0xfff60630 : 0xffffffff);
            }

            return show;
        }

        /**
         * Adds shop id, name, jumpUrl and the area fields to the base tracker, then the coupon
         * params from extParams. Area type and code are sent as null when mBizData has no
         * _areaInfo.
         */
        @Override
        public IntlSpmTracker newSpmTracker(String spmId) {
            String areaType = null;
            String areaCode = null;
            // Reads _areaInfo from mBizData again here instead of using the areaInfo field.
            AreaInfo areaInfo = (AreaInfo) mBizData.get("_areaInfo");
            if (areaInfo != null) {
                areaType = areaInfo.areaType;
                areaCode = areaInfo.areaCode;
            }
            return (IntlSpmTracker) (((((super.newSpmTracker(spmId)
                    .addExtParam("shopid", mBizData.getString(Attrs.shopId))) //商户编号
                    .addExtParam("name", mBizData.getString(Attrs.shopName))) //商户名称
                    .addExtParam("jumpUrl", mBizData.getString(Attrs.jumpUrl)))
                    .addExtParam("areaType", areaType))
                    .addExtParam("areaCode", areaCode))
                    .addExtParams(extParams);
        }

        @Override
        public void onClick(View view) {

            // Taps before any data is bound do nothing.
            if (mBizData == null) {
                return;
            }

            // The click is recorded before the jump URL runs.
            newSpmTracker(spmId).click(mContext);

            String jumpUrl = mBizData.getString(Attrs.jumpUrl);
            AlipayUtils.executeUrl(jumpUrl);

        }

        /**
         * Rebuilds the whole card from mBizData. Nothing from an earlier bind survives except what
         * this method explicitly resets.
         */
        public void refresh() {
            areaInfo = (AreaInfo) mBizData.get("_areaInfo");
            // The seed id for the card root is built from the card's 1-based position. onClick and
            // the exposure at the end both use it.
            spmId = IntlSpmTracker.buildSeedID__X$N("a108.b553.c1402", mBizData.getIntValue(Attrs._itemIndex) + 1);
            setViewSpmTag(mRootView, spmId);

            int lines = DynamicUtils.Json.getIntSafe(mBizData, Attrs.nameLines);
            // Only a value of exactly 2 allows two lines; any other value, including a missing
            // key, gives a single line.
            nameView.setMaxLines(lines == 2 ? 2 : 1);

            // Chips from the previous bind are removed first; otherwise they would pile up each
            // time the holder is rebound.
            labelFlow.removeAllViews();
            boolean showLabelFlow = false;
            String label = mBizData.getString(Attrs.shopLabel);
            if (!TextUtils.isEmpty(label)) {
                // Labels are split on single spaces. A label made only of spaces splits into an
                // empty array, so the length check keeps the flow hidden in that case.
                String[] labels = label.split(" ");
                if (labels.length > 0) {
                    showLabelFlow = true;
                    for (String l : labels) {
                        TextView labelView = new TextView(mRootView.getContext());
                        labelView.setPadding(CommonUtils.dp2Px(3.0f), CommonUtils.dp2Px(1.0f), CommonUtils.dp2Px(3.0f), CommonUtils.dp2Px(1.0f));
                        labelView.setText(l);
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                        labelView.setTextColor(0xff999999);
                        labelView.setIncludeFontPadding(false);
                        labelView.setGravity(Gravity.CENTER);
                        labelView.setBackground(mRootView.getResources().getDrawable(getDrawableResId("shop_recommend_label_bg")));
                        labelFlow.addView(labelView);
                    }
                }
            }
            labelFlow.setVisibility(showLabelFlow ? View.VISIBLE : View.GONE);

            // The row is shown when either value is present, and the gap appears only between two
            // visible parts. Example: averagePriceV2 "50" with an empty saleDesc shows the row and
            // the V2 block but hides the gap.
            boolean showPrice = false;
            boolean showV2 = false;
            boolean showSale = false;
            String priceV2 = mBizData.getString(Attrs.averagePriceV2);
            showV2 = !TextUtils.isEmpty(priceV2);
            String sale = mBizData.getString(Attrs.saleDesc);
            showSale = !TextUtils.isEmpty(sale);
            showPrice = showV2 || showSale;
            if (showPrice) {
                priceSaleLayout.setVisibility(View.VISIBLE);
                priceV2Layout.setVisibility(showV2 ? View.VISIBLE : View.GONE);
                priceGap.setVisibility(showV2 && showSale ? View.VISIBLE : View.GONE);
            } else {
                priceSaleLayout.setVisibility(View.GONE);
            }

            // Resets the coupon tracking params and hides the spinner, so a request still running
            // for the previous item does not leave either behind.
            extParams.clear();
            loadingView.setVisibility(View.GONE);

            JSONArray promotionArr = mBizData.getJSONArray(Attrs.promotions);
            int size = promotionArr != null ? promotionArr.size() : 0;
            // Only the first entry of promotions is used, and only when it is a JSON object.
            if (size > 0 && promotionArr.getJSONObject(0) != null) {
                promotion = promotionArr.getJSONObject(0);

                final String promotionId = promotion.getString(Attrs.promotionId);
                final String title = promotion.getString(Attrs.title);
                extParams.put("couponid", promotionId); //优惠券编号 ,
                extParams.put("couponname", title); //券名

                // The promotion button gets its own seed id under the card's id, also with the
                // 1-based position. Both click paths below record against it.
                final String promotionSpmId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c1402.d24171", mBizData.getIntValue(Attrs._itemIndex) + 1);

                // bindPromotion has already handled the no-action case, hiding the block and
                // showing the location, so this branch only records the flag.
                if (!bindPromotion(promotionSpmId)) {
                    extParams.put("showPromotion", "false"); //是否展示优惠信息 , 展示有结果 : true , 不展示 : false
                } else {
                    extParams.put("showPromotion", "true");
                    promotionNameView.setText(promotion.getString(Attrs.title));

                    promotionView.setVisibility(View.VISIBLE);
                    // The promotion and the location line are never shown together.
                    updateLocation(false);

                    // Whether the promotion is collected is checked at click time, so a collect
                    // that succeeds without a rebind turns the next tap into a "use" that opens
                    // actionUrl.
                    promotionActionBlock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DynamicUtils.Json.getBooleanSafe(promotion, Attrs.collected)) {

                                AlipayUtils.executeUrl(promotion.getString(Attrs.actionUrl));

                                IntlSpmTracker sp = Holder.super.newSpmTracker(promotionSpmId)
                                    .addExtParam("couponid", promotionId) //优惠券编号 ,
                                    .addExtParam("couponname", title) //券名
                                    .addExtParam("coupontype", "use") //动作类型 , 申请使用 : apply , 使用 : use
                                    .addExtParam("shopid", mBizData.getString(Attrs.shopId)); //商户编号

                                if (areaInfo != null) {
                                    sp.addExtParam("areaType", areaInfo.areaType)
                                        .addExtParam("areaCode", areaInfo.areaCode);
                                }
                                sp.click(v.getContext());

                            } else {
                                // The spinner stays up until notifyVoucherChanged gets a result
                                // with a matching id, or until the holder is bound again. When
                                // there is no areaInfo, the area type
                                // defaults to "SHOP".
                                loadingView.setVisibility(View.VISIBLE);
                                // voucherHelper is assigned a few lines below this listener, but
                                // the field is read only when the tap happens, so that later
                                // assignment is the helper this call uses.
                                voucherHelper.addVoucher(promotionId, mBizData.getString(Attrs.shopId), areaInfo == null ? "SHOP" : areaInfo.areaType, mBizData.getString("_chInfo"), spmId);
                            }
                        }
                    });

                    // A new helper is created on every bind that shows a promotion, and its
                    // callback checks the current promotion field.
                    voucherHelper = new GetVoucherHelper(getContext()) {
                        @Override
                        protected void notifyVoucherChanged(boolean success, String id, boolean collected, String actionText, String actionUrl) {
                            // The holder may have been rebound to an item that has no promotion.
                            if (promotion == null) {
                                return;
                            }

                            String promotionId = promotion.getString(Attrs.promotionId);
                            // Results whose id does not match the current promotion are ignored,
                            // and the spinner stays visible.
                            if (TextUtils.equals(promotionId, id)) {
                                loadingView.setVisibility(View.GONE);

                                if (success) {
                                    // Writing the result back into the promotion JSON lets the
                                    // click handler and any later rebind see the new collected
                                    // state.
                                    promotion.put(Attrs.collected, collected);
                                    promotion.put(Attrs.actionText, actionText);
                                    promotion.put(Attrs.actionUrl, actionUrl);
                                    bindPromotion(promotionSpmId);
                                }

                                // An apply click is recorded for every matching result, with
                                // couponstatus set to "fail" when success is false.
                                IntlSpmTracker sp = Holder.super.newSpmTracker(promotionSpmId)
                                    .addExtParam("couponid", promotionId) //优惠券编号 ,
                                    .addExtParam("couponname", promotion.getString(Attrs.title)) //券名
                                    .addExtParam("coupontype", "apply") //动作类型 , 领取 : apply , 核销 : use
                                    .addExtParam("couponstatus", success ? "success" : "fail") //领取操作结果 , 成功 : success, 失败 : fail
                                    .addExtParam("shopid", mBizData.getString(Attrs.shopId)); //商户编号
                                if (areaInfo != null) {
                                    sp.addExtParam("areaType", areaInfo.areaType)
                                        .addExtParam("areaCode", areaInfo.areaCode);
                                }
                                sp.click(promotionActionView.getContext());
                            }
                        }
                    };
                }
            } else {
                // Clearing promotion makes a late voucher callback from an earlier bind return
                // early.
                promotion = null;
                extParams.put("showPromotion", "false"); //是否展示优惠信息 , 展示有结果 : true , 不展示 : false

                promotionView.setVisibility(View.GONE);
                updateLocation(true);
            }

            // Loads the shop logo at the image view's own size.
            IntlImageUrlBinder.newBinder().useViewSize()
                .url(mBizData.getString(Attrs.shopLogoUrl))
                .bizId("O2OIntl_home_mc")
                .bind(shopImage);

            // The collected area appears only when showCollectedView is true and collectedCount or
            // distance is non-empty. Example: flag true, no count, distance "1.2km" shows the area
            // with the collected text hidden.
            boolean showCollectedView = DynamicUtils.Json.getBooleanSafe(mBizData, Attrs.showCollectedView);
            boolean hasCollectedCount = false;
            String collected = mBizData.getString(Attrs.collectedCount);
            if (!TextUtils.isEmpty(collected)) {
                hasCollectedCount = true;
            }

            if (!hasCollectedCount) {
                String distance = mBizData.getString(Attrs.distance);
                if (TextUtils.isEmpty(distance)) {
                    showCollectedView = false;
                }
            }
            View collectedLayout = findViewWithTag("collected_layout");
            collectedLayout.setVisibility(showCollectedView ? View.VISIBLE : View.GONE);
            if (showCollectedView) {
                TextView collectedView = (TextView) findViewWithTag("collected");
                if (hasCollectedCount) {
                    collectedView.setVisibility(View.VISIBLE);

                    boolean myCollected = DynamicUtils.Json.getBooleanSafe(mBizData, Attrs.collected);
                    // The icon is red when the user has collected this shop and white otherwise.
                    // The count text itself is not set here.
                    Drawable drawable = mRootView.getResources().getDrawable(getDrawableResId(myCollected ? "collected_red" : "collected_white"));
                    collectedView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    collectedView.setVisibility(View.GONE);
                }
            }

            // One exposure is recorded on every refresh, using the card seed id and the current
            // extParams.
            newSpmTracker(spmId)
                .exposure(mContext);
        }

    }

}
