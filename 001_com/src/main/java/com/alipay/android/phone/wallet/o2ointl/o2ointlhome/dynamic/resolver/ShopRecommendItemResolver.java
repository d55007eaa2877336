/*
 * Binds one recommended-shop card from a JSON item inside a dynamic template. prepare wraps the
 * template's root view in a Holder that measures it once and caches its tagged child views, and
 * each resolve call hands the item to Holder.refreshData. refreshData stores the item for click
 * handling, builds an SPM seed from the item's position and reports exposure, then fills in the
 * score, promotion rows, logo, district and average price. Clicks use the stored item to log a
 * click and open its jump URL, so they do nothing until data has been bound.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.ShopScoreRatingBar;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget.SizeWatchedTextView;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class ShopRecommendItemResolver implements IResolver {
    public static final String TAG = "ShopRecommendItemResolver";

    @Override
    public IResolver.ResolverHolder prepare(View container, Object config) {
        return new Holder(container);
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public boolean resolve(TemplateContext context, IResolver.ResolverHolder resolverHolder) {
        return resolve(context.rootView, resolverHolder, context.data);
    }

    /**
     * Expects a holder created by prepare and a JSONObject as data; anything else fails the casts
     * with ClassCastException. The result is always false.
     */
    public boolean resolve(View container, IResolver.ResolverHolder resolverHolder, Object data) {
        ((Holder) resolverHolder).refreshData((JSONObject) data);
        return false;
    }

    /**
     * Keys read from each shop item. Config holds the key, inside the item's _config object, that
     * names the template for each promotion row.
     */
    static class Attrs {
        public static final String averagePrice = "averagePrice";//人均
        public static final String commentCount = "commentCount";//评论数
        public static final String shopLogoUrl = "shopLogoUrl";//商家头像
        public static final String distance = "distance";
        public static final String shopDistrict = "shopDistrict";//商家区域
        public static final String promotions = "promotions";
        public static final String jumpUrl = "jumpUrl";//跳转地址
        public static final String shopId = "shopId";
        public static final String shopScore = "shopScore";
        public static final String _itemIndex = "_itemIndex";

        private Attrs() {
        }

        public static class Config {
            public static final String discountItem = "discountItem"; //discountItem的组件模板
        }
    }

    static class Holder extends IResolver.ResolverHolder implements View.OnClickListener {
        private ImageView mShopImageView;
        TextView mDistrictView;
        private SizeWatchedTextView mAverageView;
        private ShopScoreRatingBar mRatingBar;
        private Context mContext;
        private JSONObject mData;

        private String mSpmId;
        private View mRootView;
        private IntlMultipleViewReuse mPromotionsViewReuse;

        public Holder(final View rootView) {
            // Measures the root at the exact screen width with unbounded height before it is
            // attached, so widths read later, such as districtContainer's in the size listener,
            // already have values.
            int measuredWidth = View.MeasureSpec.makeMeasureSpec(rootView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
            int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            rootView.measure(measuredWidth, measuredHeight); //预计算商家组件的大小，用于图片的加载
            mRootView = rootView;
            mContext = mRootView.getContext();
            // get views
            mShopImageView = (ImageView) mRootView.findViewWithTag("shop_image");
            mRatingBar = (ShopScoreRatingBar) mRootView.findViewWithTag("score_rating");
            mDistrictView = (TextView) mRootView.findViewWithTag("shop_district");
            mAverageView = (SizeWatchedTextView) mRootView.findViewWithTag("average_price");
            rootView.setOnClickListener(this);
            mPromotionsViewReuse = new IntlMultipleViewReuse((ViewGroup) mRootView.findViewWithTag("promotions_container"));
            final View districtContainer = mRootView.findViewWithTag("district_average_container");
            // District and average price share one container. When the price view has an earlier
            // width, the district gets 10dp right padding and a cap of the container width minus
            // that width minus 2dp. For example, a 300px container, oldw 80px and 2dp = 4px give a
            // 216px maximum. With no earlier width, the district has no padding and no cap.
            mAverageView.setSizeChangedListener(new SizeWatchedTextView.SizeChangedListener() {
                @Override
                public void onSizeChanged(int w, int h, int oldw, int oldh) {
                    if (oldw <= 0) {
                        mDistrictView.setPadding(0, 0, 0, 0);
                        mDistrictView.setMaxWidth(Integer.MAX_VALUE);
                        return;
                    }
                    mDistrictView.setPadding(0, 0, CommonUtils.dp2Px(10), 0);
                    mDistrictView.setMaxWidth(districtContainer.getMeasuredWidth() - oldw - CommonUtils.dp2Px(2));
                }
            });
        }

        /**
         * 刷新优惠
         * @param data
         */
        private void refreshPromotions(JSONObject data){
            // A missing promotions array counts as zero rows, which hides the container. _config
            // is read before the size check, so the item needs it even when there are no
            // promotions.
            JSONArray promotions = data.getJSONArray(Attrs.promotions);
            int size = promotions != null ? promotions.size() : 0;
            JSONObject config = data.getJSONObject("_config");
            final String itemTemplate = config.getString(Attrs.Config.discountItem);
            // Asks the reuse helper for size child views and inflates any missing ones from the
            // item's template. The loop below binds view i to promotions[i].
            mPromotionsViewReuse.ensureViewCount(size, new IntlMultipleViewReuse.SubViewCreator() {
                @Override
                public View createView(Context context, ViewGroup parent, int position) {
                    return PutiInflater.from(context).inflate(itemTemplate, parent, false, "OVERSEAS@intl_home_shop_recommend_promotion_item", "");
                }
            });
            View rootView = mPromotionsViewReuse.getRootView();
            if (size > 0) {
                rootView.setVisibility(View.VISIBLE);
                for (int i = 0; i < mPromotionsViewReuse.getCurrentUsedCount(); i++) {
                    View view = mPromotionsViewReuse.getViewByIndex(i);
                    PutiBinder.from().bind(IntlHomeUtils.packageName, view, promotions.getJSONObject(i), new Actor());
                }
            } else {
                rootView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {//跳转
            // Ignores clicks before the first refreshData, because both the shop ID and the jump
            // URL come from mData.
            if (mData == null) {
                return;
            }
            // behavor
            BehaviourBuilder.newInstance(mSpmId).addExtParam("shopid", mData.getString(Attrs.shopId)).click(mContext);
            // jump
            AlipayUtils.executeUrl(mData.getString(Attrs.jumpUrl));
        }

        public void refreshData(JSONObject data) {
            mData = data;
            // spmClick
            mSpmId = BehaviourBuilder.buildSeedID_N("a108.b553.c1402", mData.getIntValue(Attrs._itemIndex) + 1);
            BehaviourBuilder.setViewSpmTag(mRootView, mSpmId);
            // expose
            BehaviourBuilder.newInstance(mSpmId).exposure(mContext);

            // rank
            double score = 0;
            // getDoubleValue gives 0 for a missing score. A negative value such as -1.5 is clamped
            // to 0, and a value that cannot be parsed is logged and leaves 0.
            try {
                score = data.getDoubleValue(Attrs.shopScore);
                if (score < 0) {
                    score = 0;
                }
            } catch (Exception e) {
                LogCatLog.e(TAG, "Parse shopScore Failed!", e);
            }
            mRatingBar.setScore(score);
            // promotions
            refreshPromotions(data);
            // image
            IntlHomeUtils.bindImageByViewSize(mShopImageView, data.getString(Attrs.shopLogoUrl), "O2OIntl_home_mc");

            String avefragePrice = data.getString(Attrs.averagePrice);
            String location = data.getString(Attrs.shopDistrict);
            mDistrictView.setText(location);
            // District and price are each hidden when their text is null or empty.
            mDistrictView.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
            mAverageView.setVisibility(TextUtils.isEmpty(avefragePrice) ? View.GONE : View.VISIBLE);
            mAverageView.setText(avefragePrice);
            // Measures the price view with unbounded specs so its measured size follows the new
            // text before the next layout.
            int specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mAverageView.measure(specSize, specSize);
        }
    }
}
