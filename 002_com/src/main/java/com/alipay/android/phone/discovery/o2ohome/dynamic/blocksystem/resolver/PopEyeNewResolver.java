/*
 * Binds a card that shows a banner and a row of up to three shops, and opens a deep link when the
 * card is tapped. prepare builds a PopEyeViewHolder, which looks up its tagged child views once.
 * resolve hands the template data to the holder's bindData and then adjusts padding and the edge
 * views from the "_next_" value. bindData stores catId, extrainfos, cityRange and atmosphereLabel
 * in holder fields. The click listener reads those fields later through enter, so they reflect the
 * most recent bind.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PopEyeNewResolver implements IResolver {
    Typeface font;

    public PopEyeNewResolver(){
        Resources r = LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
        if(r!=null){
            font = Typeface.createFromAsset(r.getAssets(),"fonts/FjallaOneRegular.ttf");
        }
    }

    /**
     * When the following card is the rank template, the bottom padding drops from 14dp to 4dp and
     * both pop_lb and pop_rb are hidden; otherwise they are shown again. Null data leaves padding
     * and visibility as they were from an earlier bind.
     */
    private void controlLayoutWithNext(JSONObject data, LinearLayout popEyeLayout, PopEyeViewHolder viewHolder) {
        if (data != null) {
            if ("LORREZO@home_pop_rank".equals(data.getString("_next_"))) {
                popEyeLayout.setPadding(CommonUtils.dp2Px(16), CommonUtils.dp2Px(10), CommonUtils.dp2Px(16), CommonUtils.dp2Px(4));
                viewHolder.popRb.setVisibility(View.GONE);
                viewHolder.popLb.setVisibility(View.GONE);
            } else {
                popEyeLayout.setPadding(CommonUtils.dp2Px(16), CommonUtils.dp2Px(10), CommonUtils.dp2Px(16), CommonUtils.dp2Px(14));
                viewHolder.popLb.setVisibility(View.VISIBLE);
                viewHolder.popRb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ResolverHolder prepare(View itemView, Object o) {
        return new PopEyeViewHolder(itemView);
    }

    @Override
    public boolean resolve(final TemplateContext templateContext, ResolverHolder holder) {
        // The cast assumes the holder came from this resolver's prepare. bindData runs first so
        // that the shop row is rebuilt before the padding is set from the same data.
        PopEyeViewHolder viewHolder = (PopEyeViewHolder) holder;
        viewHolder.bindData(templateContext);
        JSONObject data = (JSONObject) templateContext.data;
        this.controlLayoutWithNext(data, viewHolder.llParent, viewHolder);
        return true;
    }

    /**
     * Inner holder that keeps its view references and the last bound values across rebinds of the
     * same item view.
     */
    class PopEyeViewHolder extends ResolverHolder {

        View mView, popLb, popRb, circleRegion;
        LinearLayout shopGroupView, llParent;
        MistLayoutInflater inflater;
        /**
         * These values are overwritten on every bind except atmosphereLabel. That field changes
         * only when bannerInfo is present, so a bind without it keeps the label from the previous
         * data.
         */
        String layoutImg, catId, extrainfos, cityRange, atmosphereLabel;
        TemplateContext templateContext;

        /**
         * Each view is found by tag. A tag missing from the inflated template leaves its field
         * null.
         */
        public PopEyeViewHolder(View itemView) {
            this.mView = itemView;
            inflater = MistLayoutInflater.from(itemView.getContext());
            popLb = itemView.findViewWithTag("pop_lb");
            popRb = itemView.findViewWithTag("pop_rb");
            shopGroupView = (LinearLayout) itemView.findViewWithTag("shop_group");
            circleRegion = itemView.findViewWithTag("popeye_circle_region");
            llParent = (LinearLayout) itemView.findViewWithTag("popeye_ll_parent");
        }

        public void bindData(TemplateContext templateContext) {
            JSONObject data = (JSONObject) templateContext.data;
            JSONArray modelList = (JSONArray) data.get("modelList");
            JSONObject bannerInfoObj = data.getJSONObject("bannerInfo");
            catId = data.getString("catId");
            extrainfos = data.getString("extrainfos");
            cityRange = data.getString("cityRange");
            if (bannerInfoObj != null) {
                atmosphereLabel = bannerInfoObj.getString("atmosphereLabel");
            }
            // The banner is bound before the empty-list check, so it updates even when there are
            // no shops.
            MistViewBinder.from().bind(templateContext.env, mView, bannerInfoObj, null);
            // An empty or missing list returns early. The shop items inflated by a previous bind,
            // and the previous click listener, stay in place.
            if (modelList == null || modelList.isEmpty()) {
                return;
            }
            this.layoutImg = templateContext.model.getTemplateConfig().getString("card_img");
            // The row is cleared before inflating so that rebinding does not append duplicate
            // items.
            shopGroupView.removeAllViews();

            //最多显示三个
            int currentNum = Math.min(modelList.size(), 3);
            for (int i = 0; i < currentNum; i++) {
                JSONObject shopObj = modelList.getJSONObject(i);
                View popItem = inflater.inflate(this.layoutImg, shopGroupView, false);
                MistViewBinder.from().bind(templateContext.env, popItem, shopObj, null);
                //控制图片宽度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(popItem.getLayoutParams());
                if (i == 0) {
                    params.leftMargin = 0;
                } else {
                    params.leftMargin = CommonUtils.dp2Px(3);
                }
                params.width = 0;
                params.weight = 1.0f;
                popItem.setLayoutParams(params);
                shopGroupView.addView(popItem);

                LinearLayout ll = (LinearLayout) popItem.findViewWithTag("score_layout");
                // Children 1 to 3 of score_layout act as hot markers, and child 0 is never
                // changed. For example, hotNumber 2 shows children 1 and 2 and hides child 3. A
                // missing key counts as 0 and hides all three.
                int hotNumber = 0;
                if (shopObj.containsKey("hotNumber")) {
                    hotNumber = shopObj.getIntValue("hotNumber");
                }
                for (int j = 0; j < 3; j++) {
                    View v = ll.getChildAt(j + 1);
                    v.setVisibility(hotNumber > j ? View.VISIBLE : View.GONE);
                }
                View shopNameView = popItem.findViewWithTag("shop_name");
                RelativeLayout.LayoutParams namePara = (RelativeLayout.LayoutParams) shopNameView.getLayoutParams();
                // The margin follows the visibility of score_layout itself, not of its markers:
                // 9dp when the layout is gone, otherwise 25dp.
                namePara.bottomMargin = ll.getVisibility() == View.GONE ? CommonUtils.dp2Px(9) : CommonUtils.dp2Px(25);
                shopNameView.setLayoutParams(namePara);

                Map<String, String> props = new HashMap<>();
                props.put("shopid", shopObj.getString("shopId"));
                props.put("catid", catId);
                // Exposure position is 1-based, so the first shop reports 1.
                SpmMonitorWrap.mergeExpose(popItem.getContext(), "a13.b42.c4105_1", props, (i + 1));
            }


            SpmMonitorWrap.setViewSpmTag("a13.b42.c4105_1.d6168", circleRegion);
            // The listener is replaced on each full bind and reads catId when the click happens,
            // not when it is set.
            mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(mView.getContext(), "a13.b42.c4105_1.d6168", Collections.singletonMap("catId", catId));
                    enter();
                }
            });
            SpmMonitorWrap.setViewSpmTag("a13.b42.c4105_1", mView);
        }

        public void enter() {
            // Only "1" or "true" set wholeCity to true. Any other value, including null, gives
            // false; for example "0" gives wholeCity=false.
            boolean flag = "1".equals(this.cityRange) || "true".equals(this.cityRange);
            Object[] args = new Object[] { Uri.encode(this.atmosphereLabel == null ? "" : this.atmosphereLabel), flag,
                    Uri.encode(this.extrainfos == null ? "" : this.extrainfos) };
            // Values are URL encoded, and a missing value is written as an empty string.
            String url = String.format("alipays://platformapi/startapp?appId=20000238&target=popeye&atmosphereLabel=%s&from=koubeihome&wholeCity=%s&extrainfos=%s", args);
            AlipayUtils.executeUrl(url);
        }
    }
}
