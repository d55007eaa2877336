/*
 * Renders a "guess you like" block of shops. resolve clears the tagged content row and inflates
 * one item per shopDetails entry from the layout named in _config.item. It binds each entry, then
 * trims the item's discount area, adds as many icons as fit, and sets up its rating display. It
 * also wires the "more" view to open GuessULikeActivity with location and city data taken from the
 * page JSON, while preformItemClick opens a shop page for the clicked item's shopId. prepare
 * returns no holder, so views are looked up by tag on each resolve.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ResolverUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;

/**
 * 猜你喜欢的resolver
 */
public class GuessResolver implements IResolver {
    /**
     * No holder is built; resolve finds its views from templateContext.rootView instead.
     */
    public ResolverHolder prepare(View view, Object extra) {
        return null;
    }

    public boolean resolve(final TemplateContext templateContext, ResolverHolder resolverHolder) {
        final View rootView = templateContext.rootView;
        final Object data = templateContext.data;
        View bodyView = rootView.findViewWithTag("content");
        LinearLayout content = (LinearLayout) bodyView;
        content.removeAllViews();

        JSONObject pageObj = (JSONObject) data;
        JSONObject configObj = pageObj.getJSONObject("_config");
        String layoutName = configObj.getString("item");
        final JSONArray shopDetails = pageObj.getJSONArray("shopDetails");
        String dtLogMonitor = pageObj.getString("dtLogMonitor");

        //数据填充
        if (shopDetails != null) {
            int size = shopDetails.size();
            // Icon budget per item is the screen width minus 32dp of outer space and 10dp for each
            // gap between items, divided by 3 whatever the size. Example: a 1080px screen at
            // density 3 with 3 shops gives (1080 - 96 - 2*30) / 3 = 308px.
            int itemWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(32) - (size - 1) * CommonUtils.dp2Px(10)) / 3;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            for (int i = 0; i < size; i++) {
                JSONObject itemObj = shopDetails.getJSONObject(i);
                // Writes the 1-based position and the page-level dtLogMonitor into each entry
                // before binding, so the item template and later click handling can read them.
                itemObj.put("_index", (i + 1));
                itemObj.put("dtLogMonitor", dtLogMonitor);
                MistLayoutInflater inflater = MistLayoutInflater.from(templateContext.rootView.getContext());
                View itemView = inflater.inflate(layoutName, content, false, "LORREZO@home_guess_you_like_item");
                content.addView(itemView, layoutParams);
                MistViewBinder.from().bind(templateContext.env, templateContext.model, itemObj, itemView, null);


                int width = itemWidth;
                // Each entry needs an ext object; its icons array may be absent.
                final JSONArray icons = itemObj.getJSONObject("ext").getJSONArray("icons");
                // When a discount or unit text exists, the widths getViewWidth reports for those
                // two views, plus 5dp, are taken out of the icon budget. With neither text and no
                // icons, the whole discountWrap is hidden.
                if (!TextUtils.isEmpty(BlockConstants.getStringFromJSON(itemObj, new String[]{"ext", "itemDiscount"})) || !TextUtils.isEmpty(BlockConstants.getStringFromJSON(itemObj, new String[]{"ext", "itemUnit"}))) {
                    width = width - CommonUtils.getViewWidth(itemView.findViewWithTag("discount")) - CommonUtils.getViewWidth(itemView.findViewWithTag("unit")) - CommonUtils.dp2Px(5);
                } else if (icons == null || icons.size() == 0) {
                    itemView.findViewWithTag("discountWrap").setVisibility(View.GONE);
                }

                //补充图标
                if (icons != null) {
                    addIcons(icons, itemView, width);
                }

                //检测星级
                checkStarView((ViewGroup) itemView.findViewWithTag("ratingWrap"), itemObj);
            }
        }

        // Final reference so the click listener below can read the page JSON.
        final JSONObject dataTemp = pageObj;
        // 查看更多
        View moreView = rootView.findViewWithTag("more");
        // The same spm id is set on the view and sent with its click event.
        SpmMonitorWrap.setViewSpmTag("a13.b42.c307.d402", moreView);
        moreView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c307.d402", new HashMap<String, String>());
                Intent intent = new Intent(rootView.getContext(), GuessULikeActivity.class);
                // A failure while reading location or cityInfo is logged, and the activity still
                // starts with whatever extras were set before the failure.
                try {
                    intent.putExtra("longitude", dataTemp.getString("longitude"));
                    intent.putExtra("latitude", dataTemp.getString("latitude"));
                    // cityInfo must be stored in the page map as a CityInfo instance, not as JSON,
                    // for this cast to succeed.
                    CityInfo cityInfo = (CityInfo) dataTemp.get("cityInfo");
                    intent.putExtra("adCode", cityInfo.cityId);
                    intent.putExtra("ab", "b");
                    intent.putExtra("bizAreaId", cityInfo.businessAreaId);

                } catch (Exception e) {
                    O2OLog.getInstance().error("StackTrace", e);
                }
                AlipayUtils.startActivity(intent);
            }
        });
        return true;
    }

    /**
     * 补充图标
     *
     * @param width    可以使用的width
     */
    private void addIcons(JSONArray icons, View itemView, int width) {
        LinearLayout iconWrap = (LinearLayout) itemView.findViewWithTag("iconWrap");
        int iconSize = CommonUtils.dp2Px(14);
        int iconMargin = CommonUtils.dp2Px(3);
        int paddingTop = CommonUtils.dp2Px(3);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);

        // Icons that fit are the width divided by one icon plus its right margin, which is 17dp.
        // Example: 308px at density 3 gives 308 / 51 = 6 icons, capped by the array size; a zero
        // or negative width gives none.
        int iconsLength = (width) / (iconSize + iconMargin);
        int count = Math.min(iconsLength, icons.size());
        for (int i = 0; i < count; i++) {
            FrameLayout frameLayout = new FrameLayout(itemView.getContext());
            ImageView iconView = new ImageView(itemView.getContext());
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            frameLayout.addView(iconView, params);
            // Padding on the wrapping frame supplies the 3dp top offset and the right spacing
            // counted in the fit calculation.
            frameLayout.setPadding(0, paddingTop, iconMargin, 0);
            // Each icon entry is turned into a string and passed to the loader as the image
            // source.
            ImageLoader.loadOriginImage("com.alipay.android.phone.discovery.o2ohome", iconView, String.valueOf(icons.get(i)), 0, 0, 0, "O2O_HomePage");
            iconWrap.addView(frameLayout);
        }
    }

    /**
     * 检测星级
     */
    private void checkStarView(ViewGroup ratingWrap, JSONObject itemObj) {
        // Requires ext; rank and score may be absent.
        String rank = itemObj.getJSONObject("ext").getString("rank");
        Double score = itemObj.getJSONObject("ext").getDouble("score");

        // Expects ratingWrap's children in this order: RatingBar, price view, score TextView.
        RatingBar ratingBar = (RatingBar) ratingWrap.getChildAt(0);
        View price = ratingWrap.getChildAt(1);
        TextView scoreView = (TextView) ratingWrap.getChildAt(2);
        // A missing or non-positive score hides the score text but keeps its space, since it is
        // set INVISIBLE.
        if (score == null || score <= 0) {
            scoreView.setVisibility(View.INVISIBLE);
        }
        // Three cases: no rank hides the whole rating row; a rank accepted by isFiveStar shows
        // price and score; any other rank shows stars instead of price.
        if (TextUtils.isEmpty(rank)) {
            ratingWrap.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        } else if (ResolverUtils.isFiveStar(rank)) {
            // Stars are hidden and the score is colored instead, with the price view left visible.
            ratingBar.setVisibility(View.GONE);
            scoreView.setTextColor(Color.parseColor("#fb6165"));
        } else {
            // The rank is parsed as a float star count; a non-numeric rank is logged and leaves
            // the bar's previous rating.
            price.setVisibility(View.GONE);
            try {
                ratingBar.setRating(Float.valueOf(rank));
            } catch (Exception e) {
                O2OLog.getInstance().error("StackTrace", e);
            }
        }
    }

    @Override
    public void preformItemClick(TemplateContext context, Object eventSource) {
        KbdLog.d("guessResolver > preformItemClick eventSource=" + eventSource);
        // Reads dtLogMonitor and ext.shopId from context.data, the same keys resolve writes into
        // and reads from each shop entry, and formats both into the shop URL.
        String dtLogMonitor = ((JSONObject) context.data).getString("dtLogMonitor");

        AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&dtLogMonitor=%s", BlockConstants.getStringFromJSON((JSONObject) context.data, new String[]{"ext", "shopId"}), dtLogMonitor));
    }
}
