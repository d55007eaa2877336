/*
 * Binds a gourmet block by rebuilding its rows of food items on each call. When the "foods" array
 * has at least `MIN_SIZE` entries, the first six are inflated from the layout named in
 * `_config.item`, bound, and grouped three to a row. With fewer entries, or with no array, the
 * whole block is hidden. The template-context overload forwards to the view-based `resolve`.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class GourmetResolver implements IResolver{
    /**
     * Serves both as the minimum number of items that shows the block and as the exact number
     * rendered, so entries after the sixth are never shown.
     */
    public static final int MIN_SIZE = 6;
    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View root, Object config) {
        return new GourmetResolver$Holder(root);
    }

    public boolean resolve(View root, ResolverHolder holder, Object config) {
        GourmetResolver$Holder itemHolder = (GourmetResolver$Holder) holder;

        // The container is cleared first, so binding a reused view again does not stack old rows
        // under new ones.
        itemHolder.content.removeAllViews();

        JSONObject data = (JSONObject) config;
        // `_config` and its "item" layout name must be present; `getJSONObject` returns null when
        // the key is missing.
        JSONObject itemConfig = data.getJSONObject("_config");
        String layout = itemConfig.getString("item");

        JSONArray items = data.getJSONArray("foods");

        if (items != null && items.size() >= MIN_SIZE) {
            itemHolder.block.setVisibility(View.VISIBLE);
            // Width 0 with weight 1 makes the three items of a row share its width equally. A
            // single params object is reused for every item.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            LinearLayout llayout = new LinearLayout(root.getContext());
            for (int i = 0; i < MIN_SIZE; i++) {
                JSONObject itemd = items.getJSONObject(i);
                View itemView = PutiInflater.from(root.getContext()).inflate(layout, itemHolder.content, false, "LORREZO@home_travel_gourmet_item", "");
                llayout.addView(itemView, param);
                if (itemd != null) {
                    // Writes a 1-based position into the item's own JSON before binding, so the
                    // data passed in is changed.
                    itemd.put("_index", i+1);
                }
                PutiBinder.from().bind(itemView, itemd, new Actor() {
                    @Override
                    public void onClick(Env env, ViewDelegate view, Object data) {
                        super.onClick(env, view, data);
                    }
                });
                // 每满三项组成一行
                if (llayout.getChildCount() % 3 == 0) {
                    LinearLayout.LayoutParams llayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (itemHolder.content.getChildCount() > 0)
                        llayoutParams.topMargin = CommonUtils.dp2Px(8);
                    itemHolder.content.addView(llayout, llayoutParams);
                    llayout = new LinearLayout(root.getContext());
                }
            }
        } else {
            itemHolder.block.setVisibility(View.GONE);
        }

        // Returns true both when the block is filled and when it is hidden.
        return true;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }
}
