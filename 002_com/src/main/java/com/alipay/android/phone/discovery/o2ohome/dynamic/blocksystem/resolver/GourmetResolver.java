/*
 * Fills a Mist template block with a grid of six food items laid out as two rows of three, or
 * hides the block when fewer than six foods are present. prepare wraps the view in a Holder that
 * looks up the "content" and "gourmet_block" tagged views. resolve clears content, inflates each
 * item from the layout named in _config.item, binds that food's JSON to it, and collects the items
 * into horizontal rows that are attached to content.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

/**
 * 寻找美食
 */
public class GourmetResolver implements IResolver {

    /**
     * Serves both as the minimum number of foods needed to show the block and as the exact number
     * rendered, so entries beyond the sixth are ignored.
     */
    public static final int MIN_SIZE = 6;

    @Override
    public ResolverHolder prepare(final View view, final Object o) {
        return new Holder(view);
    }

    @Override
    public boolean resolve(final TemplateContext templateContext, final ResolverHolder resolverHolder) {
        final Holder gourmetHolder = (Holder) resolverHolder;
        // Clearing first stops rows added by an earlier resolve call on the same holder from
        // accumulating.
        gourmetHolder.content.removeAllViews();

        JSONObject data = (JSONObject) templateContext.data;
        // Requires data to carry a _config object; its item string names the Mist layout inflated
        // for each food.
        String itemLayout = data.getJSONObject("_config").getString("item");
        final JSONArray foodList = data.getJSONArray("foods");

        // A null foods array or fewer than six entries hides the block rather than showing a
        // partial grid.
        boolean show = foodList == null ? false : foodList.size() >= MIN_SIZE;

        if (show) {
            gourmetHolder.block.setVisibility(View.VISIBLE);

            // Zero width with weight 1 splits each row evenly among its three items.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);

            LinearLayout tempContainer = new LinearLayout(templateContext.rootView.getContext());

            for (int i = 0; i < MIN_SIZE; i++) {
                JSONObject food = foodList.getJSONObject(i);

                MistLayoutInflater inflater = MistLayoutInflater.from(templateContext.rootView.getContext());
                View itemView = inflater.inflate(itemLayout, gourmetHolder.content, false, "LORREZO@home_travel_gourmet_item");

                tempContainer.addView(itemView, layoutParams);

                if (food != null) {
                    // _index is 1-based, so the first food gets 1; a null entry is still inflated
                    // and bound, with null data.
                    food.put("_index", i + 1);
                }

                MistViewBinder.from().bind(templateContext.env, templateContext.model, food, itemView, null);
                // After the third and sixth item the row is full, so it is attached to content and
                // a fresh row is started. Example: at i=2 the child count is 3 and the first row
                // is added with no top margin; at i=5 the second row gets an 8dp top margin
                // because content already holds one row.
                if (tempContainer.getChildCount() % 3 == 0) {
                    LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (gourmetHolder.content.getChildCount() > 0) {
                        tmpParams.topMargin = CommonUtils.dp2Px(8);
                    }
                    gourmetHolder.content.addView(tempContainer, tmpParams);

                    tempContainer = new LinearLayout(templateContext.rootView.getContext());
                }
            }
        } else {
            gourmetHolder.block.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Holds the two tagged views found in the prepared view; content must be a LinearLayout or the
     * cast fails.
     */
    public static class Holder extends ResolverHolder {
        public View block;
        public LinearLayout content;

        public Holder(View view) {
            content = (LinearLayout) view.findViewWithTag("content");
            block = view.findViewWithTag("gourmet_block");
        }
    }
}
