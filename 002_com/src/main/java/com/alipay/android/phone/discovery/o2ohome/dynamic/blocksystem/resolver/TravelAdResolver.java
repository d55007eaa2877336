/*
 * Binds a travel card made of a row of two shop sub-cards and an ad carousel. resolve clears the
 * "content" row. When "shopList" holds at least two entries, it inflates the "_config" item
 * template once per shop, binds that shop's JSON to it, and fits its bottom text line into the
 * space left in a half-width card. With fewer shops the title, row and more views are hidden.
 * Either way it then passes the "adInfo" advertisements to the holder's pager, which is hidden
 * when "adInfo" is absent.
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
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

public class TravelAdResolver implements IResolver {
    /**
     * Height-to-width ratio used for the banner when adInfo gives no size; a 1080px-wide screen
     * gets (int)(0.39634*1080) = 428px.
     */
    public static final Float Default_Ratio = 0.39634F;
    /**
     * Serves as both the minimum shop count and the number of cards built, so entries past index 1
     * are ignored.
     */
    public static final int MAX_SIZE = 2;

    @Override
    public IResolver.ResolverHolder prepare(View itemView, Object m) {
        return new Holder(itemView);
    }

    @Override
    public boolean resolve(TemplateContext tc, ResolverHolder holder) {
        final Holder travelAdHolder = (Holder) holder;
        // Looked up from the root rather than the holder and cleared, so each bind rebuilds the
        // row from scratch.
        LinearLayout content = (LinearLayout) tc.rootView.findViewWithTag("content");
        content.removeAllViews();

        JSONObject adContainerList = (JSONObject) tc.data;
        // Requires a "_config" object; its "item" value names the template used for each shop
        // card.
        String item = adContainerList.getJSONObject("_config").getString("item");

        JSONArray shopList = adContainerList.getJSONArray("shopList");
        boolean hasTravelAdShopInfo = null != shopList && shopList.size() >= MAX_SIZE;
        if (hasTravelAdShopInfo) {
            travelAdHolder.title.setVisibility(View.VISIBLE);
            travelAdHolder.content.setVisibility(View.VISIBLE);
            travelAdHolder.more.setVisibility(View.VISIBLE);
            //宽度为0，按weight = 1平分
            int defaultWeightValue = 0;
            //卡片之间的间距个数
            int defaultMarginValue = 1;
            //小卡片展示宽度
            int contentWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(32f) - CommonUtils.dp2Px(11f) * defaultMarginValue) / MAX_SIZE;

            // Zero width with weight 1 splits the row evenly, and both cards share this one params
            // object.
            LinearLayout.LayoutParams subCardLayoutParam = new LinearLayout.LayoutParams(defaultWeightValue, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            for (int i = 0; i < MAX_SIZE; i++) {
                //默认每一个小卡片，就是一个小图片+文本控件
                JSONObject itemNodeData = shopList.getJSONObject(i);
                // A fresh view is inflated for each shop on every bind, so visibility starts from
                // the template and addSubContent only ever needs to set GONE.
                View item1 = MistLayoutInflater.from(tc.rootView.getContext()).inflate(item, content, false, "LORREZO@home_travel_ad_item");
                content.addView(item1, subCardLayoutParam);
                // Each card is bound to its own shop object, not the whole node.
                MistViewBinder.from().bind(tc.env, tc.model, itemNodeData, item1, null);
                String adDiscount = itemNodeData.getString("itemDiscount");
                String unit = itemNodeData.getString("itemUnit");
                JSONArray attractiveContentList = itemNodeData.getJSONArray("icons");
                // The space left for the bottom line is the card width minus the shop name width,
                // 3dp and two 7dp paddings; it can go negative, which then hides the discount text
                // or the icon.
                int contentMaxWidth = contentWidth - CommonUtils.getViewWidth(item1.findViewWithTag("shopName_content")) - CommonUtils.dp2Px(3f) - CommonUtils.dp2Px(7f) * 2;
                addSubContent(adDiscount, unit, attractiveContentList, item1, contentMaxWidth);
            }
        } else {
            travelAdHolder.title.setVisibility(View.GONE);
            travelAdHolder.content.setVisibility(View.GONE);
            travelAdHolder.more.setVisibility(View.GONE);
        }

        //轮播位
        addScrollBannerView(adContainerList, travelAdHolder);
        return true;
    }

    /**
     * 添加底部自定义样式
     *
     * @param adDiscount
     * @param adLayout
     */
    private void addSubContent(String adDiscount, String unit, JSONArray attractiveContentList, View adLayout, int contentMaxWidth) {
        View attractiveContent = adLayout.findViewWithTag("attractive_content");
        TextView discount_content = (TextView) adLayout.findViewWithTag("sub_text");
        ImageView discount_content_more = (ImageView) adLayout.findViewWithTag("sub_icon");

        // A discount takes priority: the icon is then always hidden, and the text, with the unit
        // appended when present, is hidden too if its width exceeds contentMaxWidth.
        if (!TextUtils.isEmpty(adDiscount)) {
            if (!TextUtils.isEmpty(unit)) {
                discount_content.setText(adDiscount + unit);
            } else {
                discount_content.setText(adDiscount);
            }
            boolean shouldGone = contentMaxWidth < CommonUtils.getViewWidth(discount_content);
            if (shouldGone) {
                discount_content.setVisibility(View.GONE);
            }
            discount_content_more.setVisibility(View.GONE);
        } else {
            // Without a discount, the first "icons" entry is loaded into the icon only if at least
            // 15dp is free, and the text is hidden; with no icons the whole attractive block is
            // hidden.
            if (null != attractiveContentList && attractiveContentList.size() > 0) {
                if (contentMaxWidth < CommonUtils.dp2Px(15f)) {
                    discount_content_more.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadOriginImage(adLayout.getContext().getPackageName(), discount_content_more, String.valueOf(attractiveContentList.get(0)), 0, 0, 0, "O2O_HomePage");
                }
                discount_content.setVisibility(View.GONE);
            } else {
                attractiveContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 轮播位
     *
     * @param startTrip
     * @param tripAdHolder
     */
    private void addScrollBannerView(JSONObject startTrip, Holder tripAdHolder) {
        // Without adInfo the carousel is hidden and no "_config" lookup happens.
        if (null == startTrip || null == startTrip.getJSONObject("adInfo")) {
            tripAdHolder.pager.setVisibility(View.GONE);
            return;
        }
        String bannerItem = startTrip.getJSONObject("_config").getString("bannerItem");
        JSONArray advertisementArray = startTrip.getJSONObject("adInfo").getJSONArray("advertisements");
        int pageWidth = startTrip.getJSONObject("adInfo").getIntValue("picWidth");
        int pageHeight = startTrip.getJSONObject("adInfo").getIntValue("picHeight");
        // The screen-width default is used only when both sizes are 0, as they are for missing
        // keys read with getIntValue; a single zero dimension passes through unchanged.
        if(pageHeight==0&&pageWidth==0){
            pageWidth = CommonUtils.getScreenWidth();
            pageHeight = (int) (Default_Ratio*pageWidth);
        }
        // The pager is shown explicitly because an earlier bind on this holder may have hidden it.
        tripAdHolder.pager.setVisibility(View.VISIBLE);
        tripAdHolder.pager.bindData(advertisementArray, null, bannerItem, pageWidth, pageHeight);
    }

    public static class Holder extends IResolver.ResolverHolder {
        public View title;
        public LinearLayout content;
        public View more;
        public HomeCircleViewPage pager;

        /**
         * The views are found once by tag; resolve relies on all four tags existing with these
         * types.
         */
        public Holder(View itemView) {
            title = itemView.findViewWithTag("title");
            content = (LinearLayout) itemView.findViewWithTag("content");
            more = itemView.findViewWithTag("more");
            pager = (HomeCircleViewPage) itemView.findViewWithTag("viewpager_container");
        }
    }
}
