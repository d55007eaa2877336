/*
 * Fills a horizontal row with up to three ranked shops, one child view per shop, each with its
 * rank badge and a good-review count. Existing children are rebound in place, missing ones are
 * inflated from the template in the data's _config, and surplus ones are removed. A tap on the
 * whole block is tracked and opens actionUrl, or a fixed page when it is empty. prepare returns no
 * holder, and resolve never uses one.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.HashMap;

/**
 * Zone: Block system.
 */
public class HotCommentResolver implements IResolver {

    /**
     * Badge drawable ids, resolved once on first bind and then reused; their count of three caps
     * how many shops are shown.
     */
    int[] icons;

    private static final String packageName = "com.alipay.android.phone.discovery.o2ohome";

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View root, Object config) {
        return null;
    }

    public boolean resolve(final View root, ResolverHolder holder, Object data) {
        final JSONObject jsonObj = (JSONObject) data;
        // An empty or missing list returns before anything changes, so views from an earlier bind
        // stay as they were.
        JSONArray rankShops = jsonObj.getJSONArray("rankShops");
        if (rankShops == null || rankShops.size() == 0) {
            return true;
        }

        LinearLayout contentWrap = (LinearLayout) root.findViewWithTag("contentWrap");

        if (icons == null) {
            icons = new int[]{
                    RUtils.getResource(packageName, root.getContext(), "@drawable/hot_comment_top1"),
                    RUtils.getResource(packageName, root.getContext(), "@drawable/hot_comment_top2"),
                    RUtils.getResource(packageName, root.getContext(), "@drawable/hot_comment_top3"),
            };
        }
        // Requires _config with an item template string; a missing _config throws here.
        String itemTpl = jsonObj.getJSONObject("_config").getString("item");
        // Example: 5 shops and 2 existing children give length 3. Children 0 and 1 are rebound,
        // child 2 is inflated, and nothing is removed.
        int length = Math.min(icons.length, rankShops.size());
        int childCount = contentWrap.getChildCount();
        // Zero width with weight 1 splits the row evenly among the added items.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        for (int i = 0; i < length; i++) {
            JSONObject item = rankShops.getJSONObject(i);
            View view;
            if (i >= childCount) {
                view = PutiInflater.from(root.getContext()).inflate(itemTpl, contentWrap, false, "LORREZO@home_hot_comment_item", "");
                view.setFocusable(true);
                contentWrap.addView(view, lp);
            } else {
                view = contentWrap.getChildAt(i);
            }
            PutiBinder.from().bind(view, item, new Actor());
            ImageView topIcon = (ImageView) view.findViewWithTag("topIcon");
            // icons[i] is in range because i < length, and length is at most icons.length.
            topIcon.setImageResource(icons[i]);

            TextView commentNum = (TextView) view.findViewWithTag("commentNum");
            String goodCommentCount = item.getString("goodCommentCount");
            if (!TextUtils.isEmpty(goodCommentCount)) {
                commentNum.setVisibility(View.VISIBLE);
                commentNum.setText(String.format("%s人好评", goodCommentCount));
            } else {
                commentNum.setVisibility(View.GONE);
            }
        }

        // Example: 1 shop with 3 children removes 2 views starting at index 1.
        if (childCount > length) {
            contentWrap.removeViews(length, childCount - length);
        }

        String spm = "a13.b42.c310.d911";
        SpmMonitorWrap.setViewSpmTag(spm, root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionUrl is read when the tap happens, from the JSON captured at bind time.
                String actionUrl = jsonObj.getString("actionUrl");
                if (TextUtils.isEmpty(actionUrl)) {
                    actionUrl = "https://render.alipay.com/p/f/best-lorrezo/index.html";
                }
                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c310.d911", new HashMap<String, String>());
                AlipayUtils.executeUrl(actionUrl);
            }
        });
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }
}
