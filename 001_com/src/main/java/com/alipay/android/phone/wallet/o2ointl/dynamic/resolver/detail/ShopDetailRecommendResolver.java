/*
 * Renders the shop detail page's popular-goods section from a JSON object. The template framework
 * calls prepare to build a Holder, which finds the root, the "view all" view and the item
 * container by tag. resolve then tags the section root, logs its exposure and passes the data and
 * the item template name from "_config" to Holder.refresh. refresh hides the section when there
 * are no goods, no template or no positive showCount. Otherwise it sizes up to showCount items to
 * fit about three per screen width, binds each one, and sets the click handlers for the images and
 * "view all".
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.DynamicUtils.Json;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

/**
 * @ClassName: ShopDetailRecommendResolver
 * @Description: 店铺详情页-热门商品模块
 */
public class ShopDetailRecommendResolver implements IResolver {
    /**
     * The template framework calls this first; the Holder returned here is what resolve later
     * receives, so the cast in resolve depends on this method having built it.
     */
    @Override
    public ResolverHolder prepare(View view, Object config) {
        return new Holder(view);
    }

    /**
     * Returns no configuration; resolve reads its settings from the "_config" object inside the
     * data instead.
     */
    public Object getConfig() {
        return null;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        // Delegates with the template's root view and data; the data must be a JSONObject for the
        // cast in the overload.
        return this.resolve(context.rootView, holder, context.data);
    }

    /**
     * Tags the root and logs exposure before refresh decides visibility, so exposure is logged
     * even when refresh then hides the section; the method always returns true.
     */
    public boolean resolve(View view, ResolverHolder holder, Object data) {
        Holder h = (Holder) holder;

        JSONObject bizData = (JSONObject) data;
        final String seedID = "a108.b1606.c2904";
        ShopDetailSpmTracker.setViewSpmTag(h.mRootView, seedID);
        ShopDetailSpmTracker.newInstance(bizData, seedID).exposure(view.getContext());

        JSONObject jConfig = bizData.getJSONObject("_config");
        // An empty or missing template name makes refresh hide the section.
        String itemTemplate = jConfig.getString(Attrs.Config.item);

        h.refresh(bizData, itemTemplate);
        return true;
    }

    /**
     * JSON keys read from the section data; Config holds the keys of the nested "_config" object.
     */
    public static class Attrs {
        public static final String shopGoods = "shopGoods";
        public static final String showCount = "showCount";
        public static final String goodsId = "goodsId";
        public static final String name = "name";
        public static final String imageUrl = "imageUrl";

        public static class Config {
            public static final String item = "item";
        }
    }

    /**
     * Holds views found once at prepare time and the data from the latest refresh; click handlers
     * read mBizData at click time, so they report whatever data was stored last.
     */
    static class Holder extends ResolverHolder {

        View mRootView;
        private LinearLayout mRecommendContainer;
        private View mViewAll;
        private IntlMultipleViewReuse mViewReuse;

        JSONObject mBizData;

        public Holder(View rootView) {
            super();
            mRootView = rootView.findViewWithTag("recommend_root");
            mViewAll = mRootView.findViewWithTag("view_all");
            mRecommendContainer = (LinearLayout) mRootView.findViewWithTag("recommend_container");
            mViewReuse = new IntlMultipleViewReuse(mRecommendContainer);
        }

        /**
         * Binds the image, its tracking tag and its click handler for the item at pos, then sizes
         * it; avgImageWidth is used for both width and height, so images are square.
         */
        final void updateRecommendItemLayout(View subView, final int pos, final int avgImageWidth, final int margin, final JSONObject jData) {
            final String imageUrl = jData.getString(Attrs.imageUrl);
            final String goodsId = jData.getString(Attrs.goodsId);
            final String goodsName = jData.getString(Attrs.name);

            final ImageView subImageView = (ImageView) subView.findViewWithTag("image");
            // load placeholder
            int defRes = subView.getResources().getIdentifier("loading_img", "drawable", "com.alipay.android.phone.wallet.o2ointl");
            O2oIntlImageBrowserHelper.getInstance().bindImage(subImageView, imageUrl, defRes, avgImageWidth, avgImageWidth, "O2OIntl_detail_mc");

            // The item seed ID is built from the section seed ID and a one-based position, so the
            // item at pos 0 gets 1.
            final String spmId = ShopDetailSpmTracker.buildSeedID_N("a108.b1606.c2904", pos + 1);
            ShopDetailSpmTracker.setViewSpmTag(subImageView, spmId);
            subImageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // goodsId and goodsName were captured when the item was bound, while
                            // mBizData is read when the click happens.
                            ShopDetailSpmTracker.newInstance(mBizData, spmId)
                                    .addExtParam("goodsid", goodsId)
                                    .addExtParam("name", goodsName)
                                    .click(view.getContext());

                            IntlDetailDynamicUtils.browserPhotoByUrl(imageUrl, "O2OIntl_detail_mc");
                        }
                    }
            );

            {
                ViewGroup.MarginLayoutParams imageParam = (LinearLayout.MarginLayoutParams) subImageView.getLayoutParams();
                imageParam.width = avgImageWidth;
                imageParam.height = avgImageWidth;

                subImageView.setLayoutParams(imageParam);
            }

            {
                LinearLayout.MarginLayoutParams containerParam = (LinearLayout.MarginLayoutParams) subView.getLayoutParams();
                // The container is exactly as wide as the image plus the image's own left and
                // right margins.
                containerParam.width = ((ViewGroup.MarginLayoutParams) subImageView.getLayoutParams()).width
                        + ((ViewGroup.MarginLayoutParams) subImageView.getLayoutParams()).leftMargin
                        + ((ViewGroup.MarginLayoutParams) subImageView.getLayoutParams()).rightMargin;
                // Every item gets a right margin but only the first gets a left one, so both outer
                // edges and each gap between items are one margin wide.
                containerParam.rightMargin = margin;
                containerParam.leftMargin = pos == 0 ? margin : 0;
                subView.setLayoutParams(containerParam);
            }
        }

        public void refresh(JSONObject bizData, final String itemTemplate) {
            mBizData = bizData;

            final JSONArray jsonArray = bizData.getJSONArray(Attrs.shopGoods);
            if (jsonArray == null || jsonArray.isEmpty() || TextUtils.isEmpty(itemTemplate)) {
                mRootView.setVisibility(View.GONE);
                return;
            }

            // A showCount of zero or less hides the section, the same as an empty list.
            int showCount = Json.getIntSafe(bizData, Attrs.showCount);
            if (showCount <= 0) {
                mRootView.setVisibility(View.GONE);
                return;
            }

            final int margin = CommonUtils.dp2Px(10f);
            // Four margins and three images fill the screen width; for example, at 1080 px wide
            // with a 30 px margin, this gives (1080 - 120) / 3 = 320, horizontalSpace is 32, and
            // each image is bound at 288 px.
            final int avgImageWidth = (DynamicUtils.getScreenSize(mRootView.getContext()).x - margin * 4) / 3;
            final int horizontalSpace = avgImageWidth / 10;
            // Caps the item count at the goods available; showCount 5 with 3 goods gives 3.
            final int realCount = Math.min(showCount, jsonArray.size());

            mRootView.setVisibility(View.VISIBLE);
            // createView inflates the item template without attaching it, and bindView binds the
            // i-th goods object through the template binder before applying the sizes.
            mViewReuse.ensureAndBind(realCount, new IntlMultipleViewReuse.SubViewCreatorAndBinder() {
                @Override
                public void bindView(View subView, int i) {

                    final JSONObject jData = jsonArray.getJSONObject(i);

                    MistViewBinder.from().bind("com.alipay.android.phone.wallet.o2ointl", subView, jData, new Actor());

                    updateRecommendItemLayout(subView, i, avgImageWidth - horizontalSpace, margin, jData);
                }

                @Override
                public View createView(Context context, ViewGroup viewGroup, int i) {
                    return MistLayoutInflater.from(context).inflate(itemTemplate, viewGroup, false);
                }
            });

            // Clicking "view all" logs the click and passes the whole goods array, not only the
            // first realCount items.
            final String seedID = "a108.b1606.c2904.d4114";
            ShopDetailSpmTracker.setViewSpmTag(mViewAll, seedID); // for expose
            mViewAll.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShopDetailSpmTracker.newInstance(mBizData, seedID).click(view.getContext());
                            IntlDetailDynamicUtils.showRecommends(view.getContext(), jsonArray);
                        }
                    }
            );
        }
    }
}
