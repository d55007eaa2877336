/*
 * Builds a travel block of two side-by-side shop cards plus an optional banner pager, all from
 * JSON. Each resolve clears the "content" row. When "shopList" has at least two entries, it
 * inflates the "_config" item template twice and binds one entry to each card. It then fits either
 * the discount text or the first icon into the width left beside the shop name. Title, content and
 * more are shown or hidden together, and the pager is shown only when "adInfo" exists.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.HomeCircleViewPage;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class TravelAdResolver implements IResolver {

    /**
     * Height-to-width ratio used when "adInfo" gives neither picWidth nor picHeight; for example,
     * a 1080 px wide screen gives (int) 428.05 = 428 px height.
     */
    public static final Float Default_Ratio = 0.39634f;
    /**
     * Number of cards bound: entries past the second are ignored, and fewer than two hide the
     * whole card section.
     */
    public static final int MAX_SIZE = 2;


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
        Holder holder = (Holder) resolverHolder;
        LinearLayout contentView = (LinearLayout) container.findViewWithTag("content");
        // Cards are inflated again on every call, so the old ones are removed first to stop them
        // piling up.
        contentView.removeAllViews();

        final JSONObject jsonObject = (JSONObject) data;

        String item = jsonObject.getJSONObject("_config").getString("item");
        JSONArray jsonArray = jsonObject.getJSONArray("shopList");
        boolean showCommSubContent = false;
        if (jsonArray == null || jsonArray.size() < MAX_SIZE) {
            showCommSubContent = false;
        } else {
            showCommSubContent = true;
        }
        if (showCommSubContent) {
            holder.title.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.VISIBLE);
            holder.more.setVisibility(View.VISIBLE);

            int screenWidth = CommonUtils.getScreenWidth();
            // Estimated card width is the screen width less 32dp and one 11dp gap, halved. If
            // dp2Px gives 96 and 33 px on a 1080 px screen, each card gets (1080 - 96 - 33) / 2 =
            // 475 px.
            int itemWidth = (screenWidth - CommonUtils.dp2Px(32) - 1 * CommonUtils.dp2Px(11)) / 2;

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            for (int index = 0; index < MAX_SIZE; index++) {
                JSONObject data2 = jsonArray.getJSONObject(index);
                View itemView = PutiInflater.from(container.getContext()).inflate(item, contentView, false, "LORREZO@home_travel_ad_item", "");
                contentView.addView(itemView, lp);
                PutiBinder.from().bind(itemView, data2, new Actor());

                // Space left for the sub content is the card width minus the shop name width plus
                // 3dp, less 7dp on each side. It can drop to zero or below, and then addSubContent
                // hides both text and icon.
                int shopNameWidth = CommonUtils.getViewWidth(itemView.findViewWithTag("shopName_content")) + CommonUtils.dp2Px(3);
                int subWidth = itemWidth - shopNameWidth - 2 * CommonUtils.dp2Px(7);
                JSONArray subData = data2.getJSONArray("icons");
                addSubContent(data2.getString("itemDiscount"), data2.getString("itemUnit"), subData, itemView, subWidth);
            }
        } else {
            holder.title.setVisibility(View.GONE);
            holder.content.setVisibility(View.GONE);
            holder.more.setVisibility(View.GONE);
        }
        addScrollBannerView(jsonObject, holder);
        return true;
    }

    private void addScrollBannerView(JSONObject jsonObject, Holder holder) {
        // When "adInfo" exists the pager gets its "advertisements" and picture size. Only when
        // picWidth and picHeight are both 0 is the size derived from screen width and
        // Default_Ratio; fastjson's getIntValue also yields 0 for a missing key. A single zero is
        // passed through unchanged.
        if (jsonObject != null && jsonObject.getJSONObject("adInfo") != null) {
            String bannerItem = jsonObject.getJSONObject("_config").getString("bannerItem");
            JSONArray contentData = jsonObject.getJSONObject("adInfo").getJSONArray("advertisements");
            int width = jsonObject.getJSONObject("adInfo").getIntValue("picWidth");
            int height = jsonObject.getJSONObject("adInfo").getIntValue("picHeight");
            if (height == 0 && width == 0) {
                width = CommonUtils.getScreenWidth();
                height = (int) (width * Default_Ratio);
            }
            holder.pager.setVisibility(View.VISIBLE);
            holder.pager.bindData(contentData, null, bannerItem, width, height);
        } else {
            holder.pager.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of three outcomes inside a card. Non-empty discount text hides the icon, and the
     * text itself is hidden if it is wider than width. Otherwise, no icons hides the whole
     * "attractive_content" view. Otherwise, the first icon is loaded only when width is at least
     * 15dp. For example, discount "8.5" with unit "off" shows "8.5off".
     */
    private void addSubContent(String contentText, String unit, JSONArray contentIcons, View rootview, int width) {
        View parent = rootview.findViewWithTag("attractive_content");
        TextView contentTextView = (TextView) rootview.findViewWithTag("sub_text");
        ImageView contentIconView = (ImageView) rootview.findViewWithTag("sub_icon");
        if (!TextUtils.isEmpty(contentText)) {
            if (!TextUtils.isEmpty(unit)) {
                contentTextView.setText(contentText + unit);
            } else {
                contentTextView.setText(contentText);
            }

            int viewWidth = CommonUtils.getViewWidth(contentTextView);
            if (width < viewWidth) {
                contentTextView.setVisibility(View.GONE);
            }
            contentIconView.setVisibility(View.GONE);
        } else if (contentIcons == null || contentIcons.size() <= 0) {
            parent.setVisibility(View.GONE);
        } else {
            if (width >= CommonUtils.dp2Px(15)) {
                ImageLoader.loadOriginImage(rootview.getContext().getPackageName(), contentIconView, String.valueOf(contentIcons.get(0)), 0, 0, 0, "O2O_home");
            } else {
                contentIconView.setVisibility(View.GONE);
            }
            contentTextView.setVisibility(View.GONE);
        }
    }

    public static class Holder extends IResolver.ResolverHolder {
        public View title;
        public LinearLayout content;
        public View more;
        public HomeCircleViewPage pager;

        /**
         * Each view is found by tag once when the holder is made; resolve relies on all four tags
         * being present in root.
         */
        public Holder(View root) {
            title = root.findViewWithTag("title");
            content = (LinearLayout) root.findViewWithTag("content");
            more = root.findViewWithTag("more");
            pager = (HomeCircleViewPage) root.findViewWithTag("viewpager_container");
        }
    }
}
