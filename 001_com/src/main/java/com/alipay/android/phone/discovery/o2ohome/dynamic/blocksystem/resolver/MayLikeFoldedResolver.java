/*
 * Fills a folded recommendation block from a JSON object: a row of equally wide label buttons, a
 * list of shop rows and a "more" entry, each tagged and reported for tracking. Views are looked up
 * by tag inside the root view, and the template names come from the data's "_config" object. Label
 * buttons and "more" open GuessULikeActivity with location and city extras, while a shop row opens
 * a merchant page by URL. Each shop row's promotion line is fitted to the screen by
 * promoLineEllipsize, which hides or narrows promotion texts.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ResolverUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class MayLikeFoldedResolver implements IResolver {

    /**
     * Label-button template name. It is read from _config.tab on the first resolve and reused by
     * later calls on the same instance.
     */
    String tabItem;

    /**
     * Fits a row of five promotion children into the screen width less a fixed 119dp: it first
     * drops child 4, then caps child 3's width. Child 3's cap is cleared at the start so a limit
     * from an earlier call does not carry into this pass.
     */
    public static void promoLineEllipsize(ViewGroup promoWrap, View distance) {
        ((TextView)promoWrap.getChildAt(3)).setMaxWidth(Integer.MAX_VALUE);
        int freeWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(16 + 16 + 87);

        if (distance.getVisibility() == View.VISIBLE) {
            // A visible distance label reduces the room by its width minus 6dp.
            freeWidth -= (CommonUtils.getViewWidth(distance) - CommonUtils.dp2Px(6));
        }
        int width = 0;

        int activity4Width = 0;
        int activity3Width = 0;
        // Children 2 to 4 count only when visible, each with a 5dp gap; children 0 and 1 always
        // count.
        if (promoWrap.getChildAt(4).getVisibility() == View.VISIBLE) {
            activity4Width = (CommonUtils.getViewWidth(promoWrap.getChildAt(4)) + CommonUtils.dp2Px(5));
            width += activity4Width;
        }
        if (promoWrap.getChildAt(3).getVisibility() == View.VISIBLE) {
            activity3Width = (CommonUtils.getViewWidth(promoWrap.getChildAt(3)) + CommonUtils.dp2Px(5));
            width += activity3Width;
        }

        if (promoWrap.getChildAt(2).getVisibility() == View.VISIBLE) {
            width += (CommonUtils.getViewWidth(promoWrap.getChildAt(2)) + CommonUtils.dp2Px(5));
        }

        width += (CommonUtils.getViewWidth(promoWrap.getChildAt(1)) + CommonUtils.getViewWidth(promoWrap.getChildAt(0)));

        // Step one: hide child 4 if the row overflows. activity4Width is 0 if child 4 was already
        // hidden, so the sum is unchanged then.
        if (width > freeWidth) {
            promoWrap.getChildAt(4).setVisibility(View.GONE);
            width -= activity4Width;
        }

        // Step two: child 3 gets whatever room is left after the others and its gap, never below
        // 0. Taking dp2Px(5) as 15px: free 500, children 0 and 1 at 100 and 80, child 3 at 335 and
        // child 4 at 135 (both with gaps) sum to 650. Hiding child 4 leaves 515, so child 3 is
        // capped at 500 - 180 - 15 = 305.
        if (width > freeWidth) {
            ((TextView) promoWrap.getChildAt(3)).setMaxWidth(Math.max(freeWidth - (width - activity3Width) - CommonUtils.dp2Px(5), 0));
        }
    }


    @Override
    public ResolverHolder prepare(View view, Object data) {
        return null;
    }

    /**
     * Data must be a JSONObject. The exposure for the whole block is reported before the labels,
     * shop list and more entry are rebuilt.
     */
    public boolean resolve(final View view, ResolverHolder holder, Object data) {
        SpmMonitorWrap.setViewSpmTag("a13.b42.c2253", view);
        SpmMonitorWrap.behaviorExpose(view.getContext(), "a13.b42.c2253", new HashMap<String, String>());
        final JSONObject obj = (JSONObject) data;

        //labels
        if (null == tabItem) {
            JSONObject cfg = obj.getJSONObject("_config");
            tabItem = cfg.getString("tab");
        }
        ViewGroup labelWrap = (ViewGroup) view.findViewWithTag("labelWrap");
        JSONArray labels = obj.getJSONArray("labels");

        // With no labels array the wrap keeps its existing children; otherwise it is cleared and
        // refilled.
        if (null != labels) {
            int size = labels.size();
            labelWrap.removeAllViews();
            for (int i = 0; i < size; i++) {
                View labelButton = PutiInflater.from(labelWrap.getContext()).inflate(tabItem, labelWrap, false, "LORREZO@GuessListResolver.item", "");
                // Zero width with weight 1 splits the row evenly between the buttons. Every button
                // except the last gets an 8dp right gap.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                if (i != size - 1) {
                    layoutParams.setMargins(0, 0, CommonUtils.dp2Px(8), 0);
                }
                View iconWrap = labelButton.findViewWithTag("iconWrap");
                ViewGroup.MarginLayoutParams iconLp = (ViewGroup.MarginLayoutParams) iconWrap.getLayoutParams();
                // One or two labels get a 52dp icon with a 16dp gap and a 16dp title margin. Three
                // or more get a 39dp icon with no gap and a 6dp title margin.
                if(size <= 2){
                    iconLp.width = CommonUtils.dp2Px(52);
                    iconLp.rightMargin = CommonUtils.dp2Px(16);
                } else {
                    iconWrap.getLayoutParams().width = CommonUtils.dp2Px(39);
                    iconLp.rightMargin = 0;
                }

                ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) labelButton.findViewWithTag("titleWrap").getLayoutParams();
                if(size <= 2){
                    titleLp.leftMargin = CommonUtils.dp2Px(16);
                } else  {
                    titleLp.leftMargin = CommonUtils.dp2Px(6);
                }
                final JSONObject label = labels.getJSONObject(i);
                labelWrap.addView(labelButton, layoutParams);
                PutiBinder.from().bind(labelButton, label, new Actor());

                // Tracking ids use a 1-based position, so the first label gets the suffix _1.
                final String spmId = "a13.b42.c2253.d3159" + "_" + (i + 1);
                SpmMonitorWrap.setViewSpmTag(spmId, labelButton);

                final View itemView = view;
                labelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("title", label.getString("name"));
                        SpmMonitorWrap.behaviorClick(v.getContext(), spmId, params);
                        Intent intent = new Intent(itemView.getContext(), GuessULikeActivity.class);
                        // Extras are added in order. If a coordinate fails to parse or cityInfo is
                        // missing, the remaining extras are skipped, the error is logged, and the
                        // activity still starts with whatever was already set.
                        try {
                            intent.putExtra("ab", "a");
                            intent.putExtra("longitude", Double.parseDouble(obj.getString("longitude")));
                            intent.putExtra("latitude", Double.parseDouble(obj.getString("latitude")));
                            CityInfo info = (CityInfo) obj.get("cityInfo");
                            intent.putExtra("adCode", info.cityId);
                            intent.putExtra("labelId", label.getString("labelId"));
                            intent.putExtra("bizAreaId", info.businessAreaId);
                        } catch (Exception e) {
                            LogCatLog.printStackTraceAndMore(e);
                        }
                        AlipayUtils.startActivity(intent);
                    }
                });
            }
        }

        // Unlike the label row, the shop list is cleared on every call. Its rows use the
        // _config.item template.
        LinearLayout contentWrap = (LinearLayout) view.findViewWithTag("contentWrap");
        contentWrap.removeAllViews();
        JSONObject cfg = obj.getJSONObject("_config");
        String aItem = cfg.getString("item");
        // labelShops is expected in the data; only a missing shopDetails array inside it is
        // skipped.
        JSONArray shopDetails = obj.getJSONObject("labelShops").getJSONArray("shopDetails");
        final String dtLogMonitor = obj.getString("dtLogMonitor");
        if (null != shopDetails) {
            int size = shopDetails.size();

            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,    ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < size; i++) {
                final JSONObject shop = shopDetails.getJSONObject(i);
                // Writes a 1-based _index into each shop object before binding. This changes the
                // data itself, and the bound data then carries the row's position.
                shop.put("_index", i + 1);
                View v = PutiInflater.from(view.getContext()).inflate(aItem, contentWrap, false, "LORREZO@home_guess_you_like_item", "");
                contentWrap.addView(v, layoutParams);

                final String shopSpmID = "a13.b42.c2253.d3163" + "_" + (i + 1);
                SpmMonitorWrap.setViewSpmTag(shopSpmID, v);
                PutiBinder.from().bind(v, shop, new Actor());
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _v) {
                        SpmMonitorWrap.behaviorClick(view.getContext(), shopSpmID, new HashMap<String, String>());
                        // The merchant link carries ext.shopId and the block's dtLogMonitor value.
                        String shopId = BlockConstants.getStringFromJSON(shop, "ext", "shopId");
                        AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&dtLogMonitor=%s", shopId, dtLogMonitor));
                    }
                });
                //guess tags
                JSONArray tags = shop.getJSONObject("ext").getJSONArray("tags");
                LinearLayout tagWrap = (LinearLayout) v.findViewWithTag("tagWrap");
                if(null != tags){
                    tagWrap.removeAllViews();
                    // Text is set on child j right after addGuessTag, so this relies on that call
                    // appending one TextView per tag. When tags is null, the wrap is left as
                    // bound.
                    for(int j=0; j<tags.size(); j++){
                        ResolverUtils.addGuessTag(tagWrap);
                        ((TextView) tagWrap.getChildAt(j)).setText(tags.getString(j));
                    }
                }
                // The last row hides its separator line.
                if (i == size - 1) {
                    v.findViewWithTag("bottomLine").setVisibility(View.GONE);
                }
                TextView originalPrize = (TextView) v.findViewWithTag("originalPrize");
                originalPrize.setPaintFlags(originalPrize.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ViewGroup promoWrap = (ViewGroup) v.findViewWithTag("promoWrap");
                // Runs after binding, because the fit depends on which promotion children and
                // distance label are visible.
                promoLineEllipsize(promoWrap, v.findViewWithTag("distance"));
                ResolverUtils.promoLineWidth((ViewGroup) v.findViewWithTag("lineWrap"), v.findViewWithTag("distance"));

                TextView promoName = (TextView) v.findViewWithTag("promoName");
                ViewGroup.MarginLayoutParams promoWrapLp = (ViewGroup.MarginLayoutParams) promoWrap.getLayoutParams();
                String promoUnit = shop.getJSONObject("ext").getString("promoUnit");
                // Without a promoUnit, the promotion name uses 15dip text and a 5dp top margin.
                // With a unit it grows to 21dip and the margin is removed.
                if(TextUtils.isEmpty(promoUnit)){
                    promoName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    promoWrapLp.topMargin = CommonUtils.dp2Px(5);
                } else {
                    promoName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                    promoWrapLp.topMargin = 0;
                }

               View twin12Logo =  v.findViewWithTag("twin12Logo");
                TextView shopNameTV = (TextView) v.findViewWithTag("shopName");

                // The shop name gets the screen width less 103dp, minus another 50dp when the logo
                // shows and 16dp when it doesn't.
                int nameTVMaxWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(16+16+71);
                if(twin12Logo.getVisibility() == View.VISIBLE){
                    shopNameTV.setMaxWidth(nameTVMaxWidth - CommonUtils.dp2Px(50));
                } else {
                    shopNameTV.setMaxWidth(nameTVMaxWidth - CommonUtils.dp2Px(16));
                }

            }
        }
        final View itemView = view;
        View more = view.findViewWithTag("more");
        SpmMonitorWrap.setViewSpmTag("a13.b42.c2253.d3158", more);
        // Opens the same activity as the label buttons, without a labelId. Here ab is set after
        // the city fields, so a parse or cast failure skips ab too.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c2253.d3158", new HashMap<String, String>());
                Intent intent = new Intent(itemView.getContext(), GuessULikeActivity.class);
                try {
                    intent.putExtra("longitude", Double.parseDouble(obj.getString("longitude")));
                    intent.putExtra("latitude", Double.parseDouble(obj.getString("latitude")));
                    CityInfo info = (CityInfo) obj.get("cityInfo");
                    intent.putExtra("adCode", info.cityId);

                    intent.putExtra("ab", "a");
                    intent.putExtra("bizAreaId", info.businessAreaId);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                AlipayUtils.startActivity(intent);
            }
        });
        return false;
    }



    /**
     * Passes the template's root view and data to the view-based resolve.
     */
    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    public Object getConfig() {
        return null;
    }
}
