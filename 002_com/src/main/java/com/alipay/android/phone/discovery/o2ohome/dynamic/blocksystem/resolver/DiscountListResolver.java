/*
 * Renders a discount-list block from a JSON model. prepare builds a DiscountListViewHolder, which
 * finds its containers by tag. resolve then clears that holder and walks a fixed priority chain of
 * sections: brand, universal, fashion or big-buy, each optionally paired with the exclusive-promo
 * section. The first section present is inflated from the model's "_config" sub-templates, bound,
 * reported through an exposure event and added to the shared multi container. Afterwards resolve
 * may also fill a full-width big-buy strip or a standalone promo strip, each built from the first
 * three items of its list. BigBuyViewHolder drives a countdown whose callback switches between
 * digit boxes and description text.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.DynamicCountDown;
import com.alipay.android.phone.o2o.common.view.O2OCountDown;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * 超值清单block模版
 */
public class DiscountListResolver implements IResolver {
    /**
     * Exposure ids passed to SpmMonitorWrap.behaviorExpose, one per section. The big-buy id is
     * used both by the paired big-buy block and by the full big-buy strip; the _AD id fires only
     * when the strip's data has a non-empty "background".
     */
    private static final String SPM_ID_BIGBUY = "a13.b42.c11602";
    private static final String SPM_ID_BIGBUY_AD = "a13.b42.c11605";
    private static final String SPM_ID_BRAND = "a13.b42.c11603";
    private static final String SPM_ID_UNIVERSAL = "a13.b42.c11604";
    private static final String SPM_ID_PROMO = "a13.b42.c11640";
    private static final String SPM_ID_FASHION = "a13.b42.c12519";

    /**
     * Style codes for BigBuyViewHolder.bindData. They only change what happens on countdown state
     * 1: the big style writes a "距开抢HH:MM:SS" text into desc, and the small style hides both desc
     * and the countdown.
     */
    private static final int BIGBUY_STYLE_SMALL = 1;
    private static final int BIGBUY_STYLE_BIG = 2;

    @Override
    public ResolverHolder prepare(View rootView, Object data) {
        // The holder looks up every container by tag once, here; resolve later casts the holder
        // back to DiscountListViewHolder, so it must come from this method.
        return new DiscountListViewHolder(rootView);
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        DiscountListViewHolder viewHolder = (DiscountListViewHolder) holder;
        // Clears every view the previous resolve added and hides the containers; without this,
        // reusing the holder would stack old and new sub-views in the same containers.
        viewHolder.refresh();

        // context.data is cast straight to JSONObject. Each section key that is absent yields
        // null, which just skips the branches needing it.
        JSONObject root = (JSONObject) context.data;
        // 大促惊喜, 品牌精选, 独家优惠, 品质优选, 优质时装
        JSONObject bigBuyObj = root.getJSONObject("bigBuy");
        JSONObject brandObj = root.getJSONObject("brand");
        JSONObject promoObj = root.getJSONObject("exclusivePromo");
        JSONObject universalObj = root.getJSONObject("universal");
        JSONObject fashionObj = root.getJSONObject("fashion");

        // successInner is never changed, so resolve returns true on every path. promoOuter becomes
        // true only in the promo-only branch. bigbuyOuter is false only after the big-buy block
        // has been placed in the multi container, which keeps the full big-buy strip from being
        // shown as well.
        boolean successInner = true;
        boolean promoOuter = false; // 是否展示独家优惠
        boolean bigbuyOuter = true; // 是否展示大促惊喜

        // 展示品牌精选
        if (brandObj != null && promoObj != null) { // 品牌精选, 独家优惠
            View multiContainerView = getSubView(context, "sub_brand", viewHolder.multiContainer);
            View brandTagView = multiContainerView.findViewWithTag("benefit_label");
            // Gives the "benefit_label" badge a light grey background with a 9dp corner radius.
            // The same styling is repeated for the badge of each sub-view below.
            brandTagView.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
            // tag1/tag2
            JSONArray jsonArray = brandObj.getJSONArray("contentList");
            if (jsonArray != null && jsonArray.size() > 0) {
                // Only the first two items are checked: index 0 maps to tag "tag1" and index 1 to
                // "tag2". The match is exact, so "new" and "NEW" show the marker, while "New" does
                // not.
                for (int index = 0; index < jsonArray.size() && index < 2; index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String newFlag = jsonObject.getString("tag"); // NEW or new
                    if ("new".equals(newFlag) || "NEW".equals(newFlag)) {
                        View newTagView = multiContainerView.findViewWithTag("tag" + String.valueOf(index + 1));
                        newTagView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The "_expand" key is written into the section object handed to bind. It is false in
            // every promo-paired branch, where the block shares the row with promo, and true in
            // every solo branch.
            brandObj.put("_expand", false); // item 展开标记
            MistViewBinder.from().bind(context.env, context.model, brandObj, multiContainerView, null);

            // 埋点
            Map<String, String> spmParams = new HashMap<String, String>();
            // In this paired form only the first item's ids are reported, with no separator. A
            // missing key puts a null value into the map.
            if (jsonArray != null && jsonArray.size() > 0 && null != jsonArray.getJSONObject(0)) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                spmParams.put("itemid", jsonObject.getString("itemId"));
                spmParams.put("shopid", jsonObject.getString("shopId"));
            }
            SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_BRAND, spmParams);

            // dynamic add view
            viewHolder.addView2MultiContainer(multiContainerView, getPromoView(context, viewHolder, promoObj));
            bigbuyOuter = true;
        } else if (brandObj != null) { // 品牌精选
            View multiContainerView = getSubView(context, "sub_brand", viewHolder.multiContainer);
            View brandTagView = multiContainerView.findViewWithTag("benefit_label");
            brandTagView.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
            // tag1/tag2, spmParams
            JSONArray jsonArray = brandObj.getJSONArray("contentList");
            // Solo forms join the ids of up to two items with a trailing semicolon. Example:
            // itemIds "a" and "b" give "a;b;". Empty ids are skipped, and an empty or missing list
            // leaves both values as "".
            String itemid = ""; // spm埋点参数itemid
            String shopid = ""; // spm埋点参数shopid
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int index = 0; index < jsonArray.size() && index < 2; index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String newFlag = jsonObject.getString("tag"); // NEW or new
                    if ("new".equals(newFlag) || "NEW".equals(newFlag)) {
                        View newTagView = multiContainerView.findViewWithTag("tag" + String.valueOf(index + 1));
                        newTagView.setVisibility(View.VISIBLE);
                    }
                    // Item ids for the exposure event come from the same two items whose NEW tags
                    // were just checked.
                    String tmpItemId = jsonArray.getJSONObject(index).getString("itemId");
                    if (!TextUtils.isEmpty(tmpItemId)) {
                        itemid += tmpItemId + ";";
                    }
                    String tmpShopId = jsonArray.getJSONObject(index).getString("shopId");
                    if (!TextUtils.isEmpty(tmpShopId)) {
                        shopid += tmpShopId + ";";
                    }
                }
            }
            brandObj.put("_expand", true); // item 展开标记
            MistViewBinder.from().bind(context.env, context.model, brandObj, multiContainerView, null);
            // 埋点
            Map<String, String> spmParams = new HashMap<String, String>();
            spmParams.put("itemid", itemid);
            spmParams.put("shopid", shopid);
            SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_BRAND, spmParams);
            // dynamic add view
            viewHolder.addView2MultiContainer(multiContainerView);
            bigbuyOuter = true;
        } else if (universalObj != null && promoObj != null) { // 品质优选, 独家优惠
            View multiContainerView = getSubView(context, "sub_universal", viewHolder.multiContainer);
            View universalTagView = multiContainerView.findViewWithTag("benefit_label");
            universalTagView.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
            // 删除线
            TextView originalPrice = (TextView) multiContainerView.findViewWithTag("original_price");
            // setPaintFlags replaces the TextView's whole flag set. Both strike-through and
            // anti-alias are listed so the crossed-out price keeps smooth text.
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            universalObj.put("_expand", false); // item 展开标记
            MistViewBinder.from().bind(context.env, context.model, universalObj, multiContainerView, null);
            // 埋点
            Map<String, String> spmParams = new HashMap<String, String>();
            // The universal and fashion sections read their items from "itemList", while brand
            // uses "contentList".
            if (universalObj.getJSONArray("itemList") != null && universalObj.getJSONArray("itemList").size() > 0) {
                JSONObject jsonObject = universalObj.getJSONArray("itemList").getJSONObject(0);
                if (null != jsonObject) {
                    spmParams.put("itemid", jsonObject.getString("itemId"));
                    spmParams.put("shopid", jsonObject.getString("shopId"));
                }
            }

            SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_UNIVERSAL, spmParams);
            // dynamic add view
            viewHolder.addView2MultiContainer(multiContainerView, getPromoView(context, viewHolder, promoObj));
            bigbuyOuter = true;
        } else if (universalObj != null) { // 品质优选
            View multiContainerView = getSubView(context, "sub_universal", viewHolder.multiContainer);
            View universalTagView = multiContainerView.findViewWithTag("benefit_label");
            universalTagView.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
            // 删除线
            TextView originalPrice = (TextView) multiContainerView.findViewWithTag("original_price");
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The solo universal layout has a second original-price view, so both views get the
            // strike-through.
            TextView originalPrice2 = (TextView) multiContainerView.findViewWithTag("original_price2");
            originalPrice2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            universalObj.put("_expand", true); // item 展开标记
            MistViewBinder.from().bind(context.env, context.model, universalObj, multiContainerView, null);

            // 埋点
            JSONArray jsonArray = universalObj.getJSONArray("itemList");
            String itemid = ""; // spm埋点参数itemid
            String shopid = ""; // spm埋点参数shopid
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int index = 0; index < jsonArray.size() && index < 2; index++) {
                    String tmpItemId = jsonArray.getJSONObject(index).getString("itemId");
                    if (!TextUtils.isEmpty(tmpItemId)) {
                        itemid += tmpItemId + ";";
                    }
                    String tmpShopId = jsonArray.getJSONObject(index).getString("shopId");
                    if (!TextUtils.isEmpty(tmpShopId)) {
                        shopid += tmpShopId + ";";
                    }
                }
            }
            Map<String, String> spmParams = new HashMap<String, String>();
            spmParams.put("itemid", itemid);
            spmParams.put("shopid", shopid);
            SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_UNIVERSAL, spmParams);
            // dynamic add view
            viewHolder.addView2MultiContainer(multiContainerView);
            bigbuyOuter = true;
        } else if (fashionObj != null && promoObj != null) { // 优质时装, 独家优惠
            View multiContainerView = getSubView(context, "sub_fashion", viewHolder.multiContainer);
            View fashionTagView = multiContainerView.findViewWithTag("benefit_label");
            fashionTagView.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
            // 删除线
            TextView originalPrice = (TextView) multiContainerView.findViewWithTag("original_price");
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            fashionObj.put("_expand", false); // item 展开标记
            MistViewBinder.from().bind(context.env, context.model, fashionObj, multiContainerView, null);

            // 埋点
            SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_FASHION, null);
            // dynamic add view
            viewHolder.addView2MultiContainer(multiContainerView, getPromoView(context, viewHolder, promoObj));
            bigbuyOuter = true;
        } else if (fashionObj != null) { // 优质时装
            View multiContainerView = getSubView(context, "sub_fashion", viewHolder.multiContainer);
            View fashionTagView = multiContainerView.findViewWithTag("benefit_label");
            fashionTagView.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
            // 删除线
            TextView originalPrice = (TextView) multiContainerView.findViewWithTag("original_price");
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextView originalPrice2 = (TextView) multiContainerView.findViewWithTag("original_price2");
            originalPrice2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            fashionObj.put("_expand", true); // item 展开标记
            MistViewBinder.from().bind(context.env, context.model, fashionObj, multiContainerView, null);

            // 埋点
            SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_FASHION, null);
            // dynamic add view
            viewHolder.addView2MultiContainer(multiContainerView);
            bigbuyOuter = true;
        } else if (bigBuyObj != null && promoObj != null) { // 大促惊喜, 独家优惠
            // The big-buy block has no benefit badge to style. Instead a BigBuyViewHolder is built
            // over this sub-view, so its desc, count and count_hh/mm/ss tags must exist in the
            // "sub_bigbuy" template.
            View multiContainerView = getSubView(context, "sub_bigbuy", viewHolder.multiContainer);
            // 删除线
            TextView originalPrice = (TextView) multiContainerView.findViewWithTag("original_price");
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            MistViewBinder.from().bind(context.env, context.model, bigBuyObj, multiContainerView, null);
            // A fresh holder is made on every resolve and is not stored. The countdown callback it
            // installs keeps references to this sub-view's text views.
            BigBuyViewHolder bigBuyViewHolder = new BigBuyViewHolder(multiContainerView);
            bigBuyViewHolder.bindData(bigBuyObj, BIGBUY_STYLE_SMALL);
            // spmParams
            Map<String, String> spmParams = new HashMap<String, String>();
            if (bigBuyObj.getJSONArray("itemList") != null && bigBuyObj.getJSONArray("itemList").size() > 0
                && null != bigBuyObj.getJSONArray("itemList").getJSONObject(0)) {
                JSONObject jsonObject = bigBuyObj.getJSONArray("itemList").getJSONObject(0);
                spmParams.put("itemid", jsonObject.getString("itemId"));
                spmParams.put("shopid", jsonObject.getString("shopId"));
            }
            SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_BIGBUY, spmParams);
            // dynamic add view
            viewHolder.addView2MultiContainer(multiContainerView, getPromoView(context, viewHolder, promoObj));
            // Because this block already shows big-buy, clearing the flag stops the full big-buy
            // strip below, even though bigBuyObj is non-null.
            bigbuyOuter = false;
        } else if (promoObj != null) { // 独家优惠
            // Reached only when brand, universal, fashion and big-buy are all absent, because the
            // big-buy+promo branch comes earlier. Nothing goes into the multi container; the
            // standalone promo strip is requested instead.
            promoOuter = true;
            bigbuyOuter = true;
        }

        // At most one strip is shown, and the big-buy strip wins. Example: with brand and bigBuy
        // present, brand fills the multi container and the full big-buy strip appears too. With
        // only exclusivePromo present, bigBuyObj is null, so the promo strip is shown.
        if (bigBuyObj != null && bigbuyOuter) {
            viewHolder.showBigBuyLayout(context, true);
        } else if (promoOuter) {
            viewHolder.showPromoLayout(context, true);
        }
        return successInner;
    }

    /**
     * 生成独家优惠独立view
     */
    private View getPromoView(TemplateContext context, DiscountListViewHolder viewHolder, JSONObject promoObj) {
        // Promo sub-views are inflated from the "sub_vip" entry and sized later by
        // addView2MultiContainer, which sets width 0 and weight 1.
        View multiContainerView = getSubView(context, "sub_vip", viewHolder.multiContainer);
        View vipTagView = multiContainerView.findViewWithTag("benefit_label");
        vipTagView.setBackgroundDrawable(
            CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
        // 删除线
        TextView msgPrice = (TextView) multiContainerView.findViewWithTag("original_price");
        msgPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 绑定数据
        MistViewBinder.from().bind(context.env, context.model, promoObj, multiContainerView, null);
        // 埋点
        Map<String, String> spmParams = new HashMap<String, String>();
        // Only the first promo item's ids are reported for the paired promo half.
        if (promoObj.getJSONArray("itemList") != null && promoObj.getJSONArray("itemList").size() > 0) {
            JSONObject jsonObject = promoObj.getJSONArray("itemList").getJSONObject(0);
            if (null != jsonObject) {
                spmParams.put("itemid", jsonObject.getString("itemId"));
                spmParams.put("shopid", jsonObject.getString("shopId"));
            }
        }
        SpmMonitorWrap.behaviorExpose(multiContainerView.getContext(), SPM_ID_PROMO, spmParams);
        return multiContainerView;
    }

    /**
     * 获取子view
     */
    private View getSubView(TemplateContext context, String viewId, ViewGroup parent) {
        // Resolves the template by name from the data's "_config" map and inflates it with the
        // root view's Context. The parent is passed so layout params get generated, but the view
        // is not attached; callers add it themselves.
        String subView = getSubViewString(context.data, viewId);
        return MistLayoutInflater.from(context.rootView.getContext()).inflate(subView, parent, false);
    }

    /**
     * 从模板取子view的模板
     */
    private String getSubViewString(Object data, String viewName) {
        // Returns null when data is not a JSONObject or lacks "_config". A "_config" without the
        // requested name also yields null from getString.
        if (data instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) data;
            if (jsonObject.containsKey("_config")) {
                return jsonObject.getJSONObject("_config").getString(viewName);
            }
        }
        return null;
    }

    /**
     * 大促惊喜
     */
    public static class BigBuyViewHolder {
        /**
         * Fields are found by tag in the given view, so the same class serves both the paired
         * big-buy sub-view and the full strip laid out in the holder's item view.
         */
        public TextView               desc;
        public DynamicCountDown       count;
        public TextView               countHH;
        public TextView               countMM;
        public TextView               countSS;

        public BigBuyViewHolder(View itemView) {
            this.desc = (TextView) itemView.findViewWithTag("desc");
            this.desc.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());

            // The constructor gives desc a grey 9dp pill and gives the three digit boxes a dark
            // 1dp-rounded background.
            this.count = (DynamicCountDown) itemView.findViewWithTag("count");
            this.countHH = (TextView) itemView.findViewWithTag("count_hh");
            this.countHH.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(1)).setColor(0xFF3f3f3f).show());
            this.countMM = (TextView) itemView.findViewWithTag("count_mm");
            this.countMM.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(1)).setColor(0xFF3f3f3f).show());
            this.countSS = (TextView) itemView.findViewWithTag("count_ss");
            this.countSS.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(1)).setColor(0xFF3f3f3f).show());
        }

        /**
         * 倒计时开始、进行中、结束后文案显示不同样式
         */
        public void bindData(final JSONObject data, final int bigBuyStyle) {
            // goingStr is read once at bind time, while "endDesc" is read from data each time
            // state 3 fires.
            final String goingStr = data.getString("startDesc"); // 进行中文案
            count.refreshView(data.getLong("gmtStart"), data.getLong("gmtEnd"));
            // The starting state shows the countdown and hides desc; the first notify call then
            // sets the real state.
            count.setVisibility(View.VISIBLE);
            desc.setVisibility(View.GONE);
            // One builder is shared by every callback and is reset with setLength(0) before each
            // use, so no text from earlier ticks carries over.
            final StringBuilder sb = new StringBuilder();
            count.setNotify(new O2OCountDown.CountDownNotify() {
                @Override
                public void notify(int what, long[] tArr) {
                    // States 1, 2 and 3 are handled; any other value leaves the views unchanged.
                    // tArr[1], tArr[2] and tArr[3] fill the hh, mm and ss slots, zero-padded below
                    // 10. Example: {x, 1, 5, 30} becomes "距开抢01:05:30".
                    if (what == 1) { // 开始
                        if (bigBuyStyle == BIGBUY_STYLE_BIG) {
                            count.setVisibility(View.GONE);
                            desc.setVisibility(View.VISIBLE);
                            sb.setLength(0);
                            sb.append("距开抢").append(tArr[1] < 10 ? ("0" + tArr[1]) : String.valueOf(tArr[1])).append(":")
                                .append(tArr[2] < 10 ? "0" + tArr[2] : String.valueOf(tArr[2])).append(":")
                                .append(tArr[3] < 10 ? "0" + tArr[3] : String.valueOf(tArr[3]));
                            desc.setText(sb.toString());
                        } else {
                            count.setVisibility(View.GONE);
                            desc.setVisibility(View.GONE);
                        }
                    } else if (what == 2) { // 进行中
                        // A non-empty "startDesc" replaces the running digits with fixed text.
                        // Otherwise the digit boxes are updated on each notify.
                        if (!TextUtils.isEmpty(goingStr)) {
                            count.setVisibility(View.GONE);
                            desc.setVisibility(View.VISIBLE);
                            desc.setText(goingStr);
                        } else {
                            count.setVisibility(View.VISIBLE);
                            desc.setVisibility(View.GONE);
                            countHH.setText(tArr[1] < 10 ? ("0" + tArr[1]) : String.valueOf(tArr[1]));
                            countMM.setText(tArr[2] < 10 ? "0" + tArr[2] : String.valueOf(tArr[2]));
                            countSS.setText(tArr[3] < 10 ? "0" + tArr[3] : String.valueOf(tArr[3]));
                        }
                    } else if (what == 3) { // 结束
                        count.setVisibility(View.GONE);
                        // When "endDesc" is empty or missing, both the countdown and desc end up
                        // hidden.
                        if (!TextUtils.isEmpty(data.getString("endDesc"))) {
                            desc.setVisibility(View.VISIBLE);
                            desc.setText(data.getString("endDesc"));
                        } else {
                            desc.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Holds the containers of the block's root template, found by tag, and builds their contents
     * for resolve. refresh must run before a new layout is added.
     */
    public static class DiscountListViewHolder extends ResolverHolder {
        public View              itemView;
        public LinearLayout      bigBuyMainLayout;
        public LinearLayout      bigBuyContainer;
        public BigBuyViewHolder  bigBuyMainViewHolder;

        public LinearLayout      promoLayout;
        public LinearLayout      promoContainer;

        public LinearLayout      multiContainer;

        /**
         * promoLayout is dereferenced right away to style its badge, so the root template must
         * carry a "promo_layout" tag. The other lookups are only null-checked later, in refresh.
         */
        public DiscountListViewHolder(View itemView) {
            this.itemView = itemView;

            this.bigBuyMainLayout = (LinearLayout) itemView.findViewWithTag("bigbuy_layout");
            this.bigBuyContainer = (LinearLayout) itemView.findViewWithTag("bigbuy_container");
            this.promoLayout = (LinearLayout) itemView.findViewWithTag("promo_layout");
            View vipTagView = this.promoLayout.findViewWithTag("benefit_label");
            vipTagView.setBackgroundDrawable(
                CommonShape.build().setRadius(CommonUtils.dp2Px(9)).setColor(0xfff7f7f7).show());
            this.promoContainer = (LinearLayout) itemView.findViewWithTag("promo_container");
            this.multiContainer = (LinearLayout) itemView.findViewWithTag("multi_container");

            // This holder is built over the whole item view, and findViewWithTag returns the first
            // match, so the strip's desc, count and digit tags resolve within the root template.
            this.bigBuyMainViewHolder = new BigBuyViewHolder(itemView);
        }

        /**
         * 单item占满全屏
         */
        public void addView2MultiContainer(View view) {
            // A single view keeps the layout params it was inflated with.
            this.multiContainer.setVisibility(View.VISIBLE);
            multiContainer.addView(view);
        }

        /**
         * 双item占满全屏
         */
        public void addView2MultiContainer(View view1, View view2) {
            // Both views get width 0 and weight 1 around a 1px full-height divider, so they split
            // the remaining width equally. Example: a 721px container gives 1px to the divider and
            // 360px to each view.
            this.multiContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams tmpParams = view1.getLayoutParams();
            // The view was inflated with the container as its parent, so it already has params.
            // Copying them keeps the height while the width is replaced.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(tmpParams);
            linearLayoutParams.width = 0;
            linearLayoutParams.weight = 1;
            view1.setLayoutParams(linearLayoutParams);
            multiContainer.addView(view1);

            View viewDivider = new View(multiContainer.getContext());
            viewDivider.setLayoutParams(new LinearLayout.LayoutParams(1, -1));
            viewDivider.setBackgroundColor(Color.parseColor("#DDDDDD"));
            multiContainer.addView(viewDivider);

            ViewGroup.LayoutParams tmpParams2 = view2.getLayoutParams();
            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(tmpParams2);
            linearLayoutParams2.width = 0;
            linearLayoutParams2.weight = 1;
            view2.setLayoutParams(linearLayoutParams2);
            multiContainer.addView(view2);
        }

        /**
         * Each container is null-checked, but the matching outer layout is hidden only when its
         * container was found.
         */
        public void refresh() {
            if (this.multiContainer != null) {
                this.multiContainer.removeAllViews();
                this.multiContainer.setVisibility(View.GONE);
            }

            if (this.promoContainer != null) {
                this.promoContainer.removeAllViews();
                this.promoLayout.setVisibility(View.GONE);
            }

            if (this.bigBuyContainer != null) {
                this.bigBuyContainer.removeAllViews();
                this.bigBuyMainLayout.setVisibility(View.GONE);
            }
        }

        /**
         * The strip needs more than two items and renders exactly the first three; with five
         * items, the last two are ignored. With fewer than three, the strip stays hidden.
         */
        public void showBigBuyLayout(TemplateContext context, boolean visibility) {
            if (visibility) {
                JSONObject root = (JSONObject) context.data;
                // 大促惊喜
                JSONObject bigBuy = root.getJSONObject("bigBuy");
                JSONArray array = (JSONArray) bigBuy.get("itemList");
                // Item sub-views come from the model's template config key "sub_bigbuy_item", not
                // from the data's "_config" map.
                String subView = context.model.getTemplateConfig().getString("sub_bigbuy_item");
                if (array != null && array.size() > 2) { // 至少三个item
                    LinearLayout.LayoutParams linearLayoutParams;
                    this.bigBuyMainLayout.setVisibility(View.VISIBLE);
                    // 绑定大促惊喜数据
                    if (!TextUtils.isEmpty(bigBuy.getString("background"))) {
                        // The ad exposure fires only when "background" is non-empty, and before
                        // the item exposure event.
                        SpmMonitorWrap.behaviorExpose(this.bigBuyMainLayout.getContext(), SPM_ID_BIGBUY_AD, null);
                    }
                    MistViewBinder.from().bind(context.env, this.bigBuyMainLayout, bigBuy, null);
                    this.bigBuyMainViewHolder.bindData(bigBuy, BIGBUY_STYLE_BIG);
                    // 绑定大促惊喜的item数据
                    String itemid = ""; // spm埋点参数itemid
                    String shopid = ""; // spm埋点参数shopid
                    // The loop count is fixed at three, which is safe only because the size check
                    // above guarantees three items.
                    for (int index = 0; index < 3; index++) {
                        View view = MistLayoutInflater.from(this.multiContainer.getContext())
                            .inflate(subView, this.bigBuyContainer, false);
                        TextView msgPrice = (TextView) view.findViewWithTag("original_price");
                        msgPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Writes "_index" (1 to 3) and the parent's "promoSchema" into each item
                        // object itself, so the model data is changed before binding.
                        array.getJSONObject(index).put("_index", index + 1);
                        array.getJSONObject(index).put("_promoSchema", bigBuy.getString("promoSchema"));
                        MistViewBinder.from().bind(context.env, view, array.getJSONObject(index), null);
                        String tmpItemId = array.getJSONObject(index).getString("itemId");
                        if (!TextUtils.isEmpty(tmpItemId)) {
                            itemid += tmpItemId + ";";
                        }
                        String tmpShopId = array.getJSONObject(index).getString("shopId");
                        if (!TextUtils.isEmpty(tmpShopId)) {
                            shopid += tmpShopId + ";";
                        }

                        // The three cells share the width equally by weight; the second and third
                        // also get a 4dp left margin as a gap.
                        ViewGroup.LayoutParams tmpParams = view.getLayoutParams();
                        linearLayoutParams = new LinearLayout.LayoutParams(tmpParams);
                        linearLayoutParams.width = 0;
                        linearLayoutParams.weight = 1;
                        if (index != 0) {
                            linearLayoutParams.leftMargin = CommonUtils.dp2Px(4);
                        }
                        view.setLayoutParams(linearLayoutParams);
                        this.bigBuyContainer.addView(view);
                    }
                    // 埋点
                    Map<String, String> spmParams = new HashMap<String, String>();
                    spmParams.put("itemid", itemid);
                    spmParams.put("shopid", shopid);
                    SpmMonitorWrap.behaviorExpose(this.bigBuyMainLayout.getContext(), SPM_ID_BIGBUY, spmParams);
                } else {
                    this.bigBuyMainLayout.setVisibility(View.GONE);
                }
            } else {
                this.bigBuyMainLayout.setVisibility(View.GONE);
            }

        }

        /**
         * Works like showBigBuyLayout for the promo strip: it shows the first three items only
         * when more than two exist. Items get only "_index", and no ad exposure is sent.
         */
        public void showPromoLayout(TemplateContext context, boolean visibility) {
            if (visibility) {
                JSONObject root = (JSONObject) context.data;
                // 独家优惠
                JSONObject promo = root.getJSONObject("exclusivePromo");
                JSONArray array = (JSONArray) promo.get("itemList");
                // Item sub-views come from the "sub_vip_item" template config key. They are
                // inflated with the multi container's Context but attached to promoContainer.
                String subView = context.model.getTemplateConfig().getString("sub_vip_item");
                if (array != null && array.size() > 2) {
                    LinearLayout.LayoutParams linearLayoutParams;
                    this.promoLayout.setVisibility(View.VISIBLE);
                    // 绑定独家优惠数据
                    MistViewBinder.from().bind(context.env, this.promoLayout, promo, null);
                    // 绑定独家优惠item数据
                    String itemid = ""; // spm埋点参数itemid
                    String shopid = ""; // spm埋点参数shopid
                    for (int index = 0; index < 3; index++) {
                        View view = MistLayoutInflater.from(this.multiContainer.getContext())
                            .inflate(subView, this.promoContainer, false);
                        // 价格删除线
                        TextView msgPrice = (TextView) view.findViewWithTag("original_price");
                        msgPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        array.getJSONObject(index).put("_index", index + 1);
                        MistViewBinder.from().bind(context.env, view, array.getJSONObject(index), null);
                        // itemid, shopid
                        String tmpItemId = array.getJSONObject(index).getString("itemId");
                        if (!TextUtils.isEmpty(tmpItemId)) {
                            itemid += tmpItemId + ";";
                        }
                        String tmpShopId = array.getJSONObject(index).getString("shopId");
                        if (!TextUtils.isEmpty(tmpShopId)) {
                            shopid += tmpShopId + ";";
                        }
                        ViewGroup.LayoutParams tmpParams = view.getLayoutParams();
                        linearLayoutParams = new LinearLayout.LayoutParams(tmpParams);
                        linearLayoutParams.width = 0;
                        linearLayoutParams.weight = 1;
                        if (index != 0) {
                            linearLayoutParams.leftMargin = CommonUtils.dp2Px(4);
                        }
                        view.setLayoutParams(linearLayoutParams);
                        this.promoContainer.addView(view);
                    }
                    // 埋点
                    Map<String, String> spmParams = new HashMap<String, String>();
                    spmParams.put("itemid", itemid);
                    spmParams.put("shopid", shopid);
                    // The joined ids of all three items are reported with the promo exposure id,
                    // for example "a;b;c;".
                    SpmMonitorWrap.behaviorExpose(this.promoLayout.getContext(), SPM_ID_PROMO, spmParams);
                } else {
                    this.promoLayout.setVisibility(View.GONE);
                }
            } else {
                this.promoLayout.setVisibility(View.GONE);
            }
        }

    }

}
