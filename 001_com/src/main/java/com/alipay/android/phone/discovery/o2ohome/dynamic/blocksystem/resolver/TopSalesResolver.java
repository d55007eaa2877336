/*
 * Fills a three-column ranking row from JSON. A "month" type shows entries from "ranks"; any other
 * type shows entries from "shopList" with rank icons and a click that opens "moreUrl". State
 * carries across calls: the icons and both item templates are loaded once, and current records
 * which layout the row's children were built for. resolve therefore rebuilds the three children
 * only when the type changes or their count is off, and then binds the first three entries into
 * them.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class TopSalesResolver implements IResolver {
    /**
     * Drawable ids for ranks one to three, looked up once on the first resolve and indexed by
     * position in bindChild.
     */
    int[] icons;
    /**
     * Both templates are read from "_config" only while yearItem is null, so "_config" must be
     * present on the first call and its values then stay for this resolver's lifetime.
     */
    String yearItem;
    String monthItem;
    int current = 0;//0 none,1 month,2 year
    private static final String packageName = "com.alipay.android.phone.discovery.o2ohome";

    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View root, Object config) {
        return new Holder(root);
    }

    @Override
    public boolean resolve(TemplateContext context, IResolver.ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    public boolean resolve(View container, IResolver.ResolverHolder resolverHolder, Object data) {
        final JSONObject jsonObject = (JSONObject) data;
        Holder holder = (Holder) resolverHolder;
        if (icons == null) {
            icons = new int[]{
                    RUtils.getResource(packageName, container.getContext(), "@drawable/hot_comment_top1"),
                    RUtils.getResource(packageName, container.getContext(), "@drawable/hot_comment_top2"),
                    RUtils.getResource(packageName, container.getContext(), "@drawable/hot_comment_top3")
            };
        }
        if (yearItem == null) {
            yearItem = jsonObject.getJSONObject("_config").getString("year");
            monthItem = jsonObject.getJSONObject("_config").getString("month");
        }
        if ("month".equals(jsonObject.getString("type"))) {
            // The container is shared by both types, so any click listener left by an earlier year
            // bind is dropped here.
            container.setOnClickListener(null);
            JSONArray jsonArray = jsonObject.getJSONArray("ranks");
            // Fewer than three entries empties the row and resets current to 0, which forces a
            // rebuild once valid data arrives.
            if (jsonArray == null || jsonArray.size() < 3) {
                holder.contentWrap.removeAllViews();
                current = 0;
                return false;
            }
            // Existing children are reused only if they were built for the month template and all
            // three remain. For example, after a year bind current is 2, so the row is cleared and
            // three month children are inflated.
            if (current != 1 || holder.contentWrap.getChildCount() != 3) {
                current = 1;
                holder.contentWrap.removeAllViews();
                inflateChild(monthItem, holder.contentWrap, "LORREZO@home_top_sales_month");
            }
            bindChild(holder.contentWrap, jsonArray, false);
        } else {
            JSONArray jsonArray = jsonObject.getJSONArray("shopList");
            if (jsonArray == null || jsonArray.size() < 3) {
                holder.contentWrap.removeAllViews();
                current = 0;
                return false;
            }
            if (current != 2 || holder.contentWrap.getChildCount() != 3) {
                current = 2;
                holder.contentWrap.removeAllViews();
                inflateChild(yearItem, holder.contentWrap, "LORREZO@home_top_sales_year");
            }
            bindChild(holder.contentWrap, jsonArray, true);
            SpmMonitorWrap.setViewSpmTag("a13.b42.c600.d1245", container);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c600.d1245", new String[0]);
                    AlipayUtils.executeUrl(jsonObject.getString("moreUrl"));
                }
            });
        }
        return false;
    }

    /**
     * Binds entries 0..2 into children 0..2; both callers first ensure three entries and three
     * children. Each entry gets "_index" 1, 2 or 3, which modifies the caller's JSON. Only the
     * year layout sets an icon, found through each child's "topIcon" tag.
     */
    private void bindChild(ViewGroup contentWrap, JSONArray jsonArray, boolean showIcon) {
        for (int i = 0; i < 3; i++) {
            View child = contentWrap.getChildAt(i);
            JSONObject item = jsonArray.getJSONObject(i);
            item.put("_index", i + 1);
            PutiBinder.from().bind(child, item, new Actor());
            if (showIcon) {
                ImageView iconView = (ImageView) child.findViewWithTag("topIcon");
                iconView.setImageResource(icons[i]);
            }
        }
    }

    private void inflateChild(String template, ViewGroup contentWrap, String templateId) {
        // Zero width with weight 1 gives the three children equal shares of the row; one params
        // object is passed to every addView.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        for (int i = 0; i < 3; i++) {
            View child = PutiInflater.from(contentWrap.getContext()).inflate(template, contentWrap, false, templateId, "");
            child.setFocusable(true);
            contentWrap.addView(child, lp);
        }
    }

    public static class Holder extends IResolver.ResolverHolder {
        public View banner;
        public LinearLayout contentWrap;

        /**
         * Expects root to be a ViewGroup whose child at index 2 is the LinearLayout holding the
         * columns.
         */
        public Holder(View root) {
            ViewGroup parent = (ViewGroup) root;
            banner = parent.getChildAt(1);
            contentWrap = (LinearLayout) parent.getChildAt(2);
        }
    }
}
