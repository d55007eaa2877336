/*
 * Binds one shop entry from a JSON template context onto a single-column card view: a rating row,
 * a row of plugin icons, a list of coupon rows, a separator and a click handler. prepare must run
 * before resolve, because it builds the Holder that caches the tagged child views and sets the
 * DP_132 margin that resolve's width calculation reads. resolve runs the helpers in order (star
 * row, icons, coupons), then measures the discount and unit views to fit the rank and info rows
 * into the remaining width. Icon and coupon rows are recycled: existing children are rebound,
 * extra ones hidden, and missing ones created and appended.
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
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * O2O首页卡片，单列商户卡片样式
 */
public class OneColShopResolver implements IResolver {

    /**
     * Name of the coupon row template, read from the first data object's _config and kept for
     * every later resolve; addCoupons inflates new rows from it, so a different _config on later
     * entries has no effect on this instance.
     */
    String couponItem;
    /**
     * 132dp in pixels, set by prepare; getLeftWidth subtracts it from the screen width as the
     * card's fixed margin allowance, and it stays 0 until prepare has run.
     */
    int DP_132;

    @Override
    public ResolverHolder prepare(View view, Object o) {
        DP_132 = CommonUtils.dp2Px(132);
        return new Holder(view);
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder resolverHolder) {
        JSONObject data = (JSONObject) context.data;
        Holder holder = (Holder) resolverHolder;

        // Only the first call reads _config, so that first data object must carry it, otherwise
        // the chained getString is called on null and throws.
        if (this.couponItem == null) {
            this.couponItem = data.getJSONObject("_config").getString("couponItem");
        }

        // 星级评价
        checkStarView(holder.rankWrap, data);

        // 商户icon
        addIcons(data.getJSONObject("ext").getJSONArray("pluginIcons"), holder);

        // 优惠信息
        addCoupons(data, holder, context);

        //最后一个不显示分隔线
        Boolean last = data.getBoolean("_last_one");
        // A missing _last_one counts as not last; visibility is set in both branches because the
        // holder is reused across entries.
        if (last != null && last) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }

        /**
         * 自适应宽度
         */
        int leftWidth = getLeftWidth(holder);

        // Example: a 1080px screen at density 3 gives DP_132 = 396; with a visible 120px discount
        // and 40px unit, both rows get 1080 - 396 - 160 = 524px.
        ResolverUtils.omitItem(leftWidth, holder.rankWrap, 2);
        ResolverUtils.omitItem(leftWidth, holder.infoWrap, 0);

        //SPM等相关数据
        final String spmId = String.format("a13.%s.%s.%s", data.getString("_spm_b"), data.getString("_spm_c"), data.getString("_index"));
        final Map params = new HashMap();
        params.put("shopid", BlockConstants.getStringFromJSON(data, "ext", "shopId"));
        params.put("title", data.getString("_labelName"));
        // The spm id joins _spm_b, _spm_c and _index; String.format writes any missing field as
        // the text null.
        SpmMonitorWrap.setViewSpmTag(spmId, context.rootView);
        // The listener is replaced on every resolve, so a recycled root always reports and opens
        // the current entry, using the spmId, params and data captured by this call.
        context.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), spmId, params);
                // The shop id and fakeUrl are read from the captured data object at click time,
                // not at bind time.
                String jumpUrl = String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&dtLogMonitor=%s", BlockConstants.getStringFromJSON(data, "ext", "shopId"), data.getString("fakeUrl"));
                AlipayUtils.executeUrl(jumpUrl);
            }
        });

        // Always reports success; failures surface as exceptions instead.
        return true;
    }

    /**
     * 计算文案可用宽度：屏幕宽度减去固定边距及折扣、单位视图的宽度
     */
    private int getLeftWidth(Holder holder) {
        // Views that are INVISIBLE or GONE add no width.
        int leftWidth = 0;
        if (holder.discount.getVisibility() == View.VISIBLE) {
            leftWidth += CommonUtils.getViewWidth(holder.discount);
        }
        if (holder.unit.getVisibility() == View.VISIBLE) {
            leftWidth += CommonUtils.getViewWidth(holder.unit);
        }

        int screenWidth = CommonUtils.getScreenWidth();
        // The result can go below zero when the screen is narrow and the discount text is wide.
        return screenWidth - DP_132 - leftWidth;
    }


    /**
     * Builds the displayed coupon list from ext.couponDetails plus up to two leading entries made
     * from reason and mainDesc, then syncs couponWrap's children to that list.
     */
    private void addCoupons(JSONObject data, Holder holder, TemplateContext context) {
        String reason = BlockConstants.getStringFromJSON(data, "ext", "reason");
        String mainDesc = BlockConstants.getStringFromJSON(data, "ext", "mainDesc");

        JSONArray couponDetails = data.getJSONObject("ext").getJSONArray("couponDetails");
        JSONArray couponArray;
        if (couponDetails == null) {
            couponArray = new JSONArray();
        } else {
            // The copy lets the leading entries be inserted without modifying the couponDetails
            // array held in data.
            couponArray = new JSONArray(new ArrayList(couponDetails));
        }
        //营销逻辑
        if (!TextUtils.isEmpty(reason)) {
            JSONObject logic = new JSONObject();
            logic.put("icon", "Wvrj1sVoTsWCQogVYIq_FAAAACMAAQED");
            logic.put("name", reason);
            logic.put("type", "4");
            // Type "4" makes the standard layout below paint this entry's detail text red.
            couponArray.add(0, logic);
        }

        //1212主会场，增加主标题+卡券组合展示类型的逻辑
        if (!TextUtils.isEmpty(mainDesc)) {
            JSONObject logic = new JSONObject();
            logic.put("icon", BlockConstants.getStringFromJSON(data, "ext", "mainIcon"));
            logic.put("name", mainDesc);
            logic.put("_1212", true);
            // Inserted at 0 after the reason entry, so the order is mainDesc, reason,
            // couponDetails; for example both texts plus two coupons give four rows: mainDesc,
            // reason, coupon 0, coupon 1.
            couponArray.add(0, logic);
        }

        int preCount = holder.couponWrap.getChildCount();
        int afterCount = couponArray.size();
        // Rebinds the rows that already exist, up to the smaller of the two counts.
        int limit = Math.min(preCount, afterCount);
        for (int i = 0; i < limit; ++i) {
            JSONObject coupon = couponArray.getJSONObject(i);
            String type = coupon.getString("type");

            FrameLayout container = (FrameLayout) holder.couponWrap.getChildAt(i);
            container.setVisibility(View.VISIBLE);
            // Each row holds three alternative layouts at fixed indices: 0 the standard coupon, 1
            // the type "3" entry, 2 the _1212 entry; exactly one is made visible.
            ViewGroup child = (ViewGroup) container.getChildAt(0);
            View logicChild = container.getChildAt(1);
            View noteChild = container.getChildAt(2);

            // _1212 is tested before type, so that entry uses the note layout whatever its type;
            // getBooleanValue treats a missing key as false.
            if (coupon.getBooleanValue("_1212")) {
                noteChild.setVisibility(View.VISIBLE);
                child.setVisibility(View.GONE);
                logicChild.setVisibility(View.GONE);
                MistViewBinder.from().bind(context.env, context.model, coupon, noteChild, null);
            } else if ("3".equals(type)) {
                noteChild.setVisibility(View.GONE);
                child.setVisibility(View.GONE);
                logicChild.setVisibility(View.VISIBLE);
                MistViewBinder.from().bind(context.env, context.model, coupon, logicChild, null);
            } else {
                noteChild.setVisibility(View.GONE);
                child.setVisibility(View.VISIBLE);
                logicChild.setVisibility(View.GONE);
                MistViewBinder.from().bind(context.env, context.model, coupon, child, null);
                // Child 1 of the standard layout must be a TextView, or this cast throws.
                TextView couponDetail = (TextView) child.getChildAt(1);
                couponDetail.setTextColor(Color.parseColor("4".equals(type) ? "#fb6165" : "#888888"));
            }
        }

        // Extra rows are hidden rather than removed so a later entry with more coupons can reuse
        // them.
        if (preCount > afterCount) {
            for (int delCount = preCount - 1; delCount >= afterCount; --delCount) {
                holder.couponWrap.getChildAt(delCount).setVisibility(View.GONE);
            }
        } else if (preCount < afterCount) {
            for (int addCount = preCount; addCount < afterCount; ++addCount) {
                JSONObject coupon = couponArray.getJSONObject(addCount);
                String type = coupon.getString("type");

                // Rows are inflated from the couponItem template without attaching, bound, and
                // then appended; attaching here as well would add each row twice.
                FrameLayout container = (FrameLayout) MistLayoutInflater.from(holder.couponWrap.getContext()).inflate(couponItem, holder.couponWrap, false, "LORREZO@home_mrp_one_col_shop_coupon");
                ViewGroup child = (ViewGroup) container.getChildAt(0);
                View logicChild = container.getChildAt(1);
                View noteChild = container.getChildAt(2);

                if (coupon.getBooleanValue("_1212")) {
                    noteChild.setVisibility(View.VISIBLE);
                    child.setVisibility(View.GONE);
                    logicChild.setVisibility(View.GONE);
                    // Newly created rows are bound through PutiBinder, while the reused rows above
                    // go through MistViewBinder with the context's env and model.
                    PutiBinder.from().bind(noteChild, coupon, new Actor());
                } else if ("3".equals(type)) {
                    noteChild.setVisibility(View.GONE);
                    child.setVisibility(View.GONE);
                    logicChild.setVisibility(View.VISIBLE);
                    PutiBinder.from().bind(logicChild, coupon, new Actor());
                } else {
                    noteChild.setVisibility(View.GONE);
                    child.setVisibility(View.VISIBLE);
                    logicChild.setVisibility(View.GONE);
                    PutiBinder.from().bind(child, coupon, new Actor());
                    TextView couponDetail = (TextView) child.getChildAt(1);
                    couponDetail.setTextColor(Color.parseColor("4".equals(type) ? "#fb6165" : "#888888"));
                }
                // Appended at the end, so its index equals addCount because children 0 to
                // preCount-1 already exist.
                holder.couponWrap.addView(container);
            }
        }
    }

    /**
     * 复用已有的图标视图，多余的隐藏，不足的新建
     */
    private void addIcons(JSONArray pluginIcons, Holder holder) {
        // Same reuse scheme as the coupon rows: rebind, hide the surplus, or create the shortfall.
        int preCount = holder.icon_block.getChildCount();
        int afterCount = (pluginIcons != null ? pluginIcons.size() : 0);
        int limit = Math.min(preCount, afterCount);
        for (int i = 0; i < limit; ++i) {
            FrameLayout frameLayout = (FrameLayout) holder.icon_block.getChildAt(i);
            frameLayout.setVisibility(View.VISIBLE);
            // Each entry goes through String.valueOf, so a non-string value is loaded by its text
            // form and a null entry becomes the text null.
            ImageLoader.loadOriginImage("com.alipay.android.phone.discovery.o2ohome", (ImageView) frameLayout.getChildAt(0), String.valueOf(pluginIcons.get(i)), 0, 0, 0, "O2O_HomePage");
        }

        if (preCount > afterCount) {
            for (int delCount = preCount - 1; delCount >= afterCount; --delCount) {
                holder.icon_block.getChildAt(delCount).setVisibility(View.GONE);
            }
        } else if (preCount < afterCount) {
            // New icons are 15dp squares inside frames padded 4dp left and 3dp top; one
            // LayoutParams object is shared by all images created in this pass.
            int width = CommonUtils.dp2Px(15);
            int paddingLeft = CommonUtils.dp2Px(4);
            int paddingTop = CommonUtils.dp2Px(3);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            for (int addCount = preCount; addCount < afterCount; ++addCount) {
                FrameLayout frameLayout = new FrameLayout(holder.icon_block.getContext());
                ImageView imageView = new ImageView(holder.icon_block.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                frameLayout.addView(imageView, params);
                frameLayout.setPadding(paddingLeft, paddingTop, 0, 0);
                ImageLoader.loadOriginImage("com.alipay.android.phone.discovery.o2ohome", imageView, String.valueOf(pluginIcons.get(addCount)), 0, 0, 0, "O2O_HomePage");
                holder.icon_block.addView(frameLayout);
            }
        }
    }

    /**
     * Shows the rank row only for a non-empty ext.rank: a rank that isFiveStar accepts shows the
     * single view with red text, any other rank shows the RatingBar with amber text; tv's
     * visibility depends on score alone.
     */
    private void checkStarView(ViewGroup rankWrap, JSONObject shop) {
        String rank = shop.getJSONObject("ext").getString("rank");
        Double score = shop.getJSONObject("ext").getDouble("score");
        RatingBar ratingBar = (RatingBar) rankWrap.getChildAt(0);
        View single = rankWrap.getChildAt(1);
        TextView tv = (TextView) rankWrap.getChildAt(2);
        // When the row is hidden, tv keeps the colour from the previous entry bound to this
        // holder.
        if (TextUtils.isEmpty(rank)) {
            rankWrap.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
        } else {
            rankWrap.setVisibility(View.VISIBLE);
            if (ResolverUtils.isFiveStar(rank)) {
                ratingBar.setVisibility(View.GONE);
                single.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#fb6165"));
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                single.setVisibility(View.GONE);
                tv.setTextColor(Color.parseColor("#ffa900"));
                try {
                    // A rank that is not numeric is logged and leaves the bar at whatever rating
                    // it showed before.
                    ratingBar.setRating(Float.valueOf(rank));
                } catch (Exception e) {
                    O2OLog.getInstance().error("StackTrace", e);
                }
            }
        }
        //评分大于0时显示
        if (score != null && !(score <= 0)) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the tagged child views of one card so resolve does not search the tree on each bind;
     * every tagged view must exist with the cast type.
     */
    public static class Holder extends ResolverHolder {

        public View unit;
        public LinearLayout icon_block;
        public LinearLayout rankWrap;
        public View splitLine;
        public LinearLayout infoWrap;
        public LinearLayout couponWrap;
        public View discount;

        public Holder(View rootview) {
            this.icon_block = (LinearLayout) rootview.findViewWithTag("icon_block");
            this.couponWrap = (LinearLayout) rootview.findViewWithTag("couponWrap");
            this.rankWrap = (LinearLayout) rootview.findViewWithTag("rankWrap");
            this.splitLine = rootview.findViewWithTag("splitLine");
            this.infoWrap = (LinearLayout) rootview.findViewWithTag("infoWrap");

            ViewGroup discountWrap = (ViewGroup) rootview.findViewWithTag("discountWrap");
            // discountWrap must exist and its first two children are taken by position, so
            // reordering them in the template swaps discount and unit.
            this.discount = discountWrap.getChildAt(0);
            this.unit = discountWrap.getChildAt(1);
        }
    }
}
