/*
 * Binds one shop row of a template-driven list from its JSON data. prepare converts a fixed 132dp
 * margin to pixels and builds a Holder that finds the row's views by tag. resolve then fills the
 * rank stars, plugin icons and coupon rows, hides the split line on the last row, trims the rank
 * and info rows to the width that is left, and sets a click handler that reports the click and
 * opens the shop page. Icon and coupon containers are reused across binds: existing children are
 * rebound and shown, extra ones are hidden, and missing ones are created and appended, so a
 * container never shrinks. DP_132 must be set by prepare before resolve runs.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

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
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OneColShopResolver implements IResolver {

    /**
     * Set to 132dp in pixels by prepare, and subtracted from the screen width in getLeftWidth.
     */
    int DP_132;
    /**
     * Template used to inflate new coupon rows. It is read from the first bound row's "_config"
     * and cached on this instance, so later rows reuse it even if their own "_config" differs.
     */
    String couponItem;

    /**
     * discountWrap must exist and have at least two children: the discount view first and the unit
     * view second, because both are taken by index.
     */
    public static class Holder extends IResolver.ResolverHolder {

        public LinearLayout icon_block;
        public LinearLayout couponWrap;
        public LinearLayout rankWrap;
        public View splitLine;
        public LinearLayout infoWrap;
        public View discount;
        public View unit;

        public Holder(View rootView) {
            icon_block = (LinearLayout) rootView.findViewWithTag("icon_block");
            couponWrap = (LinearLayout) rootView.findViewWithTag("couponWrap");
            rankWrap = (LinearLayout) rootView.findViewWithTag("rankWrap");
            splitLine = rootView.findViewWithTag("splitLine");
            infoWrap = (LinearLayout) rootView.findViewWithTag("infoWrap");
            ViewGroup discountWrap = (ViewGroup) rootView.findViewWithTag("discountWrap");
            discount = discountWrap.getChildAt(0);
            unit = discountWrap.getChildAt(1);
        }
    }

    @Override
    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View rootView, Object data) {
        DP_132 = CommonUtils.dp2Px(132);
        return new Holder(rootView);
    }

    @Override
    public boolean resolve(TemplateContext tc, IResolver.ResolverHolder holder) {
        // Delegates to the view-based overload with the template's root view and data.
        return resolve(tc.rootView, holder, tc.data);
    }

    @Override
    public boolean resolve(View view, IResolver.ResolverHolder resolverHolder, Object data) {
        // data must be a JSONObject with an "ext" object, because "ext" fields are read below
        // without null checks.
        final JSONObject jData = (JSONObject) data;
        Holder holder = (Holder) resolverHolder;
        if (couponItem == null)
            couponItem = jData.getJSONObject("_config").getString("couponItem");
        // The rank row, icons and coupons are filled before the omitItem calls, so width trimming
        // works on the current content.
        checkStarView(holder.rankWrap, jData);
        addIcons(jData.getJSONObject("ext").getJSONArray("pluginIcons"), holder);
        addCoupons(jData, holder);
        // An absent or false "_last_one" keeps the split line visible.
        Boolean one_last = jData.getBoolean("_last_one");
        if (one_last != null && one_last) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        // Example: a 1080px screen at density 3 gives DP_132 = 396; with a visible 120px discount
        // and a visible 30px unit, the width left is 1080 - 396 - 150 = 534.
        int leftWidth = getLeftWidth(holder);
        ResolverUtils.omitItem(leftWidth, holder.rankWrap, 2);
        ResolverUtils.omitItem(leftWidth, holder.infoWrap, 0);
        // Produces "a13.<_spm_b>.<_spm_c>.<_index>"; for example b "x", c "y" and index "3" give
        // "a13.x.y.3". A missing key is formatted as the text "null".
        final String spmId = String.format("a13.%s.%s.%s", jData.getString("_spm_b"), jData.getString("_spm_c"), jData.getString("_index"));
        // Captured by the listener and sent with every click on this row.
        final Map<String,String> pls = new HashMap<String, String>();
        pls.put("shopid", BlockConstants.getStringFromJSON(jData, "ext", "shopId"));
        pls.put("title", jData.getString("_labelName"));
        SpmMonitorWrap.setViewSpmTag(spmId, view);
        // A new listener replaces the old one on each bind, so a reused view always reports and
        // opens the shop from its latest data.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), spmId, pls);
                // The shop id and "fakeUrl" are read from the captured jData at click time and
                // filled into the launch scheme.
                String scheme = String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&dtLogMonitor=%s",
                        BlockConstants.getStringFromJSON(jData, "ext", "shopId"), jData.getString("fakeUrl"));
                AlipayUtils.executeUrl(scheme);
            }
        });
        return true;
    }

    // Screen width left for the rank and info rows after the fixed margin and the discount views
    private int getLeftWidth(Holder holder) {
        // Only visible discount and unit views reduce the width.
        int padding = 0;
        if (holder.discount.getVisibility() == View.VISIBLE) {
            padding += CommonUtils.getViewWidth(holder.discount);
        }
        if (holder.unit.getVisibility() == View.VISIBLE) {
            padding += CommonUtils.getViewWidth(holder.unit);
        }
        return CommonUtils.getScreenWidth() - DP_132 - padding;
    }

    /**
     * Example: 3 existing children and 1 icon means child 0 is shown and loaded, then children 2
     * and 1 are hidden. 1 existing child and 3 icons means child 0 is loaded and two new
     * containers are appended.
     */
    private void addIcons(JSONArray icons, Holder holder) {
        final int holderLen = holder.icon_block.getChildCount();
        // A null icons array counts as empty, so every existing icon container is hidden.
        final int createLen = icons != null ? icons.size() : 0;
        int commonLen = Math.min(holderLen, createLen);
        for (int i = 0; i < commonLen; i++) {
            FrameLayout container = (FrameLayout) holder.icon_block.getChildAt(i);
            container.setVisibility(View.VISIBLE);
            ImageLoader.loadOriginImage("com.alipay.android.phone.discovery.o2ohome", (ImageView) container.getChildAt(0), String.valueOf(icons.get(i)), 0, 0,
                    0, "O2O_home");
        }
        if (holderLen > createLen) {
            // Walks down from the last child to index createLen, hiding each one.
            for (int i = holderLen; i > createLen; i--) {
                holder.icon_block.getChildAt(i - 1).setVisibility(View.GONE);
            }
        } else if (holderLen < createLen) {
            // Each new container gets 4dp left padding and 3dp top padding. All new images share
            // one 15dp square LayoutParams.
            int dp15 = CommonUtils.dp2Px(15);
            int dp03 = CommonUtils.dp2Px(4);
            int dp05 = CommonUtils.dp2Px(3);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp15, dp15);
            FrameLayout container;
            ImageView img;
            for (int i = holderLen; i < createLen; i++) {
                container = new FrameLayout(holder.icon_block.getContext());
                img = new ImageView(holder.icon_block.getContext());
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(img, lp);
                container.setPadding(dp03, dp05, 0, 0);
                ImageLoader.loadOriginImage("com.alipay.android.phone.discovery.o2ohome", img, String.valueOf(icons.get(i)), 0, 0, 0, "O2O_home");
                holder.icon_block.addView(container);
            }
        }
    }

    /**
     * Builds the coupon list in this order: the mainDesc entry, then the reason entry, then the
     * couponDetails. Each entry shows exactly one of the row's three children: child 2 when
     * "_1212" is true, the image child 1 when type is "3", otherwise the name wrap child 0. In the
     * name wrap, the second child's text color depends on whether type is "4".
     */
    private void addCoupons(JSONObject jData, Holder holder) {
        String reason = BlockConstants.getStringFromJSON(jData, "ext", "reason");
        String mainDesc = BlockConstants.getStringFromJSON(jData, "ext", "mainDesc");
        JSONArray couponDetails = jData.getJSONObject("ext").getJSONArray("couponDetails");
        // The details are copied into a new ArrayList, so the inserts below do not change the
        // array held in jData.
        JSONArray coupons = couponDetails == null ? new JSONArray() : new JSONArray(new ArrayList(couponDetails));
        if (!TextUtils.isEmpty(reason)) {
            JSONObject shopCoupon = new JSONObject();
            shopCoupon.put("icon", "Wvrj1sVoTsWCQogVYIq_FAAAACMAAQED");
            shopCoupon.put("name", reason);
            shopCoupon.put("type", "4");
            // Inserted at the front with type "4", so its name text gets the #fb6165 color.
            coupons.add(0, shopCoupon);
        }
        if (!TextUtils.isEmpty(mainDesc)) {
            JSONObject mianCoupon = new JSONObject();
            mianCoupon.put("icon", BlockConstants.getStringFromJSON(jData, "ext", "mainIcon"));
            mianCoupon.put("name", mainDesc);
            mianCoupon.put("_1212", true);
            // Inserted at index 0 after the reason entry, so it ends up ahead of the reason entry.
            coupons.add(0, mianCoupon);
        }
        // Same reuse pattern as addIcons: rebind shared children, hide extras, and inflate any
        // missing rows.
        final int holderLen = holder.couponWrap.getChildCount();
        final int createLen = coupons.size();
        int commonLen = Math.min(holderLen, createLen);
        for (int i = 0; i < commonLen; i++) {
            JSONObject item = coupons.getJSONObject(i);
            String type = item.getString("type");
            FrameLayout rootView = (FrameLayout) holder.couponWrap.getChildAt(i);
            rootView.setVisibility(View.VISIBLE);
            ViewGroup nameWrap = (ViewGroup) rootView.getChildAt(0);
            View image = rootView.getChildAt(1);
            View tv1212 = rootView.getChildAt(2);
            // The "_1212" flag takes precedence over type, so a flagged entry is bound to child 2
            // whatever its type.
            if (item.getBooleanValue("_1212")) {
                tv1212.setVisibility(View.VISIBLE);
                nameWrap.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                PutiBinder.from().bind(tv1212, item, new Actor());
            } else {
                if ("3".equals(type)) {
                    tv1212.setVisibility(View.GONE);
                    nameWrap.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    PutiBinder.from().bind(image, item, new Actor());
                } else {
                    tv1212.setVisibility(View.GONE);
                    nameWrap.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    PutiBinder.from().bind(nameWrap, item, new Actor());
                    TextView textView = ((TextView) nameWrap.getChildAt(1));
                    if ("4".equals(type)) {
                        textView.setTextColor(Color.parseColor("#fb6165"));
                    } else {
                        textView.setTextColor(Color.parseColor("#888888"));
                    }
                }
            }
        }
        // Hides surplus rows from the last one down, so a shorter list after a longer one leaves
        // no stale coupons visible.
        if (holderLen > createLen) {
            for (int i = holderLen; i > createLen; i--) {
                holder.couponWrap.getChildAt(i - 1).setVisibility(View.GONE);
            }
        } else if (holderLen < createLen) {
            FrameLayout rootView;
            for (int i = holderLen; i < createLen; i++) {
                JSONObject _item = coupons.getJSONObject(i);
                String type = _item.getString("type");
                // A new row is inflated unattached from the cached couponItem template. It is
                // bound first and only then appended to couponWrap.
                rootView = (FrameLayout) PutiInflater.from(holder.couponWrap.getContext()).inflate(couponItem, holder.couponWrap, false,
                        "LORREZO@home_mrp_one_col_shop_coupon", new HashMap());
                ViewGroup nameWrap = (ViewGroup) rootView.getChildAt(0);
                View image = rootView.getChildAt(1);
                View tv1212 = rootView.getChildAt(2);
                if (_item.getBooleanValue("_1212")) {
                    tv1212.setVisibility(View.VISIBLE);
                    nameWrap.setVisibility(View.GONE);
                    image.setVisibility(View.GONE);
                    PutiBinder.from().bind(tv1212, _item, new Actor());
                } else {
                    if ("3".equals(type)) {
                        tv1212.setVisibility(View.GONE);
                        nameWrap.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        PutiBinder.from().bind(image, _item, new Actor());
                    } else {
                        tv1212.setVisibility(View.GONE);
                        nameWrap.setVisibility(View.VISIBLE);
                        image.setVisibility(View.GONE);
                        PutiBinder.from().bind(nameWrap, _item, new Actor());
                        TextView textView = ((TextView) nameWrap.getChildAt(1));
                        if ("4".equals(type)) {
                            textView.setTextColor(Color.parseColor("#fb6165"));
                        } else {
                            textView.setTextColor(Color.parseColor("#888888"));
                        }
                    }
                }
                holder.couponWrap.addView(rootView);
            }
        }
    }

    /**
     * rankWrap children are taken by index: the RatingBar first, the five-star view second and the
     * text view third. An empty rank hides the whole row. A rank that ResolverUtils.isFiveStar
     * accepts shows the five-star view; any other rank is parsed as the RatingBar value. The text
     * view's visibility depends only on score.
     */
    private void checkStarView(ViewGroup rankWrap, JSONObject jData) {
        String rank = jData.getJSONObject("ext").getString("rank");
        Double score = jData.getJSONObject("ext").getDouble("score");
        RatingBar ratingBar = (RatingBar) rankWrap.getChildAt(0);
        View fiveStar = rankWrap.getChildAt(1);
        TextView tv = (TextView) rankWrap.getChildAt(2);
        if (TextUtils.isEmpty(rank)) {
            rankWrap.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            fiveStar.setVisibility(View.GONE);
        } else {
            rankWrap.setVisibility(View.VISIBLE);
            if (ResolverUtils.isFiveStar(rank)) {
                ratingBar.setVisibility(View.GONE);
                fiveStar.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#fb6165"));
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                fiveStar.setVisibility(View.GONE);
                tv.setTextColor(Color.parseColor("#ffa900"));
                try {
                    // For example, "4.5" shows 4.5 stars. A rank that cannot be parsed throws
                    // NumberFormatException, which is logged here, and the bar keeps whatever
                    // rating it had before.
                    ratingBar.setRating(Float.valueOf(rank));
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
        }
        // An absent score or one of zero or less hides the text, even when the rank row is shown.
        if (score == null || score <= 0d) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }
}
