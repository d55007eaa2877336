/*
 * Rebuilds a "guess you like" block on each call. It inflates one item view per entry of
 * shopDetails into the tagged "content" layout and binds each item's data with a click that opens
 * a URL built from that item's shop id. It then fits a row of icons into the width left beside the
 * discount text and sets up the rating display. Last, it wires the "more" view to start
 * GuessULikeActivity with location and city extras. No holder is kept, so every view is found by
 * tag on each call.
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
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ResolverUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;

/**
 * "猜你喜欢"
 */
public class GuessResolver implements IResolver {

    public GuessResolver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public ResolverHolder prepare(View view, Object data) {
        // Returning no holder works because resolve finds everything it needs by tag on every
        // call.
        return null;
    }

    /**
     * Adds only as many icons as fit into maxWidth, each taking iconSize plus iconSpace pixels,
     * and never more than the array holds. Example: a budget of 5.5 slots adds 5 icons. Each icon
     * sits in its own FrameLayout, whose padding gives the right-hand gap and the top offset.
     */
    private void addIcons(JSONArray ar, View view, int maxWidth) {
        LinearLayout iconsWrap = (LinearLayout) view.findViewWithTag("iconWrap");
        int iconSize = CommonUtils.dp2Px(14);
        int iconSpace = CommonUtils.dp2Px(3);
        int iconTopMargin = CommonUtils.dp2Px(3);

        FrameLayout.LayoutParams fLayoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);

        final int maximum = Math.min(maxWidth / (iconSize + iconSpace), ar.size());
        for (int i = 0; i < maximum; i++) {
            FrameLayout fl = new FrameLayout(view.getContext());
            ImageView icon = new ImageView(view.getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            fl.addView(icon, fLayoutParams);
            fl.setPadding(0, iconTopMargin, iconSpace, 0);
            // Each array element is turned into a string by concatenation, and zero sizes with no
            // placeholder are passed to the loader.
            ImageLoader.loadOriginImage("com.alipay.android.phone.discovery.o2ohome", icon, ar.get(i)
                + "", 0, 0, 0, "O2O_home");
            iconsWrap.addView(fl);
        }
    }

    public boolean resolve(View view, ResolverHolder holder, Object data) {
        LinearLayout container = (LinearLayout) view.findViewWithTag("content");
        // Clearing first keeps a repeated resolve from piling up duplicate items.
        container.removeAllViews();
        // 外部模版路径
        JSONObject JSONData = (JSONObject) data;
        // The data must carry a _config object whose "item" value is the template used to inflate
        // each item.
        String item = JSONData.getJSONObject("_config").getString("item");

        JSONArray countList = JSONData.getJSONArray("shopDetails");
        String dtLogMonitor = JSONData.getString("dtLogMonitor");

        if (countList != null) {
            int count = countList.size();
            // The total is divided by 3 whatever the count. This width is only the starting budget
            // for icons, because the items themselves are sized by weight below.
            int width = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(32) - CommonUtils.dp2Px(10) * (count - 1)) / 3;
            // Zero width with weight 1 shares the container's width equally among all items.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            for (int i = 0; i < count; i++) {
                final JSONObject mData = countList.getJSONObject(i);

                // Stores a 1-based position in the item data before binding, so the bound template
                // can read it.
                mData.put("_index", i + 1);

                View itemView = PutiInflater.from(view.getContext()).inflate(item, container,
                    false, "LORREZO@home_guess_you_like_item", "");
                container.addView(itemView, lParams);
                // 绑定事件
                PutiBinder.from().bind(itemView, mData, new Actor() {
                    @Override
                    public void onClick(Env env, ViewDelegate v, Object extra) {
                        AlipayUtils.executeUrl(String
                            .format(
                                "alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&dtLogMonitor=%s",
                                BlockConstants.getStringFromJSON(mData, "ext", "shopId"),
                                dtLogMonitor
                            ));
                    }
                });
                JSONArray iconlist = mData.getJSONObject("ext").getJSONArray("icons"); // icon 列表
                // 调整宽度
                int iconWidth = width;
                // When discount or unit text is present, those views' widths and a 5dp gap come
                // out of the icon budget because they share the row. With neither, and no icons,
                // the whole discountWrap row is hidden.
                if (!TextUtils.isEmpty(BlockConstants.getStringFromJSON(mData, "ext",
                    "itemDiscount"))
                    || !TextUtils
                        .isEmpty(BlockConstants.getStringFromJSON(mData, "ext", "itemUnit"))) {
                    iconWidth -= CommonUtils.getViewWidth(itemView.findViewWithTag("discount"));
                    iconWidth -= CommonUtils.getViewWidth(itemView.findViewWithTag("unit"));
                    iconWidth -= CommonUtils.dp2Px(5);
                } else {
                    if (iconlist == null || iconlist.size() == 0) {
                        itemView.findViewWithTag("discountWrap").setVisibility(android.view.View.GONE);
                    }
                }

                // Icons are added only when the list exists, and an empty list adds none.
                if (iconlist != null) {
                    addIcons(iconlist, itemView, iconWidth);
                }
                // 判断是否需要添加 ratingbar
                checkStarView((ViewGroup) itemView.findViewWithTag("ratingWrap"), mData);
            }
        }
        // 绑定事件
        View more = view.findViewWithTag("more");
        SpmMonitorWrap.setViewSpmTag("a13.b42.c307.d402", more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c307.d402",
                    new HashMap<String, String>());
                Intent intent = new Intent(view.getContext(), GuessULikeActivity.class);
                // Any failure in parsing coordinates or reading cityInfo, including a missing
                // value, is logged. Extras set before the failure stay in place, and the activity
                // still starts.
                try {
                    intent.putExtra("longitude",
                        Double.parseDouble(JSONData.getString("longitude")));
                    intent.putExtra("latitude",
                        Double.parseDouble(JSONData.getString("latitude")));
                    // cityInfo must already be a CityInfo object in the data, not a JSON map.
                    // Otherwise the cast throws and is caught above.
                    CityInfo city = (CityInfo) JSONData.get("cityInfo");
                    intent.putExtra("adCode", city.cityId);
                    intent.putExtra("ab", "b");
                    intent.putExtra("bizAreaId", city.businessAreaId);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                AlipayUtils.startActivity(intent);
            }
        });
        return true;
    }

    /**
     * 判断样式
     */
    private void checkStarView(ViewGroup scoreContainer, JSONObject data) {
        // Relies on the container's child order: rating bar at 0, five-star placeholder at 1,
        // score text at 2.
        String scoreType = data.getJSONObject("ext").getString("rank");
        Double score = data.getJSONObject("ext").getDouble("score");
        RatingBar ratingBar = (RatingBar) scoreContainer.getChildAt(0);
        View fiveStarPlaceHolder = scoreContainer.getChildAt(1);
        TextView scoreView = (TextView) scoreContainer.getChildAt(2);
        // INVISIBLE keeps the score's space in the layout. No later branch shows it again.
        if (score == null || score <= 0) {
            scoreView.setVisibility(View.INVISIBLE);
        }
        // With no rank at all, the whole rating row is removed from layout.
        if (TextUtils.isEmpty(scoreType)) {
            scoreContainer.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            fiveStarPlaceHolder.setVisibility(View.GONE);
            return;
        }
        // A five-star rank shows the placeholder instead of the rating bar and recolours the score
        // text.
        if (ResolverUtils.isFiveStar(scoreType)) {
            ratingBar.setVisibility(View.GONE);
            scoreView.setTextColor(Color.parseColor("#fb6165"));
            return;
        }
        // Any other rank is parsed as a numeric rating. A non-numeric rank is logged, and the bar
        // keeps its previous rating.
        fiveStarPlaceHolder.setVisibility(View.GONE);
        try {
            ratingBar.setRating(Float.valueOf(scoreType));
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }

    public Object getConfig() {
        return null;
    }

}
