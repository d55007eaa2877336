/*
 * Binds a travel-guide block in which each of its first three "contents" entries becomes one item
 * row. prepare wraps the root in a Holder, and resolve then rebuilds the "content" container on
 * every call. For each entry it inflates the item template named in _config, binds the entry's
 * data, logs an exposure event, and then hides or adjusts parts of each line to fit the width left
 * on screen. With fewer than three entries, the schedule block is hidden and no rows are added.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

public class TravelGuideResolver implements IResolver {
    public static final int MAX_SIZE = 3;

    /**
     * Looks its views up by tag once, at prepare time; resolve uses scheduleBlock from here to
     * show or hide the whole block.
     */
    public static class Holder extends IResolver.ResolverHolder {
        public LinearLayout content;
        public View scheduleBlock;

        public Holder(View view) {
            this.scheduleBlock = view.findViewWithTag("schedule_block");
            this.content = (LinearLayout) view.findViewWithTag("content");
        }
    }

    /**
     * Fits the first line into i pixels: the days view always stays, then attractions, then shops.
     */
    private void omitFirstLine(View view, int i) {
        // The divider widths below are taken from each divider's visibility at the moment of the
        // call, so earlier trimming on the same view changes the thresholds. Example: days 200,
        // divider 31, attractions 300 and shops 150 with a second divider of 31 need 712; with i =
        // 630, the 531 needed without shops fits, so shops and its divider are hidden.
        View daysView = view.findViewWithTag("travelDays");
        View attractionsView = view.findViewWithTag("travelAttractions");
        View shopsView = view.findViewWithTag("travelShops");
        View firstDivider = view.findViewWithTag("divider_1");
        View secondDivider = view.findViewWithTag("divider_2");
        int daysWidth = CommonUtils.getViewWidth(daysView);
        int attractionsWidth = CommonUtils.getViewWidth(attractionsView);
        int shopsWidth = CommonUtils.getViewWidth(shopsView);
        int firstDividerWidth = firstDivider.getVisibility() == View.VISIBLE ? CommonUtils.dp2Px(10.0f) + 1 : 0;
        int secondDividerWidth = secondDivider.getVisibility() == View.VISIBLE ? CommonUtils.dp2Px(10.0f) + 1 : 0;
        if (i < daysWidth + firstDividerWidth + attractionsWidth) {
            firstDivider.setVisibility(View.GONE);
            attractionsView.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
            shopsView.setVisibility(View.GONE);
        } else if (i < firstDividerWidth + daysWidth + attractionsWidth + shopsWidth + secondDividerWidth) {
            attractionsView.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.GONE);
            shopsView.setVisibility(View.GONE);
        } else {
            attractionsView.setVisibility(View.VISIBLE);
            shopsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Trims the tag, read-count and like-count line by dropping items from the right; this method
     * only ever hides views and never makes them visible again.
     */
    private void omitSecondLine(View view, int i) {
        View tagView = view.findViewWithTag("feedTag");
        View readCountView = view.findViewWithTag("readCount");
        View likeNumView = view.findViewWithTag("likeNum");
        int tagWidth = CommonUtils.getViewWidth(tagView);
        int readCountWidth = CommonUtils.getViewWidth(readCountView);
        int likeNumWidth = CommonUtils.getViewWidth(likeNumView);
        // The read count needs the tag width plus the read width plus a 10 dp gap; the like count
        // needs all three widths plus 20 dp.
        if (i < tagWidth + readCountWidth + CommonUtils.dp2Px(10.0f)) {
            readCountView.setVisibility(View.GONE);
            likeNumView.setVisibility(View.GONE);
        } else if (i < CommonUtils.dp2Px(20.0f) + tagWidth + readCountWidth + likeNumWidth) {
            likeNumView.setVisibility(View.GONE);
        }
    }

    /**
     * A title wider than the line gets a small bottom margin (5 dp) instead of the usual 20 dp;
     * the margin is written into the existing layout params object.
     */
    private void omitTitleLine(View view, int i) {
        View titleView = view.findViewWithTag("title");
        int titleWidth = CommonUtils.getViewWidth(titleView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        if (titleWidth > i) {
            layoutParams.bottomMargin = CommonUtils.dp2Px(5.0f);
        } else {
            layoutParams.bottomMargin = CommonUtils.dp2Px(20.0f);
        }
    }

    public IResolver.ResolverHolder prepare(View view, Object obj) {
        return new Holder(view);
    }

    public boolean resolve(TemplateContext templateContext, IResolver.ResolverHolder resolverHolder) {
        Holder holder = (Holder) resolverHolder;
        LinearLayout linearLayout = (LinearLayout) templateContext.rootView.findViewWithTag("content");
        // Clears rows left by an earlier resolve on this view, so items do not stack up.
        linearLayout.removeAllViews();
        JSONObject data = (JSONObject) templateContext.data;
        // The data must carry a _config object, or this call fails; its "item" string names the
        // layout inflated for every row.
        String itemTemplate = data.getJSONObject("_config").getString("item");
        JSONArray contents = data.getJSONArray("contents");
        // Exactly three rows are built; entries past the third are ignored.
        if (contents != null && contents.size() >= 3) {
            holder.scheduleBlock.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                JSONObject item = contents.getJSONObject(i);
                View itemView = MistLayoutInflater.from(templateContext.rootView.getContext()).inflate(itemTemplate, linearLayout, false, "LORREZO@home_travel_guide_item");
                linearLayout.addView(itemView);
                if (item != null) {
                    // Writes a 1-based position into the entry before binding so the template can
                    // read it; this changes the shared data object. A null entry still gets a row
                    // and is bound as null.
                    item.put("_index", Integer.valueOf(i + 1));
                }
                MistViewBinder.from().bind(templateContext.env, templateContext.model, item, itemView, null);
                // The exposure suffix is the same 1-based position, so rows report 1, 2 and 3.
                SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(), "a13.b42.c5120." + (i + 1), null);
                View dividerLine = itemView.findViewWithTag("divider_line");
                // Applies only to the last item. INVISIBLE keeps the line's space, unlike
                // GONE.
                if (!(dividerLine == null || i != 2)) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dividerLine.getLayoutParams();
                    layoutParams.bottomMargin = CommonUtils.dp2Px(3.0f);
                    dividerLine.setLayoutParams(layoutParams);
                    dividerLine.setVisibility(View.INVISIBLE);
                }
                // Example: on a 1080-pixel screen where dp2Px(150) gives 450, each line gets 630
                // pixels.
                int availableWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(150.0f);
                omitFirstLine(itemView, availableWidth);
                omitSecondLine(itemView, availableWidth);
                omitTitleLine(itemView, availableWidth);
            }
        } else {
            holder.scheduleBlock.setVisibility(View.GONE);
        }
        return true;
    }
}
